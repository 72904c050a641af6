package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.weapons.enemy.EnemyMunchmen;
import ralmetro.levels.mission6.WinningScreen;

/**
 * The last boss. He walks toward the main character until 150 px away and throws Munchmen at him
 * at head height; his death wins the game.
 */
public class Yanukovich extends Enemy
{
	private boolean right = false;
	private int health = (int)this.getMaximumHealth();
	private int counter = 0;
	
	public Yanukovich(Level level)
	{
		super("yanukovich_left",level);
		this.setX(level.getLevelWidth() - 300);
		this.start();
	}

	@Override
	public double getGravitySpeed()
	{
		return 1.0D;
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
		boolean toRight = main.getCenterX() > this.getCenterX();
		if(toRight != right)
		{
			right = toRight;
			this.setNPImage(right ? "yanukovich_right" : "yanukovich_left");
		}
		if(Math.abs(main.getCenterX() - this.getCenterX()) > 150)
			this.requestIncrementX(right ? 0.5 : -0.5);
		// A throw every second from the leading edge, 40 px below the top: a ducked Santa lets it
		// pass over.
		if(++counter > 200)
		{
			counter = 0;
			EnemyMunchmen m;
			level.addEntity(m = new EnemyMunchmen((int)(right ? this.getX() + this.getWidth() : this.getX()), (int)this.getY() + 40, right, right ? 0 : 180, level));
			m.start();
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
			RepaintHandler.setGameDisplay(new WinningScreen());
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
		return 2000D;
	}
}
