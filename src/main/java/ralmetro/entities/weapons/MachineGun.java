package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * Fires a shot every 100 ms from the press until the release.
 */
public class MachineGun extends IIIWeapon
{
	public MachineGun(Santa santa)
	{
		super("machinegun", santa);
	}

	@Override
	public void fire(Level level, int x, int y)
	{
		fireEvery(level, x, y, 100, Munchmen.DAMAGE);
	}
}
