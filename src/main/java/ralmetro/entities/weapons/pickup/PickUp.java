package ralmetro.entities.weapons.pickup;

import ronp.lib.display.Level;
import ronp.lib.entities.ThreadedEntity;
import ronp.lib.tools.CollisionDetector;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.IIIWeapon;

/**
 * A weapon lying in a level. It starts itself and stays where it is put; when Santa touches it, it
 * gives him its weapon and leaves the level.
 */
public abstract class PickUp extends ThreadedEntity
{
	private Level level;
	
	public PickUp(String image, int x, int y, Level level)
	{
		this.level = level;
		this.setNPImage(image);
		this.x = x;
		this.y = y;
		this.start();
	}
	
	/**
	 * The weapon this pickup gives.
	 */
	protected abstract IIIWeapon getWeapon(Santa santa);

	@Override
	public int getRuntimePause()
	{
		return 50;
	}
	
	@Override
	public void process()
	{
		Santa santa = (Santa)level.getMain();
		// It runs before its creator adds it, and acts only once it is in the level.
		if(level.getEntities().contains(this) && CollisionDetector.hasCollision(this, 0, 0, santa))
		{
			santa.setWeapon(getWeapon(santa));
			this.destroyEntity();
			level.getEntities().remove(this);
		}
	}
}
