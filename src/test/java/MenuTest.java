/*
 * Drives the main menu, its text pages and the country choice on one game shared by the whole
 * class, pressing keys through GameDriver and checking canvas.screenState after each step. Menu
 * states 0 to 4 are the five entries, so every test must end back on state 0 for the next test's
 * expected sequences to hold. Pixel checks paint the canvas into an image and read fixed points,
 * such as the scroll arrows and the chosen country's row. Two tests build a TextPager and a
 * BitmapFont directly to check wrapping, scrolling and cell drawing.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu, the text pages and the country choice; each test starts and ends on the menu. */
public class MenuTest
{
    /**
     * Compared with values from GameDriver.pixel, which masks off alpha, so only the 24-bit colour
     * must match.
     */
    static final int GREEN = 0x00A000;

    static BirdFluCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception
    {
        canvas = GameDriver.start();
    }

    /**
     * Reads the whole 240x320 screen row by row (scan length 240), so two screens compare equal
     * only when every pixel matches.
     */
    static int[] pixels(Image image)
    {
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        return rgb;
    }

    /** The scroll arrows of a text page: the down arrow left of the middle, the up arrow right of it. */
    static boolean downArrow(Image page)
    {
        // GameDriver.pixel returns 0 only for a black pixel, so an arrow counts as shown when its
        // sample point is black.
        return GameDriver.pixel(page, 118, 312) == 0;
    }

    static boolean upArrow(Image page)
    {
        return GameDriver.pixel(page, 128, 312) == 0;
    }

    /** The country row drawn in green on the country screen. */
    static int chosenCountry()
    {
        // Samples x 120 at y 95, 140, 185 and 230, one point per country row 45 pixels apart, and
        // returns -1 if no row is green.
        Image screen = GameDriver.screen();
        for(int row = 0; row < 4; row++)
            if(GameDriver.pixel(screen, 120, 95 + 45 * row) == GREEN)
                return row;
        return -1;
    }

    /**
     * Presses the key once per entry and checks the state after each press, so the sequence
     * depends on the state the game starts from.
     */
    void expectStates(int key, int[] states)
    {
        for(int i = 0; i < states.length; i++)
        {
            GameDriver.press(key);
            assertEquals(states[i], canvas.screenState);
        }
    }

    @Test
    public void menuKeysMoveAndWrapRound()
    {
        // From entry 0, down or 8 steps through 1 to 4 and wraps to 0; up or 2 runs the other way.
        expectStates(GameDriver.DOWN, new int[] {1, 2, 3, 4, 0});
        expectStates(Canvas.KEY_NUM8, new int[] {1, 2, 3, 4, 0});
        expectStates(GameDriver.UP, new int[] {4, 3, 2, 1, 0});
        expectStates(Canvas.KEY_NUM2, new int[] {4, 3, 2, 1, 0});
    }

