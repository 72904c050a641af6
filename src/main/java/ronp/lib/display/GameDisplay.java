package ronp.lib.display;

import java.awt.Image;

/**
 * Anything the window can show: a menu, a level or an info screen. Keys and the mouse are passed
 * on to the display that is shown; the mouse does nothing unless a display overrides it.
 */
public abstract class GameDisplay
{
	public abstract Image getImage();
	
	public abstract void keyPressed(int keyCode);
	
	public abstract void keyReleased(int keyCode);
	
	public abstract String getName();
	
	public void mouseMoved(int x, int y)
	{
		
	}
	
	public void mousePressed(int x, int y)
	{
		
	}
	
	public void mouseReleased(int x, int y)
	{
		
	}
}
