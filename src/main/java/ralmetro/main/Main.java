/*
 * Entry point that opens a 1200 by 768 game window on the title menu with a new player, then
 * starts the theme music.
 */
package ralmetro.main;

import ronp.lib.main.Game;
import ronp.lib.sound.SongManager;

import ralmetro.entities.Santa;
import ralmetro.menus.TitleMenu;

public class Main {
	public static void main(String[] args) {
		new Game(1200, 768, "RONP-III (Around the World)", new TitleMenu(new Santa()));
		SongManager.play("Around the World.mp3");
	}
}
