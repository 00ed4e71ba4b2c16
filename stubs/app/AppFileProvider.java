// Stand-in: the ad SDK's own file provider, an androidx FileProvider under the SDK's name.
package app;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
