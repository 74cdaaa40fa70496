/*
 * Builds a random 36-character string in the version-4 UUID layout, using uppercase hex digits and
 * Math.random for each free position.
 */
package app.util.uuid;

public final class UuidGenerator {

  private static final char[] digits =
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

  public static String generate() {
    char[] uuid = new char[36];

    // version-4 layout: fixed dashes and version digit, variant bits at position 19
    uuid[8] = '-';
    uuid[13] = '-';
    uuid[18] = '-';
    uuid[23] = '-';
    uuid[14] = '4';

    for (int i = 0; i < 36; i++) {
      if (uuid[i] == 0) {
        int r = (int) (Math.random() * 16);
        // Unfilled slots are still char 0, and r is 0 to 15. At index 19, (r & 3) | 8 limits the
        // digit to 8, 9, A or B; for example, r = 13 gives 9.
        uuid[i] = digits[i == 19 ? (r & 0x3) | 0x8 : r & 0xf];
      }
    }

    return new String(uuid);
  }
}
