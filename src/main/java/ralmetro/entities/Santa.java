/*
 * The player character, whose sprite is chosen from two flags, facing and ducking. Its weapon is
 * cast to IIIWeapon whenever the duck state changes, so the weapon is always told the current duck
 * state. setX and setRight choose among the four sprite names. process slowly regenerates health.
 */
package ralmetro.entities;

import ronp.lib.entities.characters.MainCharacter;
import ronp.lib.entities.weapons.Weapon;

import ralmetro.entities.weapons.IIIWeapon;
import ralmetro.entities.weapons.Pistol;

public class Santa extends MainCharacter
{
	private static final String LEFT = "char-left";
	private static final String RIGHT = "char-right";
	private static final String LEFT_DUCK = "char_sm-left";
	private static final String RIGHT_DUCK = "char_sm-right";
	
	private boolean right = true;
	private boolean duck = false;
	
	public Santa()
	{
		this.setNPImage(RIGHT);
		// This calls the setWeapon override below. duck already holds false from its field
		// initializer, so the new pistol receives duck(false).
		setWeapon(new Pistol(this));
		this.start();
	}
	
	public void duck(boolean duck)
	{
		// Passing the current state returns early, so neither the weapon nor the sprite is updated
		// again.
		if(duck == this.duck)
			return;
		this.duck = duck;
		((IIIWeapon)this.getWeapon()).duck(duck);
		// Reapplying the current facing swaps between the standing and ducking sprite.
		this.setRight(right);
	}
	
	@Override
	public void setWeapon(Weapon wep)
	{
		super.setWeapon(wep);
		((IIIWeapon)this.getWeapon()).duck(duck);
	}
	
	@Override
	public void setX(double x)
	{
		double oldX = this.x;
		super.setX(x);
		// Facing follows movement: a larger x faces right and a smaller x faces left. An unchanged
		// x keeps the current sprite and facing.
		if(x > oldX)
		{
			right = true;
			if(!duck)
				setNPImage(RIGHT);
			else
				setNPImage(RIGHT_DUCK);
		}
		else if(x < oldX)
		{
			right = false;
			if(!duck)
				setNPImage(LEFT);
			else
				setNPImage(LEFT_DUCK);
		}
	}

	@Override
	public int getRuntimePause() {
		return 200;
	}
	
	@Override
	public synchronized void process()
	{
		// Health regenerates by 1 per run only while he lives and it is under 50, so it never climbs
		// above 50 this way. It holds the lock that applyDamage takes, so no death comes between the
		// test and the revive.
		if(this.getCurrentHealth() > 0 && this.getCurrentHealth() < 50)
			this.applyRevive(1);
	}
	
	/*----------------------------------*
	 * Character enhancement properties *
	 *----------------------------------*/
	@Override
	public double getGravitySpeed()
	{
		return 0.4D;
	}
	@Override
	public double getMoveSpeed()
	{
		return 2.0;
	}
	@Override
	public int getJumpHeight()
	{
		return 85;
	}
	@Override
	public double getMaximumHealth()
	{
		return 100.0D;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
		this.setNPImage(right ? (duck ? RIGHT_DUCK : RIGHT) : (duck ? LEFT_DUCK : LEFT));
	}
}
