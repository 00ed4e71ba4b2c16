/*
 * Adds nothing to `BaseStubActivity`; this subclass only gives it a name in this package.
 */
package solveDex;

import app.support.common.BaseStubActivity;

public class EmptyActivity
        extends BaseStubActivity {
}
