/*
 * Binds a mixed list of four post model types into one shared row layout, reusing rows through a
 * SocialFeedsViewHolder kept in each row's tag. getView first resets the play icon and time view,
 * which a recycled row may still have in another state. A per-type branch then fills the time,
 * description, icon, names, avatar, action bar, feed image and shareText. After the branch, every
 * row gets linkified text and fresh click listeners for the more-action icon and the feed image.
 * The public items list is also read by FeedImageClickListener, which indexes into it when a row's
 * image is tapped.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.model.FacebookPost;
import com.brivodor.vmworld.event.model.InstagramPost;
import com.brivodor.vmworld.event.model.PlainPost;
import com.brivodor.vmworld.event.model.Tweet;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.viewholder.SessionClickListener;
import com.brivodor.vmworld.event.viewholder.SocialFeedsViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Items are held as Object because the list mixes model types; each bind dispatches with
 * instanceof.
 */
public final class SocialFeedAdapter extends ArrayAdapter<Object>
{
	/**
	 * Package-private so FeedImageClickListener can start activities from it.
	 */
	Context context;
	LayoutInflater inflater;
	public ArrayList<Object> items;
	
	public SocialFeedAdapter(Context context, ArrayList<Object> items)
	{
		// The resource ids are 0 because getView inflates its own layout and never relies on
		// ArrayAdapter's default row creation. getCount and getItem read items directly, while
		// getPosition goes through ArrayAdapter's own lookup.
		super(context, 0, 0, items);
		this.context = context;
		this.items = items;
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final int getPosition(Object item) {
		return super.getPosition(item);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		SocialFeedsViewHolder holder;
		
		// Views are looked up and typefaces loaded only when a row is first inflated. The holder
		// is then kept in the tag, so recycled rows skip findViewById and asset loading.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_all_feeds, null);
			holder = new SocialFeedsViewHolder(this.context);
			
			holder.descriptionView = (TextView) convertView.findViewById(R.id.socialAllFeeds_description_textview);
			holder.handleView = (TextView) convertView.findViewById(R.id.socialAllFeeds_handle_textview);
			holder.userNameView = (TextView) convertView.findViewById(R.id.socialAllFeeds_user_name_textview);
			holder.socialIconView = (ImageView) convertView.findViewById(R.id.socialAllFeeds_social_icon_imageview);
			holder.userImageView = (ImageView) convertView.findViewById(R.id.socialAllFeeds_user_imageview);
			holder.actionContainer = (LinearLayout) convertView.findViewById(R.id.socialAllFeeds_action_container);
			holder.feedImageContainer = (LinearLayout) convertView.findViewById(R.id.socialAllFeeds_feed_image_container);
			holder.feedImageView = (ImageView) convertView.findViewById(R.id.socialAllFeeds_feed_image);
			holder.playVideoView = (ImageView) convertView.findViewById(R.id.socialAllFeeds_play_video_image);
			holder.actionMoreView = (ImageView) convertView.findViewById(R.id.socialAllFeeds_action_more);
			holder.timeView = (TextView) convertView.findViewById(R.id.socialAllFeeds_time_textview);
			
			holder.userNameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNovaSoft-Semibold.otf"));
			holder.timeView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Regular.otf"));
			holder.handleView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Regular.otf"));
			holder.descriptionView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Regular.otf"));
			holder.timeView.setTypeface(Typeface.createFromAsset(this.context.getAssets(),  "fonts/ProximaNova-Regular.otf"));
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (SocialFeedsViewHolder) convertView.getTag();
		}
		
		Object item = this.items.get(position);
		
		// A recycled row may still show the play icon from a video item, so it is hidden before
		// the type branch decides whether this item needs it.
		if (holder.playVideoView.getVisibility() == View.VISIBLE) {
			holder.playVideoView.setVisibility(View.INVISIBLE);
		}
		// Made visible again because an earlier bind of this row may have set it GONE when no time
		// could be shown.
		holder.timeView.setVisibility(View.VISIBLE);
		
		if (item instanceof FacebookPost) {
			if (((FacebookPost) item).createdTime != null) {
				// The string is parsed with the "facebook" source tag; a null result hides the
				// time view instead of showing stale or empty text.
				String timeString = AppUtilities.getRelativeTimeFromString(((FacebookPost) item).createdTime, "facebook");
				if (timeString != null) {
					holder.timeView.setText(timeString);
				} else {
					holder.timeView.setVisibility(View.GONE);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			
			// A link post shows its name and link2 passed through Html.fromHtml. A post with a
			// null or other type shows its text through the holder's setDescription.
			if (((FacebookPost) item).type != null && ((FacebookPost) item).type.equalsIgnoreCase("link")) {
				holder.descriptionView.setText(Html.fromHtml((((FacebookPost) item).name + " " + ((FacebookPost) item).link2)));
			} else {
				holder.setDescription(holder.context, holder.descriptionView, ((FacebookPost) item).text);
			}
			holder.socialIconView.setImageResource(R.drawable.ic_facebook);
			holder.handleView.setText(((FacebookPost) item).username);
			holder.userNameView.setText(((FacebookPost) item).username);
			
			// Avatar is center-cropped to the view's size with no fade; the unknown-user drawable
			// is shown while loading and on failure.
			RequestCreator profileRequest = Picasso.with(holder.context).load(((FacebookPost) item).profilePictureUrl).centerCrop();
			profileRequest.noFade();
			profileRequest.fit();
			profileRequest.placeholder(R.drawable.ic_unknown).error(R.drawable.ic_unknown).into(holder.userImageView, null);
			
			LayoutInflater inflater = (LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View actionsView = inflater.inflate(R.layout.view_bottom_fb_actions, null);
			// The action bar is rebuilt on every bind: the previous one is removed before the new
			// one is added, otherwise a recycled row would stack bars from earlier items.
			holder.actionContainer.removeAllViews();
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_facebook_action_like)).setText("" + ((FacebookPost) item).likeCount);
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_facebook_action_share)).setText("" + ((FacebookPost) item).commentCount);
			holder.actionContainer.addView(actionsView);
			
			// The image area is shown only for a non-empty picture. Video and youtube posts load
			// it over a black placeholder and all other types over grey.
			if (((FacebookPost) item).picture != null && ((FacebookPost) item).picture.length() > 0) {
				holder.feedImageContainer.setVisibility(View.VISIBLE);
				if (!"video".equals(((FacebookPost) item).type) && !"youtube".equals(((FacebookPost) item).type)) {
					RequestCreator imageRequest = Picasso.with(holder.context).load(((FacebookPost) item).picture).centerCrop();
					imageRequest.noFade();
					imageRequest.fit();
					imageRequest.placeholder(R.color.grey).error(R.color.grey).into(holder.feedImageView, null);
				} else {
					RequestCreator imageRequest = Picasso.with(holder.context).load(((FacebookPost) item).picture).centerCrop();
					imageRequest.noFade();
					imageRequest.fit();
					imageRequest.placeholder(R.color.black).error(R.color.black).into(holder.feedImageView, null);
				}
			} else {
				holder.feedImageContainer.setVisibility(View.GONE);
			}
			
			// Only video and youtube types show the play icon; the equals calls are on the
			// literal, so a null type just leaves it hidden.
			if ("video".equals(((FacebookPost) item).type) || "youtube".equals(((FacebookPost) item).type)) {
				holder.playVideoView.setVisibility(View.VISIBLE);
			}
			
			// The text shared from this row is the post text, a space, then its link.
			holder.shareText = (((FacebookPost) item).text + " " + ((FacebookPost) item).link);
		} else if (item instanceof InstagramPost) {
			if (((InstagramPost) item).createdTime != null) {
				// Instagram's createdTime is a count of seconds held in a string, so it is scaled
				// to milliseconds. For example, "1400000000" becomes 1400000000000L. A non-numeric
				// string makes Long.parseLong throw NumberFormatException.
				String timeString = AppUtilities.getRelativeTimeFromMillis(1000L * Long.parseLong(((InstagramPost) item).createdTime));
				if (timeString != null) {
					holder.timeView.setText(timeString);
				} else {
					holder.timeView.setVisibility(View.GONE);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			holder.setDescription(holder.context, holder.descriptionView, ((InstagramPost) item).text);
			holder.socialIconView.setImageResource(R.drawable.ic_instagram);
			holder.handleView.setText(((InstagramPost) item).username);
			// Handle and display name come from different fields here, unlike Facebook, where both
			// show username.
			holder.userNameView.setText(((InstagramPost) item).fullName);
			
			RequestCreator profileRequest = Picasso.with(holder.context).load(((InstagramPost) item).profilePictureUrl).centerCrop();
			profileRequest.noFade();
			profileRequest.fit();
			profileRequest.placeholder(R.drawable.ic_unknown).error(R.drawable.ic_unknown).into(holder.userImageView, null);
			
			LayoutInflater inflater = (LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View actionsView = inflater.inflate(R.layout.view_bottom_instagram_actions, null);
			holder.actionContainer.removeAllViews();
			holder.actionContainer.addView(actionsView);
			
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_instagram_action_comment)).setText("" + ((InstagramPost) item).commentCount);
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_instagram_action_like)).setText("" + ((InstagramPost) item).likeCount);
			// A null or empty low-resolution URL hides the whole image area. Otherwise the image
			// view itself is also made visible before loading.
			if (TextUtils.isEmpty(((InstagramPost) item).lowResolutionUrl)) {
				holder.feedImageContainer.setVisibility(View.GONE);
			} else {
				holder.feedImageContainer.setVisibility(View.VISIBLE);
				holder.feedImageView.setVisibility(View.VISIBLE);
				RequestCreator imageRequest = Picasso.with(holder.context).load(((InstagramPost) item).lowResolutionUrl).centerCrop();
				imageRequest.noFade();
				imageRequest.fit();
				imageRequest.placeholder(R.color.grey).error(R.color.grey).into(holder.feedImageView, null);
			}
			
