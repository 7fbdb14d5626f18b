package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brivodor.vmworld.event.activity.UIWebView;

/**
 * Handles taps on links in a TextView. Web links open in the app's UIWebView, and "vmwareapp:"
 * links go to AppUtilities.handleDeepLink.
 */
public final class UrlLinkMovementMethod extends LinkMovementMethod {
	
	private static UrlLinkMovementMethod instance = new UrlLinkMovementMethod();

	/**
	 * This must be assigned before a link is tapped, because both link paths start activities from
	 * it.
	 */
	public Context context;
	
	public UrlLinkMovementMethod() {}

	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		// Only finger lifts are handled. Other actions go straight to LinkMovementMethod.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int)event.getX();
			int y = (int)event.getY();
			// Turns view coordinates into layout coordinates. For example, a touch at x=50 with 10
			// px left padding and scroll 0 becomes 40.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
			URLSpan urls[] = (URLSpan[])buffer.getSpans(off, off, android.text.style.URLSpan.class);
			if (urls.length != 0) {
				String url = urls[0].getURL();
				if (url.startsWith("https") || url.startsWith("http")) {
					Intent i = new Intent(context, UIWebView.class);
					i.putExtra("url", url);
					context.startActivity(i);
				} else
				if (url.startsWith("vmwareapp:"))
					AppUtilities.handleDeepLink(context, url, url, true);
				// Any span found is consumed here, even one whose URL matches neither prefix, so
				// the superclass never handles it.
				return true;
			}
		}
		return super.onTouchEvent(widget, buffer, event);
	}

	/**
	 * Returns one shared instance, so a context set on it is shared by every TextView that uses
	 * it.
	 */
	public static MovementMethod getInstance() {
		return instance;
	}

}
