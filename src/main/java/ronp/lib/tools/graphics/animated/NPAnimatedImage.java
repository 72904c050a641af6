/*
 * Picks the current frame of a cached animation from wall-clock time and restarts the cycle after
 * the last frame. Because a cache can be passed in, several instances can share one.
 */
package ronp.lib.tools.graphics.animated;

import java.awt.image.BufferedImage;

import ronp.lib.tools.graphics.NPImageInterface;

public class NPAnimatedImage implements NPImageInterface
{
	private long time = -1L;
	private NPAnimatedCache cache;
	
	public NPAnimatedImage(String name)
	{
		cache = new NPAnimatedCache(name);
	}
	public NPAnimatedImage(NPAnimatedCache cache)
	{
		this.cache = cache;
	}
	
	/**
	 * Gets the correct image for the given moment in time
	 */
	@Override
	public BufferedImage getImage()
	{
		int ms = (int)(System.currentTimeMillis() - time);
		// A negative elapsed value becomes Integer.MAX_VALUE, which pushes the frame past the end
		// and restarts the clock.
		if(ms < 0)
			ms = Integer.MAX_VALUE;
		int fps = cache.anim.getFps();
		// At 25 fps each frame lasts 40 ms, so 130 ms in gives frame 3.
		int frame = ms / (1000 / fps);
		if(frame >= cache.frames)
		{
			frame = 0;
			time = System.currentTimeMillis();
		}
		while(cache.images[frame] == null)
			frame--;
		if(frame < 0)
			return null;
		return cache.images[frame];
	}
	/**
	 * The combined image of all frames, used for collision
	 */
	@Override
	public BufferedImage getCollisionImage()
	{
		return cache.collision;
	}
	
	public NPAnimatedCache getCache()
	{
		return cache;
	}
}
