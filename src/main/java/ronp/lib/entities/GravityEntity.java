package ronp.lib.entities;

import ronp.lib.display.Level;
import ronp.lib.entities.objects.AbstractBlock;
import ronp.lib.tools.CollisionDetector;
import ronp.lib.tools.ConcurrentHashMapWrapper;
import ronp.lib.tools.graphics.ImageHandler;
import ronp.lib.tools.graphics.NPImageInterface;

/**
 * A default class for an entity that may be affected by gravity
 */
public abstract class GravityEntity extends ThreadedEntity {
  /**
   * The game {@link Level} this {@link GravityEntity} acts with
   */
  protected volatile Level level = null;

  /**
   * The gravity- and movement-thread will only be executed while this is {@code true}
   */
  private volatile boolean running = true;

  /**
   * Gives the amount of jumps left from this entities first jump. -1 is default, higher means not reached top, equals to zero
   * means it reached the peak of the jump, below means falling.
   */
  private volatile double jumpLeft;

  /**
   * If this entity is currently on a block on the ground
   */
  private volatile boolean isGrounded = false;

  /**
   * The pending x-move action
   */
  private volatile double increaseX;

  /**
   * The pending y-move action Affected by the gravity-speed
   */
  private volatile double increaseY;

  /**
   * Sets the jumpLeft variable to an initial value
   */
  public GravityEntity() {
    // A negative value means no jump is pending, and the gravity thread treats anything not above
    // zero as falling.
    jumpLeft = -1;
  }

  /**
   * Starts the gravity and movement threads
   */
  @Override
  public void start() {
    // Each entity then runs three threads: process, movement and gravity.
    super.start();
    new MovementThread().start();
    new GravityThread().start();
  }

  /**
   * Makes sure to stop the gravity thread on destruction
   */
  @Override
  public void destroyEntity() {
    super.destroyEntity();
    // Both inner loops check this flag, so they end after their current tick. super stops the
    // process loop.
    running = false;
  }

  /**
   * Gives a request to increase this entities x-level
   * 
   * @param by
   *          The amount the entity should move for
   */
  public synchronized void requestIncrementX(double by) {
    // Requests add up until the movement thread consumes them. The gravity and movement threads
    // change the pending moves through these methods too, so under the lock no change is lost.
    increaseX += by;
  }

  /**
   * Gives a request to increase this entities y-level
   * 
   * @param by
   *          The amount the entity should move for
   */
  public synchronized void requestIncrementY(double by) {
    increaseY += by;

  }

  /**
   * Gives a request to jump for the given amount. (Will only be executed if the entity is grounded)
   * 
   * @param by
   *          The amount the entity should jump
   */
  public void requestJump(int by) {
    // Only a grounded entity can start a jump. A request made in the air is dropped.
    if (!isGrounded())
      return;

    jumpLeft = by;
  }

  /**
   * Sets the {@link Level} for this {@link GravityEntity} to interact with
   * 
   * @param l
   *          {@link #level}
   * @return {@link #level}
   */
  public synchronized Level setLevel(Level l) {
    level = l;
    return l;
  }

  /**
   * Checks if this {@link Entity} is on a block
   * 
   * @return {@link #isGrounded}
   */
  public boolean isGrounded() {
    return isGrounded;
  }

  /**
   * Sets the current {@link NPImageInterface} but tests it first to prevent from loading it in an actual wall
   */
  @Override
  public void setNPImage(String s) {
    setNPImage(ImageHandler.loadImage(s));
  }

  @Override
  public void setNPImage(NPImageInterface image) {
    // The level is read once, so a concurrent setLevel cannot change which level is locked and
    // iterated.
    Level l = level;
    if (l != null) {
      // If the new image would overlap any block at the truncated current position, it is silently
      // rejected and the old image stays.
      synchronized (l) {
        for (Entity e : l.getEntities())
          if (e != this && e instanceof AbstractBlock && CollisionDetector.hasCollision(image, (int) x, (int) y, e))
            return;
      }
    }

    super.setNPImage(image);
  }

