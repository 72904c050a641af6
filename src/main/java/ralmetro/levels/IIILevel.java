package ralmetro.levels;

import java.awt.event.KeyEvent;

import ronp.lib.display.Level;

import ralmetro.entities.Santa;

/**
 * The base of every mission level: a Level whose main character is the Santa. Down or S ducks
 * him while it is held.
 */
public abstract class IIILevel extends Level {
	
	/** counter for the unique identifiers of levels */
	private static volatile long uniqueIdentifierCounter = 0;
	
	/** the identifier that the levels listening to Santa's moves are stored by */
	private final long uniqueIdentifier = uniqueIdentifierCounter++;
	
	
	
	/**
	 * Constructs an IIILevel from a Santa.
	 * @param santa	The Santa maincharacter to use.
	 */
	public IIILevel(Santa santa) {
		super(santa);
	}
	
	
	
	@Override
	public void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		
		switch(keyCode) {
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_S:
				((Santa) getMain()).duck(true);
				break;
		}
	}
	
	@Override
	public void keyReleased(int keyCode) {
		super.keyReleased(keyCode);
		
		switch(keyCode) {
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_S:
				((Santa) getMain()).duck(false);
				break;
		}
	}
	
	
	
	/**
	 * Gets the identifier of this level instance.
	 */
	public long getUniqueIdentifier() {
		return uniqueIdentifier;
	}
}
