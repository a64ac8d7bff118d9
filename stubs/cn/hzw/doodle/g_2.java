// Stand-in for the doodle library's drawing parameters (not served by any registry).
package cn.hzw.doodle;

import android.os.Parcel;
import android.os.Parcelable;

public class g_2 implements Parcelable {
    /** A flag the caller sets (false). */
    public boolean g;
    /** Pen size. */
    public float i;
    /** Pen colour. */
    public int l;
    /** A flag the caller sets (true). */
    public boolean m;

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            g_2 params = new g_2();
            params.g = in.readInt() != 0;
            params.i = in.readFloat();
            params.l = in.readInt();
            params.m = in.readInt() != 0;
            return params;
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(g ? 1 : 0);
        out.writeFloat(i);
        out.writeInt(l);
        out.writeInt(m ? 1 : 0);
    }
}
