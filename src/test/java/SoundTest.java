/*
 * Checks the sound entry of the menu: fire on it switches soundOn and the MIDlet's musicPlayer on
 * and off, music stops while another screen is shown and restarts when the canvas returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundTest
{
    static BirdFluCanvas canvas;

    @BeforeClass
    public static void startGame() throws Exception
    {
        canvas = GameDriver.start();
    }

    /**
     * Reads Big2's static musicPlayer by reflection; null means no music.
     */
    static Player music() throws Exception
    {
        return (Player) GameDriver.field(Big2.class, null, "musicPlayer");
    }

    static void waitForMusic(final boolean playing) throws Exception
    {
        GameDriver.waitFor(new GameDriver.Condition() {
            public boolean holds() throws Exception
            {
                // Playing means a player exists and is STARTED; silent means the field is null.
                return playing ? music() != null && music().getState() == Player.STARTED : music() == null;
            }
        });
    }

    @Test
    public void fireOnSoundSwitchesTheLoopingMusic() throws Exception
    {
        assertFalse(canvas.soundOn);
        GameDriver.press(GameDriver.DOWN);
        GameDriver.press(GameDriver.FIRE);
        assertEquals(1, canvas.screenState);
        assertTrue(canvas.soundOn);
        waitForMusic(true);
        GameDriver.press(GameDriver.FIRE);
        assertFalse(canvas.soundOn);
        assertNull(music());

        GameDriver.press(GameDriver.FIRE);
        waitForMusic(true);
        Display display = Display.getDisplay(canvas.midlet);
        display.setCurrent(new Form("elsewhere"));
        waitForMusic(false);
        display.setCurrent(canvas);
        waitForMusic(true);
        // A player stopped by hand is replaced on showNotify by a new started one, and the old one
        // ends CLOSED.
        Player paused = music();
        paused.stop();
        canvas.showNotify();
        waitForMusic(true);
        assertEquals(Player.CLOSED, paused.getState());
        GameDriver.press(GameDriver.FIRE);
        assertNull(music());
    }
}
