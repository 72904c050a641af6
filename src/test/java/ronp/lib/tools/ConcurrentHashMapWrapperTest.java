/*
 * Checks that a ConcurrentHashMapWrapper, whose elements have an id from getUniqueIdentifier, can
 * have elements removed and added during iteration without an exception.
 */
package ronp.lib.tools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ConcurrentHashMapWrapperTest
{
	private static UniqueStorable element(final long id)
	{
		return new UniqueStorable()
		{
			public long getUniqueIdentifier()
			{
				return id;
			}
		};
	}

	@Test
	public void changesDuringALoopDoNotThrow()
	{
		ConcurrentHashMapWrapper<UniqueStorable> set = new ConcurrentHashMapWrapper<UniqueStorable>();
		UniqueStorable[] old = new UniqueStorable[10];
		UniqueStorable[] added = new UniqueStorable[10];
		for (int i = 0; i < 10; i++)
		{
			set.add(old[i] = element(i));
			added[i] = element(100 + i);
		}
		int seen = 0;
		// Each old element with id i below 10 is swapped for added[i], with id 100 + i; the loop
		// may or may not reach the new elements, so seen can fall anywhere from 10 to 20.
		for (UniqueStorable u : set)
		{
			seen++;
			if (u.getUniqueIdentifier() < 10)
			{
				set.remove(u);
				set.add(added[(int) u.getUniqueIdentifier()]);
			}
		}
		// Each of the 10 old elements once, and each added one at most once.
		assertTrue(seen >= 10 && seen <= 20);
		for (int i = 0; i < 10; i++)
		{
			assertFalse(set.contains(old[i]));
			assertTrue(set.contains(added[i]));
		}
		// remove(null) must return false, not throw.
		assertFalse(set.remove(null));
	}
}
