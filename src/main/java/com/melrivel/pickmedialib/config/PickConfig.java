/*
 * Parcelable settings bundle for a media picker, covering theme, toolbar text and colours, grid
 * layout, selection limits, size and duration bounds, camera folder, sort type and request code.
 * Instances start from field defaults and expose them through getters. They travel between
 * components as a Parcel: writeToParcel emits the scalar and string fields in one fixed order, and
 * the Parcel constructor reads them back in exactly that order. The selected-path list and the
 * folder list are not written, so a copy rebuilt from a parcel starts with both lists empty.
 */
package com.melrivel.pickmedialib.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melrivel.pickmedialib.R$color;
import com.melrivel.pickmedialib.R$mipmap;

import java.util.ArrayList;

public final class PickConfig implements Parcelable {
    private String theme = "Light";//主题
    private int iconRes = R$mipmap.ic_back;//返回键图标
    private String title = "";//主标题
    private int titleColor = R$color.title_color;//主标题颜色
    private String subtitle = "";//副标题
    private int subtitleColor = R$color.subtitle_color;//副标题颜色
    private int subtitleSize;//副标题文本大小
    private String hint = "";
    /**
     * Field initializers run top to bottom, so this copies the titleColor default at construction.
     */
    private int selectedColor = titleColor;//选中文本颜色
    private int normalColor = R$color.normal_color;//未选中文本颜色
    private int maxCount;//最大选择数量
    private int cropRatio = -1;//裁剪比例
    private int cropWidth;//裁剪区域宽度
    private int unselectedColor = Color.parseColor("#666666");//未选中色
    private int statusColor = R$color.status_color;
    /**
     * Chained defaulting: toolbarColor starts as statusColor and navColor as toolbarColor, so all
     * three begin with one value.
     */
    private int toolbarColor = statusColor;
    private int navColor = toolbarColor;
    private int gridSpacing = 24;//间距
    private int spanCount = 3;//列数
    private boolean showCamera;//显示拍照
    private boolean showVideo;//显示视频
    private boolean enableCompress = true;//开启压缩
    private int checkColor = R$color.check_color;//勾选颜色
    /**
     * Also copies the checkColor default at construction time.
     */
    private int checkBgColor = checkColor;//勾选的背景色
    private int minCount = 1;//最小选择数量
    private int minSize = 1;//最小文件大小
    private int maxSize = 1024;//最大文件大小
    private int maxDuration = -1;//最大时长
    private String cameraFolder = "";//拍照的指定文件夹
    private int sortType = 1;
    /**
     * Created with the object but never parcelled.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();//选中的图片路径
    /**
     * Assigned in the no-argument constructor, which the parcel constructor also runs through
     * this().
     */
    private ArrayList<MediaFolder> folders;//图片文件属性列表
    private int requestCode = 4097;//请求码

    public PickConfig() {
        folders = new ArrayList<>();
    }

    public PickConfig(@NonNull Parcel parcel) {
        // Runs the no-argument constructor first, so folders is a fresh empty list before any
        // field is read.
        this();
        // Each read must match writeToParcel position for position; adding or reordering a field
        // on one side only shifts every later value.
        theme = parcel.readString();
        // readString may return null, and a null string falls back to the same default the field
        // initializer uses. As a result, theme, title, subtitle, hint and cameraFolder are
        // non-null right after unparcelling.
        theme = theme == null ? "Light" : theme;
        iconRes = parcel.readInt();
        title = parcel.readString();
        title = title == null ? "" : title;
        titleColor = parcel.readInt();
        subtitle = parcel.readString();
        subtitle = subtitle == null ? "" : subtitle;
        subtitleColor = parcel.readInt();
        subtitleSize = parcel.readInt();
        hint = parcel.readString();
        hint = hint == null ? "" : hint;
        selectedColor = parcel.readInt();
        normalColor = parcel.readInt();
        maxCount = parcel.readInt();
        cropRatio = parcel.readInt();
        cropWidth = parcel.readInt();
        unselectedColor = parcel.readInt();
        statusColor = parcel.readInt();
        toolbarColor = parcel.readInt();
        navColor = parcel.readInt();
        gridSpacing = parcel.readInt();
        spanCount = parcel.readInt();
        // Booleans travel as single bytes, and any non-zero byte reads as true, matching the 1 or
        // 0 written by writeToParcel.
        showCamera = parcel.readByte() != 0;
        showVideo = parcel.readByte() != 0;
        enableCompress = parcel.readByte() != 0;
        checkColor = parcel.readInt();
        checkBgColor = parcel.readInt();
        minCount = parcel.readInt();
        minSize = parcel.readInt();
        maxSize = parcel.readInt();
        maxDuration = parcel.readInt();
        cameraFolder = parcel.readString();
        cameraFolder = cameraFolder == null ? "" : cameraFolder;
        sortType = parcel.readInt();
        requestCode = parcel.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final ConfigCreator CREATOR = new ConfigCreator();

    public static final class ConfigCreator implements Creator<PickConfig> {
        /**
         * Private, so CREATOR is the only instance.
         */
        private ConfigCreator() {
        }

        @NonNull
        @Override
        public PickConfig createFromParcel(Parcel source) {
            return new PickConfig(source);
        }

        @NonNull
        @Override
        public PickConfig[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new PickConfig[size];
        }
    }

    public String getTheme() {
        return theme;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getSubtitleSize() {
        return subtitleSize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getCropRatio() {
        return cropRatio;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public int getGridSpacing() {
        return gridSpacing;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public int getCheckColor() {
        return checkColor;
    }

    public int getCheckBgColor() {
        return checkBgColor;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getCameraFolder() {
        return cameraFolder;
    }

    /**
     * Returns the live list, so a caller that adds paths changes this config's selection directly.
     */
    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Also the live list; unparcelled copies start with it empty.
     */
    public ArrayList<MediaFolder> getFolders() {
        return folders;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSortType() {
        return sortType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads; keep both in step when
        // adding a field.
        dest.writeString(theme);
        dest.writeInt(iconRes);
        dest.writeString(title);
        dest.writeInt(titleColor);
        dest.writeString(subtitle);
        dest.writeInt(subtitleColor);
        dest.writeInt(subtitleSize);
        dest.writeString(hint);
        dest.writeInt(selectedColor);
        dest.writeInt(normalColor);
        dest.writeInt(maxCount);
        dest.writeInt(cropRatio);
        dest.writeInt(cropWidth);
        dest.writeInt(unselectedColor);
        dest.writeInt(statusColor);
        dest.writeInt(toolbarColor);
        dest.writeInt(navColor);
        dest.writeInt(gridSpacing);
        dest.writeInt(spanCount);
        // true is written as 1 and false as 0.
        dest.writeByte(showCamera ? (byte) 1 : 0);
        dest.writeByte(showVideo ? (byte) 1 : 0);
        dest.writeByte(enableCompress ? (byte) 1 : 0);
        dest.writeInt(checkColor);
        dest.writeInt(checkBgColor);
        dest.writeInt(minCount);
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeInt(maxDuration);
        dest.writeString(cameraFolder);
        dest.writeInt(sortType);
        dest.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        // 0 means the contents carry no file descriptors.
        return 0;
    }

    public int getNavColor() {
        return navColor;
    }
}
