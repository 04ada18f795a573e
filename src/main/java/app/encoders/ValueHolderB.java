package app.encoders;

/**
 * Final class whose only members override equals and hashCode from Object.
 */
public final class ValueHolderB
{
	@Override
	public final boolean equals(Object o)
	{
		throw null;
	}

	@Override
	public final int hashCode()
	{
		throw null;
	}
}
