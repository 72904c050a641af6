package ronp.lib.sound;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

import ronp.lib.constants.DirectoryConstants;

public class SongManager
{
	private volatile static Player player = null;

	private transient static String last = null;

	private static boolean stop = false;

	public synchronized static void play(String s)
	{
		String l = last;
		last = s;
		// Strings are compared by reference. While stop is set nothing starts, but last is still
		// updated.
		if (!stop && s != l)
		{
			if (player != null) player.close();
			player = null;
			final File f = new File(DirectoryConstants.MUSIC_DIR + s);
			try
			{
				player = new Player(new FileInputStream(f));
			}
			catch (FileNotFoundException e1)
			{
				e1.printStackTrace();
			}
			catch (JavaLayerException e1)
			{
				e1.printStackTrace();
			}
			// A song that could not be opened starts no thread. Each thread plays its own player.
			final Player p = player;
			if (p == null) return;
			new Thread()
			{
				@Override
				public void run()
				{
					try
					{
						p.play();
						if (player == null) return;
						// A track that played to its end is started again through play(), so music
						// loops.
						if (p.isComplete()) play(f.getName());
					}
					catch (JavaLayerException ex)
					{
						ex.printStackTrace();
					}
				}

			}.start();
		}
	}

	/**
	 * Toggle. It closes the current player and sets stop, or, if nothing is playing, clears stop
	 * and replays the last song.
	 */
	public synchronized static void stopMusic()
	{
		if (player != null)
		{
			player.close();
			player = null;
			stop = true;
		}
		else if (last != null)
		{
			stop = false;
			// clear the last song so play() does not treat it as already playing
			String song = last;
			last = null;
			play(song);
		}
	}
}
