/*
 * Builds the first Italy level from a fixed block layout and three starting enemies, then runs a
 * background thread that keeps spawning a short-lived Italian1 at x 1400. Santa's moves are
 * checked in mcMoved, and once his right edge nears the level's width the mission is recorded and
 * Mission2L2 is shown. destroy() clears the running flag to end the spawner loop.
 */
package ralmetro.levels.mission2;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Italian1;
import ralmetro.entities.nazis.Italian2;
import ralmetro.levels.IIILevel;
import ralmetro.levels.LevelController;

public class Mission2L1 extends IIILevel implements MCMoveListener {

	/** whether or not threads should be running */
	private volatile boolean running = true;
	
	
	
	/**
	 * Constructs a Mission2L1 from a Santa.
	 * @param santa	The Santa maincharacter to use.
	 */
	public Mission2L1(Santa santa) {
		super(santa);
		
    	SongManager.play("Missions.mp3");
    	
		addEntity(new Block(0, 552));
		addEntity(new Block(55, 552));
		addEntity(new Block(110, 552));
		addEntity(new Block(165, 552));
		addEntity(new Block(220, 552));
		addEntity(new Block(275, 552));
		addEntity(new Block(275, 497));
		
		addEntity(new Block(330, 442));
		addEntity(new Block(385, 385));
		addEntity(new Block(430, 330));
		addEntity(new Block(478, 330));
		addEntity(new Block(478, 385));
		addEntity(new Block(478, 440));
		addEntity(new Block(478, 495));
		
		addEntity(new Block(566, 469));
		
		addEntity(new Block(636, 505));
		addEntity(new Block(691, 505));
		addEntity(new Block(746, 505));
		addEntity(new Block(801, 505));
		addEntity(new Block(846, 505));
		
		addEntity(new Block(846, 450));
		addEntity(new Block(876, 395));
		addEntity(new Block(901, 340));
		addEntity(new Block(926, 285));
				
		addEntity(new Block(981, 260));
		addEntity(new Block(1036, 260));
		addEntity(new Block(1036, 315));
		addEntity(new Block(1036, 370));
		addEntity(new Block(1036, 425));
		addEntity(new Block(1036, 480));
		addEntity(new Block(1036, 535));
		addEntity(new Block(1036, 590));
		addEntity(new Block(1036, 645));
		addEntity(new Block(1036, 700));
		addEntity(new Block(1036, 755));
		
		addEntity(new Italian1(455, 0, this));
		addEntity(new Italian2(740, 0, this));
		addEntity(new Italian1(1007, 0, this));
		
		// Registering here is what makes mcMoved run the exit check as Santa moves.
		santa.addMoveListener(this);
		
		// constantly add new enemies
		new Thread() {
			@Override
			public void run() {
				// The first spawn waits 5 seconds, and an interrupt only cuts a sleep short.
				try {Thread.sleep(5000);} catch (InterruptedException e) {}
				// The volatile flag lets this thread see the write from destroy(), but it is
				// checked only once per pass.
				while (running) {
					Italian1 italian;
					addEntity(italian = new Italian1(1400, 0, Mission2L1.this));
					try {Thread.sleep(3000);} catch (InterruptedException e) {}
					// Each spawned Italian1 lives about 3 seconds before being destroyed and
					// removed, so this thread keeps at most one alive at a time.
					italian.destroyEntity();
					getEntities().remove(italian);
				}
			}
		}.start();
	}
	
	
	
	/**
	 * Stops all the threads that are running.
	 */
	@Override
	public void destroy() {
		super.destroy();
		// The spawner can notice this up to 3 seconds later, when its current sleep ends.
		running = false;
	}
	
	
	
	/**
	 * Gets the background image of Italy.
	 */
	@Override
	public String getBackground() {
		return "italy";
	}



	/**
	 * Calls the YouDied menu.
	 */
	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied2((Santa)getMain()));
	}
	
	/**
	 * Passes key presses on to the IIILevel.
	 */
	@Override
	public void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		
		switch(keyCode) {
			
		}
	}
	
	
	
	/**
	 * Gets the name of this IIILevel.
	 */
	@Override
	public String getName() {
		return "Mission2L1";
	}

	@Override
	public void mcMoved() {
		// For example, with Santa at x 1000 and width 50 in a level 1060 wide, 1050 >= 1050, so
		// the level ends.
		if (getMain().getX() + getMain().getWidth() >= getWidth() - 10) {
			Santa santa = (Santa) getMain();
			// Completion is recorded before the boss level is shown with the same Santa.
			LevelController.missionCompleted(santa);
			RepaintHandler.setGameDisplay(new Mission2L2(santa));
		}
	}
}
