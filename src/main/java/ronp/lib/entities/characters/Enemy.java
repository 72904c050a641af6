package ronp.lib.entities.characters;

import ronp.lib.display.Level;
import ronp.lib.entities.Damagable;
import ronp.lib.entities.GravityEntity;

/**
 * A default enemy for the game
 */
public abstract class Enemy extends GravityEntity implements Damagable {

  /**
   * Instantiates a new {@code Enemy}
   * 
   * @param image
   *          The name of the {@link NPImageInterface} to load to this enemy
   * @param level
   *          The level he is acting in
   */
  public Enemy(String image, Level level) {
    // The image is set while level is still null, so the GravityEntity overlap check against
    // blocks is skipped here.
    setNPImage(image);
    setLevel(level);
  }

}
