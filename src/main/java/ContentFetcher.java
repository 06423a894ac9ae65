/*
 * Loads text resources bundled with the application and picks out tilde-delimited tokens from
 * them. fetchFile returns a resource's whole text, while fetchFilePart reads it the same way and
 * passes it to parseToken, which walks the tilde positions up to the requested index. A leading
 * slash is added to each name so the lookup starts at the resource root.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class ContentFetcher {
    public ContentFetcher() {
    }

    // Returns a particular token from a file
    public String fetchFilePart(String fileName, int partToReturn) {
        String fileContent = ReadFileText("/" + fileName);
        return parseToken(fileContent, partToReturn);
    }

    // Returns the whole file content as a string
    public String fetchFile(String fileName) {
        System.out.println(fileName);
        return ReadFileText("/" + fileName);
    }
    
    // Reads the content of the file bundled with the application
    private String ReadFileText(String resourcePath) {
        InputStream inputStream = getClass().getResourceAsStream(resourcePath);
        try {
            StringBuffer messageText = new StringBuffer();
            int chr;
            // Each byte read is cast straight to one char, with no charset decoding.
            while ((chr = inputStream.read()) != -1) {
                messageText.append((char) chr);
            }
            return messageText.toString();
        } catch (Exception e) {
            // On a read failure the message is printed, the stream is still closed in finally, and
            // the method falls through to return null.
            System.out.println("Unable to create stream");
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    private Image getPicture(String fileName) {
        Image img = null;
        try {
            img = Image.createImage(fileName);
        } catch (Exception e) {
            System.err.println("Msg: " + e.toString());
        }
        return img;
    }

    // Utility function for parsing tokens from the file content
    protected static String parseToken(String strTo, int tokenToReturn) {
        String strReply = "";
        int currentToken = 0;
        // Token 0 is the text between the first and second tilde, so "~a~b~" with index 1 gives
        // "b". An index past the last tilde makes indexOf return -1, substring throws, and the
        // empty string is returned.
        int iCounter = strTo.indexOf("~");
        try {
            while (currentToken <= tokenToReturn) {
                int tokenStart = iCounter + 1;
                currentToken += 1;
                iCounter = strTo.indexOf("~", tokenStart);
                strReply = strTo.substring(tokenStart, iCounter);
            }
        } catch (Exception e) {
            strReply = "";
        }
        return strReply;
    }
}
