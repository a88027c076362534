/*
 * The tests share one emulator and WebClient.instance, and each test starts from what earlier ones
 * left. job1 sees a first start. job2 saves {1} through destroyApp and restarts with that saved
 * data. job5 saves {0} through the exit command. job6 deletes record 1 so the next start fails to
 * load it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs WebClient in MicroEmulator's headless emulator, one MIDlet after another in the same
 * emulator, so the tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebClientTest {
	@BeforeClass
	public static void startEmulator() {
		System.setProperty("java.awt.headless", "true");
		// The memory option holds record stores in memory for this run, so the first test finds no
		// settings store.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "WebClient" });
	}

	// Starts a new WebClient in the running emulator, as the emulator starts one.
	static void startAnother() throws Exception {
		// The thread's MIDlet context is cleared before and after, so the new instance does not
		// reuse the previous MIDlet's context.
		MIDletBridge.setThreadMIDletContext(null);
		MIDletBridge.getMIDletAccess(new WebClient()).startApp();
		MIDletBridge.setThreadMIDletContext(null);
	}

	static DisplayAccess displayAccess() {
		return MIDletBridge.getMIDletAccess(WebClient.instance).getDisplayAccess();
	}

	// Waits until the display has handled every screen change asked so far.
	static void assertShows(Displayable expected) throws InterruptedException {
		CountDownLatch settled = new CountDownLatch(1);
		// callSerially runs after the display's pending events, so the latch opens once earlier
		// setCurrent calls are handled. A timeout is ignored and left to assertSame.
		WebClient.instance.display.callSerially(settled::countDown);
		settled.await(5, TimeUnit.SECONDS);
		assertSame(expected, WebClient.instance.display.getCurrent());
	}

	// The lines the current screen paints.
	static String painted() {
		final StringBuffer lines = new StringBuffer();
		// The stub Graphics keeps only text, one line per drawString. A first-run main screen
		// gives startupLabels[1], newline, startupLabels[9], newline.
		displayAccess().paint(new Graphics() {
			public void drawString(String text, int x, int y, int anchor) {
				lines.append(text).append('\n');
			}
			public void setColor(int rgb) {
			}
			public void fillRect(int x, int y, int width, int height) {
			}
			public void setFont(Font font) {
			}
		});
		return lines.toString();
	}

	static void show(Displayable screen) throws InterruptedException {
		WebClient.instance.display.setCurrent(screen);
		assertShows(screen);
	}

	// Pauses and resumes the MIDlet while it shows the given screen.
	static void assertResumesTo(Displayable shown, Displayable expected) throws InterruptedException {
		show(shown);
		WebClient.instance.pauseApp();
		WebClient.instance.startApp();
		assertShows(expected);
	}

	@Test
	public void job1FirstStart() throws Exception {
		assertShows(WebClient.instance.mainScreen);
		assertEquals(WebClient.startupLabels[1] + "\n" + WebClient.startupLabels[9] + "\n", painted());
		assertFalse(WebClient.instance.savedFlag);
		assertFalse(WebClient.instance.mainScreen.hasSavedData);
	}

	@Test
	public void job2StartWithSavedData() throws Exception {
		WebClient.instance.keepCurrentScreen = true;
		// destroyApp(true) goes through the save path, so the next instance finds {1}.
		MIDletBridge.getMIDletAccess(WebClient.instance).destroyApp(true);
		startAnother();
		assertShows(WebClient.instance.mainScreen);
		assertEquals(WebClient.startupLabels[1] + "\n" + WebClient.startupLabels[6] + "\n", painted());
		assertTrue(WebClient.instance.savedFlag);
		assertTrue(WebClient.instance.mainScreen.hasSavedData);
		assertTrue(WebClient.instance.keepCurrentScreen);
	}

	@Test
	public void job3PauseAndResume() throws Exception {
		WebClient.instance.keepCurrentScreen = false;
		assertResumesTo(WebClient.appController, WebClient.instance.mainScreen);
	}

	@Test
	public void job3ResumeKeepingTheScreen() throws Exception {
		WebClient midlet = WebClient.instance;
		midlet.keepCurrentScreen = true;
		assertResumesTo(WebClient.appController, midlet.mainScreen);
		// With state 2, resuming on mainScreen is expected to move to appController. A Form that
		// belongs to neither screen stays shown. State goes back to 1 for the later tests.
		midlet.mainScreen.setState(2);
		Form other = new Form("");
		assertResumesTo(other, other);
		assertResumesTo(midlet.mainScreen, WebClient.appController);
		midlet.mainScreen.setState(1);
	}

	@Test
	public void job4StartAgainWithoutPause() throws Exception {
		show(WebClient.instance.mainScreen);
		// A second startApp without pauseApp lands on the controller, which shows label 6 because
		// the settings loaded.
		WebClient.instance.startApp();
		assertShows(WebClient.appController);
		assertEquals(WebClient.startupLabels[6] + "\n", painted());
	}

	@Test
	public void job5ExitCommand() throws Exception {
		WebClient midlet = WebClient.instance;
		midlet.keepCurrentScreen = false;
		show(midlet.mainScreen);
		// The exit command is the first command of the current screen's UI. Calling it saves
		// keepCurrentScreen false as byte 0 and destroys the MIDlet, which leaves no MIDlet
		// context.
		Command exit = ((CommandUI) displayAccess().getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
		assertEquals(Command.EXIT, exit.getCommandType());
		displayAccess().commandAction(exit, midlet.mainScreen);
		RecordStore store = RecordStore.openRecordStore(AppController.SETTINGS_STORE, false);
		assertEquals(1, store.getNumRecords());
		assertEquals(0, store.getRecord(1)[0]);
		store.closeRecordStore();
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void job6FailedStart() throws Exception {
		RecordStore store = RecordStore.openRecordStore(AppController.SETTINGS_STORE, false);
		// The store still exists but record 1 is gone, so the next start is expected to fail
		// reading it and show errorMessages[0].
		store.deleteRecord(1);
		store.closeRecordStore();
		startAnother();
		assertShows(WebClient.appController);
		assertEquals(WebClient.errorMessages[0] + "\n", painted());
	}
}
