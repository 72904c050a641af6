package ralmetro.entities.weapons.enemy;

import ronp.lib.display.Level;
import ronp.lib.entities.GravityEntity;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.tools.CollisionDetector;

/**
 * Mussolini's grenade. It starts itself and falls; when it lands or touches the main character it
 * explodes, hurts him if he is near, and leaves the level.
 */
public class EnemyGrenade extends GravityEntity
{
	/** how near the main character must be, centre to centre, to be hurt */
	private static final int RADIUS = 80;
	public static final double DAMAGE = 10;
	
	public EnemyGrenade(int x, int y, Level level)
	{
		this("enemygrenade", x, y, level);
	}
	
	protected EnemyGrenade(String image, int x, int y, Level level)
	{
		this.setNPImage(image);
		this.setLevel(level);
		this.x = x;
		this.y = y;
		this.start();
	}

	@Override
	public double getGravitySpeed()
	{
		return 0.4D;
	}
	@Override
	public int getRuntimePause()
	{
		return 20;
	}
	@Override
	public void process()
	{
		MainCharacter main = level.getMain();
		// It runs before its creator adds it, and explodes only once it is in the level.
		if(level.getEntities().contains(this) && (this.isGrounded() || CollisionDetector.hasCollision(this, 0, 0, main)))
		{
			if(Math.hypot(main.getCenterX() - this.getCenterX(), main.getCenterY() - this.getCenterY()) < RADIUS)
				main.applyDamage(DAMAGE);
			this.destroyEntity();
			level.getEntities().remove(this);
		}
	}
}
