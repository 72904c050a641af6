package ralmetro.entities.weapons;

import java.awt.Point;

import ronp.lib.display.Level;
import ronp.lib.entities.weapons.Weapon;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;

/**
 * A weapon that Santa holds. It is drawn in front of him on the side he faces, lower while he
 * ducks, and its shots are Munchmen that start there.
 */
public abstract class IIIWeapon extends Weapon
{
	/** height of the end point below Santa's top, standing and ducked */
	private static final int STANDING_Y = 40;
	private static final int DUCKED_Y = 70;
	
	protected Santa santa;
	private boolean duck = false;
	
	/** the thread that keeps firing, until endFire clears it */
	private volatile Thread firing = null;
	
	public IIIWeapon(String img, Santa santa)
	{
		super(img);
		this.santa = santa;
	}
	
	public void duck(boolean duck)
	{
		this.duck = duck;
	}
	
	@Override
	public Point getLocation()
	{
		int y = duck ? DUCKED_Y : STANDING_Y;
		if(santa.isRight())
			return new Point(santa.getWidth(), y);
		return new Point(-getImage().getWidth(null), y);
	}
	
	/**
	 * Fires one Munchmen from the end point toward (x, y), turned by spread degrees.
	 */
	protected void shoot(Level level, int x, int y, int spread, double speed, double damage)
	{
		Point p = getLocation();
		int fromX = (int)santa.getX() + p.x;
		int fromY = (int)santa.getY() + p.y;
		int angle = (int)Math.round(Math.toDegrees(Math.atan2(fromY - y, x - fromX))) + spread;
		Munchmen m;
		level.addEntity(m = new Munchmen(fromX, fromY, x >= fromX, angle, level, speed, damage));
		m.start();
	}
	
	/**
	 * Fires a Munchmen at once and then every pause ms, while the level is shown, until endFire.
	 */
	protected void fireEvery(final Level level, final int x, final int y, final int pause, final double damage)
	{
		firing = new Thread()
		{
			@Override
			public void run()
			{
				while(firing == this && RepaintHandler.getGameDisplay() == level)
				{
					shoot(level, x, y, 0, Munchmen.SPEED, damage);
					try
					{
						Thread.sleep(pause);
					}
					catch(InterruptedException e) {}
				}
			}
		};
		firing.start();
	}
	
	@Override
	public void endFire()
	{
		firing = null;
	}
}
