package passport;

/**
 * Helper to compute the 32-bit x86 variant of MurmurHash3.
 */

public final class MurmurHash3 {

    /**
     * Only static methods, so no instances.
     */
    private MurmurHash3() {
    }

    /**
     * MurmurHash3 x86 32-bit hash of {@code length} bytes of {@code data} starting at {@code offset}.
     */
    public static int murmurhash3x8632(byte[] data, int offset, int length, int seed) {
        int mixConst1 = 0xcc9e2d51;
        int mixConst2 = 0x1b873593;

        int h1 = seed;
        // Example: offset 0 with length 10 gives roundedEnd 8, leaving 2 tail bytes.
        int roundedEnd = offset + (length & 0xfffffffc);  // round down to 4 byte block

        for (int i = offset; i < roundedEnd; i += 4) {
            // little endian load order
            int k1 = (data[i] & 0xff) | ((data[i + 1] & 0xff) << 8) | ((data[i + 2] & 0xff) << 16) | (data[i + 3] << 24);
            // Int overflow wraps modulo 2^32, which the mixing relies on.
            k1 *= mixConst1;
            k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
            k1 *= mixConst2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19);  // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        // tail
        int k1 = 0;

        // Cases fall through to build the tail. A remainder of 0 skips the tail entirely.
        switch (length & 0x03) {
            case 3:
                k1 = (data[roundedEnd + 2] & 0xff) << 16;
            // fallthrough
            case 2:
                k1 |= (data[roundedEnd + 1] & 0xff) << 8;
            // fallthrough
            case 1:
                k1 |= (data[roundedEnd] & 0xff);
                k1 *= mixConst1;
                k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
                k1 *= mixConst2;
                h1 ^= k1;
        }

        // finalization
        h1 ^= length;

        // fmix(h1);
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }
}
