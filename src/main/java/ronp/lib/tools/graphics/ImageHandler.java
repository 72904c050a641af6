/*
 * Loads images by name from caches keyed by that name. Still images are shared, so every caller
 * gets the same object for a name. An animation's cached data is reused, but each call returns a
 * new NPAnimatedImage built from it. Backgrounds are read from their directory on every call.
 */
package ronp.lib.tools.graphics;

import java.awt.Image;
import java.util.HashMap;

import javax.swing.ImageIcon;

import ronp.lib.constants.DirectoryConstants;
import ronp.lib.tools.graphics.animated.NPAnimatedCache;
import ronp.lib.tools.graphics.animated.NPAnimatedImage;

public class ImageHandler
{

	private static HashMap<String, NPBufferedImage> imageCache = new HashMap<>();
	private static HashMap<String, NPAnimatedCache> animCache = new HashMap<>();

	public static NPAnimatedImage loadAnimation(String s)
	{
		if (animCache.containsKey(s)) return new NPAnimatedImage(animCache.get(s));
		NPAnimatedImage i = new NPAnimatedImage(s);
		animCache.put(s, i.getCache());
		return i;
	}

	public static NPBufferedImage loadImage(String s)
	{
		// Returns the shared instance, so a setImage on it is seen by every holder.
		if (imageCache.containsKey(s)) return imageCache.get(s);
		NPBufferedImage i;
		imageCache.put(s, i = new NPBufferedImage(s));
		return i;
	}

	public static Image loadBackground(String s)
	{
		return new ImageIcon(DirectoryConstants.BACKGROUNDS_DIR + s + ".png").getImage();
	}

}