    @Test
    public void startShowsTheVirusTextThenTheCountryChoice()
    {
        // Fire on entry 0 opens the virus text; each wrapped line must fit the canvas at 7 pixels
        // per character, and the loop stops at the first null line.
        GameDriver.press(GameDriver.FIRE);
        assertEquals(-5, canvas.screenState);
        for(int i = 0; canvas.popup.lines[i] != null; i++)
            assertTrue(canvas.popup.lines[i], canvas.popup.lines[i].length() * 7 <= canvas.getWidth());
        Image page = GameDriver.screen();
        assertTrue(downArrow(page));
        assertFalse(upArrow(page));

        // A hundred presses go past the last page, and one more press at the bottom must leave
        // every pixel as it was.
        for(int i = 0; i < 100; i++)
            GameDriver.press(GameDriver.DOWN);
        page = GameDriver.screen();
        assertTrue(upArrow(page));
        assertFalse(downArrow(page));
        GameDriver.press(GameDriver.DOWN);
        assertArrayEquals(pixels(page), pixels(GameDriver.screen()));

        GameDriver.press(GameDriver.FIRE);
        assertEquals(5, canvas.screenState);
        // After the right and then the left soft key the screen is the virus text again, and the
        // right soft key from there returns to the menu.
        GameDriver.press(GameDriver.RIGHT_SOFT);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals(-5, canvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
    }

    @Test
    public void countryChoiceWrapsRoundAndGoesBack()
    {
        GameDriver.press(GameDriver.FIRE);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(5, canvas.screenState);
        assertEquals(0, chosenCountry());
        // Alternating down and 8 moves the green row 1, 2, 3 and wraps to 0; up then wraps back to
        // 3, and 2 moves to 2.
        int[] down = {1, 2, 3, 0};
        for(int i = 0; i < 4; i++)
        {
            GameDriver.press(i % 2 == 0 ? GameDriver.DOWN : Canvas.KEY_NUM8);
            assertEquals(down[i], chosenCountry());
        }
        GameDriver.press(GameDriver.UP);
        assertEquals(3, chosenCountry());
        GameDriver.press(Canvas.KEY_NUM2);
        assertEquals(2, chosenCountry());
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
    }

    @Test
    public void helpOpensScrollsAndGoesBack()
    {
        // Entry 2 opens the scrolling page in state 85; fire closes it on entry 2, and two up
        // presses bring the menu back to 0.
        expectStates(GameDriver.DOWN, new int[] {1, 2});
        GameDriver.press(GameDriver.FIRE);
        assertEquals(85, canvas.screenState);
        Image page = GameDriver.screen();
        assertTrue(downArrow(page));
        GameDriver.press(GameDriver.DOWN);
        assertTrue(upArrow(GameDriver.screen()));
        GameDriver.press(GameDriver.FIRE);
        assertEquals(2, canvas.screenState);
        expectStates(GameDriver.UP, new int[] {1, 0});
    }

    @Test
    public void aboutOpensTheCreditsAndGoesBack()
    {
        // Two up presses from 0 wrap to 4 and then 3; the right soft key closes the page on entry
        // 3, and two down presses wrap back to 0.
        expectStates(GameDriver.UP, new int[] {4, 3});
        GameDriver.press(GameDriver.FIRE);
        assertEquals(85, canvas.screenState);
        // Paints the page once so its drawing code runs, without checking pixels.
        GameDriver.screen();
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(3, canvas.screenState);
        expectStates(GameDriver.DOWN, new int[] {4, 0});
    }

    @Test
    public void pagerWrapsAtTheScreenWidthAndAtLineBreaks()
    {
        // The expected lines show that words keep their trailing space, that a newline ends a line
        // and stays in it, and that the last word gets a space although the text has none.
        String text = "one two three four five six seven eight nine ten eleven twelve.\nthirteen";
        TextPager pager = new TextPager(canvas, canvas.midlet, text);
        assertEquals("one two three four five six ", pager.lines[0]);
        assertEquals("seven eight nine ten eleven ", pager.lines[1]);
        assertEquals("twelve.\n", pager.lines[2]);
        assertEquals("thirteen ", pager.lines[3]);
        // A null entry marks the end of the lines.
        assertEquals(null, pager.lines[4]);
    }

    @Test
    public void pagerScrollsOnlyWithinItsLines()
    {
        Image page = Image.createImage(240, 320);
        // Text that fits one page shows no arrow, even after a scroll down.
        TextPager shortPager = new TextPager(canvas, canvas.midlet, "short");
        shortPager.scrollDown();
        shortPager.paint(page.getGraphics());
        assertFalse(downArrow(page) || upArrow(page));

        StringBuffer text = new StringBuffer();
        for(int i = 0; i < 30; i++)
            text.append("line\n");
        // Thirty lines exceed a page; scrolling up at the top changes nothing, and thirty scrolls
        // down reach the end, where only the up arrow shows.
        TextPager pager = new TextPager(canvas, canvas.midlet, text.toString());
        pager.scrollUp();
        page = Image.createImage(240, 320);
        pager.paint(page.getGraphics());
        assertTrue(downArrow(page) && !upArrow(page));
        for(int i = 0; i < 30; i++)
            pager.scrollDown();
        page = Image.createImage(240, 320);
        pager.paint(page.getGraphics());
        assertTrue(upArrow(page) && !downArrow(page));
    }

    @Test
    public void fontDrawsEachCharacterFromItsCellAndSkipsTheRest()
    {
        // Builds a strip of 95 cells, one for each character from ' ' to '~', each a distinct grey
        // (cell + 1) * 0x020202; the lightest is 95 * 0x020202 = 0xBEBEBE, so no cell is white
        // like the blank image.
        Image strip = Image.createImage(95 * BitmapFont.charWidth, 11);
        Graphics g = strip.getGraphics();
        for(int cell = 0; cell < 95; cell++)
        {
            g.setColor((cell + 1) * 0x020202);
            g.fillRect(cell * BitmapFont.charWidth, 0, BitmapFont.charWidth, 11);
        }
        Image target = Image.createImage(40, 11);
        new BitmapFont().drawText(strip, target.getGraphics(), "A\n~\u00a9", 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(('A' - ' ' + 1) * 0x020202, GameDriver.pixel(target, 3, 5));
        assertEquals(0xFFFFFF, GameDriver.pixel(target, 10, 5));
        assertEquals(('~' - ' ' + 1) * 0x020202, GameDriver.pixel(target, 17, 5));
        assertEquals(0xFFFFFF, GameDriver.pixel(target, 24, 5));
    }
}
