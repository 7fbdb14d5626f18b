/*
 * Hosts the Twitter photo feed screen. onCreateView builds a refreshable list with a footer plus a
 * bottom bar of selfie, camera and new-tweet actions. It wires the helper listeners and registers
 * six broadcast receivers, all of which work through this fragment's package-private fields. Loads
 * run through TweetLoadTask, and onResultsLoaded fills the adapter and clears the loading flag,
 * which the scroll and connection handlers check before starting another load. saveImage writes
 * captured images to external storage, both for the camera result and for the back-camera
 * broadcast.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.adapter.SocialFeedAdapter;
import com.brivodor.vmworld.event.callback.OnResultsLoadedListener;
import com.brivodor.vmworld.event.callback.OnTweetSelectedListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.ActionType;
import com.brivodor.vmworld.event.twitter.TweetLoadTask;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.commonsware.cwac.camera.demo.DisplayActivity;
import com.learnNcode.gmaillikeloading.ActionBarListener;
import com.learnNcode.gmaillikeloading.LoadingListView;
import com.learnNcode.gmaillikeloading.RefreshListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import twitter4j.Status;

/**
 * The Class PhotoFeedFragment.
 */
public final class PhotoFeedFragment extends Fragment implements OnResultsLoadedListener, OnTweetSelectedListener, RefreshListener, ActionBarListener {

    /**
     * The loadingView.
     */
    LoadingListView loadingView;
    /**
     * The content layout.
     */
    private RelativeLayout contentLayout;
    /**
     * The feed adapter.
     */
    SocialFeedAdapter feedAdapter;
    /**
     * The context.
     */
    Context context;
    /**
     * The list view.
     */
    ListView listView;
    /**
     * The footer view.
     */
    private View footerView;

    /**
     * The photo directory.
     */
    private File photoDirectory;
    /**
     * The is loading.
     */
    boolean loading = false;
    /**
     * Set once the user has started scrolling the list by touch.
     */
    boolean hasMore = false;

    /**
     * The new image file.
     */
    File imageFile;
    /**
     * The request code.
     */
    int requestCode = 1221;

    /**
     * The tweet action receiver.
     */
    private BroadcastReceiver tweetActionReceiver = new TweetActionReceiver(this);

    /**
     * The connection receiver.
     */
    private BroadcastReceiver connectionReceiver = new ConnectionReceiver(this);

    /**
     * The back camera receiver.
     */
    private BroadcastReceiver backCameraReceiver = new BackCameraReceiver(this);

    /**
     * Saves the image to external storage and returns the path of the saved file.
     *
     * @param b the byte data of the image.
     * @return the path of the saved image file.
     */
    public final String saveImage(final byte[] b) {
        // The directory is resolved once and cached. The app_name string is passed as the public
        // directory type, so files land in a top-level folder of that name.
        if (photoDirectory == null) {
            photoDirectory = Environment.getExternalStoragePublicDirectory(getString(R.string.app_name));
        }
        // The result is ignored; if the folder can't be made, the write below fails and null is
        // returned.
        photoDirectory.mkdirs();
        Date d = new Date();
        // Locale.US keeps the digits ASCII whatever the device locale is; resolution is one
        // second.
        CharSequence s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(d);
        File photo = new File(photoDirectory, "Photo_" + s.toString() + ".jpg");
        // Two saves within the same second share a name, so the older file is removed and
        // replaced.
        if (photo.exists()) {
            photo.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photo.getPath());
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(b);
            bos.flush();
            // Forces the bytes to storage before the path is handed to other components.
            fos.getFD().sync();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            photo.delete();
            return null;
        } finally {
            // Closing fos again after bos.close() has no effect on success, and it still closes
            // the stream when the write threw before bos was closed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return photo.getAbsolutePath();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
            final Intent intent) {
        // Only the request code set by CameraClickListener is handled here, and only RESULT_OK;
        // any other result does nothing.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the "data" byte array from the result and keeps it in the static
                // DisplayActivity.image before also saving it to disk.
                DisplayActivity.image = intent.getExtras().getByteArray("data");

                Intent i = new Intent(getActivity(), DisplayActivity.class);

                String path = saveImage(DisplayActivity.image);
                if (path == null) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                i.putExtra("imageUrl", path);
                i.putExtra("isBackCamera", false);
                i.putExtra("isFlashOn", false);
                // Opens DisplayActivity with the saved path and both flags false, then finishes
                // the host activity, so Back does not return to this screen.
                getActivity().startActivity(i);
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Stored because onCreateView and every helper listener and receiver read context;
        // onCreateView also casts it to Activity.
        context = activity;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is built in code: a full-size white RelativeLayout holding the bottom action
        // bar and the loading list.
        contentLayout = new RelativeLayout(context);

        LayoutParams contentvieParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentvieParams);
        contentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        // A new loading view is made for each view creation, with this fragment as both its
        // refresh and action-bar listener.
        loadingView = new LoadingListView(context);
        loadingView.setRefreshListner(this);
        loadingView.setActionBar(this);
        listView = loadingView.getListView();
        // Shown by the list whenever the adapter holds no rows.
        listView.setEmptyView(((Activity) context).getLayoutInflater().inflate(R.layout.view_loading, null));

