/*
 * Drives the running game through its menus with key presses sent by GameFixture, then checks
 * which screen RepaintHandler shows, waiting for each change with GameFixture.waitForDisplay.
 * GameFixture starts the game once for the whole class, and after each test a new TitleMenu is
 * shown, so every test starts on a fresh title screen. Pixel checks read the image that a screen
 * renders, not the window. Two tests read toolkit state instead: the full-screen window of the
 * default screen device, and a private static field of SongManager read through reflection.
 */
package ralmetro.menus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.Gui;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;
import ronp.lib.sound.SongManager;

import ralmetro.GameFixture;
import ralmetro.entities.Santa;
import ralmetro.levels.mission1.Summary1;
import ralmetro.levels.mission2.Summary2;
import ralmetro.levels.mission3.Summary3;
import ralmetro.levels.mission4.Summary4;
import ralmetro.levels.mission5.Summary5;
import ralmetro.levels.mission6.Summary6;
import ralmetro.levels.mission6.WinningScreen;

public class MenusTest
{
	@BeforeAll
	public static void start()
	{
		GameFixture.start();
	}

	@AfterEach
	public void reset()
	{
		// Running this after each test undoes whatever screen the test left behind;
		// titleAndContinueMenusOpenTheirScreens also calls it between its rounds.
		RepaintHandler.setGameDisplay(new TitleMenu(new Santa()));
	}

	/**
	 * Sends the keys one at a time, in the order given.
	 */
	private static void type(int... keys)
	{
		for (int key : keys)
			GameFixture.type(key);
	}

	@Test
	public void gameOpensOnTheTitleMenu() throws Exception
	{
		Gui gui = Game.getGui();
		assertEquals("RONP-III (Around the World)", gui.getTitle());
		assertEquals(1200, Game.getWidth());
		assertEquals(768, Game.getHeight());
		Dimension expected = new Dimension(1200, 768);
		// The content pane may not yet have its final size, so this polls up to 100 times at 50
		// ms, about 5 seconds, before the final check.
		for (int i = 0; i < 100 && !expected.equals(gui.getContentPane().getSize()); i++)
			Thread.sleep(50);
		assertEquals(expected, gui.getContentPane().getSize());
		// GameFixture.first is checked, rather than the current display, because reset and other
		// tests replace the current display.
		assertTrue(GameFixture.first instanceof TitleMenu);
	}

	@Test
	public void titleAndContinueMenusOpenTheirScreens() throws Exception
	{
		type(KeyEvent.VK_ENTER);
		assertTrue(GameFixture.waitForDisplay(Summary1.class) instanceof Summary1);
		// Item n of the continue menu is reached by n Down presses; for example, item 2 takes
		// Down, Down, Enter and must open Summary3, and the last item leads back to the TitleMenu.
		Class<?>[] screens = { Summary1.class, Summary2.class, Summary3.class, Summary4.class, Summary5.class, Summary6.class, TitleMenu.class };
		for (int item = 0; item < screens.length; item++)
		{
			// Down then Enter on a fresh title menu opens the ContinueMenu, so each round starts
			// from the top of that menu.
			reset();
			type(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
			assertTrue(GameFixture.waitForDisplay(ContinueMenu.class) instanceof ContinueMenu);
			for (int i = 0; i < item; i++)
				type(KeyEvent.VK_DOWN);
			type(KeyEvent.VK_ENTER);
			assertTrue(screens[item].isInstance(GameFixture.waitForDisplay(screens[item])), screens[item].getName());
		}
	}

	@Test
	public void storyTextWrapsWithinTheScreen()
	{
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
		g.setFont(Summary1.FONT);
		int word = g.getFontMetrics().stringWidth("Santa ");
		// Two full lines of words, and one word more for a third line
		StringBuilder text = new StringBuilder("Santa");
		// With word the width of "Santa ", a 1200-pixel line holds 1200 / word words; if word is
		// 60, that is 20 words per line, and 1 + 40 words spills one word onto a third line.
		for (int i = 0; i < 2 * (Game.getWidth() / word); i++)
			text.append(" Santa");
		// An anonymous subclass with empty key handlers is enough, because only its rendered image
		// is used.
		SpecialInfo story = new SpecialInfo(text.toString(), new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), Summary1.FONT, Color.white)
		{
			@Override
			public void keyPressed(int keyCode)
			{
			}

			@Override
			public void keyReleased(int keyCode)
			{
			}

			@Override
			public String getName()
			{
				return "Story";
			}
		};
		BufferedImage image = (BufferedImage) story.getImage();
		boolean third = false;
		// Any pure white pixel, with alpha ignored, within the first word's width in rows 49 to 72
		// counts as text on a third line, since the text is drawn in white.
		for (int x = 0; x < word; x++)
			for (int y = 49; y <= 72; y++)
				third |= (image.getRGB(x, y) & 0xffffff) == 0xffffff;
		assertTrue(third, "no third line");
	}

	@Test
	public void creditsShowANewPhotoEveryFiveSeconds() throws Exception
	{
		int blake = ImageIO.read(new File("./data/graphics/blake.png")).getRGB(140, 165);
		int rivers = ImageIO.read(new File("./data/graphics/rivers.png")).getRGB(140, 165);
		type(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// The clock starts before the wait for WinningScreen, so the timing bounds below include
		// the time taken to open it.
		long start = System.currentTimeMillis();
		assertTrue(GameFixture.waitForDisplay(WinningScreen.class) instanceof WinningScreen);
		WinningScreen screen = (WinningScreen) RepaintHandler.getGameDisplay();
		int pixel = photoPixel(screen);
		// Polls for up to about 2 seconds (40 checks at 50 ms) until the first photo appears.
		for (int i = 0; i < 40 && pixel != blake; i++)
		{
			Thread.sleep(50);
			pixel = photoPixel(screen);
		}
		assertEquals(blake, pixel);
		// Waits while the first photo stays on screen, giving up 7 seconds after the start; the
		// change must come no earlier than 4.5 seconds, which allows some slack around the
		// five-second interval.
		while (pixel == blake && System.currentTimeMillis() - start < 7000)
		{
			Thread.sleep(50);
			pixel = photoPixel(screen);
		}
		assertEquals(rivers, pixel);
		assertTrue(System.currentTimeMillis() - start >= 4500);
	}

	private static int photoPixel(WinningScreen screen)
	{
		// The reference pixel (140, 165) inside the photo is read at that offset from (87, 405) in
		// the rendered screen image.
		return ((BufferedImage) screen.getImage()).getRGB(87 + 140, 405 + 165);
	}

	@Test
	public void f5StopsAndRestartsTheMusic() throws Exception
	{
		// The test is skipped when the audio system offers no SourceDataLine, because it depends
		// on music playing.
		Assumptions.assumeTrue(AudioSystem.getSourceLineInfo(new Line.Info(SourceDataLine.class)).length > 0);
		// The player field is private and static, so it is read through reflection with a null
		// instance; the first F5 must clear it and the second must set it again.
		Field player = SongManager.class.getDeclaredField("player");
		player.setAccessible(true);
		assertNotNull(player.get(null));
		type(KeyEvent.VK_F5);
		assertNull(player.get(null));
		type(KeyEvent.VK_F5);
		assertNotNull(player.get(null));
	}

	@Test
	public void f11TogglesFullScreen()
	{
		// The second F11 press must end full-screen mode, which leaves the window as later tests
		// expect it.
		type(KeyEvent.VK_F11);
		assertSame(Game.getGui(), GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
		type(KeyEvent.VK_F11);
		assertNull(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
	}
}
