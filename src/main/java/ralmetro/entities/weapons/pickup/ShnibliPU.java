/*
 * A pickup that PickUp's process turns into a new Shnibli in Santa's hands once he touches it in
 * the level.
 */
package ralmetro.entities.weapons.pickup;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.IIIWeapon;
import ralmetro.entities.weapons.Shnibli;

public class ShnibliPU extends PickUp
{
	public ShnibliPU(int x, int y, Level level)
	{
		super("shnibli_pu", x, y, level);
	}

	@Override
	protected IIIWeapon getWeapon(Santa santa)
	{
		return new Shnibli(santa);
	}
}
