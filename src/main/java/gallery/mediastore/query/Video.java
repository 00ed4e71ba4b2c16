/*
 * Holds one video's id, album id and name, timestamps, content Uri, byte size and duration as an
 * immutable value that can be passed through an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel must handle the same eight fields in the same order, with duration last, or
 * later fields are misread. equals and hashCode cover all eight fields, so two videos that differ
 * only in duration are unequal and usually hash apart.
 */
package gallery.mediastore.query;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Media {
   public static final Parcelable.Creator<Video> CREATOR;
   public final int id;
   public final int albumId;
   public final String albumName;
   public final long addedTime;
   public final long modifiedTime;
   public final Uri uri;
   public final long size;
   public final long duration;

   /**
    * A null album name or Uri throws before any field is set. The size, duration and timestamps
    * accept any long, including zero.
    */
   public Video(int id, int albumId, String albumName, long addedTime, long modifiedTime, Uri uri, long size, long duration) {
      Intrinsics.checkNotNullParameter(albumName, "albumName");
      Intrinsics.checkNotNullParameter(uri, "uri");
      this.id = id;
      this.albumId = albumId;
      this.albumName = albumName;
      this.addedTime = addedTime;
      this.modifiedTime = modifiedTime;
      this.uri = uri;
      this.size = size;
      this.duration = duration;
   }

   @Override
   public Uri getUri() {
      return this.uri;
   }

   public long getSize() {
      return this.size;
   }

   public long getModifiedTime() {
      return this.modifiedTime;
   }

   public String getAlbumName() {
      return this.albumName;
   }

   public long getAddedTime() {
      return this.addedTime;
   }

   public int getId() {
      return this.id;
   }

   public int getAlbumId() {
      return this.albumId;
   }

   public final long getDuration() {
      return this.duration;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This field order is the wire format: id, albumId, albumName, addedTime, modifiedTime, uri,
      // size, duration. createFromParcel relies on it exactly.
      out.writeInt(this.id);
      out.writeInt(this.albumId);
      out.writeString(this.albumName);
      out.writeLong(this.addedTime);
      out.writeLong(this.modifiedTime);
      // writeParcelable stores the Uri's class name along with its data, so the reader can rebuild
      // the concrete Uri type.
      out.writeParcelable(this.uri, flags);
      out.writeLong(this.size);
      // Duration is appended after size, so it must also be the last value createFromParcel reads.
      out.writeLong(this.duration);
   }

   @Override
   public String toString() {
      return "Video(id=" + this.getId() + ", albumId=" + this.getAlbumId() + ", albumName=" + this.getAlbumName() + ", addedTime=" + this.getAddedTime() + ", modifiedTime=" + this.getModifiedTime() + ", uri=" + this.getUri() + ", size=" + this.getSize() + ", duration=" + this.duration + ")";
   }

   @Override
   public int hashCode() {
      // Folds every field in order with the multiplier 31, and int overflow wraps. For example, id
      // 1 and albumId 2 give 33 before the album name hash, and duration is mixed in last.
      return ((((((this.getId() * 31 + this.getAlbumId()) * 31 + this.getAlbumName().hashCode()) * 31 + Long.hashCode(this.getAddedTime())) * 31 + Long.hashCode(this.getModifiedTime())) * 31 + this.getUri().hashCode()) * 31 + Long.hashCode(this.getSize())) * 31 + Long.hashCode(this.duration);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Video)) {
         return false;
      } else {
         Video video = (Video)other;
         if(this.getId() != video.getId()) {
            return false;
         } else if(this.getAlbumId() != video.getAlbumId()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getAlbumName(), video.getAlbumName())) {
            return false;
         } else if(this.getAddedTime() != video.getAddedTime()) {
            return false;
         } else if(this.getModifiedTime() != video.getModifiedTime()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getUri(), video.getUri())) {
            return false;
         } else if(this.getSize() != video.getSize()) {
            return false;
         } else if(this.duration != video.duration) {
            return false;
         } else {
            return true;
         }
      }
   }

   static {
      CREATOR = new Parcelable.Creator<Video>() {
         @Override
         public Video[] newArray(int size) {
            return new Video[size];
         }

         @Override
         public Video createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right into the constructor's parameter order. The final
            // two readLong calls fill size and then duration, so swapping them would silently
            // exchange the two values.
            return new Video(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readLong(), (Uri)parcel.readParcelable(Video.class.getClassLoader()), parcel.readLong(), parcel.readLong());
         }
      };
   }
}
