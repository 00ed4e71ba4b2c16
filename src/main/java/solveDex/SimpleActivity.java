/*
 * Adds nothing to `CopyDialog`; this subclass only gives it a name in this package.
 */
package solveDex;

import app.support.common.CopyDialog;

public class SimpleActivity
        extends CopyDialog {
}
