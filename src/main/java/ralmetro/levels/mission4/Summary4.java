/*
 * Shows the mission's intro text in white 24-point sans-serif over the ukraine3 background, with a
 * spacebar prompt appended after a blank line. Pressing space starts Mission4L1.
 */
package ralmetro.levels.mission4;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import ronp.lib.display.special.SpecialInfo;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.sound.SongManager;
import ronp.lib.tools.graphics.ImageHandler;

import ralmetro.entities.Santa;
import ralmetro.levels.LevelController;

public class Summary4 extends SpecialInfo
{
  public static final Font FONT = new Font(Font.SANS_SERIF,Font.PLAIN,24); 
  public static final String description = "Napoleon is dead.\nGenghis Khan is just ahead.";
  private Santa santa;
  
  public Summary4(Santa santa)
  {
    super(description+"\n\nPress SPACEBAR to continue",ImageHandler.loadBackground("ukraine3"), FONT, Color.WHITE);
    SongManager.play("Missions.mp3");
    this.santa = santa;
  }
  
  @Override
  public String getName()
  {
    return "Summary4";
  }
  
  @Override
  public void keyReleased(int key)
  {}
  
  @Override
  public void keyPressed(int key)
  {
    if(key == KeyEvent.VK_SPACE)
      {
        // Any other key is ignored; the same santa is handed to the new level, and then
        // LevelController records the completed mission.
        RepaintHandler.setGameDisplay(new Mission4L1(santa));
        LevelController.missionCompleted(santa);
      }
  }
}
