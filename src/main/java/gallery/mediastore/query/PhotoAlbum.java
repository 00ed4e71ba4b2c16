/*
 * Groups photos under an album id and name as a parcelable value. The constructor keeps the
 * caller's list as the backing list and hands MediasInitializer to a lazy holder. getMedias
 * returns the copy that holder produces, while getMediaList, equals, hashCode and writeToParcel
 * use the backing list itself. Parceling writes the id, the name and the photo count, then each
 * photo's fields inline, and createFromParcel reads them back in that order.
 */
package gallery.mediastore.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import AppConstants.Lazy;
import AppConstants.LazyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoAlbum
        implements Album<Photo> {
   public static final Parcelable.Creator<PhotoAlbum> CREATOR;
   public final int id;
   public final String name;
   public final List<Photo> medias;
   // Copy of the media list, built on first access.
   public final Lazy mediasLazy$delegate;

   /**
    * The media list is stored by reference, not copied, so later changes the caller makes to it
    * show up in equals, hashCode and parceling.
    */
   public PhotoAlbum(int id, String name, List<Photo> medias) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(medias, "_medias");
      this.id = id;
      this.name = name;
      this.medias = medias;
      this.mediasLazy$delegate = LazyFactory.create(new MediasInitializer());
   }

   public int getId() {
      return this.id;
   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * Once the copy exists it no longer follows the backing list, so photos added afterwards are
    * missing here but present in getMediaList.
    */
   @Override
   public List<Photo> getMedias() {
      return (List) this.mediasLazy$delegate.getValue();
   }

   public final List<Photo> getMediaList() {
      return this.medias;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.id);
      out.writeString(this.name);
      List<Photo> list = this.medias;
      out.writeInt(list.size());
      // Each photo writes its own fields directly rather than through writeParcelable, so no class
      // name is stored and the reader must assume every element is a Photo.
      for (Photo photo : list) {
         photo.writeToParcel(out, flags);
      }

   }

   @Override
   public String toString() {
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("PhotoAlbum");
      helper.add("id", this.getId());
      helper.add("name", this.getName());
      // Reading medias through getMedias forces the lazy copy to be built if it does not exist
      // yet.
      helper.add("medias", this.getMedias());
      String result = helper.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toStringHelper(\"PhotoAlbum\")\n            .add(\"id\", id)\n            .add(\"name\", name)\n            .add(\"medias\", medias)\n            .toString()");
      return result;
   }

   @Override
   public int hashCode() {
      // Uses the backing list rather than the lazy copy, matching equals, so the hash changes if
      // that list is mutated.
      return ((this.getId() * 31 + this.getName().hashCode()) * 31 + this.medias.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhotoAlbum)) {
         return false;
      } else {
         PhotoAlbum album = (PhotoAlbum)other;
         if(this.getId() != album.getId()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getName(), album.getName())) {
            return false;
         } else if(!Intrinsics.areEqual(this.medias, album.medias)) {
            return false;
         } else {
            return true;
         }
      }
   }

   static {
      CREATOR = new Parcelable.Creator<PhotoAlbum>() {
         @Override
         public PhotoAlbum[] newArray(int size) {
            return new PhotoAlbum[size];
         }

         @Override
         public PhotoAlbum createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String name = parcel.readString();
            int count = parcel.readInt();
            // A count of zero yields an empty album. A negative count from a malformed parcel
            // makes the ArrayList constructor throw.
            ArrayList<Photo> list = new ArrayList<>(count);

            // Runs exactly count times and consumes one photo's seven fields per pass, leaving the
            // parcel positioned just past this album.
            for(int i = 0; i != count; ++i) {
               list.add(Photo.CREATOR.createFromParcel(parcel));
            }

            return new PhotoAlbum(id, name, list);
         }
      };
   }

   final class MediasInitializer
           extends Lambda<List<? extends Photo>>
           implements Function0<List<? extends Photo>> {
      public MediasInitializer() {
         super(0);
      }

      @Override
      public final List<Photo> invoke() {
         // Snapshots the backing list into a new list; this is the value the lazy holder supplies
         // to getMedias.
         return CollectionsKt.toList(PhotoAlbum.this.getMediaList());
      }
   }
}
