/*
 * Base fragment that forwards Android lifecycle callbacks to the FragmentPage hooks: onCreate
 * calls initPage, onCreateView returns whatever createContentView builds, and onPageResume,
 * onPagePause and onPageDestroy run before the matching super call. onAttach keeps the host
 * activity and, when the host implements MessageHandler (BaseFragmentActivity does), exposes it as
 * messageHandler.
 */
package com.talvevo.carsaleassistant.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements FragmentPage {
    public Context hostActivity;
    /**
     * Stays null when the host activity does not implement MessageHandler, so subclasses must
     * check it before use.
     */
    public MessageHandler messageHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned here becomes the fragment's view; a null from createContentView leaves
        // the fragment without a UI.
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
        if (activity instanceof MessageHandler) {
            this.messageHandler = (MessageHandler) activity;
        }
    }

    @Override
    public void onResume() {
        onPageResume();

        super.onResume();
    }

    @Override
    public void onPause() {
        onPagePause();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        getContentView();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        onPageDestroy();
        super.onDestroy();
    }
}