			// The play icon follows the same video-URL test the click listener uses, so the icon
			// appears exactly when a tap would open a video.
			if (!TextUtils.isEmpty(((InstagramPost) item).standardResolutionVideoUrl)) {
				holder.playVideoView.setVisibility(View.VISIBLE);
			} else {
				holder.playVideoView.setVisibility(View.GONE);
			}
			holder.shareText = (((InstagramPost) item).text + " " + ((InstagramPost) item).link);
		} else if (item instanceof Tweet) {
			if (((Tweet) item).createdTime != null) {
				String timeString = AppUtilities.getRelativeTimeFromString(((Tweet) item).createdTime, "twitter");
				if (timeString != null) {
					holder.timeView.setText(timeString);
				} else {
					holder.timeView.setVisibility(View.GONE);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			holder.setDescription(holder.context, holder.descriptionView, ((Tweet) item).text);
			holder.socialIconView.setImageResource(R.drawable.ic_twitter);
			holder.handleView.setText(((Tweet) item).username);
			holder.userNameView.setText(((Tweet) item).fullName);
			
			RequestCreator profileRequest = Picasso.with(holder.context).load(((Tweet) item).profilePictureUrl).centerCrop();
			profileRequest.noFade();
			profileRequest.fit();
			profileRequest.placeholder(R.drawable.ic_unknown).error(R.drawable.ic_unknown).into(holder.userImageView, null);
			
			LayoutInflater inflater = (LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View actionsView = inflater.inflate(R.layout.view_bottom_twitter_actions, null);
			holder.actionContainer.removeAllViews();
			holder.actionContainer.addView(actionsView);
			
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_twitter_action_retweet)).setText("" + ((Tweet) item).retweetCount);
			((ImageView) actionsView.findViewById(R.id.socialAllFeeds_twitter_action_favorite_imageview)).setImageResource(R.drawable.favorite2);
			((TextView) actionsView.findViewById(R.id.socialAllFeeds_twitter_action_favorite)).setText("" + ((Tweet) item).favoriteCount);
			
			// An attached media image is shown over a grey placeholder; without one the image area
			// is hidden for now.
			if (((Tweet) item).mediaUrl != null) {
				holder.feedImageContainer.setVisibility(View.VISIBLE);
				
				RequestCreator imageRequest = Picasso.with(holder.context).load(((Tweet) item).mediaUrl).centerCrop();
				imageRequest.noFade();
				imageRequest.fit();
				imageRequest.placeholder(R.color.grey).error(R.color.grey).into(holder.feedImageView, null);
			} else {
				holder.feedImageContainer.setVisibility(View.GONE);
			}
			
			// When the expanded URL holds a video id, its thumbnail replaces any mediaUrl image
			// loaded above and the play icon is shown. When no id is found, the image area keeps
			// the state the mediaUrl check gave it.
			if (((Tweet) item).expandedUrl != null) {
				String expandedUrl = ((Tweet) item).expandedUrl;
				// Extracts the YouTube video id from the expanded URL
				String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
				// If the pattern finds no match the link is not a video, and no thumbnail request
				// is made.
				String thumnailId = "";
				Pattern compiledPattern = Pattern.compile(pattern);
				Matcher matcher = compiledPattern.matcher(expandedUrl);
				if (matcher.find()) {
					// The lookbehind keeps the matched prefix out of the group, and the character
					// class stops at '#', '&', '?' or a newline. For example,
					// ".../watch?v=abc123&t=5" yields "abc123".
					thumnailId = matcher.group();
					holder.feedImageContainer.setVisibility(View.VISIBLE);
					RequestCreator imageRequest = Picasso.with(holder.context).load("http://img.youtube.com/vi/" + thumnailId + "/0.jpg").centerCrop();
					imageRequest.noFade();
					imageRequest.fit();
					imageRequest.placeholder(R.color.black).error(R.color.black).into(holder.feedImageView, null);
					holder.playVideoView.setVisibility(View.VISIBLE);
				}
			} else if (((Tweet) item).mediaUrl == null && ((Tweet) item).expandedUrl == null) {
				holder.feedImageContainer.setVisibility(View.GONE);
			}
			
			holder.shareText = (((Tweet) item).text + " " + ((Tweet) item).link);
		} else if (item instanceof PlainPost) {
			// These posts are always treated as videos: the play icon shows and a thumbnail is
			// built from secondaryText as the video id.
			holder.playVideoView.setVisibility(View.VISIBLE);
			if (((PlainPost) item).createdTime != null) {
				String timeString = AppUtilities.getRelativeTimeFromString(((PlainPost) item).createdTime, "youtube");
				if (timeString != null) {
					holder.timeView.setText(timeString);
				} else {
					holder.timeView.setVisibility(View.GONE);
				}
			} else {
				holder.timeView.setVisibility(View.GONE);
			}
			holder.setDescription(holder.context, holder.descriptionView, ((PlainPost) item).text);
			holder.socialIconView.setImageResource(R.drawable.ic_youtube);
			// The same primaryText fills both the handle and the display name.
			holder.handleView.setText(((PlainPost) item).primaryText);
			holder.userNameView.setText(((PlainPost) item).primaryText);
			
			holder.feedImageContainer.setVisibility(View.VISIBLE);
			RequestCreator thumbnailRequest = Picasso.with(holder.context).load("http://img.youtube.com/vi/" + ((PlainPost) item).secondaryText + "/0.jpg").centerCrop();
			thumbnailRequest.noFade();
			thumbnailRequest.fit();
			thumbnailRequest.placeholder(R.color.grey).error(R.color.grey).into(holder.feedImageView, null);
			
			// When profilePictureUrl is null the image view is loaded with the placeholder
			// resource itself as the source.
			if (((PlainPost) item).profilePictureUrl == null) {
				// No profile picture: load the placeholder resource itself
				Picasso loader = Picasso.with(holder.context);
				RequestCreator placeholderRequest = loader.load(R.drawable.ic_unknown).centerCrop();
				placeholderRequest.noFade();
				placeholderRequest.fit();
				placeholderRequest.placeholder(R.drawable.ic_unknown).error(R.drawable.ic_unknown).into(holder.userImageView, null);
			} else {
				RequestCreator profileRequest = Picasso.with(holder.context).load(((PlainPost) item).profilePictureUrl).centerCrop();
				profileRequest.noFade();
				profileRequest.fit();
				profileRequest.placeholder(R.drawable.ic_unknown).error(R.drawable.ic_unknown).into(holder.userImageView, null);
			}
			
			holder.shareText = (((PlainPost) item).text + " " + ((PlainPost) item).link);
		}
		// Runs after every branch has set the description, so links, emails and phone numbers in
		// any post type become clickable.
		Linkify.addLinks(holder.descriptionView, Linkify.ALL);
		
		// A new listener is made on each bind so it refers to this row's current holder, item and
		// position rather than the ones from before recycling.
		holder.actionMoreView.setOnClickListener(new SessionClickListener(holder, item, position));
		
		// Replaced on each bind so a recycled row's image tap uses its new position.
		holder.feedImageView.setOnClickListener(new FeedImageClickListener(this, position));
		
		return convertView;
	}
	
}
