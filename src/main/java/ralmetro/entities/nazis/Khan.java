/*
 * A flying boss with 5000 health that sweeps from edge to edge of the level while bobbing 150
 * steps down and 150 up. Every 52nd run it drops an EnemyGrenade2 below itself, alternating
 * between its left and right corners. Killing it replaces the display with Summary5 for the main
 * character, which must be a Santa. Reviving does nothing.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.enemy.EnemyGrenade2;
import ralmetro.levels.mission5.Summary5;

public class Khan extends Enemy
{
	private boolean right = true;
	/**
	 * getMaximumHealth returns a constant, so this initializer yields 5000.
	 */
	private int health = (int)this.getMaximumHealth();
	private int counter = 0;
	private boolean side = false;
	private boolean down = true;
	private int verticalSteps = 0;
	
	public Khan(Level level)
	{
		super("khan_right",level);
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
		// counter is tested before it increments, so the grenade fires when the counter was 51.
		if(counter++ > 50)
		{
			counter = 0;
			level.addEntity(new EnemyGrenade2((int)(side ? this.getX() : this.getX() + this.getWidth()), (int)this.getY() + this.getHeight(), level));
			side = !side;
		}
		if(right && this.getX() < (level.getLevelWidth() - this.getWidth()))
			this.requestIncrementX(1);
		else if(right)
		{
			this.setNPImage("khan_left");
			right = false;
		}
		// At the right edge, right flips and this branch steps left in the same run. At the left
		// edge, it flips back but only steps right on the next run.
		if(!right && this.getX() > 0)
			this.requestIncrementX(-1);
		else if(!right)
		{
			this.setNPImage("khan_right");
			right = true;
		}
		// Moves 150 steps down, spends one run switching, then 150 steps up. Each switch also
		// resets verticalSteps.
		if(down && verticalSteps < 150)
		{
			verticalSteps++;
			this.requestIncrementY(1);
		}
		else if(down)
		{
			down = false;
			verticalSteps = 0;
		}
		else if(!down && verticalSteps < 150)
		{
			verticalSteps++;
			this.requestIncrementY(-1);
		}
		else if(!down)
		{
			down = true;
			verticalSteps = 0;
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
			RepaintHandler.setGameDisplay(new Summary5((Santa)level.getMain()));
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
		return 5000D;
	}
}
