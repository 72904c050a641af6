/*
 * Death menu for the Stalin stage: either identical item restarts directly at Mission5L2 with the
 * same santa, not at Mission5L1, and reports the death to LevelController.
 */
package ralmetro.levels.mission5;

import ronp.lib.display.Menu;
import ronp.lib.gui.RepaintHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class YouDied5_2 extends Menu
{
  private Santa santa;
  
  public YouDied5_2(Santa santa)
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
    // The item index is ignored here too, so both menu entries give the same retry.
    RepaintHandler.setGameDisplay(new Mission5L2(santa));
    LevelController.levelDied(santa);
  }
  
  @Override
  public String getName()
  {
    return "YouDied5_2";
  }
}
