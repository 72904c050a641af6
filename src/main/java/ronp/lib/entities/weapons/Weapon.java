package ronp.lib.entities.weapons;

import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

import ronp.lib.constants.DirectoryConstants;
import ronp.lib.display.Level;
import ronp.lib.entities.Entity;

/**
 * A default weapon for the game
 */
public abstract class Weapon {
  /**
   * The image for this weapon
   */
  private Image image = null;

  /**
   * Creates a new {@code Weapon}
   * 
   * @param img
   *          The path for the image to load
   */
  public Weapon(String img) {
    super();
    // The path is relative to the working directory under data/graphics, with ".png" appended to
    // the given name.
    image = new ImageIcon(DirectoryConstants.GRAPHICS_DIR + img + ".png").getImage();
  }

  /**
   * Returns the relative location of this weapons end point
   * 
   * @return The relative location of this weapons end
   */
  public abstract Point getLocation();

  /**
   * Returns the image for this weapon
   * 
   * @return The image
   */
  public Image getImage() {
    return image;
  }

  /**
   * Gives an external signal otherwise than by {@link Level} to stop the firing process (If there is one)
   */
  public void endFire() {}

  /**
   * Returns the {@link AffineTransform} to apply to a {@link Graphics} object to move it to the location of this weapon
   * relative to the given {@link Entity}
   * 
   * @param x
   *          Unused
   * @param y
   *          Unused
   * @param e
   *          The {@link Entity} that has this weapon
   * @return The change to apply this {@link Graphics} object
   */
  public AffineTransform getTransform(int x, int y, Entity e) {

    // getLocation is read on every call, so subclasses can move the end point over time.
    Point p = getLocation();
    AffineTransform trans = new AffineTransform();
    // The x and y parameters are ignored. The translation is the entity position plus the weapon
    // end-point offset, e.g. entity (100, 50) and location (8, -4) give (108, 46).
    trans.translate(e.getX() + p.x, e.getY() + p.y);
    return trans;
  }

  /**
   * Sets a new image to fire from
   * 
   * @param image
   *          The image to set
   */
  public void setImage(Image image) {
    this.image = image;
  }

  /**
   * Fires a bullet from the given location
   * 
   * @param level
   *          The {@link Level} to attach the bullet to
   * @param x
   *          The x-location to begin with
   * @param y
   *          The y-location to begin with
   */
  public abstract void fire(Level level, int x, int y);
}
