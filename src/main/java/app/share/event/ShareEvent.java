/*
 * Empty marker interface for the events given to ShareState.handle.
 */
package app.share.event;

public interface ShareEvent {

}
