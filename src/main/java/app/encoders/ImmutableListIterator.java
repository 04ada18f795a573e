/*
 * Bidirectional read-only cursor over an ImmutableIndexedList, where cursor sits between elements.
 * next reads at cursor and then advances. previous steps back and then reads. The bounds come from
 * the size captured at construction.
 */
package app.encoders;

import java.util.NoSuchElementException;

import checks.Checks;

public final class ImmutableListIterator extends ReadOnlyListIterator
{
	public final int size;
	public int cursor;
	public final ImmutableIndexedList list;

	public ImmutableListIterator(ImmutableIndexedList list, int index)
	{
		int listSize = list.size();

		// The start index is checked against the list size before any field is set.
		Checks.checkPositionIndex(index, listSize);

		size = listSize;

		cursor = index;

		this.list = list;
	}

	public final Object nextElement()
	{
		if(!canAdvance())
			throw new NoSuchElementException();

		int j = cursor++;

		return list.get(j);
	}

	public final Object previousElement()
	{
		if(!canRetreat())
			throw new NoSuchElementException();

		// Example: at cursor 3 this reads index 2 and leaves the cursor at 2.
		int index = cursor-- - 1;

		return list.get(index);
	}

	public final boolean canAdvance()
	{
		if(cursor < size)
			return true;

		return false;
	}

	public final boolean canRetreat()
	{
		if(cursor > 0)
			return true;

		return false;
	}

	@Override
	public final boolean hasNext()
	{
		return canAdvance();
	}

	@Override
	public final boolean hasPrevious()
	{
		return canRetreat();
	}

	@Override
	public final Object next()
	{
		return nextElement();
	}

	@Override
	public final int nextIndex()
	{
		return cursor;
	}

	@Override
	public final Object previous()
	{
		return previousElement();
	}

	@Override
	public final int previousIndex()
	{
		// Returns -1 when the cursor is at the start.
		return cursor - 1;
	}
}
