/*
 * Death menu for the first stage of mission five: either of its two identical items rebuilds
 * Mission5L1 with the same santa and reports the death to LevelController.
 */
package ralmetro.levels.mission5;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class YouDied5_1 extends Menu
{
  private Santa santa;
  
  public YouDied5_1(Santa santa)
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
    return new String[] {"Try Again", "Try Again"};
  }
  
  @Override
  public void itemSelected(int item)
  {
    // The item index is not used, so both menu entries lead to this same restart.
    RepaintHandler.setGameDisplay(new Mission5L1(santa));
    LevelController.levelDied(santa);
  }
  
  @Override
  public String getName()
  {
    return "YouDied5_1";
  }
}
