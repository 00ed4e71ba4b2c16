/*
 * Content provider that passes its work to a new `app.AppFileProvider` through
 * `DelegatingProvider`.
 */
package solveDex;

import app.provider.DelegatingProvider;

public final class SdkProviderDelegate extends DelegatingProvider {

    public SdkProviderDelegate() {
        super(new app.AppFileProvider());
    }
}
