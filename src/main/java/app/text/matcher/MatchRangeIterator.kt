package app.text.matcher

class MatchRangeIterator(val sequence: MatchSequence) : Iterator<IntRange> {
    var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    var currentRange: IntRange? = null
    // Start of the next range to be returned
    var nextStart: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    // Index where the next search starts; -1 once the input is exhausted
    var nextSearchIndex: Int = nextStart
    var matchCount: Int = 0

    /**
     * Computes at most one pending range; nextState -1 makes hasNext and next call it lazily, so
     * repeated hasNext calls do not advance.
     */
    private fun calculateNext() {
        val currentSearchIndex = nextSearchIndex
        if (currentSearchIndex < 0) {
            nextState = 0
            currentRange = null
            return
        }

        // Once the limit is reached, or the search index has run past the end, the rest of the
        // input from nextStart is returned as one final range and the search stops.
        if ((sequence.limit > 0 && ++matchCount >= sequence.limit) || currentSearchIndex > sequence.input.length) {
            currentRange = IntRange(nextStart, sequence.input.lastIndex)
            nextSearchIndex = -1
            nextState = 1
            return
        }

        val match = sequence.nextFunction.invoke(sequence.input, currentSearchIndex)
        if (match == null) {
            // With no further match, the remainder of the input becomes the last range; an input
            // ending in a match still yields an empty trailing range.
            currentRange = IntRange(nextStart, sequence.input.lastIndex)
            nextSearchIndex = -1
        } else {
            val (index, length) = match
            // The range runs from the end of the previous match up to the match start, excluding
            // it; a match at nextStart gives an empty range.
            this.currentRange = nextStart until index
            this.nextStart = index + length
            // Skip one character after an empty match so the search advances.
            this.nextSearchIndex = nextStart + (if (length == 0) 1 else 0)
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        // Clearing the range and resetting nextState to -1 forces the next call to search again.
        val result = currentRange!!
        currentRange = null
        nextState = -1
        return result
    }
}
