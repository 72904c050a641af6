/*
 * A pickup whose getWeapon gives the Santa who touched it a new MachineGun, which then keeps
 * firing while the press is held.
 */
package ralmetro.entities.weapons.pickup;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.IIIWeapon;
import ralmetro.entities.weapons.MachineGun;

public class MachineGunPU extends PickUp
{
	public MachineGunPU(int x, int y, Level level)
	{
		super("machinegun_pu", x, y, level);
	}

	@Override
	protected IIIWeapon getWeapon(Santa santa)
	{
		return new MachineGun(santa);
	}
}
