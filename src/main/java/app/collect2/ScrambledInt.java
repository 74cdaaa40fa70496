/*
 * Keeps one int in an object as two encoded copies and checks them against each other whenever the
 * value is read. setValue shuffles the value's nibbles with permute under the object's random key
 * and stores the bitwise complement in scrambled. It shuffles the value again under a second key,
 * (key + 15) % 30, and stores that in check. getValue undoes both with unpermute under the same
 * two keys and throws RuntimeException when the two results differ. hashCode and toString always
 * decode through getValue, and equals does too once its early checks pass, so these methods can
 * throw the same exception.
 */
package app.collect2;

import app.util.MathUtil;

/**
 * Holds an int in memory only in scrambled form, stored twice under two
 * different nibble permutations, so that a change made to one copy from
 * outside is detected on read.
 */
public class ScrambledInt {
    /**
     * Shared instances built at class load, each with its own random key from the field
     * initializer; ZERO stores scrambled = ~0 = -1 and check = 0 whatever its key, because every
     * term of every permute branch is zero when the value is 0.
     */
    public static final ScrambledInt ZERO = new ScrambledInt(0);
    public static final ScrambledInt ONE = new ScrambledInt(1);

    /**
     * Bitwise complement of the value permuted with {@link #key}.
     */
    private int scrambled;
    /**
     * The value permuted with the key shifted by 15, used to verify {@link #scrambled}.
     */
    private int check;
    /**
     * Random permutation selector in the range 0 to 29.
     */
    private byte key = (byte) MathUtil.getRandom().nextInt(30);

    /**
     * Starts at 0. key already holds its random value here because field initializers run before
     * the constructor body, and setValue needs key to choose both permute branches.
     */
    public ScrambledInt() {
        setValue(0);
    }

    /**
     * Any int is accepted, negative ones included: permute moves raw bits, so the sign bit simply
     * travels with the top nibble to wherever the key sends it.
     */
    public ScrambledInt(final int value) {
        setValue(value);
    }

    @Override
    public int hashCode() {
        // Hashes by the decoded value so that it agrees with equals across instances whose keys
        // and stored bits differ; like getValue it throws if the two copies disagree, and that
        // exception also surfaces from hash-based collections.
        return getValue();
    }

    @Override
    public boolean equals(final Object obj) {
        // Same instance: returns before any decoding, so this path cannot throw.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass is never equal to a
        // ScrambledInt holding the same number, and the comparison stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        final ScrambledInt other = (ScrambledInt) obj;
        // Compares decoded values rather than the scrambled and check fields, since two objects
        // holding 7 with different keys carry different stored bits; either getValue call can
        // throw on a mismatch.
        return getValue() == other.getValue();
    }

    @Override
    public String toString() {
        // Prints the decoded decimal value, so printing or string concatenation also runs the
        // consistency check.
        return String.valueOf(getValue());
    }

    /**
     * Stores the value in both scrambled copies.
     *
     * @param value int
     */
    public final void setValue(final int value) {
        // For 5 under key 0 the default branch moves the low nibble to offset 4, permute returns
        // 0x50, and scrambled holds ~0x50 = 0xFFFFFFAF. Being final, this method cannot be
        // overridden, so both constructors reach this body.
        scrambled = ~permute(value, key);
        // The second key is offset by 15 modulo 30, so it never equals key: key 0 pairs with 15,
        // key 15 with 0 (the default branch), and key 29 with 14. The byte key is promoted to int,
        // so the sum is at most 44 before the modulo.
        check = permute(value, (key + 15) % 30);
    }

    /**
     * Restores the value from both copies.
     *
     * @return int
     * @throws RuntimeException if the two copies disagree
     */
    public final int getValue() {
        // Reverses the complement from setValue, then the key's nibble shuffle: 0xFFFFFFAF under
        // key 0 becomes 0x50, and the default branch of unpermute moves the nibble at offset 4
        // back to offset 0, giving 5.
        int value = unpermute(~scrambled, key);
        // Decodes the second copy on its own under the shifted key. If either field was changed
        // without re-encoding the other, the two results differ and the read fails instead of
        // returning a value.
        if (value != unpermute(check, (key + 15) % 30))
            throw new RuntimeException("Memory value cheated.");
        return value;
    }

