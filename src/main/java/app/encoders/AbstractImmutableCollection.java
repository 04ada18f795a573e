/*
 * Base for read-only collections: every mutating method is final and throws
 * UnsupportedOperationException, and iteration is delegated to the subclass's listIterator2.
 * toArray fills arrays through copyInto, or copies the startIndex-to-endIndex range directly when
 * a subclass exposes a backing array.
 */
package app.encoders;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public abstract class AbstractImmutableCollection<E extends Object> extends AbstractCollection<E>
	implements Serializable
{
	/**
	 * Zero-length array that toArray() passes on. For a non-empty collection this makes the size
	 * check produce a fresh Object[] of exactly size elements.
	 */
	public static final Object[] EMPTY_ARRAY;

	int copyInto(int offset, Object[] array)
	{
		throw null;
	}

	@Deprecated
	@Override
	public final boolean add(E e)
	{
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final boolean addAll(Collection<? extends E> c)
	{
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final void clear()
	{
		throw new UnsupportedOperationException();
	}

	int endIndex()
	{
		throw new UnsupportedOperationException();
	}

	int startIndex()
	{
		throw new UnsupportedOperationException();
	}

	public abstract ImmutableListIterator listIterator2();

	@Override
	public Iterator<E> iterator()
	{
		return listIterator2();
	}

	/**
	 * Returns null by default. A subclass that returns its backing array must also override
	 * startIndex and endIndex, because the defaults throw.
	 */
	@CheckForNull
	Object[] internalArray()
	{
		return null;
	}

	@Deprecated
	@Override
	public final boolean remove(@CheckForNull Object o)
	{
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final boolean removeAll(Collection<?> c)
	{
		throw new UnsupportedOperationException();
	}

	@Deprecated
	@Override
	public final boolean retainAll(Collection<?> c)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object[] toArray()
	{
		return toArray(EMPTY_ARRAY);
	}

	@Override
	public final <T extends Object> T[] toArray(T[] array)
	{
		// A null array fails here with NullPointerException before size is read.
		array.getClass();

		int size = size();

		int length = array.length;

		// There are three cases. A short array is replaced by a new one of the same component
		// type. An exact fit is filled in place. A longer array gets null just after the last
		// element: for example, size 3 in a length-5 array sets slot 3.
		if(length < size)
		{
			// Copy straight from the backing array when one is available
			Object[] internal = internalArray();

			if(internal != null)
				return (T[])Arrays.copyOfRange(internal, startIndex(), endIndex(), array.getClass());

			array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
		}
		else if(length > size)
			array[size] = null;

		copyInto(0, array);

		return array;
	}

	static
	{
		EMPTY_ARRAY = new Object[0];
	}
}
