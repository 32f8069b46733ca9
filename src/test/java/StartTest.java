/*
 * Starts the game and checks that it reaches the main menu and that the down key moves to entry 1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{
    @Test
    public void startReachesTheMainMenuWhereKeysCount() throws Exception
    {
        BirdFluCanvas canvas = GameDriver.start();
        assertEquals(0, canvas.screenState);
        GameDriver.press(GameDriver.DOWN);
        assertEquals(1, canvas.screenState);
    }
}
