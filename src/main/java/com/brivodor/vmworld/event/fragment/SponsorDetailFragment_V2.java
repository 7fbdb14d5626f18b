/*
 * Displays one exhibitor's detail page with a fade-in. newInstance stores the identifying values
 * on the new fragment; onAttach replaces context with the activity and casts it to
 * OnValueReadyListener; onCreateView inflates the layout, creates the AppUtilities helper, starts
 * LoadSponsorDetailTask and fades the view in over 1800 ms. bindExhibitor fills the views and
 * reads rootView, context and helper, so it can run only after onCreateView.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextPaint;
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

public final class SponsorDetailFragment_V2 extends Fragment
{
	Context context;
	String name;
	String type;
	int position;
	String source;
	private long id;
	View rootView;

	AppUtilities helper;
	/**
	 * Set in onAttach; stays null if the activity does not implement OnValueReadyListener, since
	 * the cast failure is caught and printed.
	 */
	com.brivodor.vmworld.event.callback.OnValueReadyListener host;

	/**
	 * Animation duration
	 */
	private int animationDuration;

	public SponsorDetailFragment_V2()
	{
	}

	/**
	 * Fills the detail views with the given exhibitor.
	 */
	static void bindExhibitor(SponsorDetailFragment_V2 fragment, ExhibitorModelWithOrder exhibitor)
	{
		ImageView imageView = (ImageView) fragment.rootView.findViewById(R.id.sponsorsDetailImageView);
		TextView nameView = (TextView) fragment.rootView.findViewById(R.id.sponsorsNameTextView);
		TextView detailView = (TextView) fragment.rootView.findViewById(R.id.sponsorsDetailTextView);
		TextView typeView = (TextView) fragment.rootView.findViewById(R.id.sponsorsTypeNameTextView);
		TextView websiteView = (TextView) fragment.rootView.findViewById(R.id.sponsorsDetailWebSiteTextView);
		TextView boothView = (TextView) fragment.rootView.findViewById(R.id.sponsorsBoothTextView);

		// Two font files are loaded from assets: semibold for name and website, regular for the
		// rest.
		nameView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
		detailView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		typeView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		boothView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		websiteView.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

		if (exhibitor.exhibitor_description != null)
		{
			Context context = fragment.context;
			String description = exhibitor.exhibitor_description;
			detailView.setTextColor(Color.BLACK);
			if (description != null)
			{
				// Splitting on single spaces means a word with trailing punctuation, such as a web
				// address followed by a comma, is linked with the punctuation included.
				String[] words = description.split(" ");
				SpannableStringBuilder builder = new SpannableStringBuilder(description);
				for (int i = 0; i < words.length; i++)
				{
					// Web addresses in the description become clickable links
					if (words[i].startsWith("www") || words[i].startsWith("http") || words[i].startsWith("https"))
					{
						String word = words[i];
						int length = words[i].length();
						// Spans are placed at the first occurrence of the word in the description,
						// e.g. a match at index 6 of length 9 covers 6 to 15; a repeated identical
						// word gets its spans at that first position again.
						builder.setSpan(new UrlClickableSpan(fragment, word, length, context), description.indexOf(words[i]),
								description.indexOf(words[i]) + words[i].length(), 0);
						builder.setSpan(new ForegroundColorSpan(Color.BLUE), description.indexOf(words[i]),
								description.indexOf(words[i]) + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				detailView.setText(builder);
				// LinkMovementMethod is what lets the clickable spans receive taps.
				detailView.setMovementMethod(LinkMovementMethod.getInstance());
			}
			else
			{
				detailView.setVisibility(View.GONE);
			}
		}

		// An empty or null booth hides the view; otherwise it reads the booth label, a colon and
		// the value.
		if (!TextUtils.isEmpty(exhibitor.exhibitor_booth))
		{
			boothView.setText(fragment.context.getResources().getString(R.string.booth_text) + ": "
					+ exhibitor.exhibitor_booth);
		}
		else
		{
			boothView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(exhibitor.exhibitor_url))
		{
			websiteView.setVisibility(View.VISIBLE);
			websiteView.setOnClickListener(new WebsiteClickListener(fragment, exhibitor));
		}
		else
		{
			websiteView.setVisibility(View.GONE);
		}

		// Empty pieces from repeated spaces are skipped, e.g. "gold  sponsor" splits into three
		// pieces and only two are kept, each passed through capitalizeFirst and joined by one
		// space. With no type the view keeps its layout text.
		if (!TextUtils.isEmpty(exhibitor.exhibitor_type))
		{
			String[] words = exhibitor.exhibitor_type.split(" ");
			String typeText = "";
			for (int i = 0; i < words.length; i++)
			{
				if (!TextUtils.isEmpty(words[i]))
				{
					typeText = typeText + " " + AppUtilities.capitalizeFirst((CharSequence) words[i]);
				}
			}
			typeView.setText("Type: " + typeText.trim());
		}

		// helper must already exist, which onCreateView ensures; the default picture shows while
		// loading and on error.
		com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(fragment.context).load(fragment.helper.getMobileLogoUrl(exhibitor));
		request.fit();
		request.noFade();
		request.centerInside().placeholder(R.drawable.ic_default_pic)
				.error(R.drawable.ic_default_pic).into(imageView, null);
	}

	public static SponsorDetailFragment_V2 newInstance(Context context, int position, String type, String name, long id, String source)
	{
		SponsorDetailFragment_V2 fragment = new SponsorDetailFragment_V2();
		fragment.name = name;
		fragment.type = type;
		fragment.position = position;
		fragment.id = id;
		fragment.source = source;
		// This context is overwritten by onAttach with the hosting activity.
		fragment.context = context;
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with no parent, so layout params from a container are not applied.
		rootView = LayoutInflater.from(context).inflate(R.layout.view_sponsors_detail_pager_adapter, null);

		helper = new AppUtilities(context);

		animationDuration = 1800;

		new LoadSponsorDetailTask(this).execute();

		// Alpha starts at 0 so the animation below fades the page in from invisible.
		rootView.setAlpha(0f);
		rootView.setVisibility(View.VISIBLE);
		rootView.animate().alpha(1f).setDuration(animationDuration).setListener(null);

		return rootView;
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			this.context = activity;
			host = (com.brivodor.vmworld.event.callback.OnValueReadyListener) activity;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * An UnderlineSpan whose draw state turns underlining off, so the text it covers is drawn
	 * without an underline.
	 */
	public static class NoUnderlineSpan extends UnderlineSpan
	{
		@Override
		public void updateDrawState(TextPaint ds)
		{
			ds.setUnderlineText(false);
		}
	}
}
