import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Ends the MIDlet, so it keeps a JVM of its own. */
public class ExitTest
{
    @Test
    public void fireOnExitEndsTheMidlet() throws Exception
    {
        GameDriver.start();
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Big2);
        GameDriver.press(GameDriver.UP);
        GameDriver.press(GameDriver.FIRE);
        GameDriver.waitFor(new GameDriver.Condition() { public boolean holds() { return !(MIDletBridge.getCurrentMIDlet() instanceof Big2); } });
    }
}
