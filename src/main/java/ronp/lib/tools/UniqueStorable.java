/*
 * Lets implementers report a long identifier, as MCMoveListener requires.
 */
package ronp.lib.tools;

public interface UniqueStorable
{
	public long getUniqueIdentifier();
}
