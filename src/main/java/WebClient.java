/*
 * Acts as the MIDlet entry point: the first startApp builds the shared controller and main screen,
 * and later calls only choose which screen to show. On the first launch it gets the Display,
 * creates the AppController, runs the Util setup steps, shows the MainScreen and loads settings
 * based on whether the settings record store exists. After pauseApp, the next startApp uses
 * keepCurrentScreen and mainScreen.state to pick the screen to make current. The static instance
 * and appController fields let other classes reach this MIDlet and its controller. The final
 * string arrays hold user-visible text by position, so inserting or removing an entry shifts every
 * later index.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet {
	/**
	 * Assigned only during the first startApp and null until then; destroyApp calls through it.
	 */
	public static AppController appController = null;

	public WebClient() // always called
	{
		// Published in the constructor, so the MIDlet is reachable through the static field before
		// startApp runs.
		instance = this;
	}

	/**
	 * The application manager calls this on launch and again on each resume, and it takes one of
	 * three branches: first run, resume after pauseApp, or any other repeat call.
	 */
	protected void startApp() {
		if (firstRun)
			// called on first launch
		{
			// Cleared before the try, so a failure during setup is not retried; a later startApp
			// goes to the paused or final branch instead.
			firstRun = false;

			try {
				display = Display.getDisplay(this);

				appController = new AppController(this);

				// The three Util calls run after the controller exists and before the screen is
				// measured.
				Util.loadFont();
				Util.loadColours();
				Util.findRecordStores();

				// measureScreen is given the controller, so this call must follow its
				// construction.
				Util.show(this, Util.measureScreen(appController));

				// Created after the Util setup calls, made current, then given setState(1).
				mainScreen = new MainScreen(this);
				display.setCurrent(mainScreen);
				mainScreen.setState(1);

				// The same boolean is stored in mainScreen.hasSavedData and savedFlag and is passed
				// to appController.loadSettings below.
				boolean isSaved = mainScreen.hasSavedData = Util
						.recordStoreExists(AppController.SETTINGS_STORE);
				savedFlag = isSaved;

				// addCommands() is called before loadSettings(isSaved).
				appController.addCommands();

				appController.loadSettings(isSaved);
			} catch (Throwable t) {
				// If any setup step throws, the controller itself is made current as the fallback
				// screen.
				display.setCurrent(appController);
			} finally {
				// Runs after both success and failure, but only if the controller's constructor
				// completed; a failure before it completes leaves it null.
				if (appController != null) {
					appController.showStatus();
				}
			}
		} else if (paused) {
			// keepCurrentScreen is not written anywhere in this class, so other code must set it
			// to change how resume picks a screen.
			if (keepCurrentScreen) {
				// Example: if the main screen is in state 1 when the app is paused, resuming
				// brings it back regardless of what was current.
				if (mainScreen != null && mainScreen.state == 1) {
					display.setCurrent(mainScreen);
				} else if (display.getCurrent() != null
						&& !(display.getCurrent() instanceof MainScreen)) {
					// Setting the current Displayable to itself shows it again after resume, for
					// any non-MainScreen screen that was active.
					display.setCurrent(display.getCurrent());
				} else {
					// Reached when nothing is current, or when the current screen is of type
					// MainScreen and mainScreen.state is not 1.
					display.setCurrent(appController);
				}
			} else {
				// mainScreen stays null if startup failed before it was created; then resume leaves
				// the display untouched.
				if (mainScreen != null) {
					display.setCurrent(mainScreen);
				}
			}
			// Cleared so that a later startApp without a pause in between falls through to the
			// final branch.
			paused = false;
		} else {
			// Reached only after the first run when no pauseApp preceded this call, and the
			// controller is shown in that case.
			display.setCurrent(appController);
		}
	}

	protected void pauseApp() {
		// Only records the pause for startApp to read; no resources are released or screens
		// changed here.
		paused = true;
	}

	protected void destroyApp(boolean unconditional) {
		// The unconditional flag is not consulted; shutdown is left to saveAndExit().
		appController.saveAndExit();
	}

	/**
	 * Assigned on the first startApp and reused by every later branch.
	 */
	public Display display = null;

	private boolean paused = false;

	private boolean firstRun = true;

	/**
	 * Read only when resuming from a pause.
	 */
	public boolean keepCurrentScreen = false;
	/**
	 * Holds the same value as mainScreen.hasSavedData, taken from the settings record store check
	 * at startup.
	 */
	public boolean savedFlag = false;
	/**
	 * Stays null if setup threw before the screen was built, which is why the resume branches
	 * check it.
	 */
	public MainScreen mainScreen = null;

	public static WebClient instance = null;

	/**
	 * Some texts appear more than once, such as " Open ", "Forward", "Back", "New Tab", "Refresh",
	 * "Save as" and "Find", so an entry is identified by its index and not its text. The empty
	 * string keeps a position reserved.
	 */
	public static final String[] menuLabels = {
			" Open ",
			"Navigation",
			"Tools",
			"Phone",
			"Preference",
			"Exit",
			"Home",
			"Enter URL",
			"Find",
			"Bookmarks",
			"Search",
			"Site",
			"Help",
			"Refresh",
			"Back",
			"Forward",
			"Save as",
			"Basic Settings",
			"Display Settings",
			"Network Settings",
			"Browser Settings",
			"Forward",
			"Back",
			"Tabs",
			"Next",
			"Previous",
			"New Tab",
			"Close Current",
			"Background",
			"New Tab",
			" Open ",
			"Bookmark It",
			"Refresh",
			"Send Text Message",
			"Preferences",
			"Copy",
			"Selected Text",
			"Selected Link",
			"Current Screen",
			"File Manager",
			"File",
			"Download Manager",
			"Save as",
			"My Shortcuts",
			"Restore Default",
			"Clear History",
			"Find",
			"Image Browser",
			"Page Content",
			"Save to Online Disk",
			"Call",
			"Themes",
			"Switch",
			"Rotate Screen",
			"Test Network",
			"Minimize",
			"Close Others",
			"Save Image",
			"Close ",
			"History",
			"Quick Menu",
			"Font Size",
			"Large",
			"Medium font",
			"Small",
			"",
			"Auto Refresh", "Send URL" };

	/**
	 * Short labels for soft keys and dialog buttons; "Back" occurs twice, at indices 4 and 7.
	 */
	public static final String[] commonLabels = { "Menu", "Cancel", "Save",
			"Forward", "Back", "OK", "", "Back", "Switch", "Select", "Search" };

	/**
	 * Labels for the clipboard input screen, in a fixed order.
	 */
	public static final String[] clipboardLabels = {
			"OK", "Cancel", "Empty", "Paste", "Input History" };

	/**
	 * Five loading-status texts followed by ten empty strings, which keep the array length at
	 * fifteen.
	 */
	public static final String[] loadingLabels = { "Connecting",
			"Recieve Data", "Download Image ", "Open Page",
			"Wait for Refresh", "", "", "", "", "", "", "", "", "", "" };

	/**
	 * Error texts where indices 1 to 3 are empty placeholders; the disk-space and storage messages
	 * sit at indices 4 and 5.
	 */
	public static final String[] errorMessages = { "JAVA程序运行产生异常", "", "",
			"",
			"Low Disk Space, please clear cache or close unwanted tabs.",
			"RMS 使用空间不足" };

	/**
	 * Texts for the page load error view: a title, two code prefixes that end in a space for a
	 * number to follow, hints, and action labels.
	 */
	public static final String[] pageErrorLabels = { "Page Load Error",
			"Error Code: ", "Response Code: ",
			" * Please check Network Configuration settings.",
			" * This site may be temporarily not available or is too busy.",
			"Please Try These Steps:", "Back", "Retry", "Testing Network",
			"Try Search" };

	/**
	 * Option names and their values for the settings screens, listed in display order; "Disable"
	 * appears twice at different positions.
	 */
	public static final String[] settingsLabels = { "Font Size", "Small",
			"Medium", "Large", "Image Quality", "No Image", "Micro",
			"Low color", "Standard", "Full color", "Network Mode",
			"Monternet", "Direct Internet", "Cached Pages", "Sub-Text",
			"Download Block", "Use Default Browser", "HTTP",
			"Pre-loaded type", "Clear", " Open ", "", "Smooth Scrolling",
			"Fullscreen", "Basic Settings", "Successfully Saved",
			"Secondary connection", "Save Login Info", "Auto Login",
			"Browser Type", "User-Agent", "WAP Compression Transit", "Browser",
			"Page Optimization", "Content Folding", "Don't use Sub-text",
			"Disable",
			"UA Type",
			"Shadow Connection(Connection will continue till exit)",
			"Backlight Settings", "Rotate Settings",
			"Left",
			"Right",
			"Scroll-Bar Settings",
			"Disable",
			"Proxy settings", "Default Proxy", "Pop-up Info",
			"Don't recieve", "Recieve", "Address Auto-complete" };

	/**
	 * General prompts, confirmations and page-info captions. Several entries begin with ": " and
	 * read as suffixes for other text, and empty strings hold unused positions.
	 */
	public static final String[] generalLabels = { "Button", "Reset",
			"Enter URL", "Search", "", "Font Size", "Network Normal",
			"Error in Network connection. Please Check Settings.",
			"Suggested to quit UC Browser and reinitialize,", "Bookmarks",
			"History", "More ", "Space Key",

			"Tip: Less available Storage Space. Please delete some data!", "",
			"", "",
			"",
			"\"OK\" will call the built-in browser to download; Attention: Nokia s40 handsets need to exit the program.",
			"Unnamed", "Please Input Text",
			"Traffic Statistics", "",
			"Phone Number",
			"Message",
			"Send",
			"Tell to friends",
			"UCWEB手机浏览器让手机变电脑!WWW站和WAP站飞速畅游,音乐,图片,网页轻松下载,邮箱功能让您收发自如，强荐!!在wap.example下载.",
			"SMS", "Tips/Information",
			"Sure to exit UC Browser? Unofficially Translated by samplecontributor",
			"Pixel" , "Tips/Information", "Copy Failed", "Clipboard is Empty!", "Clipboard"
			, "OK", "Modify", "Delete", "Delete All", "Back", "Login", "Page Info", "Page URL",
			"Link URL", "Image URL", "Available Disk Space", "Total Memory",
			"Operation Successful!", "Confirm to do This?",
			"Operation Failed!", "Browse...", "No Input Records!",
			"Page URL:", "Focus Image URL:", "Focus Link URL:",
			"Page Title:", "Number of Images:", "No. of Objects:",
			"Total Memory:", "Available Disk Space:",

			"Uploading", "Download",

			"Page Cache", "Input History", "Visited History",
			"Traffic Info",

			// for cookies manager
			"COOKIES",

			// for clear all
			"Successfully Cleared!", "Edit", "Error",

			"Search Engines", "Limit the no. of Tabs",

			"“OK” will call built in browser. File will be downloade and installed. “Cancel\" will use HTTP to download and the file will not be installed immediatly.",
			"Hi, I'm using UC Browser. It has superfast browsing, multitab, download manager and many more features. Visit http://forum.example to download.",
			"Image", "Adapt to Screen", "File Name","Install", " Open ", "Save","Cancel",
			": Download and install with default browser.",
			": Download and open with default browser.",
			": Download and save the file to phone via UCWEB.",
			"Tips/Information:","","","Preview: Directly view file contents",
			": Not recommended, option only for advanced users.",
			"(推荐)","(不推荐)",
			"Please Enter the File Name",
			"Set Refresh time Between 30 to 999",
			"Sure to restore UC Browser original settings and delete all user data?",
			"Default key to browse big picture",
			"Successfully Copied",
			"Copy failed, the content is too long!",
			"Paste Failed! Content is too Long.","Switch to No Images Mode"
			,"Switch to Standard Mode","Please Input Text" };

	/**
	 * Bookmark screen labels; "Add Bookmark" and "Path" each appear twice, so lookups must go by
	 * index.
	 */
	public static final String[] bookmarkLabels = { "Bookmarks", "Menu",
			"Back", " Open ", "Added", "Add Bookmark", "New Folder",
			"Manage", "Edit", "Move up", "Move down", "Move to Folder",
			"Synchronization Manager", "Delete", "Delete All", "Export",
			"Import", "Add Bookmark", "Path", "Title", "Address", "Save",
			"Edit Bookmark", "Modify Folder", "OK", "Delete Bookmark?",
			"Path", "/", "Sure to delete all Bookmarks?",

			"Input Incomplete. Please Fill Completely to Continue!",
			"Sync Bookmarks", "Open in Backgrnd",
			"Bookmark with same name exists, Overwrite?" };

	/**
	 * Texts for the shortcut key settings screen.
	 */
	public static final String[] shortcutLabels = { "Restore Default",
			"Space Key", "Shortcut Key Can't be Changed!",
			"Successfully Saved!" };

	/**
	 * Update-check texts, with an empty entry at index 4.
	 */
	public static final String[] updateLabels = { "Check for Updates",
			"See Details", "Server Busy",
			"Download Upgrade Package(Direct download with default browser):",
			"", "Download Boot Installation Address", "Client Upgrade" };

	/**
	 * Field captions for an OMA download descriptor view, followed by a message about a missing
	 * object URI.
	 */
	public static final String[] omaLabels = { "OMA Download",
			"OMA agreement to determine through the download files?", "Type",
			"Name", "Size", "Vendor", "ObjectURI", "InstallNotifyURI",
			"NextURI", "InstallParam",
			"OMA 描述错误，OjbectURI 不存在" };

	/**
	 * File manager and save-dialog texts, grouped by the inline comments below into name checks,
	 * file creation errors and download notices.
	 */
	public static final String[] fileManagerLabels = { "File System", "Back",
			"Menu", " Open ", "Delete", "Copy", "Paste", "Rename",
			"Operation", "Properties", "Location", "Size", "Modified",
			"Readable", "Writable", "Hide", "Name",

			"Copied Successfully, Select folder and Paste.",
			"Please copy a file!", "Current Folder", "Exit", "Files",
			"Operation failed!",

			"Download", "File Name", "Font Size", "Save Path",
			"Please Select the Folder", "Save",

			// for file name check
			"* File name is too long.",
			"* File name cannot contain special characters.",
			"File with the name already exists. Please modify the file name!",

			// file creation error
			"Failed to create file:", "Recommended to Change file Permissions.",
			"Please Try Another Folder",
			"UCWEB Renamed the file because of phone restrictions.",
			"After downloading, rename “_” to “.” to install successfully.",

			"Download Added", "Download Successfullly", "File doesn't Support HTTP/Resume. It'll be Redownloaded if you Pause. Continue?",
			"Files are being downloaded. Sure to Exit?",

			"Image", "Music", "Ringtones", "Images", "Video" };

	/**
	 * Download manager labels; "Downloading" appears at two separate indices.
	 */
	public static final String[] downloadLabels = { "Switch", "Exit",
			"Download Manager", "Stop download", "Resume", "Redownload",
			"Delete task", "Wait", "Paused ", "Completed", "Error",
			"Delete Source file", "The task has already been downloaded",
			"Downloading", "", "Details", "Save Path", "File Size",
			"Download History", "Speed", "File Manager", "Support for HTTP",
			"Delete All", "Failed to create file", "Uploading",
			"Insufficient Disk Space", "Time Elapsed", "New Download",

			"Downloading", "Downloaded", "Start All", "Stop All" };

	/**
	 * Theme names, with the menu title at index 0.
	 */
	public static final String[] themeLabels = { "Themes", "Black", "Pink",
			"Classic", "Night Mode" };

	/**
	 * Startup and network-test texts; the entries using the tel: scheme are dial URIs, not display
	 * captions.
	 */
	public static final String[] startupLabels = { "Initialize", " UCWEB ",
			" Configuration Data", " Dynamic data", " Checking Updates",
			" Updating data", " Enter UC Browser", " Cancel",
			" Testing Network", " Welcome to UC Browser", " Initializing",
			" Network Test completed",

			"Detection of Fonts, it May Take a Few Minutes, Plz be Patient",
			"", "", "",
			"Network Failure",
			"Contact your local operator on GPRS related issues.",
			"Mobile Card: ", "Unicom Card: ", "Telecom Cards:",
			"tel:10086", "tel:10010", "tel:10000", "Click here for Dial-up",
			"Click here to enter Home" };

	/**
	 * Labels for the tab input and editing controls.
	 */
	public static final String[] tabLabels = { "OK", "Open New Tab",
			"Symbol/Paste(*)", "Empty", "Back", "Delete" };

	/**
	 * Key hints; the same Quick Menu hint fills three of the nine slots.
	 */
	public static final String[] tipLabels = { "Press '0' to enter Home",
			"Press '9' to move forward", "Press '7' to go back",
			"Press '*' to Refresh", "Press '1' for Quick Menu",
			"Press '3' to switch Tabs", "Press '#+2' to open bookmarks",
			"Press '1' for Quick Menu", "Press '1' for Quick Menu" };

}
