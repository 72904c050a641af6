/*
 * Stores the game size, builds the single window, then shows the initial display; sizes must be
 * set before Gui reads them, and a second construction throws.
 */
package ronp.lib.main;

import ronp.lib.display.GameDisplay;
import ronp.lib.gui.Gui;
import ronp.lib.gui.RepaintHandler;

public class Game
{

	private static volatile Gui gui;
	private static int height, width;

	public Game(int width, int height, String name, GameDisplay initial)
	{
		if (gui != null) throw new RuntimeException("Game already initialized!");
		Game.height = height;
		Game.width = width;
		gui = new Gui(name);
		RepaintHandler.setGameDisplay(initial);
	}

	public static Gui getGui()
	{
		return gui;
	}

	public static int getHeight()
	{
		return height;
	}

	public static int getWidth()
	{
		return width;
	}
}
