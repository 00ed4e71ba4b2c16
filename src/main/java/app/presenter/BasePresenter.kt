/*
 * Holds the attached view through a weak reference and runs subclass work in a main-thread
 * coroutine scope. getCurrentView returns null after detach or once the view has been collected.
 */
package app.presenter

import ui.loading.ContextHolder
import ui.loading.ViewAttacher
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BasePresenter : ViewAttacher {

    protected val scope = MainScope()
    private var view: WeakReference<ContextHolder>? = null

    fun getCurrentView() = this.view?.get()

    override fun attach(view: ContextHolder) {
        this.view = WeakReference(view)
    }

    override fun detach(view: ContextHolder) {
        this.view?.clear()
        this.view = null
    }

    /**
     * Once the scope is cancelled, blocks passed to runInScope later do not run.
     */
    override fun release() {
        scope.cancel()
    }

    fun runInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main) {
            block()
        }
    }
}
