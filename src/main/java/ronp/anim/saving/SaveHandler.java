/*
 * Loads and saves animations with Java object serialization, and builds file choosers for
 * animation files or readable image formats. Loading limits the classes a stream may name through
 * isAnimationClass. Load and save print errors and report failure by returning null or false.
 */
package ronp.anim.saving;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ronp.anim.data.filmstrip.Animation;

public class SaveHandler
{
	public static final String EXTENSION = "NPA";
	
	public static final int FILETYPE_NPA = 0;
	public static final int FILETYPE_IMAGES = 1;
	
	/**
	 * Returns the animation read from the file, or null when opening, reading or resolving a class
	 * fails.
	 */
	public static Animation loadAnimation(File file)
	{
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
		Animation anim = null;
		try {
			in = new ObjectInputStream(fileIn = new FileInputStream(file))
			{
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
				{
					// Every class descriptor in the stream passes through here before loading, so
					// a single unlisted class rejects the whole file.
					if (!isAnimationClass(desc.getName()))
						throw new InvalidClassException(desc.getName(), "Unexpected class in animation file");
					return super.resolveClass(desc);
				}
			};
			anim = (Animation) in.readObject();
			in.close();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the object stream also closes the file stream; the file stream is closed
				// directly only when the object stream was never built.
				if (in != null) in.close();
				else if (fileIn != null) fileIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return anim;
	}
	
	private static boolean isAnimationClass(String name)
	{
		// Accepts names under ronp. and names whose package is exactly one of those listed, so
		// subpackages such as java.util.concurrent fail. Array names are unwrapped first: "[I"
		// leaves one letter and passes as a primitive array, while "[[Lronp.anim.data.Grip;"
		// reduces to ronp.anim.data.Grip.
		String type = name;
		if (type.startsWith("[")) {
			while (type.startsWith("[")) type = type.substring(1);
			if (type.length() == 1) return true;
			if (type.startsWith("L") && type.endsWith(";"))
				type = type.substring(1, type.length() - 1);
		}
		if (type.startsWith("ronp.")) return true;
		int dot = type.lastIndexOf('.');
		String pkg = dot < 0 ? "" : type.substring(0, dot);
		return pkg.equals("java.lang") || pkg.equals("java.util") || pkg.equals("java.awt")
				|| pkg.equals("javax.swing") || pkg.equals("javax.swing.event");
	}
	
	/**
	 * Returns whether the animation was written; where it was not, the error is printed.
	 */
	public static boolean saveAnimation(Animation anim, File file)
	{
		FileOutputStream fileOut = null;
		ObjectOutputStream out;
		try {
			out = new ObjectOutputStream(fileOut = new FileOutputStream(file));
			
			out.writeObject(anim);
			
			out.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Also runs when the stream constructor throws; after a successful out.close, this
				// second close has no effect.
				if (fileOut != null) fileOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Returns a chooser whose added filter, selected at start, matches by filetype. An unknown
	 * filetype throws only once the chooser asks for the description or tests a file.
	 */
	public static JFileChooser fileChooser(final int filetype)
	{
		final JFileChooser chooser = new JFileChooser();
		final FileFilter f;
		chooser.addChoosableFileFilter(f = new FileFilter()
		{
			
			@Override
			public String getDescription()
			{
				switch (filetype) {
					case FILETYPE_NPA:
						return "RONP Animation Files";
					case FILETYPE_IMAGES:
						return "Image Files (GIF, PNG, JPEG, ...)";
					default:
						throw new RuntimeException("Unrecognized filetype: [" + filetype + "]");
				}
			}
			
			@Override
			public boolean accept(File f)
			{
				// Directories and other non-files always pass, so the user can browse into them.
				if (!f.isFile()) return true;
				if (filetype == FILETYPE_NPA)
					return f.getName().toLowerCase().endsWith("." + EXTENSION.toLowerCase());
				else if (filetype == FILETYPE_IMAGES) {
					// Reader format names are fetched and deduplicated on every call; "jpg"
					// matches "photo.JPG".
					String[] formatNames = ImageIO.getReaderFormatNames();
					formatNames = unique(formatNames);
					for (String s : formatNames) {
						if (f.getName().toLowerCase().endsWith("." + s.toLowerCase()))
							return true;
					}
					return false;
				} else throw new RuntimeException("Unrecognized filetype: [" + filetype + "]");
			}
		});
		chooser.setFileFilter(f);
		
		return chooser;
	}
	
	/**
	 * Lowercases and deduplicates, returning in HashSet order: {"PNG", "png", "gif"} yields "png"
	 * and "gif" in no set order.
	 */
	public static String[] unique(String[] strings)
	{
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < strings.length; i ++) {
			String name = strings[i].toLowerCase();
			set.add(name);
		}
		
		// The zero-length array only tells toArray which array type to return.
		return set.toArray(new String[0]);
	}
}
