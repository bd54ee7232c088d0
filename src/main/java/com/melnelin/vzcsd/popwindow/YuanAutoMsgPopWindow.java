/*
 * A drop-down list of text choices shown under an anchor view. show fills a vertical LinearLayout
 * with one padded TextView per string, sizes the window to the anchor and drops it below. A tap
 * reports the string to the listener and closes the window. Every close, whether by a tap or by
 * touching outside, reaches the listener's dismiss through the OnDismissListener set in the
 * constructor.
 */
package com.melnelin.vzcsd.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnelin.vzcsd.R;

import java.util.List;

/**
 * The greeting words under the greeting field; a tap picks one. The listener hears the pick and
 * the window closing.
 */
public class YuanAutoMsgPopWindow extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mLayout;
    private ItemClickListener mListener;

    public YuanAutoMsgPopWindow(Context context) {
        super(context);
        this.mContext = context;
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        setContentView(mLayout);
        // Outside touches and focus let a tap elsewhere or the back key close the window, and that
        // close also ends in the listener's dismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(() -> {
            if (mListener != null) mListener.dismiss();
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public void show(List<String> words, View anchor) {
        // Old rows are removed first, so a second show holds only the new words.
        mLayout.removeAllViews();
        for (String word : words) {
            TextView textView = new TextView(mContext);
            textView.setText(word);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(v -> {
                // The word is reported before dismiss, so the listener sees onChoice first and
                // then dismiss.
                if (mListener != null) mListener.onChoice(word);
                dismiss();
            });
            mLayout.addView(textView);
        }
        // An anchor not yet laid out has width 0; the window then wraps its content instead of
        // being zero wide.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }

    public interface ItemClickListener {
        void onChoice(String msg);

        void dismiss();
    }

    public interface OnChoiceListener extends ItemClickListener {
    }
}
