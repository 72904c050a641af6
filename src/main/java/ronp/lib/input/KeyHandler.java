/*
 * Tracks held key codes and forwards presses and releases to the current display, except F5 and
 * F11, which stop music or toggle full-screen.
 */
package ronp.lib.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import ronp.lib.display.GameDisplay;
import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;
import ronp.lib.sound.SongManager;

public class KeyHandler implements KeyListener
{

	private List<Integer> depressed = new ArrayList<Integer>();

	public KeyHandler()
	{

	}

	@Override
	public synchronized void keyPressed(KeyEvent e)
	{
		// Set when the key was already held, as with auto-repeat: a Menu gets every press, other
		// displays only the first until release.
		boolean had = false;
		if (!depressed.contains(e.getKeyCode()))
		{
			depressed.add(e.getKeyCode());
		}
		else
		{
			had = true;
		}
		GameDisplay g = RepaintHandler.getGameDisplay();
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_F5:
				SongManager.stopMusic();
				return;
			case KeyEvent.VK_F11:
				Game.getGui().toggleFullscreen();
				return;
		}

		if (g instanceof Menu) g.keyPressed(e.getKeyCode());
		else if (!had) RepaintHandler.getGameDisplay().keyPressed(e.getKeyCode());
	}

	@Override
	public synchronized void keyReleased(KeyEvent e)
	{
		// The cast makes remove drop the key code as a value rather than treat it as a list index.
		depressed.remove((Integer) e.getKeyCode());
		
		RepaintHandler.getGameDisplay().keyReleased(e.getKeyCode());
	}

	@Override
	public void keyTyped(KeyEvent e)
	{

	}

}
