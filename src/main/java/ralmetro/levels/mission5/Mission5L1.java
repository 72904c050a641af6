/*
 * Builds the first stage of mission five: a pickup, fixed enemies, two diagonal block stairs, a
 * platform to the end of the level, and a background thread that spawns Russian soldiers near the
 * right edge every five seconds. The thread keeps running until destroy clears running. mcMoved,
 * called on santa's moves, moves on to Mission5L2 once santa reaches the right edge.
 */
package ralmetro.levels.mission5;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Italian1;
import ralmetro.entities.nazis.Russian1;
import ralmetro.entities.nazis.Russian3;
import ralmetro.entities.nazis.Russian4;
import ralmetro.entities.weapons.pickup.ShnibliPU;
import ralmetro.levels.IIILevel;
import ralmetro.levels.LevelController;

public class Mission5L1 extends IIILevel implements MCMoveListener
{
  private Santa santa;
  private int counter = 0;
  private volatile boolean running = true;
  
  public Mission5L1(Santa santa)
  {
    super(santa);
    SongManager.play("Missions.mp3");
    this.santa = santa;
    
    addEntity(new ShnibliPU(110,720, this));
    addEntity(new Italian1(500,0,this));
    
    addEntity(new Block(555,228));
    addEntity(new Russian1(1075,0,this));
    
    addEntity(new Block(1120,208));
    addEntity(new Italian1(500,300,this));
    
    //Diagonal block stairs.
    int x = 555;
    int y = 500;
    // Each stair steps down and to the left; from (555, 500) it places (500, 555), (445, 610),
    // (390, 665) and (335, 720), five blocks in all, and stops when y reaches 775.
    while(y < 768)
    {
      addEntity(new Block(x,y));
      x -= 55;
      y += 55;
    }
    
    x = 1120;
    y = 500;
    while(y < 768)
    {
      addEntity(new Block(x,y));
      x -= 55;
      y += 55;
    }
    
    //Platform up to the end of the level.
    x = 1175;
    y = 500;
    // Places a block every 55 pixels at height 500, starting at x 1175, until x reaches the level
    // width.
    while(x < getLevelWidth())
    {
      addEntity(new Block(x,y));
      x += 55;
    }
    
    //Spawn soldiers...
    new Thread()
    {
      @Override
      public void run()
      {
        while(running)
        {
          // counter++ compares the old value, so values 0 to 3 spawn a Russian3 and value 4 spawns
          // a Russian4 and resets the counter; this gives four Russian3 then one Russian4 in each
          // 25-second cycle.
          if(counter++ == 4)
          {
            addEntity(new Russian4(getLevelWidth()-200,0,Mission5L1.this));
            counter = 0;
          }
          else
            addEntity(new Russian3(getLevelWidth()-200,0,Mission5L1.this));
          
          try
          {
            Thread.sleep(5000);
          }
          catch(InterruptedException e) {}
        }
      }
    }.start();
    
    santa.addMoveListener(this);
  }
  
  @Override
  public void destroy()
  {
    super.destroy();
    // The spawner reads running only at the top of its loop, so after destroy it may sleep up to
    // five more seconds before it exits.
    running = false;
  }
  
  @Override
  public String getBackground()
  {
    return "russia";
  }
  
  @Override
  public void youDied()
  {
    RepaintHandler.setGameDisplay(new YouDied5_1((Santa)getMain()));
  }
  
  @Override
  public String getName()
  {
    return "Mission5L1";
  }
  
  @Override
  public void mcMoved()
  {
    //Level complete.
    if(getMain().getX() + getMain().getWidth() >= getWidth()-10)
    {
      LevelController.missionCompleted(santa);
      RepaintHandler.setGameDisplay(new Mission5L2(santa));
    }
  }
}
