/*
 * EditText whose own text and background drawing are replaced: onDraw paints count rounded boxes
 * across the width with one typed character centred in each. The constructor reads the box count
 * from the layout, caps input to it with a length filter and adds a watcher that reports each
 * change and the full code to the listener. The listener is set only after construction, so
 * changes made before setOnCompleteListener go unreported.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit code entry drawn as one box per digit. The number of digits is the layout's
 * android:maxLength (4 when unset); typing the last digit reports the whole code.
 */
public class VerCodeInputView extends AppCompatEditText {
    private final int count;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnCompleteListener listener;

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxLength is read as a raw attribute in the Android namespace; a layout value of 6 gives
        // six boxes, and a missing attribute gives 4.
        count = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // setFilters replaces any filters set from the layout, including the one maxLength made,
        // with a single filter of the same length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // No background and no cursor, as onDraw supplies all the visuals.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#DDDDDD"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(s.toString());
                // Exactly count characters means the code is full; the length filter stops the
                // text from growing past it, so this fires each time the last box is filled.
                if (s.length() == count) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box gets an equal share of the width and a side of 85% of the smaller of that share
        // and the height: 400px wide, 100px high and 4 boxes give 100px cells and 85px boxes.
        float cell = getWidth() / (float) count;
        float side = Math.min(cell, getHeight()) * 0.85f;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = getText() == null ? "" : getText().toString();
        // Baseline that centres the glyphs vertically: ascent is negative, so subtracting the mean
        // of descent and ascent puts the baseline below the middle by half the glyph height.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = cell * i + cell / 2f;
            box.set(cx - side / 2f, (getHeight() - side) / 2f, cx + side / 2f, (getHeight() + side) / 2f);
            // Corners round by an eighth of the side, about 10.6px for an 85px box.
            canvas.drawRoundRect(box, side / 8f, side / 8f, boxPaint);
            // One character per box from the left; boxes past the text's length stay as empty
            // outlines.
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), cx, baseline, textPaint);
            }
        }
    }

    public interface OnCompleteListener {
        void onTextChanged(String content);

        void onComplete(String content);
    }
}
