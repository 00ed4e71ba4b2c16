/*
 * Abstract type with no members, usable only as a common supertype.
 */
package app.login.core;

 public abstract class BaseMarker {

}
