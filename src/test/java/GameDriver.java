import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet Big2 in MicroEmulator inside the test JVM, as the phone does, and presses
 * keys on its canvas. Each test class runs in a JVM of its own (see the pom).
 */
final class GameDriver
{
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    interface Condition
    {
        boolean holds() throws Exception;
    }

    static BirdFluCanvas start() throws Exception
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "Big2"});
        waitFor(new Condition() { public boolean holds() { return BirdFluCanvas.instance != null && BirdFluCanvas.instance.screenState == 0; } });
        // Lets the timers of the splash and warning screens run out before the first key.
        Thread.sleep(3000);
        waitFor(new Condition() { public boolean holds() { return BirdFluCanvas.instance.screenState == 0; } });
        return BirdFluCanvas.instance;
    }

    /** Presses and releases a key, then lets the emulator paint the canvas. */
    static void press(int key)
    {
        BirdFluCanvas.instance.keyPressed(key);
        BirdFluCanvas.instance.keyReleased(key);
        BirdFluCanvas.instance.serviceRepaints();
    }

    /** Paints the canvas into a new 240x320 image. */
    static Image screen()
    {
        Image image = Image.createImage(240, 320);
        BirdFluCanvas.instance.paint(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static void waitFor(Condition condition) throws Exception
    {
        long end = System.currentTimeMillis() + 20000;
        while(!condition.holds())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Reads a field of the canvas or of its class that the game keeps private. */
    static Object field(Class owner, Object target, String name) throws Exception
    {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static int canvasInt(String name) throws Exception
    {
        return ((Integer) field(BirdFluCanvas.class, BirdFluCanvas.instance, name)).intValue();
    }

    static boolean canvasFlag(String name) throws Exception
    {
        return ((Boolean) field(BirdFluCanvas.class, BirdFluCanvas.instance, name)).booleanValue();
    }

    static void setCanvasInt(String name, int value) throws Exception
    {
        Field f = BirdFluCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(BirdFluCanvas.instance, value);
    }
}
