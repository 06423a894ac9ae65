/*
 * Drives one DMidlet in the headless emulator. Start-up keeps the first screen and the chapter
 * list in static fields, and the ordered tests then select chapters, pause and resume, raise an
 * alert and close. Helpers poll the emulator's current screen and call each screen's registered
 * listener directly. Later tests depend on the state earlier ones leave, so the Order values must
 * stay as they are.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs DMidlet in the headless emulator, one instance for the whole class, Close last. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DMidletTest {
    static DMidlet midlet;
    static Displayable firstScreen;
    static List list;

    @BeforeAll
    static void startEmulator() throws Exception {
        // The arguments select an in-memory record store and the system class loader for the
        // DMidlet class.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "DMidlet"});
        // Polls up to 200 times at 20 ms, about 4 s, so the first non-null screen recorded is the
        // one shown before the splash delay moves on.
        for (int i = 0; i < 200 && (firstScreen = current()) == null; i++) {
            Thread.sleep(20);
        }
        midlet = (DMidlet) MIDletBridge.getCurrentMIDlet();
        // The splash waits 2 s before switching, well within waitFor's 4 s limit.
        list = (List) waitFor(BookListUI.class);
    }

    static Displayable current() {
        MIDlet m = MIDletBridge.getCurrentMIDlet();
        return m instanceof DMidlet ? Display.getDisplay(m).getCurrent() : null;
    }

    static Displayable waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (type.isInstance(current())) {
                return current();
            }
            Thread.sleep(20);
        }
        // fail always throws, so the return only gives the method a value to return.
        return fail("not shown: " + type + ", but " + current());
    }

    /** Sends a command to the listener the screen registered, as a key press does. */
    static void press(Displayable d, Command c) throws Exception {
        // setAccessible allows the reflective call whatever the method's access.
        Method m = Displayable.class.getDeclaredMethod("getCommandListener");
        m.setAccessible(true);
        ((CommandListener) m.invoke(d)).commandAction(c, d);
    }

    static void press(Displayable d, String label) throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        Vector commands = (Vector) m.invoke(d);
        for (int i = 0; i < commands.size(); i++) {
            // Matches the exact label, and the first command with that label wins; if none
            // matches, the test fails.
            if (((Command) commands.elementAt(i)).getLabel().equals(label)) {
                press(d, (Command) commands.elementAt(i));
                return;
            }
        }
        fail("no " + label + " on " + d);
    }

    static void assertShowsChapter(int index) throws Exception {
        String text = ((StringItem) ((PageView) waitFor(PageView.class)).get(1)).getText();
        // Chapter index i is the text's token i + 1, the same mapping fetchFilePart follows in
        // ContentFetcherTest.
        assertEquals(ContentFetcherTest.n1().split("~")[index + 1], text);
        // Each list entry, trimmed, must be the start of its chapter's text.
        assertTrue(text.startsWith(list.getString(index).trim()), text);
    }

    @Test
    @Order(1)
    void startShowsSplashThenChapterList() throws Exception {
        assertTrue(firstScreen instanceof SplashScreen, "first screen: " + firstScreen);
        assertEquals("Nasruddin", list.getTitle());
        assertEquals(45, list.size());
    }

    @Test
    @Order(2)
    void selectingOrViewingAnEntryShowsItsChapterAndBackReturns() throws Exception {
        list.setSelectedIndex(0, true);
        // SELECT_COMMAND is the command a List sends when an entry is chosen, so selection is
        // covered as well as the View command below.
        press(list, List.SELECT_COMMAND);
        assertShowsChapter(0);
        press(current(), "Back");
        waitFor(BookListUI.class);

        list.setSelectedIndex(12, true);
        press(list, "View");
        assertShowsChapter(12);
    }

    @Test
    @Order(3)
    void resumeKeepsTheScreenWithNoSecondSplash() throws Exception {
        list.setSelectedIndex(3, true);
        press(list, "View");
        Displayable page = waitFor(PageView.class);
        // Calls the lifecycle methods directly; the 300 ms wait gives any second splash time to
        // appear before the screens are compared.
        midlet.pauseApp();
        midlet.startApp();
        Thread.sleep(300);
        assertSame(page, current());
    }

    @Test
    @Order(4)
    void showAlertShowsAnErrorAlert() throws Exception {
        midlet.showAlert("Header", "Body");
        Alert alert = (Alert) waitFor(Alert.class);
        assertEquals("Header", alert.getTitle());
        assertEquals("Body", alert.getString());
        assertEquals(AlertType.ERROR, alert.getType());
    }

    @Test
    @Order(5)
    void closeEndsTheMidlet() throws Exception {
        // press calls the list's listener directly, so Close works even while the alert from the
        // previous test is showing.
        press(list, "Close");
        // Waits up to about 4 s for the emulator to stop reporting this MIDlet as current.
        for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(20);
        }
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof DMidlet);
    }
}
