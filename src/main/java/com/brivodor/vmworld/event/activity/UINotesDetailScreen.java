/*
 * Edits one note: either an existing note, loaded from the local QueryOrm by the "id" intent
 * extra, or a blank new one, which is saved back as a "notes" DataItem. onCreate wires the views,
 * then calls setupNote to fill in the title, HTML content and tag chips, and an image strip drawn
 * by renderImageStrip whose list ends with a "qwerty" entry shown as the add-image tile. Gallery
 * and camera results come in through onActivityResult and then addImageFromPath, which may
 * compress the image and queues its path in newImagePaths. saveNote runs in stages: it uploads new
 * images if there are any, else deletes remoteImagePaths, else calls saveNoteToServer directly.
 * The first two stages hand off to callback objects.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.BitmapCompressor;
import com.brivodor.vmworld.event.utilities.ChooserMode;
import com.brivodor.vmworld.event.utilities.ImageFormat;
import com.brivodor.vmworld.event.utilities.MediaPicker;
import com.brivodor.vmworld.event.utilities.RequestCode;
import com.vellator.built.UploadedFileModel;
import com.vellator.built.DataItem;
import com.vellator.built.DataLink;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Activity holding one note's editing state. Several lists below are filled by setupNote and
 * addImageFromPath and are then read by saveNote and saveNoteToServer.
 */
public class UINotesDetailScreen extends com.actionbarsherlock.app.SherlockFragmentActivity {
	private View actionBarView;
	private ImageView leftArrowImageView, rightArrowImageView, deleteImageView,
			tagsImageView;
	private ImageView starImageView, createNoteImageView;
	private ImageButton leftMenuButton, rightMenuButton;
	private TextView doneTextView, titleTextView;
	private ImageView bottomImageView;
	private HorizontalScrollView imageScrollView, tagsScrollView;
	HorizontalScrollView suggestionScrollView;
	EditText titleEditText, tagEditText;
	private TextView lastEditedTextView, deleteTextView;
	private EditText detailEditText;
	LinearLayout tagContainer, tagSuggestContainer;
	/**
	 * Main-thread handler, used in onCreate to post RefreshNotesRunnable 50 ms later when a new
	 * note is opened with the "openPicker" flag.
	 */
	private Handler handler = new Handler();
	/**
	 * Set only by setupNote(false), to the first query result; it stays null for a new note, and
	 * saveNoteToServer checks it before reusing its id.
	 */
	private NotesModel currentNote;
	ModelParser modelParser;
	private String noteId;
	/**
	 * Result of getMyNotebyId; null when no usable id was passed. deleteNote reads its first
	 * element, so it needs at least one loaded note.
	 */
	List<NotesModel> notes;
	String blankString = "";
	/**
	 * tagList holds each chip's padded display text as added by addTagView. allTags is replaced in
	 * onCreate by the de-duplicated tags of every note.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>(), tagList = new ArrayList<String>(),
			allTags = new ArrayList<String>();;
	/**
	 * newImagePaths are local files added in this session and uploaded by saveNote. Each
	 * remoteImagePaths entry is used as an attachment uid and deleted by uploadRemoteImages.
	 */
	ArrayList<String> newImagePaths = new ArrayList<String>(), remoteImagePaths = new ArrayList<String>();
	/**
	 * Both counters are reset to zero at the start of their batch: uploadedCount in saveNote,
	 * uploadedTagCount in uploadRemoteImages.
	 */
	int uploadedCount, uploadedTagCount;
	/**
	 * Points at the list last drawn by renderImageStrip (the same object, not a copy), so
	 * addImageFromPath edits exactly what is on screen.
	 */
	private ArrayList<String> imageList  = new ArrayList<String>();
	private boolean isNewNote;
	Context context;
	ProgressDialog progressDialog;
	/**
	 * Reset in setupNote and filled from the note's comma-separated photosUID. saveNoteToServer
	 * sends it as the "photos" field.
	 */
	ArrayList<String> photoUids;
	MediaPicker mediaPicker;
	/**
	 * These fields are used only by the camera rotation step in onActivityResult.
	 */
	private ExifInterface exifInfo;
	private Bitmap sourceBitmap, rotatedBitmap;
	private File imageFile;
	private FileOutputStream imageOutputStream;
	private com.androidquery.AQuery imageLoader;

	/**
	 * One listener object shared by the save, close, delete, tag and create-note views wired in
	 * onCreate.
	 */
	private View.OnClickListener clickListener = new NotesDetailClickListener(this);

