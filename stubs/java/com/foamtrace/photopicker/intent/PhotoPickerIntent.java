package com.foamtrace.photopicker.intent;

/*
 * Stand-in for com.foamtrace.photopicker's PhotoPickerIntent (not served by the registries): an
 * Intent for the stand-in PhotoPickerActivity carrying the caller's choices. Started for a result,
 * it returns the picked images' file paths as the ArrayList<String> extra "select_result".
 *   PhotoPickerIntent(Context)
 *   void setSelectModel(SelectModel)              - SINGLE (default) or MULTI
 *   void setShowCarema(boolean)                   - the camera is not offered: the app passes false
 *   void setMaxTotal(int)                         - most paths returned in MULTI (default 9)
 *   void setSelectedPaths(ArrayList<String>)      - already chosen; kept first in a MULTI result
 */

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    public void setShowCarema(boolean showCamera) {
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, paths);
    }
}
