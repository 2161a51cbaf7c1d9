// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served: request(...) emits true when every
// permission is granted. Already granted permissions (ContextCompat.checkSelfPermission) answer at once; the others
// are asked for through a headless fragment on the activity, which answers from onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            FragmentManager fragmentManager = activity.getFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commit();
                fragmentManager.executePendingTransactions();
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            // The fragment holds one subject, so a request made before the last one is answered
            // takes its place; RxPermissions keeps a subject per permission instead.
            fragment.subject = subject;
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
            return subject;
        });
    }

    public static class RxPermissionsFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subject != null) {
                subject.onNext(granted);
                subject.onComplete();
                subject = null;
            }
        }
    }
}
