/*
 * Connects the activity_main layout to typed references for its root ConstraintLayout, its bottom
 * navigation bar, its Lottie animation view and its fragment container. The inflate overloads
 * build the view tree, add it to a parent if asked, then pass it to bind. bind looks up each child
 * by ID in turn and throws a NullPointerException naming the first ID it cannot find. All fields
 * are final and are set once by the private constructor.
 */
package com.braralix.genzart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braralix.genzart.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final LottieAnimationView lottieAnimation;
    public final FragmentContainerView navHostFragment;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, LottieAnimationView lottieAnimation, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.lottieAnimation = lottieAnimation;
        this.navHostFragment = navHostFragment;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, so the root is added by hand only when attachToParent
     * is true. In that case parent must be non-null or addView throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception below names the view that failed.
        // For example, if bottom_navigation is found but lottie_animation is not, the message
        // names lottie_animation.
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation != null) {
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (navHostFragment != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, lottieAnimation, navHostFragment);
                }
            }
        }
        // This line is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
