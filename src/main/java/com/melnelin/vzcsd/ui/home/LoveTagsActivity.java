/*
 * Reuses TagsActivity with other hooks: the tag list comes from getLove_tag_list and the choice is
 * saved under love_tags.
 */
package com.melnelin.vzcsd.ui.home;

import android.content.Context;
import android.content.Intent;

import com.melnelin.vzcsd.bean.home.EditUserOtherBean;

import java.util.List;

/**
 * 喜欢的标签: picks the tags I like; saved as love_tags.
 */
public class LoveTagsActivity extends TagsActivity {

    /**
     * put stores the ids as the tags extra, using an empty array for null.
     */
    public static void toActivity(Context context, int[] loveTags) {
        context.startActivity(put(new Intent(context, LoveTagsActivity.class), loveTags));
    }

    @Override
    protected String key() {
        return "love_tags";
    }

    @Override
    protected String title() {
        return "喜欢的标签";
    }

    @Override
    protected List<String> tagList(EditUserOtherBean bean) {
        return bean.getLove_tag_list();
    }
}
