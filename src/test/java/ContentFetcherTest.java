/*
 * Checks ContentFetcher against the bundled n1.txt, read independently here. The whole-file fetch
 * must equal the full text, and each part fetch must match the text split on tildes without
 * leaving files open.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ContentFetcherTest {
    /** The bundled n1.txt, each byte one char, as the app reads it. */
    static String n1() throws Exception {
        InputStream in = ContentFetcherTest.class.getResourceAsStream("/n1.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;) {
            out.write(b);
        }
        // ISO-8859-1 maps each byte to the char of the same value, so no byte is altered or
        // dropped.
        return new String(out.toByteArray(), "ISO-8859-1");
    }

    @Test
    void fetchFileGivesWholeText() throws Exception {
        assertEquals(n1(), new ContentFetcher().fetchFile("n1.txt"));
    }

    @Test
    void fetchFilePartGivesEachTokenAndEmptyPastTheEnd() throws Exception {
        // Limit -1 keeps trailing empty tokens, and part i is token i + 1, so the text before the
        // first tilde is never requested.
        String[] parts = n1().split("~", -1);
        ContentFetcher fetcher = new ContentFetcher();
        // Counts the process's open descriptors before and after the 46 fetches; growth of ten or
        // more means streams were left open.
        File fds = new File("/proc/self/fd");
        int open = fds.list().length;
        for (int i = 0; i < 45; i++) {
            assertEquals(parts[i + 1], fetcher.fetchFilePart("n1.txt", i));
        }
        assertEquals("", fetcher.fetchFilePart("n1.txt", 45));
        assertTrue(fds.list().length < open + 10, "files left open");
    }
}
