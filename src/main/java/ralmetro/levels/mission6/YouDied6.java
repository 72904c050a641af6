/*
 * Retry menu shown after dying in the last mission. Every menu choice rebuilds Mission6L1 with the
 * same player and then reports the death to LevelController.
 */
package ralmetro.levels.mission6;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class YouDied6 extends Menu {
	private Santa s;
	
	public YouDied6(Santa s) {
		this.s = s;
	}
	
	public String getBackground() {
		return "died";
	}

	public String[] getMenuItems() {
		// Both entries lead to the same action because itemSelected ignores the index.
		return new String[]{"Try Again", "Try Again"};
	}

	public void itemSelected(int index) {
		RepaintHandler.setGameDisplay(new Mission6L1(s));
		LevelController.levelDied(s);
	}

	@Override
	public String getName() {
		return "YouDied6";
	}

}
