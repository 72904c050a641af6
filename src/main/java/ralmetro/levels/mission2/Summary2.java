package ralmetro.levels.mission2;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

/**
 * Screen shown between missions 1 and 2. SPACE starts Mission2L1 and reports a completed mission.
 */
public class Summary2 extends SpecialInfo {
	/** font to use for special info */
	public static final Font FONT = new Font("SansSerif", Font.PLAIN, 24);
	/** description for level 2 */
	public static final String description = "Congrats on beating Hitler!\nIt is time to proceed into the dangers of Mussolini Italia...";
	
	
	
	/** instance of Santa referenced for use with Levels */
	private Santa santa;

	
	/**
	 * Loads the special info by directly calling the super method.
	 * 
	 * @param santa	the Santa used by all Levels.
	 */
	public Summary2(Santa santa) {
		// The same background as Summary1 is used, with the continue hint below the text.
		super(description + "\n\nPress SPACEBAR to continue", ImageHandler.loadBackground("ukraine3"), FONT, Color.white);
		this.santa = santa;
	}



	@Override
	public String getName() {
		return "Summary2";
	}

	
	@Override
	public void keyPressed(int keyCode) {
		// Only SPACE does anything. Other keys leave the screen in place.
		switch(keyCode) {
			case KeyEvent.VK_SPACE:
				// The level is displayed first, then the mission is recorded as completed.
				RepaintHandler.setGameDisplay(new Mission2L1(santa));
				LevelController.missionCompleted(santa);
				break;
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// this does nothing
	}
}
