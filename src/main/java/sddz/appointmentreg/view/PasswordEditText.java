/*
 * The length filter limits the text to six characters. onTextChanged reports the password when an
 * insertion brings the length to six. onDraw paints the boxes and dots itself and never calls the
 * superclass draw, so the typed characters are never painted. Only the text's length affects what
 * is drawn.
 */
package sddz.appointmentreg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password field, drawn as six boxes with a dot for each digit typed. Typing the
 * sixth digit hands the whole password to the OnInputFinishListener.
 */
public class PasswordEditText extends EditText {
    private static final int PASSWORD_LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputFinishListener onInputFinishListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Input past six characters is rejected, so the length never exceeds PASSWORD_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener is still null while the super constructor sets the initial text.
        if (onInputFinishListener != null && lengthAfter > 0 && text.length() == PASSWORD_LENGTH) {
            onInputFinishListener.inputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Six equal boxes: a 600 px wide field gives 100 px per box.
        float boxW = getWidth() / (float) PASSWORD_LENGTH;
        float h = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // The 1 px inset keeps the 2 px stroke inside the view and leaves a 2 px gap between
            // neighbouring boxes.
            canvas.drawRect(boxW * i + 1, 1, boxW * (i + 1) - 1, h - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#333333"));
        for (int i = 0; i < length(); i++) {
            // One dot per typed character, centred in its box; a 100 x 80 px box gives a radius of
            // 10.
            canvas.drawCircle(boxW * (i + 0.5f), h / 2, Math.min(boxW, h) / 8, paint);
        }
    }

    public interface OnInputFinishListener {
        void inputFinish(String password);
    }
}
