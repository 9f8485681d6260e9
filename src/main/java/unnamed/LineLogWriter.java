/*
 * Collects written characters into a buffer line by line; a newline, flush or close empties the
 * buffer.
 */
package unnamed;

import java.io.Writer;

public class LineLogWriter extends Writer{

    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LineLogWriter(String tag) {
        this.tag = tag;
    }

    public final void flushLine() {
        int len = buffer.length();
        if (len > 0) {
            buffer.delete(0, len);
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            // The newline itself is never appended, so after writing "ab\ncd" the buffer holds
            // "cd".
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }

}
