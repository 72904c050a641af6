/*
 * Holds the elements in the inherited ArrayList and exposes them to Swing list views through a
 * private AbstractListModel subclass that keeps the listeners. Each overridden mutator changes the
 * list first and then fires the matching event, so listeners always see the new contents.
 * Displayed values pass through an optional modifier.
 */
package ronp.data;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

/**
 * An ArrayList that also serves as a Swing ListModel. Calls to add, addAll, clear, remove and set
 * through this class notify the listeners held by the inner model.
 */
public class BoundListModel<E> extends ArrayList<E> implements ListModel
{
	private static final long serialVersionUID = 1L;

	private MyModel model;
	/**
	 * May be null, in which case elements are displayed unchanged.
	 */
	private BoundListModelModifier<E> modifier;
	
	public BoundListModel()
	{
		super();
		model = new MyModel();
		modifier = null;
	}
	
	public BoundListModel(BoundListModelModifier<E> mod)
	{
		super();
		model = new MyModel();
		modifier = mod;
	}
	
	@Override
	public void addListDataListener(ListDataListener l)
	{
		model.addListDataListener(l);
	}

	@Override
	public Object getElementAt(int index)
	{
		// Goes through the inner model so the modifier is applied to the element.
		return model.getElementAt(index);
	}

	@Override
	public int getSize()
	{
		return super.size();
	}

	@Override
	public void removeListDataListener(ListDataListener l)
	{
		model.removeListDataListener(l);
	}
	
	@Override
	public boolean add(E element)
	{
		boolean result = super.add(element);
		
		// After an append the new element is at size-1, e.g. growing from 3 to 4 elements fires
		// the interval 3..3.
		if (result)
			model.fireIntervalAdded(this,getSize()-1,getSize()-1);
		
		return result;
	}
	
	@Override
	public void add(int index, E element)
	{
		super.add(index, element);
		model.fireIntervalAdded(this,index,index);
	}
	
	@Override
	public boolean addAll(Collection<? extends E> c)
	{
		// Read before adding, e.g. size 2 plus three items fires 2..4; an empty collection fires
		// nothing.
		int index = getSize();
		boolean result = super.addAll(c);
		if (result)
			model.fireIntervalAdded(this, index, getSize() - 1);
		return result;
	}
	
	@Override
	public void clear()
	{
		// Read before clearing, since the size is 0 afterwards; an empty list fires no event.
		int size = getSize();
		super.clear();
		if (size > 0)
			model.fireIntervalRemoved(this, 0, size - 1);
	}
	
	@Override
	public boolean remove(Object o)
	{
		// Gives -1 when absent, and remove(-1) throws, which the catch turns into false; a hit
		// goes through remove(int) so its event fires.
		int index = super.indexOf(o);
		
		try
		{
			remove(index);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	@Override
	public E remove(int index)
	{
		E result = super.remove(index);
		model.fireIntervalRemoved(this, index, index);
		return result;
	}
	
	@Override
	public E set(int index, E element)
	{
		E result = super.set(index, element);
		model.fireContentsChanged(this,index,index);
		return result;
	}

	/**
	 * Widens the protected fire methods to public so the enclosing list can call them.
	 */
	private class MyModel extends AbstractListModel
	{
		private static final long serialVersionUID = 1L;

		@Override
		public Object getElementAt(int index)
		{
			if (modifier != null)
				return modifier.modify(get(index));
			else
				return get(index);
		}

		@Override
		public int getSize()
		{
			return BoundListModel.this.getSize();
		}
		
		public void fireContentsChanged(Object source, int index0, int index1)
		{
			super.fireContentsChanged(source, index0, index1);
		}
		
		public void fireIntervalAdded(Object source, int index0, int index1)
		{
			super.fireIntervalAdded(source, index0, index1);
		}
		
		public void fireIntervalRemoved(Object source, int index0, int index1)
		{
			super.fireIntervalRemoved(source, index0, index1);
		}
		
	}
	
}
