/*
 * Tests Santa's weapons and shots by driving them as the player does: clicks through the level's
 * mouse handlers or the window, and keys through GameFixture. Each test gets a new Santa standing
 * in a newly shown Germany, acts, then polls the level's entities for up to 5 s. shots() picks
 * Santa's shots by exact class, so enemy shots in the level never count. The last test uses
 * France, where a column of Blocks falls on Ctrl+Q only after its FakeBlock is shot away.
 */
package ralmetro.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ronp.lib.display.Level;
import ronp.lib.entities.Entity;
import ronp.lib.entities.objects.Block;
import ronp.lib.gui.Gui;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;

import ralmetro.GameFixture;
import ralmetro.entities.nazis.Italian2;
import ralmetro.entities.weapons.MachineGun;
import ralmetro.entities.weapons.Munchmen;
import ralmetro.entities.weapons.Shotgun;
import ralmetro.entities.weapons.pickup.ShotgunPU;
import ralmetro.levels.mission1.Mission1L1;
import ralmetro.levels.mission3.Mission3L1;

/**
 * Santa's weapons and shots. Each test starts with Santa on the floor at the left of Germany,
 * facing right, out of the enemies' reach; his weapon's end point is then at (40, 708).
 */
public class WeaponsTest
{
	private final Santa santa = new Santa();
	private Level level;

	@BeforeAll
	static void startGame()
	{
		GameFixture.start();
	}

	@BeforeEach
	void showGermany()
	{
		// Santa at x 0 and width 40 with his top at 668 puts the end point at (0 + 40, 668 + 40).
		santa.setY(668);
		level = new Mission1L1(santa);
		RepaintHandler.setGameDisplay(level);
	}

	@AfterEach
	void stopSanta()
	{
		santa.destroyEntity();
	}

	@Test
	void shotHurtsEnemy() throws InterruptedException
	{
		Italian2 enemy = new Italian2(100, 668, level);
		level.addEntity(enemy);
		// Aiming at the enemy's centre sends one pistol shot straight at him.
		click((int) enemy.getCenterX(), (int) enemy.getCenterY());
		for (int i = 0; i < 250 && enemy.getCurrentHealth() == 100; i++)
			Thread.sleep(20);
		// One pistol hit of 10 leaves 90.
		assertEquals(100 - Munchmen.DAMAGE, enemy.getCurrentHealth());
	}

	@Test
	void pickupGivesItsWeapon() throws InterruptedException
	{
		// Santa walks right onto the pickup and stops at the Block at (214, 716) behind it
		ShotgunPU pickup = new ShotgunPU(160, 745, level);
		level.addEntity(pickup);
		// Right stays held until the pickup is gone, then is released so Santa stops.
		GameFixture.press(KeyEvent.VK_RIGHT);
		for (int i = 0; i < 250 && level.getEntities().contains(pickup); i++)
			Thread.sleep(20);
		GameFixture.release(KeyEvent.VK_RIGHT);
		waitGone(pickup);
		assertTrue(santa.getWeapon() instanceof Shotgun);
	}

	@Test
	void shotStopsAtBlock() throws InterruptedException
	{
		// the Block at (214, 716) stands on the floor in front of Santa
		click(241, 743);
		Munchmen shot = shots().get(0);
		waitGone(shot);
		// Munchmen leaves as soon as it overlaps the Block, so its last x is left of the Block's
		// 214.
		assertTrue(shot.getX() > 150 && shot.getX() < 214, "left at x " + shot.getX());
	}

