/*
 * Main menu that can start a new run at the first mission's briefing, open the level-select menu,
 * show the credits screen or quit the program. It passes the shared player object to the screens
 * that take one.
 */
package ralmetro.menus;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.mission1.Summary1;
import ralmetro.levels.mission6.WinningScreen;

public class TitleMenu extends Menu {
	private Santa s;
	
	public TitleMenu(Santa s) {
		this.s = s;
	}
	
	public String getBackground() {
		return "title";
	}

	public String[] getMenuItems() {
		return new String[]{"Play Game", "Continue", "Credits", "Quit"};
	}

	public void itemSelected(int index) {
		switch(index) {
		case 0:
			RepaintHandler.setGameDisplay(new Summary1(s));
			break;
		case 1:
			RepaintHandler.setGameDisplay(new ContinueMenu(s));
			break;
		case 2:
			RepaintHandler.setGameDisplay(new WinningScreen());
			break;
		// Ends the JVM with status 0, so the break after it is never reached.
		case 3:
			System.exit(0);
			break;
		}
	}

	@Override
	public String getName() {
		return "Title Menu";
	}
}