        LayoutInflater inflater2 = ((Activity) context).getLayoutInflater();
        // The footer is kept in a field across view recreation, so it is inflated and styled only
        // the first time.
        if (footerView == null) {
            footerView = inflater2.inflate(R.layout.view_loading_list, null);
            ((TextView) footerView.findViewById(R.id.loading_list_tv)).setTypeface(Typeface
                    .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
            ((TextView) footerView.findViewById(R.id.loading_list_tv)).setText(context.getString(R.string.please_wait_title));
        }
        // Added before setAdapter, an order older platform list views require. The footer also
        // makes totalItemCount one larger than the adapter count in FeedScrollListener.
        listView.addFooterView(footerView);
        listView.setDividerHeight(1);
        // Starts empty; onResultsLoaded fills it.
        feedAdapter = new SocialFeedAdapter(context, new ArrayList<Object>());
        listView.setAdapter(feedAdapter);


        View view2 = ((Activity) context).getLayoutInflater().inflate(R.layout.view_bottom_twitter_post_action, null);

        LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.BELOW, listView.getId());
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view2.setLayoutParams(params1);

        RelativeLayout.LayoutParams listparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listparams.addRule(RelativeLayout.ABOVE, view2.getId());
        // The 65 dp bottom margin keeps the last rows clear of the action bar pinned to the
        // parent's bottom.
        listparams.bottomMargin = AppUtilities.dpToPx(context, 65);

        TextView takeSelfieTextView = (TextView) view2.findViewById(R.id.takeSelfieTextView);
        TextView cameratTextView = (TextView) view2.findViewById(R.id.cameraTextView);
        TextView newTweetTextView = (TextView) view2.findViewById(R.id.newTweetTextView);

