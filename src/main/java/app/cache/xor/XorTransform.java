/*
 * Reverses XorCryptOutputStream's block scrambling in place on source. It returns the data without
 * the trailing key bytes, or null when the block is shorter than the key or the recovered trailer
 * differs from the key.
 */
package app.cache.xor;

public final class XorTransform
{
	public static byte[] unscramble(final String key, byte[] source, int length, byte[] output)
	{
		byte[] header = key.getBytes();
		if (length < header.length) return null;
	    byte val = header[0];
	    // Each byte was XORed with the previous scrambled byte, so the original byte s is kept as
	    // the next val.
	    for (int i = 0; i < length; i++) {
	        byte s = source[i];
	        source[i] = (byte) (val ^ source[i]);
	        val = s;
	    }
	    // reverse order
	    int t = length >> 1;
	    for (int i = 0; i < t; i++) {
	        byte s = source[i];
	        source[i] = source[length-i-1];
	        source[length-i-1] = s;
	    }
	    val = header[0];
	    for (int i = 0; i < length; i++) {
	        byte s = source[i];
	        source[i] = (byte) (val ^ source[i]);
	        val = s;
	    }
	    // Example: an 88-byte block with an 8-byte key gives start 80. Bytes 80..87 must equal the
	    // key, and bytes 0..79 are returned.
	    int start = length - header.length;
	    for (int i = 0; i < header.length; i++) {
	        if (header[i] != source[i+start]) return null;
	    }
	    if (output == null || output.length != start) {
	        output = new byte[start];
	    }
	    System.arraycopy(source, 0, output, 0, start);
	    return output;
	}
}
