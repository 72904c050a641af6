/*
 * A flying boss with 1000 health that starts at y 30. It bounces between the level edges while
 * bobbing 150 steps down and 150 up. Every 151st run it drops an EnemyGrenade 20 below its bottom
 * center. Death switches the display to Summary3 for the main character, cast to Santa, and
 * reviving throws.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.enemy.EnemyGrenade;
import ralmetro.levels.mission3.Summary3;

public class Mussolini extends Enemy
{
	private boolean right = true;
	private boolean down = true;
	private int verticalSteps = 0;
	private int health = 1000;
	private int gren = 0;
	
	public Mussolini(Level level)
	{
		super("mussolini_right",level);
		this.setY(30);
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
		// gren is incremented first, so it passes 150 on the 151st run, fires, and resets.
		if(++gren > 150)
		{
			level.addEntity(new EnemyGrenade((int)this.getCenterX(), (int)this.getY() + this.getHeight() + 20, level));
			gren = 0;
		}
		if(right && this.getX() < ((level.getLevelWidth() - this.getWidth())))
			this.requestIncrementX(1);
		else if(right)
		{
			this.setNPImage("mussolini_left");
			right = false;
		}
		// Reaching the right edge flips right, and this branch then steps left in the same run. At
		// the left edge, the first step right waits for the next run.
		if(!right && this.getX() > 0)
			this.requestIncrementX(-1);
		else if(!right)
		{
			this.setNPImage("mussolini_right");
			right = true;
		}
		// verticalSteps counts steps in the current direction. The run that hits 150 only switches
		// direction and does not move.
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
		// Damage truncates into the int health. Health is set to 0 only after the display switch.
		health -= damage;
		if(health <= 0)
		{
			level.getEntities().remove(this);
			this.destroyEntity();
			RepaintHandler.setGameDisplay(new Summary3((Santa)level.getMain()));
			health = 0;
			return true;
		}
		return false;
	}
	@Override
	public void applyRevive(double amount)
	{
		throw new RuntimeException("Not revivable!");
	}
	@Override
	public double getCurrentHealth()
	{
		return health;
	}
	@Override
	public double getMaximumHealth()
	{
		return 1000;
	}
}
