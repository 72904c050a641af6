package ralmetro.entities.weapons;

import ronp.lib.display.Level;
import ronp.lib.entities.Damagable;
import ronp.lib.entities.Entity;
import ronp.lib.entities.ThreadedEntity;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.entities.objects.AbstractBlock;
import ronp.lib.tools.CollisionDetector;

/**
 * A shot. It flies in a straight line in the direction of its angle (0 right, 90 up, 180 left)
 * and hurts the first enemy it touches. It leaves the level on that enemy, on a block, or past the
 * level's bounds.
 */
public class Munchmen extends ThreadedEntity
{
	public static final double SPEED = 3;
	public static final double DAMAGE = 10;
	
	private Level level;
	private double speedX, speedY;
	private double damage;
	
	public Munchmen(int x, int y, boolean right, int angle, Level level)
	{
		this(x, y, right, angle, level, SPEED, DAMAGE);
	}
	
	/**
	 * The speed is in pixels a run, and right picks the sprite's facing.
	 */
	public Munchmen(int x, int y, boolean right, int angle, Level level, double speed, double damage)
	{
		this.level = level;
		this.damage = damage;
		speedX = Math.cos(Math.toRadians(angle)) * speed;
		// Screen y grows downwards, so a shot upwards lowers y.
		speedY = -Math.sin(Math.toRadians(angle)) * speed;
		this.setNPImage(right ? "munchmen-right" : "munchmen-left");
		this.x = x;
		this.y = y;
	}

	@Override
	public int getRuntimePause()
	{
		// At 3 px a run, FakeBlock, looking every 50 ms, sees a shot every 15 px.
		return 10;
	}

	@Override
	public void process()
	{
		// A Laser runs before its creator adds it: it flies only once it is in the level.
		if(!level.getEntities().contains(this))
			return;
		incrementX(speedX);
		incrementY(speedY);
		if(x < -getWidth() || y < -getHeight() || x > level.getLevelWidth() || y > level.getLevelHeight())
		{
			leave();
			return;
		}
		for(Entity e : level.getEntities())
		{
			boolean block = e instanceof AbstractBlock;
			if((block || isTarget(e)) && CollisionDetector.hasCollision(this, 0, 0, e))
			{
				if(!block)
					((Damagable)e).applyDamage(damage);
				leave();
				return;
			}
		}
	}
	
	/**
	 * Whether this shot hurts the entity: Santa's shots hurt every Damagable but him.
	 */
	protected boolean isTarget(Entity e)
	{
		return e instanceof Damagable && !(e instanceof MainCharacter);
	}
	
	private void leave()
	{
		this.destroyEntity();
		level.getEntities().remove(this);
	}
}
