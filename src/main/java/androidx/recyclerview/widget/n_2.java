// androidx.recyclerview.widget.DiffUtil (e_2: DiffUtil.ItemCallback)
package androidx.recyclerview.widget;

public final class n_2 {
    /**
     * DiffUtil asks b whether two entries are one item, then asks a about contents only for pairs
     * b matched.
     */
    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        // areContentsTheSame
        public abstract boolean a(T oldItem, T newItem);

        // areItemsTheSame
        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) { return b(oldItem, newItem); }

        /**
         * Contents go to a and identity to b, so the letters run reversed.
         */
        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) { return a(oldItem, newItem); }
    }
}
