/*
 * Exposes one static init entry point whose body does nothing.
 */
package app.core.reserved;

public class ReservedHolder {

    public static void init() {
    }

}