	@Test
	void clickInALetterboxedWindowAimsWhereTheGameIsDrawn() throws InterruptedException
	{
		// 200 px taller than the game, as a full screen can be: the game is drawn 100 px down
		Gui gui = Game.getGui();
		Dimension size = gui.getSize();
		Component panel = gui.getContentPane().getComponent(0);
		try
		{
			// The press at window y 843 below stands for game y 743, the same aim as
			// shotStopsAtBlock.
			resize(gui, new Dimension(size.width, size.height + 200), Game.getHeight() + 200);
			// the Block at (214, 716), as in shotStopsAtBlock
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, 241, 843, 1, false, MouseEvent.BUTTON1));
			Munchmen shot = shots().get(0);
			waitGone(shot);
			assertTrue(shot.getX() > 150 && shot.getX() < 214, "left at x " + shot.getX());
		}
		finally
		{
			// The window goes back to its size even when an assert fails, so later tests click
			// where they expect.
			resize(gui, size, Game.getHeight());
		}
	}

	private static void resize(Gui gui, Dimension size, int height) throws InterruptedException
	{
		gui.setSize(size);
		gui.validate();
		// The content pane may take its new height only after layout; this polls up to 5 s for it.
		for (int i = 0; i < 100 && gui.getContentPane().getHeight() != height; i++)
			Thread.sleep(50);
		assertEquals(height, gui.getContentPane().getHeight());
	}

	@Test
	void shotDoesNotHurtSanta() throws InterruptedException
	{
		// fired backwards, the shot flies through Santa and out of the level's left edge
		click(0, 708);
		Munchmen shot = shots().get(0);
		waitGone(shot);
		// Munchmen leaves past the left bound only once x < -width, so x is below 0; isTarget
		// skips the MainCharacter, so Santa keeps 100.
		assertTrue(shot.getX() < 0, "left at x " + shot.getX());
		assertEquals(100, santa.getCurrentHealth());
	}

	@Test
	void machineGunFiresUntilRelease() throws InterruptedException
	{
		santa.setWeapon(new MachineGun(santa));
		// The press starts fireEvery, a shot now and then every 100 ms; the loop collects shots
		// until three distinct ones are seen.
		level.mousePressed(600, 0);
		Set<Munchmen> seen = new HashSet<Munchmen>();
		for (int i = 0; i < 250 && seen.size() < 3; i++)
		{
			seen.addAll(shots());
			Thread.sleep(20);
		}
		assertTrue(seen.size() >= 3, seen.size() + " shots");
		level.mouseReleased(600, 0);
		// After the release, 150 ms covers a shot still in the last 100 ms pause, so it is
		// recorded; any shot 400 ms later that was never seen would mean firing went on.
		Thread.sleep(150);
		seen.addAll(shots());
		Thread.sleep(400);
		for (Munchmen shot : shots())
			assertTrue(seen.contains(shot), "a shot after the release");
	}

	@Test
	void franceColumnFallsOnlyOnceFakeBlockIsShot() throws InterruptedException
	{
		level = new Mission3L1(santa);
		RepaintHandler.setGameDisplay(level);
		// The column at x 1229 stands with 13 Blocks, and Ctrl+Q alone leaves it standing.
		assertEquals(13, column());
		ctrlQ();
		Thread.sleep(200);
		assertEquals(13, column());

		Entity fake = null;
		for (Entity e : level.getEntities())
			if (e instanceof FakeBlock)
				fake = e;
		// A shot made here from (1100, 78) flying right at angle 0 toward the FakeBlock, started
		// by hand.
		Munchmen shot = new Munchmen(1100, 78, true, 0, level);
		level.addEntity(shot);
		shot.start();
		waitGone(fake);

		ctrlQ();
		// With the FakeBlock gone, Ctrl+Q lets the whole column fall to 0 Blocks.
		for (int i = 0; i < 250 && column() > 0; i++)
			Thread.sleep(20);
		assertEquals(0, column());
	}

	private void click(int x, int y)
	{
		level.mousePressed(x, y);
		level.mouseReleased(x, y);
	}

	private List<Munchmen> shots()
	{
		List<Munchmen> shots = new ArrayList<Munchmen>();
		// The exact class compare leaves out EnemyMunchmen and Laser.
		for (Entity e : level.getEntities())
			if (e.getClass() == Munchmen.class)
				shots.add((Munchmen) e);
		return shots;
	}

	private void waitGone(Entity e) throws InterruptedException
	{
		for (int i = 0; i < 250 && level.getEntities().contains(e); i++)
			Thread.sleep(20);
		assertFalse(level.getEntities().contains(e), e + " still in the level");
	}

	/**
	 * The number of Blocks in the column at x 1229.
	 */
	private int column()
	{
		int n = 0;
		for (Entity e : level.getEntities())
			if (e instanceof Block && e.getX() == 1229)
				n++;
		return n;
	}

	private static void ctrlQ()
	{
		// Ctrl is pressed before Q and released after it, as a key chord.
		GameFixture.press(KeyEvent.VK_CONTROL);
		GameFixture.press(KeyEvent.VK_Q);
		GameFixture.release(KeyEvent.VK_Q);
		GameFixture.release(KeyEvent.VK_CONTROL);
	}
}
