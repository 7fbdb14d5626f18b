/*
 * Applies the results of the explore fragment's background tasks to its list, on the thread that
 * owns the callback handler. A what=2 message rebuilds the list header and shows or hides each
 * section according to the fragment's config: intro banner, leader board, sponsors, tracks, and
 * now/next sessions. It then calls ExploreFragment.setUpRecommendedSessions. A what=1 message
 * installs a new adapter with the first page, and a what=3 message appends later pages to it. The
 * fragment's binding, adapter, config, lastTotal and canLoadMore fields are the state shared
 * between this handler and the tasks.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SessionTimeAdapter;
import com.brivodor.vmworld.event.dbmodel.IntroModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.EventModel;
import com.brivodor.vmworld.event.sync.SponsorsRunnable;
import com.brivodor.vmworld.event.sync.TracksRunnable;
import com.brivodor.vmworld.event.utilities.UrlLinkMovementMethod;

import java.util.HashMap;
import java.util.List;

final class ExploreMessageHandler implements Handler.Callback {

    ExploreMessageHandler(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    // 1: first page of recommended sessions, 2: explore header content, 3: further recommended sessions
    @Override
    public boolean handleMessage(Message msg) {
        // The label shows only for a non-empty first page; a null obj leaves the list, adapter and
        // canLoadMore untouched.
        if (msg.what == 1) {
            if (msg.obj != null) {
                List recommendedSessionList = (List) msg.obj;
                if (recommendedSessionList.size() > 0) {
                    fragment.binding.popularSessionLabel.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.popularSessionLabel.setVisibility(View.GONE);
                }
                // A fresh adapter replaces any earlier one, and what=3 messages append to whatever
                // adapter is here, so a what=1 message must arrive before any what=3.
                fragment.adapter = new SessionTimeAdapter(fragment.context, recommendedSessionList, fragment, "EXPLORE_HEADER");
                fragment.listView.setAdapter(fragment.adapter);
                fragment.canLoadMore = true;
            }
        } else if (msg.what == 2) {
            // Empty when ExploreLoadTask found no config; every section below then takes its hide
            // branch because config is null, so no key is looked up in the map.
            HashMap configMap = (HashMap) msg.obj;

            try {
                // Drops the previous header before a new one is built, so repeated loads don't
                // stack headers; any failure here is only logged.
                if (fragment.binding != null) {
                    fragment.listView.removeHeaderView(fragment.binding.headerView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // binding is replaced on every what=2 message, and all sections below work on this new
            // header.
            fragment.binding = new EventModel(fragment.context);
            fragment.listView.addHeaderView(fragment.binding.headerView);

            if (fragment.config != null && fragment.config.explore_show_banner) {
                EventModel header = fragment.binding;
                IntroModel introModel = (IntroModel) configMap.get("intro");
                RelativeLayout introContainer = (RelativeLayout) header.headerView.findViewById(R.id.exploreIntro_container);
                ImageView coverImage = (ImageView) header.headerView.findViewById(R.id.exploreIntro_imageview_coverImage);
                introContainer.setVisibility(View.VISIBLE);
                // With no intro record the container stays visible but its image, colours and text
                // are left unset.
                if (introModel != null) {
                    ((com.androidquery.AQuery) new com.androidquery.AQuery(header.context).id(coverImage)).image(introModel.bg_image_url);
                    // bg_color is expected without a hash, e.g. "1A2B3C" becomes "#1A2B3C"; an
                    // empty value gives a transparent background (0), and a malformed one makes
                    // Color.parseColor throw here.
                    if (!TextUtils.isEmpty(introModel.bg_color)) {
                        introContainer.setBackgroundColor(Color.parseColor("#" + introModel.bg_color));
                    } else {
                        introContainer.setBackgroundColor(0);
                    }
                    if (introModel.text_color != null && introModel.text_color.trim().length() > 0) {
                        // text_color may come with or without a hash: "#336699" is used as given,
                        // "336699" gets one prepended; null or blank leaves the view's colour
                        // unchanged.
                        if (introModel.text_color.contains("#")) {
                            header.introTextView.setTextColor(Color.parseColor(introModel.text_color));
                        } else {
                            header.introTextView.setTextColor(Color.parseColor("#" + introModel.text_color));
                        }
                    }
                    // desc must not be null. It is parsed twice: the first pass turns entities
                    // into characters (for example "&lt;b&gt;" becomes "<b>"), and the second
                    // renders the tags that produces.
                    String description = Html.fromHtml(introModel.desc.toString().trim()).toString();
                    header.introTextView.setText(Html.fromHtml(description.trim()));
                    // The header's context is set on the returned movement method before it is
                    // attached to the intro text.
                    UrlLinkMovementMethod movementMethod = (UrlLinkMovementMethod) UrlLinkMovementMethod.getInstance();
                    movementMethod.context = header.context;
                    header.introTextView.setMovementMethod(movementMethod);
                }
            } else {
                fragment.binding.headerView.findViewById(R.id.exploreIntro_container).setVisibility(View.GONE);
            }

            if (fragment.config != null && fragment.config.explore_show_leaderBoard) {
                ExploreFragment.loadLeaderBoard(fragment);
            } else {
                fragment.binding.headerView.findViewById(R.id.leaderBoardMainConianier).setVisibility(View.GONE);
            }

            if (fragment.config != null && fragment.config.explore_show_sponsors) {
                EventModel header = fragment.binding;
                List sponsorsList = (List) configMap.get("sponsor");
                HorizontalScrollView sponsorsScrollView = (HorizontalScrollView) header.headerView.findViewById(R.id.sponsorsHorizontalScrollView);
                sponsorsScrollView.setVisibility(View.VISIBLE);
                header.sponsorsLabel.setVisibility(View.VISIBLE);
                // Removes sponsor views left from an earlier load before the new row is built.
                if (sponsorsScrollView.getChildCount() > 0) {
                    sponsorsScrollView.removeAllViews();
                }
                LinearLayout sponsorsLayout = new LinearLayout(header.context);
                sponsorsLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (sponsorsList != null) {
                    // Sponsor views are built in a later turn of the header's handler, not while
                    // this message is handled; a null list leaves the scroll view empty.
                    header.handler.post(new SponsorsRunnable(header, sponsorsList, sponsorsLayout, sponsorsScrollView));
                }
            } else {
                EventModel header = fragment.binding;
                header.headerView.findViewById(R.id.sponsorsHorizontalScrollView).setVisibility(View.GONE);
                header.sponsorsLabel.setVisibility(View.GONE);
            }

            if (fragment.config != null && fragment.config.explore_show_tracks) {
                List tracksList = (List) configMap.get("track");
                // The map must hold a track list here, since size() is called on it.
                if (tracksList.size() > 0) {
                    EventModel header = fragment.binding;
                    header.headerView.findViewById(R.id.tracksHorizontalScrollView).setVisibility(View.VISIBLE);
                    header.tracksLabel.setVisibility(View.VISIBLE);
                    header.tracksScrollView = (HorizontalScrollView) header.headerView.findViewById(R.id.tracksHorizontalScrollView);
                    // Old track views are removed so a reload doesn't duplicate them.
                    if (header.tracksScrollView.getChildCount() > 0) {
                        header.tracksScrollView.removeAllViews();
                    }
                    LinearLayout tracksLayout = new LinearLayout(header.context);
                    if (tracksList != null) {
                        header.handler.post(new TracksRunnable(header, tracksList, tracksLayout));
                    }
                } else {
                    // An empty track list hides the section the same way a disabled flag does.
                    fragment.binding.hideTracks();
                }
            } else {
                fragment.binding.hideTracks();
            }

            if (fragment.config != null && fragment.config.explore_show_sessions) {
                List sessionListNow = (List) configMap.get("now");
                List sessionListNext = (List) configMap.get("next");
                EventModel header = fragment.binding;
                HorizontalScrollView nowScrollView = (HorizontalScrollView) header.headerView.findViewById(R.id.exploreNowHorizontalScrollView);
                HorizontalScrollView nextScrollView = (HorizontalScrollView) header.headerView.findViewById(R.id.exploreNextUpHorizontalScrollView);
                ((TextView) header.headerView.findViewById(R.id.explore_next_up_label))
                        .setTypeface(Typeface.createFromAsset(header.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                header.exploreNowLabel.setTypeface(Typeface.createFromAsset(header.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                RelativeLayout nowContainer = (RelativeLayout) header.headerView.findViewById(R.id.nowContainer);
                RelativeLayout nextContainer = (RelativeLayout) header.headerView.findViewById(R.id.nextContainer);
                // Both rows start hidden and are shown below only when their list has entries.
                nowContainer.setVisibility(View.GONE);
                nextContainer.setVisibility(View.GONE);
                Display display = ((Activity) header.context).getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                float density = header.context.getResources().getDisplayMetrics().density;
                // Screen width in dp, narrowed on wide screens
                header.screenWidth = metrics.widthPixels / density;
                // For example, 1080 px at density 3.0 gives 360 dp and is kept, while 1600 px at
                // density 2.0 gives 800 dp, which becomes 720.
                if (header.screenWidth != 0.0F && header.screenWidth > 400.0F) {
                    header.screenWidth -= 80.0F;
                }
                if (sessionListNow != null && sessionListNow.size() > 0) {
                    header.addSessions(nowScrollView, sessionListNow, "CURRENT_SESSION_LIST");
                    nowContainer.setVisibility(View.VISIBLE);
                } else {
                    nowContainer.setVisibility(View.GONE);
                }
                if (sessionListNext != null && sessionListNext.size() > 0) {
                    header.addSessions(nextScrollView, sessionListNext, "NEXTUP_SESSION_LIST");
                    nextContainer.setVisibility(View.VISIBLE);
                } else {
                    nextContainer.setVisibility(View.GONE);
                }
            } else {
                fragment.binding.headerView.findViewById(R.id.nowContainer).setVisibility(View.GONE);
                fragment.binding.headerView.findViewById(R.id.nextContainer).setVisibility(View.GONE);
            }
            // Requests a fresh layout pass for the header now that section visibility has changed.
            fragment.binding.headerView.forceLayout();
            // This is the task's own results map, so clearing it empties ExploreLoadTask.results
            // as well.
            configMap.clear();
            // Called last, so the recommended list is set up only after the new header is
            // attached.
            ExploreFragment.setUpRecommendedSessions(fragment);
        } else if (msg.what == 3 && msg.obj != null) {
            SessionTimeAdapter sessionAdapter = fragment.adapter;
            sessionAdapter.addAll((List) msg.obj);
            sessionAdapter.notifyDataSetChanged();
            sessionAdapter.enabled = true;
            // The adapter is re-enabled and its callback told of the new state only after the new
            // rows are added.
            sessionAdapter.callback.onToggle(sessionAdapter.enabled);
        }
        // Returning false means the Handler's own handleMessage still runs after this callback.
        return false;
    }

    final ExploreFragment fragment;
}
