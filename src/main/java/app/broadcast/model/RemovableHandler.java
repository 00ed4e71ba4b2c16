package app.broadcast.model;

/**
 * An event handler that can be taken off again through SyncFacade.DELEGATE.removeHandler.
 */
public interface RemovableHandler extends SyncFacade.EventHandler {
}
