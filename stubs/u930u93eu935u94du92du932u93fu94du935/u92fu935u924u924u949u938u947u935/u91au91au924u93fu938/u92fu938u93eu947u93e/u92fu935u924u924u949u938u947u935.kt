// Stand-in for kotlinx.coroutines.channels.AbstractSendChannel.SendBuffered (internal, gone since kotlinx-coroutines 1.7)
// under another name: a buffered element waiting in the channel.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938.u92fu938u93eu947u93e

import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938.u924u949_2
import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u91au91au924u93fu938.u930u93eu935u94du92du932u93fu94du935_2

class u92fu935u924u924u949u938u947u935<E>(@JvmField val `चल्तेरचका`: E) : u930u93eu935u94du92du932u93fu94du935_2() {
    override fun `थषतकाकक`(closed: u924u949_2<*>) {}
}
