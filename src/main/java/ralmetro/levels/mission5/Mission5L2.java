/*
 * Sets up the Stalin boss stage on a floor of block columns that disappear over time. The
 * constructor builds a queue of columns, each column a queue of blocks. A thread then removes one
 * block per second, column by column from the left, until all are gone or destroy clears running.
 * mcMoved deals 100 damage whenever the main entity's y is past 570.
 */
package ralmetro.levels.mission5;

import java.util.concurrent.ConcurrentLinkedQueue;

import ronp.lib.entities.objects.Block;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.input.MCMoveListener;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.entities.nazis.Stalin;
import ralmetro.levels.IIILevel;

public class Mission5L2 extends IIILevel implements MCMoveListener
{
  /**
   * The outer queue holds the columns in left-to-right order; the removal thread polls one column
   * and drains it before taking the next.
   */
  private ConcurrentLinkedQueue<ConcurrentLinkedQueue<Block>> blocks = new ConcurrentLinkedQueue<>();
  private volatile boolean running = true;
  
  public Mission5L2(Santa main)
  {
    super(main);
    SongManager.play("boss.mp3");
    
    //Spawn Stalin.
    addEntity(new Stalin(this));
    
    //Build the block columns.
    int x = 0;
    int y = 225;
    while(x < getLevelWidth())
    {
      ConcurrentLinkedQueue<Block> column;
      blocks.add(column = new ConcurrentLinkedQueue<>());
      
      Block b;
      // y takes 225, 250, ... 375, so each column has seven blocks; columns are 120 pixels apart,
      // and y is reset to 225 for each one.
      while(y < 400)
      {
        addEntity(b = new Block(x,y));
        b.setNPImage("box_o");
        column.add(b);
        y += 25;
      }
      x += 120;
      y = 225;
    }
    
    //Remove the blocks column by column on a new thread.
    new Thread()
    {
      @Override
      public void run()
      {
        while(!blocks.isEmpty() && running)
        {
          ConcurrentLinkedQueue<Block> column = blocks.poll();
          // Checking running in both loops lets destroy stop the removal within about one pause of
          // one second.
          while(!column.isEmpty() && running)
          {
            getEntities().remove(column.poll());
            try
            {
              Thread.sleep(1000);
            }
            catch(InterruptedException e) {}
          }
        }
      }
    }.start();
    
    //Listener so we know when to kill santa.
    main.addMoveListener(this);
  }

  @Override
  public void destroy()
  {
    super.destroy();
    running = false;
  }

  @Override
  public String getBackground()
  {
    return "russia2";
  }
  
  @Override
  public void youDied()
  {
    RepaintHandler.setGameDisplay(new YouDied5_2((Santa)getMain()));
  }
  
  @Override
  public String getName()
  {
    return "Mission5L2";
  }
  
  @Override
  public void mcMoved()
  {
    //Falling below the blocks is fatal.
    if(main.getY() > 570)
      main.applyDamage(100);
  }
}
