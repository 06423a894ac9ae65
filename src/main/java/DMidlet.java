/*
 * Runs the application: the constructor puts commands on the book list screen and the page view,
 * startApp fetches the display once and hands it with the list to SplashScreen, and commandAction
 * switches screens. Viewing reads the token of n1.txt whose index equals the list's selected index
 * into the one shared PageView before showing it.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class DMidlet extends MIDlet implements CommandListener {
    private Display display;
    private Command exitCommand = new Command("Close", Command.EXIT, 2);
    private Command viewCommand = new Command("View", Command.SCREEN, 1);
    private Command closeCommand;
    private Command replayCommand;
    private Command backCommand = new Command("Back", Command.SCREEN, 1);
    private BookListUI bookListUI = new BookListUI(this);
    private PageView pageView = null;
    private ContentFetcher fetcher;

    public DMidlet() {
        bookListUI.addCommand(exitCommand);
        bookListUI.addCommand(viewCommand);
        pageView = new PageView(this);
        pageView.addCommand(backCommand);
        fetcher = new ContentFetcher();
    }

    protected void startApp() throws MIDletStateChangeException {
        // display stays null only until the first start, so resuming after a pause does not create
        // another SplashScreen.
        if (display == null) {
            initMIDlet();
        }
    }

    private void initMIDlet() {
        display = Display.getDisplay(this);
        new SplashScreen(display, bookListUI);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Commands are matched by identity against the fields. Any command not matched by an earlier
     * branch reaches the final else, which acts like View.
     */
    public void commandAction(Command c, Displayable s) {
        if (c == exitCommand) {
            destroyApp(false);
            notifyDestroyed();
        } else if (c == viewCommand) {
            // A selected index of 2 shows the text between the third and fourth tildes of n1.txt.
            pageView.setContentPage(
                fetcher.fetchFilePart("n1.txt", bookListUI.getSelectedIndex())
            );
            display.setCurrent(pageView);
        } else if (c == backCommand) {
            display.setCurrent(bookListUI);
        } else if (c == closeCommand) {
            display.setCurrent(bookListUI);
        } else {
            pageView.setContentPage(
                fetcher.fetchFilePart("n1.txt", bookListUI.getSelectedIndex())
            );
            display.setCurrent(pageView);
        }
    }

    public void showAlert(String header, String body) {
        // Display error alert
        Alert response = new Alert(header, body, null, AlertType.ERROR);
        display.setCurrent(response);
    }
}
