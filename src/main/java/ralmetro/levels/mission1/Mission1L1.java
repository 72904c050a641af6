package ralmetro.levels.mission1;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Hitler;
import ralmetro.entities.nazis.Nazi1;
import ralmetro.entities.nazis.Nazi2;
import ralmetro.entities.nazis.Nazi3;
import ralmetro.levels.IIILevel;
import ralmetro.levels.mission2.Summary2;

/**
 * Level for mission 1. It listens to Santa's moves so it can hand the game to Summary2 once Santa
 * reaches x 5012.
 */
public class Mission1L1 extends IIILevel implements MCMoveListener {
	
	/** MCEntity referenced for use with moveListeners */
	private Santa santa;
	
	
	
	/**
	 * Constructs a Mission1L1 from a Santa.
	 * @param santa	The Santa maincharacter to use.
	 */
	public Mission1L1(Santa santa) {
		super(santa);
    	
    	SongManager.play("Missions.mp3");
		this.santa = santa;

		// manually add blocks for each level
		addEntity(new Block(214, 716));
		
		addEntity(new Block(732, 488));
		
		addEntity(new Block(896, 716));
		addEntity(new Block(947, 660));
		addEntity(new Block(998, 610));
		addEntity(new Block(1054, 557));
		addEntity(new Block(1108, 504));
		
		// This is a descending staircase. Each block sits 55 right and 55 lower than the last, so
		// the five blocks run from (1257,503) to (1477,723).
		int x = 1257, y = 503;
		for (int i = 0; i < 5; i++) {							
			addEntity(new Block(x, y));
			x += 55;
			y += 55;
		}
		
		// This is a rising staircase from (3086,716) to (3306,496). It ends at the height of the
		// flat row that follows.
		x = 3086; y = 716;
		for (int i = 0; i < 5; i++) {							
			addEntity(new Block(x, y ));
			x += 55;
			y -= 55;
		}
		
		// Three blocks at y 496, from x 3403 to 3513, level with the top of the stairs.
		x = 3403; y = 496;
		for (int i = 0; i < 3; i++) {							
			addEntity(new Block(x, y ));
			x += 55;
		}
		
		Hitler hitler;
		addEntity(hitler = new Hitler(3500, 396, this));
		hitler.start();
		
		addEntity(new Nazi2(418, 592, this));
		addEntity(new Nazi3(729, 312, this));
		addEntity(new Nazi1(1834, 595, this));
		
		santa.addMoveListener(this);
	}
	
	
	
	/**
	 * Gets the background image for Mission1L1.
	 */
	@Override
	public String getBackground() {
		return "germany";
	}



	/**
	 * Calls the YouDied menu.
	 */
	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied1(santa));
	}

	
	
	/**
	 * Gets the name of this IIILevel.
	 */
	@Override
	public String getName() {
		return "Mission1L1";
	}

	@Override
	public void mcMoved() {
		// Runs on every move of Santa. Only x matters here, and the threshold is 5012.
		if (santa.getX() >= 5012)
			RepaintHandler.setGameDisplay(new Summary2(santa));
	}
	
}
