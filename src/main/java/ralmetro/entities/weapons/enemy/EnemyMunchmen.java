package ralmetro.entities.weapons.enemy;

import ronp.lib.display.Level;
import ronp.lib.entities.Entity;
import ronp.lib.entities.characters.MainCharacter;

import ralmetro.entities.weapons.Munchmen;

/**
 * An enemy's shot: a Munchmen that hurts the main character instead of the enemies.
 */
public class EnemyMunchmen extends Munchmen
{
	public static final double DAMAGE = 2;
	
	public EnemyMunchmen(int x, int y, boolean right, int angle, Level level)
	{
		super(x, y, right, angle, level, SPEED, DAMAGE);
		this.setNPImage(right ? "enemymunchmen-right" : "enemymunchmen-left");
	}
	
	@Override
	protected boolean isTarget(Entity e)
	{
		return e instanceof MainCharacter;
	}
}
