// Stand-ins for kotlinx.coroutines.channels' AbstractChannel, AbstractChannelKt, Closed and Send (internal, gone since
// kotlinx-coroutines 1.7) under other names. The channel hands its elements on to a real unlimited Channel.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938

import kotlinx.coroutines.channels.Channel

abstract class u92fu935u924u924u949u938u947u935<E> private constructor(
    @JvmField protected val `पषच्ेचाथ्`: ((E) -> Unit)?,
    private val channel: Channel<E>
) : Channel<E> by channel {
    constructor(onUndeliveredElement: ((E) -> Unit)?) : this(onUndeliveredElement, Channel(Channel.UNLIMITED, onUndeliveredElement = onUndeliveredElement))

    protected abstract fun `चपरयेॉ`(): Boolean
    protected abstract fun `भतपल्ररतव`(): Boolean
    protected abstract fun `ययाप्वस`(): Boolean
    protected abstract fun `वलव्तय`(): Boolean

    protected open fun `षपयपलभ्`(element: E): Any = `वरचे्ॉवसर`(element) ?: u92au937u91au94du947u91au93eu925u94d.`पषच्ेचाथ्`

    // null once the element is in the buffer, a Closed when the channel is closed.
    protected fun `वरचे्ॉवसर`(element: E): Any? =
        channel.trySend(element).let { if (it.isClosed) u924u949_2<E>(it.exceptionOrNull()) else null }

    protected open fun `भभचिरत्लप`(sends: Any?, token: u924u949_2<*>) {}
}

object u92au937u91au94du947u91au93eu925u94d {
    @JvmField val `पषच्ेचाथ्`: Any = "OFFER_SUCCESS"
    @JvmField val `यसाेा`: Any = "OFFER_FAILED"
}

class u924u949_2<E>(@JvmField val closeCause: Throwable?) : u930u93eu935u94du92du932u93fu94du935_2() {
    override fun `थषतकाकक`(closed: u924u949_2<*>) {}
}

abstract class u930u93eu935u94du92du932u93fu94du935_2 {
    abstract fun `थषतकाकक`(closed: u924u949_2<*>)
}
