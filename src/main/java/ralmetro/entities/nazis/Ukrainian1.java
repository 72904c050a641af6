package ralmetro.entities.nazis;

import ronp.lib.display.Level;

/**
 * Ukrainian soldier who throws Munchmen leftward: an Italian1 with his own sprite.
 */
public class Ukrainian1 extends Italian1
{
	public Ukrainian1(int x, int y, Level level)
	{
		super(x, y, level);
		this.setNPImage("ukrainian1");
	}
}
