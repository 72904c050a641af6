package ronp.anim.saving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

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
	private static final String NAME = "SaveHandlerTest";

	@Test
	public void savedAnimationLoadsCroppedAndPlays() throws Exception
	{
		File dir = new File("./data/animations");
		boolean created = dir.mkdirs();
		File file = new File(dir, NAME + ".npa");
		try
		{
			Grip a = new Grip();
			Grip b = new Grip();
			for (int i = 0; i < 3; i++)
			{
				a.setPosition(i, new Point(50 + 10 * i, 40 + 10 * i));
				b.setPosition(i, new Point(150 - 10 * i, 90 + 10 * i));
			}
			Animation anim = new Animation(200, 200, 10);
			anim.addLayer(new Layer(a));
			anim.addLayer(new Layer(b));
			anim.addObject(new RNLine(a, b, Color.red));
			SaveHandler.saveAnimation(anim, file);

			NPAnimatedImage image = ImageHandler.loadAnimation(NAME);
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
		finally
		{
			file.delete();
			if (created)
				dir.delete();
		}
	}

	@Test
	public void foreignClassIsRefused(@TempDir File dir) throws Exception
	{
		File file = new File(dir, "foreign.npa");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		out.writeObject(new BigInteger("42"));
		out.close();
		assertNull(SaveHandler.loadAnimation(file));
	}
}
