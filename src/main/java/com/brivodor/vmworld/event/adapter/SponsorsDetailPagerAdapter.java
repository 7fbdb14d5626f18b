/*
 * Builds one sponsor detail page per exhibitor for a ViewPager. instantiateItem inflates a fresh
 * page, sets fonts, and fills the description, booth, website and type views from the exhibitor at
 * that position. It makes web-address words in the description clickable and blue, loads the logo
 * with Picasso, and adds the page to the container. destroyItem and isViewFromObject use that same
 * page view as the page key.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class SponsorsDetailPagerAdapter extends PagerAdapter {

Context context;
private List<ExhibitorModelWithOrder> exhibitors;
/**
 * Used only to build each exhibitor's logo URL.
 */
private AppUtilities imageUrlBuilder;

public SponsorsDetailPagerAdapter(Context context, List<ExhibitorModelWithOrder> exhibitors) {
	super();
	this.context = context;
	this.exhibitors = exhibitors;
	this.imageUrlBuilder = new AppUtilities(context);
}

@Override
public Object instantiateItem(ViewGroup viewGroup, int pos) {
	// pos must be below exhibitors.size(), the count that getCount reports.
	ExhibitorModelWithOrder model = exhibitors.get(pos);
	// Nothing is recycled: every call inflates a new page and creates its fonts from assets again.
	View layout = LayoutInflater.from(context).inflate(R.layout.view_sponsors_detail_pager_adapter, null);
	ImageView sponsorsDetailImageView = (ImageView) layout.findViewById(R.id.sponsorsDetailImageView);
	TextView sponsorsNameTextView = (TextView) layout.findViewById(R.id.sponsorsNameTextView);
	TextView sponsorsDetailTextView = (TextView) layout.findViewById(R.id.sponsorsDetailTextView);
	TextView sponsorsTypeNameTextView = (TextView) layout.findViewById(R.id.sponsorsTypeNameTextView);
	TextView sponsorsWebsiteTextView = (TextView) layout.findViewById(R.id.sponsorsDetailWebSiteTextView);
	TextView sponsorsBoothTextView = (TextView) layout.findViewById(R.id.sponsorsBoothTextView);

	sponsorsNameTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
	sponsorsDetailTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
	sponsorsTypeNameTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
	sponsorsBoothTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
	sponsorsWebsiteTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

	if (model.exhibitor_description != null) {
		Context ctx = context;
		String text =  model.exhibitor_description;
		TextView tv = sponsorsDetailTextView;
		SpannableStringBuilder ssb;
		tv.setTextColor(Color.BLACK);
		if (text != null) {
			// Words are split on single spaces only, so a web address followed by a newline keeps
			// the newline and the next word inside its span.
			String[] splitedArray = text.split(" ");
			SponsorLinkSpan span;
			ssb = new SpannableStringBuilder(text);
			// Make every word that looks like a web address clickable and blue
			for (int i=0; i<splitedArray.length; i++) {
				// Example: in "see http" the word "http" matches and starts at index 4, so both
				// spans cover positions 4 to 8.
				if (splitedArray[i].startsWith("www") || splitedArray[i].startsWith("http") || splitedArray[i].startsWith("https") ) {
					span = new SponsorLinkSpan(this, splitedArray[i], splitedArray[i].length(), ctx);
					// Start positions come from text.indexOf(word), which is the first place the
					// word appears anywhere in the text.
					ssb.setSpan(span, text.indexOf(splitedArray[i]), text.indexOf(splitedArray[i]) + splitedArray[i].length(),
																								0);
					ssb.setSpan(new ForegroundColorSpan(Color.BLUE), text.indexOf(splitedArray[i]), 
							text.indexOf(splitedArray[i]) + splitedArray[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			tv.setText(ssb);
			// LinkMovementMethod lets the TextView pass taps on to clickable spans in its text.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			tv.setVisibility(View.GONE);
		}
	} else {
		sponsorsDetailTextView.setVisibility(View.GONE);
	}
	if (!TextUtils.isEmpty(model.exhibitor_booth)) {
		// The booth line is the localized booth label, then ": ", then the booth value.
		sponsorsBoothTextView.setText(context.getResources().getString(R.string.booth_text) + ": " + model.exhibitor_booth);
	} else {
		sponsorsBoothTextView.setVisibility(View.GONE);
	}

	// Without a URL, the website view keeps its layout visibility and gets no click listener.
	if (!TextUtils.isEmpty(model.exhibitor_url)) {
		sponsorsWebsiteTextView.setVisibility(View.VISIBLE);
		sponsorsWebsiteTextView.setOnClickListener(new SponsorLinkClickListener(this, model));
	}

	if (!TextUtils.isEmpty(model.exhibitor_type)) {
		// Example: "gold  sponsor" splits into "gold", "" and "sponsor". The empty piece is
		// skipped, each other word goes through capitalizeFirst, and the words are joined by
		// single spaces after "Type: ".
		String[] list = model.exhibitor_type.split(" ");
		String exhibitorType = "";
		for (int i=0; i<list.length; i++) {
			if (!TextUtils.isEmpty(list[i])) {
				exhibitorType += " "+ AppUtilities.capitalizeFirst(list[i]);
			}
		}
		// trim() drops the leading space added before the first word.
		sponsorsTypeNameTextView.setText("Type: "+ exhibitorType.trim());
	}
	RequestCreator requestImage = Picasso.with
			(context).load(imageUrlBuilder.getMobileLogoUrl(model));
	requestImage.fit();
	requestImage.noFade();
	requestImage.centerInside().placeholder(R.drawable.ic_default_pic)
	.error(R.drawable.ic_default_pic).into(sponsorsDetailImageView, null);
	// The page must be added here, because the pager keeps the returned layout as its key.
	viewGroup.addView(layout);
	return layout;
}

public static class NoUnderlineSpan extends UnderlineSpan {
	
	/**
	 * Switches off underlining for any text this span covers.
	 */
	public void updateDrawState(TextPaint tp) {
		tp.setUnderlineText(false);
	}
}

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
	// The key object is the page view itself, so removing it undoes the addView in
	// instantiateItem.
	container.removeView((View) object);
}
@Override
public int getCount() {
	return exhibitors.size();
}

@Override
public boolean isViewFromObject(View view, Object object) {
	// Keys are the page views themselves, so an identity comparison is enough.
	return view==object;
}

}
