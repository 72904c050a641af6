/*
 * Draws an image stretched over the box spanned by two grips' positions, mirrored on each axis
 * where the end grip lies right of or below the start grip. A red outline marks the box when the
 * object is selected.
 */
package ronp.anim.data.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

import ronp.anim.data.Grip;

public class RNSimpleImage extends RNObject
{
	private static final long serialVersionUID = 1L;

	private Grip start;
	private Grip end;
	private ImageIcon image;

	/**
	 * Transient cache of the icon's image, filled on the first draw after construction or loading.
	 */
	private transient Image img = null;

	public RNSimpleImage(Grip start, Grip end, ImageIcon image)
	{
		addGrips(start, end);
		this.start = start;
		this.end = end;
		this.image = image;
	}

	@Override
	public void drawImage(int frame, Graphics2D g2, boolean selected)
	{
		if (img == null)
			img = image.getImage();
		Point p1 = start.getPosition(frame);
		Point p2 = end.getPosition(frame);

		if (p1 == null || p2 == null)
			return;
		AffineTransform at = new AffineTransform();
		// Maps the image onto the box: for p1 (10,10), p2 (110,60) and a 50 by 25 image, the
		// origin moves to (10,10) and the scale is 2 by 2.
		at.translate(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y));
		at.scale((double) Math.abs(p1.x - p2.x) / (double) img.getWidth(null), (double) Math.abs(p1.y - p2.y) / (double) img.getHeight(null));
		if (p2.x > p1.x) {
			// The flip is done in image space, so the mirrored image stays inside the same box.
			at.translate(img.getWidth(null), 0);
			at.scale(-1, 1);
		}
		if (p2.y > p1.y) {
			at.translate(0, img.getHeight(null));
			at.scale(1, -1);
		}
		if (selected) {
			g2.setColor(Color.red);
			g2.drawRect(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.abs(p1.x - p2.x), Math.abs(p1.y - p2.y));
		}
		g2.drawImage(img, at, null);
	}

	@Override
	public String toString()
	{
		return "Simple Image";
	}

}
