/*
 * A canvas that keeps the one-byte settings record, shows a single status line and ends the
 * MIDlet. The record holds keepCurrentScreen. loadSettings has to succeed before showStatus can
 * report success. Until then, showStatus paints errorMessages[0]. addCommands puts one exit
 * command on both mainScreen and this canvas, and both route to commandAction.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The controller: shown on a failed start and on a start without a pause; it loads and saves the
 * settings record and ends the MIDlet.
 */
public class AppController extends Canvas implements CommandListener {
	// The record store that holds the saved settings.
	public static final String SETTINGS_STORE = "settings";

	private WebClient midlet;

	/**
	 * This starts as startupLabels[0] and stays so until showStatus replaces it.
	 */
	private String statusLine = WebClient.startupLabels[0];

	/**
	 * This is set only when loadSettings returns without throwing.
	 */
	private boolean startCompleted = false;

	public AppController(WebClient midlet) {
		this.midlet = midlet;
	}

	public void addCommands() {
		// One Command object is shared by both screens, so exit on either screen reaches
		// saveAndExit.
		Command exit = new Command(WebClient.menuLabels[5], Command.EXIT, 1);
		midlet.mainScreen.addCommand(exit);
		midlet.mainScreen.setCommandListener(this);
		addCommand(exit);
		setCommandListener(this);
	}

	// Exit is the only command.
	public void commandAction(Command command, Displayable displayable) {
		saveAndExit();
	}

	/**
	 * When saved is true, the store and its record 1 must exist. If either is missing, the method
	 * throws before startCompleted is set, so showStatus then picks errorMessages[0]. Any non-zero
	 * first byte reads as true.
	 */
	public void loadSettings(boolean saved) throws Exception {
		if (saved) {
			RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, false);
			midlet.keepCurrentScreen = store.getRecord(1)[0] != 0;
			store.closeRecordStore();
		}
		startCompleted = true;
	}

	public void showStatus() {
		statusLine = startCompleted ? WebClient.startupLabels[6] : WebClient.errorMessages[0];
		repaint();
	}

	public void saveAndExit() {
		try {
			// Passing true creates the store if it is missing. The first save adds record 1 and
			// later saves overwrite it, so the store holds one record, for example {0} when
			// keepCurrentScreen is false.
			RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, true);
			byte[] record = { (byte) (midlet.keepCurrentScreen ? 1 : 0) };
			if (store.getNumRecords() == 0)
				store.addRecord(record, 0, 1);
			else
				store.setRecord(1, record, 0, 1);
			store.closeRecordStore();
		} catch (Exception e) {
		}
		// This is reached even when saving threw, so exit always ends the MIDlet.
		midlet.notifyDestroyed();
	}

	protected void paint(Graphics g) {
		g.setColor(Util.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Util.textColour);
		g.setFont(Util.font);
		g.drawString(statusLine, 0, 0, Graphics.LEFT | Graphics.TOP);
	}
}
