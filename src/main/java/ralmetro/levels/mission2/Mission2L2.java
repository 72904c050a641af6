package ralmetro.levels.mission2;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Mussolini;
import ralmetro.levels.IIILevel;

/**
 * Mussolini boss level. It adds no move listener, so walking right never leaves it.
 */
public class Mission2L2 extends IIILevel {
	
	/**
	 * Constructs a Mission2L2 from a Santa.
	 * @param main	The Santa maincharacter to use.
	 */
	public Mission2L2(Santa main) {
		super(main);

		SongManager.play("boss.mp3");

		addEntity(new Mussolini(this));
		
		// Santa starts horizontally centred in the level.
		main.setX(getLevelWidth() / 2);
		
		int x = 60, y = 300;
		// Two walls at x 60 and x 1030. Each holds nine blocks at y 300, 355 and so on up to 740.
		for (y = 300; y < 768; y+= 55) {
			addEntity(new Block(x, y));
		}
		x = 1030;
		for (y = 300; y < 768; y+= 55) {
			addEntity(new Block(x, y));
		}
	}
	
	
	
	/**
	 * Gets the background image for Mission2L2.
	 */
	@Override
	public String getBackground() {
		return "italy2";
	}



	/**
	 * Calls the YouDied menu.
	 */
	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied2((Santa)getMain()));
	}
	
	/**
	 * Gets the name for Mission2L2, needed by IIILevel.
	 * @return The name for the level.
	 */
	@Override
	public String getName() {
		return "Mission2L2";
	}
	
}
