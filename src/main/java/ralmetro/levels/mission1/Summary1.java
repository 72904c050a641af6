package ralmetro.levels.mission1;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.entities.Santa;

/**
 * Story screen for mission 1. SPACE starts Mission1L1 with the same Santa instance.
 */
public class Summary1 extends SpecialInfo {
	/** font to use for special info */
	public static final Font FONT = new Font("SansSerif", Font.PLAIN, 24);
	/** description for level 1 */
	public static final String description = "-President Viktor Yanukovich of Ukraine wants to take over the world\n-He steals a time machine from NASA to help the dictators of the past succeed\n-It is up to you, Santa Clause, to use your time machine and stop him\n-The first stop is Nazi Germany.";
	
	
	
	/** instance of Santa referenced for use with Levels */
	private Santa santa;


	
	/**
	 * Loads the special info by directly calling the super method.
	 * 
	 * @param santa	the Santa used by all Levels.
	 */
	public Summary1(Santa santa) {
		// The continue hint is placed after a blank line below the description.
		super(description + "\n\nPress SPACEBAR to continue", ImageHandler.loadBackground("ukraine3"), FONT, Color.white);
		this.santa = santa;
	}



	@Override
	public String getName() {
		return "Summary1";
	}
	
	@Override
	public void keyPressed(int keyCode) {
		// Only SPACE does anything. Every other key is ignored, so the screen stays until SPACE is
		// pressed.
		switch(keyCode) {
			case KeyEvent.VK_SPACE:
				RepaintHandler.setGameDisplay(new Mission1L1(santa));
				break;
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// this does nothing
	}
}
