import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Start-up screen: shows the app's name (the title of the screen to come) on a plain background,
 * then, after a short wait, makes that screen current.
 */
public class SplashScreen extends Canvas implements Runnable {
    private static final long DELAY = 2000;
    private Display display;
    private Displayable next;

    public SplashScreen(Display display, Displayable next) {
        this.display = display;
        this.next = next;
        display.setCurrent(this);
        new Thread(this).start();
    }

    public void run() {
        try {
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
        }
        display.setCurrent(next);
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(next.getTitle(), getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
