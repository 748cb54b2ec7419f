/*
 * Stand-in for sun.io.Converters, a JDK class that today's JDKs no longer have.
 * Only the member that simpleUI calls.
 */
package sun.io;

import java.nio.charset.Charset;

public class Converters {

    public static String getDefaultEncodingName() {
        return Charset.defaultCharset().name();
    }
}
