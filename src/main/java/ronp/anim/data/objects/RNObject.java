/*
 * Base for drawable animation objects: each subclass draws itself for a given frame and registers
 * the grips that position it, and getGrips returns that live list.
 */
package ronp.anim.data.objects;

import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ronp.anim.data.Grip;

public abstract class RNObject implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private List<Grip> grips;
	
	public RNObject()
	{
		grips = new ArrayList<Grip>();
	}
	
	public abstract void drawImage(int frame, Graphics2D g2, boolean selected);

	public List<Grip> getGrips()
	{
		return grips;
	}

	public void addGrips(Grip... g)
	{
		for (Grip k : g)
			grips.add(k);
	}

}
