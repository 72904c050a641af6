/*
 * Converts a stored element into the object BoundListModel hands to list views.
 */
package ronp.data;

public interface BoundListModelModifier<E>
{
	public Object modify(E item);
}
