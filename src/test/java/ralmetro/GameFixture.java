package ralmetro;

import java.awt.event.KeyEvent;

import ronp.lib.display.GameDisplay;
import ronp.lib.gui.Gui;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;

import ralmetro.main.Main;

/**
 * The one game of the test process, started as the player starts it, and keys sent to it as the
 * window sends them.
 */
public class GameFixture
{
	private static boolean started = false;

	/** the display that the game opened on */
	public static GameDisplay first;

	public static synchronized void start()
	{
		if (!started)
		{
			Main.main(new String[0]);
			first = RepaintHandler.getGameDisplay();
		}
		started = true;
	}

	public static void press(int keyCode)
	{
		Gui.getKeyHandler().keyPressed(event(KeyEvent.KEY_PRESSED, keyCode));
	}

	public static void release(int keyCode)
	{
		Gui.getKeyHandler().keyReleased(event(KeyEvent.KEY_RELEASED, keyCode));
	}

	public static void type(int keyCode)
	{
		press(keyCode);
		release(keyCode);
	}

	private static KeyEvent event(int id, int keyCode)
	{
		return new KeyEvent(Game.getGui(), id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
	}

	/**
	 * Waits up to 5 s for the shown display to be of the given type, and returns the shown display.
	 */
	public static GameDisplay waitForDisplay(Class<?> type) throws InterruptedException
	{
		for (int i = 0; i < 100 && !type.isInstance(RepaintHandler.getGameDisplay()); i++)
			Thread.sleep(50);
		return RepaintHandler.getGameDisplay();
	}
}
