/*
 * Form that shows a page as a centered top image, the page text and a centered bottom image, in
 * that order. setContentPage replaces only the text of the middle item, and commands go to the
 * DMidlet passed in.
 */
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class PageView extends Form {
    private StringItem pageItem;
    private Image im;
    private Image im2;

    public PageView(DMidlet dmidlet) {
        super("");
        
        try {
            		
			// If loading fails, the error is printed and im is still null when the image item is
			// built.
			im = Image.createImage("/img.png");
		} catch (Exception e) {
			System.err.println("Msg: " + e.toString());
		}
           ImageItem itemTop = new ImageItem(null, im, Item.LAYOUT_CENTER, null);
            append(itemTop);
        
        
        
    pageItem = new StringItem("", "");
    append(pageItem);
        try {
            		
			im2 = Image.createImage("/mm.png");
		} catch (Exception e) {
			System.err.println("Msg: " + e.toString());
		}
           ImageItem itemBottom = new ImageItem(null, im2, Item.LAYOUT_CENTER, null);
            append(itemBottom);
        
        
        setCommandListener(dmidlet);
    }

    public void setContentPage(String content) {
        pageItem.setText(content);
    }
}
