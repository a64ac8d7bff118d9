/*
 * Small Parcelable options object that carries a status bar theme, an input path and an output
 * path, defaulting to Light, empty and empty. Setters return this so calls can be chained. The
 * object crosses component boundaries as three strings written and read in the same order, and
 * null strings are replaced by the defaults on reading.
 */
package com.melrivel.pickmedialib.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class PickOptions implements Parcelable {
    private String statusTheme = "Light";
    private String path = "";
    private String outputPath = "";

    public PickOptions() {

    }

    public PickOptions(@NonNull Parcel parcel) {
        // Applies the field defaults before the reads below overwrite them.
        this();
        statusTheme = parcel.readString();
        statusTheme = statusTheme == null ? "Light" : statusTheme;
        // Order must match writeToParcel: status theme, then path, then output path.
        path = parcel.readString();
        path = path == null ? "" : path;
        outputPath = parcel.readString();
        outputPath = outputPath == null ? "" : outputPath;
    }

    /**
     * Looked up by name when unparcelling, so it must stay public, static and final.
     */
    public static final OptionsCreator CREATOR = new OptionsCreator();

    public static final class OptionsCreator implements Creator<PickOptions> {
        private OptionsCreator() {
        }

        @NonNull
        @Override
        public PickOptions createFromParcel(Parcel source) {
            return new PickOptions(source);
        }

        @NonNull
        @Override
        public PickOptions[] newArray(int size) {
            return new PickOptions[size];
        }
    }

    public String getStatusTheme() {
        return statusTheme;
    }

    /**
     * Returns this, so setStatusTheme and setPath can be chained.
     */
    public PickOptions setStatusTheme(@NonNull String statusTheme) {
        this.statusTheme = statusTheme;
        return this;
    }

    public String getPath() {
        return path;
    }

    public PickOptions setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    public String getOutputPath() {
        return outputPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(statusTheme);
        dest.writeString(path);
        dest.writeString(outputPath);
    }
}