	/**
	 * The alert cannot be dismissed by back or an outside tap; only Yes or No closes it, and each
	 * is handled by its own listener object.
	 */
	final void showDeleteNoteAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Delete Note");
		builder.setMessage(context.getResources().getString(R.string.delete_note_alert_text))
				.setCancelable(false)
				.setPositiveButton("Yes", new DeleteNoteConfirmListener(this))
				.setNegativeButton("No", new DeleteNoteCancelListener(this));
		builder.create().show();
	}

	// distinct tags of all notes matching the given tag
	final ArrayList<String> getTagSuggestions(String tag) {
		// Collects tags from every note returned for this tag. A comma-joined tag string is split
		// into its parts, a single value is added whole, and null or empty values are skipped.
		List<NotesModel> taggedNotes = QueryOrm.getInstance(context).getMyNotesbyTAG(tag);
		ArrayList<String> tags = new ArrayList<String>();
		for (int i = 0; i < taggedNotes.size(); i++) {
			if (!TextUtils.isEmpty(taggedNotes.get(i).tags)
					&& taggedNotes.get(i).tags.contains(",")) {
				String[] noteTags = taggedNotes.get(i).tags.split(",");
				for (int j = 0; j < noteTags.length; j++) {
					tags.add(noteTags[j]);
				}
			} else if (!TextUtils.isEmpty(taggedNotes.get(i).tags)) {
				tags.add(taggedNotes.get(i).tags);
			}
		}
		// The LinkedHashSet drops duplicates but keeps first-seen order: notes tagged "a,b" and
		// "b,c" give [a, b, c]. Parts are not trimmed, so "b" and " b" stay distinct.
		return new ArrayList<String>(new LinkedHashSet<String>(tags));
	}

	/**
	 * Deletes the server copy of the loaded note by its _id. The delete button only gets a
	 * listener when a note was found, which keeps notes non-empty here.
	 */
	final void deleteNote() {
		progressDialog.setMessage(context.getResources().getString(R.string.deleting_text));
		progressDialog.setCancelable(true);
		progressDialog.show();
		String noteUid = notes.get(0)._id;
		DataItem noteObject = new DataItem("notes");
		noteObject.setObjectUid(noteUid);
		// The progress dialog shown above stays up after this call; the outcome is left to
		// DeleteNoteCallback, which is given the uid.
		noteObject.delete(new DeleteNoteCallback(this, noteUid));
		// Local change tracking is cleared right after the delete request is issued.
		noteObject.clearChanges();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		mediaPicker = new MediaPicker(UINotesDetailScreen.this);
		modelParser = new ModelParser(context);
		imageLoader = new com.androidquery.AQuery(context);
		// Slides the screen up from the bottom; onPause sets the reverse animation.
		overridePendingTransition(R.anim.up_from_bottom, R.anim.hold);
		actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar,
				null);
		getSupportActionBar().setCustomView(actionBarView);
		setContentView(R.layout.screen_note_detail);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		leftArrowImageView = (ImageView) findViewById(R.id.leftArrowImageView);
		rightArrowImageView = (ImageView) findViewById(R.id.rightArrowImageView);
		starImageView = (ImageView) findViewById(R.id.starUnstarImageView);
		leftMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.left_menu_btn);
		rightMenuButton = (ImageButton) actionBarView
				.findViewById(R.id.right_menu_btn);
		titleTextView = (TextView) actionBarView
				.findViewById(R.id.titleTextView);
		bottomImageView = (ImageView) actionBarView
				.findViewById(R.id.bottomImageView);
		bottomImageView.setImageDrawable(getResources().getDrawable(
				R.drawable.close_icon_selector));
		createNoteImageView = (ImageView) findViewById(R.id.createNewNoteImageView);
		deleteImageView = (ImageView) findViewById(R.id.deleteImageView);
		tagsImageView = (ImageView) findViewById(R.id.tagsImageView);
		// One dialog serves both deleting and saving; deleteNote and saveNote switch it to
		// cancelable before showing it.
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		titleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		titleTextView.setMinWidth(5);
		((LinearLayout) findViewById(R.id.bottomActionContainer))
				.setVisibility(View.VISIBLE);
		doneTextView = (TextView) actionBarView.findViewById(R.id.doneTextView);
		deleteTextView = (TextView) actionBarView
				.findViewById(R.id.deleteTextView);
		doneTextView.setText(getResources().getString(R.string.save_text));

		doneTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		doneTextView.setTextColor(getResources().getColor(
				R.color.create_note_save_text_pex));
		doneTextView.setVisibility(View.VISIBLE);
		deleteTextView.setVisibility(View.GONE);
		imageScrollView = (HorizontalScrollView) findViewById(R.id.imageHorizontalScrollView);
		tagsScrollView = (HorizontalScrollView) findViewById(R.id.tagsHorizontalScrollView);
		suggestionScrollView = (HorizontalScrollView) findViewById(R.id.tagsSuggestionHorizontalScrollView);
		tagContainer = (LinearLayout) findViewById(R.id.tagContainers);
		tagSuggestContainer = (LinearLayout) findViewById(R.id.tagSuggestContainers);
		titleEditText = (EditText) findViewById(R.id.notesTitle_editText_title);
		detailEditText = (EditText) findViewById(R.id.notesDetail_editText);
		tagEditText = (EditText) findViewById(R.id.tag_edit_text);
		tagEditText.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		lastEditedTextView = (TextView) findViewById(R.id.notestime_textView);
		titleEditText.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));
		detailEditText.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		lastEditedTextView.setTypeface(Typeface.createFromAsset(
				context.getAssets(), "fonts/ProximaNova-Regular.otf"));

		// Loaded once at start-up, across all notes.
		allTags = getAllTags();
		leftMenuButton.setVisibility(View.GONE);
		tagsImageView.setVisibility(View.GONE);
		rightMenuButton.setVisibility(View.INVISIBLE);
		bottomImageView.setVisibility(View.VISIBLE);
		bottomImageView.setOnClickListener(clickListener);
		tagsImageView.setOnClickListener(clickListener);
		starImageView.setVisibility(View.GONE);
		createNoteImageView.setVisibility(View.GONE);
		rightArrowImageView.setVisibility(View.GONE);
		leftArrowImageView.setVisibility(View.GONE);

		// Three outcomes: an id that matches a note opens it for editing, while an unknown id or
		// no extras opens a blank new note.
		if (getIntent().getExtras() != null) {
			noteId = getIntent().getStringExtra("id");
			// A null or whitespace-only id skips the query, so notes stays null and the screen
			// falls through to the new-note branch.
			if (noteId != null && noteId.trim().length() > 0) {
				notes = QueryOrm.getInstance(context).getMyNotebyId(noteId);
			}

			if (notes != null && notes.size() > 0) {
				setupNote(false);
				isNewNote = false;
				titleTextView.setText(notes.get(0).title.toUpperCase());
				deleteImageView.setVisibility(View.VISIBLE);
				deleteTextView.setVisibility(View.GONE);
				deleteImageView.setOnClickListener(clickListener);
				deleteTextView.setOnClickListener(clickListener);
			} else {
				// Reached when the id matched no note; the screen becomes a new note with no
				// delete control.
				setupNote(true);
				isNewNote = true;
				titleTextView.setText("New Note".toUpperCase());
				deleteImageView.setVisibility(View.GONE);
				deleteTextView.setVisibility(View.GONE);
				if (getIntent().getExtras() != null
						&& getIntent().getExtras().getBoolean("openPicker",
								false)) {
					try {
						// When "openPicker" is set, the next step is deferred 50 ms through the
						// handler, not run inline during onCreate.
						handler.postDelayed(new RefreshNotesRunnable(this), 50);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			setupNote(true);
			isNewNote = true;
			titleTextView.setText("New Note".toUpperCase());
			deleteImageView.setVisibility(View.GONE);
			deleteTextView.setVisibility(View.GONE);
			if (getIntent().getExtras() != null
					&& getIntent().getExtras().getBoolean("openPicker", false)) {
				try {
					mediaPicker.openPicker();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		doneTextView.setOnClickListener(clickListener);

		createNoteImageView.setOnClickListener(clickListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// File-system picks with data are deliberately ignored. Gallery and camera results are
			// the only ones that add an image.
			if (requestCode == RequestCode.SELECT_FROM_FILE_SYSTEM_REQUEST_CODE.code
					&& data != null) {
				// files picked from the file system are not handled here
			} else if (requestCode == RequestCode.SELECT_IMAGE_FROM_GALLERY_REQUEST_CODE.code) {

				if (data != null) {
					if (resultCode == Activity.RESULT_OK) {
						// The picker result is a map; its "filePath" value is the local path
						// handed to addImageFromPath.
						String pathOfTheSelectedImage = (String) mediaPicker
								.getPickerResult(data, requestCode)
								.get("filePath");
						mediaPicker.getPickerResult(data, requestCode).get(
								"fileName");
						addImageFromPath(pathOfTheSelectedImage);
					}
				}
			} else if (requestCode == RequestCode.CAPTURE_IMAGE_REQUEST_CODE.code) {

				// Camera captures may be rotated in place before they are added, so the strip and
				// upload see an upright image.
				if (resultCode == Activity.RESULT_OK) {
					String pathOfTheCapturedOrSelectedImage = (String) mediaPicker
							.getPickerResult(data, requestCode).get("filePath");

					// exif metadata
					try {
						exifInfo = new ExifInterface(
								(String) pathOfTheCapturedOrSelectedImage
										.toString());
						// Rotation runs only for orientation tags 90, 180 or 270. If the tag is
						// missing, parseInt(null) throws, the catch below absorbs it, and the
						// image is still added unrotated.
						if (Integer.parseInt((String) exifInfo
								.getAttribute(ExifInterface.TAG_ORIENTATION)) == ExifInterface.ORIENTATION_ROTATE_180
								|| Integer.parseInt((String) exifInfo
										.getAttribute(ExifInterface.TAG_ORIENTATION)) == ExifInterface.ORIENTATION_ROTATE_270
								|| Integer.parseInt((String) exifInfo
										.getAttribute(ExifInterface.TAG_ORIENTATION)) == ExifInterface.ORIENTATION_ROTATE_90) {
							int degree;
							BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
							// Decodes at one eighth of the width and height, so a 4000x3000 photo
							// becomes 500x375 before it is rotated and rewritten.
							bitmapOption.inSampleSize = 8;
							bitmapOption.inScaled = true;
							sourceBitmap = BitmapFactory
									.decodeFile(
											pathOfTheCapturedOrSelectedImage,
											bitmapOption);
							switch (Integer.parseInt((String) exifInfo
									.getAttribute(ExifInterface.TAG_ORIENTATION))) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								degree = 90;
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								degree = 180;
								break;
							case ExifInterface.ORIENTATION_ROTATE_270:
								degree = 270;
								break;
							default:
								degree = 90;
								break;
							}
							// The matrix rotates by the tag's angle; for example
							// ORIENTATION_ROTATE_90 gives a 90-degree turn, which swaps 500x375
							// into 375x500.
							Matrix matrix = new Matrix();
							matrix.postRotate(degree);
							rotatedBitmap = Bitmap.createBitmap(sourceBitmap,
									0, 0, sourceBitmap.getWidth(),
									sourceBitmap.getHeight(), matrix, true); // rotating
																				// bitmap
							imageFile = new File(
									pathOfTheCapturedOrSelectedImage);
							// Overwrites the captured file itself with the rotated, downsampled
							// bitmap. PNG is lossless, so the quality of 100 has no effect.
							imageOutputStream = new FileOutputStream(imageFile);
							rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100,
									imageOutputStream);
							imageOutputStream.flush();
							imageOutputStream.close();
							// Also registers a copy of the rewritten file with the device's media
							// gallery.
							MediaStore.Images.Media
									.insertImage(getContentResolver(),
											imageFile.getAbsolutePath(),
											imageFile.getName(),
											imageFile.getName());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The path is read again after rotation; it names the same file, which now
					// holds the rotated image.
					String capturedImagePath = (String) mediaPicker
							.getPickerResult(data, requestCode).get("filePath");
					mediaPicker.getPickerResult(data, requestCode).get("fileName");
					addImageFromPath(capturedImagePath);
				}
			} else if (requestCode == RequestCode.CAPTURE_VIDEO_REQUEST_CODE.code) {
				// video captures need no handling
			}
		} catch (Exception e) {
			// Any failure in the picker handling, including a bad path, ends here with a toast and
			// no image added.
			e.printStackTrace();
			Toast.makeText(
					context,
					context.getResources().getString(R.string.path_invalid),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the screen state once from onCreate. For an existing note it fills all fields from
	 * the first query result; for a new note it only draws the empty strip with its add tile.
	 */
	private void setupNote(boolean isNew) {
		// Recreated on each call, so uids from any earlier note are dropped.
		photoUids = new ArrayList<String>();
		titleEditText.setOnFocusChangeListener(new SuggestionFocusListener(this));
		detailEditText.setOnFocusChangeListener(new TagFocusListener(this));
		tagEditText.addTextChangedListener(new SearchTextWatcher(this));

		if (!isNew) {
			currentNote = notes.get(0);
			String[] imageTypePaths = null;
			String[] imageTypePathsUid = null;
			// Comma-joined values are split; a single non-blank value becomes a one-element array,
			// and null or blank gives no paths.
			if (currentNote.photos != null
					&& currentNote.photos.trim().length() > 0
					&& currentNote.photos.contains(",")) {
				imageTypePaths = currentNote.photos.split(",");
			} else if (currentNote.photos != null
					&& currentNote.photos.trim().length() > 0) {
				imageTypePaths = new String[] { currentNote.photos };
			}

			if (currentNote.photosUID != null
					&& currentNote.photosUID.trim().length() > 0
					&& currentNote.photosUID.contains(",")) {
				imageTypePathsUid = currentNote.photosUID.split(",");
			} else if (currentNote.photosUID != null
					&& currentNote.photosUID.trim().length() > 0) {
				imageTypePathsUid = new String[] { currentNote.photosUID };
			}

			if (imageTypePathsUid != null) {
				for (int i = 0; i < imageTypePathsUid.length; i++) {
					photoUids.add(imageTypePathsUid[i]);
				}
			}
			ArrayList<String> imagePathList = new ArrayList<String>();
			if (imageTypePaths != null) {
				for (int i = 0; i < imageTypePaths.length; i++) {
					imagePathList.add(imageTypePaths[i]);
				}
			}
			// The marker entry is appended last; renderImageStrip draws it as the add-image tile,
			// and addImageFromPath relies on it being last.
			imagePathList.add("qwerty");
			renderImageStrip(imageScrollView, imagePathList, photoUids);
			if (currentNote.title != null) {
				titleEditText.setText(currentNote.title);
			}

			if (currentNote.updatedAt != null) {
				lastEditedTextView.setText(context.getResources().getString(
						R.string.last_edited_text)
						+ " "
						+ AppUtilities.formatFullDateTime(currentNote.updatedAt));
			}
			if (currentNote.content != null) {
				// Content is stored as HTML and shown as styled text. saveNoteToServer later sends
				// the field's toString() text.
				detailEditText.setText(Html.fromHtml(currentNote.content));
			}
			// Each tag goes through addTagView, which both draws the chip and adds its padded text
			// to tagList.
			if (currentNote.tags != null
					&& currentNote.tags.trim().length() > 0
					&& currentNote.tags.contains(",")) {
				String tags[] = currentNote.tags.split(",");
				for (int i = 0; i < tags.length; i++) {
					addTagView(tags[i]);
				}
			} else if (currentNote.tags != null
					&& currentNote.tags.trim().length() > 0) {
				addTagView(currentNote.tags);
			}
		} else {
			ArrayList<String> imagePathList = new ArrayList<String>();
			imagePathList.add("qwerty");
			renderImageStrip(imageScrollView, imagePathList, photoUids);
		}
	}

	/**
	 * Rebuilds the whole strip from the list. Entries containing "qwerty" become the add tile,
	 * existing local files load from disk, http(s) URLs load remotely with the user's auth token,
	 * and null entries are skipped.
	 */
	final void renderImageStrip(HorizontalScrollView layout,
			final ArrayList<String> list, final ArrayList<String> photoUids) {
		try {
			// Old views are removed first, so each call replaces the strip rather than appending
			// to it.
			if (layout.getChildCount() > 0) {
				layout.removeAllViews();
			}
			LinearLayout linearLayout = new LinearLayout(context);
			android.widget.LinearLayout.LayoutParams parms = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			parms.rightMargin = 2;
			linearLayout.setBackgroundColor(context.getResources().getColor(
					R.color.light_blue));
			linearLayout.setPadding(
					AppUtilities.dpToPx(context, 5),
					AppUtilities.dpToPx(context, 5),
					AppUtilities.dpToPx(context, 5),
					AppUtilities.dpToPx(context, 5));

			linearLayout.setLayoutParams(parms);
			File file;
			LayoutInflater li = LayoutInflater.from(context);
			int size = list.size();
			// Each entry inflates its own tile; every non-null entry adds a view to the row.
			for (int i = 0; i < size; i++) {
				View view = li.inflate(R.layout.view_image_adapter, null);
				RelativeLayout.LayoutParams itemParms = new RelativeLayout.LayoutParams(
						android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
						android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
				itemParms.rightMargin = 5;
				view.setLayoutParams(itemParms);

				ImageView imageView = (ImageView) view
						.findViewById(R.id.imageView);
				final ImageView cancelImageView = (ImageView) view
						.findViewById(R.id.cancelImageView);
				final TextView nameTextView = (TextView) view
						.findViewById(R.id.nameTextView);
				nameTextView.setTypeface(Typeface.createFromAsset(
						context.getAssets(),
						"fonts/ProximaNovaSoft-Semibold.otf"));
				if (list.get(i) != null) {
					// A substring test, so any entry that contains this text is drawn as the add
					// tile.
					if (list.get(i).contains("qwerty")) {
						imageView.setImageDrawable(context.getResources()
								.getDrawable(R.drawable.ic_add_session));
						imageView.setOnClickListener(new AddImageClickListener(UINotesDetailScreen.this));
						cancelImageView.setVisibility(View.GONE);
						nameTextView.setVisibility(View.VISIBLE);
					} else {
						// Paths that exist on disk are local images. Their loading spinner is
						// hidden, and the image is decoded at a target width of 200.
						file = new File(list.get(i));
						if (file.exists()) {
							view.findViewById(R.id.notes_progress_bar).setVisibility(
									View.GONE);
							final String selectedImage = file
									.getAbsolutePath();
							if (file.exists()) {
								try {
									((com.androidquery.AQuery) imageLoader
											.id(imageView)).image(
											new File(selectedImage), 200);
								} catch (Exception e) {
								}
							}
							imageView
									.setOnClickListener(new NoteImageClickListener(UINotesDetailScreen.this, 
											selectedImage));
							// Here the cancel button's tag is the path string, while remote tiles
							// use the Integer index instead.
							cancelImageView.setTag(list.get(i));
							cancelImageView
									.setOnClickListener(new RemoveNoteImageClickListener(UINotesDetailScreen.this, 
											cancelImageView, list, layout, photoUids));
						} else {
							// Entries that are not existing files load only when they are http or
							// https URLs.
							if (list.get(i) != null) {
								if (list.get(i).contains("http://")
										|| list.get(i).contains("https://")) {
									try {
										// The spinner shows until the remote image arrives. The
										// request skips the file cache, keeps the image in the
										// memory cache, and targets a width of 100.
										view.findViewById(R.id.notes_progress_bar)
												.setVisibility(View.VISIBLE);
										NoteImageLoadingListener fadeListener ;
										fadeListener = new NoteImageLoadingListener(
												UINotesDetailScreen.this);
										// The current user's auth token is sent as an "authtoken"
										// header on the image request.
										fadeListener.header("authtoken", DataLink
												.getCurrentUser()
												.getAuthToken());

										// This is the url of an image

										fadeListener.url(list.get(i));
										((com.androidquery.callback.BitmapAjaxCallback) ((com.androidquery.callback.BitmapAjaxCallback) ((com.androidquery.callback.BitmapAjaxCallback) fadeListener)
												.fileCache(false)).memCache(true)).targetWidth(100);
										((com.androidquery.AQuery) imageLoader.id(imageView)
												.progress(R.id.notes_progress_bar))
												.image(fadeListener);
										// The same loading callback object is handed to the click
										// listener that opens the image.
										imageView
												.setOnClickListener(new OpenNoteImageClickListener(UINotesDetailScreen.this, 
														fadeListener));
										// For remote tiles the tag is the entry's position in the
										// list.
										cancelImageView.setTag(i);
										cancelImageView
												.setOnClickListener(new AddNoteImageClickListener(
														UINotesDetailScreen.this,
														cancelImageView, photoUids, list, layout));
									} catch (Exception e) {
									}
								}
								cancelImageView.setVisibility(View.VISIBLE);
							}
						}
					}

					linearLayout.addView(view);
				}
			}
			// The caller's list becomes the tracked image list, so later edits act on this same
			// object.
			imageList = list;
			// The row is attached only at the end, so an exception mid-loop leaves the strip
			// empty, since the old views are already removed and the catch swallows it.
			if (linearLayout.getChildCount() > 0) {
				layout.addView(linearLayout);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Gathers every tag from all notes, splitting comma-joined values. Unlike getTagSuggestions it
	 * only skips null, so an empty tag string adds an empty entry.
	 */
	private ArrayList<String> getAllTags() {
		List<NotesModel> tags = QueryOrm.getInstance(context)
				.getMyNotesAllTags();
		ArrayList<String> t = new ArrayList<String>();
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i).tags != null) {

				if (tags.get(i).tags.contains(",")) {
					String[] myTags = tags.get(i).tags.split(",");
					for (int j = 0; j < myTags.length; j++) {
						t.add(myTags[j]);
					}
				} else {
					t.add(tags.get(i).tags);
				}

			}
		}
		// Duplicates are removed, keeping first-seen order.
		return new ArrayList<String>(new LinkedHashSet<String>(t));
	}

	/**
	 * Inflates one tag chip into tagContainer. The click listeners get the chip's text and view,
	 * so they can expand or remove it.
	 */
	final void addTagView(String tag) {
		LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_selection_button, null);
		ImageView cancel = (ImageView) view
				.findViewById(R.id.tag_close_imageview);
		TextView textView = (TextView) view.findViewById(R.id.res);
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/ProximaNova-Regular.otf"));
		textView.setVisibility(View.VISIBLE);
		// Two spaces pad each side of the text on screen, and this padding also ends up in
		// tagList.
		textView.setText("  " + tag + "  ");
		textView.setTextColor(Color.parseColor("#448ac9"));
		view.setPadding(
				AppUtilities.dpToPx(UINotesDetailScreen.this, 3),
				AppUtilities.dpToPx(UINotesDetailScreen.this, 1),
				AppUtilities.dpToPx(UINotesDetailScreen.this, 2),
				AppUtilities.dpToPx(UINotesDetailScreen.this, 1));
		tagContainer.addView(view);
		// The stored entry is the padded display text, two spaces on each side, so "work" is kept
		// as "  work  ". saveNoteToServer trims these values before sending them as the note's tags.
		tagList.add(textView.getText().toString());
		textView.setOnClickListener(new ExpandTagClickListener(UINotesDetailScreen.this,
				cancel, textView));
		cancel.setOnClickListener(new RemoveTagClickListener(UINotesDetailScreen.this,
				textView, view));
	}

	/**
	 * Returns a compressed copy saved under Pictures/<app name>, or null when the extension is
	 * unsupported, compression fails or the file cannot be written.
	 */
	private java.io.File compressImage(String pathOfTheSelectedImage,
			File selectedImageFile) {
		java.io.File sourceImageFileNeedsToBeProcessed = null;
		String extension = null;
		try {
			// Only backslashes are searched for, so a normal "/" path keeps its full value here.
			// For "/sdcard/DCIM/a.JPG" the extension becomes "JPG" and fileName becomes "a.JPG".
			String imageName = pathOfTheSelectedImage.substring(
					pathOfTheSelectedImage.lastIndexOf("\\") + 1,
					pathOfTheSelectedImage.length());
			// A name with no dot yields the whole name as the extension, which then falls to the
			// unsupported branch.
			extension = imageName.substring(imageName.lastIndexOf(".") + 1,
					imageName.length());
			String fileName = imageName.substring(
					imageName.lastIndexOf("/") + 1, imageName.length());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			BitmapCompressor bitmapCompressor = new BitmapCompressor(
					pathOfTheSelectedImage);
			// jpg and jpeg are compressed as JPEG and png as PNG, ignoring case. An
			// OutOfMemoryError shows a toast, and either failure returns null.
			if (extension.equalsIgnoreCase("jpg")) {
				try {
					bitmapCompressor.scaleAndCompress(ChooserMode.DEFAULT,
							ImageFormat.JPEG, baos);
				} catch (OutOfMemoryError e) {
					Toast.makeText(context, "Image size is too large...",
							Toast.LENGTH_SHORT).show();
					return sourceImageFileNeedsToBeProcessed;
				} catch (Exception e) {
					return sourceImageFileNeedsToBeProcessed;
				}
			} else if (extension.equalsIgnoreCase("jpeg")) {
				try {
					bitmapCompressor.scaleAndCompress(ChooserMode.DEFAULT,
							ImageFormat.JPEG, baos);
				} catch (OutOfMemoryError e) {
					Toast.makeText(context, "Image size is too large...",
							Toast.LENGTH_SHORT).show();
					return sourceImageFileNeedsToBeProcessed;
				} catch (Exception e) {
					return sourceImageFileNeedsToBeProcessed;
				}
			} else if (extension.equalsIgnoreCase("png")) {
				try {
					bitmapCompressor.scaleAndCompress(ChooserMode.DEFAULT,
							ImageFormat.PNG, baos);
				} catch (OutOfMemoryError e) {
					Toast.makeText(context, "Image size is too large...",
							Toast.LENGTH_SHORT).show();
					return sourceImageFileNeedsToBeProcessed;
				} catch (Exception e) {
					return sourceImageFileNeedsToBeProcessed;
				}
			} else {
				// Any other extension returns null, so the caller falls back to the original path.
				BitmapFactory.decodeFile(selectedImageFile.getAbsolutePath());
				return sourceImageFileNeedsToBeProcessed;
			}

			// The copy keeps the source file name inside a folder named after the app under the
			// public Pictures directory.
			File dir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					getString(R.string.app_name));
			// If the folder neither exists nor can be created, nothing is written and null is
			// returned.
			if (dir.exists() || dir.mkdirs()) {
				java.io.File file = BitmapCompressor.saveToFile(baos,
						dir.getPath() + File.separator, fileName);
				if (file != null) {
					sourceImageFileNeedsToBeProcessed = file
							.getAbsoluteFile();
				}
			}
		} catch (Exception e) {
		}
		return sourceImageFileNeedsToBeProcessed;
	}

	// adding image from path
	private void addImageFromPath(String imagePath) {
		// Adds one picked image to the strip, using the compressed copy when compressImage returns
		// one and the original path otherwise.
		try {
			File pathOfTheSelectedImage = new File(imagePath);
			java.io.File selectedImageFile = compressImage(imagePath,
					pathOfTheSelectedImage);
			if (selectedImageFile != null
					&& !TextUtils.isEmpty(selectedImageFile.getAbsolutePath())) {
				// Removes the trailing add tile, appends the image, then puts the tile back:
				// ["a.jpg","qwerty"] becomes ["a.jpg","b.jpg","qwerty"]. On an empty list the
				// remove throws and the catch below skips the add.
				imageList.remove(imageList.size() - 1);
				imageList.add(selectedImageFile.getAbsolutePath());
				imageList.add("qwerty");
				renderImageStrip(imageScrollView, imageList, photoUids);
				// Queued for upload; only these paths are sent as new attachments by saveNote.
				newImagePaths.add(selectedImageFile.getAbsolutePath());

			} else {
				imageList.remove(imageList.size() - 1);
				imageList.add(imagePath);
				imageList.add("qwerty");
				renderImageStrip(imageScrollView, imageList, photoUids);
				newImagePaths.add( imagePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a title that is non-blank after trimming, or it only shows a toast. Otherwise it
	 * starts the first stage that has work: uploading new images, then deleting remote ones, then
	 * saving the note.
	 */
	public final void saveNote() {
		if (titleEditText != null && titleEditText.getText().toString().trim().length() > 0) {
			progressDialog.setMessage(context.getResources().getString(
					R.string.please_wait));
			progressDialog.setCancelable(true);
			progressDialog.show();
			// One upload starts per new path, and this method does not call saveNoteToServer on
			// this path; what happens next is left to each AddAttachmentCallback.
			if (newImagePaths != null && newImagePaths.size() > 0) {
				uploadedCount = 0;
				for (int i = 0; i < newImagePaths.size(); i++) {
					UploadedFileModel attachmentObject = new UploadedFileModel();
					attachmentObject.setFile(
							newImagePaths.get(i));
					attachmentObject
							.upload(new AddAttachmentCallback(UINotesDetailScreen.this, attachmentObject));
				}
			} else if (remoteImagePaths != null && remoteImagePaths.size() > 0) {
				uploadRemoteImages();
			} else {
				saveNoteToServer();
			}

		} else {
			Toast.makeText(context, context.getResources().getString(R.string.note_should_have_title_alert_text), Toast.LENGTH_SHORT).show();
		}
	}

	public final void uploadRemoteImages() {
		// Each entry is used as an attachment uid and deleted, and its index goes to the callback.
		// With nothing to delete, the note is saved right away.
		if (remoteImagePaths != null && remoteImagePaths.size() > 0) {
			uploadedTagCount = 0;
			for (int i = 0; i < remoteImagePaths.size(); i++) {
				UploadedFileModel attachmentObject = new UploadedFileModel();
				attachmentObject.setUid(remoteImagePaths.get(i));
				attachmentObject.delete(new RemoveAttachmentCallback(UINotesDetailScreen.this, i));
			}
		} else {
			saveNoteToServer();
		}
	}

	/**
	 * Builds the "notes" item from the current fields and saves it; the outcome goes to
	 * SaveNotesCallback.
	 */
	public final void saveNoteToServer() {
		DataItem myNotes = new DataItem("notes");
		// The existing uid is set only for a loaded note with a non-blank _id; for a new note the
		// item carries no object uid.
		if (!isNewNote && currentNote != null && currentNote._id != null
				&& currentNote._id.trim().length() > 0) {
			myNotes.setObjectUid(currentNote._id);
		}
		myNotes.set("title", (Object) titleEditText.getText().toString());
		myNotes.set("content", (Object) detailEditText.getText()
				.toString());
		// The uid list is sent as an Object array. When it is empty, an empty list is sent rather
		// than leaving the field out.
		if (photoUids != null && photoUids.size() > 0) {

			Object photosUids[] = new Object[photoUids.size()];
			photosUids = photoUids.toArray(photosUids);
			myNotes.set("photos", photosUids);
		} else {
			ArrayList<String> tempPhotos = new ArrayList<String>();
			myNotes.set("photos", tempPhotos);
		}
		// Tags are trimmed to remove the chip padding, so "  work  " is sent as "work". With no
		// tags, setTags is not called at all.
		if (tagList != null && tagList.size() > 0) {
			String[] tags = new String[tagList.size()];
			tags = tagList.toArray(tags);
			for (int i = 0; i < tags.length; i++) {
				tags[i] = tags[i].trim();
			}

			myNotes.setTags(tags);

		}
		myNotes.save(new SaveNotesCallback(UINotesDetailScreen.this, myNotes));
		// Local change tracking is cleared right after the save request is issued.
		myNotes.clearChanges();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Plays the reverse of the slide-up used in onCreate when the screen leaves.
		overridePendingTransition(R.anim.hold, R.anim.up_from_bottom_rev);
		new AppUtilities();
		// Reports the paused state (true) to the splash-state helper; onResume reports false.
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		new AppUtilities();
		AppUtilities.handleSplashState(this, false);
	}
}
