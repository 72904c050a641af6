package ronp.lib.entities.objects;

import ronp.lib.entities.Entity;

/**
 * A normal {@link Block} that cant be moved and acts as a wall/box
 */
public class Block extends Entity implements AbstractBlock {
  public Block(int x, int y) {
    // Block is a plain Entity, so its image is set without any overlap check. Its size comes from
    // the "box" image.
    this.x = x;
    this.y = y;
    setNPImage("box");
  }
}
