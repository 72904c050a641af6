/*
 * Callback that Animation invokes after changes that need a redraw.
 */
package ronp.anim.kludges;

public interface RepaintListener
{
	public void repaint();
}
