/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.ExpandableTextView): shows the
 * content folded to four lines (ending in …); tapping the text unfolds or folds it again.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike the library, which appends its own expand and collapse links, any tap toggles here. A
 * caller's own click listener replaces that toggle.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 4;
    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                show();
            }
        });
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        show();
    }

    private void show() {
        setText(content);
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
