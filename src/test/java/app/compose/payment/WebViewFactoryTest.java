/*
 * Checks, under Robolectric, that WebViewFactory.INSTANCE builds from the application context a
 * FrameLayout whose only child is a WebView.
 */
package app.compose.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFactoryTest {

    @Test
    public void paymentPageHostIsAFrameHoldingOneWebView() {
        // The factory is called as a function object and its result is cast to View, so that the
        // type checks below can run on it.
        View view = (View) WebViewFactory.INSTANCE.invoke(ApplicationProvider.getApplicationContext());
        assertTrue(view instanceof FrameLayout);
        FrameLayout frame = (FrameLayout) view;
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof WebView);
    }
}
