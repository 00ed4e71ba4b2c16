/*
 * Extends the channel base class u92fu935u924u924u949u938u947u935 with a send path that loops
 * until the base class's result settles, and with a cleanup path for pending sends. The optional
 * handler for undelivered elements is passed to the base class. It is read back as `पषच्ेचाथ्`
 * when sends are released. Four final overrides pin the base class's boolean queries to constant
 * answers that subclasses cannot change.
 */
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938

import java.util.ArrayList
import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u924u930u94du947u924u935u935u949u949.u92au930u935u935u925u93fu924u938_2

open class u915u947u94du932u930_2<E>(
    undeliveredElementHandler: ((E) -> Unit)?
) : u92fu935u924u924u949u938u947u935<E>(undeliveredElementHandler) {

    final override fun `चपरयेॉ`(): Boolean = true
    final override fun `भतपल्ररतव`(): Boolean = false
    final override fun `ययाप्वस`(): Boolean = true
    final override fun `वलव्तय`(): Boolean = false

    /**
     * Each pass asks the base class first. The marker `पषच्ेचाथ्` is returned as is, and so is a
     * u924u949_2 result. The marker `यसाेा` triggers a call to `वरचे्ॉवसर`: null from it returns
     * `पषच्ेचाथ्`, a u924u949_2 is returned, and any other value starts the loop again. Any other
     * base result throws IllegalStateException through error.
     */
    override fun `षपयपलभ्`(element: E): Any {
        while (true) {
            val result = super.`षपयपलभ्`(element)
            when {
                result === u92au937u91au94du947u91au93eu925u94d.`पषच्ेचाथ्` -> return u92au937u91au94du947u91au93eu925u94d.`पषच्ेचाथ्`
                result === u92au937u91au94du947u91au93eu925u94d.`यसाेा` -> {
                    // retry until the element is buffered or the channel turns out closed
                    val sendResult = `वरचे्ॉवसर`(element) ?: return u92au937u91au94du947u91au93eu925u94d.`पषच्ेचाथ्`
                    if (sendResult is u924u949_2<*>) return sendResult
                }
                result is u924u949_2<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun `भभचिरत्लप`(sends: Any?, token: u924u949_2<*>) {
        var undeliveredException: u92au930u935u935u925u93fu924u938_2? = null
        // A single send is stored directly, several sends are stored as an ArrayList
        if (sends != null) {
            if (sends !is ArrayList<*>) {
                val send = sends as u930u93eu935u94du92du932u93fu94du935_2
                if (send is u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938.u92fu938u93eu947u93e.u92fu935u924u924u949u938u947u935<*>) {
                    val handler = `पषच्ेचाथ्`
                    if (handler != null) {
                        undeliveredException = u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u924u930u94du947u924u935u935u949u949.u930u93eu935u94du92du932u93fu94du935_2.`यसाेा`(
                            handler, send.`चल्तेरचका` as E, null)
                    }
                } else {
                    send.`थषतकाकक`(token)
                }
            } else {
                for (i in sends.size - 1 downTo 0) {
                    val send = sends[i] as u930u93eu935u94du92du932u93fu94du935_2
                    if (send is u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938.u92fu938u93eu947u93e.u92fu935u924u924u949u938u947u935<*>) {
                        val handler = `पषच्ेचाथ्`
                        // The handler is the same on every pass, so when it is null the
                        // accumulated exception stays null throughout.
                        undeliveredException = if (handler == null) {
                            null
                        } else {
                            u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u924u930u94du947u924u935u935u949u949.u930u93eu935u94du92du932u93fu94du935_2.`यसाेा`(
                                handler, send.`चल्तेरचका` as E, undeliveredException)
                        }
                    } else {
                        send.`थषतकाकक`(token)
                    }
                }
            }
        }
        // Throwing only after the loops means every pending send has been handled before any
        // handler failure surfaces.
        if (undeliveredException != null) throw undeliveredException
    }
}
