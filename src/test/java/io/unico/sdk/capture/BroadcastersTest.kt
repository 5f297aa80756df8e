package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BroadcastersTest {
    private val seen = mutableListOf<String>()
    private fun listener(name: String) = object : RegisteredListener {
        override fun onEvent(key: String, value: Any) { seen += "$name event $key=$value" }
        override fun onNotify(key: String, value: Any) { seen += "$name notify $key" }
        override fun onSettingChanged(key: String, value: Boolean) { seen += "$name setting $key=$value" }
    }
    private val registry = object : ListenerRegistry {
        override val listener = emptyList<String>()
        override fun acceptsListeners(listeners: List<String>) = true
        override fun listeners() = listOf(listener("a"), listener("b"))
    }

    @Test
    fun eachListenerHearsAnEventAndANullOneIsDropped() {
        assertEquals(true, TextBroadcaster(registry).publishText("hi"))
        assertEquals(true, MessageBroadcastHandler(registry).handle("msg"))
        assertEquals(true, ResolverNotifier(registry).handleResolver(ResolverValue()))
        assertNull(MetadataBroadcaster(registry).invoke(null))
        assertEquals(true, ListDispatcher(registry).execute(emptyList<ListEntry>()))

        assertEquals(
            listOf("a event TEXT=hi", "b event TEXT=hi", "a event MESSAGE=msg", "b event MESSAGE=msg", "a notify RESOLVER", "b notify RESOLVER",
                "a event CURRENT=[]", "b event CURRENT=[]"),
            seen
        )
    }
}
