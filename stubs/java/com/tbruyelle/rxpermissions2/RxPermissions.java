// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2.RxPermissions): granted permissions are
// answered at once from ContextCompat.checkSelfPermission; the others are asked through the
// activity's ActivityResultRegistry (RequestMultiplePermissions) and answered when the result comes.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private FragmentActivity activity;
    private Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    private FragmentActivity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Boolean: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // Asking for no permissions makes requestEach complete without emitting and this method
        // emit false, whereas RxPermissions itself throws IllegalArgumentException when given no
        // permission.
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission permission : results) {
                    if (!permission.granted) return false;
                }
                return !results.isEmpty();
            }
        }).toObservable();
    }

    /** Emits one Permission per name, in the order asked, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final FragmentActivity act = getActivity();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) missing.add(permission);
                }
                if (missing.isEmpty()) {
                    for (String permission : permissions) {
                        emitter.onNext(new Permission(permission, true, false));
                    }
                    emitter.onComplete();
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(act.getActivityResultRegistry().register("rxpermissions#" + NEXT_KEY.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                for (String permission : permissions) {
                                    boolean granted = Boolean.TRUE.equals(result.get(permission)) || isGranted(permission);
                                    emitter.onNext(new Permission(permission, granted,
                                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(act, permission)));
                                }
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
            }
        });
    }
}
