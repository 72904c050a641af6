package ronp.lib.entities;

/**
 * An entity that is run in it's own thread. Includes only regular executions with a specified pause inbetween
 */
public abstract class ThreadedEntity extends Entity implements Runnable {

  /**
   * The boolean responsible for running the game-loop induced by {@link Runnable}. Will end this when {@link #destroyEntity()} is
   * being called.
   */
  private volatile boolean running = true;

  /**
   * Creates a new {@link Thread} for this entity
   */
  public void start() {
    // Each call starts another thread; calling it twice runs process concurrently on two threads.
    new Thread(this).start();
  }

  // *********************************************\\
  // GAME-LOOP \\
  // *********************************************\\

  @Override
  public void run() {
    // The time each tick should take
    int pausetime = getRuntimePause();
    // While this entity is running
    while (running) {
      // When this tic started
      long t = System.currentTimeMillis();
      // Execute a process-tick
      process();
      // How long is the current-sleep-time
      long sleep = pausetime - (System.currentTimeMillis() - t);
      // Sleep a bit to prevent the cpu from overflow
      try {
        // Sleeps only what is left of the pause. If process takes longer, the next tick starts at
        // once. The pause is read once, before the loop, and interrupts are ignored.
        Thread.sleep(sleep < 0 ? 0 : sleep);
      }
      catch (InterruptedException e) {}
    }
  }

  /**
   * The processing section of this entity. Will be executed every {@link #getRuntimePause()}
   */
  public abstract void process();

  /**
   * Stops the {@link Thread} for this entity. Will guarantee that it wont run the process-method ever again
   */
  public void destroyEntity() {
    // The flag is checked before each tick, so a tick already in progress still finishes.
    running = false;
  }

  /**
   * Returns the time in milliseconds before the next process-object is being called
   * 
   * @return The milliseconds to wait
   */
  public abstract int getRuntimePause();

}
