/*
 * Parcelable text and line count. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, the string and then the int, or reading back mixes up the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text passed between the photo editor and the text input screen, with its number of lines.
 */
public final class TextData implements Parcelable {
    public final String text;
    public final int lineCount;

    public TextData(String text, int lineCount) {
        this.text = text;
        this.lineCount = lineCount;
    }

    /**
     * Reads in the same order that writeToParcel writes: text first, then lineCount.
     */
    public TextData(Parcel in) {
        this.text = in.readString();
        this.lineCount = in.readInt();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(lineCount);
    }

    /**
     * Android finds this through a public static field that must be named CREATOR when it rebuilds
     * a TextData from a Parcel.
     */
    public static final Creator<TextData> CREATOR = new Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel in) {
            return new TextData(in);
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
