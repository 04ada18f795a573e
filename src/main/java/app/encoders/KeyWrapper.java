/*
 * Key type with no fields that overrides equals and hashCode.
 */
package app.encoders;

public final class KeyWrapper {
	@Override
	public boolean equals(Object obj) {
		throw null;
	}

	@Override
	public int hashCode() {
		throw null;
	}
}
