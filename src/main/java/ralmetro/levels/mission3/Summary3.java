package ralmetro.levels.mission3;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

/**
 * Screen shown before mission 3. SPACE starts Mission3L1 and reports a completed mission.
 */
public class Summary3 extends SpecialInfo {
	/** font to use for special info */
	public static final Font FONT = new Font("SansSerif", Font.PLAIN, 24);
	/** description for level 3 */
	public static final String description = "Now that Mussolini and his timely trains have been beaten,\nyou can proceed into Napoleon France.";
	
	
	
	/** instance of Santa referenced for use with Levels */
	private Santa santa;

	
	/**
	 * Loads the special info by directly calling the super method.
	 * 
	 * @param santa	the Santa used by all Levels.
	 */
	public Summary3(Santa santa) {
		super(description + "\n\nPress SPACEBAR to continue", ImageHandler.loadBackground("ukraine3"), FONT, Color.white);
		// Music switches when this screen appears, before the level itself starts.
		SongManager.play("Missions.mp3");
		this.santa = santa;
	}



	@Override
	public String getName() {
		return "Summary3";
	}

	
	@Override
	public void keyPressed(int keyCode) {
		// Only SPACE does anything. Other keys leave the screen in place.
		switch(keyCode) {
			case KeyEvent.VK_SPACE:
				// The level is displayed first, then the mission is recorded as completed.
				RepaintHandler.setGameDisplay(new Mission3L1(santa));
				LevelController.missionCompleted(santa);
				break;
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// this does nothing
	}
}
