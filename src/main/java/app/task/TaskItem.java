/*
 * Holds one task's state and carries it across process or component boundaries through Parcelable.
 * Instances come from a Parcel, from a CacheClock copy, or empty. update() refreshes an existing
 * item from a CacheClock with the same id. writeToParcel and the Parcel constructor move all 21
 * fields in one fixed order, which must stay in step.
 */
package app.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache4.CacheClock;

/**
 * Fields are public and have no setters, so any caller can change them directly.
 */
public class TaskItem implements Parcelable {
    public long mId;

    public String mFileName;
    public String mTitle;
    public String mMimeType;

    public int mStatus;

    public long mTotalBytes;
    public long mCurrentByte;
    public int mHttpCode;
    public int mType;

    public String mFailMsg;
    public int mSupportNetWork;
    public long mCreateTime;

    public String mHeaders;
    public String mThumb;
    public String mCover;

    public int mSort;

    /**
     * These defaults only apply to the no-argument constructor; the other two constructors
     * overwrite them.
     */
    public int mPriority = 0;

    public String mUrl = "";

    public String mRemark = "";

    public String mExtra = "";

    public String mPath = "";

    @Override
    public String toString() {
        // Leaves out type, creation time, headers, thumb, cover, sort, priority, URL, extra and
        // path, so the log line shows only some of the state.
        return "mId = " + mId + ", title=" + mTitle + ", mFileName=" + mFileName
                + ", mStatus=" + mStatus
                + ", mMimeType=" + mMimeType + ", mFailMsg=" + mFailMsg
                + ", httpCode=" + mHttpCode + ", currentByte=" + mCurrentByte
                + " mTotalBytes = " + mTotalBytes + " mSupportNetWork = " + mSupportNetWork
                + " mRemark = " + mRemark;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later value into the wrong field. A string written as null reads back as null,
     * replacing the "" defaults.
     */
    public TaskItem(Parcel in) {
        this.mStatus = in.readInt();
        this.mHttpCode = in.readInt();
        this.mId = in.readLong();
        this.mFailMsg = in.readString();
        this.mFileName = in.readString();
        this.mCurrentByte = in.readLong();
        this.mTotalBytes = in.readLong();
        this.mType = in.readInt();
        this.mMimeType = in.readString();
        this.mCreateTime = in.readLong();
        mSupportNetWork = in.readInt();
        this.mHeaders = in.readString();
        this.mTitle = in.readString();
        this.mThumb = in.readString();
        this.mCover = in.readString();
        this.mSort = in.readInt();
        mPriority = in.readInt();
        mUrl = in.readString();
        mRemark = in.readString();
        mExtra = in.readString();
        mPath = in.readString();
    }

    /**
     * Leaves mId at 0 and the non-defaulted strings null until a caller fills them in.
     */
    public TaskItem() {

    }

    public TaskItem(CacheClock cacheClock) {
        this.mCreateTime = cacheClock.mCreateTime;
        this.mTitle = cacheClock.mTitle;
        this.mMimeType = cacheClock.mMimeType;
        this.mStatus = cacheClock.mStatus;
        this.mFileName = cacheClock.mFileName;
        this.mCurrentByte = cacheClock.mCurrentByte;
        this.mTotalBytes = cacheClock.mTotalBytes;
        // A CacheClock supplies no HTTP code or failure message here, so these start at -1 and ""
        // instead of being copied.
        this.mHttpCode = -1;
        this.mFailMsg = "";
        this.mId = cacheClock.mId;
        this.mType = cacheClock.mType;
        this.mSupportNetWork = cacheClock.mSupportNetWork;
        this.mHeaders = cacheClock.mHeaders;
        // mThumb takes mThumb and mCover takes mCover; update() does the same, so both paths
        // agree.
        this.mThumb = cacheClock.mThumb;
        this.mCover = cacheClock.mCover;
        this.mSort = cacheClock.mSort;
        this.mPriority = cacheClock.mPriority;
        this.mUrl = cacheClock.mUrl;
        this.mRemark = cacheClock.mRemark;
        this.mExtra = cacheClock.mExtra;
        this.mPath = cacheClock.mPath;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status and HTTP code lead the stream; the order below is the one the Parcel constructor
        // reads back.
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mHttpCode);
        dest.writeLong(this.mId);
        dest.writeString(this.mFailMsg);
        dest.writeString(this.mFileName);
        dest.writeLong(this.mCurrentByte);
        dest.writeLong(this.mTotalBytes);
        dest.writeInt(this.mType);
        dest.writeString(this.mMimeType);
        dest.writeLong(this.mCreateTime);
        dest.writeInt(this.mSupportNetWork);
        dest.writeString(this.mHeaders);
        dest.writeString(this.mTitle);
        dest.writeString(this.mThumb);
        dest.writeString(this.mCover);
        dest.writeInt(this.mSort);
        dest.writeInt(this.mPriority);

        dest.writeString(this.mUrl);
        dest.writeString(this.mRemark);
        dest.writeString(this.mExtra);
        dest.writeString(this.mPath);
    }

    /**
     * Used by the Android framework to rebuild items from a Parcel through the Parcel constructor.
     */
    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel source) {
            return new TaskItem(source);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };

    /**
     * A null or a CacheClock for another id is ignored, so an item is never overwritten by a
     * different task. mId, mHttpCode and mFailMsg are left as they are. For example, an item with
     * mId 7 given a clock with mId 8 returns at the id check with no change.
     */
    public void update(CacheClock cacheClock) {
        if (cacheClock == null) {
            return;
        }
        if (cacheClock.mId != this.mId) {
            return;
        }
        this.mMimeType = cacheClock.mMimeType;
        this.mStatus = cacheClock.mStatus;
        this.mFileName = cacheClock.mFileName;
        this.mCurrentByte = cacheClock.mCurrentByte;
        this.mTotalBytes = cacheClock.mTotalBytes;
        this.mType = cacheClock.mType;
        this.mHeaders = cacheClock.mHeaders;
        this.mCreateTime = cacheClock.mCreateTime;
        this.mSupportNetWork = cacheClock.mSupportNetWork;
        this.mTitle = cacheClock.mTitle;
        this.mThumb = cacheClock.mThumb;
        this.mCover = cacheClock.mCover;
        this.mSort = cacheClock.mSort;
        this.mPriority = cacheClock.mPriority;
        this.mUrl = cacheClock.mUrl;
        this.mRemark = cacheClock.mRemark;
        this.mExtra = cacheClock.mExtra;
        this.mPath = cacheClock.mPath;
    }
}
