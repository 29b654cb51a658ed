package com.talvevo.carsaleassistant.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Forwards the superclass callbacks to the FragmentPage hooks.
 */
public abstract class BaseFragment extends Fragment implements FragmentPage {
    public Context hostActivity;
    public MessageHandler messageHandler;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        // The returned view always comes from createContentView, and the superclass result is
        // dropped.
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        initPage(savedInstanceState);

    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        this.hostActivity = activity;
        // messageHandler stays null if the host does not implement MessageHandler; BaseActivity,
        // for one, does not.
        if (activity instanceof MessageHandler) {
            this.messageHandler = (MessageHandler) activity;
        }
    }

    @Override
    public void j() {
        // The page hook runs before the superclass call here and in the next override.
        onPageResume();

        super.j();
    }

    @Override
    public void k() {
        onPagePause();

        super.k();
    }

    @Override
    public void m() {
        getContentView();
        super.m();
    }

    @Override
    public void d(Bundle outState) {
        super.d(outState);
    }

    @Override
    public void f(Bundle outState) {
        super.f(outState);
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void n() {
        // onPageDestroy runs before the superclass call.
        onPageDestroy();
        super.n();
    }
}
