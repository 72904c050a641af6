/*
 * Credits screen that cycles through creator cards. The constructor queues six cards. A background
 * thread then repeatedly moves the head of the queue to its tail, publishes that card as current
 * and requests a repaint, pausing five seconds each time, so the cards loop. getImage draws the
 * background and, once a card is current, its photo, name and description lines.
 */
package ralmetro.levels.mission6;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.ImageIcon;

import ronp.lib.constants.DirectoryConstants;
import ronp.lib.display.GameDisplay;
import ronp.lib.gui.RepaintHandler;
import ronp.lib.main.Game;
import ronp.lib.sound.SongManager;
import ronp.lib.tools.graphics.ImageHandler;

public class WinningScreen extends GameDisplay {
	//Photo, Name, Information
	private ConcurrentLinkedQueue<CreatorPhoto> photos = new ConcurrentLinkedQueue<CreatorPhoto>();
	private Image back = ImageHandler.loadBackground("ukraine2");
	
	/**
	 * Written by the rotation thread and read by getImage. It is null only until the first
	 * rotation, and while it is null getImage draws the background alone.
	 */
	private CreatorPhoto current = null;
	
	public WinningScreen() {
		SongManager.play("Around The World-Daft Punk.mp3");
		
		photos.add(new CreatorPhoto("blake", "Jordan Blake", "Press CTRL+ALT+SHIFT+C to get all weapons in the future\n\nLead Programmer\nGame Designer\nGraphic Designer"));
		photos.add(new CreatorPhoto("rivers", "Sam Rivers", "Game Designer\nGraphic Designer"));
		photos.add(new CreatorPhoto("morgan", "Casey Morgan", "Game Designer\nGraphic Designer\nGame Tester"));
		photos.add(new CreatorPhoto("quinn", "Taylor Quinn", "Game Designer\nModel"));
		photos.add(new CreatorPhoto("hale", "Robin Hale", "Game Designer"));
		photos.add(new CreatorPhoto("frost", "Jamie Frost", "Game Tester"));

		
		new Thread() {
			@Override
			public void run() {
				// Each polled card goes straight back in, so the queue never empties and this loop
				// runs for the life of the program.
				while(photos.isEmpty() == false) {
					current = photos.poll();
					photos.add(current); //Go to back of queue
					
					RepaintHandler.fireUpdateRequired();
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {}
				}
			}
		}.start();
	}
	
	@Override
	public Image getImage() {
		// Builds a new window-sized frame on every call.
		BufferedImage frame = new BufferedImage(Game.getWidth(), Game.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = (Graphics2D) frame.getGraphics();
		g2.drawImage(back, 0, 0, null);

		if(current == null) return frame;

		g2.drawImage(current.image, 87, 405, null);
		
		g2.setFont(new Font(g2.getFont().getName(), Font.BOLD, 24));
		g2.drawString(current.getName(), 403, 425);
		
		g2.setFont(new Font(g2.getFont().getName(), Font.BOLD, 16));
		
		// Baseline of the first description line. Each further line moves down by the 16-point
		// font size, for example 450, 466, 482.
		int counter = 450;
		
		for(String a : current.getDescription().split("\n")) {
			g2.drawString(a, 403, counter);
			
			counter += g2.getFont().getSize();
		}
		
		

		return frame;
	}

	@Override
	public void keyPressed(int keyCode) {
		
	}

	@Override
	public void keyReleased(int keyCode) {
		
	}

	@Override
	public String getName() {
		return "Winning Screen";
	}
	
	private class CreatorPhoto {
		private Image image;
		private String name;
		private String description;
		
		public CreatorPhoto(String fileName, String name, String description) {
			this.image = new ImageIcon(DirectoryConstants.GRAPHICS_DIR + fileName + ".png").getImage();
			this.name = name;
			this.description = description;
		}
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
	}
}
