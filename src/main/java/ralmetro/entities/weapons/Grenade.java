package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * Fires one slow, heavy shot a press.
 */
public class Grenade extends IIIWeapon
{
	public Grenade(Santa santa)
	{
		super("grenade", santa);
	}

	@Override
	public void fire(Level level, int x, int y)
	{
		shoot(level, x, y, 0, Munchmen.SPEED / 2, Munchmen.DAMAGE * 25);
	}
}
