/*
 * An enemy with 100 health that deals 1 damage to the main character on each run the two overlap.
 * On a fixed cycle it fires an EnemyMunchmen at angle 180 from 55 below its top. It leaves its
 * level on death, and reviving it throws.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.tools.CollisionDetector;

import ralmetro.entities.weapons.enemy.EnemyMunchmen;

public class Italian1 extends Enemy
{
	private int health = 100;
	private int counter = 0;
	public Italian1(int x, int y, Level level)
	{
		super("italian1",level);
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
		// counter is tested before it increments, so a shot fires when the counter reaches 11.
		// That is every 12th run, after which the counter resets to 0.
		if(counter++ > 10)
		{
			EnemyMunchmen m;
			level.addEntity(m = new EnemyMunchmen((int)this.getX(), (int)this.getY() + 55, false, 180, level));
			m.start();
			counter = 0;
		}
		MainCharacter main = level.getMain();
		if(CollisionDetector.hasCollision(this, 0, 0, main))
			main.applyDamage(1);
	}
	@Override
	public boolean applyDamage(double damage)
	{
		// Fractional damage truncates into the int health.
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
