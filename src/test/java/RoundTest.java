/*
 * Plays rounds on one game shared by the class, steering them by writing canvas fields directly.
 * Helpers walk from the menu into a round in a chosen country, place the hens and the cross-hair
 * where a shot must land, fire, and wait until a paint has counted the shot before reading the
 * static score and henCount by reflection. A round is ended by setting timeLeft to 1, so
 * RoundClock's next tick brings up the score panel in state 9. Each test returns to the menu, so
 * the next one can start from state 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/** A round: shooting, its clock, the score panel, level up and pause; each test starts and ends on the menu. */
public class RoundTest
{
    static BirdFluCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception
    {
        canvas = GameDriver.start();
    }

    /**
     * score and henCount are static fields of BirdFluCanvas, so they are read with a null target.
     */
    static int score() throws Exception
    {
        return ((Integer) GameDriver.field(BirdFluCanvas.class, null, "score")).intValue();
    }

    static int hens() throws Exception
    {
        return ((Integer) GameDriver.field(BirdFluCanvas.class, null, "henCount")).intValue();
    }

    /** From the menu through the virus text and the country choice into a round in that country. */
    static void startRound(int country) throws Exception
    {
        // Two fire presses go from the menu through the virus text to the country screen. Down
        // presses repeat until levelIndex matches, which ends only for a country the choice
        // reaches, 0 to 3, because down wraps after four rows.
        assertEquals(0, canvas.screenState);
        GameDriver.press(GameDriver.FIRE);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(5, canvas.screenState);
        while(GameDriver.canvasInt("levelIndex") != country)
            GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(6, canvas.screenState);
    }

    /** Lets the clock run out and says No on the score panel. */
    static void endRound() throws Exception
    {
        // With timeLeft at 1, RoundClock's next once-a-second tick in state 6 takes it to 0 and
        // the panel appears; its right soft key answers No and returns to the menu.
        canvas.timeLeft = 1;
        waitForState(9);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
        Thread.sleep(400);
    }