    /**
     * Rearranges the eight 4-bit nibbles of the value in an order selected by the key.
     *
     * @param value int
     * @param key   int
     * @return int
     */
    private static int permute(final int value, final int key) {
        // Each branch ORs eight terms of the form (value >> s) << 28 >>> d. The shift right by s
        // brings the nibble at bit offset s to the bottom. The shift left by 28 drops all other
        // bits and parks those four at the top. The unsigned shift by d then moves them to offset
        // 28 - d, filling with zeros. A signed >> in that last step would copy a set top bit
        // downward and corrupt the other nibbles.
        switch (key) {
            // There is no case 0, so key 0 goes to the default branch.
            case 1:
                // Example: 0x5 has only its nibble at offset 0. The last term gives 0x5 << 28 =
                // 0x50000000, then >>> 4 = 0x05000000. Every other term is zero, so case 1 returns
                // 0x05000000. The nibble at offset 12 stays where it is in this branch.
                return ((value >> 4) << 28 >>> 0)
                        | ((value >> 16) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 20) << 28 >>> 20)
                        | ((value >> 12) << 28 >>> 16)
                        | ((value >> 28) << 28 >>> 12)
                        | ((value >> 24) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 2:
                return ((value >> 12) << 28 >>> 0)
                        | ((value >> 16) << 28 >>> 28)
                        | ((value >> 20) << 28 >>> 24)
                        | ((value >> 24) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 4) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 8) << 28 >>> 4);
            case 3:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 16) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 12) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 24) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 4) << 28 >>> 4);
            case 4:
                return ((value >> 12) << 28 >>> 0)
                        | ((value >> 28) << 28 >>> 28)
                        | ((value >> 4) << 28 >>> 24)
                        | ((value >> 8) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 0) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 24) << 28 >>> 4);
            case 5:
                return ((value >> 0) << 28 >>> 0)
                        | ((value >> 4) << 28 >>> 28)
                        | ((value >> 12) << 28 >>> 24)
                        | ((value >> 8) << 28 >>> 20)
                        | ((value >> 28) << 28 >>> 16)
                        | ((value >> 24) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 20) << 28 >>> 4);
            case 6:
                return ((value >> 8) << 28 >>> 0)
                        | ((value >> 4) << 28 >>> 28)
                        | ((value >> 0) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 24) << 28 >>> 16)
                        | ((value >> 12) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 20) << 28 >>> 4);
            case 7:
                return ((value >> 28) << 28 >>> 0)
                        | ((value >> 16) << 28 >>> 28)
                        | ((value >> 12) << 28 >>> 24)
                        | ((value >> 20) << 28 >>> 20)
                        | ((value >> 8) << 28 >>> 16)
                        | ((value >> 24) << 28 >>> 12)
                        | ((value >> 4) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 8:
                return ((value >> 28) << 28 >>> 0)
                        | ((value >> 0) << 28 >>> 28)
                        | ((value >> 4) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 8) << 28 >>> 16)
                        | ((value >> 20) << 28 >>> 12)
                        | ((value >> 24) << 28 >>> 8)
                        | ((value >> 12) << 28 >>> 4);
            // Case 9 leaves the nibbles at offsets 0, 12 and 28 in place and rearranges only the
            // other five.
            case 9:
                return ((value >> 28) << 28 >>> 0)
                        | ((value >> 0) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 20) << 28 >>> 20)
                        | ((value >> 12) << 28 >>> 16)
                        | ((value >> 24) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 4) << 28 >>> 4);
            case 10:
                return ((value >> 16) << 28 >>> 0)
                        | ((value >> 24) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 4) << 28 >>> 20)
                        | ((value >> 12) << 28 >>> 16)
                        | ((value >> 28) << 28 >>> 12)
                        | ((value >> 20) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 11:
                return ((value >> 4) << 28 >>> 0)
                        | ((value >> 8) << 28 >>> 28)
                        | ((value >> 20) << 28 >>> 24)
                        | ((value >> 24) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 12) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 16) << 28 >>> 4);
            case 12:
                return ((value >> 24) << 28 >>> 0)
                        | ((value >> 28) << 28 >>> 28)
                        | ((value >> 0) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 4) << 28 >>> 12)
                        | ((value >> 12) << 28 >>> 8)
                        | ((value >> 8) << 28 >>> 4);
            case 13:
                return ((value >> 16) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 24) << 28 >>> 24)
                        | ((value >> 20) << 28 >>> 20)
                        | ((value >> 4) << 28 >>> 16)
                        | ((value >> 8) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 14:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 0) << 28 >>> 20)
                        | ((value >> 28) << 28 >>> 16)
                        | ((value >> 16) << 28 >>> 12)
                        | ((value >> 24) << 28 >>> 8)
                        | ((value >> 4) << 28 >>> 4);
            // Case 15 is also the check branch for objects with key 0; it sends the nibble at
            // offset 20 to the top and keeps offset 12 in place.
            case 15:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 8) << 28 >>> 28)
                        | ((value >> 16) << 28 >>> 24)
                        | ((value >> 4) << 28 >>> 20)
                        | ((value >> 12) << 28 >>> 16)
                        | ((value >> 28) << 28 >>> 12)
                        | ((value >> 24) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 16:
                return ((value >> 4) << 28 >>> 0)
                        | ((value >> 0) << 28 >>> 28)
                        | ((value >> 12) << 28 >>> 24)
                        | ((value >> 24) << 28 >>> 20)
                        | ((value >> 16) << 28 >>> 16)
                        | ((value >> 8) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 20) << 28 >>> 4);
            case 17:
                return ((value >> 4) << 28 >>> 0)
                        | ((value >> 16) << 28 >>> 28)
                        | ((value >> 24) << 28 >>> 24)
                        | ((value >> 12) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 0) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 8) << 28 >>> 4);
            case 18:
                return ((value >> 12) << 28 >>> 0)
                        | ((value >> 28) << 28 >>> 28)
                        | ((value >> 24) << 28 >>> 24)
                        | ((value >> 8) << 28 >>> 20)
                        | ((value >> 4) << 28 >>> 16)
                        | ((value >> 0) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 20) << 28 >>> 4);
            case 19:
                return ((value >> 12) << 28 >>> 0)
                        | ((value >> 24) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 4) << 28 >>> 20)
                        | ((value >> 16) << 28 >>> 16)
                        | ((value >> 20) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 20:
                return ((value >> 24) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 28) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 8) << 28 >>> 12)
                        | ((value >> 4) << 28 >>> 8)
                        | ((value >> 0) << 28 >>> 4);
            case 21:
                return ((value >> 8) << 28 >>> 0)
                        | ((value >> 24) << 28 >>> 28)
                        | ((value >> 20) << 28 >>> 24)
                        | ((value >> 28) << 28 >>> 20)
                        | ((value >> 12) << 28 >>> 16)
                        | ((value >> 0) << 28 >>> 12)
                        | ((value >> 4) << 28 >>> 8)
                        | ((value >> 16) << 28 >>> 4);
            case 22:
                return ((value >> 28) << 28 >>> 0)
                        | ((value >> 0) << 28 >>> 28)
                        | ((value >> 8) << 28 >>> 24)
                        | ((value >> 20) << 28 >>> 20)
                        | ((value >> 24) << 28 >>> 16)
                        | ((value >> 12) << 28 >>> 12)
                        | ((value >> 4) << 28 >>> 8)
                        | ((value >> 16) << 28 >>> 4);
            // Case 23 swaps the lowest and highest nibbles, offsets 0 and 28, and also swaps
            // offsets 4 and 24.
            case 23:
                return ((value >> 0) << 28 >>> 0)
                        | ((value >> 28) << 28 >>> 28)
                        | ((value >> 24) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 8) << 28 >>> 16)
                        | ((value >> 12) << 28 >>> 12)
                        | ((value >> 20) << 28 >>> 8)
                        | ((value >> 4) << 28 >>> 4);
            case 24:
                return ((value >> 0) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 16) << 28 >>> 24)
                        | ((value >> 4) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 8) << 28 >>> 12)
                        | ((value >> 24) << 28 >>> 8)
                        | ((value >> 28) << 28 >>> 4);
            case 25:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 8) << 28 >>> 28)
                        | ((value >> 4) << 28 >>> 24)
                        | ((value >> 24) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 28) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 12) << 28 >>> 4);
            case 26:
                return ((value >> 8) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 0) << 28 >>> 24)
                        | ((value >> 16) << 28 >>> 20)
                        | ((value >> 28) << 28 >>> 16)
                        | ((value >> 24) << 28 >>> 12)
                        | ((value >> 20) << 28 >>> 8)
                        | ((value >> 4) << 28 >>> 4);
            case 27:
                return ((value >> 24) << 28 >>> 0)
                        | ((value >> 20) << 28 >>> 28)
                        | ((value >> 4) << 28 >>> 24)
                        | ((value >> 8) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 16) << 28 >>> 12)
                        | ((value >> 28) << 28 >>> 8)
                        | ((value >> 12) << 28 >>> 4);
            case 28:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 4) << 28 >>> 28)
                        | ((value >> 12) << 28 >>> 24)
                        | ((value >> 24) << 28 >>> 20)
                        | ((value >> 16) << 28 >>> 16)
                        | ((value >> 0) << 28 >>> 12)
                        | ((value >> 8) << 28 >>> 8)
                        | ((value >> 28) << 28 >>> 4);
            case 29:
                return ((value >> 20) << 28 >>> 0)
                        | ((value >> 12) << 28 >>> 28)
                        | ((value >> 24) << 28 >>> 24)
                        | ((value >> 8) << 28 >>> 20)
                        | ((value >> 0) << 28 >>> 16)
                        | ((value >> 16) << 28 >>> 12)
                        | ((value >> 4) << 28 >>> 8)
                        | ((value >> 28) << 28 >>> 4);
            // Reached for key 0 and, as the check branch, for key 15; an int key outside 0 to 29
            // would also end here. This branch keeps offsets 24 and 28 where they are and moves
            // offset 0 to 4.
            default:
                return ((value >> 28) << 28 >>> 0)
                        | ((value >> 8) << 28 >>> 28)
                        | ((value >> 0) << 28 >>> 24)
                        | ((value >> 12) << 28 >>> 20)
                        | ((value >> 20) << 28 >>> 16)
                        | ((value >> 4) << 28 >>> 12)
                        | ((value >> 16) << 28 >>> 8)
                        | ((value >> 24) << 28 >>> 4);

        }
    }

    /**
     * Reverses {@link #permute(int, int)} for the same key.
     *
     * @param value int
     * @param key   int
     * @return int
     */
    private static int unpermute(final int value, final int key) {
        // Uses the same term shape as permute, but the source offsets come in a fixed order and
        // the key picks the destinations. Each branch must stay the inverse of the same-numbered
        // branch in permute. For key 1, permute moves offset 16 to 0 and this branch moves offset
        // 0 back to 16, and likewise for the other nibbles. If one table is edited without the
        // other, reads for objects using that key decode two different values and throw.
        return switch (key) {
            // Continuing the 0x5 example: 0x05000000 feeds the last term, (value >> 24) << 28 >>>
            // 28 = 0x5. Every other term is zero, so 5 comes back.
            case 1 -> ((value >> 28) << 28 >>> 24)
                    | ((value >> 0) << 28 >>> 12)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 8)
                    | ((value >> 12) << 28 >>> 16)
                    | ((value >> 16) << 28 >>> 0)
                    | ((value >> 20) << 28 >>> 4)
                    | ((value >> 24) << 28 >>> 28);
            case 2 -> ((value >> 28) << 28 >>> 16)
                    | ((value >> 0) << 28 >>> 12)
                    | ((value >> 4) << 28 >>> 8)
                    | ((value >> 8) << 28 >>> 4)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 24)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 20);
            case 3 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 12)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 16)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 4)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 24);
            case 4 -> ((value >> 28) << 28 >>> 16)
                    | ((value >> 0) << 28 >>> 0)
                    | ((value >> 4) << 28 >>> 24)
                    | ((value >> 8) << 28 >>> 20)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 28)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 4);
            case 5 -> ((value >> 28) << 28 >>> 28)
                    | ((value >> 0) << 28 >>> 24)
                    | ((value >> 4) << 28 >>> 16)
                    | ((value >> 8) << 28 >>> 20)
                    | ((value >> 12) << 28 >>> 0)
                    | ((value >> 16) << 28 >>> 4)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 8);
            case 6 -> ((value >> 28) << 28 >>> 20)
                    | ((value >> 0) << 28 >>> 24)
                    | ((value >> 4) << 28 >>> 28)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 4)
                    | ((value >> 16) << 28 >>> 16)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 8);
            case 7 -> ((value >> 28) << 28 >>> 0)
                    | ((value >> 0) << 28 >>> 12)
                    | ((value >> 4) << 28 >>> 16)
                    | ((value >> 8) << 28 >>> 8)
                    | ((value >> 12) << 28 >>> 20)
                    | ((value >> 16) << 28 >>> 4)
                    | ((value >> 20) << 28 >>> 24)
                    | ((value >> 24) << 28 >>> 28);
            case 8 -> ((value >> 28) << 28 >>> 0)
                    | ((value >> 0) << 28 >>> 28)
                    | ((value >> 4) << 28 >>> 24)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 20)
                    | ((value >> 16) << 28 >>> 8)
                    | ((value >> 20) << 28 >>> 4)
                    | ((value >> 24) << 28 >>> 16);
            // Reverses permute case 9: the nibbles at offsets 0, 12 and 28 again stay put.
            case 9 -> ((value >> 28) << 28 >>> 0)
                    | ((value >> 0) << 28 >>> 28)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 8)
                    | ((value >> 12) << 28 >>> 16)
                    | ((value >> 16) << 28 >>> 4)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 24);
            case 10 -> ((value >> 28) << 28 >>> 12)
                    | ((value >> 0) << 28 >>> 4)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 24)
                    | ((value >> 12) << 28 >>> 16)
                    | ((value >> 16) << 28 >>> 0)
                    | ((value >> 20) << 28 >>> 8)
                    | ((value >> 24) << 28 >>> 28);
            case 11 -> ((value >> 28) << 28 >>> 24)
                    | ((value >> 0) << 28 >>> 20)
                    | ((value >> 4) << 28 >>> 8)
                    | ((value >> 8) << 28 >>> 4)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 16)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 12);
            case 12 -> ((value >> 28) << 28 >>> 4)
                    | ((value >> 0) << 28 >>> 0)
                    | ((value >> 4) << 28 >>> 28)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 24)
                    | ((value >> 20) << 28 >>> 16)
                    | ((value >> 24) << 28 >>> 20);
            case 13 -> ((value >> 28) << 28 >>> 12)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 4)
                    | ((value >> 8) << 28 >>> 8)
                    | ((value >> 12) << 28 >>> 24)
                    | ((value >> 16) << 28 >>> 20)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 28);
            case 14 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 28)
                    | ((value >> 12) << 28 >>> 0)
                    | ((value >> 16) << 28 >>> 12)
                    | ((value >> 20) << 28 >>> 4)
                    | ((value >> 24) << 28 >>> 24);
            // Reverses permute case 15 for the check copy of key-0 objects: offset 28 goes back to
            // 20, where permute took it from, and offset 12 stays.
            case 15 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 20)
                    | ((value >> 4) << 28 >>> 12)
                    | ((value >> 8) << 28 >>> 24)
                    | ((value >> 12) << 28 >>> 16)
                    | ((value >> 16) << 28 >>> 0)
                    | ((value >> 20) << 28 >>> 4)
                    | ((value >> 24) << 28 >>> 28);
            case 16 -> ((value >> 28) << 28 >>> 24)
                    | ((value >> 0) << 28 >>> 28)
                    | ((value >> 4) << 28 >>> 16)
                    | ((value >> 8) << 28 >>> 4)
                    | ((value >> 12) << 28 >>> 12)
                    | ((value >> 16) << 28 >>> 20)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 8);
            case 17 -> ((value >> 28) << 28 >>> 24)
                    | ((value >> 0) << 28 >>> 12)
                    | ((value >> 4) << 28 >>> 4)
                    | ((value >> 8) << 28 >>> 16)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 28)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 20);
            case 18 -> ((value >> 28) << 28 >>> 16)
                    | ((value >> 0) << 28 >>> 0)
                    | ((value >> 4) << 28 >>> 4)
                    | ((value >> 8) << 28 >>> 20)
                    | ((value >> 12) << 28 >>> 24)
                    | ((value >> 16) << 28 >>> 28)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 8);
            case 19 -> ((value >> 28) << 28 >>> 16)
                    | ((value >> 0) << 28 >>> 4)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 24)
                    | ((value >> 12) << 28 >>> 12)
                    | ((value >> 16) << 28 >>> 8)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 28);
            case 20 -> ((value >> 28) << 28 >>> 4)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 0)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 20)
                    | ((value >> 20) << 28 >>> 24)
                    | ((value >> 24) << 28 >>> 28);
            case 21 -> ((value >> 28) << 28 >>> 20)
                    | ((value >> 0) << 28 >>> 4)
                    | ((value >> 4) << 28 >>> 8)
                    | ((value >> 8) << 28 >>> 0)
                    | ((value >> 12) << 28 >>> 16)
                    | ((value >> 16) << 28 >>> 28)
                    | ((value >> 20) << 28 >>> 24)
                    | ((value >> 24) << 28 >>> 12);
            case 22 -> ((value >> 28) << 28 >>> 0)
                    | ((value >> 0) << 28 >>> 28)
                    | ((value >> 4) << 28 >>> 20)
                    | ((value >> 8) << 28 >>> 8)
                    | ((value >> 12) << 28 >>> 4)
                    | ((value >> 16) << 28 >>> 16)
                    | ((value >> 20) << 28 >>> 24)
                    | ((value >> 24) << 28 >>> 12);
            // Swaps offsets 0 and 28, and offsets 4 and 24, back, matching permute case 23.
            case 23 -> ((value >> 28) << 28 >>> 28)
                    | ((value >> 0) << 28 >>> 0)
                    | ((value >> 4) << 28 >>> 4)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 20)
                    | ((value >> 16) << 28 >>> 16)
                    | ((value >> 20) << 28 >>> 8)
                    | ((value >> 24) << 28 >>> 24);
            case 24 -> ((value >> 28) << 28 >>> 28)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 12)
                    | ((value >> 8) << 28 >>> 24)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 20)
                    | ((value >> 20) << 28 >>> 4)
                    | ((value >> 24) << 28 >>> 0);
            case 25 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 20)
                    | ((value >> 4) << 28 >>> 24)
                    | ((value >> 8) << 28 >>> 4)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 0)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 16);
            case 26 -> ((value >> 28) << 28 >>> 20)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 28)
                    | ((value >> 8) << 28 >>> 12)
                    | ((value >> 12) << 28 >>> 0)
                    | ((value >> 16) << 28 >>> 4)
                    | ((value >> 20) << 28 >>> 8)
                    | ((value >> 24) << 28 >>> 24);
            case 27 -> ((value >> 28) << 28 >>> 4)
                    | ((value >> 0) << 28 >>> 8)
                    | ((value >> 4) << 28 >>> 24)
                    | ((value >> 8) << 28 >>> 20)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 12)
                    | ((value >> 20) << 28 >>> 0)
                    | ((value >> 24) << 28 >>> 16);
            case 28 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 24)
                    | ((value >> 4) << 28 >>> 16)
                    | ((value >> 8) << 28 >>> 4)
                    | ((value >> 12) << 28 >>> 12)
                    | ((value >> 16) << 28 >>> 28)
                    | ((value >> 20) << 28 >>> 20)
                    | ((value >> 24) << 28 >>> 0);
            case 29 -> ((value >> 28) << 28 >>> 8)
                    | ((value >> 0) << 28 >>> 16)
                    | ((value >> 4) << 28 >>> 4)
                    | ((value >> 8) << 28 >>> 20)
                    | ((value >> 12) << 28 >>> 28)
                    | ((value >> 16) << 28 >>> 12)
                    | ((value >> 20) << 28 >>> 24)
                    | ((value >> 24) << 28 >>> 0);
            // Reverses permute's default branch, used for key 0 and for the check copy under key
            // 15. Offset 4 returns to 0 and offset 0 to 8, while offsets 24 and 28 stay. For the
            // 0x50 example, (value >> 4) << 28 >>> 28 yields 5.
            default -> ((value >> 28) << 28 >>> 0)
                    | ((value >> 0) << 28 >>> 20)
                    | ((value >> 4) << 28 >>> 28)
                    | ((value >> 8) << 28 >>> 16)
                    | ((value >> 12) << 28 >>> 8)
                    | ((value >> 16) << 28 >>> 24)
                    | ((value >> 20) << 28 >>> 12)
                    | ((value >> 24) << 28 >>> 4);

        };
    }
}
