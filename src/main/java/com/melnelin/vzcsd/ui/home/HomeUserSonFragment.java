package com.melnelin.vzcsd.ui.home;

import com.melnelin.vzcsd.ui.home.fragment.HomeItemFragment;

/**
 * The user list inside HomeUserFragment: the home feed of the type in its arguments.
 */
public class HomeUserSonFragment extends HomeItemFragment {
}
