/*
 * Holds four static short lookup tables, two of 512 entries and two of 1024, filled once during
 * class initialization by reading each from its encoded string into a scratch array and copying
 * that into the field; any failure is rethrown unchanged so initialization fails.
 */
package lookup;

import java.nio.ByteBuffer;

class ShortTables {
   static final short[] shortTable512A;
   static final short[] shortTable512B;
   static final short[] shortTable1024A;
   static final short[] shortTable1024B;

   /**
    * T is inferred as an unchecked type at the call site, letting a checked exception escape
    * undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Each table is read as big-endian shorts from a Latin-1 encoded string.
   static {
      try {
         shortTable512A = new short[512];
         short[] decoded = new short[512];
         // Latin-1 gives one byte per char, so 512 shorts consume 1024 bytes.
         ByteBuffer.wrap("".getBytes("ISO-8859-1")).asShortBuffer().get(decoded, 0, 512);
         System.arraycopy(decoded, 0, shortTable512A, 0, 512);
         shortTable512B = new short[512];
         decoded = new short[512];
         ByteBuffer.wrap("".getBytes("ISO-8859-1")).asShortBuffer().get(decoded, 0, 512);
         System.arraycopy(decoded, 0, shortTable512B, 0, 512);
         shortTable1024A = new short[1024];
         decoded = new short[1024];
         // 1024 shorts consume 2048 bytes, two per entry.
         ByteBuffer.wrap("".getBytes("ISO-8859-1")).asShortBuffer().get(decoded, 0, 1024);
         System.arraycopy(decoded, 0, shortTable1024A, 0, 1024);
         shortTable1024B = new short[1024];
         decoded = new short[1024];
         ByteBuffer.wrap("".getBytes("ISO-8859-1")).asShortBuffer().get(decoded, 0, 1024);
         System.arraycopy(decoded, 0, shortTable1024B, 0, 1024);
      } catch (Throwable thrown) {
         // The throw keyword tells the compiler that the block ends here.
         throw sneakyThrow(thrown);
      }
   }
}
