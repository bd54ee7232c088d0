/*
 * Builds the check-in streak sentence and wraps only the day count in a span that enlarges and
 * recolours it.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;

public class SpannableUtils {

    /**
     * 连续签到天数文字
     */
    public static SpannableStringBuilder getSpannable(Activity activity, int day) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已连续签到 ");
        // The span covers just the digits, from 0 to the length of the number's text, so 12 days
        // styles two characters and the surrounding words keep the view's own style.
        SpannableString span = new SpannableString(day + "");
        ChangePrivacySpan changePrivacySpan = new ChangePrivacySpan(activity);
        span.setSpan(changePrivacySpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        builder.append(" 天");
        return builder;
    }

    public static class ChangePrivacySpan extends ClickableSpan {
        Activity activity;

        public ChangePrivacySpan(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(@NonNull View view) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super runs first so the link defaults it applies can then be overridden: the
            // underline is removed, the size comes from the sp_20 dimension in pixels, and the
            // colour is fixed.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.sp_20));
            ds.setColor(Color.parseColor("#4CCFFF"));
        }
    }

}
