/*
 * Robolectric tests for EmptyView, built through the generated EmptyView_ class. They check that
 * each builder form inflates one child and binds the flipper, loading bar, empty text and error
 * text fields. They also check that each show method makes the flipper display the matching child,
 * that the text setters change the displayed text, and that a click on the empty text reaches the
 * listener.
 */
package com.ixnolin.remember.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import com.github.rahatarmanahmed.cpv.CircularProgressViewAdapter;
import com.ixnolin.remember.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a freshly
     * built view.
     */
    private final EmptyView view = EmptyView_.build(context);

    @Test
    public void everyFormInflatesAndBindsOnce() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        for (EmptyView built : new EmptyView[] {view, EmptyView_.build(context, attrs), EmptyView_.build(context, attrs, 0)}) {
            ((EmptyView_) built).onFinishInflate();
            assertEquals(1, built.getChildCount());
            assertSame(built.viewFlipper, built.findViewById(R.id.view_flipper));
            assertSame(built.loadingBar, built.findViewById(R.id.loading_bar));
            assertSame(built.emptyView, built.findViewById(R.id.empty_view));
            assertSame(built.errorView, built.findViewById(R.id.error_view));
        }
    }

    @Test
    public void showLoadingShowsAndStartsTheLoadingBar() {
        // A one-element array lets the anonymous listener set a flag, because captured locals must
        // be effectively final.
        boolean[] reset = {false};
        view.loadingBar.addListener(new CircularProgressViewAdapter() {
            @Override
            public void onAnimationReset() {
                reset[0] = true;
            }
        });
        view.showLoading(); // a new view already shows the bar, so only startAnimation resets it
        assertTrue(reset[0]);
        // Switching to the empty text first proves that the second showLoading moves the flipper
        // back to the bar.
        view.showEmpty();
        view.showLoading();
        assertSame(view.loadingBar, view.viewFlipper.getCurrentView());
    }

    @Test
    public void showEmptyResetsTheTextThatSetEmptyTextChangesAfter() {
        view.setEmptyText(android.R.string.cancel);
        view.showEmpty();
        assertSame(view.emptyView, view.viewFlipper.getCurrentView());
        assertEquals(context.getString(R.string.data_empty), view.emptyView.getText().toString());
        view.setEmptyText(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), view.emptyView.getText().toString());
    }

    @Test
    public void showErrorShowsTheErrorTextThatSetErrorTextChanges() {
        view.showError();
        assertSame(view.errorView, view.viewFlipper.getCurrentView());
        assertEquals(context.getString(R.string.data_error), view.errorView.getText().toString());
        view.setErrorText(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), view.errorView.getText().toString());
    }

    @Test
    public void aClickOnTheEmptyTextReachesTheListener() {
        boolean[] clicked = {false};
        view.setEmptyViewClickListener(v -> clicked[0] = true);
        view.emptyView.performClick();
        assertTrue(clicked[0]);
    }
}
