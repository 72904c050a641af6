/*
 * Shows the briefing screen before the last mission: the description text and a SPACEBAR prompt
 * over a background image, with the level music playing. Pressing space starts Mission6L1 with the
 * same player object and then reports the mission as completed to LevelController. Other keys and
 * key releases do nothing.
 */
package ralmetro.levels.mission6;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class Summary6 extends SpecialInfo {
	public static final Font FONT = new Font("SansSerif", Font.PLAIN, 24);
	public static final String description = "Now that Russia has been bypassed, you can proceed into Ukraine.\n" +
											 "Yanukovich and his forces are prepared for their last stand.";
	
	/**
	 * Player object handed unchanged to the level when space is pressed.
	 */
	private Santa s;
	
	public Summary6(Santa s) {
		super(description + "\n\nPress SPACEBAR to continue", ImageHandler.loadBackground("ukraine3"), FONT, Color.WHITE);
		SongManager.play("bez kontrolyu.mp3");
		this.s = s;
	}

	@Override
	public void keyPressed(int keyCode) {
		if(keyCode == KeyEvent.VK_SPACE) {
			RepaintHandler.setGameDisplay(new Mission6L1(s));
			LevelController.missionCompleted(s);
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		
	}

	@Override
	public String getName() {
		return "Summary6";
	}
}
