/*
 * Death menu for the third mission that restarts Mission3L1 with the same Santa whenever an item
 * is chosen.
 */
package ralmetro.levels.mission3;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class YouDied3 extends Menu {

	private Santa santa;
	
	public YouDied3(Santa santa) {
		this.santa = santa;
	}
	
	@Override
	public String getBackground() {
		return "died";
	}

	@Override
	public String[] getMenuItems() {
		return new String[]{"Try Again", "Try Again"};
	}

	@Override
	public void itemSelected(int item) {
		// The item index is ignored, and the new level is shown before levelDied is told of the
		// death.
		RepaintHandler.setGameDisplay(new Mission3L1(santa));
		LevelController.levelDied(santa);
	}

	@Override
	public String getName() {
		return "YouDied3";
	}

}
