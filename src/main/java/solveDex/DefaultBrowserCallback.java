/*
 * Adds nothing to `ActivityAttachListener`; this subclass only gives it a name in this package.
 */
package solveDex;

import app.support.common.ActivityAttachListener;

public final class DefaultBrowserCallback
        extends ActivityAttachListener {
}
