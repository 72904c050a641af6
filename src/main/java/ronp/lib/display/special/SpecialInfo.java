package ronp.lib.display.special;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import ronp.lib.display.GameDisplay;
import ronp.lib.main.Game;

/**
 * A {@link GameDisplay} for displaying a info-screen at the start or end of the game. (Loading screen, credits, ending
 * screen, ...) <br>
 * A {@link NPImageInterface} or {@link Image} will be meshed with {@link String}s. Those {@link String}s are
 * automatically linefeeded to fit into the display. A background {@link Image} is also defined
 */
public abstract class SpecialInfo extends GameDisplay {

  /**
   * The text to display
   */
  private String info;

  /**
   * Still image as a background
   */
  private Image background;


  /**
   * Sets up the {@link Font} to display it in
   */
  private Font font;

  /**
   * The color of the text
   */
  private Color color;


  /**
   * Constructs a new {@link SpecialInfo} with info and background
   * 
   * @param info      {@link #info}
   * @param background        {@link #background}
   * @param font  {@link #font}
   * @param color  {@link #color}
   */
  public SpecialInfo(String info, Image background, Font font, Color color) {
    this.info = info;
    this.background = background;
    this.font = font;
    this.color = color;
  }

  @Override
  public Image getImage() {
    // Opaque RGB buffer at game size; the background is drawn unscaled from the top-left, so any
    // area it leaves uncovered stays black.
    BufferedImage image =
        new BufferedImage(Game.getWidth(), Game.getHeight(), BufferedImage.TYPE_INT_RGB);

    Graphics2D g = (Graphics2D) image.getGraphics();

    // Set the font, so the FontMetrics-method returns the correct results
    g.setFont(font);
    // Write in color
    g.setColor(color);

    g.drawImage(background, 0, 0, null);

    // Only explicit newlines start paragraphs; everything else wraps by word width below.
    String[] lines = this.info.split("\n");
    int y = 0;
    for (String s : lines) {
      // drawString takes the baseline, so y advances before drawing; the first line's baseline
      // sits at the font size, e.g. 20 for a 20pt font.
      y += g.getFont().getSize();
      int line = 0;
      int x = 0;
      String[] words = s.split(" ");
      for (String c : words) {
        // The trailing space is counted in the width, so gaps between words take part in wrapping.
        c += " ";
        int wid = g.getFontMetrics().stringWidth(c);
        line += wid;
        // Will the string overreach the line-width? The word then starts the new line.
        if (line > Game.getWidth()) {
          x = 0;
          y += g.getFont().getSize();
          line = wid;
        }
        g.drawString(c, x, y);
        x += wid;
      }
    }
    g.dispose();

    return image;
  }
}
