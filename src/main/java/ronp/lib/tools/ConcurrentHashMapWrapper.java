package ronp.lib.tools;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of {@link UniqueStorable}s keyed by their unique identifiers. Other threads may add and
 * remove while a loop runs over it: the loop sees each element at most once and never throws.
 */
public class ConcurrentHashMapWrapper<E extends UniqueStorable> implements Iterable<E>
{
	private ConcurrentHashMap<Long, E> map = new ConcurrentHashMap<Long, E>();
	
	public void add(E e)
	{
		map.put(e.getUniqueIdentifier(), e);
	}
	
	public boolean remove(E e)
	{
		// A queue polled empty by another thread hands in null.
		if (e == null)
			return false;
		return map.remove(e.getUniqueIdentifier()) != null;
	}
	
	public boolean contains(E e)
	{
		return map.containsKey(e.getUniqueIdentifier());
	}

	@Override
	public Iterator<E> iterator()
	{
		return map.values().iterator();
	}
}
