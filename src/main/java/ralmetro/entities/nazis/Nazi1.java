/*
 * A contact enemy: each run that it overlaps the main character deals 1 damage. It has 100 health,
 * leaves its level at zero or below, and throws if revived.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.tools.CollisionDetector;

public class Nazi1 extends Enemy
{
	private int health = 100;
	public Nazi1(int x, int y, Level level)
	{
		super("nazi1", level);
		this.setX(x);
		this.setY(y);
		this.start();
	}

	public double getGravitySpeed()
	{
		return 0.4D;
	}
	@Override
	public int getRuntimePause()
	{
		return 20;
	}
	@Override
	public void process()
	{
		MainCharacter main = level.getMain();
		if(CollisionDetector.hasCollision(this, 0, 0, main))
			main.applyDamage(1);
	}
	@Override
	public boolean applyDamage(double damage)
	{
		// Health is an int, so fractional damage truncates: 100 minus 0.5 leaves 99. True is
		// returned whenever health ends at or below zero.
		health -= damage;
		if(health <= 0)
		{
			this.destroyEntity();
			level.getEntities().remove(this);
			return true;
		}
		return false;
	}
	@Override
	public void applyRevive(double amount)
	{
		throw new RuntimeException("NOT REVIVABLE");
	}
	@Override
	public double getCurrentHealth()
	{
		return health;
	}
	@Override
	public double getMaximumHealth()
	{
		return 100;
	}

}
