/*
 * Level-select menu reached from the title screen. Each of the six country entries opens the
 * briefing screen of the matching mission and passes along the player. The last entry returns to
 * the title menu.
 */
package ralmetro.menus;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.mission1.Summary1;
import ralmetro.levels.mission2.Summary2;
import ralmetro.levels.mission3.Summary3;
import ralmetro.levels.mission4.Summary4;
import ralmetro.levels.mission5.Summary5;
import ralmetro.levels.mission6.Summary6;

public class ContinueMenu extends Menu {
	private Santa s;
	
	public ContinueMenu(Santa s) {
		this.s = s;
	}
	
	public String getBackground() {
		return "title";
	}

	public String[] getMenuItems() {
		return new String[]{"Germany", "Italy", "France", "Mongolia", "Russia", "Ukraine", "<-- Return"};
	}

	/**
	 * The index follows the getMenuItems order from 0 to 6, so Ukraine at 5 opens Summary6. Any
	 * index outside that range leaves the display unchanged.
	 */
	public void itemSelected(int index) {
		switch(index) {
		case 0:
			RepaintHandler.setGameDisplay(new Summary1(s));
			break;
			
		case 1:
			RepaintHandler.setGameDisplay(new Summary2(s));
			break;
			
		case 2:
			RepaintHandler.setGameDisplay(new Summary3(s));
			break;
			
		case 3:
			RepaintHandler.setGameDisplay(new Summary4(s));
			break;
			
		case 4:
			RepaintHandler.setGameDisplay(new Summary5(s));
			break;
			
		case 5:
			RepaintHandler.setGameDisplay(new Summary6(s));
			break;	
			
		case 6:
			RepaintHandler.setGameDisplay(new TitleMenu(s));
			break;
		}
	}

	@Override
	public String getName() {
		return "Continue Menu";
	}

}
