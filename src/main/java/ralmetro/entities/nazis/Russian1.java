/*
 * A 300-health enemy that deals 1 damage to the main character on each overlapping run. Every 12th
 * run it fires an EnemyMunchmen from 75 below its top, sweeping the shot angle. It leaves its
 * level on death and throws if revived.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.tools.CollisionDetector;

import ralmetro.entities.weapons.enemy.EnemyMunchmen;

public class Russian1 extends Enemy
{
	private int health = 300;
	private int counter = 0;
	private int angle = 90;
	public Russian1(int x, int y, Level level)
	{
		super("russian1",level);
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
		if(counter++ > 10)
		{
			// The angle rises by 10 before each shot: 100, 110, and so on up to 180, then 190
			// wraps to 90. Shots therefore cycle through ten angles from 90 to 180.
			angle += 10;
			if(angle > 180)
				angle = 90;
			EnemyMunchmen m;
			level.addEntity(m = new EnemyMunchmen((int)this.getX(), (int)this.getY() + 75, false, angle, level));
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
		return 300;
	}
}
