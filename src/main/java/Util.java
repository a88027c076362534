/*
 * Static state filled by start-up calls and read by both screens: the font, the colours, the
 * screen size and a snapshot of the record store names. findRecordStores must run before
 * recordStoreExists.
 */
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

/**
 * Static helpers of the start and of both screens: font, colours, screen size and the names of
 * the saved record stores.
 */
public class Util {
	public static Font font;

	public static int background;

	public static int textColour;

	public static int screenWidth;

	public static int screenHeight;

	private static String[] recordStoreNames;

	public static void loadFont() {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	}

	// The colours of the default theme, WebClient.themeLabels[3].
	public static void loadColours() {
		background = 0xFFFFFF;
		textColour = 0x000000;
	}

	public static void findRecordStores() {
		// listRecordStores returns null when no store exists yet. Stores made later are not in
		// this snapshot.
		recordStoreNames = RecordStore.listRecordStores();
	}

	public static boolean recordStoreExists(String name) {
		// The null check makes a null snapshot, whether never taken or with no stores, answer
		// false.
		for (int i = 0; recordStoreNames != null && i < recordStoreNames.length; i++) {
			if (recordStoreNames[i].equals(name))
				return true;
		}
		return false;
	}

	/**
	 * The controller is returned so the caller can pass it straight on.
	 */
	public static Displayable measureScreen(AppController controller) {
		screenWidth = controller.getWidth();
		screenHeight = controller.getHeight();
		return controller;
	}

	public static void show(WebClient midlet, Displayable displayable) {
		midlet.display.setCurrent(displayable);
	}
}
