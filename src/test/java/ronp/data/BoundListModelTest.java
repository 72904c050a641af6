/*
 * Checks that an Animation's object list sends list events that keep an event-only view in step,
 * both when applyUndo replaces the list and when clear empties it.
 */
package ronp.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

import ronp.anim.data.Grip;
import ronp.anim.data.filmstrip.Animation;
import ronp.anim.data.objects.RNLine;

public class BoundListModelTest
{
	/** the number of objects that a view of the list counts from its events alone */
	private int shown = 0;

	@Test
	public void viewsFollowUndoAndClear()
	{
		Animation anim = new Animation(40, 40, 10);
		anim.getObjects().addListDataListener(new ListDataListener()
		{
			@Override
			public void intervalAdded(ListDataEvent e)
			{
				// An event covers index0 to index1 inclusive, so an event for 0 to 1 adds 2.
				shown += e.getIndex1() - e.getIndex0() + 1;
			}

			@Override
			public void intervalRemoved(ListDataEvent e)
			{
				shown -= e.getIndex1() - e.getIndex0() + 1;
			}

			@Override
			public void contentsChanged(ListDataEvent e)
			{
			}
		});
		Grip a = new Grip();
		Grip b = new Grip();
		anim.addObject(new RNLine(a, b, Color.red));
		anim.addObject(new RNLine(a, b, Color.red));
		Animation undo = new Animation(40, 40, 10);
		undo.addObject(new RNLine(a, b, Color.blue));
		// shown is 2 at this point; the events from replacing the list with undo's single object
		// must bring it to 1.
		anim.applyUndo(undo);
		assertEquals(1, shown);
		anim.getObjects().clear();
		assertEquals(0, shown);
	}
}
