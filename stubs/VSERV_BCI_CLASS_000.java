/*
 * Stand-in for the ad SDK's start and end screens, which are not rebuilt here: it shows no ad.
 * At the start it hands on to the app's own start; at the end it ends the MIDlet.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {
	private MIDlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public VSERV_BCI_CLASS_000(MIDlet midlet) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		((Big2) midlet).VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
