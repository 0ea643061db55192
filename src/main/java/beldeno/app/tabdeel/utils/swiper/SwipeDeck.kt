/*
 * Shows at most two adapter views stacked in a FrameLayout: the view for the current position sits
 * on top and the next one lies beneath it. A touch drag, or a call to swipeTopCardLeft or
 * swipeTopCardRight, slides the top card off sideways and advances position. It then reports the
 * swiped position to the callback and rebuilds the stack from the new position once the animation
 * ends. Setting adapter starts again at position 0.
 */
package beldeno.app.tabdeel.utils.swiper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Adapter
import android.widget.FrameLayout

/**
 * A stack of cards made by an Adapter: the top card leaves to the left or right, dragged or by a
 * call, and the callback hears which position went which way.
 */
class SwipeDeck(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface SwipeEventCallback {
        fun cardSwipedLeft(position: Int)
        fun cardSwipedRight(position: Int)
        fun cardsDepleted()
        fun cardActionDown()
        fun cardActionUp()
    }

    private var eventCallback: SwipeEventCallback? = null
    /**
     * Index of the adapter item on top; it reaches count once every item has been swiped.
     */
    private var position = 0
    private var topCard: View? = null
    private var downX = 0f

    var adapter: Adapter? = null
        set(value) {
            field = value
            position = 0
            showCards()
        }

    fun setEventCallback(callback: SwipeEventCallback) {
        eventCallback = callback
    }

    fun swipeTopCardLeft(duration: Int) = swipeTopCard(duration, -1)

    fun swipeTopCardRight(duration: Int) = swipeTopCard(duration, 1)

    // The next card lies under the top one; only the top card takes touches.
    private fun showCards() {
        removeAllViews()
        topCard = null
        val cards = adapter ?: return
        if (position >= cards.count) return
        // Children are added next first and current last, so the current item is drawn on top. At
        // the last item, minOf makes the loop add only that one: for count 5 and position 4, i
        // runs from 4 down to 4.
        for (i in minOf(position + 1, cards.count - 1) downTo position) addView(cards.getView(i, null, this))
        topCard = getChildAt(childCount - 1).apply { setOnTouchListener(::onTopCardTouch) }
    }

    private fun swipeTopCard(duration: Int, direction: Int) {
        val card = topCard ?: return
        // Clearing topCard first means a second swipe or release before the animation ends returns
        // early instead of counting the same card twice.
        topCard = null
        // Post-increment: swiped keeps the old index for the callback, while position already
        // names the next card.
        val swiped = position++
        card.animate().translationX(direction * 2f * width).setDuration(duration.toLong())
            .withEndAction { showCards() }.start()
        if (direction < 0) eventCallback?.cardSwipedLeft(swiped) else eventCallback?.cardSwipedRight(swiped)
        // Depletion is reported right after the last swipe, before its animation has ended.
        if (position >= (adapter?.count ?: 0)) eventCallback?.cardsDepleted()
    }

    private fun onTopCardTouch(card: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the card itself moves under the finger,
                // which would shift view-relative x.
                downX = event.rawX
                eventCallback?.cardActionDown()
            }
            MotionEvent.ACTION_MOVE -> card.translationX = event.rawX - downX
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                eventCallback?.cardActionUp()
                when {
                    // A release past a third of the width swipes the card off with a 300 ms
                    // animation. For width 900 the drag must pass 300 px either way; otherwise the
                    // card slides back to 0.
                    card.translationX > width / 3f -> swipeTopCardRight(300)
                    card.translationX < -width / 3f -> swipeTopCardLeft(300)
                    else -> card.animate().translationX(0f).start()
                }
            }
        }
        // Returning true keeps the later MOVE and UP events of the gesture coming to this
        // listener.
        return true
    }
}
