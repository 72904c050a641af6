package ronp.lib.entities.characters;

import ronp.lib.display.Level;
import ronp.lib.entities.Damagable;
import ronp.lib.entities.GravityEntity;
import ronp.lib.entities.weapons.Weapon;
import ronp.lib.input.MCMoveListener;
import ronp.lib.tools.ConcurrentHashMapWrapper;

/**
 * The character the player controls. It holds a {@link Weapon}, keeps its health and tells its
 * {@link MCMoveListener}s of every change of its position
 */
public abstract class MainCharacter extends GravityEntity implements Damagable {

  /**
   * The weapon this character holds
   */
  private Weapon weapon;

  /**
   * The current health, 0 once dead
   */
  private double health = getMaximumHealth();

  /**
   * The listeners of the current level
   */
  private volatile ConcurrentHashMapWrapper<MCMoveListener> moveListeners = new ConcurrentHashMapWrapper<MCMoveListener>();

  /**
   * Returns the speed the level moves this character sideways with
   * 
   * @return The move speed
   */
  public abstract double getMoveSpeed();

  /**
   * Returns the height of a jump
   * 
   * @return The jump height
   */
  public abstract int getJumpHeight();

  public Weapon getWeapon() {
    return weapon;
  }

  public void setWeapon(Weapon weapon) {
    this.weapon = weapon;
  }

  /**
   * Adds a listener that is called on every move until the next {@link #setLevel(Level)}
   * 
   * @param listener
   *          The listener to add
   */
  public void addMoveListener(MCMoveListener listener) {
    moveListeners.add(listener);
  }

  /**
   * Drops the listeners of the level before, so that its exit does not fire in the new one
   */
  @Override
  public synchronized Level setLevel(Level l) {
    moveListeners = new ConcurrentHashMapWrapper<MCMoveListener>();
    return super.setLevel(l);
  }

  /**
   * Tells the listeners only of a change: the movement thread sets x unchanged while y alone moves
   */
  @Override
  public void setX(double x) {
    boolean moved = x != this.x;
    super.setX(x);
    if (moved)
      for (MCMoveListener m : moveListeners)
        m.mcMoved();
  }

  @Override
  public void setY(double y) {
    boolean moved = y != this.y;
    super.setY(y);
    if (moved)
      for (MCMoveListener m : moveListeners)
        m.mcMoved();
  }

  /**
   * Subtracts the damage. The damage that first leaves no health tells the level, once; a dead
   * character takes no more damage until it is revived
   */
  @Override
  public boolean applyDamage(double damage) {
    synchronized (this) {
      if (health <= 0)
        return false;
      health -= damage;
      if (health > 0)
        return false;
      health = 0;
    }
    level.youDied();
    return true;
  }

  @Override
  public synchronized void applyRevive(double revive) {
    health = Math.min(health + revive, getMaximumHealth());
  }

  @Override
  public double getCurrentHealth() {
    return health;
  }
}
