/*
 * Shows the game in a window whose one panel paints the current display's image, scaled to fit
 * with black bars. Keys go to a shared KeyHandler, and mouse positions, mapped back to game
 * coordinates, go to the display that RepaintHandler holds. RepaintHandler asks for redraws
 * through repaintPanel, and each paint fetches the image anew. The constructor sizes the window
 * from Game's width and height, so those must be set first. Panel, key handler and last image are
 * static, so they belong to the most recently built Gui.
 */
package ronp.lib.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

import ronp.lib.display.Level;
import ronp.lib.input.KeyHandler;
import ronp.lib.main.Game;

public class Gui extends JFrame
{

	private static final long serialVersionUID = 1L;
	private static boolean fullscreen = false;
	private static JComponent panel;
	private static KeyHandler keyHandler;
	private static Image buffer;

	public Gui(String name)
	{
		super(name);
		setBackground(Color.black);
		addWindowListener(new AbstractWindowListener()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		panel = new JComponent()
		{
			private static final long serialVersionUID = 1L;

			int repaints = 0;

			long start;

			@Override
			public void paintComponent(Graphics g)
			{
				// Counts paints from the first one and, every 100, prints the average paints per
				// second: 300 paints over 6 seconds prints 50. The seconds check skips printing
				// until a full second has passed, which avoids dividing by zero.
				if (repaints == 0)
					start = System.currentTimeMillis();
				repaints++;
				if (repaints % 100 == 0)
				{
					long seconds = (System.currentTimeMillis() - start) / 1000;
					if (seconds > 0) System.out.println(repaints / seconds);
				}
				Graphics2D g2 = (Graphics2D) g;
				Gui.buffer = RepaintHandler.getImage();
				// The window paints once before the game hands RepaintHandler its first display.
				if (buffer == null) return;
				int w = getWidth();
				int h = getHeight();
				int scale[] = scaleImage(buffer, w, h);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// Clearing the whole panel first makes the bars beside or above the scaled image
				// black.
				g2.setColor(Color.black);
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.drawImage(buffer, scale[2], scale[3], scale[0], scale[1], null);
				// The key listener sits on the panel, so the panel takes focus on each paint.
				requestFocusInWindow();
			}
		};

		panel.setBackground(Color.black);

		add(panel, BorderLayout.CENTER);

		keyHandler = new KeyHandler();

		panel.addKeyListener(keyHandler);
		panel.addMouseListener(new MouseListener()
		{

			@Override
			public void mouseReleased(MouseEvent e)
			{
				Point p = scale(e);
				// A Level receives positions offset by its screen start, so the point is in level
				// coordinates rather than on-screen ones.
				if (RepaintHandler.getGameDisplay() instanceof Level)
				{
					Level l = (Level) RepaintHandler.getGameDisplay();
					RepaintHandler.getGameDisplay().mouseReleased(p.x + l.getScreenStartX(), p.y + l.getScreenStartY());
				}
				else RepaintHandler.getGameDisplay().mouseReleased(p.x, p.y);

			}

			@Override
			public void mousePressed(MouseEvent e)
			{
				Point p = scale(e);
				if (RepaintHandler.getGameDisplay() instanceof Level)
				{
					Level l = (Level) RepaintHandler.getGameDisplay();
					RepaintHandler.getGameDisplay().mousePressed(p.x + l.getScreenStartX(), p.y + l.getScreenStartY());
					System.out.println("X: " + (p.x + l.getScreenStartX()) + "Y: " + (p.y + l.getScreenStartY()));
				}
				else RepaintHandler.getGameDisplay().mousePressed(p.x, p.y);
			}

			@Override
			public void mouseExited(MouseEvent e)
			{

			}

			@Override
			public void mouseEntered(MouseEvent e)
			{

			}

			@Override
			public void mouseClicked(MouseEvent e)
			{

			}
		});

		panel.addMouseMotionListener(new MouseMotionListener()
		{

			@Override
			public void mouseMoved(MouseEvent e)
			{
				Point p = scale(e);
				if (RepaintHandler.getGameDisplay() instanceof Level)
				{
					Level l = (Level) RepaintHandler.getGameDisplay();
					RepaintHandler.getGameDisplay().mouseMoved(p.x + l.getScreenStartX(), p.y + l.getScreenStartY());
				}
				else RepaintHandler.getGameDisplay().mouseMoved(p.x, p.y);
			}

			@Override
			public void mouseDragged(MouseEvent e)
			{
				// A drag is passed on as plain movement, with no separate drag call.
				mouseMoved(e);
			}
		});

		setVisible(true);
		// Asks for panel focus once a second for as long as the program runs, so keys keep
		// reaching the KeyHandler; an interrupt just moves on to the next try.
		new Thread()
		{
			@Override
			public void run()
			{
				while (true)
				{
					panel.requestFocusInWindow();
					try
					{
						Thread.sleep(1000);
					}
					catch (InterruptedException e)
					{

					}
				}
			}
		}.start();
		// The insets are read after setVisible, once the frame has its borders, and added to the
		// game size so the content area matches it; the minimum size then stops the window
		// shrinking below that.
		Insets insets = getInsets();
		int vertical = insets.top + insets.bottom;
		int horizontal = insets.left + insets.right;
		setSize(Game.getWidth() + horizontal, Game.getHeight() + vertical);
		setMinimumSize(this.getSize());
	}

	protected static void repaintPanel()
	{
		panel.repaint();
	}

	/**
	 * Switches between full-screen on the default screen and windowed mode; the static flag
	 * records which mode was set last.
	 */
	public void toggleFullscreen()
	{
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gs = ge.getDefaultScreenDevice();
		if (!fullscreen)
		{
			gs.setFullScreenWindow(this);
		}
		else
		{
			gs.setFullScreenWindow(null);
		}
		validate();
		fullscreen = !fullscreen;
	}

	/**
	 * Fits an image into the area, keeping its aspect ratio, and returns drawn width, height, x
	 * offset and y offset. A taller area keeps full width and centres vertically: a 1200 x 1000
	 * area with a 1200 x 768 image gives {1200, 768, 0, 116}.
	 */
	public static int[] scaleImage(Image image, int newWidth, int newHeight)
	{
		double thumbRatio = (double) newWidth / (double) newHeight;
		int imageWidth = image.getWidth(null);
		int imageHeight = image.getHeight(null);
		int x = 0, y = 0;
		double aspectRatio = (double) imageWidth / (double) imageHeight;

		if (thumbRatio < aspectRatio)
		{
			y = newHeight;
			newHeight = (int) (newWidth / aspectRatio);
			y /= 2;
			y -= newHeight / 2;
		}
		else
		{
			x = newWidth;
			newWidth = (int) (newHeight * aspectRatio);
			x /= 2;
			x -= newWidth / 2;
		}
		return new int[]
		{
			newWidth,
			newHeight,
			x,
			y
		};
	}

	private Point scale(MouseEvent e)
	{
		return scale(e.getX(), e.getY());
	}

	/**
	 * Relies on the image stored by the last paint to know the drawn size.
	 */
	private Point scale(int x, int y)
	{
		int width = getContentPane().getWidth();
		int height = getContentPane().getHeight();
		// The inverse of the drawing in paintComponent: the offset is taken off, then the image's
		// drawn size is scaled to game size. With a 1600 x 768 pane and a 1200 x 768 game, the
		// image is drawn 200 px in, so x=400 becomes 200.
		int scale[] = scaleImage(buffer, width, height);
		int newX = Game.getWidth() * (x - scale[2]) / scale[0];
		int newY = Game.getHeight() * (y - scale[3]) / scale[1];
		return new Point(newX, newY);
	}

	/**
	 * Returns the handler made by the latest Gui, or null before one is built.
	 */
	public static KeyHandler getKeyHandler()
	{
		return keyHandler;
	}
}
