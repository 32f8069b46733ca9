import java.util.TimerTask;

/**
 * The round's clock: ticks once a second and counts timeLeft down while a round is played.
 */
public final class RoundClock extends TimerTask
{
    public RoundClock(BirdFluCanvas c)
    {
        canvas = c;
    }

    public final void run()
    {
        if(canvas.screenState == 6)
        {
            canvas.timeLeft--;
            canvas.repaint();
        }
    }

    private BirdFluCanvas canvas;
}
