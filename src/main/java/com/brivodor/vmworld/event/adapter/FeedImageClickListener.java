/*
 * Handles a tap on a feed row's image by reading the adapter's item at the stored position and
 * starting an activity chosen by the item's concrete type. The activity is either the in-app
 * preview screen, given an image URL in the "url" extra, or an ACTION_VIEW intent for a web or
 * video URI. SocialFeedAdapter creates one listener per bound row, passing itself so the listener
 * can use its items list and context.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.brivodor.vmworld.event.activity.UIImagePreview;
import com.brivodor.vmworld.event.model.FacebookPost;
import com.brivodor.vmworld.event.model.InstagramPost;
import com.brivodor.vmworld.event.model.PlainPost;
import com.brivodor.vmworld.event.model.Tweet;

final class FeedImageClickListener implements View.OnClickListener {
	final SocialFeedAdapter adapter;
	/**
	 * Index into adapter.items captured at bind time; the item is looked up again on every click,
	 * so whatever sits at this index when the tap happens is what gets opened.
	 */
	final int position;
	
	FeedImageClickListener(SocialFeedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		// Each branch re-reads and casts the same item; a type matching none of the four branches
		// makes the tap do nothing.
		if (adapter.items.get(position) instanceof InstagramPost) {
			
			// A post with a video URL opens that video through ACTION_VIEW; otherwise the
			// standard-resolution image goes to the preview screen. An empty string counts as no
			// video, the same test the adapter uses to show the play icon.
			if (!TextUtils.isEmpty(((InstagramPost) adapter.items.get(position)).standardResolutionVideoUrl)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(((InstagramPost) adapter.items.get(position)).standardResolutionVideoUrl));
				adapter.context.startActivity(intent);
				
			} else {
				Intent intent = new Intent(adapter.context, UIImagePreview.class);
				intent.putExtra("url", ((InstagramPost) adapter.items.get(position)).standardResolutionUrl);
				adapter.context.startActivity(intent);
			}
		} else if (adapter.items.get(position) instanceof FacebookPost) {
			
			// Video, youtube and link posts open link2 externally, while photo posts show picture
			// in the preview; any other type does nothing on tap.
			if (((FacebookPost) adapter.items.get(position)).type.equals("video") || ((FacebookPost) adapter.items.get(position)).type.equals("youtube")
					|| ((FacebookPost) adapter.items.get(position)).type.equals("link")) {
				Uri webpage = Uri.parse(((FacebookPost) adapter.items.get(position)).link2);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				adapter.context.startActivity(intent);
			} else if (((FacebookPost) adapter.items.get(position)).type.equals("photo")) {
				Intent intent = new Intent(adapter.context, UIImagePreview.class);
				intent.putExtra("url", ((FacebookPost) adapter.items.get(position)).picture);
				adapter.context.startActivity(intent);
			}
			
		} else if (adapter.items.get(position) instanceof Tweet) {
			// mediaUrl wins over expandedUrl, so a tweet that has both opens the image preview
			// rather than the link. With both null the tap is ignored.
			if (((Tweet) adapter.items.get(position)).mediaUrl != null) {
				Intent intent = new Intent(adapter.context, UIImagePreview.class);
				intent.putExtra("url", ((Tweet) adapter.items.get(position)).mediaUrl);
				adapter.context.startActivity(intent);
			} else if (((Tweet) adapter.items.get(position)).expandedUrl != null) {
				Uri webpage = Uri.parse(((Tweet) adapter.items.get(position)).expandedUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				adapter.context.startActivity(intent);
			}
			
		} else if (adapter.items.get(position) instanceof PlainPost) {
			// secondaryText is used as the video id, the same value the adapter uses to build the
			// row's thumbnail.
			Uri webpage = Uri.parse("https://www.youtube.com/watch?v=" + ((PlainPost) adapter.items.get(position)).secondaryText);
			Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
			adapter.context.startActivity(intent);
		}
	}
}
