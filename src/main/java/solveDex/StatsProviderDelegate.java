/*
 * Content provider that passes its work to a new `UploadFileProvider` through
 * `DelegatingProvider`.
 */
package solveDex;

import app.provider.DelegatingProvider;

import app.ui.files.UploadFileProvider;

public final class StatsProviderDelegate extends DelegatingProvider {

    public StatsProviderDelegate() {
        super(new UploadFileProvider());
    }
}
