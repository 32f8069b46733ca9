/*
 * Stand-in for the ad SDK's agent, which is not rebuilt here: it shows no ad. The MIDlet's end is
 * VSERV_BCI_CLASS_000.showAtEnd(), which the EXIT entry calls right after this one.
 */
import javax.microedition.midlet.MIDlet;

public class VservAgent {
	public VservAgent(MIDlet midlet) {
	}

	public void showAtEnd() {
	}
}
