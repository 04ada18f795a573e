/*
 * Accumulates non-null elements in a growable array, one at a time or in bulk. Bulk adds from an
 * AbstractImmutableCollection go through its copyInto, and other collections go through their
 * iterator. The shared flag makes ensureCapacity copy the array before the next write, and it is
 * cleared after any resize or copy.
 */
package app.encoders;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import decoding.AbstractDecoder;

public final class ImmutableListBuilder extends AbstractDecoder
{
	public Object[] elements;
	/**
	 * When true, ensureCapacity clones elements before the next write even if there is already
	 * enough room.
	 */
	public boolean shared;
	public int size;

	public ImmutableListBuilder()
	{
		elements = new Object[4];

		size = 0;
	}

	public final void add(Object object)
	{
		// A null element fails here with NullPointerException, so elements never holds nulls below
		// size.
		object.getClass();

		ensureCapacity(size + 1);

		elements[size++] = object;
	}

	public final void addAll(Collection iterable)
	{
		if(iterable instanceof Collection)
		{
			int current = size;

			ensureCapacity(iterable.size() + current);

			if(iterable instanceof AbstractImmutableCollection)
			{
				AbstractImmutableCollection immutableList = (AbstractImmutableCollection)iterable;

				int offset = size;

				Object[] array = elements;

				// copyInto writes starting at offset, and its return value becomes the new size.
				size = immutableList.copyInto(offset, array);

				return;
			}
		}

		Iterator iterator = iterable.iterator();

		while(iterator.hasNext())
			add(iterator.next());
	}

	public final void ensureCapacity(int minCapacity)
	{
		Object[] array = elements;

		int length = array.length;

		if(length < minCapacity)
		{
			// Grow by about half, or to the next power of two if that is still too small
			int newCapacity = length + (length >> 1) + 1;

			// Example: with length 4 and a minimum of 5, growth gives 4+2+1=7. With a minimum of
			// 20, 7 is too small, so highestOneBit(19)=16 is doubled to 32.
			if(newCapacity < minCapacity)
			{
				int highestBit = Integer.highestOneBit(minCapacity - 1);

				newCapacity = highestBit + highestBit;
			}

			// A sum that overflows to a negative value is clamped to Integer.MAX_VALUE.
			if(newCapacity < 0)
				newCapacity = Integer.MAX_VALUE;

			elements = Arrays.copyOf(array, newCapacity);
		}
		else
		{
			// Copy a shared array before writing to it
			if(!shared)
				return;

			elements = array.clone();
		}

		shared = false;
	}
}
