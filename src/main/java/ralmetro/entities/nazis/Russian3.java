package ralmetro.entities.nazis;

import ronp.lib.display.Level;

/**
 * Russian soldier who hurts on contact: a Russian2 with his own sprite.
 */
public class Russian3 extends Russian2
{
	public Russian3(int x, int y, Level level)
	{
		super(x, y, level);
		this.setNPImage("russian3");
	}
}
