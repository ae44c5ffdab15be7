/*
 * Loads the nation list bundled in the app's assets and hands it to a listener synchronously, on
 * the caller's thread.
 */
package sddz.appointmentreg.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import sddz.appointmentreg.mode.NationBean;

/**
 * Lists that ship with the app rather than coming from the server.
 */
public class DataUtils {

    /**
     * Reads the 56 nations with their codes from assets/nation.json. If the file cannot be read
     * the listener gets an empty list.
     */
    public static void 获取民族(Activity activity, OnNationListener listener) {
        List<NationBean> list = new ArrayList<>();
        Reader reader = null;
        try {
            // UTF-8 is named so the names decode the same whatever the device's default charset
            // is.
            reader = new InputStreamReader(activity.getAssets().open("nation.json"), "UTF-8");
            // The anonymous TypeToken keeps the element type that erasure would otherwise lose, so
            // the entries become NationBean objects rather than maps.
            List<NationBean> read = new Gson().fromJson(reader, new TypeToken<List<NationBean>>() {
            }.getType());
            // Gson returns null for an empty file, and the empty list is kept then.
            if (read != null) {
                list = read;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only IOException is caught; malformed JSON makes Gson throw JsonSyntaxException, which
        // leaves the method after the reader is closed and before this call.
        listener.onNation(list);
    }

    public interface OnNationListener {
        void onNation(List<NationBean> list);
    }
}
