/*
 * Parses a properties-style text file, read as UTF-8, into a string map using a single-pass
 * character state machine. Each logical line builds up in a growable buffer while firstSep records
 * where the value begins. At a line break the buffer is split there into key and value. Escapes
 * and line continuations are translated while reading, lines starting with ! or # are skipped, and
 * whitespace around the separator is dropped. Any exception discards partial results and yields an
 * empty map.
 */
package app.locale;

import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.aq;

import java.io.BufferedReader;
import java.io.Reader;

public final class PropertiesParser {
    // parser states
    private static final int MODE_NONE = 0;
    private static final int MODE_ESCAPE = 1;
    private static final int MODE_UNICODE = 2;
    private static final int MODE_CR = 3;
    private static final int MODE_KEY_END = 4;
    private static final int MODE_SKIP_SPACE = 5;

    /**
     * Reads a UTF-8 properties file; returns an empty map if it can't be read or parsed.
     */
    public static aa<String, String> parse(com.badlogic.gdx.c.a_2 file) {
        aa<String, String> properties = new aa<>();
        Reader reader = null;
        try {
            reader = file.c("UTF-8");
            // The buffer holds the current logical line without its separator. firstSep is the
            // index where the value starts, or -1 until a separator is found.
            char[] lineBuf = new char[40];
            BufferedReader bufReader = new BufferedReader(reader);
            // Leading whitespace is skipped before firstChar turns false, so ! or # after
            // indentation still starts a comment.
            boolean firstChar = true;
            int firstSep = -1;
            int len = 0;
            int mode = MODE_NONE;
            int unicodeDigits = 0;
            int unicodeValue = 0;
            int c;
            while ((c = bufReader.read()) != -1) {
                char aChar = (char)c;
                // The buffer grows before the character is handled, so the one append that can
                // follow always has room: 40 becomes 80, then 160, and so on.
                if (len == lineBuf.length) {
                    char[] newArray = new char[lineBuf.length*2];
                    System.arraycopy(lineBuf, 0, newArray, 0, len);
                    lineBuf = newArray;
                }
                if (mode == MODE_UNICODE) {
                    int digit = Character.digit(aChar, 16);
                    if (digit >= 0) {
                        unicodeValue = (unicodeValue << 4) + digit;
                        if (++unicodeDigits < 4) {
                            continue;
                        }
                    } else if (unicodeDigits <= 4) {
                        throw new IllegalArgumentException("Invalid Unicode sequence: illegal character");
                    }
                    mode = MODE_NONE;
                    lineBuf[len++] = (char)unicodeValue;
                    if (aChar != '\n') {
                        continue;
                    }
                }
                if (mode == MODE_ESCAPE) {
                    if (aChar == '\n') {
                        // escaped line break: skip leading whitespace on the next line
                        mode = MODE_SKIP_SPACE;
                        continue;
                    }
                    // A backslash followed by CR waits in MODE_CR so that an optional LF after it
                    // is swallowed before whitespace skipping begins.
                    if (aChar == '\r') {
                        mode = MODE_CR;
                        continue;
                    }
                    switch (aChar) {
                        case 'b':
                            aChar = '\b';
                            break;
                        case 'f':
                            aChar = '\f';
                            break;
                        case 'n':
                            aChar = '\n';
                            break;
                        case 'r':
                            aChar = '\r';
                            break;
                        case 't':
                            aChar = '\t';
                            break;
                        case 'u':
                            mode = MODE_UNICODE;
                            unicodeDigits = 0;
                            unicodeValue = 0;
                            continue;
                        // Any other escaped character is kept literally, so an escaped separator
                        // stays in the key: a\=b=c gives key a=b and value c.
                        default:
                            break;
                    }
                    mode = MODE_NONE;
                } else {
                    switch (aChar) {
                        case '\\':
                            // An escape right after the key's trailing whitespace starts the
                            // value, so the escaped character becomes the value's first character.
                            if (mode == MODE_KEY_END) {
                                firstSep = len;
                            }
                            mode = MODE_ESCAPE;
                            continue;
                        case ':':
                        case '=':
                            // Only the first unescaped : or = splits the line; later ones are
                            // stored as value text.
                            if (firstSep == -1) {
                                firstSep = len;
                                mode = MODE_NONE;
                                continue;
                            }
                            break;
                        case '!':
                        case '#':
                            if (firstChar) {
                                // skip the comment up to the end of the line
                                while ((c = bufReader.read()) != -1) {
                                    aChar = (char)c;
                                    if (aChar == '\r' || aChar == '\n') {
                                        break;
                                    }
                                }
                                continue;
                            }
                            break;
                        case '\n':
                            if (mode == MODE_CR) {
                                mode = MODE_SKIP_SPACE;
                                continue;
                            }
                            // fall through
                        case '\r':
                            // Empty lines are dropped. A line holding only a separator (firstSep
                            // 0) stores an empty key with an empty value, and a line with no
                            // separator becomes a key with an empty value.
                            if (len > 0 || (len == 0 && firstSep == 0)) {
                                if (firstSep == -1) firstSep = len;
                                String line = new String(lineBuf, 0, len);
                                properties.a(line.substring(0, firstSep), line.substring(firstSep));
                            }
                            firstChar = true;
                            len = 0;
                            firstSep = -1;
                            mode = MODE_NONE;
                            continue;
                        default:
                            break;
                    }
                    if (Character.isSpace(aChar)) {
                        if (mode == MODE_CR) {
                            mode = MODE_SKIP_SPACE;
                        }
                        // Whitespace is dropped at line start, right after the separator, and
                        // while skipping after a continuation. Inside the value, including at its
                        // end, it is kept.
                        if (len == 0 || len == firstSep || mode == MODE_SKIP_SPACE) {
                            continue;
                        }
                        // Whitespace that ends a key without a separator enters MODE_KEY_END. For
                        // "name = Bob" the = comes next and the split is at 4; for "name Bob" the
                        // split is also at 4, once B arrives.
                        if (firstSep == -1) {
                            mode = MODE_KEY_END;
                            continue;
                        }
                    }
                    if (mode == MODE_SKIP_SPACE || mode == MODE_CR) {
                        mode = MODE_NONE;
                    }
                }
                if (mode == MODE_KEY_END) {
                    firstSep = len;
                    mode = MODE_NONE;
                }
                lineBuf[len++] = aChar;
                firstChar = false;
            }
            if (mode == MODE_UNICODE && unicodeDigits <= 4) throw new IllegalArgumentException("Invalid Unicode sequence: expected format \\uxxxx");
            // The last line needs no trailing newline; it is stored here.
            if (firstSep == -1 && len > 0) firstSep = len;
            if (firstSep >= 0) {
                String line = new String(lineBuf, 0, len);
                String key = line.substring(0, firstSep);
                String value = line.substring(firstSep);
                // A trailing lone backslash leaves the parser in MODE_ESCAPE, and the value then
                // gets a NUL character appended.
                properties.a(key, mode == MODE_ESCAPE ? value + "\0" : value);
            }
        } catch (Exception ignored) {
            new java.lang.StringBuilder().append("Couldn't find localization file: ").append(file);
            // Any exception, including the IllegalArgumentException above, discards the entries
            // already parsed and returns a new empty map.
            return new aa<>();
        } finally {
            aq.a(reader);
        }
        return properties;
    }
}
