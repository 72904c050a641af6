package ralmetro.levels;

import ralmetro.entities.Santa;

/**
 * Readies the one Santa for the level that is next, whether a mission goes on or starts again.
 */
public class LevelController {
	
	/**
	 * Called when a mission goes on to its next level.
	 * @param santa	The Santa maincharacter to ready.
	 */
	public static void missionCompleted(Santa santa) {
		ready(santa);
	}
	
	/**
	 * Called when a level starts again after Santa died.
	 * @param santa	The Santa maincharacter to ready.
	 */
	public static void levelDied(Santa santa) {
		ready(santa);
	}
	
	/**
	 * Gives Santa his full health and puts him back at the start, facing right. The level is often
	 * built already, so y goes first: a move at the depth where he fell must not kill him again.
	 * The move back to x 0 turns him left, so his facing is set after it.
	 */
	private static void ready(Santa santa) {
		santa.applyRevive(santa.getMaximumHealth());
		santa.setY(0);
		santa.setX(0);
		santa.setRight(true);
	}
}
