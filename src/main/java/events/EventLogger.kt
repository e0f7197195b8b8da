package events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Events keyed by an int id, sent from one screen and delivered to the listeners other screens
 * registered for that id. A listener lives as long as its lifecycle owner: it is dropped when the
 * owner is destroyed or unregistered.
 */
object EventLogger {
    private class Listener(val id: Int, val owner: LifecycleOwner, val callback: (Any?) -> Unit)

    private val listeners = mutableListOf<Listener>()

    fun register(id: Int, owner: LifecycleOwner, callback: (Any?) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        listeners.add(Listener(id, owner, callback))
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) unregister(source)
            }
        })
    }

    fun subscribe(id: Int, owner: LifecycleOwner, callback: (Any?) -> Unit) = register(id, owner, callback)

    fun registerListener(id: Int, owner: LifecycleOwner, callback: (Any?) -> Unit) = register(id, owner, callback)

    fun unregister(owner: LifecycleOwner) {
        listeners.removeAll { it.owner === owner }
    }

    fun log(id: Int, data: Any?) {
        // A copy, so a listener may register or unregister while the event is delivered.
        listeners.filter { it.id == id }.forEach { it.callback(data) }
    }

    fun logEvent(id: Int, data: Any?) = log(id, data)

    fun send(id: Int) = log(id, null)
}
