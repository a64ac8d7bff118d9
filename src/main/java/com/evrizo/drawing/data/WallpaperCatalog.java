/*
 * Supplies fixed lists: palette colours, paired thumbnail and raw resource ids, image URLs, plus
 * the text of asset files. Each list is a static field filled by the first getter call that finds
 * it empty, and the getter returns that same shared list, so changes one caller makes are seen by
 * every later caller. The two resource-id lists are filled together by loadResourceIds, so after
 * each fill position k in one pairs with position k in the other.
 */
package com.evrizo.drawing.data;

import android.graphics.Color;

import com.evrizo.drawing.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class WallpaperCatalog {

    /**
     * Holds colours as packed ARGB ints in the order added, 24 entries once filled.
     */
    private static final ArrayList<Integer> paletteColors = new ArrayList<>();
    /**
     * thumbResIds and rawResIds each get 40 entries per fill, with index k in both coming from the
     * same number k + 1.
     */
    private static final ArrayList<Integer> thumbResIds = new ArrayList<>();
    private static final ArrayList<Integer> rawResIds = new ArrayList<>();
    private static final ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * parseColor on a six-digit form sets full alpha, so "#333333" is stored as 0xFF333333.
     */
    public static ArrayList<Integer> getPaletteColors() {
        // The isEmpty check makes filling happen once; if a caller clears the returned list, the
        // next call adds all 24 colours again.
        if (paletteColors.isEmpty()) {
            // 墨黑
            paletteColors.add(Color.parseColor("#333333"));
            // 冷灰
            paletteColors.add(Color.parseColor("#666666"));
            // 中灰
            paletteColors.add(Color.parseColor("#999999"));
            paletteColors.add(Color.parseColor("#DDAEA4"));
            paletteColors.add(Color.parseColor("#C67670"));
            paletteColors.add(Color.parseColor("#B5607D"));
            paletteColors.add(Color.parseColor("#B83B5D"));
            paletteColors.add(Color.parseColor("#D6447D"));
            paletteColors.add(Color.parseColor("#D64431"));
            paletteColors.add(Color.parseColor("#B7574C"));
            paletteColors.add(Color.parseColor("#000000"));
            paletteColors.add(Color.parseColor("#7F3728"));
            paletteColors.add(Color.parseColor("#B66233"));

            paletteColors.add(Color.parseColor("#D59D65"));
            paletteColors.add(Color.parseColor("#F6E668"));

            paletteColors.add(Color.parseColor("#F4E4B4"));
            paletteColors.add(Color.parseColor("#74BD4E"));

            paletteColors.add(Color.parseColor("#7EC681"));
            paletteColors.add(Color.parseColor("#FFFFFF"));
            //blue
            paletteColors.add(Color.parseColor("#4B6B77"));
            paletteColors.add(Color.parseColor("#6CB0F1"));

            paletteColors.add(Color.parseColor("#2E51EC"));
            paletteColors.add(Color.parseColor("#0000EA"));

            paletteColors.add(Color.parseColor("#4E13EA"));
        }
        return paletteColors;
    }

    public static ArrayList<Integer> getThumbResIds() {
        if (thumbResIds.isEmpty()) {
            // Either getter fills both id lists, so calling getThumbResIds first also fills
            // rawResIds.
            loadResourceIds();
        }
        return thumbResIds;
    }

    public static ArrayList<Integer> getRawResIds() {
        // If only this list was cleared, loadResourceIds still rebuilds both from scratch.
        if (rawResIds.isEmpty()) {
            loadResourceIds();
        }
        return rawResIds;
    }

    /**
     * 获取文本文件
     *
     * @param file String
     */
    public static String readAssetText(String file) {
        // readLine strips line breaks and none are added back, so a file holding "ab" and "cd" on
        // two lines yields "abcd".
        StringBuffer sb = new StringBuffer();
        // Without a named charset the reader decodes with the platform default, UTF-8 on Android;
        // both readers are closed by try-with-resources in reverse order of opening.
        try (InputStreamReader inputReader = new InputStreamReader(
                    App.getInstance().getAssets().open(file));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // On a missing file or read error the exception is only printed, and the text read so
            // far is returned, which is an empty string if opening failed.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static ArrayList<String> getImageUrls() {
        // Filled with 42 image addresses on the first call that finds the list empty.
        if (imageUrls.isEmpty()) {
            imageUrls.add("https://images3.alphacoders.com/620/thumbbig-62087.webp");
            imageUrls.add("https://images7.alphacoders.com/340/thumbbig-340437.webp");
            imageUrls.add("https://images2.alphacoders.com/564/thumbbig-56492.webp");
            imageUrls.add("https://images.alphacoders.com/621/thumbbig-62113.webp");
            imageUrls.add("https://images4.alphacoders.com/621/thumbbig-62106.webp");
            imageUrls.add("https://images2.alphacoders.com/248/thumbbig-248870.webp");
            imageUrls.add("https://images3.alphacoders.com/696/thumbbig-69609.webp");
            imageUrls.add("https://images.alphacoders.com/600/thumbbig-60011.webp");
            imageUrls.add("https://images2.alphacoders.com/620/thumbbig-62070.webp");
            imageUrls.add("https://images.alphacoders.com/220/thumbbig-220621.webp");
            imageUrls.add("https://images4.alphacoders.com/705/thumbbig-70516.webp");
            imageUrls.add("https://images4.alphacoders.com/725/thumbbig-72564.webp");
            imageUrls.add("https://images.alphacoders.com/787/thumbbig-78791.webp");
            imageUrls.add("https://images4.alphacoders.com/757/thumbbig-75706.webp");
            imageUrls.add("https://images.alphacoders.com/782/thumbbig-78271.webp");
            imageUrls.add("https://images3.alphacoders.com/772/thumbbig-77277.webp");
            imageUrls.add("https://images4.alphacoders.com/621/thumbbig-62104.webp");
            imageUrls.add("https://images2.alphacoders.com/190/thumbbig-190682.webp");
            imageUrls.add("https://images7.alphacoders.com/379/thumbbig-379757.webp");
            imageUrls.add("https://images4.alphacoders.com/770/thumbbig-77046.webp");
            imageUrls.add("https://images7.alphacoders.com/422/thumbbig-422872.webp");
            imageUrls.add("https://images.alphacoders.com/457/thumbbig-457374.webp");
            imageUrls.add("https://images6.alphacoders.com/314/thumbbig-314519.webp");
            imageUrls.add("https://images4.alphacoders.com/290/thumbbig-290376.webp");
            imageUrls.add("https://images4.alphacoders.com/234/thumbbig-234504.webp");
            imageUrls.add("https://images.alphacoders.com/118/thumbbig-118503.webp");
            imageUrls.add("https://images8.alphacoders.com/468/thumbbig-468409.webp");
            imageUrls.add("https://images3.alphacoders.com/276/thumbbig-276499.webp");
            imageUrls.add("https://images2.alphacoders.com/211/thumbbig-211970.webp");
            imageUrls.add("https://images3.alphacoders.com/184/thumbbig-184517.webp");
            imageUrls.add("https://images3.alphacoders.com/608/thumbbig-608299.webp");
            imageUrls.add("https://images6.alphacoders.com/513/thumbbig-513048.webp");
            imageUrls.add("https://images5.alphacoders.com/423/thumbbig-423174.webp");
            imageUrls.add("https://images8.alphacoders.com/372/thumbbig-372267.webp");
            imageUrls.add("https://images7.alphacoders.com/307/thumbbig-307179.webp");
            imageUrls.add("https://images3.alphacoders.com/262/thumbbig-262895.webp");
            imageUrls.add("https://images2.alphacoders.com/227/thumbbig-227272.webp");
            imageUrls.add("https://images3.alphacoders.com/222/thumbbig-222125.webp");
            imageUrls.add("https://images4.alphacoders.com/208/thumbbig-208464.webp");
            imageUrls.add("https://images4.alphacoders.com/208/thumbbig-208454.webp");
            imageUrls.add("https://images4.alphacoders.com/199/thumbbig-199224.webp");
            imageUrls.add("https://images3.alphacoders.com/185/thumbbig-185597.webp");
        }

        return imageUrls;
    }

    /**
     * Both lists are cleared first so a refill triggered by one empty list cannot leave duplicates
     * in the other: without it, rebuilding after rawResIds was cleared would grow thumbResIds from
     * 40 to 80.
     */
    private static void loadResourceIds() {
        thumbResIds.clear();
        rawResIds.clear();
        // i runs 1 to 40 and %02d pads to two digits, giving names x01 to x40 and d01 to d40.
        for (int i = 1; i <= 40; i++) {
            // getIdentifier returns 0 when no resource has that name, so a missing file still adds
            // an entry and the two lists stay the same length.
            Integer thumbResId = App.getInstance()
                    .getResources()
                    .getIdentifier(String.format(Locale.CHINA, "x%02d", i),"mipmap", App.getInstance().getPackageName());

            thumbResIds.add(thumbResId);

            Integer rawResId = App.getInstance()
                    .getResources()
                    .getIdentifier(String.format(Locale.CHINA, "d%02d", i),"raw", App.getInstance().getPackageName());

            rawResIds.add(rawResId);
        }
    }
}
