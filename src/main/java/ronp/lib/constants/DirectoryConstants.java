/*
 * Relative data directory paths, each ending in a slash, resolved against the working directory.
 */
package ronp.lib.constants;

public class DirectoryConstants
{
	public static final String MUSIC_DIR = "./data/music/";
	public static final String GRAPHICS_DIR = "./data/graphics/";
	public static final String BACKGROUNDS_DIR = "./data/backgrounds/";
	public static final String ANIMATIONS_DIR = "./data/animations/";
}
