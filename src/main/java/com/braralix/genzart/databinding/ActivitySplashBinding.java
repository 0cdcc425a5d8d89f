/*
 * Connects the activity_splash layout to its root FrameLayout and its single required fragment
 * container. inflate builds and optionally attaches the view tree, then bind looks up the
 * container by ID. If the container is not found, bind throws a NullPointerException naming that
 * ID.
 */
package com.braralix.genzart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braralix.genzart.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    private final FrameLayout rootView;

    private ActivitySplashBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done manually after inflation; a null parent with attachToParent set to true
     * makes addView throw.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.nav_host_fragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (navHostFragment != null) {
            // The cast fails with ClassCastException unless the inflated root is a FrameLayout.
            return new ActivitySplashBinding((FrameLayout) rootView, navHostFragment);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
