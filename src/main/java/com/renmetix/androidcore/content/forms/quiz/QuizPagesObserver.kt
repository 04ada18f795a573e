package com.renmetix.androidcore.content.forms.quiz

import androidx.lifecycle.Observer

/**
 * An observer of a list of questions to be presented to the user.
 */
class QuizPagesObserver<T>(
    /** The fragment whose pager adapter receives the list. */
    private val fragment: QuizFragment
) : Observer<T> {
    /**
     * The value is handed to the adapter as a list without a check. A non-List value fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(questions: T) {
        (fragment.pagerAdapter).submitList(questions as List<Nothing>)
    }
}
