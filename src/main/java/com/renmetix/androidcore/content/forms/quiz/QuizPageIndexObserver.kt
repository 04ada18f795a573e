package com.renmetix.androidcore.content.forms.quiz

import androidx.lifecycle.Observer
import app.databinding.CoordinatorPagerBinding

/**
 * An observer of changes in the current index in a [QuizFragment] where the quiz is displayed.
 */
class QuizPageIndexObserver<T>(
    /** The binding whose pager is moved to the current index. */
    private val binding: CoordinatorPagerBinding
) : Observer<T> {
    /**
     * The index must be a Number. toInt truncates toward zero, so 2.7 selects page 2.
     */
    override fun onChanged(index: T) { binding.pager.currentItem = (index as Number).toInt() }
}
