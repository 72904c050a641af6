/*
 * Death menu for mission four on the died background: whichever item is picked, it rebuilds
 * Mission4L1 with the same santa and reports the death to LevelController.
 */
package ralmetro.levels.mission4;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class YouDied4 extends Menu
{
  private Santa santa;
  
  public YouDied4(Santa santa)
  {
    this.santa = santa;
  }
  
  @Override
  public String getBackground()
  {
    return "died";
  }
  
  @Override
  public String[] getMenuItems()
  {
    // Both entries are identical, and itemSelected ignores the index, so either choice does the
    // same thing.
    return new String[] {"Try Again", "Try Again"};
  }
  
  @Override
  public void itemSelected(int item)
  {
    RepaintHandler.setGameDisplay(new Mission4L1(santa));
    LevelController.levelDied(santa);
  }
  
  @Override
  public String getName()
  {
    return "YouDied4";
  }
}
