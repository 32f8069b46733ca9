/*
 * Runs a MIDlet whose startApp hands a small settings table to VSERV_BCI_CLASS_000, while
 * VSERV_BCI_orgApp_Start_001 sets up one full-screen BirdFluCanvas as the current display and runs
 * it. The static sound helpers share one looping MIDI player and rely on instance, which only
 * VSERV_BCI_orgApp_Start_001 sets.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Big2 extends MIDlet implements PlayerListener {
	private static Big2 instance;
	private static Display display;
	private static BirdFluCanvas mainCanvas;
	private static Player musicPlayer;

	public final void destroyApp(boolean unconditional) {
	}
	public final void pauseApp() {
	}

	public final void VSERV_BCI_orgApp_Start_001() {
		try {
			instance = this;
			// The null check builds the canvas only on the first call; later calls just reset
			// instance.
			if (display == null) {
				display = Display.getDisplay(this);
				mainCanvas = new BirdFluCanvas(this);
				mainCanvas.setFullScreenMode(true);
				mainCanvas.initScreen();
				display.setCurrent(mainCanvas);
				// run is called on this thread, so this method returns only when run does; any
				// exception from setup or run is swallowed.
				mainCanvas.run();
			}
		} catch (java.lang.Exception e) {
        }
	}

	public static void startSound() {
		try {
			// A player that is already playing is left alone, so repeated calls don't restart the
			// music.
			if (musicPlayer != null && musicPlayer.getState() == Player.STARTED)
				return;
			// A player that is not playing, as one the system has paused, is released first.
			stopSound();
			InputStream is = instance.getClass().getResourceAsStream("/back.MID");
			musicPlayer = Manager.createPlayer(is, "audio/midi");
			musicPlayer.realize();
			musicPlayer.prefetch();
			musicPlayer.addPlayerListener(instance);
			// A loop count of -1 repeats the MIDI until the player is stopped; a device without a
			// volume control is skipped below, and 100 is the top of its 0 to 100 range.
			musicPlayer.setLoopCount(-1);
			VolumeControl volumeCont = (VolumeControl) musicPlayer.getControl("VolumeControl");
			if (volumeCont != null)
				volumeCont.setLevel(100);
			musicPlayer.start();
		} catch (Exception ex) {
			try {
				musicPlayer.close();
			} catch (Exception e) {
			}
		}
	}

	public static void stopSound() {
	      if(musicPlayer != null)
	      {
	          // Each release step has its own try, so a failing stop still lets deallocate and
	          // close run.
	          try
	          {
	              musicPlayer.stop();
	          }
	           catch(Exception exception) { }
	          try
	          {
	              musicPlayer.deallocate();
	          }
	           catch(Exception exception1) { }
	          try
	          {
	              musicPlayer.close();
	          }
	           catch(Exception exception2) { }
	          // Cleared so the next startSound builds a fresh player.
	          musicPlayer = null;
	      }
	}

	public final void playerUpdate(Player player, String s, Object obj) {
	}

	public static boolean isSoundOn() {
		try {
			// Passing false keeps the store from being created, so a missing store lands in the
			// catch, which prints the exception and returns false.
			RecordStore rs = RecordStore.openRecordStore("sndOpt", false);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				byte[] b = rs.getRecord(re.nextRecordId());
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(b));
				dis.readUTF();
			}
			rs.closeRecordStore();
			return false;
		} catch (Exception ex) {
			System.out.println("Exception ---" + "-----" + ex);
		}
		return false;
	}

	public void VSERV_BCI_orgApp_Start_000() {
	}
	//+++++++++++++++++++++++++SDK Starts+++++++++++++++++++++++++++++++++++++++
	static Hashtable vservConfigHashTable;
	/**
	 * The table is kept in a static field and passed with this MIDlet to VSERV_BCI_CLASS_000
	 * before its showAtStart runs.
	 */
	protected void startApp() {
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("showAt", "both");
		vservConfigHashTable.put("appId_start", "APP_ID_PLACEHOLDER");
		vservConfigHashTable.put("categoryId", "23");
		vservConfigHashTable.put("viewMandatory_start", "true");

		VSERV_BCI_CLASS_000 vs =  new VSERV_BCI_CLASS_000(this, vservConfigHashTable);
		vs.showAtStart();
	}
}
