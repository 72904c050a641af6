/*
 * Shifts every keyed position of the layers' grips so the smallest x and y become 0, then sets the
 * canvas to the largest shifted x and y. For points (5,8) and (25,18) the result is (0,0) and
 * (20,10), on a 20 by 10 canvas. Only frames 0 up to countFrames minus one are visited.
 */
package ronp.anim.kludges;

import java.awt.Point;

import ronp.anim.data.Grip;
import ronp.anim.data.filmstrip.Animation;
import ronp.anim.data.filmstrip.Layer;

public class AutoCrop
{
	public static void autoCrop(Animation anim)
	{
		int frames = anim.countFrames();
		// With no keyed positions these stay at MAX_VALUE, nothing moves and the size becomes 0 by
		// 0.
		int x = Integer.MAX_VALUE, y = Integer.MAX_VALUE;
		for (Layer l : anim.getLayers()) {
			Grip g = l.getGrip();
			for (int i = 0; i < frames; i++) {
				if (g.isEmpty(i)) continue;
				Point p = g.getPosition(i);
				x = Math.min(x, p.x);
				y = Math.min(y, p.y);
			}
		}
		for (Layer l : anim.getLayers()) {
			Grip g = l.getGrip();
			for (int i = 0; i < frames; i++) {
				if (g.isEmpty(i)) continue;
				Point p = g.getPosition(i);
				g.setPosition(i, new Point(p.x - x, p.y - y));
			}
		}
		int wid = 0, hei = 0;
		for (Layer l : anim.getLayers()) {
			Grip g = l.getGrip();
			for (int i = 0; i < frames; i++) {
				if (g.isEmpty(i)) continue;
				Point p = g.getPosition(i);
				wid = Math.max(wid, p.x);
				hei = Math.max(hei, p.y);
			}
		}
		anim.setWidth(wid);
		anim.setHeight(hei);
	}
}
