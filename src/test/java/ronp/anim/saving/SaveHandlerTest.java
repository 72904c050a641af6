/*
 * Saves an Animation with SaveHandler.saveAnimation, reads it back by name with
 * ImageHandler.loadAnimation, and checks how the loaded image is cropped and how fast its frames
 * advance. Other tests check that saving to a missing folder fails and that loading a file holding
 * another class returns null. saveAndLoad builds a fixed animation of two layers with one red line
 * between the two grips, and writes it under ./data/animations, where loadAnimation finds it by
 * name. Its finally block deletes the file, and also the folder when saveAndLoad created it.
 */
package ronp.anim.saving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ronp.anim.data.Grip;
import ronp.anim.data.filmstrip.Animation;
import ronp.anim.data.filmstrip.Layer;
import ronp.anim.data.objects.RNLine;
import ronp.lib.tools.graphics.ImageHandler;
import ronp.lib.tools.graphics.animated.NPAnimatedImage;

public class SaveHandlerTest
{
	/**
	 * The second test appends "Late" to this name, so the two tests write different files.
	 */
	private static final String NAME = "SaveHandlerTest";

	@Test
	public void savedAnimationLoadsCroppedAndPlays() throws Exception
	{
		Grip a = new Grip();
		Grip b = new Grip();
		for (int i = 0; i < 3; i++)
		{
			// Across frames 0 to 2, grip a moves from (50, 40) to (70, 60) and grip b from (150,
			// 90) to (130, 110), so the crop is 150 - 50 = 100 wide and 110 - 40 = 70 high.
			a.setPosition(i, new Point(50 + 10 * i, 40 + 10 * i));
			b.setPosition(i, new Point(150 - 10 * i, 90 + 10 * i));
		}
		NPAnimatedImage image = saveAndLoad(a, b, NAME);
		BufferedImage first = image.getImage();
		// The grips span x 50..150 and y 40..110.
		assertEquals(100, first.getWidth());
		assertEquals(70, first.getHeight());
		// At 10 fps the next frame is due 100 ms after the first call.
		BufferedImage later = first;
		long end = System.currentTimeMillis() + 2000;
		while (later == first && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
			later = image.getImage();
		}
		assertNotSame(first, later);
	}

	@Test
	public void gripWithoutAFirstFrameIsCroppedByTheFramesItHas()
	{
		Grip a = new Grip();
		Grip b = new Grip();
		a.setPosition(0, new Point(30, 20));
		a.setPosition(1, new Point(40, 20));
		// b only comes in at frame 1
		b.setPosition(1, new Point(90, 60));
		BufferedImage first = saveAndLoad(a, b, NAME + "Late").getImage();
		// a covers x 30 to 40 at y 20, and b adds (90, 60), giving 90 - 30 = 60 by 60 - 20 = 40;
		// frame 0, which lacks b, still uses these bounds.
		assertEquals(60, first.getWidth());
		assertEquals(40, first.getHeight());
	}

	private static NPAnimatedImage saveAndLoad(Grip a, Grip b, String name)
	{
		File dir = new File("./data/animations");
		// mkdirs returns true only when it made the folder, so a folder that already existed is
		// left in place.
		boolean created = dir.mkdirs();
		File file = new File(dir, name + ".npa");
		try
		{
			Animation anim = new Animation(200, 200, 10);
			anim.addLayer(new Layer(a));
			anim.addLayer(new Layer(b));
			anim.addObject(new RNLine(a, b, Color.red));
			assertTrue(SaveHandler.saveAnimation(anim, file));
			return ImageHandler.loadAnimation(name);
		}
		finally
		{
			file.delete();
			if (created)
				dir.delete();
		}
	}

	@Test
	public void saveIntoAMissingFolderFails(@TempDir File dir)
	{
		// The "missing" subfolder does not exist, so saveAnimation must return false rather than
		// create it.
		assertFalse(SaveHandler.saveAnimation(new Animation(40, 40, 10), new File(dir, "missing/none.npa")));
	}

	@Test
	public void foreignClassIsRefused(@TempDir File dir) throws Exception
	{
		File file = new File(dir, "foreign.npa");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		// This is a valid serialization stream whose object is a BigInteger, not an animation.
		out.writeObject(new BigInteger("42"));
		out.close();
		assertNull(SaveHandler.loadAnimation(file));
	}
}
