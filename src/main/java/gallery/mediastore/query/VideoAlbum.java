/*
 * Groups videos under an album id and name as a parcelable value. The constructor keeps the
 * caller's list as the backing list and gives MediasInitializer to a lazy holder. getMedias
 * returns that holder's copy, while getMediaList, equals, hashCode and writeToParcel work on the
 * backing list. Parceling writes the id, the name and the video count, then each video's fields
 * inline, and createFromParcel reads them back in that order.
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

public final class VideoAlbum implements Album<Video> {
   public static final Parcelable.Creator<VideoAlbum> CREATOR;
   public final int id;
   public final String name;
   public final List<Video> medias;
   // Copy of the media list, built on first access.
   public final Lazy mediasLazy$delegate;

   /**
    * The media list is kept by reference, not copied, so later caller changes reach equals,
    * hashCode and parceling.
    */
   public VideoAlbum(int id, String name, List<Video> medias) {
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
    * After the first call the copy is detached from the backing list, so videos added later appear
    * only in getMediaList.
    */
   @Override
   public List<Video> getMedias() {
      return (List) this.mediasLazy$delegate.getValue();
   }

   public final List<Video> getMediaList() {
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
      List<Video> list = this.medias;
      out.writeInt(list.size());
      // Videos write their fields inline without a class name, so the reader has to treat every
      // element as a Video.
      for (Video video : list) {
         video.writeToParcel(out, flags);
      }

   }

   @Override
   public String toString() {
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("VideoAlbum");
      helper.add("id", this.getId());
      helper.add("name", this.getName());
      // Going through getMedias here builds the lazy copy if it has not been built yet.
      helper.add("medias", this.getMedias());
      String result = helper.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toStringHelper(\"VideoAlbum\")\n            .add(\"id\", id)\n            .add(\"name\", name)\n            .add(\"medias\", medias)\n            .toString()");
      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the backing list, consistent with equals, so mutating that list changes the hash of
      // an album already placed in a set.
      return ((this.getId() * 31 + this.getName().hashCode()) * 31 + this.medias.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VideoAlbum)) {
         return false;
      } else {
         VideoAlbum album = (VideoAlbum)other;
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
      CREATOR = new Parcelable.Creator<VideoAlbum>() {
         @Override
         public VideoAlbum[] newArray(int size) {
            return new VideoAlbum[size];
         }

         @Override
         public VideoAlbum createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String name = parcel.readString();
            int count = parcel.readInt();
            // A zero count gives an empty album. A negative count from a malformed parcel makes
            // the ArrayList constructor throw.
            ArrayList<Video> list = new ArrayList<>(count);

            // Each pass consumes one video's eight fields, so a count that does not match the
            // written data misaligns every following read.
            for(int i = 0; i != count; ++i) {
               list.add(Video.CREATOR.createFromParcel(parcel));
            }

            return new VideoAlbum(id, name, list);
         }
      };
   }

   final class MediasInitializer extends Lambda<List<? extends Video>> implements Function0<List<? extends Video>> {
      public MediasInitializer() {
         super(0);
      }

      @Override
      public final List<Video> invoke() {
         // Copies the backing list into a new list; this is the value the lazy holder returns from
         // getMedias.
         return CollectionsKt.toList(VideoAlbum.this.getMediaList());
      }
   }
}
