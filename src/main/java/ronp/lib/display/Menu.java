/*
 * Draws a full-screen menu: the background image with a semi-transparent strip on the right
 * holding the item labels, the selected one in another color. Subclasses supply the labels, the
 * background name and the action for a chosen item. The constructor calls getBackground and
 * getMenuItems before the subclass constructor body runs, and reads the items only once.
 */
package ronp.lib.display;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;
import ronp.lib.tools.graphics.ImageHandler;

public abstract class Menu extends GameDisplay
{
	//The size of the overlay around the borders
	public static final int DEFAULT_BORDER_SIZE = 20;
	//The font size of the menu items
	public static final int DEFAULT_FONT_SIZE = 20;
	
	/**
	 * Overlay opacity from 0 (invisible) to 1 (opaque).
	 */
	public static final float DEFAULT_ALPHA = 0.7f;
	
	public static final Color DEFAULT_FOREGROUND_COLOR = Color.white;
	public static final Color DEFAULT_SELECTED_COLOR = Color.red;
	public static final Color DEFAULT_OVERLAY_COLOR = Color.black;
	
	private Image background;
	private String[] menuItems;
	/**
	 * Index into menuItems that keyPressed keeps within range.
	 */
	private int selected;
	private Image img;
	
	private int borderSize;
	private int fontSize;
	private float alpha;
	private Color foregroundColor,selectedColor,overlayColor;
	
	public Menu()
	{
		borderSize = DEFAULT_BORDER_SIZE;
		fontSize = DEFAULT_FONT_SIZE;
		alpha = DEFAULT_ALPHA;
		foregroundColor = DEFAULT_FOREGROUND_COLOR;
		selectedColor = DEFAULT_SELECTED_COLOR;
		overlayColor = DEFAULT_OVERLAY_COLOR;
		
		background = ImageHandler.loadBackground(getBackground());
		menuItems = getMenuItems();
		selected = 0;
	}
	
	public Image getImage()
	{
		if (img == null)
			img = new BufferedImage(Game.getWidth(),Game.getHeight(),BufferedImage.TYPE_INT_RGB);

		Graphics2D g2 = (Graphics2D) img.getGraphics();
		
		g2.drawImage(background, 0, 0, null);
		
		g2.setFont(new Font("SansSerif", Font.BOLD, fontSize));
		int maxWidth = -1;
		
		//Get the width of the longest menu item to set the left border of the menu item list.
		for (String s : menuItems)
		{
			int i = g2.getFontMetrics().stringWidth(s);
			if (i > maxWidth)
				maxWidth = i;
		}
		
		// Right-aligns the column to the widest label, e.g. an 800-pixel screen and a 120-pixel
		// label give start 680.
		int start = Game.getWidth() - maxWidth;
		
		g2.setColor(overlayColor);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		// With border 20 the strip runs from 640 and is 160 wide, so it ends at the right edge;
		// text at start-borderSize leaves one border of padding on each side.
		g2.fillRect(start - borderSize*2,0, maxWidth + borderSize*2, Game.getHeight());
		
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1));
		
		g2.setColor(foregroundColor);
			
		int y = 0;
		int cnt = 0;
		
		for (String s : menuItems)
		{
			// Post-increment makes cnt equal the current label's index during the comparison.
			if (cnt++ == selected)
				g2.setColor(selectedColor);
			
			// Each baseline drops by twice the font size: with size 20, labels sit at y=40, 80,
			// 120.
			g2.drawString(s, start-borderSize, y += g2.getFont().getSize() * 2);
			
			g2.setColor(foregroundColor);
		}
		
		g2.dispose();
		
		return img;
	}

	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case KeyEvent.VK_UP:
			selected--;
			if (selected < 0)
				selected = 0;
			break;
		// Stops at the last index, e.g. four items stop at 3.
		case KeyEvent.VK_DOWN:
			selected++;
			if (selected >= menuItems.length - 1)
				selected = menuItems.length - 1;
			break;
		case KeyEvent.VK_ENTER:
			itemSelected(selected);
			break;
		}
		
		// Repaints after every key, including ones the switch ignores.
		RepaintHandler.fireUpdateRequired();
	}

	public void keyReleased(int keyCode)
	{
		
	}
	
	public abstract String[] getMenuItems();
	public abstract void itemSelected(int item);
	public abstract String getBackground();
	
	public void setBorderSize(int borderSize)
	{
		this.borderSize = borderSize;
	}
	
	public int getBorderSize()
	{
		return borderSize;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}
	
	public int getFontSize()
	{
		return fontSize;
	}

	public Color getForegroundColor()
	{
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor)
	{
		this.foregroundColor = foregroundColor;
	}

	public Color getSelectedColor()
	{
		return selectedColor;
	}

	public void setSelectedColor(Color selectedColor)
	{
		this.selectedColor = selectedColor;
	}

	public Color getOverlayColor()
	{
		return overlayColor;
	}

	public void setOverlayColor(Color overlayColor)
	{
		this.overlayColor = overlayColor;
	}

	public int getSelected()
	{
		return selected;
	}

	/**
	 * Stored without range checks; a value outside the items highlights no label.
	 */
	public void setSelected(int selected)
	{
		this.selected = selected;
	}

	public float getAlpha()
	{
		return alpha;
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

}
