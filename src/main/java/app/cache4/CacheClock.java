package app.cache4;

// The download engine's live record of one task, copied into app.task.TaskItem.
public class CacheClock {
    public long mId;
    public String mFileName;
    public String mTitle;
    public String mMimeType;
    public int mStatus;
    public long mTotalBytes;
    public long mCurrentByte;
    public int mType;
    public int mSupportNetWork;
    public long mCreateTime;
    public String mHeaders;
    public String mThumb;
    public String mCover;
    public int mSort;
    public int mPriority;
    public String mUrl;
    public String mRemark;
    public String mExtra;
    public String mPath;
}
