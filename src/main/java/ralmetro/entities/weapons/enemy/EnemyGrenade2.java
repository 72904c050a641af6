package ralmetro.entities.weapons.enemy;

import ronp.lib.display.Level;

/**
 * Khan's grenade: an EnemyGrenade with its own sprite.
 */
public class EnemyGrenade2 extends EnemyGrenade
{
	public EnemyGrenade2(int x, int y, Level level)
	{
		super("enemygrenade2", x, y, level);
	}
}
