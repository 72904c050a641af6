package ronp.lib.entities;

/**
 * An interface for entities that create damage, can have damage applied, or both.
 */
public interface Damagable {
  /**
   * Applies the given damage
   * 
   * @param damage The amount of damage that should be applied
   * @return {@code true} if the damage killed this {@link Damagable}
   */
  public boolean applyDamage(double damage);

  /**
   * Applies health that should be restored
   * 
   * @param revive The amount of health that should be added (Makes sure that this cant exceed {@link #getMaximumHealth()
   *        }
   */
  public void applyRevive(double revive);

  /**
   * Returns the maximum amount of health this damagable may have (If given {@link #applyRevive(double)}
   * 
   * @return The maximum amount of health
   */
  public double getMaximumHealth();

  /**
   * Returns the amount of health this {@link Damagable} has
   * 
   * @return The amount of health
   */
  public double getCurrentHealth();
}
