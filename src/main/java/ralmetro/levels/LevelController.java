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
	 * Puts Santa back at the start, facing right, and gives him his full health. The level is often
	 * built already, so he is moved before he lives again: a move at the depth where he fell must
	 * not kill him again. The move back to x 0 turns him left, so his facing is set after it.
	 */
	private static void ready(Santa santa) {
		santa.setY(0);
		santa.setX(0);
		santa.setRight(true);
		santa.applyRevive(santa.getMaximumHealth());
	}
}
