/*
 * Computes SHA-256 over input that arrives one 4-byte word at a time through processBlock. Each
 * time 16 words are buffered, compressBlock expands them into the 64-word schedule and folds 64
 * rounds into the eight chaining values h0 to h7. processLength puts the 64-bit length into the
 * last two schedule slots. doFinal runs the inherited finish step, writes the 32-byte result and
 * resets the object for reuse. Mid-hash state can be cloned with copy and copyFrom, or saved to
 * bytes with saveState and rebuilt by the byte[] constructor.
 */
package o;

public class Sha256Digest extends BlockDigest implements StatefulDigest {
    /**
     * Eight 32-bit chaining values of four bytes each.
     */
    private static final int DIGEST_LENGTH = 32;
    /**
     * One constant per round; compressBlock reads indices 0 to 63, so the table must hold exactly
     * 64 entries.
     */
    static final int[] ROUND_CONSTANTS = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    /**
     * Slots 0 to 15 hold the block's input words; slots 16 to 63 are filled by expansion in
     * compressBlock.
     */
    private int[] schedule = new int[64];
    private int h0;
    private int h1;
    private int h2;
    private int h3;
    private int h4;
    private int h5;
    private int h6;
    private int h7;
    /**
     * Number of input words in schedule slots 0 to 15; it returns to 0 whenever it reaches 16,
     * because that triggers compression.
     */
    private int wordCount;

    @Override
    public void copyFrom(Restorable other) {
        // Throws ClassCastException if other is not a Sha256Digest.
        copyFieldsFrom((Sha256Digest) other);
    }

