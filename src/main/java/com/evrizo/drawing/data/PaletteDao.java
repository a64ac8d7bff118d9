/*
 * Reads palettes and image records from a bundled SQLite file. Each static query creates a
 * PaletteDao only to call openDatabase, which copies data.db from assets into the app's database
 * folder on first use and then opens it. The query then maps cursor rows to models, closes the
 * cursor and database, and returns the list. When the database cannot be prepared, the query
 * returns an empty list.
 */
package com.evrizo.drawing.data;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrizo.drawing.App;
import com.evrizo.drawing.entity.DataModel;
import com.evrizo.drawing.entity.PaletteModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class PaletteDao {

    /**
     * Returns every palette row whose paletteId matches, so the list normally holds one model; it
     * is empty when nothing matches or the database could not be opened.
     */
    public static ArrayList<PaletteModel> getPaletteById(int paletteId){
        ArrayList<PaletteModel> palettes = new ArrayList<PaletteModel>();
        PaletteDao dao = new PaletteDao();
        SQLiteDatabase db = dao.openDatabase();
        if (db == null) {
            return palettes;
        }

        // The id is bound as a string argument, e.g. 7 becomes "7".
        Cursor c = db.rawQuery("select * from palette where paletteId=?", new String[]{paletteId+""});
        // moveToFirst is false for an empty result, which skips the loop so the list stays empty.
        if (c.moveToFirst()) {
            do {
                int _paletteId = c.getInt(c.getColumnIndex("paletteId"));
                String title= c.getString(c.getColumnIndex("title"));
                String _paletteColors = c.getString(c.getColumnIndex("colors"));
                int _isFavorite = c.getInt(c.getColumnIndex("isFavorite"));
                String _keywords = c.getString(c.getColumnIndex("keywords"));
                int _groupIndex = c.getInt(c.getColumnIndex("groupIndex"));
                String _keyWordsPinyin = c.getString(c.getColumnIndex("keywordsPinyin"));
                String _keyWordsEn = c.getString(c.getColumnIndex("keywordsEn"));

                PaletteModel model = new PaletteModel();
                model.setPaletteId(_paletteId);
                model.setTitle(title);
                model.setColors(_paletteColors);
                model.setIsFavorite(_isFavorite);
                model.setKeywords(_keywords);
                model.setGroupIndex(_groupIndex);
                model.setKeywordsPinyin(_keyWordsPinyin);
                model.setKeywordsEn(_keyWordsEn);
                palettes.add(model);
            } while (c.moveToNext());

        }
        // Each call opens its own database handle, so both cursor and database are closed before
        // returning.
        c.close();
        db.close();
        return palettes;
    }

    /**
     * In SQLite, limit a,b means skip a rows and return at most b, so page is used as a row
     * offset, not a page number: (20, 10) returns up to ten rows starting at the 21st.
     */
    public static ArrayList<PaletteModel> getPalettesInRange(int page, int pageSize){
        ArrayList<PaletteModel> palettes = new ArrayList<PaletteModel>();
        PaletteDao dao = new PaletteDao();
        SQLiteDatabase db = dao.openDatabase();
        if (db == null) {
            return palettes;
        }

        Cursor c = db.rawQuery("select * from palette  limit ?,?", new String[]{page + "", pageSize + ""});
        if (c.moveToFirst()) {
            do {
                int paletteId = c.getInt(c.getColumnIndex("paletteId"));
                String title= c.getString(c.getColumnIndex("title"));
                String paletteColors = c.getString(c.getColumnIndex("colors"));
                int isFavorite = c.getInt(c.getColumnIndex("isFavorite"));
                String keywords = c.getString(c.getColumnIndex("keywords"));
                int groupIndex = c.getInt(c.getColumnIndex("groupIndex"));
                String keyWordsPinyin = c.getString(c.getColumnIndex("keywordsPinyin"));
                String keyWordsEn = c.getString(c.getColumnIndex("keywordsEn"));

                PaletteModel model = new PaletteModel();
                model.setPaletteId(paletteId);
                model.setTitle(title);
                model.setColors(paletteColors);
                model.setIsFavorite(isFavorite);
                model.setKeywords(keywords);
                model.setGroupIndex(groupIndex);
                model.setKeywordsPinyin(keyWordsPinyin);
                model.setKeywordsEn(keyWordsEn);
                palettes.add(model);
            } while (c.moveToNext());

        }
        c.close();
        db.close();
        return palettes;
    }

    /**
     * 打开数据库，不存在时先从assets目录复制data.db
     * Returns null when that copy fails.
     */
    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        // Only the parent folder of the data.db path is kept; the name is appended again below.
        String dbDir = App.getInstance().getDatabasePath("data.db").getParent();
        String dbName = "data.db";
        String dbPath = dbDir + "/"+dbName;
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }else {
            // 创建文件夹
            File dir = new File(dbDir);
            // mkdir creates only the last folder level and its result is ignored; when the folder
            // already exists the copy goes ahead.
            dir.mkdir();
            // Both streams are closed by try-with-resources before the catch block runs, so the
            // output file is no longer held open when it is deleted.
            try (InputStream is = App.getInstance().getAssets().open("data.db");
                 FileOutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[1024];
                int length = -1;
                // Copies in 1024-byte chunks until read reports the end; a 2500-byte asset is
                // written as 1024, 1024 and 452 bytes.
                while ((length = is.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();
            }
            catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed so that the next call copies it again.
                dbFile.delete();
                return null;
            }
        }

        // After a successful copy the file exists, so this call takes the first branch and the
        // recursion goes only one level deep.
        return openDatabase();
    }


    /**
     * Returns the img value of at most 60 bzmodel rows with the given type; empty when none match
     * or the database could not be opened.
     */
    public static ArrayList<String> getImagesByType(String type) {
        ArrayList<String> images = new ArrayList<String>();

        PaletteDao dao = new PaletteDao();
        SQLiteDatabase db = dao.openDatabase();
        if (db == null) {
            return images;
        }
        Cursor c = db.rawQuery("select * from bzmodel where type = ? limit 60", new String[]{type});
        if (c.moveToFirst()) {
            do {
                images.add(c.getString(c.getColumnIndex("img")));
            } while (c.moveToNext());

        }
        c.close();
        db.close();
        return images;
    }

    public static ArrayList<DataModel> getDataModelsByType(String type) {
        ArrayList<DataModel> models = new ArrayList<DataModel>();

        PaletteDao dao = new PaletteDao();
        SQLiteDatabase db = dao.openDatabase();
        if (db == null) {
            return models;
        }
        Cursor c = db.rawQuery("select * from bzmodel where type = ? limit 60", new String[]{type});
        if (c.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // Same 60-row query as getImagesByType, but each row also keeps its tags.
                model.img = c.getString(c.getColumnIndex("img"));
                model.tags = c.getString(c.getColumnIndex("tags"));
                models.add(model);
            } while (c.moveToNext());

        }
        c.close();
        db.close();
        return models;
    }
}
