/*
 * Draws a 2-pixel antialiased line between the current positions of two grips. When selected, the
 * line is painted with a cycling gradient of its color and that color's per-channel complement.
 */
package ronp.anim.data.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;

import ronp.anim.data.Grip;

/**
 * A line between two Grips, drawn at absolute coordinates.
 */
public class RNLine extends RNObject
{

	private static final long serialVersionUID = 1L;

	private Grip start;
	private Grip end;
	private Color color;
	
	public RNLine(Grip start, Grip end, Color color)
	{
		addGrips(start, end);
		this.start = start;
		this.end = end;
		this.color = color;
	}

	@Override
	public void drawImage(int frame, Graphics2D g2, boolean selected)
	{
		Point p1 = start.getPosition(frame);
		Point p2 = end.getPosition(frame);
		
		// A grip with nothing keyed at or below this frame yields null, and then nothing is drawn.
		if (p1 == null || p2 == null) return;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
		Stroke old = g2.getStroke();
		g2.setStroke(new BasicStroke(2f));
		if (!selected) {
			g2.setColor(color);
		} else {
			// The gradient spans one pixel diagonally and cycles, so the selected line alternates
			// between both colors.
			g2.setPaint(new GradientPaint(0f, 0f, color, 1f, 1f, findOppositeColor(color), true));
		}
		g2.drawLine(p1.x, p1.y, p2.x, p2.y);
		g2.setStroke(old);
	}
	
	public static Color findOppositeColor(Color orig)
	{
		// getRGB carries alpha in the top byte, and new Color(int) keeps only the low 24 bits,
		// each channel becoming 0xff minus itself: opaque red 0xffff0000 gives opaque cyan
		// 0x00ffff.
		int color = orig.getRGB();
		int hex = 0xffffff - color;
		return new Color(hex);
	}

	@Override
	public String toString()
	{
		return "Line";
	}

}
