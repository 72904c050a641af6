package ralmetro.entities.weapons;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.enemy.EnemyMunchmen;

/**
 * Hitler's shot. It starts itself and flies from where it is made toward where Santa is.
 */
public class Laser extends EnemyMunchmen
{
	public Laser(int x, int y, Santa santa, Level level)
	{
		super(x, y, santa.getCenterX() > x, angle(x, y, santa), level);
		this.setNPImage("laser");
		this.start();
	}
	
	/**
	 * The angle from (x, y) to Santa's centre, in degrees.
	 */
	private static int angle(int x, int y, Santa santa)
	{
		return (int)Math.round(Math.toDegrees(Math.atan2(y - santa.getCenterY(), santa.getCenterX() - x)));
	}
}
