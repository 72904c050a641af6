/*
 * Sets up the mission's boss stage: it plays the boss music and adds Khan and two blocks at y 713.
 * A death goes to YouDied4, whose retry restarts the mission from Mission4L1 rather than from this
 * stage.
 */
package ralmetro.levels.mission4;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Khan;
import ralmetro.levels.IIILevel;

public class Mission4L2 extends IIILevel
{
  public Mission4L2(Santa main)
  {
    super(main);
    SongManager.play("boss.mp3");
    
    addEntity(new Khan(this));
    addEntity(new Block(385,713));
    addEntity(new Block(714,713));
  }
  
  @Override
  public String getName()
  {
    return "Mission4L2";
  }
  
  @Override
  public void youDied()
  {
    RepaintHandler.setGameDisplay(new YouDied4((Santa)getMain()));
  }
  
  @Override
  public String getBackground()
  {
    return "mongolia2";
  }
}
