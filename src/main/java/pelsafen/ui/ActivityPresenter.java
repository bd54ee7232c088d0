/*
 * Takes the hosting page's lifecycle calls one for one, receives the business fragment and
 * activity at creation and at view attach, and answers whether it consumes back presses.
 */
package pelsafen.ui;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

/**
 * The scan page's logic, driven by the page's lifecycle.
 */
public interface ActivityPresenter {
    void onCreate(IDTFragment bizFragment, Activity activity);

    void onViewAttach(IDTFragment bizFragment, Activity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();

    boolean isViewActive();
}
