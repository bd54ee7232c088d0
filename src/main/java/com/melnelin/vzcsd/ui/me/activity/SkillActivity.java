package com.melnelin.vzcsd.ui.me.activity;

/**
 * The skills a host offers, opened from the host guide: the skill picker.
 */
public class SkillActivity extends SelectSkillActivity {
}
