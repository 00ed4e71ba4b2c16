/*
 * Adds nothing to `ActivityUtils`; this subclass only gives it a name in this package.
 */
package solveDex;

import app.support.common.ActivityUtils;

public class EmptyHelper
        extends ActivityUtils {
}
