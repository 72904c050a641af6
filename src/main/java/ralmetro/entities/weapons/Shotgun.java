/*
 * A weapon whose press calls the shared shoot once for each angle in the loop below.
 */
package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * Fires five shots at once, spread over 20 degrees.
 */
public class Shotgun extends IIIWeapon
{
	public Shotgun(Santa santa)
	{
		super("shotgun", santa);
	}

	@Override
	public void fire(Level level, int x, int y)
	{
		// The angles are -10, -5, 0, 5 and 10 degrees, each shot at normal speed and damage.
		for(int spread = -10; spread <= 10; spread += 5)
			shoot(level, x, y, spread, Munchmen.SPEED, Munchmen.DAMAGE);
	}
}
