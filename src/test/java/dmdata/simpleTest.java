/*
 * Runs dmdata.simple in its own JVM on this test's class path, with error output merged into
 * standard output, and checks what it prints. The program must exit with 0, list four dates newest
 * first under the first "date" heading, show the revision rows in a fixed key order, and end with
 * the line false.
 */
package dmdata;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class simpleTest {

    @Test
    public void printsItsTablesAndEndsWithFalse() throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "dmdata.simple").redirectErrorStream(true).start();
        // readAllBytes reads to end of stream before waitFor is called, and the full output serves
        // as the assertion message on failure.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        List<String> lines = Arrays.asList(out.split("\\R"));
        int date = lines.indexOf("date");
        String[] days = { "1999-11-11", "1999-11-01", "1999-01-11", "1999-01-01" };
        // date + 2 skips the heading and the line below it, and every dated line ends with the
        // cell separator.
        for (int i = 0; i < days.length; i++)
            assertTrue(out, lines.get(date + 2 + i).endsWith(days[i] + "    |    "));
        // after the second "date": a null byte array, the sorted table, then the revision table
        int revision = lines.lastIndexOf("date") + 7;
        String[] keys = { "9    |    aaa1", "8    |    aaa8", "null    |    aaa9", "one" };
        for (int i = 0; i < keys.length; i++)
            assertTrue(out, lines.get(revision + 1 + i).startsWith(keys[i]));
        assertEquals("false", lines.get(lines.size() - 1));
    }
}
