/*
 * Checks that enemy shots, grenades and lasers lower Santa's health by their damage, and that
 * killing a boss changes the shown display. Each test builds a level around its own Santa, shows
 * it through RepaintHandler and adds entities to it. It then polls the level for up to 5 s, 250
 * steps of 20 ms, since every entity runs on its own thread.
 */
package ralmetro.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ronp.lib.display.Level;
import ronp.lib.entities.Damagable;
import ronp.lib.entities.Entity;
import ronp.lib.gui.RepaintHandler;

import ralmetro.GameFixture;
import ralmetro.entities.nazis.Russian4;
import ralmetro.entities.nazis.Stalin;
import ralmetro.entities.nazis.Yanukovich;
import ralmetro.entities.weapons.Laser;
import ralmetro.entities.weapons.enemy.EnemyGrenade;
import ralmetro.entities.weapons.enemy.EnemyMunchmen;
import ralmetro.levels.mission1.Mission1L1;
import ralmetro.levels.mission5.Mission5L2;
import ralmetro.levels.mission6.Mission6L1;
import ralmetro.levels.mission6.Summary6;
import ralmetro.levels.mission6.WinningScreen;

/**
 * Enemies and their shots. In Germany Santa stands on the floor at the left, out of the level's
 * enemies' reach, with his centre at (20, 718).
 */
public class EnemiesTest
{
	/**
	 * JUnit makes a new test instance for each test method, so each test starts from a Santa whose
	 * health the asserts take as 100.
	 */
	private final Santa santa = new Santa();

	@BeforeAll
	static void startGame()
	{
		GameFixture.start();
	}

	@AfterEach
	void stopSanta()
	{
		santa.destroyEntity();
	}

	@Test
	void enemyShotHurtsSanta() throws InterruptedException
	{
		Level level = germany();
		// The shot starts at y 690, inside Santa's height of 668 to 768, and flies left at angle
		// 180 until it touches him.
		EnemyMunchmen shot = new EnemyMunchmen(200, 690, false, 180, level);
		level.addEntity(shot);
		// Unlike Laser, an EnemyMunchmen does not start itself, so it is started once it is in the
		// level.
		shot.start();
		waitGone(level, shot);
		// One hit of 2 leaves 98.
		assertEquals(100 - EnemyMunchmen.DAMAGE, santa.getCurrentHealth());
	}

	@Test
	void grenadeHurtsOnlyNearby() throws InterruptedException
	{
		Level level = germany();
		// Its left edge is 130 px right of Santa's centre, beyond the 80 px radius, so landing
		// removes it without hurting him.
		EnemyGrenade far = new EnemyGrenade(150, 600, level);
		level.addEntity(far);
		waitGone(level, far);
		assertEquals(100, santa.getCurrentHealth());

		// Dropped 40 px right of Santa's centre, it is expected to land within the radius and take
		// 10.
		EnemyGrenade near = new EnemyGrenade(60, 600, level);
		level.addEntity(near);
		waitGone(level, near);
		assertEquals(100 - EnemyGrenade.DAMAGE, santa.getCurrentHealth());
	}

	@Test
	void laserFliesAtSanta() throws InterruptedException
	{
		Level level = germany();
		// Laser starts itself before it is added, and Munchmen.process skips every run until the
		// level contains it.
		level.addEntity(new Laser(300, 500, santa, level));
		for (int i = 0; i < 250 && santa.getCurrentHealth() == 100; i++)
			Thread.sleep(20);
		// Laser passes no damage, so it hurts by EnemyMunchmen.DAMAGE.
		assertEquals(100 - EnemyMunchmen.DAMAGE, santa.getCurrentHealth());
	}

	@Test
	void russian4Fires() throws InterruptedException
	{
		Level level = germany();
		level.addEntity(new Russian4(600, 668, level));
		boolean fired = false;
		for (int i = 0; i < 250 && !fired; i++)
		{
			// The exact class compare leaves out Laser and any other subclass.
			for (Entity e : level.getEntities())
				fired |= e.getClass() == EnemyMunchmen.class;
			Thread.sleep(20);
		}
		assertTrue(fired);
	}

	@Test
	void stalinKilledShowsSummary6() throws InterruptedException
	{
		// Mission5L2 holds Stalin; his full 1000 as damage leaves no health, so his applyDamage
		// shows Summary6.
		kill(new Mission5L2(santa), Stalin.class);
		assertTrue(GameFixture.waitForDisplay(Summary6.class) instanceof Summary6);
	}

	@Test
	void yanukovichKilledShowsWinningScreen() throws InterruptedException
	{
		// Yanukovich takes 2000, and his death shows WinningScreen.
		kill(new Mission6L1(santa), Yanukovich.class);
		assertTrue(GameFixture.waitForDisplay(WinningScreen.class) instanceof WinningScreen);
	}

	private Level germany()
	{
		// Santa's top at 668 puts his centre at (20, 718).
		santa.setY(668);
		Level level = new Mission1L1(santa);
		RepaintHandler.setGameDisplay(level);
		return level;
	}

	/**
	 * Shows the level and gives its boss his maximum health as damage.
	 */
	private static void kill(Level level, Class<?> boss)
	{
		RepaintHandler.setGameDisplay(level);
		for (Entity e : level.getEntities())
			if (boss.isInstance(e))
			{
				Damagable d = (Damagable) e;
				// Damage equal to the maximum leaves exactly 0, which counts as death because the
				// check is <= 0.
				d.applyDamage(d.getMaximumHealth());
			}
	}

	private static void waitGone(Level level, Entity e) throws InterruptedException
	{
		for (int i = 0; i < 250 && level.getEntities().contains(e); i++)
			Thread.sleep(20);
		assertFalse(level.getEntities().contains(e), e + " still in the level");
	}
}
