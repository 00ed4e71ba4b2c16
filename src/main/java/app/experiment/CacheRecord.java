/*
 * Turns experiment data into database rows. Each constructor fills key, value, type, time and
 * name, either from a RecordTable (prefixed key, type 0) or from an ExperimentEntry (its own key,
 * value and flag). toContentValues then writes them under short column keys, with the value
 * XOR-masked by XorCodec and the name encoded through ConfigRegistrarFive.Base64Xor. XorCodec's
 * mask is its own inverse, so decode recovers text from a masked column. ParcelPair carries two
 * strings across a Parcel.
 */
package app.experiment;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import experiment.ConfigRegistrarFive;
import kotlin.text.Charsets;

public final class CacheRecord {

    /**
     * Shared codec instance; the byte argument goes to a constructor that ignores it.
     */
    public static final XorCodec Companion = new XorCodec((byte) 0);

    public String key;
    public String value;
    public int type;
    public long time;
    public String name;

    public CacheRecord(RecordTable recordTable, String name, long time) {
        this.key = "";
        this.value = "";
        this.name = "";
        // The key is the table prefix joined directly to the name, so prefix "exp_" and name "a"
        // give "exp_a"; the value is the table's value as text, and the type is fixed at 0.
        this.key = recordTable.getPrefix() + name;
        this.value = String.valueOf(recordTable.getValue());
        this.type = 0;
        this.time = time;
        this.name = name;
    }

    public CacheRecord(ExperimentEntry experimentEntry, String name, long time) {
        this.key = "";
        this.value = "";
        this.name = "";
        this.key = experimentEntry.getKey();
        this.value = experimentEntry.getValue();
        this.type = experimentEntry.getFlag();
        this.time = time;
        this.name = name;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("k", this.key);
        // getBytes returns a fresh array, so masking it in place leaves this.value unchanged.
        contentValues.put("v", XorCodec.xor(this.value.getBytes(Charsets.UTF_8)));
        contentValues.put("a", this.type);
        contentValues.put("ut", this.time);
        contentValues.put("m_n", ConfigRegistrarFive.Base64Xor.encode(this.name));
        return contentValues;
    }

    public static final class XorCodec {
        public XorCodec() {
        }

        // XORs each byte with 0x78 in place
        public static byte[] xor(byte[] bArr) {
            // Applying the mask twice restores each byte, which is what lets decode reverse the
            // encoding; the caller's array is overwritten, not copied.
            int length = bArr.length;
            for (int i = 0; i < length; i++) {
                bArr[i] = (byte) (bArr[i] ^ 120);
            }
            return bArr;
        }

        public static String decode(byte[] bArr) {
            return new String(xor(bArr), Charsets.UTF_8);
        }

        public XorCodec(byte marker) {
            this();
        }
    }

    public static final class ParcelPair implements Parcelable {
        public static final PairCreator CREATOR = new PairCreator();

        public final String first;
        public final String second;

        public static final class PairCreator implements Creator {
            public PairCreator() {
            }

            @Override
            public final Object createFromParcel(Parcel source) {
                return new ParcelPair(source);
            }

            @Override
            public final Object[] newArray(int size) {
                return new ParcelPair[size];
            }

            public PairCreator(byte marker) {
                this();
            }
        }

        public ParcelPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        /**
         * Reads must follow the order writeToParcel uses: first, then second.
         */
        public ParcelPair(Parcel parcel) {
            this.first = parcel.readString();
            this.second = parcel.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.first);
            parcel.writeString(this.second);
        }
    }
}
