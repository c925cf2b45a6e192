/*
 * Subclass of EmptyView that inflates R.layout.empty_view into itself and fills the parent's child
 * fields by id. Each constructor registers the instance as a listener on its own notifier.
 * onFinishInflate then inflates the layout once and notifies that notifier, which calls
 * onViewChanged to look up the children. The build factories construct an instance and call
 * onFinishInflate directly, so views created in code are ready as soon as build returns.
 */
package com.ixnolin.remember.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixnolin.remember.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyView_
    extends EmptyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated, and its children added, a second time if
     * onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyView_(Context context) {
        super(context);
        init_();
    }

    public EmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static EmptyView build(Context context) {
        EmptyView_ instance = new EmptyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly under this
            // FrameLayout.
            inflate(getContext(), R.layout.empty_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeat calls that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches this listener to
        // it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static EmptyView build(Context context, AttributeSet attrs) {
        EmptyView_ instance = new EmptyView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EmptyView build(Context context, AttributeSet attrs, int defStyleAttr) {
        EmptyView_ instance = new EmptyView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A child id missing from the layout makes findViewById return null, and the matching field
     * stays null.
     */
    public void onViewChanged(HasViews hasViews) {
        emptyView = ((TextView) hasViews.findViewById(R.id.empty_view));
        loadingBar = ((CircularProgressView) hasViews.findViewById(R.id.loading_bar));
        viewFlipper = ((ViewFlipper) hasViews.findViewById(R.id.view_flipper));
        errorView = ((TextView) hasViews.findViewById(R.id.error_view));
    }

}
