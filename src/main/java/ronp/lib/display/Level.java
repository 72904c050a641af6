package ronp.lib.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import ronp.lib.entities.Damagable;
import ronp.lib.entities.Entity;
import ronp.lib.entities.ThreadedEntity;
import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.entities.weapons.Weapon;
import ronp.lib.main.Game;
import ronp.lib.tools.ConcurrentHashMapWrapper;
import ronp.lib.tools.graphics.ImageHandler;

/**
 * A scrolling level whose size comes from its background image. The main character is registered
 * as an entity and moved sideways by a polling thread.
 */
public abstract class Level extends GameDisplay
{
	public static final int DEFAULT_HEALTHBAR_HEIGHT = 10;
	public static final int MOVE_TIME = 5;
	
	public static double HALF_TIME = 0.5;
	
	private Image background;
	private int levelWidth;
	private int levelHeight;
	
	private ConcurrentHashMapWrapper<Entity> entities;
	
	protected MainCharacter main;
	
	private Image img;
	
	private volatile boolean run;
	
	private volatile double move;
	
	//The x and y position of the mouse, used for aiming the weapon
	private int mouseX,mouseY;
	
	//Whether the mouse is currently held down.
	private boolean mouseDown;
	
	public Level(MainCharacter main)
	{
		entities = new ConcurrentHashMapWrapper<Entity>();
		
		this.main = main;
		entities.add(main);
		
		main.setLevel(this);
		
		// getBackground() is called from this constructor, before subclass field initializers have
		// run.
		background = ImageHandler.loadBackground(getBackground());
		
		levelWidth = background.getWidth(null);
		levelHeight = background.getHeight(null);
		
		run = true;
		move = 0;
		
		//Continuously run a thread that moves the main character's x position by the move variable.
		Thread t = new Thread()
		{
			public void run()
			{
				while (run)
				{
					main.requestIncrementX(move);
					try
					{
						Thread.sleep(MOVE_TIME);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		
		t.start();
	}
	
	public int getWidth()
	{
		return background.getWidth(null);
	}

	public synchronized Image getImage()
	{
		//Create a blank buffered image that is as wide and high as the screen.
		//On this will be drawn portions of the background and sprites.
		if (img == null)
			img = new BufferedImage(Game.getWidth(),Game.getHeight(),BufferedImage.TYPE_INT_RGB);

		// The same screen-sized image is redrawn each frame, and its graphics context is disposed
		// at the end.
		Graphics2D g2 = (Graphics2D) img.getGraphics();
		
		int visX = getScreenStartX();
		int visY = getScreenStartY();
		
		//Draw the background first.
		g2.drawImage(background, -visX, -visY,null);
		
		//Then, on top of this, loop through each entity, and draw over the screen.
		for (Entity e : entities)
		{
			g2.drawImage(e.getImage(),(int)(e.getX()-visX),(int)(e.getY()-visY),null);
			
			//Draw health bars for entities that can be damaged.
			if (e instanceof Damagable)
			{
				Damagable dam = (Damagable)e;
				// The green bar covers this fraction of the entity's width, drawn over the
				// full-width red bar.
				double health = dam.getCurrentHealth() / dam.getMaximumHealth();
				
				g2.setColor(Color.red);
				g2.fillRect((int)e.getX()-visX,(int)e.getY()-visY - DEFAULT_HEALTHBAR_HEIGHT,(int)e.getWidth(),DEFAULT_HEALTHBAR_HEIGHT);
				
				g2.setColor(Color.green);
				g2.fillRect((int)e.getX()-visX,(int)e.getY()-visY - DEFAULT_HEALTHBAR_HEIGHT,(int)(e.getWidth() * health),DEFAULT_HEALTHBAR_HEIGHT);
			}
			
			if (e instanceof MainCharacter)
			{
				Weapon w = ((MainCharacter)e).getWeapon();
				AffineTransform trans = w.getTransform(mouseX,mouseY,e);
				
				// The weapon transform is in level coordinates. Concatenating after the
				// screen-origin shift applies the weapon transform first, then moves the result to
				// screen coordinates.
				AffineTransform trans2 = new AffineTransform();
				trans2.translate(-visX, -visY);
				
				trans2.concatenate(trans);
				
				g2.drawImage(w.getImage(),trans2,null);
			}
			
		}
		
		g2.dispose();
		
		return img;
	}
	
	public Rectangle getVisibleRect()
	{
		return new Rectangle(getScreenStartX(),getScreenStartY(),Game.getWidth(),Game.getHeight());
	}
	
	public int getScreenStartX()
	{
		//Start from x
		int startFromX = (int) (main.getCenterX() - Game.getWidth()/2);
		
		//Don't go off the left side
		if (startFromX < 0)
			startFromX = 0;
		
		//Don't go off the right side
		int maxStartX = levelWidth - Game.getWidth();
		if (startFromX > maxStartX)
		{
			startFromX = maxStartX;
		}
		
		return startFromX;
	}

	public int getScreenStartY()
	{
		//Start from y
		int startFromY = (int) (main.getCenterY() - Game.getHeight()/2);
	
		//Bound checking for Y - don't go off the top
		if (startFromY < 0)
			startFromY = 0;
		
		//Don't go off the bottom
		int maxStartY = levelHeight - Game.getHeight();
		if (startFromY > maxStartY)
		{
			startFromY = maxStartY;
		}
		
		return startFromY;
	}

	public synchronized void destroy()
	{
		run = false;
		
		// The main character is skipped, so its own thread is not stopped here.
		for (Entity e : entities)
		{
			if (e instanceof ThreadedEntity)
				if (!(e instanceof MainCharacter))
					((ThreadedEntity)e).destroyEntity();
		}
		
		System.gc();
	}
	
	public synchronized void addEntity(Entity e)
	{
		entities.add(e);
	}
	
	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_A:
			// A held key sets a constant speed. The value is replaced, not added, so the last key
			// pressed wins.
			move = -main.getMoveSpeed();
			break;
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_D:
			move = main.getMoveSpeed();
			break;
		case KeyEvent.VK_UP:
		case KeyEvent.VK_W:
			main.requestJump(main.getJumpHeight());
			break;
		}
	}

	public void keyReleased(int keyCode)
	{
		//As the movement keys are released, stop the main character's horizontal movement.
		if (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT || keyCode == KeyEvent.VK_A || keyCode == KeyEvent.VK_D)
		{
			move = 0;
		}
	}

	public synchronized ConcurrentHashMapWrapper<Entity> getEntities()
	{
		return entities;
	}
	
	public abstract String getBackground();
	
	public int getLevelWidth()
	{
		return levelWidth;
	}
	
	public int getLevelHeight()
	{
		return levelHeight;
	}

	public abstract void youDied();
	
	public MainCharacter getMain()
	{
		return main;
	}

	public void setMain(MainCharacter main)
	{
		this.main = main;
	}
	
	//Automatically keep track of the mouse for fire direction.
	public void mouseMoved(int x, int y)
	{
		super.mouseMoved(x, y);
		this.mouseX = x;
		this.mouseY = y;
	}
	
	//Automatically fire the weapon when the mouse is pressed.
	public void mousePressed(int x, int y)
	{
		super.mousePressed(x, y);
		this.mouseX = x;
		this.mouseY = y;
		
		mouseDown = true;
		
		// A press fires at once, and a release ends firing.
		main.getWeapon().fire(this, x, y);
	}
	
	//Stop firing when the mouse isn't pressed.
	public void mouseReleased(int x, int y)
	{
		super.mouseReleased(x, y);
		this.mouseX = x;
		this.mouseY = y;
		
		mouseDown = false;
		
		main.getWeapon().endFire();
	}

}
