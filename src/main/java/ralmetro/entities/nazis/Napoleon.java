/*
 * A boss with 5000 health that walks back and forth. Every 102nd run it fires an EnemyMunchmen
 * from its leading edge at alternating heights, plus an extra shot from the left edge in two of
 * every five volleys. Death switches the display to Summary4 for the main character, cast to
 * Santa. Reviving does nothing.
 */
package ralmetro.entities.nazis;

import ronp.lib.display.Level;
import ronp.lib.entities.characters.Enemy;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.entities.weapons.enemy.EnemyMunchmen;
import ralmetro.levels.mission4.Summary4;

public class Napoleon extends Enemy
{
	private boolean right = true;
	private int health = (int)this.getMaximumHealth();
	private int counter = 0;
	private boolean up = false;
	private int volley = 0;
	public Napoleon(Level level)
	{
		super("napoleon_right",level);
		this.start();
	}

	@Override
	public double getGravitySpeed()
	{
		return 1.0D;
	}
	@Override
	public int getRuntimePause()
	{
		return 5;
	}
	@Override
	public void process()
	{
		// counter is checked before it increments, so a volley comes when the counter was 101.
		if(counter++ > 100)
		{
			// volley runs 1 through 5. Volleys 1 and 2 add an extra shot from x 0, y 344 moving
			// right; volley 5 resets it to 0.
			volley++;
			if(volley < 3)
			{
				EnemyMunchmen m;
				level.addEntity(m = new EnemyMunchmen(0, 344, true, 0, level));
				m.start();
			}
			else if(volley == 5)
				volley = 0;
			counter = 0;
			EnemyMunchmen m;
			// The angle is 0 facing right and 180 facing left. up alternates the shot between 20
			// below the top and 30 above the bottom.
			level.addEntity(m = new EnemyMunchmen((int)(right ? this.getX() + this.getWidth() : this.getX()), (int)this.getY() + (up ? 20 : this.getHeight() - 30), right, right ? 0 : 180, level));
			m.start();
			up = !up;
		}
		// With a level width of 1000 and a sprite width of 100, it turns left once x passes 700.
		// It turns right once x drops under 10.
		if(right && this.getX() > (level.getLevelWidth() - this.getWidth()) - 200)
		{
			this.setNPImage("napoleon_left");
			right = false;
		}
		if(!right && this.getX() < 10)
		{
			this.setNPImage("napoleon_right");
			right = true;
		}
		if(right)
			this.requestIncrementX(1);
		else
			requestIncrementX(-1);
	}
	@Override
	public boolean applyDamage(double damage)
	{
		health -= damage;
		if(health <= 0)
		{
			health = 0;
			level.getEntities().remove(this);
			this.destroyEntity();
			RepaintHandler.setGameDisplay(new Summary4((Santa)level.getMain()));
			return true;
		}
		return false;
	}
	@Override
	public void applyRevive(double amount) {}
	@Override
	public double getCurrentHealth()
	{
		return health;
	}
	@Override
	public double getMaximumHealth()
	{
		return 5000D;
	}
}
