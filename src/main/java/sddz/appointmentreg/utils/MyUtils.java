/*
 * Ties a clear icon's visibility to whether an EditText holds any text.
 */
package sddz.appointmentreg.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class MyUtils {

    /**
     * Shows the clear icon while the field holds text and hides it when the field is empty. The
     * callers clear the field themselves when the icon is tapped.
     */
    public static void EditTextChange(EditText editText, final ImageView imageView) {
        // Set once at once because the watcher only reacts to later edits; GONE also frees the
        // icon's layout space.
        imageView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, setText("") included, so clearing the field hides the
                // icon.
                imageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