    static void waitForState(final int state) throws Exception
    {
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return canvas.screenState == state; } });
    }

    /** Waits until a paint has counted the shot. */
    static void counted() throws Exception
    {
        // Fire sets hitRegistered or missRegistered, and the flag clears once a paint has counted
        // the shot, so score and henCount are final only after this returns.
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return !canvas.hitRegistered && !canvas.missRegistered; } });
    }

    /**
     * Puts the big hen at the bottom at x 100 (body centre 122, 270; top 250), the other hens far
     * to the right, and fires with the cross-hair's centre at (x, y).
     */
    static void fireAtHen(int x, int y) throws Exception
    {
        // The other hens go to x 190, away from the target point. The cross-hair's corner is set 7
        // pixels up and left of (x, y), because the shot is taken at its centre.
        GameDriver.setCanvasInt("bigLeftHenX", 100);
        GameDriver.setCanvasInt("bigHenRightX", 190);
        GameDriver.setCanvasInt("leftHenX", 190);
        GameDriver.setCanvasInt("leftSmallHenX", 190);
        GameDriver.setCanvasInt("rightSmallHenX", 190);
        canvas.playerX = x - 7;
        canvas.playerY = y - 7;
        GameDriver.press(GameDriver.FIRE);
        counted();
    }

    /**
     * BODY lies a few pixels from the body centre (122, 270) and counts as a hit in every country;
     * HEAD lies 5 pixels below the hen's top at 250 and counts only in country 0.
     */
    static final int[] BODY = {117, 273}, HEAD = {113, 255};

    @Test
    public void aRoundMovesAndAShotOnAHensBodyHits() throws Exception
    {
        startRound(0);
        final int henX = GameDriver.canvasInt("bigLeftHenX");
        // A change in the hen's x shows that the round's game loop is running before keys are
        // tested.
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() throws Exception { return GameDriver.canvasInt("bigLeftHenX") != henX; } });
        int x = canvas.playerX, y = canvas.playerY;
        // Each move is 2 pixels: right and 6 go right, left goes left, down and 8 go down, and up
        // goes up, so the cross-hair ends 2 right and 2 down of where it started.
        int[] keys = {GameDriver.RIGHT, Canvas.KEY_NUM6, GameDriver.LEFT, GameDriver.DOWN, Canvas.KEY_NUM8, GameDriver.UP};
        int[][] places = {{x + 2, y}, {x + 4, y}, {x + 2, y}, {x + 2, y + 2}, {x + 2, y + 4}, {x + 2, y + 2}};
        for(int i = 0; i < keys.length; i++)
        {
            GameDriver.press(keys[i]);
            assertEquals(places[i][0], canvas.playerX);
            assertEquals(places[i][1], canvas.playerY);
        }
        int before = score();
        fireAtHen(BODY[0], BODY[1]);
        assertEquals(before + 10, score());
        endRound();
    }

    @Test
    public void theHeadIsAHitInIndiaOnlyAndTheBodyCentreEverywhere() throws Exception
    {
        // Each round starts at score 0 because the previous round ended on the panel's No. In
        // country 0 the head shot adds 10, giving 20 and 2 hens. Elsewhere it takes off 5, giving
        // 10 - 5 = 5, and counts no hen.
        for(int country = 0; country < 4; country++)
        {
            startRound(country);
            fireAtHen(BODY[0], BODY[1]);
            assertEquals(10, score());
            assertEquals(1, hens());
            fireAtHen(HEAD[0], HEAD[1]);
            assertEquals("country " + country, country == 0 ? 20 : 5, score());
            assertEquals(country == 0 ? 2 : 1, hens());
            // Key 5 also fires; waiting for it to be counted keeps that shot from landing after
            // the round has ended.
            GameDriver.press(Canvas.KEY_NUM5);
            counted();
            endRound();
        }
    }

    @Test
    public void numberKeysShootTheBirdsInTheirPlaces() throws Exception
    {
        // On the menu, keys 1 and 4 must not shoot: the state stays 0.
        GameDriver.setCanvasInt("pikocX", 30);
        GameDriver.setCanvasInt("pikocY", 50);
        GameDriver.setCanvasInt("pikocLeftX", 40);
        GameDriver.setCanvasInt("pikocLeftY", 80);
        GameDriver.press(Canvas.KEY_NUM1);
        GameDriver.press(Canvas.KEY_NUM4);
        assertEquals(0, canvas.screenState);
        startRound(1);
        GameDriver.screen();
        assertEquals(0, score());
        assertEquals(0, hens());
        // Keys 1, 2 and 3 shoot the upper bird at x 30, 110 and 180, y 50. Keys 4, 8 and 6 shoot
        // the lower bird at x 40, 110 and 170, y 80.
        int[] upperKeys = {Canvas.KEY_NUM1, Canvas.KEY_NUM2, Canvas.KEY_NUM3};
        int[] lowerKeys = {Canvas.KEY_NUM4, Canvas.KEY_NUM8, Canvas.KEY_NUM6};
        int[] upperPlaces = {30, 110, 180};
        int[] lowerPlaces = {40, 110, 170};
        for(int i = 0; i < 3; i++)
        {
            // The upper bird first sits in the next key's place, so the key misses with no change
            // in score. For example, when i is 0 the bird is at 110, key 1 fires, and the score
            // stays 0.
            GameDriver.setCanvasInt("pikocX", upperPlaces[(i + 1) % 3]);
            GameDriver.setCanvasInt("pikocY", 50);
            GameDriver.press(upperKeys[i]);
            assertEquals(10 * 2 * i, score());

            // With the bird in its key's place, the shot adds 10 and sets pikocFiring. Moving the
            // bird off to x -5 lets that flag clear before the next shot.
            GameDriver.setCanvasInt("pikocX", upperPlaces[i]);
            GameDriver.setCanvasInt("pikocY", 50);
            GameDriver.press(upperKeys[i]);
            counted();
            assertEquals(10 * (2 * i + 1), score());
            assertTrue(GameDriver.canvasFlag("pikocFiring"));
            GameDriver.setCanvasInt("pikocX", -5);
            GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() throws Exception { return !GameDriver.canvasFlag("pikocFiring"); } });

            // A lower hit adds 10 and sets birdFiring. Each pass thus adds 20, and the three
            // passes make 60 points and the 6 hens checked after the loop.
            GameDriver.setCanvasInt("pikocLeftX", lowerPlaces[i]);
            GameDriver.setCanvasInt("pikocLeftY", 80);
            GameDriver.press(lowerKeys[i]);
            counted();
            assertEquals(10 * (2 * i + 2), score());
            assertTrue(GameDriver.canvasFlag("birdFiring"));
            GameDriver.setCanvasInt("pikocLeftX", 200);
            GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() throws Exception { return !GameDriver.canvasFlag("birdFiring"); } });
        }
        assertEquals(6, hens());
        endRound();
    }

    @Test
    public void theClockRunsOutOnTheScorePanel() throws Exception
    {
        startRound(0);
        // The round starts at most 101 seconds long, and one tick must pass before the clock is
        // trusted to run.
        assertTrue(canvas.timeLeft <= 101);
        final long start = canvas.timeLeft;
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return canvas.timeLeft < start; } });
        fireAtHen(BODY[0], BODY[1]);
        canvas.timeLeft = 1;
        waitForState(9);
        GameDriver.screen();
        // The panel's left soft key goes to the country screen with score, hens and timeLeft reset
        // to 0, 0 and 101; its right soft key, in the second round, resets the score too.
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals(5, canvas.screenState);
        assertEquals(0, score());
        assertEquals(0, hens());
        assertEquals(101, canvas.timeLeft);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        Thread.sleep(400);

        startRound(0);
        fireAtHen(BODY[0], BODY[1]);
        canvas.timeLeft = 1;
        waitForState(9);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
        assertEquals(0, score());
        Thread.sleep(400);
    }

    @Test
    public void theClockStandsStillOutsideARound() throws Exception
    {
        // RoundClock counts down only in state 6, so over 2.2 seconds, two ticks, the menu's
        // timeLeft stays put.
        long time = canvas.timeLeft;
        Thread.sleep(2200);
        assertEquals(time, canvas.timeLeft);
    }

    @Test
    public void fifteenHensShowTheLevelUpPanelAndNineGoesToTheCountryChoice() throws Exception
    {
        // Fifteen body hits in country 2 set levelUpPending while levelIndex stays 2. Key 9 then
        // opens the country choice, where key 8 leaves row 1 chosen.
        startRound(2);
        for(int i = 0; i < 15; i++)
            fireAtHen(BODY[0], BODY[1]);
        assertEquals(15, hens());
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return canvas.levelUpPending; } });
        assertEquals(2, GameDriver.canvasInt("levelIndex"));
        GameDriver.press(Canvas.KEY_NUM9);
        assertEquals(5, canvas.screenState);
        GameDriver.press(Canvas.KEY_NUM8);
        assertEquals(1, GameDriver.canvasInt("levelIndex"));
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
        Thread.sleep(400);
    }

    /** The rounds' game threads that are alive. */
    static int gameThreads()
    {
        int count = 0;
        for(Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext();)
            if(i.next().getClass().getName().startsWith("BirdFluCanvas$"))
                count++;
        return count;
    }

    @Test
    public void pauseKeepsTheRoundUntilResumedOrDropped() throws Exception
    {
        // The right soft key pauses the round to the menu and fire resumes it. After a second, one
        // game thread is alive, so resuming did not start a second one.
        startRound(0);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        GameDriver.press(GameDriver.FIRE);
        Thread.sleep(1000);
        assertEquals(1, gameThreads());
        fireAtHen(BODY[0], BODY[1]);
        // While paused on the menu the clock holds. Fire resumes the same round with score 10 and
        // the same timeLeft.
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
        long time = canvas.timeLeft;
        Thread.sleep(2200);
        assertEquals(time, canvas.timeLeft);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(6, canvas.screenState);
        assertEquals(10, score());
        assertEquals(time, canvas.timeLeft);

        // Showing another screen sends the game to the menu; the canvas is shown again before keys
        // are pressed.
        Display.getDisplay(canvas.midlet).setCurrent(new Form("elsewhere"));
        waitForState(0);
        Display.getDisplay(canvas.midlet).setCurrent(canvas);
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return canvas.isShown(); } });
        Thread.sleep(400);
        // With a round kept, two up presses and fire reach state 12, where the arrow keys and 2
        // and 8 leave the state unchanged. The right soft key leaves it and keeps the round, so
        // state 12 can be reached again. The left soft key drops the round, and then the score is
        // 0 and fire opens the virus text instead of resuming.
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(12, canvas.screenState);
        int[] keys = {GameDriver.UP, GameDriver.DOWN, Canvas.KEY_NUM2, Canvas.KEY_NUM8};
        for(int i = 0; i < keys.length; i++)
        {
            GameDriver.press(keys[i]);
            assertEquals(12, canvas.screenState);
        }
        GameDriver.screen();
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(12, canvas.screenState);
        GameDriver.press(GameDriver.LEFT_SOFT);
        assertEquals(0, canvas.screenState);
        assertEquals(0, score());
        GameDriver.press(GameDriver.FIRE);
        assertEquals(-5, canvas.screenState);
        GameDriver.press(GameDriver.RIGHT_SOFT);
        assertEquals(0, canvas.screenState);
    }
}
