import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main screen: the title, and under it the first-run line or the line for saved data.
 */
public class a extends Canvas {
	private WebClient midlet;

	// The state; 1 while this is the screen to show.
	public int b;

	// Saved data was found.
	public boolean a_9;

	public a(WebClient midlet) {
		this.midlet = midlet;
	}

	public void b(int state) {
		b = state;
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(ai.background);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(ai.textColour);
		g.setFont(ai.font);
		g.drawString(WebClient.startupLabels[1], ai.screenWidth / 2, ai.screenHeight / 2,
				Graphics.HCENTER | Graphics.BOTTOM);
		g.drawString(WebClient.startupLabels[a_9 ? 6 : 9], ai.screenWidth / 2, ai.screenHeight / 2,
				Graphics.HCENTER | Graphics.TOP);
	}
}
