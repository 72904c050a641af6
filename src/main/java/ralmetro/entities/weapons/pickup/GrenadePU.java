/*
 * A pickup lying in a level: once Santa touches it, PickUp's process calls getWeapon below and
 * Santa holds a new Grenade.
 */
package ralmetro.entities.weapons.pickup;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.IIIWeapon;
import ralmetro.entities.weapons.Grenade;

public class GrenadePU extends PickUp
{
	public GrenadePU(int x, int y, Level level)
	{
		super("grenade_pu", x, y, level);
	}

	@Override
	protected IIIWeapon getWeapon(Santa santa)
	{
		return new Grenade(santa);
	}
}
