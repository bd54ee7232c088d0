/*
 * Replaces LinkMovementMethod's touch handling so that URL links are offered to a
 * LinkClickListener first. On ACTION_DOWN over a ClickableSpan, the span's text is selected. On
 * ACTION_UP over a URLSpan, the listener gets the URL; if it is absent or returns false, the
 * span's own onClick runs. Touches away from any span clear the selection and fall back to the
 * superclass.
 */
package com.melnelin.vzcsd.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethodEx extends LinkMovementMethod {
    /**
     * May be null; then every URLSpan click goes straight to the span.
     */
    private LinkClickListener listener;

    public LinkMovementMethodEx(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        // All other actions, such as MOVE or CANCEL, skip this block and go to the superclass.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            //点击位置相对于textview原点得x,y
            int x = (int) event.getX();
            int y = (int) event.getY();
            //减去textview的padding
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            //加上textview滚动的位移
            x += widget.getScrollX();
            // After removing padding and adding scroll, (x, y) are in the Layout's own
            // coordinates, which getLineForVertical and getOffsetForHorizontal expect.
            y += widget.getScrollY();
            //根据x，y计算点击的位置所对应的文字偏移量，i.e. charOffset
            Layout layout = widget.getLayout();
            //所点位置位于第几行
            int line = layout.getLineForVertical(y);
            //所点位置的偏移量
            int off = layout.getOffsetForHorizontal(line, x);
            //获得点击位置的span
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length == 0) {
                // Clears any selection left by an earlier ACTION_DOWN on a link.
                Selection.removeSelection(buffer);
                return super.onTouchEvent(widget, buffer, event);
            }
            if (action == MotionEvent.ACTION_UP) {
                boolean isSuper = false;
                // A ClickableSpan that is not a URLSpan is consumed on ACTION_UP without its
                // onClick being called.
                if (link[0] instanceof URLSpan) {
                    URLSpan urlSpan = (URLSpan) link[0];
                    if (listener != null) {
                        isSuper = listener.onLinkClick(urlSpan.getURL());
                    }
                    //监听未处理时交给span自身处理点击
                    if (!isSuper) {
                        link[0].onClick(widget);
                    }
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
            }
            // Both DOWN and UP over a link are consumed here.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface LinkClickListener {
        /**
         * Return true to mark the link as handled and skip the span's own onClick.
         */
        boolean onLinkClick(String link);
    }
}
