package ronp.lib.entities;

/**
 * A listener to apply actions to an {@link Entity} when it moves position
 */
public interface MoveListener {

  /**
   * Gets called when the given {@link Entity} has been moved to the given position. (Will only be executed on direct movement
   * using the set...-Methods (For now))
   * 
   * @param e          The {@link Entity} that got moved
   * @param x        The new x-value
   * @param y       The new y-value
   */
  public void entityMoved(Entity e, double x, double y);
}
