/*
 * Holds a fixed-size grid of bits stored row by row. Each row is padded to rowSize 32-bit words,
 * so cell (x, y) sits in word y * rowSize + x / 32 at bit x & 31. Only text rendering, cloning,
 * equality and hashing are provided on top of that layout.
 */
package util.bits;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
   public final int[] bits;
   public final int height;
   public final int rowSize;
   public final int width;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder((this.width + 1) * this.height);

      for(int y = 0; y < this.height; ++y) {
         for(int x = 0; x < this.width; ++x) {
            int rowWords = this.rowSize;
            // Example: width 40 gives rowSize 2, so cell (35, 1) is read from word 3 at bit 3.
            int bit = this.bits[x / 32 + rowWords * y] >>> (x & 31) & 1;
            String cell;
            if (bit != 0) {
               cell = "X ";
            } else {
               cell = "  ";
            }

            builder.append(cell);
         }

         builder.append("\n");
      }

      return builder.toString();
   }

   public BitMatrix(int width, int height) {
      if (width > 0 && height > 0) {
         this.width = width;
         this.height = height;
         // Each row is padded to whole 32-bit words.
         int words = (width + 31) / 32;
         this.rowSize = words;
         this.bits = new int[words * height];
      } else {
         throw new IllegalArgumentException("Both dimensions must be greater than 0");
      }
   }

   /**
    * Takes the dimensions and array as given, without the positive-size check of the other
    * constructor and without a copy.
    */
   public BitMatrix(int width, int height, int rowSize, int[] bits) {
      this.width = width;
      this.height = height;
      this.rowSize = rowSize;
      this.bits = bits;
   }

   @Override
   public final Object clone() {
      return new BitMatrix(this.width, this.height, this.rowSize, (int[])this.bits.clone());
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof BitMatrix)) {
         return false;
      } else {
         BitMatrix that = (BitMatrix)other;
         boolean same;
         if (this.width == that.width && this.height == that.height && this.rowSize == that.rowSize && Arrays.equals(this.bits, that.bits)) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.width;
      // This step makes hash width * 32, for example 96 for width 3.
      hash = hash * 31 + hash;
      hash = hash * 31 + this.height;
      return Arrays.hashCode(this.bits) + (hash * 31 + this.rowSize) * 31;
   }
}
