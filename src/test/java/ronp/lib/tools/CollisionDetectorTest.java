package ronp.lib.tools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import ronp.lib.entities.Entity;
import ronp.lib.tools.graphics.NPImageInterface;

public class CollisionDetectorTest
{
	/**
	 * A 10x10 entity at x, y whose left `opaque` columns are opaque and the rest transparent.
	 */
	private static Entity entity(int opaque, int x, int y)
	{
		final BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < opaque; i++)
			for (int j = 0; j < 10; j++)
				image.setRGB(i, j, 0xff000000);
		Entity e = new Entity()
		{
		};
		e.setNPImage(new NPImageInterface()
		{
			public BufferedImage getImage()
			{
				return image;
			}

			public BufferedImage getCollisionImage()
			{
				return image;
			}
		});
		e.setX(x);
		e.setY(y);
		return e;
	}

	@Test
	public void opaquePixelsMustMeet()
	{
		assertTrue(CollisionDetector.hasCollision(entity(10, 0, 0), 0, 0, entity(5, 5, 5)));
		// Only the transparent right half of a lies over b, until a moves one pixel right.
		Entity a = entity(5, 0, 0);
		Entity b = entity(10, 5, 0);
		assertFalse(CollisionDetector.hasCollision(a, 0, 0, b));
		assertTrue(CollisionDetector.hasCollision(a, 1, 0, b));
	}

	@Test
	public void rectanglesTouchingAtAnEdgeDoNotCollide()
	{
		Entity a = entity(10, 0, 0);
		Entity b = entity(10, 10, 0);
		assertFalse(CollisionDetector.hasRectangleCollision(a, 0, 0, b));
		assertTrue(CollisionDetector.hasRectangleCollision(a, 1, 0, b));
		assertFalse(CollisionDetector.hasRectangleCollision(a, 0, -10, entity(10, 0, 0)));
	}
}
