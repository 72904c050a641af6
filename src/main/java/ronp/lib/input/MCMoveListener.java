package ronp.lib.input;

import ronp.lib.tools.UniqueStorable;

/**
 * This interface is implemented by all classes which would like to inherit a
 * call to the <code>mcMoved()</code> function.
 */
public interface MCMoveListener extends UniqueStorable
{
	/**
	 * This function is called on movement.
	 */
	public void mcMoved();
}
