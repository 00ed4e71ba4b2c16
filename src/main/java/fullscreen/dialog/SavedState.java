/*
 * Saves view state across recreation: the drag start point, drag flag, scale, bounds, selected
 * index and three visibility/enabled/checked flags, stored alongside the superclass state.
 * writeToParcel and the Parcel constructor must use the same field order and types, and CREATOR
 * rebuilds instances through that constructor.
 */
package fullscreen.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }
    };
    public float startX;
    public float startY;
    public boolean isDragging;
    public float scale;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int selectedIndex;
    public boolean isVisible;
    public boolean isEnabled;
    public boolean isChecked;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state goes first because the Parcel constructor reads it with super(in)
        // before any field.
        super.writeToParcel(out, flags);
        out.writeFloat(startX);
        out.writeFloat(startY);
        // Booleans are written as one byte, 1 or 0, and any nonzero byte reads back as true.
        out.writeByte((byte) (isDragging ? 1 : 0));
        out.writeFloat(scale);
        out.writeInt(left);
        out.writeInt(top);
        out.writeInt(right);
        out.writeInt(bottom);
        out.writeInt(selectedIndex);
        out.writeByte((byte) (isVisible ? 1 : 0));
        out.writeByte((byte) (isEnabled ? 1 : 0));
        out.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. A new field must take the
     * same position in both methods, or every later value is misread.
     */
    public SavedState(Parcel in) {
        super(in);
        startX = in.readFloat();
        startY = in.readFloat();
        isDragging = in.readByte() != 0;
        scale = in.readFloat();
        left = in.readInt();
        top = in.readInt();
        right = in.readInt();
        bottom = in.readInt();
        selectedIndex = in.readInt();
        isVisible = in.readByte() != 0;
        isEnabled = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }
}
