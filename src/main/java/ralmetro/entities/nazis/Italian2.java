/*
 * A contact-only enemy: on each run it overlaps the main character, that character takes 1 damage.
 * It has 100 health, leaves its level on death, and reviving it throws.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.tools.CollisionDetector;

public class Italian2 extends Enemy
{
	private int health = 100;
	public Italian2(int x, int y, Level level)
	{
		super("italian2",level);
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
		// Fractional damage truncates into the int health. True is returned whenever health ends
		// at zero or below.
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
