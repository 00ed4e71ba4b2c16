package app.model;

import java.io.Serializable;

/**
 * An entry of AdManager's items list; the list is only stored and handed on.
 */
public final class ArgChecks implements Serializable {
}
