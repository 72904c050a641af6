/*
 * Runs the last mission's level. The constructor adds the boss entity, starts the music and
 * launches a thread that spawns an enemy every four seconds while the running flag stays true.
 * destroy clears that flag, and a death swaps in the retry menu.
 */
package ralmetro.levels.mission6;

import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Ukrainian1;
import ralmetro.entities.nazis.Yanukovich;
import ralmetro.levels.IIILevel;

public class Mission6L1 extends IIILevel {
	/**
	 * Volatile so the spawner thread sees the false written by destroy on another thread.
	 */
	private volatile boolean running = true;
	
	public Mission6L1(Santa s) {
		super(s);
		
		addEntity(new Yanukovich(this));
		SongManager.play("bez kontrolyu.mp3");
		
		new Thread() {
			@Override
			public void run() {
				while(running) {
					addEntity(new Ukrainian1(getWidth() - 200, 0, Mission6L1.this));
					try {
						Thread.sleep(4000);
					} catch (InterruptedException e) {}
				}
			}
		}.start();
	}

	@Override
	public void destroy() {
		super.destroy();
		
		running = false;
	}
	
	@Override
	public String getBackground() {
		return "ukraine";
	}

	@Override
	public void youDied() {
		RepaintHandler.setGameDisplay(new YouDied6((Santa) getMain()));
	}

	@Override
	public String getName() {
		return "Mission6L1";
	}

}
