/*
 * Wraps one grip as an entry in an animation's layer list; countFrames and AutoCrop reach keyed
 * positions only through these grips.
 */
package ronp.anim.data.filmstrip;

import java.io.Serializable;

import ronp.anim.data.Grip;

public class Layer implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private Grip grip;

	public Layer(Grip grip)
	{
		this.grip = grip;
	}
	
	public Grip getGrip()
	{
		return grip;
	}
	
	public void setGrip(Grip grip)
	{
		this.grip = grip;
	}

	@Override
	public String toString()
	{
		return "Layer [grip=" + grip + "]";
	}

}
