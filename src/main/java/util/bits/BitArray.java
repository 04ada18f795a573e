/*
 * Keeps a growable sequence of bits packed into 32-bit words, with bit i stored in word i / 32 at
 * position i & 31 and size counting the bits in use. Appends always go through ensureCapacity,
 * which widens the backing array only to the exact number of words needed. Equality, hashing and
 * cloning act on the whole backing array together with size.
 */
package util.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
   public int[] bits;
   public int size;

   // Grows the backing words so that at least newSize bits fit.
   public final void ensureCapacity(int newSize) {
      int[] current = this.bits;
      // length << 5 is the capacity in bits; with one word, appending a 33rd bit needs 33 > 32
      // bits and grows the array to (33 + 31) / 32 = 2 words.
      if (newSize > current.length << 5) {
         int[] grown = new int[(newSize + 31) / 32];
         System.arraycopy(current, 0, grown, 0, current.length);
         this.bits = grown;
      }

   }

   public BitArray() {
      this.size = 0;
      this.bits = new int[1];
   }

   /**
    * The given array is used directly, not copied, and size is not checked against its length.
    */
   public BitArray(int[] bits, int size) {
      this.bits = bits;
      this.size = size;
   }

   public final void appendBit(boolean bit) {
      this.ensureCapacity(this.size + 1);
      if (bit) {
         int[] words = this.bits;
         int index = this.size;
         int wordIndex = index / 32;
         int bitOffset = index & 31;
         words[wordIndex] |= 1 << bitOffset;
      }

      ++this.size;
   }

   // Appends the lowest numBits bits of value, most significant first.
   public final void appendBits(int value, int numBits) {
      if (numBits >= 0 && numBits <= 32) {
         this.ensureCapacity(this.size + numBits);

         while(numBits > 0) {
            boolean bit;
            // Example: value 5 with numBits 3 appends 1, 0, 1; numBits 0 appends nothing.
            if ((value >> numBits - 1 & 1) == 1) {
               bit = true;
            } else {
               bit = false;
            }

            this.appendBit(bit);
            --numBits;
         }

      } else {
         throw new IllegalArgumentException("Num bits must be between 0 and 32");
      }
   }

   @Override
   public final Object clone() {
      return new BitArray((int[])this.bits.clone(), this.size);
   }

   /**
    * Only the backing array's bounds apply, not size: an index past the array throws
    * ArrayIndexOutOfBoundsException.
    */
   public final boolean getBit(int index) {
      int[] words = this.bits;
      int wordIndex = index / 32;
      int mask = 1 << (index & 31);
      boolean set = false;
      if ((words[wordIndex] & mask) != 0) {
         set = true;
      }

      return set;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof BitArray)) {
         return false;
      } else {
         BitArray that = (BitArray)other;
         boolean same;
         // Because whole arrays are compared, the same bits held in backing arrays of different
         // lengths are unequal.
         if (this.size == that.size && Arrays.equals(this.bits, that.bits)) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bits) + this.size * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(this.size);

      for(int index = 0; index < this.size; ++index) {
         // A space precedes each group of eight, so 10 bits print as a space, eight symbols, a
         // space and two symbols.
         if ((index & 7) == 0) {
            builder.append(' ');
         }

         char symbol;
         if (this.getBit(index)) {
            symbol = 'X';
         } else {
            symbol = '.';
         }

         builder.append(symbol);
      }

      return builder.toString();
   }
}
