/*
 * Stores one point per keyed frame and answers position queries for any frame from the nearest
 * keyed frame at or below it, so a point holds still between keys. entrySet exposes the live map
 * to callers that scan every key.
 */
package ronp.anim.data;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Grip implements Serializable
{

	/**
	 * Uniquely identifies the file version.
	 */
	private static final long serialVersionUID = 2L;
	
	/**
	 * Static, so it is not serialized and counts from 0 again in each run.
	 */
	private static int currentGrip = 0;
	private int uniqueID;
	
	private HashMap<Integer, Point> positions;
	
	public Grip()
	{
		uniqueID = currentGrip++;
		positions = new HashMap<Integer, Point>();
	}
	
	public Point getPosition(int frame)
	{
		// Sorts the keys ascending and walks them. Keys {0, 5} give frame 3 the frame-0 point and
		// frame 9 the frame-5 point. With no key at or below frame, the lookup is of key -1, which
		// gives null on an empty map.
		int below = -1;
		List<Integer> ord = new ArrayList<Integer>(positions.keySet().size());
		for (Integer i : positions.keySet()) ord.add(i);
		Collections.sort(ord);
		for (int i : ord) {
			if (i > frame) return positions.get(below);
			if (i == frame) return positions.get(i);
			below = i;
		}
		// frame is above highest frame
		return positions.get(below);
	}

	public boolean isEmpty(int frame)
	{
		if (positions.get(frame) == null)
			return true;
		else
			return false;
	}
	
	public void setPosition(int frame, Point pos)
	{
		positions.put(frame, pos);
	}
	
	public void removePosition(int frame)
	{
		// Keeps frame 0 as the key that getPosition falls back to for frames with no other lower
		// key.
		if (frame == 0) throw new RuntimeException("Cannot remove position 0!");
		positions.remove(frame);
	}
	
	public Set<Map.Entry<Integer, Point>> entrySet()
	{
		return positions.entrySet();
	}

	@Override
	public String toString()
	{
		return "Grip [positions=" + positions + ", uniqueID=" + uniqueID + "]";
	}
	
}
