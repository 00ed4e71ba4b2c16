/*
 * Adds nothing to FileProvider; all its content URI behavior is inherited unchanged.
 */
package app.ui.files;

import androidx.core.content.FileProvider;

public class UploadFileProvider extends FileProvider {
}
