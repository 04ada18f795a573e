/*
 * InstanceSource that assembles a Composite from five sources. In get, head, middle and tail are
 * called directly, while leftSource and rightSource are only wrapped by LazySources.lazy.
 */
package app.encoders;

import composite.Composite;
import composite.HeadPart;
import composite.MiddlePart;
import composite.TailPart;
import inject.InstanceSource;
import inject.LazySources;
import inject.LazyValue;
import inject.SourceFactory;

public final class CompositeBuilder implements InstanceSource {
		public InstanceSource head;
		public Object leftSource;
		public InstanceSource middle;
		public InstanceSource tail;

		/**
		 * Leaves every field null. Because get dereferences head, middle and tail, those fields
		 * must be assigned before get is called.
		 */
		public CompositeBuilder() {}

		public CompositeBuilder(InstanceSource head, SourceFactory leftSource, SourceFactory rightSource, InstanceSource middle, InstanceSource tail) {
			this.head = head;
			this.leftSource = leftSource;
			this.rightSource = rightSource;
			this.middle = middle;
			this.tail = tail;
		}

		@Override
		public Object get() {
			Object headValue = head.get();
			LazyValue leftLazy;

			// leftSource is typed Object, so this cast throws ClassCastException unless it holds
			// an InstanceSource.
			leftLazy = LazySources.lazy((InstanceSource) leftSource);

			LazyValue rightLazy;

			rightLazy = LazySources.lazy(rightSource);

			Object middleValue = middle.get();
			Object tailValue = tail.get();
			return new Composite((HeadPart) headValue, leftLazy, rightLazy, (MiddlePart) middleValue, (TailPart) tailValue);
		}

		public InstanceSource rightSource;
	}