        takeSelfieTextView.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        cameratTextView.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
        newTweetTextView.setTypeface(Typeface
                .createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));

        takeSelfieTextView.setTextColor(getResources().getColor(R.color.blue));
        cameratTextView.setTextColor(getResources().getColor(R.color.blue));
        newTweetTextView.setTextColor(getResources().getColor(R.color.blue));
        loadingView.setLayoutParams(listparams);
        // The bar is added first and the list second, so the list draws on top wherever the two
        // overlap.
        contentLayout.addView(view2);
        contentLayout.addView(loadingView);

        view2.findViewById(R.id.takeSelfieTextView).setOnClickListener(new SelfieClickListener(this));
        view2.findViewById(R.id.newTweetTextView).setOnClickListener(new ShareClickListener(this));
        view2.findViewById(R.id.cameraTextView).setOnClickListener(new CameraClickListener(this));
        listView.setOnScrollListener(new FeedScrollListener(this));


        // Each receiver is registered on the activity context for a custom action and unregistered
        // in onDestroy. The selfie and camera image-done broadcasts lead to a Twitter share, and
        // the auth broadcast also starts a share. The "backcamera" broadcast saves bytes and then
        // emits CAMERA_IMAGE_DONE_BROADCAST.
        IntentFilter selfieShareFilter = new IntentFilter("SELFIE_IMAGE_DONE_BROADCAST");
        this.context.registerReceiver(selfieShareReceiver, selfieShareFilter);

        IntentFilter cameraImageFilter = new IntentFilter(
                "CAMERA_IMAGE_DONE_BROADCAST");
        this.context.registerReceiver(cameraImageReceiver, cameraImageFilter);

        IntentFilter filter1 = new IntentFilter("TWITTER_AUTHENTICATION_DONE_BROADCAST");
        this.context.registerReceiver(twitterAuthReceiver, filter1);

        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("CONNECTION_AVAILABLE_BROADCAST");
        this.context.registerReceiver(connectionReceiver, connectionFilter);

        IntentFilter tweetActionFilter = new IntentFilter();
        tweetActionFilter.addAction("TWITTER_ACTION_BROADCAST");
        this.context.registerReceiver(tweetActionReceiver, tweetActionFilter);

        IntentFilter backCameraFilter = new IntentFilter();
        backCameraFilter.addAction("backcamera");
        this.context.registerReceiver(backCameraReceiver, backCameraFilter);


        return contentLayout;
    }

    @Override
    public final void onResultsLoaded(final ArrayList<Object> objects, boolean isLoadingMore) {

        // A null list means the load failed; the error toast is shown and the rows are left as
        // they are.
        if (objects != null) {
            if (feedAdapter != null) {
                // A first-page or refresh result replaces the rows; a paging result is appended.
                if (!isLoadingMore) {
                    feedAdapter.clear();
                    feedAdapter.items.addAll(objects);
                    feedAdapter.notifyDataSetChanged();
                } else {

                    feedAdapter.items.addAll(objects);
                    feedAdapter.notifyDataSetChanged();
                    // An empty page is the feed's end: the next page loads only once the user scrolls again.
                    hasMore = !objects.isEmpty();
                }
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // Runs on success and failure alike, so the spinner stops and loading is cleared, letting
        // scroll or connectivity events start the next load.
        loadingView.onRefreshComplete();
        loading = false;
    }

    @Override
    public final void onTweetSelected(Status status, int position, ActionType actionType) {

    }

    /*
     * Loads the first page of tweets if the network is available.
     */
    @Override
    public final void loadTweets() {
        // Unlike paging in FeedScrollListener, no offset is assigned to the task here. Without a
        // network only the refresh indicator is stopped, and the loading flag is left unchanged.
        if (AppUtilities.isNetworkAvailable(context)) {
            new TweetLoadTask(context, this).execute();
        } else {
            Toast.makeText(context, context.getString(R.string.no_network_text), Toast.LENGTH_SHORT).show();
            loadingView.onRefreshComplete();
        }
    }

    /**
     * The Broadcast Receiver twitterAuthReceiver.
     */
    BroadcastReceiver twitterAuthReceiver = new TwitterAuthReceiver(this);

    /**
     * The Broadcast Receiver selfieShareReceiver.
     */
    BroadcastReceiver selfieShareReceiver = new SelfieShareReceiver(this);

    /**
     * The Broadcast Receiver cameraImageReceiver.
     */
    BroadcastReceiver cameraImageReceiver = new ShareImageReceiver(this);


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the six receivers onCreateView registered. All calls share one try block, so
        // an exception from one call is swallowed and the calls after it are skipped.
        try {
            if (selfieShareReceiver != null) {
                context.unregisterReceiver(selfieShareReceiver);
            }
            if (tweetActionReceiver != null) {
                context.unregisterReceiver(tweetActionReceiver);
            }
            if (connectionReceiver != null) {
                context.unregisterReceiver(connectionReceiver);
            }
            if (backCameraReceiver != null) {
                context.unregisterReceiver(backCameraReceiver);
            }
            if (cameraImageReceiver != null) {
                context.unregisterReceiver(cameraImageReceiver);
            }
            if (twitterAuthReceiver != null) {
                context.unregisterReceiver(twitterAuthReceiver);
            }
        } catch (Exception e) {

        }

    }
}
