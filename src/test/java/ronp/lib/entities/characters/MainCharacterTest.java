/*
 * Checks MainCharacter health through a stub character with a maximum of 100 and a stub Level
 * whose youDied only counts its calls. The character is passed to the Level, and the finally block
 * destroys that Level.
 */
package ronp.lib.entities.characters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ronp.lib.display.Level;

public class MainCharacterTest
{
	@Test
	public void damageKillsOnceAndReviveHeals()
	{
		MainCharacter main = new MainCharacter()
		{
			public void process()
			{
			}

			public int getRuntimePause()
			{
				return 100;
			}

			public double getGravitySpeed()
			{
				return 0;
			}

			public double getMoveSpeed()
			{
				return 0;
			}

			public int getJumpHeight()
			{
				return 0;
			}

			public double getMaximumHealth()
			{
				return 100;
			}
		};
		// An array is used so that the anonymous Level can increment the count.
		final int[] deaths = new int[1];
		Level level = new Level(main)
		{
			public String getBackground()
			{
				return "title";
			}

			public String getName()
			{
				return "Test Level";
			}

			public void youDied()
			{
				deaths[0]++;
			}
		};
		try
		{
			assertEquals(100, main.getCurrentHealth());
			assertFalse(main.applyDamage(30));
			assertEquals(70, main.getCurrentHealth());
			// Revive stops at the maximum: 70 + 50 gives 100, not 120.
			main.applyRevive(50);
			assertEquals(100, main.getCurrentHealth());
			// applyDamage returns true only for the hit that kills; 120 damage leaves health at 0,
			// not -20.
			assertTrue(main.applyDamage(120));
			assertEquals(0, main.getCurrentHealth());
			assertEquals(1, deaths[0]);
			// Damage to a character that is already dead returns false and does not call youDied
			// again.
			assertFalse(main.applyDamage(10));
			assertEquals(0, main.getCurrentHealth());
			assertEquals(1, deaths[0]);
			// Revive works from 0 as well: 20 - 5 leaves 15, and the next 15 damage is a second
			// death.
			main.applyRevive(20);
			assertFalse(main.applyDamage(5));
			assertEquals(15, main.getCurrentHealth());
			assertTrue(main.applyDamage(15));
			assertEquals(2, deaths[0]);
		}
		finally
		{
			level.destroy();
		}
	}
}