  /**
   * Returns the x (factor) that the gravity should be applied to this {@link Entity}. Values above zero and below one have an
   * impact, negative vaues will remove gravity for that {@link Entity}
   * 
   * @return The acceleration in y direction, 1 is a normal rate
   */
  public abstract double getGravitySpeed();

  /**
   * A {@link Thread} responsible for making sure gravity is applied to this {@link Entity}
   */
  private class GravityThread extends Thread {
    @Override
    public void run() {
      // Check if theres no gravity for this entity
      if (getGravitySpeed() <= 0)
        return;
      // Example: gravity 0.5 adds 5 to the pending y each 10 ms tick. A jump of 20 instead pushes
      // pending y up by 5 for 4 ticks, then falling resumes.
      while (running) {

        long ms = System.currentTimeMillis();

        // Is this entity jumping?
        if (jumpLeft > 0) {
          // Reduce jump
          double step = getGravitySpeed() * 10;
          requestIncrementY(-step);
          jumpLeft -= step;
        }
        // Or falling?
        else
          // Accelerate speed
          requestIncrementY(getGravitySpeed() * 10);

        // How long dect. should this tick take
        long t = 10 - (System.currentTimeMillis() - ms);
        // Wait
        try {
          // Sleeps the rest of the 10 ms tick. An overrun is clamped to no wait.
          Thread.sleep(t < 0 ? 0 : t);
        }
        catch (InterruptedException e) {
          // This should never go off
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * A {@link Thread} responsible for making sure this {@link Entity}s movements are applied on their way
   */
  private class MovementThread extends Thread {
    @Override
    public void run() {
      while (running) {
        long time = System.currentTimeMillis();

        //* Increase the position in the level-shit to the last requested position +
        //* stop the movement if the entity has hit an obstacle
        //* (y-obstacle will mark this entity as grounded if applicable)
        if (level != null && (increaseX != 0 || increaseY != 0)) {
          // The results after the management
          double resultX = x + increaseX, resultY = y + increaseY;
          // Min-Max-Values
          int edge = level.getLevelWidth() - getWidth();
          // Pending actions, copied so they can be worked on as if they cant get changed
          double iX = increaseX, iY = increaseY;
          //The entities
          ConcurrentHashMapWrapper<Entity> entities = level.getEntities();
          // Is the result invalid?
          boolean collisionX = false, collisionY = false;
          // Apply the X-direction
          if (resultX > edge || resultX < 0) {
            collisionX = true;
            // Reaching a horizontal level edge discards all pending x movement, not just the
            // overshoot.
            iX = increaseX = 0;
          }
          // Apply the Y-direction
          if (resultY < 0) {}
          else if (resultY >= level.getLevelHeight() - getHeight()) {
            // Touching the level bottom blocks y movement and marks the entity grounded.
            collisionY = true;
            isGrounded = true;
          }
          // Iterate through all the entities and check for collisions
          for (Entity e : entities) {
            // Ignore myself
            if (e == GravityEntity.this || !(e instanceof AbstractBlock))
              continue;
            // Has this affected collisionX
            if (!collisionX)
              collisionX = CollisionDetector.hasRectangleCollision(GravityEntity.this, iX, 0, e);
            // And has this affected collisionY
            if (!collisionY && (collisionY = CollisionDetector.hasRectangleCollision(GravityEntity.this, 0, iY, e))) {
              // Am I above that entity?
              if (isAbove(e))
                isGrounded = true;
              else
                jumpLeft = 0;
            }
            // Is there a collision?
            if (collisionX && collisionY)
              // Then stop for the moment
              break;
          }

          // Do the actual result-application
          if (!collisionX)
            incrementX(iX);
          // Any y step that is not blocked clears grounded, even one taken downwards.
          if (!collisionY) {
            incrementY(iY);
            isGrounded = false;
          }

          // Remove the value from the pending changes
          requestIncrementX(-iX);
          // The copied amounts are subtracted rather than zeroed, so requests added by other
          // threads during this tick stay pending. A blocked y step is still removed, so it is
          // discarded, not retried.
          requestIncrementY(-iY);
        }

        // Sleep for a specified time between each step
        try {
          long t = 10 - (System.currentTimeMillis() - time);
          Thread.sleep(t < 0 ? 0 : t);
        }
        catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
