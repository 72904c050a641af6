/*
 * Builds a level of three columns of blocks that vanish one block at a time as the player moves.
 * The constructor stacks the columns, starts removing the first column at once, and arms the trap
 * when that column is empty. mcMoved is called on each of santa's moves. It applies the trap
 * damage, starts removing the second and third columns as santa passes set x positions, and
 * switches to Mission4L2 when santa reaches the right edge. The three queues and the flags are
 * shared between the move callback and the removal threads.
 */
package ralmetro.levels.mission4;

import java.util.concurrent.ConcurrentLinkedQueue;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Italian1;
import ralmetro.levels.IIILevel;
import ralmetro.levels.LevelController;

public class Mission4L1 extends IIILevel implements MCMoveListener
{
  private Santa santa;
  /**
   * Each queue holds the blocks of one column, which a removal thread polls; a block leaves the
   * queue as it leaves the level's entities.
   */
  private ConcurrentLinkedQueue<Block> blocks1 = new ConcurrentLinkedQueue<>();
  private ConcurrentLinkedQueue<Block> blocks2 = new ConcurrentLinkedQueue<>();
  private ConcurrentLinkedQueue<Block> blocks3 = new ConcurrentLinkedQueue<>();
  /**
   * Set by the first removal thread once column one is empty; only then does mcMoved start
   * applying damage.
   */
  private boolean trap = false;
  private boolean trap2Started = false;
  private boolean trap3Started = false;
  
  public Mission4L1(Santa santa)
  {
    super(santa);
    SongManager.play("Missions.mp3");
    this.santa = santa;
    
    //Trap.
    int x = 185;
    int y = 0;
    Block b;
    // y runs 0, 55, ... 660, so each column holds 13 blocks and the loop ends with y at 715.
    while(y < 768-56)
    {
      addEntity(b = new Block(x,y));
      blocks1.add(b);
      y += 55;
    }
    x = 600;
    y = 0;
    while(y < 768-56)
    {
      addEntity(b = new Block(x,y));
      blocks2.add(b);
      y += 55;
    }
    // This block sits at (600, 715), under the second column, and is not added to blocks2, so no
    // removal thread ever takes it away.
    addEntity(new Block(x,y));
    x = 1000;
    y = 0;
    while(y < 768-56)
    {
      addEntity(b = new Block(x,y));
      blocks3.add(b);
      y += 55;
    }
    
    //Remove the first block column one by one, then arm the trap.
    new Thread()
    {
      @Override
      public void run()
      {
        // At one block every 150 ms, a 13-block column is emptied in about two seconds; an
        // interrupt only cuts one pause short.
        while(!blocks1.isEmpty())
        {
          getEntities().remove(blocks1.poll());
          try
          {
            Thread.sleep(150);
          }
          catch(InterruptedException e) {}
        }
        trap = true;
      }
    }.start();
    
    //Italians guard the trap.
    addEntity(new Italian1(386,0,this));
    addEntity(new Italian1(805,0,this));
    addEntity(new Italian1(1260,0,this));
    
    //Monitor santa position.
    santa.addMoveListener(this);
  }
  
  @Override
  public String getBackground()
  {
    return "mongolia";
  }
  
  @Override
  public void youDied()
  {
    RepaintHandler.setGameDisplay(new YouDied4((Santa)getMain()));
  }
  
  @Override
  public String getName()
  {
    return "Mission4L1";
  }
  
  /**
   * Synchronized so that checking and setting trap2Started and trap3Started cannot interleave
   * between two calls and start a column's removal twice.
   */
  @Override
  public synchronized void mcMoved()
  {
    //Lose health if caught high up outside the middle section once the trap is armed.
    if(trap && santa.getY() < 550)
    {
      // For example, with the trap armed, santa at x 900 and y 400 takes 100 damage on every move,
      // while santa at x 500 takes none at any height.
      if(santa.getX() < 366 || santa.getX() > 808)
        santa.applyDamage(100);
    }
    
    //Trap 2.
    if(santa.getX() > 366 && !trap2Started)
    {
      // trap2Started and trap3Started make each column removal start only once, on the first move
      // past x=366 or x=808.
      trap2Started = true;
      new Thread()
      {
        @Override
        public void run()
        {
          while(!blocks2.isEmpty())
          {
            getEntities().remove(blocks2.poll());
            try
            {
              Thread.sleep(150);
            }
            catch(InterruptedException e) {}
          }
        }
      }.start();
    }
    
    //Trap 3.
    if(santa.getX() > 808 && !trap3Started)
    {
      trap3Started = true;
      new Thread()
      {
        @Override
        public void run()
        {
          while(!blocks3.isEmpty())
          {
            getEntities().remove(blocks3.poll());
            try
            {
              Thread.sleep(150);
            }
            catch(InterruptedException e) {}
          }
        }
      }.start();
    }
    
    //Level complete.
    if(getMain().getX() + getMain().getWidth() >= getWidth()-10)
    {
      // This runs once santa's x plus width is at least getWidth() minus 10; the boss level is
      // shown before LevelController records the completed mission.
      RepaintHandler.setGameDisplay(new Mission4L2(santa));
      LevelController.missionCompleted(santa);
    }
  }
}
