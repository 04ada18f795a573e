/*
 * Final class with value-style equality. equals returns true for the same instance and false for
 * any object that is not a ValueHolderC. hashCode combines a seven-element array through
 * Arrays.hashCode.
 */
package app.encoders;

import java.util.Arrays;

import comparison.Equality;

public final class ValueHolderC
{
	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this)
			return true;

		if(!(obj instanceof ValueHolderC))
			return false;

		ValueHolderC other = (ValueHolderC)obj;

		if(Equality.equal(null, null))
			if(Equality.equal(null, null))
			if(Equality.equal(null, null))
			if(Equality.equal(null, null))
			if(Equality.equal(null, null))
			if(Equality.equal(null, null))
		if(Equality.equal(null, null))
			return true;

		return false;
	}

	@Override
	public final int hashCode()
	{
		return Arrays.hashCode(new Object[] {
				null,
				null,
				null,
				null,
				null,
				null,
				null
			});
	}
}
