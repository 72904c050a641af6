/*
 * Holds the whole animation: the layers (one grip each), the list model of drawable objects, the
 * canvas size and the frame rate. Layer, object and size mutators call repaint, which notifies
 * every registered RepaintListener. countFrames derives the frame count from the keys of the
 * layers' grips.
 */
package ronp.anim.data.filmstrip;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ronp.anim.data.Grip;
import ronp.anim.data.objects.RNObject;
import ronp.anim.kludges.RepaintListener;
import ronp.data.BoundListModel;

public class Animation implements Serializable
{
	
	/**
	 * Uniquely identifies the file version.
	 */
	private static final long serialVersionUID = 2L;
	
	/**
	 * Not serialized, so it is null in a loaded animation until addListener recreates it.
	 */
	private transient List<RepaintListener> listeners;
	private List<Layer> layers;
	private BoundListModel<RNObject> objects;
	
	private int height;
	private int width;
	
	private int fps;

	public Animation(int width, int height, int fps)
	{
		this.fps = fps;
		listeners = new ArrayList<RepaintListener>();
		layers = new ArrayList<Layer>();
		objects = new BoundListModel<RNObject>();
		this.height = height;
		this.width = width;
	}
	
	/**
	 * Takes the undo copy's layer list by reference but refills the existing objects model in
	 * place, so the model returned by getObjects stays the same instance. No repaint is sent.
	 */
	public void applyUndo(Animation undo)
	{
		layers = undo.layers;
		objects.clear();
		objects.addAll(undo.objects);
		height = undo.height;
		width = undo.width;
		fps = undo.fps;
	}

	public List<Layer> getLayers()
	{
		return layers;
	}

	public void addLayer(Layer l)
	{
		layers.add(l);
		repaint();
	}
	
	public void removeLayer(Layer l)
	{
		layers.remove(l);
		repaint();
	}
	
	public void removeLayer(int index)
	{
		layers.remove(index);
		repaint();
	}

	public BoundListModel<RNObject> getObjects()
	{
		return objects;
	}
	
	public void addObject(RNObject obj)
	{
		objects.add(obj);
		repaint();
	}
	
	public void removeObject(RNObject obj)
	{
		objects.remove(obj);
		repaint();
	}

	@Override
	public String toString()
	{
		return "Animation [layers=" + layers + "]";
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
		repaint();
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public void setWidth(int width)
	{
		this.width = width;
		repaint();
	}
	
	public void repaint()
	{
		if (listeners == null) return;
		for (RepaintListener l : listeners) {
			l.repaint();
		}
	}
	
	public void addListener(RepaintListener listener)
	{
		if (listeners == null)
			listeners = new ArrayList<RepaintListener>();
		listeners.add(listener);
	}
	
	public void removeListener(RepaintListener listener)
	{
		// listeners is transient and null after deserialization
		if (listeners == null) return;
		listeners.remove(listener);
	}
	
	public int countFrames()
	{
		// Returns one past the highest keyed frame of any layer: grips keyed at {0, 3} and {0, 7}
		// give 8. A grip with no keys counts as -1 and adds nothing, and an animation with no
		// layers gives 0.
		int highest = 0;
		for (Layer l : layers) {
			int i = -1;
			Grip g = l.getGrip();
			Iterator<Map.Entry<Integer, Point>> k = g.entrySet().iterator();
			while (k.hasNext()) {
				int key = k.next().getKey();
				if (key > i) i = key;
			}
			if (i + 1 > highest) highest = i + 1;
		}
		return highest;
	}

	public int getFps()
	{
		return fps;
	}

	/**
	 * Unlike the size setters, this does not repaint.
	 */
	public void setFps(int fps)
	{
		this.fps = fps;
	}

}
