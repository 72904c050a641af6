package ralmetro.levels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ronp.lib.display.GameDisplay;
import ronp.lib.display.Level;
import ronp.lib.entities.Entity;
import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.GameFixture;
import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Nazi2;
import ralmetro.entities.weapons.Munchmen;
import ralmetro.levels.mission1.Mission1L1;
import ralmetro.levels.mission1.YouDied1;
import ralmetro.levels.mission2.Mission2L1;
import ralmetro.levels.mission2.Mission2L2;
import ralmetro.levels.mission2.Summary2;
import ralmetro.levels.mission4.Mission4L1;
import ralmetro.levels.mission4.YouDied4;
import ralmetro.levels.mission5.Mission5L2;
import ralmetro.levels.mission5.YouDied5_2;

public class LevelsTest
{
	@BeforeAll
	static void startGame()
	{
		GameFixture.start();
	}

	@Test
	void mission1EndsPastX5012WithSummary2() throws InterruptedException
	{
		Santa santa = new Santa();
		RepaintHandler.setGameDisplay(new Mission1L1(santa));
		// On the ground, so that he does not move on under Summary2
		santa.setY(668);
		santa.setX(5020);
		assertTrue(GameFixture.waitForDisplay(Summary2.class) instanceof Summary2);
		// Santa stays in Mission1L1 until a level replaces it, and its exit fires on his every
		// move: back before the exit, and let a move under way end, before the next test
		santa.setX(0);
		Thread.sleep(50);
	}

	@Test
	void mission2L1RightEdgeShowsMission2L2WithSantaCentred() throws InterruptedException
	{
		Santa santa = new Santa();
		Mission2L2 boss = leaveMission2L1(santa);
		assertEquals(boss.getLevelWidth() / 2, santa.getX());
	}

	@Test
	void mission2L1ExitDoesNotFireInMission2L2() throws InterruptedException
	{
		Santa santa = new Santa();
		Mission2L2 boss = leaveMission2L1(santa);
		// Where Mission2L1's exit was
		santa.setX(1550);
		assertSame(boss, RepaintHandler.getGameDisplay());
	}

	private Mission2L2 leaveMission2L1(Santa santa) throws InterruptedException
	{
		Mission2L1 level = new Mission2L1(santa);
		RepaintHandler.setGameDisplay(level);
		santa.setX(level.getWidth() - 10 - santa.getWidth());
		GameDisplay shown = GameFixture.waitForDisplay(Mission2L2.class);
		assertTrue(shown instanceof Mission2L2);
		return (Mission2L2) shown;
	}

	@Test
	void tryAgainRestartsTheLevelWithSantaReady() throws InterruptedException
	{
		Santa santa = new Santa();
		// He dies right of the start, so the move back to x 0 is a move left
		santa.setX(380);
		dieAndTryAgain(new Mission1L1(santa), santa, YouDied1.class);
		assertTrue(santa.isRight());
		Level again = (Level) RepaintHandler.getGameDisplay();
		Nazi2 soldier = null;
		for (Entity e : again.getEntities())
			if (e instanceof Nazi2)
				soldier = (Nazi2) e;
		// Both fall at the start: aim, as a player does, once they stand
		for (int i = 0; i < 250 && !(santa.isGrounded() && soldier.isGrounded()); i++)
			Thread.sleep(20);
		again.mousePressed((int) soldier.getCenterX(), (int) soldier.getY() + 10);
		for (int i = 0; i < 250 && soldier.getCurrentHealth() == 100; i++)
			Thread.sleep(20);
		assertEquals(100 - Munchmen.DAMAGE, soldier.getCurrentHealth());
	}

	@Test
	void tryAgainAfterFallingInMission5L2RestartsMission5L2() throws InterruptedException
	{
		Santa santa = new Santa();
		// He dies at y 600, below the boxes (y > 570 is fatal here), as a fall kills him in play
		dieAndTryAgain(new Mission5L2(santa), santa, YouDied5_2.class);
	}

	@Test
	void oneFallInMission5L2KillsSantaOnce() throws InterruptedException
	{
		Santa santa = new Santa();
		RepaintHandler.setGameDisplay(new Mission5L2(santa));
		santa.setY(600);
		GameDisplay dead = GameFixture.waitForDisplay(YouDied5_2.class);
		// He falls on past a run of his own thread, which heals only a living Santa
		Thread.sleep(500);
		assertSame(dead, RepaintHandler.getGameDisplay());
		assertEquals(0, santa.getCurrentHealth());
	}

	private void dieAndTryAgain(IIILevel level, Santa santa, Class<?> youDied) throws InterruptedException
	{
		RepaintHandler.setGameDisplay(level);
		santa.setY(600);
		santa.applyDamage(santa.getMaximumHealth());
		GameDisplay dead = GameFixture.waitForDisplay(youDied);
		assertTrue(youDied.isInstance(dead), dead.getName());
		GameFixture.type(KeyEvent.VK_ENTER);
		GameDisplay again = RepaintHandler.getGameDisplay();
		assertSame(level.getClass(), again.getClass());
		assertNotSame(level, again);
		assertEquals(santa.getMaximumHealth(), santa.getCurrentHealth());
		assertEquals(0, santa.getX());
		assertTrue(santa.getY() < 300, "y " + santa.getY());
		// A move still under way where he fell must not kill him in the new level
		Thread.sleep(300);
		assertSame(again, RepaintHandler.getGameDisplay());
	}

	@Test
	void downDucksSantaWhileHeld()
	{
		Santa santa = new Santa();
		RepaintHandler.setGameDisplay(new Mission1L1(santa));
		GameFixture.press(KeyEvent.VK_DOWN);
		assertSame(ImageHandler.loadImage("char_sm-right").getImage(), santa.getImage());
		GameFixture.release(KeyEvent.VK_DOWN);
		assertSame(ImageHandler.loadImage("char-right").getImage(), santa.getImage());
	}

	@Test
	void mission4TrapHurtsOnlyWhenArmedAndOutsideTheMiddle() throws InterruptedException
	{
		Santa santa = new Santa();
		Mission4L1 level = new Mission4L1(santa);
		RepaintHandler.setGameDisplay(level);
		santa.setX(20);
		assertEquals(100, santa.getCurrentHealth());
		// Low down, clear of the trap, until it is armed
		santa.setY(620);
		for (int i = 0; i < 250 && hasBlockAtX(level, 185); i++)
			Thread.sleep(20);
		assertTrue(!hasBlockAtX(level, 185), "first column still there");
		// The trap is set 150 ms after the last block goes
		Thread.sleep(500);
		santa.setX(500);
		double health = santa.getCurrentHealth();
		santa.setY(100);
		assertEquals(health, santa.getCurrentHealth());
		santa.setX(1400);
		assertEquals(0, santa.getCurrentHealth());
		assertTrue(GameFixture.waitForDisplay(YouDied4.class) instanceof YouDied4);
		// Back to the middle, so that the trap does not fire again after the test
		santa.setX(500);
	}

	private boolean hasBlockAtX(Mission4L1 level, int x)
	{
		for (Entity e : level.getEntities())
			if (e instanceof Block && e.getX() == x)
				return true;
		return false;
	}
}
