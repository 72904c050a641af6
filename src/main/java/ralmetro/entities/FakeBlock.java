/*
 * A block that takes itself out of its level once any Munchmen overlaps it. It runs the check from
 * its own thread.
 */
package ralmetro.entities;

import ronp.lib.display.Level;
import ronp.lib.entities.Entity;
import ronp.lib.entities.ThreadedEntity;
import ronp.lib.tools.CollisionDetector;

import ralmetro.entities.weapons.Munchmen;

public class FakeBlock extends ThreadedEntity
{
	private Level level;
	public FakeBlock(int x, int y, Level level)
	{
		this.level = level;
		this.setNPImage("box_o");
		this.setX(x);
		this.setY(y);
		// start() comes last, after level and position are set, because process reads level as
		// soon as the thread runs.
		this.start();
	}

	@Override
	public int getRuntimePause()
	{
		return 50;
	}
	
	@Override
	public void process()
	{
		// Every entity in the level is scanned on each run, and only Munchmen instances are tested
		// for overlap at zero offset.
		for(Entity e : level.getEntities())
			if(e instanceof Munchmen)
			{
				if(CollisionDetector.hasCollision(this, 0, 0, e))
				{
					this.destroyEntity();
					level.getEntities().remove(this);
				}
			}
	}
}
