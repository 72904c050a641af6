package ralmetro.entities.nazis;

import ronp.lib.display.Level;

/**
 * Russian soldier who also shoots: a Russian1 with his own sprite.
 */
public class Russian4 extends Russian1
{
	public Russian4(int x, int y, Level level)
	{
		super(x, y, level);
		this.setNPImage("russian4");
	}
}
