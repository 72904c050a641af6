package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * Like the machine gun, faster and harder: a shot every 50 ms, each twice as strong.
 */
public class Shnibli extends IIIWeapon
{
	public Shnibli(Santa santa)
	{
		super("shnibli", santa);
	}

	@Override
	public void fire(Level level, int x, int y)
	{
		fireEvery(level, x, y, 50, Munchmen.DAMAGE * 2);
	}
}
