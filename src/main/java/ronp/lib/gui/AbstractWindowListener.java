package ronp.lib.gui;

import java.awt.event.WindowAdapter;

/**
 * A window listener whose methods do nothing, so that a subclass overrides only what it needs.
 */
public abstract class AbstractWindowListener extends WindowAdapter
{

}
