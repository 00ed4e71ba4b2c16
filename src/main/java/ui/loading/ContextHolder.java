/*
 * Supplies a host Context to callers through its single accessor.
 */
package ui.loading;

import android.content.Context;

public interface ContextHolder {
    Context getHostContext();
}
