/*
 * Wraps a string into screen-width lines and shows a scrolling window of them on a BirdFluCanvas,
 * with arrow images, a Back label and, in one screen state, a Continue label. The constructor
 * sizes the window from the canvas height, then runs layoutLines once to fill lines and set
 * lineCount and visibleCount. paint draws from topLine up to but not including visibleCount, and
 * the scroll methods slide both bounds by one. topLine, maxVisibleLines and lineCount are static,
 * so every TextPager shares them and each new one resets them.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextPager
{
    public TextPager(BirdFluCanvas c, Big2 b, String s)
    {
        LastLineIndex = -1;
        canvas = c;
        text = s;
        try
        {
            pointerDownImage = Image.createImage("/pointerDown.png");
            pointerUpImage = Image.createImage("/pointerUp.png");
        }
         catch(Exception exception) { }
        topLine = 0;
        maxVisibleLines = 0;
        visibleCount = 0;
        lineCount = 0;
        // Rows are budgeted at 11 pixels of screen height less a reserve: a canvas 220 high gives
        // 220 / 11 - 8 = 12 lines, while a screenHeight of 176 elsewhere gives 16 - 6 = 10.
        maxVisibleLines = c.screenHeight / 11;
        if(c.getHeight() == 220)
        {
            maxVisibleLines -= 8;
            textMargin = 14;
        } else
        {
            maxVisibleLines -= 6;
            textMargin = 14;
        }
        layoutLines();
    }

    // wraps the text into lines, assuming 7 pixels per character
    private void layoutLines()
    {
        lines = new String[300];
        // The trailing space ends the last word with a break character so the loop flushes it;
        // text keeps the added space afterwards.
        text += " ";
        textLength = text.length();
        wordStart = 0;
        LastLineIndex = -1;
        currentLine = "";
        LastLineIndex++;
        lines[LastLineIndex] = "";
        for(int i = 0; i < textLength; i++)
        {
            // A word runs from wordStart through the break character, so the break is kept at its end.
            if(text.charAt(i) == ' ' || text.charAt(i) == ',' || text.charAt(i) == '.' || text.charAt(i) == '\n' || text.charAt(i) == '?')
            {
                String tempLine = currentLine + text.substring(wordStart, i + 1);
                // A word that would push the line past screenWidth - textMargin starts a new line:
                // with screenWidth 176 the limit is 162, so 23 characters (161 px) fit and 24 (168
                // px) wrap.
                if(tempLine.length() * 7 > canvas.screenWidth - textMargin)
                {
                    lines[LastLineIndex] = currentLine;
                    currentLine = text.substring(wordStart, i + 1);
                    LastLineIndex++;
                    // When the word that wrapped ends in a newline, it is closed as a line of its
                    // own and the next word begins a fresh line.
                    if(text.charAt(i) == '\n')
                    {
                        lines[LastLineIndex++] = currentLine;
                        currentLine = "";
                    }
                } else
                if(text.charAt(i) == '\n')
                {
                    lines[LastLineIndex] = currentLine + text.substring(wordStart, i + 1);
                    currentLine = "";
                    LastLineIndex++;
                } else
                {
                    currentLine += text.substring(wordStart, i + 1);
                }
                wordStart = i + 1;
            }
        }

        // The unfinished line is stored last, so lineCount includes it even when it is empty, as
        // after a final newline.
        lines[LastLineIndex] = currentLine;
        lineCount = LastLineIndex + 1;
        if(lineCount <= maxVisibleLines)
            visibleCount = lineCount;
        else
            visibleCount = maxVisibleLines;
    }

    private int centerTextX(String s)
    {
        int w = s.length() * 7;
        // Centres by the same 7-pixel estimate: a 6-character line on a 176-wide screen starts at
        // (176 - 42) / 2 = 67, which paint shifts to 69.
        return (canvas.screenWidth - w) / 2;
    }

    public final void paint(Graphics g)
    {
        // Rows start 47 pixels down and sit 12 apart; anchor 20 is Graphics.TOP | Graphics.LEFT.
        int y = 47;
        for(int i = topLine; i < visibleCount; i++)
        {
            canvas.textRenderer.drawText(canvas.fontSmallBlue, g, lines[i], centerTextX(lines[i]) + 2, y, 20);
            y += 12;
        }

        // With more lines than fit, the down arrow alone shows at the top of the text, the up
        // arrow alone at its end, and both in between; canvases 220 high raise them by 18 pixels.
        if(lineCount > maxVisibleLines)
            if(visibleCount == maxVisibleLines)
            {
                if(canvas.getHeight() == 220)
                    g.drawImage(pointerDownImage, canvas.screenWidth / 2 - 5, canvas.screenHeight - 11 - 18, 20);
                else
                    g.drawImage(pointerDownImage, canvas.screenWidth / 2 - 5, canvas.screenHeight - 11, 20);
            } else
            if(visibleCount == lineCount)
            {
                if(canvas.getHeight() == 220)
                    g.drawImage(pointerUpImage, canvas.screenWidth / 2 + 5, canvas.screenHeight - 11 - 18, 20);
                else
                    g.drawImage(pointerUpImage, canvas.screenWidth / 2 + 5, canvas.screenHeight - 11, 20);
            } else
            if(canvas.getHeight() == 220)
            {
                g.drawImage(pointerUpImage, canvas.screenWidth / 2 + 5, canvas.screenHeight - 11 - 18, 20);
                g.drawImage(pointerDownImage, canvas.screenWidth / 2 - 5, canvas.screenHeight - 11 - 18, 20);
            } else
            {
                g.drawImage(pointerUpImage, canvas.screenWidth / 2 + 5, canvas.screenHeight - 11, 20);
                g.drawImage(pointerDownImage, canvas.screenWidth / 2 - 5, canvas.screenHeight - 11, 20);
            }
        // Continue is drawn only while the canvas screenState is -5.
        if(canvas.screenState == -5)
            if(canvas.getHeight() == 220)
                canvas.textRenderer.drawText(canvas.fontSmallBlue, g, "Continue", 3, canvas.screenHeight - 22, 20);
            else
                canvas.textRenderer.drawText(canvas.fontSmallBlue, g, "Continue", 3, canvas.screenHeight - 10, 20);
         int X=canvas.screenWidth - 30;
        if(canvas.getHeight() == 220)
            canvas.textRenderer.drawText(canvas.fontSmallBlue, g, "Back", X, canvas.screenHeight - 22, 20);
        else
            canvas.textRenderer.drawText(canvas.fontSmallBlue, g, "Back", X, canvas.screenHeight - 10, 20);
        // The font is set after drawing, so it only affects later drawing.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
    }

    public final void scrollDown()
    {
        if(lineCount <= maxVisibleLines);
        else
        if(visibleCount == lineCount)
        {
        } else
        {
            // Both bounds move together, so the window keeps maxVisibleLines rows and stops once
            // its end reaches lineCount.
            topLine++;
            visibleCount++;
            canvas.repaint();
        }
    }

    public final void scrollUp()
    {
        if(lineCount <= maxVisibleLines);
        else
        {
            // At the top nothing moves, but the canvas is still repainted.
            if(topLine > 0)
            {
                topLine--;
                visibleCount--;
            }
            canvas.repaint();
        }
    }

    private static int topLine;

    private int LastLineIndex;

    private int textLength;

    private String text;

    private String currentLine;

    public String lines[];

    private int visibleCount;

    private static int maxVisibleLines;

    private static int lineCount;

    private int textMargin;

    private int wordStart;

    private BirdFluCanvas canvas;

    private Image pointerUpImage;

    private Image pointerDownImage;
}
