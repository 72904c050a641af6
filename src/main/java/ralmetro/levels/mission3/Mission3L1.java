package ralmetro.levels.mission3;

import java.awt.event.KeyEvent;
import java.util.concurrent.ConcurrentLinkedQueue;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.FakeBlock;
import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Italian1;
import ralmetro.entities.weapons.pickup.ShotgunPU;
import ralmetro.levels.IIILevel;
import ralmetro.levels.LevelController;

/**
 * France level. The column at x 1229 can be demolished with Ctrl+Q, but only after the FakeBlock
 * has left the entity list.
 */
public class Mission3L1 extends IIILevel implements MCMoveListener {

	/** queue of blocks used for quick demolish */
	private ConcurrentLinkedQueue<Block> blocks = new ConcurrentLinkedQueue<Block>();

	/** whether or not the control key was pressed */
	private boolean control = false;
	
	/** FakeBlock referenced */
	private FakeBlock fakeBlock;
	
	/** whether or not threads should be running */
	private volatile boolean running = true;
	
	
	
	/**
	 * Constructs a Mission3L1 from a Santa.
	 * @param santa	The Santa maincharacter to use.
	 */
	public Mission3L1(Santa santa) {
		super(santa);
		
    	SongManager.play("Missions.mp3");
		
		addEntity(new Block(390 , 95));
		
		// make over the edged
		addEntity(new Block(0, 200));
		addEntity(new Block(55, 200));
		addEntity(new Block(110, 200));
		addEntity(new Block(165, 200));
		
		// powerup for fun!
		addEntity(new ShotgunPU(165, 200-23, this));	
		
		addEntity(new Block(0, 500));
		addEntity(new Block(55, 500));
		addEntity(new Block(110, 500));
		addEntity(new Block(165, 500));
		addEntity(new Block(220, 500));
		addEntity(new Block(275, 500));
		addEntity(new Block(330, 500));
		
		addEntity(new Block(385, 445));
		addEntity(new Block(440, 445));
		addEntity(new Block(495, 390));
		addEntity(new Block(550, 390));
		
		// Top of the column. Only real Blocks go into the queue, so demolition never touches the
		// FakeBlock placed just below.
		Block b = new Block(1229, 0);		// adds a demolishable pile of blocks
		b.setNPImage("box_o");
		blocks.add(b);
		addEntity(b);
		addEntity(fakeBlock = new FakeBlock(1229, 55, this));
		
		int x = 1229;
		// Twelve more blocks at y 110, 165 and so on up to 715. With the top one that makes 13 in
		// the queue.
		for (int y = 110; y < 768; y += 55) {
			b = new Block(x, y);
			b.setNPImage("box_o");
			blocks.add(b);
			addEntity(b);
		}

		santa.addMoveListener(this);
		
		// periodically add enemies
		new Thread() {
			@Override
			public void run() {
				// Spawner: an Italian1 appears at (522,0) at once, lives 5 s, then is destroyed
				// and removed. This repeats until destroy() clears running.
				while (running) {
					Italian1 italian;
					addEntity(italian = new Italian1(522, 0, Mission3L1.this));
					try {Thread.sleep(5000);} catch (InterruptedException e) {}
					italian.destroyEntity();
					getEntities().remove(italian);
				}
			}
		}.start();
	}
	
	
	
	/**
	 * Stops all threads that are running.
	 */
	@Override
	public void destroy() {
		super.destroy();
		running = false;
	}
	
	
	
	/**
	 * Gets the background image for Mission3L1.
	 */
	@Override
	public String getBackground() {
		return "france";
	}



	/**
	 * Calls the YouDied menu.
	 */
	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied3((Santa)getMain()));
	}

	
	
	/**
	 * Deterimes whether a key is pressed and then what to do.
	 */
	@Override
	public void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		
		switch(keyCode) {
			case KeyEvent.VK_CONTROL:
				// control is true only while Ctrl is held. keyReleased clears it.
				control = true;
				break;
			case KeyEvent.VK_Q:
				// if control and q are both pressed
				if (control && !getEntities().contains(fakeBlock)) {
					// Each qualifying press starts a new thread. poll on the concurrent queue
					// gives each block to only one thread.
					new Thread() {
						@Override
						public void run() {
							while(!blocks.isEmpty()) {
								// Blocks leave in the order they were added, top first, 50 ms
								// apart. All 13 take about 0.65 s.
								Block b = blocks.poll();
								getEntities().remove(b);
								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {}
							}
						}
					}.start();
				}
				break;
		}
	}
	
	
	
	/**
	 * Determines whether a key is released and what to do.
	 */
	@Override
	public void keyReleased(int keyCode) {
		super.keyReleased(keyCode);
		
		switch(keyCode) {
			case KeyEvent.VK_CONTROL:
				control = false;
				break;
		}
	}
	

	
	/**
	 * Gets the name of this IIILevel.
	 */
	@Override
	public String getName() {
		return "Mission3L1";
	}

	
	
	/**
	 * Determines whether main is on the right of level yet.
	 */
	@Override
	public void mcMoved() {
		// Same exit rule as Mission2L1: Santa's right edge within 10 pixels of the level width
		// moves on to Mission3L2.
		if (getMain().getX() + getMain().getWidth() >= getWidth() - 10) {
			Santa santa = (Santa) getMain();
			LevelController.missionCompleted(santa);
			RepaintHandler.setGameDisplay(new Mission3L2(santa));
		}
	}
}
