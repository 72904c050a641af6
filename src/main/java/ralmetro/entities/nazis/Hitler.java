/*
 * A boss with 400 health held in its own field. On each run while the main character's y is under
 * 450, it fires a Laser at that character. When killed, it leaves its level and drops a
 * MachineGunPU at x 3500, y 446.
 */
package ralmetro.entities.nazis;

import ronp.lib.entities.characters.Enemy;
import ronp.lib.entities.characters.MainCharacter;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.Laser;
import ralmetro.entities.weapons.pickup.MachineGunPU;
import ralmetro.levels.mission1.Mission1L1;

public class Hitler extends Enemy
{
	private int health = 400;
	
	public Hitler(int x, int y, Mission1L1 level)
	{
		super("hitler",level);
		this.setX(x);
		this.setY(y);
	}

	
	/*------------------------------------------*
	 * Properties used by the Entity base class *
	 *------------------------------------------*/
	public double getGravitySpeed()
	{
		return 0.4D;
	}
	@Override
	public int getRuntimePause()
	{
		return 800;
	}
	@Override
	public void process()
	{
		MainCharacter main = level.getMain();
		if(main.getY() < 450)
			level.addEntity(new Laser((int)this.getX(), (int)this.getCenterY(), (Santa)level.getMain(), level));
	}

	@Override
	public boolean applyDamage(double damage)
	{
		// The double damage is subtracted from the int field with truncation, so 400 minus 2.5
		// leaves 397. True is returned whenever health ends at or below zero.
		health -= damage;
		if(health <= 0)
		{
			this.destroyEntity();
			level.getEntities().remove(this);
			level.addEntity(new MachineGunPU(3500, 446, level));
			return true;
		}
		return false;
	}
	@Override
	public void applyRevive(double amount)
	{
		throw new RuntimeException("Not revivable");
	}
	@Override
	public double getCurrentHealth()
	{
		return this.health;
	}
	@Override
	public double getMaximumHealth()
	{
		return 400;
	}
}
