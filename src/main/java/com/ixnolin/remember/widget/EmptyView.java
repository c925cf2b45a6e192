/*
 * Frame layout holding a ViewFlipper that switches between a loading spinner, an empty-data
 * message and an error message. Each show method looks up the target child's position in the
 * flipper and displays it. The four view fields start out null and are only set when EmptyView_
 * inflates R.layout.empty_view and runs its onViewChanged, so callers should create instances
 * through EmptyView_ before calling any method here.
 */
package com.ixnolin.remember.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixnolin.remember.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.empty_view)
public class EmptyView extends FrameLayout {

    @ViewById
    ViewFlipper viewFlipper;

    @ViewById
    TextView emptyView;

    @ViewById
    TextView errorView;

    @ViewById
    CircularProgressView loadingBar;


    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading(){
        viewFlipper.setDisplayedChild(getViewIndex(loadingBar));
        loadingBar.startAnimation();
    }

    public void setEmptyViewClickListener(OnClickListener listener){
        emptyView.setOnClickListener(listener);
    }

    /**
     * The text is reset to R.string.data_empty on every call, so text set earlier through
     * setEmptyText is replaced here.
     */
    public void showEmpty(){
        viewFlipper.setDisplayedChild(getViewIndex(emptyView));
        emptyView.setText(R.string.data_empty);
    }

    public void showError() {
        viewFlipper.setDisplayedChild(getViewIndex(errorView));
    }

    public void setEmptyText(int emptyTextRes){
        emptyView.setText(emptyTextRes);
    }

    public void setErrorText(int errorTextRes){
        errorView.setText(errorTextRes);
    }

    /**
     * ViewGroup.indexOfChild returns -1 when the view is not a direct child of viewFlipper.
     */
    private int getViewIndex(View view){
        return viewFlipper.indexOfChild(view);
    }
}
