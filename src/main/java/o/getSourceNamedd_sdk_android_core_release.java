/*
 * Holds a private copy of a byte range, made once at construction; getData returns that stored
 * array itself, so changes made to it appear in later reads.
 */
package o;

public class getSourceNamedd_sdk_android_core_release implements doProfile {
   private byte[] data;

   public byte[] getData() {
      return this.data;
   }

   public getSourceNamedd_sdk_android_core_release(byte[] bytes, int offset, int length) {
      this.data = new byte[length];
      System.arraycopy(bytes, offset, this.data, 0, length);
   }

   public getSourceNamedd_sdk_android_core_release(byte[] bytes) {
      this(bytes, 0, bytes.length);
   }
}
