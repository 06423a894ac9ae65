/*
 * Builds the chapter menu as an implicit List in which each entry carries the same icon, with the
 * midlet as its command listener. The midlet passes an entry's position to the content fetcher as
 * a token number. The order of entries must therefore match the order of sections in the text
 * resource.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class BookListUI extends List {
    private DMidlet mdakwah;
    private Command exitCommand;
    private Command cmBack;
    private Command cmHelp;
    private Display display;
    private Alert response;
    private Alert help;

    /**
     * Holds the shared icon for every entry. It is null when the image could not be loaded, and
     * the entries then show text only.
     */
    private Image im;
    
    public BookListUI(DMidlet dakwah) {
        // IMPLICIT makes a select press fire the list's select command, which the listener handles
        // in its fallback branch.
        super("Nasruddin", List.IMPLICIT);
        
        // A missing or unreadable /new.png is caught here, so the list is still built.
        try {
			im = Image.createImage("/new.png");
		} catch (Exception e) {
			im=null;
			System.out.println(e);
		}
        
        // Add chapters to the list
        append("Nasruddin Hoja", im);
        // Entry 0 is the "Nasruddin Hoja" row, so chapter N sits at index N. Selecting "3 The
        // Book" asks the fetcher for token 3. Adding or removing a row shifts the token of every
        // later chapter.
        append("1 Timur's Gift I", im);
        append("2 Taimur's Gift II", im);
        append("3 The Book ", im);
        append("4 The Guest of Honor", im);
        append("5 Face of the Devil ", im);
        append("6 Of any two options choose the third", im);
        append("7 A call to prayer ", im);
        append("8 Ignore the Braying", im);
        append("9 Fishy Morality ", im);
        append("10 Useful Knowledge", im);
        append("11 The Right Route ", im);
        append("12 Wearing other people's hat", im);
        append("13 True words ", im);
        append("14 Wisdom from the Hidden Realms", im);
        append("15 Last Wishes ", im);
        append("16 Responsibility", im);
        append("17 Authority ", im);
        append("18 Certainty ", im);
        append("19 Orthodoxy and heresy", im);
        append("20 The Nature of the Unseen", im);
        append("21 The ox and the donkey ", im);
        append("22 Catching the train ", im);
        append("23 Who died? ", im);
        append("24 Underwater ", im);
        append("25 Fishing... ", im);
        append("26 Machismo ", im);
        append("27 Real men ", im);
        append("28 True Faith", im);
        append("29 Level ground", im);
        append("30 The Hat ", im);
        append("31 The Burning Hat", im);
        append("32 Return of the Camel", im);
        append("33 People's talk ", im);
        append("34 Preaching ", im);
        append("35 Ageless Strength", im);
        append("36 Two Sides of a River", im);
        append("37 Moon or Sun? ", im);
        append("38 The long view ", im);
        append("39 The Great Pumpkin", im);
        append("40 Parking ", im);
        append("41 Truth ", im);
        append("42 I am my father", im);
        append("43 Telling a lie ", im);
        append("44 Looking for something", im);
        
        // Set the command listener for the list
        setCommandListener(dakwah);
    }
}
