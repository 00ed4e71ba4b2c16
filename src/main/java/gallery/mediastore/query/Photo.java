/*
 * Holds one photo's id, album id and name, timestamps, content Uri and byte size as an immutable
 * value that can be passed through an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel are a matched pair: they must write and read the same seven fields in the same
 * order, or every later field is misread. equals and hashCode both cover all seven fields, so they
 * stay consistent with each other.
 */
package gallery.mediastore.query;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Photo
        implements Media {
   public static final Parcelable.Creator<Photo> CREATOR;
   public final int id;
   public final int albumId;
   public final String albumName;
   public final long addedTime;
   public final long modifiedTime;
   public final Uri uri;
   public final long size;

   /**
    * A null album name or Uri throws before any field is set. The numeric fields accept any value,
    * including zero or negatives.
    */
   public Photo(int id, int albumId, String albumName, long addedTime, long modifiedTime, Uri uri, long size) {
      Intrinsics.checkNotNullParameter(albumName, "albumName");
      Intrinsics.checkNotNullParameter(uri, "uri");
      this.id = id;
      this.albumId = albumId;
      this.albumName = albumName;
      this.addedTime = addedTime;
      this.modifiedTime = modifiedTime;
      this.uri = uri;
      this.size = size;
   }

   @Override
   public Uri getUri() {
      return this.uri;
   }

   public long getSize() {
      return this.size;
   }

   public String getAlbumName() {
      return this.albumName;
   }

   public long getModifiedTime() {
      return this.modifiedTime;
   }

   public long getAddedTime() {
      return this.addedTime;
   }

   public int getAlbumId() {
      return this.albumId;
   }

   public int getId() {
      return this.id;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // This field order is the wire format: id, albumId, albumName, addedTime, modifiedTime, uri,
      // size. createFromParcel below mirrors it exactly.
      out.writeInt(this.id);
      out.writeInt(this.albumId);
      out.writeString(this.albumName);
      out.writeLong(this.addedTime);
      out.writeLong(this.modifiedTime);
      // writeParcelable also records the Uri's class name, so the reader can rebuild the concrete
      // Uri type.
      out.writeParcelable(this.uri, flags);
      out.writeLong(this.size);
   }

   @Override
   public String toString() {
      return "Photo(id=" + this.getId() + ", albumId=" + this.getAlbumId() + ", albumName=" + this.getAlbumName() + ", addedTime=" + this.getAddedTime() + ", modifiedTime=" + this.getModifiedTime() + ", uri=" + this.getUri() + ", size=" + this.getSize() + ")";
   }

   @Override
   public int hashCode() {
      // Folds every field in declaration order with the usual multiplier of 31, and int overflow
      // simply wraps. For example, id 1 and albumId 2 give 1*31+2 = 33 before the album name hash
      // is folded in.
      return (((((this.getId() * 31 + this.getAlbumId()) * 31 + this.getAlbumName().hashCode()) * 31 + Long.hashCode(this.getAddedTime())) * 31 + Long.hashCode(this.getModifiedTime())) * 31 + this.getUri().hashCode()) * 31 + Long.hashCode(this.getSize());
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Photo)) {
         return false;
      } else {
         Photo photo = (Photo)other;
         if(this.getId() != photo.getId()) {
            return false;
         } else if(this.getAlbumId() != photo.getAlbumId()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getAlbumName(), photo.getAlbumName())) {
            return false;
         } else if(this.getAddedTime() != photo.getAddedTime()) {
            return false;
         } else if(this.getModifiedTime() != photo.getModifiedTime()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getUri(), photo.getUri())) {
            return false;
         } else if(this.getSize() != photo.getSize()) {
            return false;
         } else {
            return true;
         }
      }
   }

   static {
      CREATOR = new Parcelable.Creator<Photo>() {
         @Override
         public Photo[] newArray(int size) {
            return new Photo[size];
         }

         @Override
         public Photo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each read lands in the matching
            // constructor parameter. A null string or Uri read from a malformed parcel makes the
            // constructor throw.
            return new Photo(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readLong(), (Uri)parcel.readParcelable(Photo.class.getClassLoader()), parcel.readLong());
         }
      };
   }
}
