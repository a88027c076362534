/*
 * A canvas that paints startupLabels[1], with either label 6 (saved data found) or label 9 under
 * it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main screen: the title, and under it the first-run line or the line for saved data.
 */
public class MainScreen extends Canvas {
	// The state; 1 while this is the screen to show.
	public int state;

	// Saved data was found.
	public boolean hasSavedData;

	// WebClient hands itself in; the screen reads nothing from it.
	public MainScreen(WebClient midlet) {
	}

	public void setState(int state) {
		this.state = state;
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(Util.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Util.textColour);
		g.setFont(Util.font);
		// Both lines anchor at the same centre point. BOTTOM puts the title above it and TOP puts
		// the second line below it. The centre comes from Util's size, measured on the controller,
		// not from this canvas.
		g.drawString(WebClient.startupLabels[1], Util.screenWidth / 2, Util.screenHeight / 2,
				Graphics.HCENTER | Graphics.BOTTOM);
		g.drawString(WebClient.startupLabels[hasSavedData ? 6 : 9], Util.screenWidth / 2,
				Util.screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
	}
}
