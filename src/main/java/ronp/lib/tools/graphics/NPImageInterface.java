/*
 * Supplies an image to draw and one for collision checks, possibly the same.
 */
package ronp.lib.tools.graphics;

import java.awt.image.BufferedImage;

public interface NPImageInterface
{

	public BufferedImage getImage();

	public BufferedImage getCollisionImage();

}
