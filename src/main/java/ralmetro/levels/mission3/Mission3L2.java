package ralmetro.levels.mission3;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Napoleon;
import ralmetro.entities.weapons.pickup.GrenadePU;
import ralmetro.levels.IIILevel;

/**
 * Napoleon boss level. It has no move listener, so the fight ends only through the entities.
 */
public class Mission3L2 extends IIILevel {

	/**
	 * Constructs a Mission3L2 from a Santa.
	 * @param main	The Santa maincharacter to use.
	 */
	public Mission3L2(Santa main) {
		super(main);

		SongManager.play("boss.mp3");

		addEntity(new Block(0, 270));
		addEntity(new Block(100, 270));
		
		int y = 385;
		// Floor at y 385, built in steps of 55 while x is below the level width minus 600. This
		// leaves the right side open.
		for (int x = 0; x < getLevelWidth() - 600; x+= 55) {
			addEntity(new Block(x, y));
		}
		
		addEntity(new Napoleon(this));
		
		// Grenade pickup at (536,336), 49 above the floor row.
		addEntity(new GrenadePU(536, 336, this));
	}
	
	
	
	/**
	 * Gets the background image for Mission3L2.
	 */
	@Override
	public String getBackground() {
		return "france2";
	}



	/**
	 * Calls the YouDied menu.
	 */
	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied3((Santa)getMain()));
	}
	
	/**
	 * Gets the name for Mission3L2, needed by IIILevel.
	 * @return The name for the level.
	 */
	@Override
	public String getName() {
		return "Mission3L2";
	}
}
