/**
 * Holds an empty init method, so calling it changes no state.
 */
public final class GameData
{
    public final void init()
    {
    }
}
