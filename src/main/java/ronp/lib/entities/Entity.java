package ronp.lib.entities;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import ronp.lib.display.Level;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.tools.CollisionDetector;
import ronp.lib.tools.UniqueStorable;
import ronp.lib.tools.graphics.ImageHandler;
import ronp.lib.tools.graphics.NPImageInterface;

/**
 * A class for entities that interact with the player (Opponents, ...)
 */
public abstract class Entity implements UniqueStorable {

  //*****************************************\\
  //                VARIABLES                \\
  //*****************************************\\

  /**
   * A counter for the unique identifiers of entities. Will be increased on every construction of a new entity
   */
  private static volatile long uniqueIdentifierCounter = 0;
  /**
   * The unique identifier given to this entity
   */
  private final long uniqueIdentifier = uniqueIdentifierCounter++;

  /**
   * The move-listeners registered to get an update on each movement
   */
  private List<MoveListener> moveListeners = new ArrayList<MoveListener>();

  /**
   * The current image of this {@link Entity} (Always a {@link NPImageInterface})
   */
  private NPImageInterface image;

  //*******************************************\\
  //                  PROPERTIES               \\
  //*******************************************\\

  /**
   * Current protected x-position
   */
  protected volatile double x;

  /**
   * Current protected y-position
   */
  protected volatile double y;

  //*****************************************\\
  //              IMPLEMENTATION             \\
  //*****************************************\\

  /**
   * Shortcut for increasing the x-value
   * 
   * @param by
   *          {@link #x}
   */
  public void incrementX(double by) {
    // Goes through setX so move listeners fire before the repaint request.
    setX(getX() + by);
    RepaintHandler.fireUpdateRequired();
  }

  /**
   * Shortcut for increasing the y-value
   * 
   * @param by
   *          {@link #y}
   */
  public void incrementY(double by) {
    setY(getY() + by);
    RepaintHandler.fireUpdateRequired();
  }

  /**
   * Returns the current width of this {@link Entity}
   * 
   * @return The width
   */
  public int getWidth() {
    // Size always comes from the current image, so setNPImage must have been called first or this
    // throws a NullPointerException.
    return image.getImage().getWidth(null);
  }

  /**
   * Returns the current height of this {@link Entity}
   * 
   * @return The height
   */
  public int getHeight() {
    return image.getImage().getHeight(null);
  }

  /**
   * Returns the current image for this {@link Entity} that should be displayed
   * 
   * @return The image
   */
  public BufferedImage getImage() {
    return image.getImage();
  }

  /**
   * Returns the image for this {@link Entity} that should be used in collision detection
   * 
   * @return The collision image
   */
  public BufferedImage getCollisionImage() {
    return image.getCollisionImage();
  }

  /**
   * Sets a new {@link NPImageInterface} for this {@link Entity} by names
   * 
   * @param s
   *          The name of the {@link NPImageInterface} to look for
   */
  public void setNPImage(String s) {
    // Resolves the name through ImageHandler; subclasses that override the NPImageInterface
    // variant also get their checks here.
    setNPImage(ImageHandler.loadImage(s));
  }

  /**
   * Sets an {@link NPImageInterface} for this {@link Entity}
   * 
   * @param image
   *          The image to set
   */
  public void setNPImage(NPImageInterface image) {
    this.image = image;
  }

  /**
   * Returns {@code true} if this {@link Entity} has collision with another {@link Entity}
   * 
   * @param e
   *          The other {@link Entity} to check for collision
   * @return If this {@link Entity} and the given parameter {@link Entity} are intersecting
   * @see #hasCollision(Entity, int, int)
   */
  public boolean hasCollision(Entity e) {
    // Zero offsets test the current position.
    return hasCollision(e, 0, 0);
  }

  /**
   * Returns {@code true} if this {@link Entity} has collision with another {@link Entity}
   * 
   * @param e
   *          The other {@link Entity} to check for collision
   * @param xOffset
   *          The x-offset to add to this {@link Entity}
   * @param yOffset
   *          The y-offset to add to this {@link Entity}
   * @return If this {@link Entity} and the given parameter {@link Entity} are intersecting
   * @see #hasCollision(Entity)
   */
  public boolean hasCollision(Entity e, int xOffset, int yOffset) {
    return CollisionDetector.hasCollision(this, xOffset, yOffset, e);
  }

  /**
   * Checks if the given entity is below or above this one
   * 
   * @param e
   *          The entity to check
   * @return {@code true} if this entity is above
   */
  public boolean isAbove(Entity e) {
    // Compares bottom edges, with y growing downwards: this y 10 and height 20 gives bottom 30,
    // the other y 0 and height 40 gives bottom 40, so true. Equal bottoms give false.
    if (getY() + getHeight() < e.getY() + e.getHeight())
      return true;
    return false;
  }

  /**
   * Getter for {@link #x}
   * 
   * @return {@link #x}
   */
  public final double getX() {
    return x;
  }

  /**
   * Sets the new x-value
   * 
   * @param x
   *          {@link #x}
   */
  public void setX(double x) {
    this.x = x;
    // Listeners run on the caller's thread, once per setter call, and get the new x with the
    // current y.
    for (MoveListener m : moveListeners)
      m.entityMoved(this, x, y);

  }

  /**
   * Getter for {@link #y}
   * 
   * @return {@link #y}
   */
  public final double getY() {
    return y;
  }

  /**
   * Sets the new y-value
   * 
   * @param y
   *          {@link #y}
   */
  public void setY(double y) {
    this.y = y;
    for (MoveListener m : moveListeners)
      m.entityMoved(this, x, y);
  }

  /**
   * Returns the x-center of this {@link Entity}
   * 
   * @return The x-center
   */
  public double getCenterX() {
    // getWidth() / 2 is integer division before the double addition: width 5 at x 10.0 gives 12.0,
    // not 12.5.
    return getX() + getWidth() / 2;
  }

  /**
   * Returns the y-center of this {@link Entity}
   * 
   * @return The y-center
   */
  public double getCenterY() {
    return getY() + getHeight() / 2;
  }

  /**
   * Checks if this {@link Entity} intersects the given {@link Level}
   * 
   * @param level
   *          The {@link Level} to check for the intersection
   * @return If this {@link Entity} should be considered for updating
   */
  public boolean isVisible(Level level) {
    // Return if this affects me
    return level.getVisibleRect().intersects(getHitBox());
  }

  /**
   * Returns this {@link Entity} as a {@link Rectangle} of it's current position and size
   * 
   * @return {@link Rectangle}
   */
  public Rectangle getHitBox() {
    // The int casts truncate toward zero, so x -0.7 becomes 0 and x 3.9 becomes 3.
    return new Rectangle((int) getX(), (int) getY(), getWidth(), getHeight());
  }

  /**
   * Adds a new {@link MoveListener} to this {@link Entity}
   * 
   * @param moveListener
   *          The new {@link MoveListener} to add
   */
  public void addMoveListener(MoveListener moveListener) {
    // Duplicates are kept, and the same listener added twice is notified twice. remove takes away
    // one occurrence.
    this.moveListeners.add(moveListener);
  }

  /**
   * Removes a {@link MoveListener} from this {@link Entity}
   * 
   * @param moveListener
   *          The {@link MoveListener} to remove
   */
  public void removeMoveListener(MoveListener moveListener) {
    this.moveListeners.remove(moveListener);
  }

  //********************************************\\
  //                  INTERFACES                \\
  //********************************************\\

  @Override
  public long getUniqueIdentifier() {
    return uniqueIdentifier;
  }
}
