/*
 * Declares a parcelable album that exposes a display name and its typed media list.
 */
package gallery.mediastore.query;

import android.os.Parcelable;

import java.util.List;

public interface Album<T extends Media>
        extends Parcelable {
   String getName();

   List<T> getMedias();
}
