/*
 * Holds the current display, giving its image to the window's painter and receiving forwarded
 * input; replacing it destroys a previous Level and requests a repaint.
 */
package ronp.lib.gui;

import java.awt.Image;

import ronp.lib.display.GameDisplay;
import ronp.lib.display.Level;

public class RepaintHandler
{
	private static GameDisplay display = null;

	public static synchronized void setGameDisplay(GameDisplay g)
	{
		if (display instanceof Level) ((Level) display).destroy();
		display = g;
		fireUpdateRequired();
	}

	public static void fireUpdateRequired()
	{
		Gui.repaintPanel();
	}

	public static Image getImage()
	{
		if (display == null) return null;
		return display.getImage();
	}

	public static GameDisplay getGameDisplay()
	{
		return display;
	}
}
