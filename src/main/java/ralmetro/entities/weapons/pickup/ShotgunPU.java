/*
 * A pickup whose getWeapon builds a new Shotgun for the touching Santa; PickUp then removes it
 * from the level.
 */
package ralmetro.entities.weapons.pickup;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.IIIWeapon;
import ralmetro.entities.weapons.Shotgun;

public class ShotgunPU extends PickUp
{
	public ShotgunPU(int x, int y, Level level)
	{
		super("shotgun_pu", x, y, level);
	}

	@Override
	protected IIIWeapon getWeapon(Santa santa)
	{
		return new Shotgun(santa);
	}
}
