// Stand-in for Reddit's indicator-fast-scroll library (com.reddit.indicatorfastscroll), which no registry here
// serves: the kind of indicator a fast scroller shows for a list position. Only what the app uses: a text
// indicator (the section letter).
package com.reddit.indicatorfastscroll

sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}
