package ronp.lib.tools;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import ronp.lib.entities.Entity;
import ronp.lib.tools.graphics.NPImageInterface;

public class CollisionDetector
{
	/**
	 * Whether a, moved by the offsets, has a pixel that is not transparent where b has one too.
	 */
	public static boolean hasCollision(Entity a, int xOffset, int yOffset, Entity b)
	{
		return hasCollision(a.getCollisionImage(), (int) a.getX() + xOffset, (int) a.getY() + yOffset, b);
	}
	
	/**
	 * Whether the image, placed at x and y, has a pixel that is not transparent where e has one too.
	 */
	public static boolean hasCollision(NPImageInterface image, int x, int y, Entity e)
	{
		return hasCollision(image.getCollisionImage(), x, y, e);
	}
	
	/**
	 * Whether the hit box of a, moved by the offsets, overlaps the hit box of b. Boxes that only
	 * touch at an edge do not collide, so an entity standing on a block can walk along it.
	 */
	public static boolean hasRectangleCollision(Entity a, double xOffset, double yOffset, Entity b)
	{
		Rectangle2D.Double r = new Rectangle2D.Double(a.getX() + xOffset, a.getY() + yOffset, a.getWidth(), a.getHeight());
		return r.intersects(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}
	
	private static boolean hasCollision(BufferedImage a, int x, int y, Entity e)
	{
		BufferedImage b = e.getCollisionImage();
		int bx = (int) e.getX(), by = (int) e.getY();
		// Only the overlap of the two rectangles is compared pixel by pixel.
		Rectangle r = new Rectangle(x, y, a.getWidth(), a.getHeight()).intersection(new Rectangle(bx, by, b.getWidth(), b.getHeight()));
		for (int i = r.x; i < r.x + r.width; i++)
			for (int j = r.y; j < r.y + r.height; j++)
				if ((a.getRGB(i - x, j - y) >>> 24) != 0 && (b.getRGB(i - bx, j - by) >>> 24) != 0)
					return true;
		return false;
	}
}
