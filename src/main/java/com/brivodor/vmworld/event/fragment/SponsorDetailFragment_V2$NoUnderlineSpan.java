package com.brivodor.vmworld.event.fragment;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Underline span whose draw state turns underlining off, so covered text is drawn without a line.
 */
public class SponsorDetailFragment_V2$NoUnderlineSpan extends UnderlineSpan
{
	@Override
	public void updateDrawState(TextPaint ds)
	{
		ds.setUnderlineText(false);
	}
}
