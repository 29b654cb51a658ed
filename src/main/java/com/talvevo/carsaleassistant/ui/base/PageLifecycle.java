/*
 * Hooks that BaseActivity and BaseFragmentActivity call from onCreate, onPause, onResume and
 * onDestroy respectively.
 */
package com.talvevo.carsaleassistant.ui.base;

import android.os.Bundle;

public interface PageLifecycle {
    public abstract void onCreatePage(Bundle savedInstanceState);

    public abstract void onPausePage();

    public abstract void onResumePage();

    public abstract void onDestroyPage();
}
