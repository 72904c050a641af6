package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * Santa's first weapon: one shot a press.
 */
public class Pistol extends IIIWeapon
{
	public Pistol(Santa santa)
	{
		super("pistol", santa);
	}

	@Override
	public void fire(Level level, int x, int y)
	{
		shoot(level, x, y, 0, Munchmen.SPEED, Munchmen.DAMAGE);
	}
}
