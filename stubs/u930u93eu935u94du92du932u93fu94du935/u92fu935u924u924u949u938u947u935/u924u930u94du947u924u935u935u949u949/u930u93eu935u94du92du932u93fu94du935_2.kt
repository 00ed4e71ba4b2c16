// Stand-ins for kotlinx.coroutines.internal's UndeliveredElementException and callUndeliveredElementCatchingException
// (internal to kotlinx-coroutines) under other names, doing what they do there.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u924u930u94du947u924u935u935u949u949

class u92au930u935u935u925u93fu924u938_2(message: String, cause: Throwable) : RuntimeException(message, cause)

object u930u93eu935u94du92du932u93fu94du935_2 {
    fun <E> `यसाेा`(handler: (E) -> Unit, element: E, undeliveredElementException: u92au930u935u935u925u93fu924u938_2?): u92au930u935u935u925u93fu924u938_2? {
        try {
            handler(element)
        } catch (ex: Throwable) {
            if (undeliveredElementException != null && undeliveredElementException.cause !== ex) {
                undeliveredElementException.addSuppressed(ex)
            } else {
                return u92au930u935u935u925u93fu924u938_2("Exception in undelivered element handler for $element", ex)
            }
        }
        return undeliveredElementException
    }
}