    @Override
    public void reset() {
        super.reset();
        this.h0 = 1779033703;
        this.h1 = -1150833019;
        this.h2 = 1013904242;
        this.h3 = -1521486534;
        this.h4 = 1359893119;
        this.h5 = -1694144372;
        this.h6 = 528734635;
        this.h7 = 1541459225;
        this.wordCount = 0;
        // Clears all 64 schedule slots, not only the 16 input slots.
        int i = 0;
        while (true) {
            int[] words = this.schedule;
            if (i != words.length) {
                words[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }

    // Reads one big-endian word; every 16th word completes a block.
    @Override
    protected void processBlock(byte[] in, int offset) {
        int pos1 = offset + 1;
        byte b0 = in[offset];
        int pos2 = pos1 + 1;
        byte b1 = in[pos1];
        int pos3 = pos2 + 1;
        byte b2 = in[pos2];
        int b3 = in[pos3];
        int[] words = this.schedule;
        int index = this.wordCount;
        // Byte b0 needs no mask because shifting it left by 24 pushes its sign-extended bits out,
        // while the lower bytes are masked to stop sign extension; bytes 0x80, 0x01, 0x02, 0x03
        // give 0x80010203.
        words[index] = (b3 & 255) | (b0 << 24) | ((b1 & 255) << 16) | ((b2 & 255) << 8);
        int count = index + 1;
        this.wordCount = count;
        // Sixteen words, or 64 bytes, make one full block.
        if (count == 16) {
            compressBlock();
        }
    }

    @Override
    protected void processLength(long length) {
        // The length needs slots 14 and 15, so with 15 words already buffered the block is
        // compressed first, and the length then lands in freshly zeroed slots.
        if (this.wordCount > 14) {
            compressBlock();
        }
        int[] words = this.schedule;
        // The high 32 bits go in slot 14 and the low 32 bits in slot 15.
        words[14] = (int) (length >>> 32);
        words[15] = (int) length;
    }

    @Override
    protected void compressBlock() {
        // Each expanded word depends on four earlier ones; int addition wraps modulo 2^32.
        for (int t = 16; t <= 63; t++) {
            int[] words = this.schedule;
            words[t] = smallSigma1(words[t - 2]) + words[t - 7] + smallSigma0(words[t - 15]) + words[t - 16];
        }
        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int f = this.h5;
        int g = this.h6;
        int h = this.h7;
        int t = 0;
        // Eight rounds per pass, with the working variables rotated by hand.
        for (int i = 0; i < 8; i++) {
            int part1 = h + bigSigma1(e) + choose(e, f, g) + ROUND_CONSTANTS[t] + this.schedule[t];
            int e1 = d + part1;
            int a1 = part1 + bigSigma0(a) + majority(a, b, c);
            int t1 = t + 1;
            int part2 = g + bigSigma1(e1) + choose(e1, e, f) + ROUND_CONSTANTS[t1] + this.schedule[t1];
            int e2 = c + part2;
            int a2 = part2 + bigSigma0(a1) + majority(a1, a, b);
            int t2 = t + 2;
            int part3 = f + bigSigma1(e2) + choose(e2, e1, e) + ROUND_CONSTANTS[t2] + this.schedule[t2];
            int e3 = b + part3;
            int a3 = part3 + bigSigma0(a2) + majority(a2, a1, a);
            int t3 = t + 3;
            int part4 = e + bigSigma1(e3) + choose(e3, e2, e1) + ROUND_CONSTANTS[t3] + this.schedule[t3];
            int e4 = a + part4;
            int a4 = part4 + bigSigma0(a3) + majority(a3, a2, a1);
            int t4 = t + 4;
            int part5 = e1 + bigSigma1(e4) + choose(e4, e3, e2) + ROUND_CONSTANTS[t4] + this.schedule[t4];
            // The old h and d values are no longer needed at this point, so those names are reused
            // for the new results.
            h = a1 + part5;
            d = part5 + bigSigma0(a4) + majority(a4, a3, a2);
            int t5 = t + 5;
            int part6 = e2 + bigSigma1(h) + choose(h, e4, e3) + ROUND_CONSTANTS[t5] + this.schedule[t5];
            g = a2 + part6;
            c = part6 + bigSigma0(d) + majority(d, a4, a3);
            int t6 = t + 6;
            int part7 = e3 + bigSigma1(g) + choose(g, h, e4) + ROUND_CONSTANTS[t6] + this.schedule[t6];
            f = a3 + part7;
            b = part7 + bigSigma0(c) + majority(c, d, a4);
            int t7 = t + 7;
            int part8 = e4 + bigSigma1(f) + choose(f, g, h) + ROUND_CONSTANTS[t7] + this.schedule[t7];
            e = a4 + part8;
            a = part8 + bigSigma0(b) + majority(b, c, d);
            t += 8;
        }
        // Adds the working values into the chaining values, wrapping modulo 2^32, so each block
        // builds on the one before.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        this.h5 += f;
        this.h6 += g;
        this.h7 += h;
        // Slots 16 to 63 are overwritten by the next expansion, so only the input slots and the
        // count need clearing.
        this.wordCount = 0;
        for (int i = 0; i < 16; i++) {
            this.schedule[i] = 0;
        }
    }

    @Override
    public byte[] saveState() {
        // Layout: super.writeState fills the start, h0 to h7 sit at offsets 16 to 47, wordCount at
        // 48 and the buffered words from 52; with 3 buffered words the array is 52 + 12 = 64
        // bytes.
        byte[] state = new byte[(this.wordCount * 4) + 52];
        super.writeState(state);
        BytePacking.intToBytes(this.h0, state, 16);
        BytePacking.intToBytes(this.h1, state, 20);
        BytePacking.intToBytes(this.h2, state, 24);
        BytePacking.intToBytes(this.h3, state, 28);
        BytePacking.intToBytes(this.h4, state, 32);
        BytePacking.intToBytes(this.h5, state, 36);
        BytePacking.intToBytes(this.h6, state, 40);
        BytePacking.intToBytes(this.h7, state, 44);
        BytePacking.intToBytes(this.wordCount, state, 48);
        // Only the buffered input words are saved; the expanded slots are recomputed at the next
        // compression.
        for (int i = 0; i != this.wordCount; i++) {
            BytePacking.intToBytes(this.schedule[i], state, (i * 4) + 52);
        }
        return state;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public int getDigestLength() {
        return 32;
    }

    @Override
    public int doFinal(byte[] out, int offset) {
        // The out array needs 32 bytes free from offset; the reset afterwards makes the object
        // ready for a new hash.
        finish();
        BytePacking.intToBytes(this.h0, out, offset);
        BytePacking.intToBytes(this.h1, out, offset + 4);
        BytePacking.intToBytes(this.h2, out, offset + 8);
        BytePacking.intToBytes(this.h3, out, offset + 12);
        BytePacking.intToBytes(this.h4, out, offset + 16);
        BytePacking.intToBytes(this.h5, out, offset + 20);
        BytePacking.intToBytes(this.h6, out, offset + 24);
        BytePacking.intToBytes(this.h7, out, offset + 28);
        reset();
        return 32;
    }

    @Override
    public Restorable copy() {
        return new Sha256Digest(this);
    }

    private void copyFieldsFrom(Sha256Digest sha256Digest) {
        super.copyStateFrom(sha256Digest);
        this.h0 = sha256Digest.h0;
        this.h1 = sha256Digest.h1;
        this.h2 = sha256Digest.h2;
        this.h3 = sha256Digest.h3;
        this.h4 = sha256Digest.h4;
        this.h5 = sha256Digest.h5;
        this.h6 = sha256Digest.h6;
        this.h7 = sha256Digest.h7;
        int[] words = sha256Digest.schedule;
        // Copies all 64 schedule slots, including expanded ones, so the copy matches the source
        // exactly.
        System.arraycopy(words, 0, this.schedule, 0, words.length);
        this.wordCount = sha256Digest.wordCount;
    }

    /**
     * Expects the layout saveState writes; wordCount read from the bytes decides how many words
     * are restored, and the other slots stay zero.
     */
    public Sha256Digest(byte[] state) {
        super(state);
        this.h0 = BytePacking.bytesToInt(state, 16);
        this.h1 = BytePacking.bytesToInt(state, 20);
        this.h2 = BytePacking.bytesToInt(state, 24);
        this.h3 = BytePacking.bytesToInt(state, 28);
        this.h4 = BytePacking.bytesToInt(state, 32);
        this.h5 = BytePacking.bytesToInt(state, 36);
        this.h6 = BytePacking.bytesToInt(state, 40);
        this.h7 = BytePacking.bytesToInt(state, 44);
        this.wordCount = BytePacking.bytesToInt(state, 48);
        for (int i = 0; i != this.wordCount; i++) {
            this.schedule[i] = BytePacking.bytesToInt(state, (i * 4) + 52);
        }
    }

    public Sha256Digest(Sha256Digest sha256Digest) {
        super(sha256Digest);
        copyFieldsFrom(sha256Digest);
    }

    public Sha256Digest() {
        // Without this call the chaining values would start at zero instead of the fixed initial
        // values.
        reset();
    }

    /**
     * Rotates right by 2, 13 and 22, each built from a shift pair, and XORs the results.
     */
    private int bigSigma0(int x) {
        return (((x >>> 2) | (x << 30)) ^ ((x >>> 13) | (x << 19))) ^ ((x >>> 22) | (x << 10));
    }

    /**
     * Rotates right by 6, 11 and 25 and XORs the results.
     */
    private int bigSigma1(int x) {
        return (((x >>> 6) | (x << 26)) ^ ((x >>> 11) | (x << 21))) ^ ((x >>> 25) | (x << 7));
    }

    /**
     * Rotates right by 7 and 18, shifts right by 3, and XORs the three.
     */
    private int smallSigma0(int x) {
        return (((x >>> 7) | (x << 25)) ^ ((x << 14) | (x >>> 18))) ^ (x >>> 3);
    }

    /**
     * Rotates right by 17 and 19, shifts right by 10, and XORs the three.
     */
    private int smallSigma1(int x) {
        return (((x << 15) | (x >>> 17)) ^ ((x << 13) | (x >>> 19))) ^ (x >>> 10);
    }

    /**
     * Takes each bit from y where x has a 1 and from z where it has a 0; x=1100, y=1010, z=0110
     * gives 1010.
     */
    private int choose(int x, int y, int z) {
        return (x & y) ^ ((~x) & z);
    }

    /**
     * Each result bit is the majority of the three input bits; bits 1, 1, 0 give 1.
     */
    private int majority(int x, int y, int z) {
        return (x & z) ^ ((x & y) ^ (y & z));
    }
}
