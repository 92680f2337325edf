/*
 * Null-tolerant view helpers: each does nothing when the view, or a child looked up by id, is
 * absent; show and hide are the run variants with empty blocks.
 */
package app.views

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

fun <T : View> withChildView(view: View?, @IdRes id: Int, block: (child: T) -> Unit) {
    // The safe call skips the block when no descendant has this id.
    view?.findViewById<T>(id)?.let(block)
}

fun clearChildAnimation(view: View?, @IdRes id: Int) {
    withChildView<View>(view, id) { it.clearAnimation() }
}

fun show(view: View?) {
    showAndRun(view) { }
}

fun showAndRun(view: View?, block: ((childView: View) -> Unit)) {
    view?.let {
        it.visibility = View.VISIBLE
        block(it)
    }
}

fun hide(view: View?) {
    hideAndRun(view) { }
}

fun hideAndRun(view: View?, block: ((childView: View) -> Unit)) {
    view?.let {
        it.visibility = View.GONE
        block(it)
    }
}

fun startChildAnimation(view: View?, @IdRes id: Int, animation: Animation?) {
    // A null animation returns early, leaving any running child animation untouched.
    if (animation == null) return
    withChildView<View>(view, id) {
        it.clearAnimation()
        it.startAnimation(animation)
    }
}

fun View.inflate(@LayoutRes layoutRes: Int): View {
    // A null parent leaves the view unattached and drops the XML root's layout params.
    return LayoutInflater.from(this.context).inflate(layoutRes, null)
}

// Runs the function only for a non-zero value (e.g. a set resource id)
fun runIfNonZero(value: Int, function: (Int) -> Unit) {
    if (value != 0) {
        function(value)
    }
}
