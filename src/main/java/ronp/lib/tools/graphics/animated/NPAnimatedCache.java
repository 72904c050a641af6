/*
 * Loads a named animation from the animations directory, crops it, and prerenders each frame into
 * its own ARGB image. Every frame is also drawn onto one shared collision image, so that image
 * holds the union of all frames. NPAnimatedImage reads these fields directly.
 */
package ronp.lib.tools.graphics.animated;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import ronp.anim.data.filmstrip.Animation;
import ronp.anim.data.objects.RNObject;
import ronp.anim.kludges.AutoCrop;
import ronp.anim.saving.SaveHandler;
import ronp.lib.constants.DirectoryConstants;

public class NPAnimatedCache
{
	protected Animation anim;
	protected int frames;
	protected BufferedImage[] images;
	protected BufferedImage collision;
	
	public NPAnimatedCache(String name)
	{
		// The file name is the given name plus a dot and the lowercased save extension.
		anim = SaveHandler.loadAnimation(new File(DirectoryConstants.ANIMATIONS_DIR + name + "." + SaveHandler.EXTENSION.toLowerCase()));
		AutoCrop.autoCrop(anim);
		frames = anim.countFrames();
		collision = new BufferedImage(anim.getWidth(), anim.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D col = (Graphics2D)collision.getGraphics();
		images = new BufferedImage[frames];
		for(int frame = 0; frame < frames; frame++)
		{
			BufferedImage image = new BufferedImage(anim.getWidth(), anim.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2 = (Graphics2D)image.getGraphics();
			List<RNObject> objects = anim.getObjects();
			for(RNObject obj : objects)
			{
				// The same object draws onto both the frame image and the collision image.
				obj.drawImage(frame, g2, false);
				obj.drawImage(frame, col, false);
			}
			images[frame] = image;
			g2.dispose();
		}
		col.dispose();
	}
}
