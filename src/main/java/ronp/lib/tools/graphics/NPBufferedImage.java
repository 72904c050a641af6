/*
 * Reads a PNG from the graphics directory once, when built; an unreadable file leaves the image
 * null instead of throwing. The collision image is the same image.
 */
package ronp.lib.tools.graphics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import ronp.lib.constants.DirectoryConstants;

public class NPBufferedImage implements NPImageInterface
{

	private BufferedImage image;

	protected NPBufferedImage(String s)
	{
		image = loadImage(s);
	}

	private static BufferedImage loadImage(String s)
	{
		try
		{
			return ImageIO.read(new File(DirectoryConstants.GRAPHICS_DIR + s + ".png"));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	@Override
	public BufferedImage getImage()
	{
		return image;
	}

	/**
	 * Instances come from ImageHandler's cache, so replacing the image here changes it for all
	 * users.
	 */
	public void setImage(BufferedImage image)
	{
		this.image = image;
	}

	@Override
	public BufferedImage getCollisionImage()
	{
		return getImage();
	}

}
