/*
 * Content provider that passes its work to a new androidx `FileProvider` through
 * `DelegatingProvider`.
 */
package solveDex;

import androidx.core.content.FileProvider;

import app.provider.DelegatingProvider;

public final class FileProviderDelegate extends DelegatingProvider {

    public FileProviderDelegate() {
        super(new FileProvider());
    }
}
