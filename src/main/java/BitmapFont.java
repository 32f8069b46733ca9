import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text from a font strip: one cell charWidth wide for each character from ' ' to '~'.
 */
public final class BitmapFont
{
    public static int charWidth = 7;

    public final void drawText(Image font, Graphics g, String text, int x, int y, int anchor)
    {
        int cells = font.getWidth() / charWidth;
        for(int i = 0; i < text.length(); i++)
        {
            int cell = text.charAt(i) - ' ';
            // A character without a cell, such as '\n', draws nothing.
            if(cell >= 0 && cell < cells)
                g.drawRegion(font, cell * charWidth, 0, charWidth, font.getHeight(), 0, x + i * charWidth, y, anchor);
        }
    }
}
