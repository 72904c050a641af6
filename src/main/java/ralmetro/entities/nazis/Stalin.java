package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.enemy.EnemyGrenade;
import ralmetro.levels.mission6.Summary6;

/**
 * Boss of Russia. It hovers at the top of the level, follows the main character more slowly than
 * he walks, and drops grenades below its centre.
 */
public class Stalin extends Enemy
{
	private boolean right = false;
	private int health = (int)this.getMaximumHealth();
	private int counter = 0;
	
	public Stalin(Level level)
	{
		super("stalin_left",level);
		this.setX(level.getLevelWidth() - this.getWidth());
		this.start();
	}

	@Override
	public double getGravitySpeed()
	{
		return -1.0D;
	}
	@Override
	public int getRuntimePause()
	{
		return 5;
	}
	@Override
	public void process()
	{
		MainCharacter main = level.getMain();
		// Turns toward the main character, then drifts 60 px a second his way.
		boolean toRight = main.getCenterX() > this.getCenterX();
		if(toRight != right)
		{
			right = toRight;
			this.setNPImage(right ? "stalin_right" : "stalin_left");
		}
		this.requestIncrementX(right ? 0.3 : -0.3);
		// A grenade drops every 1.5 s, 20 px below the bottom edge so it starts clear of him.
		if(++counter > 300)
		{
			counter = 0;
			level.addEntity(new EnemyGrenade((int)this.getCenterX(), (int)this.getY() + this.getHeight() + 20, level));
		}
	}
	@Override
	public boolean applyDamage(double damage)
	{
		health -= damage;
		if(health <= 0)
		{
			health = 0;
			level.getEntities().remove(this);
			this.destroyEntity();
			RepaintHandler.setGameDisplay(new Summary6((Santa)level.getMain()));
			return true;
		}
		return false;
	}
	@Override
	public void applyRevive(double amount) {}
	@Override
	public double getCurrentHealth()
	{
		return health;
	}
	@Override
	public double getMaximumHealth()
	{
		return 1000D;
	}
}
