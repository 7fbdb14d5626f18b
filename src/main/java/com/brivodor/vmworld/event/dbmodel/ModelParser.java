/*
 * Turns JSON records from a data sync into ORMLite rows for the event tables, and deletes those
 * rows by id or clears whole tables. Most record types come as a pair. A public method looks up
 * its own DAO and stores one object, and a package-private final overload takes a DAO, so that a
 * matching ...BatchTasks method can pass one DAO to every element of a list inside
 * Dao.callBatchTasks. When the sync type string is "updateDelta", the creators for exhibitors,
 * sessions, agendas, menus and app config first delete the child rows of the parent being
 * replaced, then rewrite the parent and re-insert its children from the JSON; exhibitors and
 * speakers also keep their locally held isMyInterest value. Errors are printed and swallowed, so
 * no method reports failure to its caller. The context, database helper and QueryOrm are fetched
 * once in the constructor and shared by all methods.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vellator.built.DataItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelParser {
    /**
     * Passed into the SessionModel, SessionTimeModel and IntroModel constructors, and used to open
     * the "BRIVODOR_VMWORLD_APP_PREF" SharedPreferences and the AppPreferences values.
     */
    private Context context;
    /**
     * Source of every DAO used here; each method asks it for its DAO again rather than caching one
     * in a field.
     */
    private AppDatabaseHelper databaseHelper;
    /**
     * Used to read the isMyInterest values of exhibitors and speakers before they are overwritten,
     * to check whether a survey is new, and to clear session-time rows by session id.
     */
    private QueryOrm orm;

    /**
     * Both collaborators come from their getInstance(context) methods, so building several
     * ModelParser objects does not build several helpers here.
     */
    public ModelParser(Context context) {
        this.context = context;
        databaseHelper = AppDatabaseHelper.getInstance(context);
        orm = QueryOrm.getInstance(context);
    }

    /**
     * Delete all exhibitor files
     */
    public void clearExihibitorFile() {
        try {
            // A DeleteBuilder with no where clause deletes every row of the table, so after this
            // call the exhibitor file table is empty.
            databaseHelper.getExhibitorFileDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete all session files
     */
    public void clearSessionFile() {
        try {
            // Clears the whole session file table, because no where clause is set on the builder.
            databaseHelper.getSessionFileDao().deleteBuilder().delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing HandsOnLabs Table
     */
    public void clearHandsOnLabsFile() {
        try {
            // Empties the hands-on-labs table through the same HOL DAO that deleteHandsOnLabs
            // uses.
            databaseHelper.getHolDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create BatchTask to create Exhibitor Tables.
     */
    public void createExhibitorBatchTask(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // The DAO is fetched once and captured by the callable, so every element is written
            // through the same DAO instance.
            final Dao<ExhibitorModel, String> exhibitorDao = databaseHelper.getExhibitorDao();
            // callBatchTasks runs the whole loop as one batch. createExhibitor catches its own
            // exceptions, so one bad record does not end the batch. Only an exception that escapes
            // an element, or a failure to get the DAO, reaches the catch below and ends the loop.
            exhibitorDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createExhibitor(dataItem.toJSON(), dataSyncTypeCheck, exhibitorDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Exhibitor
     */
    final void createExhibitor(JSONObject exhibitorObject, String dataSyncTypeCheck, Dao<ExhibitorModel, String> exhibitorDao) {
        // The model is built before the try, so the file and participant rows further down can
        // still link to it even when writing the exhibitor row fails.
        ExhibitorModel objExhibitor = new ExhibitorModel(exhibitorObject);
        try {
            // The match is exact and case sensitive. A null type or any other value takes the
            // plain createOrUpdate branch, and in that branch old file and participant rows are
            // not removed first.
            if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                // Trimmed once and reused: the two child deletes and the isMyInterest update all match on
                // this trimmed value.
                String exhibitorId = exhibitorObject.optString("exhibitor_id").trim();
                // The children are deleted before the parent is rewritten, so the list from the
                // JSON replaces the stored one instead of adding to it. For example, if an
                // exhibitor had three files and the delta JSON lists two, two file rows remain
                // afterwards.
                deleteExhibitorFileOnUpdate(exhibitorId);
                deleteExhibitorParticipantOnUpdate(exhibitorId);
                // Read before createOrUpdate on purpose. createOrUpdate writes every column of the
                // model built from the JSON, so the locally held isMyInterest value is captured here and
                // written back onto the same row right after.
                int fpValue = orm.getExhibitorMyInterest(exhibitorId);
                exhibitorDao.createOrUpdate(objExhibitor);
                UpdateBuilder<ExhibitorModel, String> exhibitorUpdateBuilder = exhibitorDao.updateBuilder();
                exhibitorUpdateBuilder.updateColumnValue(AppConstants.isMyInterestKey, fpValue);
                // The update changes only a row whose _id equals the trimmed exhibitor_id. If no
                // row matches, nothing is updated and no error is raised.
                exhibitorUpdateBuilder.where().eq("_id", exhibitorId);
                exhibitorDao.update(exhibitorUpdateBuilder.prepare());
            } else {
                exhibitorDao.createOrUpdate(objExhibitor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // optJSONArray gives null when the key is missing or is not an array, and in that case no
        // file rows are written. Each element has its own try, so an element that is not an object
        // is printed and skipped while the rest are still stored.
        JSONArray exhibitorFilesJsonArray = exhibitorObject.optJSONArray("exhibitor_file");
        if (exhibitorFilesJsonArray != null) {
            int exhibitorFilesSize = exhibitorFilesJsonArray.length();
            for (int i = 0; i < exhibitorFilesSize; i++) {
                try {
                    // Each file row is tied to objExhibitor, and that link is what
                    // deleteExhibitorFileOnUpdate later matches through parent_exhibitor_model.
                    ExhibitorFileModel exhibitorFileModel = new ExhibitorFileModel(exhibitorFilesJsonArray.getJSONObject(i), objExhibitor);
                    databaseHelper.getExhibitorFileDao().createOrUpdate(exhibitorFileModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        // Participants follow the same pattern as files: they are optional, each element is
        // handled separately, and each is linked to the exhibitor model built above.
        JSONArray exhibitorParticipantJsonArray = exhibitorObject.optJSONArray("participant");
        if (exhibitorParticipantJsonArray != null) {
            int participantsSize = exhibitorParticipantJsonArray.length();
            // The participant DAO is looked up once before the loop rather than once per element,
            // unlike the file DAO above.
            Dao<ExhibitorParticipantModel, String> exhibitorParticipantDao = databaseHelper.getExhibitorParticipantDao();
            for (int i = 0; i < participantsSize; i++) {
                try {
                    JSONObject participantJsonObject = exhibitorParticipantJsonArray.getJSONObject(i);
                    ExhibitorParticipantModel objExhibitorParticipantModel = new ExhibitorParticipantModel(participantJsonObject, objExhibitor);
                    exhibitorParticipantDao.createOrUpdate(objExhibitorParticipantModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Deleting exhibitParticipant when data sync is run.
     *
     * @param exhibitorId
     */
    private void deleteExhibitorParticipantOnUpdate(String exhibitorId) {
        // Only SQLException is caught. A null exhibitorId would throw from trim() and reach the
        // caller, but createExhibitor always passes a string from optString.
        DeleteBuilder<ExhibitorParticipantModel, String> deleteBuilder = databaseHelper.getExhibitorParticipantDao().deleteBuilder();
        try {
            // Removes every participant whose parent_exhibitor_model column equals the trimmed id,
            // so all participants of one exhibitor are removed in a single statement.
            deleteBuilder.where().eq("parent_exhibitor_model", exhibitorId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deleting exhibitFile when data sync is run.
     *
     * @param exhibitorId
     */
    private void deleteExhibitorFileOnUpdate(String exhibitorId) {
        // Works the same way as the participant delete, but on the exhibitor file table, which is
        // keyed by Integer.
        DeleteBuilder<ExhibitorFileModel, Integer> deleteBuilder = databaseHelper.getExhibitorFileDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("parent_exhibitor_model", exhibitorId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Session
     */
    public final void createSessionsBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // The session DAO is captured once and passed to the three-argument createSessions for
            // each element.
            final Dao<SessionModel, String> sessionModelDao = databaseHelper.getSessionDao();
            // The per-element method handles its own SQL and JSON errors, so only an exception
            // that escapes it stops the remaining sessions.
            sessionModelDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createSessions(dataItem.toJSON(), dataSyncTypeCheck, sessionModelDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Session
     */
    public void createSessions(JSONObject sessionObject, String dataSyncTypeCheck) {

        // The session model is built outside any try, so the file, time and sub-track rows below
        // can always reference it.
        SessionModel objSession = new SessionModel(sessionObject, context);

        try {
            // A delta removes the session's files and sub-tracks, both matched on session_id,
            // before the session is rewritten. Session times are not removed here; they are
            // handled below on every sync type.
            if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                deleteSessionFileOnUpdate(sessionObject.optString("session_id"));
                deleteSubTracksOnUpdate(sessionObject.optString("session_id"));
            }
            // If this write fails, the error is printed and the child rows below are still
            // attempted.
            databaseHelper.getSessionDao().createOrUpdate(objSession);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A missing or non-array "file" key writes no file rows. Each file is linked to objSession
        // and handled in its own try.
        JSONArray sessionFileJSONArray = sessionObject.optJSONArray("file");
        if (sessionFileJSONArray != null) {
            int sessionFileSize = sessionFileJSONArray.length();
            Dao<SessionFileModel, Integer> sessionFileModelDao = databaseHelper.getSessionFileDao();
            for (int i = 0; i < sessionFileSize; i++) {
                try {
                    JSONObject fileObject = sessionFileJSONArray.getJSONObject(i);
                    sessionFileModelDao.createOrUpdate(new SessionFileModel(fileObject, objSession));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONArray sessionTimesJSONArray = sessionObject.optJSONArray("session_time");
        // This runs on every sync type and before any session time is written, keyed on
        // objSession._id, so the session times from this JSON are not added on top of rows left by
        // earlier syncs.
        orm.deleteSessionTimeModelByID(objSession._id);
        Dao<SessionTimeModel, String> sessionTimeModelDao = databaseHelper.getSessionTimeDao();
        // In this public version, a missing "session_time" array produces a single placeholder
        // row, while an empty array runs the loop zero times and writes no row. The three-argument
        // version writes the placeholder in both cases.
        if (sessionTimesJSONArray != null) {
            int sessionTimesSize = sessionTimesJSONArray.length();
            for (int i = 0; i < sessionTimesSize; i++) {
                try {
                    JSONObject sessionTimeObject = sessionTimesJSONArray.getJSONObject(i);
                    sessionTimeModelDao.createOrUpdate(new SessionTimeModel(sessionTimeObject, objSession, context));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any exception from the placeholder write is swallowed without being printed, unlike
            // the other catches in this class.
            try {
                // No session times given: store a session time without data for this session.
                sessionTimeModelDao.createOrUpdate(new SessionTimeModel(null, objSession,context));

            } catch (Exception e) {

            }
        }

        JSONArray subTracksJSONArray = sessionObject.optJSONArray("sub_track");
        // Sub-tracks are written only for a non-empty array. Each element goes through toString(),
        // so a number 7 is stored as the text "7", and an empty string is not skipped here the way
        // it is in createSubTracks.
        if(subTracksJSONArray!= null && subTracksJSONArray.length() > 0){
            int subTracksSize = subTracksJSONArray.length();
            Dao<SubTracksModel, Long> subtracksDao = databaseHelper.getSubTracksDao();
            for (int i =0 ; i < subTracksSize; i ++){
                try {
                    SubTracksModel subTrack = new SubTracksModel(subTracksJSONArray.get(i).toString(), objSession);
                    subtracksDao.createOrUpdate(subTrack);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Create Session
     */
    final void createSessions(JSONObject sessionObject, String dataSyncTypeCheck, Dao<SessionModel, String> sessionModelDao) {
        // Performs the same steps as the public createSessions, except that the session row goes
        // through the DAO passed in by createSessionsBatchTasks and that an empty session_time
        // array also gets a placeholder.
        SessionModel objSession = new SessionModel(sessionObject, context);
        try {
            // The check is case sensitive. Only then are the files and sub-tracks of this
            // session_id removed before being re-inserted from the JSON.
            if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                deleteSessionFileOnUpdate(sessionObject.optString("session_id"));
                deleteSubTracksOnUpdate(sessionObject.optString("session_id"));
            }
            sessionModelDao.createOrUpdate(objSession);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        JSONArray sessionFileJSONArray = sessionObject.optJSONArray("file");
        if (sessionFileJSONArray != null) {
            int sessionFileSize = sessionFileJSONArray.length();
            Dao<SessionFileModel, Integer> sessionFileModelDao = databaseHelper.getSessionFileDao();
            for (int i = 0; i < sessionFileSize; i++) {
                try {
                    JSONObject fileObject = sessionFileJSONArray.getJSONObject(i);
                    sessionFileModelDao.createOrUpdate(new SessionFileModel(fileObject, objSession));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONArray sessionTimesJSONArray = sessionObject.optJSONArray("session_time");
        // Clears the stored times for this session's _id on every sync type, before the new times
        // or the placeholder are written.
        orm.deleteSessionTimeModelByID(objSession._id);
        Dao<SessionTimeModel, String> sessionTimeModelDao = databaseHelper.getSessionTimeDao();
        if (sessionTimesJSONArray != null) {
            int sessionTimesSize = sessionTimesJSONArray.length();
            // An empty array is treated like a missing one, so every session synced through the
            // batch path ends up with at least one session-time row.
            if (sessionTimesSize > 0) {
                for (int i = 0; i < sessionTimesSize; i++) {
                    try {
                        JSONObject sessionTimeObject = sessionTimesJSONArray.getJSONObject(i);
                        sessionTimeModelDao.createOrUpdate(new SessionTimeModel(sessionTimeObject, objSession, context));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Exceptions from the placeholder write are caught silently, as in the null branch
                // below.
                try {
                    // Empty session times: store a session time without data for this session.
                    sessionTimeModelDao.createOrUpdate(new SessionTimeModel(null, objSession, context));

                } catch (Exception e) {

                }
            }
        } else {
            try {
                // No session times given: store a session time without data for this session.
                sessionTimeModelDao.createOrUpdate(new SessionTimeModel(null, objSession, context));

            } catch (Exception e) {

            }
        }

        JSONArray subTracksJSONArray = sessionObject.optJSONArray("sub_track");
        // Each element is written as a SubTracksModel linked to objSession; a JSON or SQL error on
        // one element skips only that element.
        if(subTracksJSONArray != null && subTracksJSONArray.length() > 0){
            int subTracksSize = subTracksJSONArray.length();
            Dao<SubTracksModel, Long> subtracksDao = databaseHelper.getSubTracksDao();
            for (int i =0 ; i < subTracksSize; i ++){
                try {
                    SubTracksModel subTrack = new SubTracksModel(subTracksJSONArray.get(i).toString(), objSession);
                    subtracksDao.createOrUpdate(subTrack);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Deleting sessionFile when data sync is run.
     *
     * @param sessionId
     */
    private void deleteSessionFileOnUpdate(String sessionId) {
        // Deletes all session file rows whose parent_session_model equals the trimmed session id;
        // this runs before the files are re-inserted.
        DeleteBuilder<SessionFileModel, Integer> deleteBuilder = databaseHelper.getSessionFileDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("parent_session_model", sessionId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing subtracks on update
     *
     * @param sessionId
     */
    private void deleteSubTracksOnUpdate(String sessionId) {
        // Sub-tracks link to their session through parent_session_id, the same column that
        // deleteSessions clears.
        DeleteBuilder<SubTracksModel, Long> deleteBuilder = databaseHelper.getSubTracksDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("parent_session_id", sessionId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create User
     */
    public void createUser(JSONObject userObject, boolean isUserLoggedIn, String dataSyncTypeCheck) {
        // A null user object writes nothing at all, neither preferences nor a row.
        if (userObject != null) {
            UserModel objUser = new UserModel(userObject);
            // && binds tighter than ||, so the preferences are updated when isUserLoggedIn is
            // true, or when a stored UID exists and equals the trimmed _id ignoring case. For
            // example, a stored "abc" matches an _id of " ABC ". In that case objUser._id must not
            // be null, because trim() would throw and nothing here catches it.
            if (isUserLoggedIn || AppPreferences.getLoggedInUserUID(context) != null
                    && AppPreferences.getLoggedInUserUID(context).equalsIgnoreCase(objUser._id.trim())) {

                //Creating a Logged IN user Preference.
                AppPreferences.setLoggedInUserExternalApiIdentifier(context, objUser.external_api_identifier);
                // The three permission lists are stored through AppUtilities.quoteCommaList, not
                // as the raw model values.
                AppPreferences.setLoggedInUserNoViewOrSchedule(context, AppUtilities.quoteCommaList(objUser.cannot_view_or_schedule));
                AppPreferences.setLoggedInUserPrivateViewPrivateSchedule(context, AppUtilities.quoteCommaList(objUser.private_view_private_schedule));
                AppPreferences.setLoggedInUserPublicViewPrivateSchedule(context, AppUtilities.quoteCommaList(objUser.public_view_private_schedule));
                // The full name is first name, one space, then last name. Java string
                // concatenation turns a null part into the text "null".
                AppPreferences.setLoggedInUserFullName(context, objUser.first_name + " " + objUser.last_name);
                // The UID is stored trimmed, so the equalsIgnoreCase check above matches it on the
                // next sync of the same user.
                AppPreferences.setLoggedInUserUID(context, objUser._id.trim());

                // Mode 0 is Context.MODE_PRIVATE. Each of the five values below gets its own
                // editor and its own commit(), and commit() writes synchronously before the next
                // value is put.
                SharedPreferences.Editor gamingEditor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                gamingEditor.putBoolean("isGamingEnabled", objUser.isGamingEnabled);
                gamingEditor.commit();

                SharedPreferences.Editor totalPointsEditor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                totalPointsEditor.putInt("loggedInUserTotalPoints", objUser.total_points);
                totalPointsEditor.commit();

                SharedPreferences.Editor surveyPointsEditor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                surveyPointsEditor.putInt("loggedInUserSurveyPoints", objUser.survey_points);
                surveyPointsEditor.commit();

                SharedPreferences.Editor sessionPointsEditor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                sessionPointsEditor.putInt("loggedInUserSessionPoints", objUser.session_points);
                sessionPointsEditor.commit();

                SharedPreferences.Editor qrPointsEditor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                qrPointsEditor.putInt("loggedInUserQRPoints", objUser.qr_points);
                qrPointsEditor.commit();
            }
            try {
                Dao<UserModel, String> userModelDao = databaseHelper.getUserDao();
                // The user row is written for every non-null user object, including users who are
                // not the logged-in user.
                userModelDao.createOrUpdate(objUser);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Create BatchTask to create Tracks Tables.
     */

    public void createTracksBatchTask(final List<DataItem> dataItemsList) {
        try {
            // The same tracks DAO is passed to the three-argument createTracks for each element.
            final Dao<TracksModel, String> tracksModelDao = databaseHelper.getTracksDao();
            tracksModelDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createTracks(dataItem.toJSON(), tracksModelDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void createTracks(JSONObject tracksObject, Dao<TracksModel, String> tracksModelDao) {
        // A record is skipped when "name" is missing or empty, since optString returns "" for a
        // missing key. A name made only of spaces still passes.
        if (tracksObject != null && !tracksObject.optString("name").equals("")) {
            try {
                tracksModelDao.createOrUpdate(new TracksModel(tracksObject));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Create Tracks
     */
    public void createTracks(JSONObject tracksObject) {
        // Applies the same name check as the batch overload, but fetches the tracks DAO itself for
        // a single record.
        if (tracksObject != null && !tracksObject.optString("name").equals("")) {
            try {
                Dao<TracksModel, String> tracksModelDao = databaseHelper.getTracksDao();
                tracksModelDao.createOrUpdate(new TracksModel(tracksObject));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Create Tracks by name
     */

    public void createTracksByName(String sessionId, String tracksName) {
        try {
            Dao<LocalTracksModel, String> localTracksModelDao = databaseHelper.getLocalTracksDao();
            // Stores one local track row built from the session id and the track name; whether
            // this adds or replaces a row depends on the id column of LocalTracksModel.
            localTracksModelDao.createOrUpdate(new LocalTracksModel(sessionId, tracksName));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create BatchTask to create Speakers Tables.
     */

    public void createSpeakersBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // The speaker DAO is shared by every element through the callable below.
            final Dao<SpeakerModel, String> speakerDao = databaseHelper.getSpeakerDao();
            // Skipping, isMyInterest preservation and failure handling happen per element inside
            // createSpeakers.
            speakerDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createSpeakers(dataItem.toJSON(), dataSyncTypeCheck, speakerDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Speaker
     */
    public void createSpeakers(JSONObject speakersObject, String dataSyncTypeCheck) {
        try {
            // A speaker without a "user_ref", or with an empty one, is skipped, because that value
            // is the key used to restore isMyInterest.
            if (speakersObject != null && !speakersObject.optString("user_ref").equals("")) {

                Dao<SpeakerModel, String> speakerDao = databaseHelper.getSpeakerDao();
                // Unlike the exhibitor, session and agenda checks, this comparison ignores case,
                // so "UPDATEDELTA" also takes the delta path.
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equalsIgnoreCase("updateDelta")) {
                    String uid = speakersObject.optString("user_ref");
                    // Same pattern as for exhibitors: isMyInterest is read before createOrUpdate replaces
                    // the row and restored afterwards by an update keyed on the trimmed user_ref.
                    int fpValue = orm.getSpeakerMyInterest(uid.trim());
                    databaseHelper.getSpeakerDao().createOrUpdate(new SpeakerModel(speakersObject));
                    UpdateBuilder<SpeakerModel, String> updateBuilder = speakerDao.updateBuilder();
                    updateBuilder.updateColumnValue(AppConstants.isMyInterestKey, fpValue);
                    // The update matches _id against the trimmed user_ref. The lookup above uses
                    // the same trimmed value, so the value read and the row written refer to the
                    // same id.
                    updateBuilder.where().eq("_id", uid.trim());
                    speakerDao.update(updateBuilder.prepare());
                } else {
                    // Outside a delta sync the speaker row is written as built from the JSON, with
                    // no isMyInterest carried over.
                    speakerDao.createOrUpdate(new SpeakerModel(speakersObject));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Speaker
     */
    final void createSpeakers(JSONObject speakersObject, String dataSyncTypeCheck, Dao<SpeakerModel, String> speakerDao) {

        try {
            // Performs the same steps as the public createSpeakers but writes through the DAO
            // passed in, so all speakers in a batch share one DAO.
            if (speakersObject != null && !speakersObject.optString("user_ref").equals("")) {
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equalsIgnoreCase("updateDelta")) {
                    String uid = speakersObject.optString("user_ref");
                    // The interest value is read before createOrUpdate overwrites the row, and it
                    // is put back by the update that follows.
                    int fpValue = orm.getSpeakerMyInterest(uid.trim());
                    speakerDao.createOrUpdate(new SpeakerModel(speakersObject));
                    UpdateBuilder<SpeakerModel, String> updateBuilder = speakerDao.updateBuilder();
                    updateBuilder.updateColumnValue(AppConstants.isMyInterestKey, fpValue);
                    updateBuilder.where().eq("_id", uid.trim());
                    speakerDao.update(updateBuilder.prepare());
                } else {
                    speakerDao.createOrUpdate(new SpeakerModel(speakersObject));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Agenda batch task
     */
    public void createAgendaBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // Each agenda day in the list goes through the three-argument createAgendas with this
            // DAO.
            final Dao<AgendaModel, String> agendaDao = databaseHelper.getAgendaDao();
            agendaDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createAgendas(dataItem.toJSON(), dataSyncTypeCheck, agendaDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Create Agendas */
    public void createAgendas(JSONObject agendaObject, String dataSyncTypeCheck) {

        // The agenda_day_id check here is not trimmed, so an id made only of spaces passes. The
        // three-argument version trims first and skips such records.
        if (agendaObject != null && !agendaObject.optString("agenda_day_id").equals("")) {
            AgendaModel objAgenda = new AgendaModel(agendaObject);
            try {
                Dao<AgendaModel, String> agendaDao = databaseHelper.getAgendaDao();
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    // The items of this agenda day are removed before the day is rewritten, so a
                    // delta replaces the item list instead of adding to it.
                    deleteAgendaItemOnUpdate(objAgenda.agenda_day_id);
                }
                agendaDao.createOrUpdate(objAgenda);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // A missing "item" array writes no items, and in a delta the items deleted above are
            // not restored.
            JSONArray agendaItemsJSONArray = agendaObject.optJSONArray("item");
            if (agendaItemsJSONArray != null) {
                int agendaItemsSize = agendaItemsJSONArray.length();
                Dao<AgendaItemsModel, Long> agendaItemsModelDao = databaseHelper.getAgendaItemsDao();
                for (int i = 0; i < agendaItemsSize; i++) {
                    try {

                        JSONObject agendaItemObject = agendaItemsJSONArray.getJSONObject(i);
                        // Items whose agenda_item_id is missing or empty are skipped. Each item is
                        // linked to objAgenda, and that link is what deleteAgendaItemOnUpdate
                        // matches.
                        if (agendaItemObject != null && !agendaItemObject.optString("agenda_item_id").equals("")) {
                            AgendaItemsModel objAgendaItemsModel = new AgendaItemsModel(agendaItemObject, objAgenda);
                            agendaItemsModelDao.createOrUpdate(objAgendaItemsModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /* Create Agendas */

    final void createAgendas(JSONObject agendaObject, String dataSyncTypeCheck, Dao<AgendaModel, String> agendaDao) {
        // Trimming before the empty check skips records whose agenda_day_id is blank or made only
        // of spaces.
        if (agendaObject != null && !agendaObject.optString("agenda_day_id").trim().equals("")) {
            AgendaModel objAgenda = new AgendaModel(agendaObject);
            try {
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    // Case-sensitive check: only "updateDelta" clears the day's items before the
                    // rewrite.
                    deleteAgendaItemOnUpdate(objAgenda.agenda_day_id);
                }
                agendaDao.createOrUpdate(objAgenda);
            } catch (SQLException e) {
                e.printStackTrace();
            }


            JSONArray agendaItemsJSONArray = agendaObject.optJSONArray("item");
            if (agendaItemsJSONArray != null) {
                int agendaItemsSize = agendaItemsJSONArray.length();
                Dao<AgendaItemsModel, Long> agendaItemsModelDao = databaseHelper.getAgendaItemsDao();
                for (int i = 0; i < agendaItemsSize; i++) {
                    try {
                        JSONObject agendaItemObject = agendaItemsJSONArray.getJSONObject(i);
                        // Applies the same agenda_item_id filter as the public version; each item
                        // is handled in its own try.
                        if (agendaItemObject != null && !agendaItemObject.optString("agenda_item_id").equals("")) {
                            AgendaItemsModel objAgendaItemsModel = new AgendaItemsModel(agendaItemObject, objAgenda);
                            agendaItemsModelDao.createOrUpdate(objAgendaItemsModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Deleting AgendaItem when data sync is run.
     *
     * @param agendaDayId
     */
    private void deleteAgendaItemOnUpdate(String agendaDayId) {
        DeleteBuilder<AgendaItemsModel, Long> deleteBuilder = databaseHelper.getAgendaItemsDao().deleteBuilder();
        try {
            // Items are matched on parent_agenda_id equal to the trimmed day id, which removes
            // every item of that day.
            deleteBuilder.where().eq("parent_agenda_id", agendaDayId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create SkillLevel
     */

    public void createSkillLevel(JSONArray skillLevelArray) {
        // A null or empty array writes nothing. One try surrounds the whole loop, so an
        // SQLException on one level stops the levels after it.
        if (skillLevelArray != null && skillLevelArray.length() > 0) {
            try {
                for (int i = 0; i < skillLevelArray.length(); i++) {
                    // optString(i) turns non-string elements into text; empty values are skipped,
                    // so an element like "" produces no row.
                    if (!skillLevelArray.optString(i).equals("")) {
                        databaseHelper.getSkillLevelDao().createOrUpdate(new SkillLevelModel(skillLevelArray.optString(i)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores each non-empty value of the array as a sub-track linked to the session.
     * **/
    public void createSubTracks(JSONArray skillLevelArray , SessionModel session) {
        // Works like createSkillLevel but builds SubTracksModel rows linked to the given session;
        // a failure on one element ends the loop for the remaining ones.
        if (skillLevelArray != null && skillLevelArray.length() > 0) {
            try {
                for (int i = 0; i < skillLevelArray.length(); i++) {
                    if (!skillLevelArray.optString(i).equals("")) {
                        databaseHelper.getSubTracksDao().createOrUpdate(new SubTracksModel(skillLevelArray.optString(i), session));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Create HandsOnLabs Batch Tasks.
     */
    public void createHandsOnLabsBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // The HOL DAO is shared by every element through the callable below.
            final Dao<HOLModel, String> holDao = databaseHelper.getHolDao();
            holDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createHandsOnLabs(dataItem.toJSON(), holDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void createHandsOnLabs(JSONObject holObject, Dao<HOLModel, String> holDao) {
        try {
            // Null records are skipped; each non-null one is written with createOrUpdate through
            // the DAO passed in.
            if (holObject != null) {
                holDao.createOrUpdate(new HOLModel(holObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create HandsOnLabs
     */
    public void createHandsOnLabs(JSONObject holObject) {
        // Stores one hands-on-lab record through a freshly fetched DAO; a null object does
        // nothing.
        if (holObject != null) {
            try {
                Dao<HOLModel, String> holDao = databaseHelper.getHolDao();
                holDao.createOrUpdate(new HOLModel(holObject));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delete HandsOnLabs Table
     */
    public void deleteHandsOnLabs() {
        try {
            Dao<HOLModel, String> holDao = databaseHelper.getHolDao();
            // Deletes every HOL row, since no where clause is set.
            holDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createnoViewNoSchedule(String parentId, String parentValue) {
        try {
            // Builds one row from parentId and parentValue in the no-view-or-schedule table, whose
            // key type is Long.
            Dao<NoViewOrSchedule, Long> userModelDao = databaseHelper.getNoViewOrScheduleDao();
            userModelDao.createOrUpdate(new NoViewOrSchedule(parentId, parentValue));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createPrivateViewPrivateSchedule(String parentId, String parentValue) {
        try {
            // Stores one row in the private-view-private-schedule table in the same way.
            Dao<PrivateViewPrivateSchedule, Long> userModelDao = databaseHelper.getPrivateScheduleDao();
            userModelDao.createOrUpdate(new PrivateViewPrivateSchedule(parentId, parentValue));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void createPublicViewPrivateSchedule(String parentId, String parentValue) {
        try {
            // Stores one row in the public-view-private-schedule table in the same way.
            Dao<PublicViewPrivateSchedule, Long> userModelDao = databaseHelper.getPublicScheduleDao();
            userModelDao.createOrUpdate(new PublicViewPrivateSchedule(parentId, parentValue));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete No VIew / No Schedule Table
     */

    public void deleteNoViewNoSch(String parentId) {

        try {
            // The builder is created inside the try here, but only SQLException is caught, so a
            // null parentId still throws NullPointerException from trim() to the caller.
            DeleteBuilder<NoViewOrSchedule, Long> deleteBuilder = databaseHelper.getNoViewOrScheduleDao().deleteBuilder();
            // Removes every row whose parent_id equals the trimmed value, so all entries of one
            // parent are cleared together.
            deleteBuilder.where().eq("parent_id", parentId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Private View Private Schedule Table
     */

    public void deletePriViewPriSch(String parentId) {

        try {
            DeleteBuilder<PrivateViewPrivateSchedule, Long> deleteBuilder = databaseHelper.getPrivateScheduleDao().deleteBuilder();
            // Clears all private-view-private-schedule rows of the trimmed parent_id.
            deleteBuilder.where().eq("parent_id", parentId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Public View Private Schedule Table
     */

    public void deletePubViewPriSch(String parentId) {

        try {
            DeleteBuilder<PublicViewPrivateSchedule, Long> deleteBuilder = databaseHelper.getPublicScheduleDao().deleteBuilder();
            // Clears all public-view-private-schedule rows of the trimmed parent_id.
            deleteBuilder.where().eq("parent_id", parentId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Session Table and corresponding sub tracks
     */

    public void deleteSessions(String uid) {
        // All three builders are created before the try. The deletes run in order inside one try,
        // so an SQLException in the session delete skips the sub-track and local-track deletes.
        DeleteBuilder<SessionModel, String> deleteBuilder = databaseHelper.getSessionDao().deleteBuilder();
        DeleteBuilder<SubTracksModel, Long> subTbldeleteBuilder = databaseHelper.getSubTracksDao().deleteBuilder();
        DeleteBuilder<LocalTracksModel, String> localDeleteBuilder = databaseHelper.getLocalTracksDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();

            // Sub-tracks are matched through parent_session_id, the same column that
            // deleteSubTracksOnUpdate uses.
            subTbldeleteBuilder.where().eq("parent_session_id", uid.trim());
            subTbldeleteBuilder.delete();

            // The session uid is matched against the _id column of LocalTracksModel.
            localDeleteBuilder.where().eq("_id", uid.trim());
            localDeleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Speakers Table
     */

    public void deleteSpeakers(String uid) {
        DeleteBuilder<SpeakerModel, String> deleteBuilder = databaseHelper.getSpeakerDao().deleteBuilder();
        try {
            // The row is matched on _id against the trimmed uid; a null uid throws from trim() and
            // is not caught.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Exhibitor Table
     */

    public void deleteExhibitor(String uid) {
        DeleteBuilder<ExhibitorModel, String> deleteBuilder = databaseHelper.getExhibitorDao().deleteBuilder();
        try {
            // Only the exhibitor row with this _id is deleted here; the exhibitor file and
            // participant tables are not touched.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Tracks Table
     */

    public void deleteTracks(String tracksName) {
        DeleteBuilder<TracksModel, String> deleteBuilder = databaseHelper.getTracksDao().deleteBuilder();
        try {
            // Tracks are matched by track_name, not by an id.
            deleteBuilder.where().eq("track_name", tracksName.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Agenda Table
     */

    public void deleteAgenda(String agendaDayId) {
        DeleteBuilder<AgendaModel, String> deleteBuilder = databaseHelper.getAgendaDao().deleteBuilder();
        try {
            // Agenda days are matched on agenda_day_id.
            deleteBuilder.where().eq("agenda_day_id", agendaDayId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Hand's On Lab Table
     */

    public void deleteHandsOnLab(String uid) {
        DeleteBuilder<HOLModel, String> deleteBuilder = databaseHelper.getHolDao().deleteBuilder();
        try {
            // Hands-on labs are matched on a column named "uid", not on "_id" as most other tables
            // here are.
            deleteBuilder.where().eq("uid", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete SFTransportation
     */

    public void deleteSFTransportation(String uid) {
        DeleteBuilder<SFTransportationModel, String> deleteBuilder = databaseHelper.getTransportationDao().deleteBuilder();
        try {
            // The transport row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete SFFoodAndDrink
     */

    public void deleteSFFoodAndDrink(String uid) {
        DeleteBuilder<SFFoodAndDrinkModel, String> deleteBuilder = databaseHelper.getFoodAndDrinkDao().deleteBuilder();
        try {
            // This overload removes a single row by _id; the overload without arguments further
            // down clears the whole table.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Moscone Center
     */

    public void deleteMosconeCenter(String uid) {
        DeleteBuilder<MosconeCenterModel, String> deleteBuilder = databaseHelper.getMosconeCenterDao().deleteBuilder();
        try {
            // The row is matched on the trimmed _id; a failure is printed and no row is removed.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Notes
     */

    public void deleteNotes(String uid) {
        DeleteBuilder<NotesModel, String> deleteBuilder = databaseHelper.getNotesDao().deleteBuilder();
        try {
            // The note is matched on _id against the trimmed uid.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Intro
     */

    public void deleteIntro() {
        try {
            // No where clause is set, so every intro row is removed.
            DeleteBuilder<IntroModel, Integer> deleteBuilder = databaseHelper.getIntroDao().deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete News
     */

    public void deleteNews(String uid) {
        DeleteBuilder<NewsModel, String> deleteBuilder = databaseHelper.getNewsDao().deleteBuilder();
        try {
            // The news item is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete NotificationModel
     */

    public void deleteNotification(String uid) {
        DeleteBuilder<NotificationModel, String> deleteBuilder = databaseHelper.getNotificationDao().deleteBuilder();
        try {
            // The notification is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete MenuModel
     */

    public void deleteMenu(String uid) {
        DeleteBuilder<MenuModel, String> deleteBuilder = databaseHelper.getMenuDao().deleteBuilder();
        try {
            // The argument is compared with the menuName column, not with _id.
            deleteBuilder.where().eq("menuName", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*To delete data from sponsors ordering table*/
    public void deleteSponsorsInfo(String configUid) {
        DeleteBuilder<AppConfigSponsorsOrderModel, Long> deleteBuilder = databaseHelper.getAppConfigSponsorsOrderDao().deleteBuilder();
        try {
            // Removes all sponsor ordering rows that point at this config through
            // parent_config_ref.
            deleteBuilder.where().eq("parent_config_ref", configUid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*To delete data from important links ordering table*/
    public void deleteImpLinksInfo(String configUid) {
        DeleteBuilder<AppConfigImportantLinksOrderModel, Long> deleteBuilder = databaseHelper.getAppConfigImportantLinksOrderDao().deleteBuilder();
        try {
            // Removes all important-link ordering rows of this config through parent_config_ref.
            deleteBuilder.where().eq("parent_config_ref", configUid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*To delete data from hands on labs ordering table*/
    public void deleteHOLInfo(String configUid) {
        DeleteBuilder<AppConfigHOLOrderModel, Long> deleteBuilder = databaseHelper.getAppConfigHolOrderDao().deleteBuilder();
        try {
            // Removes all hands-on-lab category ordering rows of this config through
            // parent_config_ref.
            deleteBuilder.where().eq("parent_config_ref", configUid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete AppConfig
     */

    public void deleteAppConfig(String uid) {
        DeleteBuilder<AppConfig, String> deleteBuilder = databaseHelper.getAppConfigDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("_id", uid.trim());
            // The config row is deleted first. If that delete throws, the three ordering deletes
            // below are skipped and their rows remain. Each of the helpers catches its own errors.
            deleteBuilder.delete();
            deleteSponsorsInfo(uid);
            deleteImpLinksInfo(uid);
            deleteHOLInfo(uid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete User
     */

    public void deleteUser(String uid) {
        DeleteBuilder<UserModel, String> deleteBuilder = databaseHelper.getUserDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("_id", uid.trim());
            // The user row goes first, then the AuthDataModel rows linked through
            // parent_user_model. Both run in one try, so a failure of the first leaves the auth
            // rows in place.
            deleteBuilder.delete();
            DeleteBuilder<AuthDataModel, Integer> authDataModelDeleteBuilder = databaseHelper.getAuthDataDao().deleteBuilder();
            authDataModelDeleteBuilder.where().eq("parent_user_model", uid.trim());
            authDataModelDeleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Legal
     */

    public void deleteLegal(String uid) {
        DeleteBuilder<LegalModel, String> deleteBuilder = databaseHelper.getLegalDao().deleteBuilder();
        try {
            deleteBuilder.where().eq("_id", uid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create MySurvey
     */

    public void createMySurvery(JSONObject surveyModel, ArrayList<String> pendingSurveyList) {
        // The survey key is built from whichever fields are present. For example, id "12" with
        // session_id "34" gives "1234", and id "12" without a session id gives "12". The name is
        // used only when there is no id.
        String uid = "";

        if (!surveyModel.isNull("id") && !surveyModel.isNull("session_id")) {
            uid = surveyModel.optString("id") + surveyModel.optString("session_id");
        } else if (!surveyModel.isNull("id")) {
            uid = surveyModel.optString("id");
        } else if (!surveyModel.isNull("name")) {
            uid = surveyModel.optString("name");
        }

        MySurveyModel mySurveyModel = null;
        // The QueryOrm check takes priority: a survey it reports as new is stored with the "new"
        // arguments, whatever the pending list holds.
        if (orm.isNewSurvey(uid)) {
            mySurveyModel = new MySurveyModel(surveyModel, 1, 1, "new");
        }
        else if (pendingSurveyList != null && pendingSurveyList.size() != 0) {

            //If the size of list is empty
            if (pendingSurveyList.size() == 0) {
                mySurveyModel = new MySurveyModel(surveyModel, 0, 1, "old");

            } else if (!pendingSurveyList.contains(uid)) {
                mySurveyModel = new MySurveyModel(surveyModel, 0, 1, "old");
            } else {
                // A key found in the pending list is stored with the same "new" arguments as a
                // survey reported new by QueryOrm.
                mySurveyModel = new MySurveyModel(surveyModel, 1, 1, "new");
            }
        }
        // Handling the cases where there  is not list.
        else {
            // A null or empty pending list stores the survey with the "old" arguments.
            mySurveyModel = new MySurveyModel(surveyModel, 0, 1, "old");
        }
        try {
            // Every branch above assigns a model, so a row is always written for the derived key.
            databaseHelper.getMySurveyDao().createOrUpdate(mySurveyModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Transportation Batch Operation.
     */
    public void createSFTransportationBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One transportation DAO is shared by every element in the batch.
            final Dao<SFTransportationModel, String> myTransportationDao = databaseHelper.getTransportationDao();
            myTransportationDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {

                    for (DataItem dataItem : dataItemsList) {
                        createSFTransportation(dataItem.toJSON(), myTransportationDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create SFTransportation
     */
    public void createSFTransportation(JSONObject sfTransportationObject) {
        try {
            // A null object writes nothing; otherwise one row is created or updated.
            if (sfTransportationObject != null) {
                Dao<SFTransportationModel, String> transportationModelDao = databaseHelper.getTransportationDao();
                transportationModelDao.createOrUpdate(new SFTransportationModel(sfTransportationObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    final void createSFTransportation(JSONObject sfTransportationObject, Dao<SFTransportationModel, String> transportationModelDao) {
        try {
            // Performs the same steps as the public method but through the DAO passed in by the
            // batch method.
            if (sfTransportationObject != null) {
                transportationModelDao.createOrUpdate(new SFTransportationModel(sfTransportationObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete Food and drink
     */

    public void deleteSFFoodAndDrink() {
        try {
            Dao<SFFoodAndDrinkModel, String> foodAndDrinkDao = databaseHelper.getFoodAndDrinkDao();
            // Clears the whole food-and-drink table, unlike the single-row delete above.
            foodAndDrinkDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Food and Drink Batch Operation.
     */
    public void createSFFoodAndDrinkBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // The food-and-drink DAO is captured once for the whole batch.
            final Dao<SFFoodAndDrinkModel, String> foodAndDrinkDao = databaseHelper.getFoodAndDrinkDao();
            foodAndDrinkDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createSFFoodAndDrink(dataItem.toJSON(), foodAndDrinkDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create SFFoodAndDrink
     */

    final void createSFFoodAndDrink(JSONObject sfFoodAndDrinkObject, Dao<SFFoodAndDrinkModel, String> foodAndDrinkDao) {
        try {
            if (sfFoodAndDrinkObject != null) {
                // Null records are skipped; every other record is written through the shared DAO.
                foodAndDrinkDao.createOrUpdate(new SFFoodAndDrinkModel(sfFoodAndDrinkObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create SFFoodAndDrink
     */

    public void createSFFoodAndDrink(JSONObject sfFoodAndDrinkObject) {
        try {
            if (sfFoodAndDrinkObject != null) {
                // Fetches the food-and-drink DAO itself and stores one record; a null object does
                // nothing.
                Dao<SFFoodAndDrinkModel, String> foodAndDrinkDao = databaseHelper.getFoodAndDrinkDao();
                foodAndDrinkDao.createOrUpdate(new SFFoodAndDrinkModel(sfFoodAndDrinkObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Moscone Center Batch task.
     */
    public void createMosconeCenterBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One Moscone Center DAO is shared by every element in the batch.
            final Dao<MosconeCenterModel, String> mosconeCenterDao = databaseHelper.getMosconeCenterDao();
            mosconeCenterDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createMosconeCenter(dataItem.toJSON(), mosconeCenterDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void createMosconeCenter(JSONObject mosconeCenterObject, Dao<MosconeCenterModel, String> mosconeCenterDao) {
        try {
            if (mosconeCenterObject != null) {
                // Null objects are skipped; an SQL error is printed and the batch continues with
                // the next element.
                mosconeCenterDao.createOrUpdate(new MosconeCenterModel(mosconeCenterObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Moscone Center
     */

    public void createMosconeCenter(JSONObject mosconeCenterObject) {
        try {
            if (mosconeCenterObject != null) {
                Dao<MosconeCenterModel, String> mosconeCenterDao = databaseHelper.getMosconeCenterDao();
                mosconeCenterDao.createOrUpdate(new MosconeCenterModel(mosconeCenterObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Notes Table BatchTask
     */

    public void createNotesBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One notes DAO is shared by every element through the callable.
            final Dao<NotesModel, String> notesDao = databaseHelper.getNotesDao();
            notesDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createNotes(dataItem.toJSON(), notesDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Notes
     */
    final void createNotes(JSONObject notesObject, Dao<NotesModel, String> notesDao) {
        try {
            if (notesObject != null) {
                // Writes one note per non-null object through the DAO passed in.
                notesDao.createOrUpdate(new NotesModel(notesObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Notes
     */
    public void createNotes(JSONObject notesObject) {
        try {
            if (notesObject != null) {
                Dao<NotesModel, String> notesDao = databaseHelper.getNotesDao();
                notesDao.createOrUpdate(new NotesModel(notesObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Intro Batch Task
     */
    public void createIntroBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // One intro DAO is passed to the three-argument createIntro for every element.
            final Dao<IntroModel, Integer> introDao = databaseHelper.getIntroDao();
            introDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createIntro(dataItem.toJSON(), dataSyncTypeCheck, introDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Intro
     */
    public void createIntro(JSONObject introObject, String dataSyncTypeCheck) {
        try {
            if (introObject != null) {
                // A delta clears the whole intro table before writing this record. In the batch
                // path this happens for every element, so after a delta batch only the last
                // element's intro row remains.
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    deleteIntro();
                }

                Dao<IntroModel, Integer> introDao = databaseHelper.getIntroDao();
                // The context is passed to the IntroModel constructor along with the JSON.
                introDao.createOrUpdate(new IntroModel(introObject, context));
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * Create Intro
     */
    final void createIntro(JSONObject introObject, String dataSyncTypeCheck, Dao<IntroModel, Integer> introDao) {
        try {
            if (introObject != null) {
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    // Each element calls deleteIntro, which fetches the intro DAO from the helper
                    // itself rather than using the DAO passed in.
                    deleteIntro();
                }
                introDao.createOrUpdate(new IntroModel(introObject, context));
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }
    }

    /**
     * Create News BatchTask.
     */
    public void createNewsBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One news DAO is shared by every element in the batch.
            final Dao<NewsModel, String> newsModelsDao = databaseHelper.getNewsDao();
            newsModelsDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createNews(dataItem.toJSON(), newsModelsDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void createNews(JSONObject newsObject, Dao<NewsModel, String> newsDao) {
        try {
            if (newsObject != null) {
                // Null objects are skipped; every other object is written with createOrUpdate.
                newsDao.createOrUpdate(new NewsModel(newsObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create News
     */
    public void createNews(JSONObject newsObject) {
        try {
            if (newsObject != null) {
                Dao<NewsModel, String> newsDao = databaseHelper.getNewsDao();
                newsDao.createOrUpdate(new NewsModel(newsObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deleting Setting Menu
     */
    public void deleteSettingMenuTable() {
        try {
            // Removes every setting-menu item row, since no where clause is set.
            Dao<SettingsMenuSectionsItemsModel, Long> settingMenuDao = databaseHelper.getSettingsMenuSectionsItemsDao();
            settingMenuDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createSettingMenu(DataItem dataItem, String dataSyncTypeCheck) {
        // Hands a single item to the three-argument version with a DAO fetched from the helper,
        // without any batch.
        final Dao<SettingsMenuSectionsItemsModel, Long> menuSectionItemDao = databaseHelper.getSettingsMenuSectionsItemsDao();
        createSettingMenu(dataItem, dataSyncTypeCheck, menuSectionItemDao);
    }

    public void createSettingMenuTableBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            final Dao<SettingsMenuSectionsItemsModel, Long> menuSectionItemDao = databaseHelper.getSettingsMenuSectionsItemsDao();
            // Each DataItem is passed whole, not as JSON, because createSettingMenu calls toJSON
            // itself.
            menuSectionItemDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createSettingMenu(dataItem, dataSyncTypeCheck, menuSectionItemDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Create Setting Menu items
     */
    public void createSettingMenu(DataItem dataItem, String dataSyncTypeCheck, Dao<SettingsMenuSectionsItemsModel, Long> settingsMenuSectionsItemsDao) {
        try {

            JSONObject object = dataItem.toJSON();
            //Creating Setting Menu model.
            SettingMenuModel settingMenuModel = new SettingMenuModel(object);
            //Getting the menu sections.
            JSONArray customMenu = object.optJSONArray("menu");
            // If "menu" is missing, optJSONArray returns null and length() throws. The catch at
            // the end takes that exception and nothing is written for this item.
            int customMenuLength = customMenu.length();
            //Clearing old items on delta sync.
            if (dataSyncTypeCheck != null && dataSyncTypeCheck.equalsIgnoreCase("updateDelta")) {
                // The delete has no where clause and runs for each delta item. After a delta batch
                // with several items, the table therefore holds only the rows of the last item
                // processed.
                settingsMenuSectionsItemsDao.deleteBuilder().delete();
            }

            for (int i = 0; i<customMenuLength ; i++){
                // optJSONObject gives null for an element that is not an object; has() then
                // throws, and the catch below ends the remaining sections of this item.
                JSONObject sectionObject = customMenu.optJSONObject(i);
                SettingsMenuSectionModel sectionModel = new SettingsMenuSectionModel(sectionObject, settingMenuModel);
                // Sections without "sub_menu" write nothing. Each sub-menu entry becomes one row
                // carrying the section, its sectionOrder and the menu uid.
                if(sectionObject.has("sub_menu")){
                    JSONArray subMenu = sectionObject.optJSONArray("sub_menu");
                    int subMenuLength = subMenu.length();
                    for(int j = 0; j<subMenuLength;j++){
                        JSONObject subMenuItem = subMenu.optJSONObject(j);
                        SettingsMenuSectionsItemsModel settingsMenuSectionsItemsModel = new SettingsMenuSectionsItemsModel(subMenuItem, sectionModel, sectionModel.sectionOrder, settingMenuModel.uid);
                        settingsMenuSectionsItemsDao.createOrUpdate(settingsMenuSectionsItemsModel);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Menu
     */
    public void createMenuBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // One menu DAO is passed to the three-argument createMenu for every element.
            final Dao<MenuModel, String> menuDao = databaseHelper.getMenuDao();
            menuDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createMenu(dataItem.toJSON(), dataSyncTypeCheck, menuDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null object writes nothing. The menu row, its sections and their items are
     * written in that order, and each section links to objMenu.
     */
    public void createMenu(JSONObject menuObject, String dataSyncTypeCheck) {
        //Skipping empty objects.
        if (menuObject != null && menuObject.length() > 0) {
            //Creating Menu Model
            MenuModel objMenu = new MenuModel(menuObject);
            //Creating Corresponding Menu section
            try {
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    // Both deletes match on the menu's "uid". Sections are matched through
                    // parent_section_menu_name and items through menu_uid, so the lists from the
                    // JSON replace the stored ones.
                    deleteSection(menuObject.optString("uid"));
                    deleteSectionItem(menuObject.optString("uid"));
                }
                Dao<MenuModel, String> menuDao = databaseHelper.getMenuDao();
                menuDao.createOrUpdate(objMenu);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            //Creating Corresponding sections and its items.
            JSONArray menuSectionsJSONArray = menuObject.optJSONArray("section");
            if (menuSectionsJSONArray != null && menuSectionsJSONArray.length() > 0) {
                int menuSectionsSize = menuSectionsJSONArray.length();
                Dao<MenuSectionModel, Long> menuSectionModelDao = databaseHelper.getMenuSectionDao();
                for (int i = 0; i < menuSectionsSize; i++) {
                    // Each section has its own try. A bad item aborts the rest of its own section,
                    // but the following sections are still processed.
                    try {
                        MenuSectionModel objSection = new MenuSectionModel(menuSectionsJSONArray.getJSONObject(i), objMenu);
                        menuSectionModelDao.createOrUpdate(objSection);
                        JSONArray menuItemsJSONArray = menuSectionsJSONArray.getJSONObject(i).optJSONArray("menuitems");
                        if (menuItemsJSONArray != null && menuItemsJSONArray.length() > 0) {
                            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = databaseHelper.getMenuSectionsItemsDao();
                            int menuItemsSize = menuItemsJSONArray.length();
                            for (int j = 0; j < menuItemsSize; j++) {
                                // Each item stores the menu's menuName and uid; deleteSectionItem
                                // later matches the uid through menu_uid.
                                MenuSectionsItemsModel objMenuSectionItemsModel = new MenuSectionsItemsModel(menuItemsJSONArray.getJSONObject(j), objSection, objMenu.menuName, objMenu.uid);
                                menuSectionsItemsModelDao.createOrUpdate(objMenuSectionItemsModel);
                            }
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Create BatchTask Menu, Section and Section Item Tables.
     */

    final void createMenu(JSONObject menuObject, String dataSyncTypeCheck, Dao<MenuModel, String> menuDao) {
        //Skipping empty objects.
        if (menuObject != null && menuObject.length() > 0) {
            //Creating Menu Model
            MenuModel objMenu = new MenuModel(menuObject);
            //Creating Corresponding Menu section
            try {
                // Case-sensitive delta check; the sections and items of this menu uid are cleared
                // before the menu row is rewritten.
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    deleteSection(menuObject.optString("uid"));
                    deleteSectionItem(menuObject.optString("uid"));
                }
                menuDao.createOrUpdate(objMenu);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            //Creating Corresponding sections and its items.
            JSONArray menuSectionsJSONArray = menuObject.optJSONArray("section");
            // Sections are written only when the array exists and is non-empty; the items DAO is
            // fetched inside the section loop only when a section has items.
            if (menuSectionsJSONArray != null && menuSectionsJSONArray.length() > 0) {
                int menuSectionsSize = menuSectionsJSONArray.length();
                Dao<MenuSectionModel, Long> menuSectionModelDao = databaseHelper.getMenuSectionDao();
                for (int i = 0; i < menuSectionsSize; i++) {
                    try {
                        MenuSectionModel objSection = new MenuSectionModel(menuSectionsJSONArray.getJSONObject(i), objMenu);
                        menuSectionModelDao.createOrUpdate(objSection);
                        JSONArray menuItemsJSONArray = menuSectionsJSONArray.getJSONObject(i).optJSONArray("menuitems");
                        if (menuItemsJSONArray != null && menuItemsJSONArray.length() > 0) {
                            Dao<MenuSectionsItemsModel, Long> menuSectionsItemsModelDao = databaseHelper.getMenuSectionsItemsDao();
                            int menuItemsSize = menuItemsJSONArray.length();
                            for (int j = 0; j < menuItemsSize; j++) {
                                MenuSectionsItemsModel objMenuSectionItemsModel = new MenuSectionsItemsModel(menuItemsJSONArray.getJSONObject(j), objSection, objMenu.menuName, objMenu.uid);
                                menuSectionsItemsModelDao.createOrUpdate(objMenuSectionItemsModel);
                            }
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Deleting SectionItem items when data sync is run.
     *
     * @param menuUid
     */
    private void deleteSectionItem(String menuUid) {
        DeleteBuilder<MenuSectionsItemsModel, Long> deleteBuilder = databaseHelper.getMenuSectionsItemsDao().deleteBuilder();
        try {
            // Removes every item whose menu_uid equals the trimmed menu uid, across all of that
            // menu's sections.
            deleteBuilder.where().eq("menu_uid", menuUid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deleting Section items when data sync is run.
     *
     * @param menuUid
     */
    private void deleteSection(String menuUid) {
        DeleteBuilder<MenuSectionModel, Long> deleteBuilder = databaseHelper.getMenuSectionDao().deleteBuilder();
        try {
            // The menu uid is compared with the parent_section_menu_name column.
            deleteBuilder.where().eq("parent_section_menu_name", menuUid.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create notification batchtask
     *
     * @param dataItemsList
     */
    public void createNotificationBatchTasks(final List<DataItem> dataItemsList, final boolean isBlockingCall) {
        try {
            // One notification DAO is shared by every element, and isBlockingCall is passed
            // through unchanged to each of them.
            final Dao<NotificationModel, String> notificationDao = databaseHelper.getNotificationDao();
            notificationDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createNotificationTable(dataItem.toJSON(), isBlockingCall, notificationDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create NotificationModel Table
     */
    public void createNotificationTable(JSONObject notificationObject, boolean isBlockingCall) {
        try {
            if (notificationObject != null) {
                Dao<NotificationModel, String> notificationDao = databaseHelper.getNotificationDao();
                // The isBlockingCall flag goes into the NotificationModel constructor along with
                // the JSON.
                notificationDao.createOrUpdate(new NotificationModel(notificationObject, isBlockingCall));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create NotificationModel Table
     */
    final void createNotificationTable(JSONObject notificationObject, boolean isBlockingCall, Dao<NotificationModel, String> notificationDao) {
        try {
            if (notificationObject != null) {
                // Null objects are skipped; every other object is written through the DAO passed
                // in.
                notificationDao.createOrUpdate(new NotificationModel(notificationObject, isBlockingCall));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void createAppConfigTblBatchTasks(final List<DataItem> dataItemsList, final String dataSyncTypeCheck) {
        try {
            // One AppConfig DAO is passed to the three-argument createAppConfigTbl for every
            // element.
            final Dao<AppConfig, String> appConfigDao = databaseHelper.getAppConfigDao();
            appConfigDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createAppConfigTbl(dataItem.toJSON(), dataSyncTypeCheck, appConfigDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createAppConfigTbl(JSONObject configObject, String dataSyncTypeCheck) {
        // Runs a single config through the same path as the batch, with a DAO fetched from the
        // helper.
        final Dao<AppConfig, String> appConfigDao = databaseHelper.getAppConfigDao();
        createAppConfigTbl(configObject, dataSyncTypeCheck, appConfigDao);
    }

    /*AppConfig table*/
    final void createAppConfigTbl(JSONObject configObject, String dataSyncTypeCheck, Dao<AppConfig, String> bui_configDao) {
        try {
            if (configObject != null) {
                AppConfig bui_config = new AppConfig(configObject);
                // The event name preference is written only when the name is not blank, so a blank
                // name keeps the value stored earlier. This happens before the database write, so
                // it is kept even if that write fails.
                if (bui_config.event_name != null && bui_config.event_name.trim().length() > 0) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0).edit();
                    editor.putString("setEventName", bui_config.event_name);
                    editor.commit();
                }
                // The three ordering tables are cleared for this config uid before the config row
                // and the new orderings are written, so a delta replaces each ordering list.
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equals("updateDelta")) {
                    deleteSponsorsInfo(configObject.optString("uid"));
                    deleteImpLinksInfo(configObject.optString("uid"));
                    deleteHOLInfo(configObject.optString("uid"));
                }
                bui_configDao.createOrUpdate(bui_config);

                //Creating an Array Of AppConfigSponsorsOrderModels
                JSONObject sponsorsJSONObject = configObject.optJSONObject("sponsors");
                // A missing "sponsors" object gives a null array, and no sponsor ordering rows are
                // written.
                JSONArray sponsorsOrderingInfo = sponsorsJSONObject == null ? null : sponsorsJSONObject.optJSONArray("ordering_info");
                if (sponsorsOrderingInfo != null && sponsorsOrderingInfo.length() > 0) {
                    int sponsorsOrderLen = sponsorsOrderingInfo.length();
                    Dao<AppConfigSponsorsOrderModel, Long> sponsorsOrderModelDao = databaseHelper.getAppConfigSponsorsOrderDao();
                    for (int i = 0; i < sponsorsOrderLen; i++) {
                        // One try wraps the whole method, so a JSONException from a non-object
                        // element here also skips the important-link and HOL orderings below.
                        JSONObject sponsorsOrderObject = sponsorsOrderingInfo.getJSONObject(i);
                        AppConfigSponsorsOrderModel sponsorsOrder = new AppConfigSponsorsOrderModel(sponsorsOrderObject, bui_config);
                        sponsorsOrderModelDao.createOrUpdate(sponsorsOrder);
                    }
                }

                //Create an Array of AppConfigImportantLinksOrderModels.
                JSONObject impLinksJSONObject = configObject.optJSONObject("important_links");
                // Important-link ordering rows come from "imp_link_ordering" inside
                // "important_links", and each is linked to bui_config.
                JSONArray impLinksOrderingInfo = impLinksJSONObject == null ? null : impLinksJSONObject.optJSONArray("imp_link_ordering");
                if (impLinksOrderingInfo != null && impLinksOrderingInfo.length() > 0) {
                    int impLinksOrderingLen = impLinksOrderingInfo.length();
                    Dao<AppConfigImportantLinksOrderModel, Long> impLinksDao = databaseHelper.getAppConfigImportantLinksOrderDao();
                    for (int i = 0; i < impLinksOrderingLen; i++) {
                        AppConfigImportantLinksOrderModel impLinksOrder = new AppConfigImportantLinksOrderModel(impLinksOrderingInfo.getJSONObject(i), bui_config);
                        impLinksDao.createOrUpdate(impLinksOrder);
                    }
                }

                //Create an array of AppConfigHOLOrderModels
                JSONObject holOrderInfo = configObject.optJSONObject("hol_order");
                // HOL ordering rows come from "hol_category_order" inside "hol_order"; if either
                // level is missing, none are written.
                JSONArray holCatFilterOrderingInfo = holOrderInfo == null ? null : holOrderInfo.optJSONArray("hol_category_order");
                if (holCatFilterOrderingInfo != null && holCatFilterOrderingInfo.length() > 0) {
                    int holCatFilterOrderingInfoLen = holCatFilterOrderingInfo.length();
                    Dao<AppConfigHOLOrderModel, Long> holOrderInfoDao = databaseHelper.getAppConfigHolOrderDao();
                    for (int i = 0; i < holCatFilterOrderingInfoLen; i++) {
                        AppConfigHOLOrderModel appConfigHOLOrderModel = new AppConfigHOLOrderModel(holCatFilterOrderingInfo.getJSONObject(i), bui_config);
                        holOrderInfoDao.createOrUpdate(appConfigHOLOrderModel);
                    }
                }

            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Legal table batchtask.
    public void createLegalTableBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One legal DAO is shared by every element in the batch.
            final Dao<LegalModel, String> legalDao = databaseHelper.getLegalDao();
            legalDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createLegalTable(dataItem.toJSON(), legalDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Creating LegalModel Table*/
    public void createLegalTable(JSONObject legalObject) {
        try {
            if (legalObject != null) {
                Dao<LegalModel, String> legalDao = databaseHelper.getLegalDao();
                // A null object writes nothing; otherwise one legal row is created or updated.
                legalDao.createOrUpdate(new LegalModel(legalObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*Creating LegalModel Table*/
    final void createLegalTable(JSONObject legalObject, Dao<LegalModel, String> legalDao) {
        try {
            if (legalObject != null) {
                // Writes one legal row per non-null object through the DAO passed in.
                legalDao.createOrUpdate(new LegalModel(legalObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create activity table batch task
     *
     * @param dataItemsList
     */

    public void createActivityTableBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One activity DAO is shared by every element in the batch.
            final Dao<ActivityModel, String> activityDao = databaseHelper.getActivityDao();
            activityDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createActivityTable(dataItem.toJSON(), activityDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create activity table.
     *
     * @param activityObject
     */
    public void createActivityTable(JSONObject activityObject) {
        try {
            // Both null and empty objects (length 0) are skipped, so an empty JSON object writes
            // no row.
            if (activityObject != null && activityObject.length() > 0) {
                Dao<ActivityModel, String> activityDao = databaseHelper.getActivityDao();
                activityDao.createOrUpdate(new ActivityModel(activityObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create activity table.
     *
     * @param activityObject
     */
    final void createActivityTable(JSONObject activityObject, Dao<ActivityModel, String> activityDao) {
        try {
            // Applies the same null and empty check as the public version, but writes through the
            // DAO passed in.
            if (activityObject != null && activityObject.length() > 0) {
                activityDao.createOrUpdate(new ActivityModel(activityObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete activity table entry
     *
     * @param activityUID
     */

    public void deleteActivityTable(String activityUID) {
        DeleteBuilder<ActivityModel, String> deleteBuilder = databaseHelper.getActivityDao().deleteBuilder();
        try {
            // The activity row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", activityUID.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Create my activity table BatchTask
     *
     * @param dataItemsList
     */

    public void createMyActivityTableBatchTasks(final List<DataItem> dataItemsList) {
        try {
            // One my-activity DAO is shared by every element through the callable.
            final Dao<MyActivityModel, String> myActivityDao = databaseHelper.getMyActivityDao();
            myActivityDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createMyActivityTable(dataItem.toJSON(), myActivityDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create my activity table.
     *
     * @param activityObject
     */
    final void createMyActivityTable(JSONObject activityObject, Dao<MyActivityModel, String> myActivityDao) {
        try {
            // Null and empty objects are skipped; each remaining object becomes one
            // MyActivityModel row.
            if (activityObject != null && activityObject.length() > 0) {
                myActivityDao.createOrUpdate(new MyActivityModel(activityObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create my activity table.
     *
     * @param activityObject
     */
    public void createMyActivityTable(JSONObject activityObject) {
        try {
            // Applies the same null and empty filter, but fetches the DAO itself for a single
            // record.
            if (activityObject != null && activityObject.length() > 0) {
                Dao<MyActivityModel, String> myActivityDao = databaseHelper.getMyActivityDao();
                myActivityDao.createOrUpdate(new MyActivityModel(activityObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete my activity table entry
     *
     * @param myActivityId
     */

    public void deleteMyActivityTable(String myActivityId) {
        DeleteBuilder<MyActivityModel, String> deleteBuilder = databaseHelper.getMyActivityDao().deleteBuilder();
        try {
            // The row is matched on the trimmed _id; a null id throws from trim() and is not
            // caught.
            deleteBuilder.where().eq("_id", myActivityId.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the QRCodeDatabase
     *
     * @param qrCodesList
     */
    public void createQRTableBatchTasks(final List<DataItem> qrCodesList) {
        try {
            // One QR code DAO is shared by every element in the batch.
            final Dao<QRCodeModel, String> qrCodeDao = databaseHelper.getQRCodeDao();
            qrCodeDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : qrCodesList) {
                        createQRTable(dataItem.toJSON(), qrCodeDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create QR table.
     *
     * @param qrCodeObject
     */
    final void createQRTable(JSONObject qrCodeObject, Dao<QRCodeModel, String> qrDao) {
        try {
            // Null and empty objects are skipped, so an empty QR record leaves the table
            // unchanged.
            if (qrCodeObject != null && qrCodeObject.length() > 0) {
                qrDao.createOrUpdate(new QRCodeModel(qrCodeObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create QR table.
     *
     * @param qrCodeObject
     */
    public void createQRTable(JSONObject qrCodeObject) {
        try {
            // Applies the same null and empty filter as the batch overload, with a DAO fetched
            // here.
            if (qrCodeObject != null && qrCodeObject.length() > 0) {
                Dao<QRCodeModel, String> qrDao = databaseHelper.getQRCodeDao();
                qrDao.createOrUpdate(new QRCodeModel(qrCodeObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete QRModel Table Entry
     * @param qrCodeUID
     */



    public void deleteQRTable(String qrCodeUID){
        DeleteBuilder<QRCodeModel, String> deleteBuilder = databaseHelper.getQRCodeDao().deleteBuilder();
        try {
            // The QR row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", qrCodeUID.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates Achievement Database.
     * @param achievementList
     */

    public void createAchievementTableBatchTasks(final List<DataItem> achievementList){
        try {
            // One achievements DAO is shared by every element in the batch.
            final Dao<AchievementsModel, String> achievementSModelDao = databaseHelper.getAchievementsDao();
            achievementSModelDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : achievementList) {
                        createAchievementTable(dataItem.toJSON(), achievementSModelDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Achieve Table.
     * @param achievementObject
     */
    public void createAchievementTable(JSONObject achievementObject){
        try {
            // Null and empty objects are skipped; otherwise one AchievementsModel row is created
            // or updated.
            if (achievementObject != null && achievementObject.length() > 0) {
                Dao<AchievementsModel, String> achievementSModelDao = databaseHelper.getAchievementsDao();
                achievementSModelDao.createOrUpdate(new AchievementsModel(achievementObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create achievement table.
     * @param achievementObject
     */
    final void createAchievementTable(JSONObject achievementObject, Dao<AchievementsModel, String> aDao) {
        try {
            // Applies the same filter, writing through the DAO passed in by the batch method.
            if (achievementObject != null && achievementObject.length() > 0) {
                aDao.createOrUpdate(new AchievementsModel(achievementObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delete AchievementModel Table
     * @param achievementUID
     */

    public void deleteAchievementTable(String achievementUID){
        DeleteBuilder<AchievementsModel, String> deleteBuilder = databaseHelper.getAchievementsDao().deleteBuilder();
        try {
            // The achievement row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", achievementUID.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void createImportantLinksTableBatchTasks(final List<DataItem> dataItemList) {
        try {
            // One important-links DAO is shared by every element in the batch.
            final Dao<ImportantLinksModel, String> importantLinksDao = databaseHelper.getImportantLinksDao();
            importantLinksDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemList) {
                        createImportantLinksTable(dataItem.toJSON(), importantLinksDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create important links table.
     * @param importantLinkObject
     */

    final void createImportantLinksTable(JSONObject importantLinkObject, Dao<ImportantLinksModel, String> iDao){
        try {
            // Null and empty objects are skipped; each remaining object becomes one
            // ImportantLinksModel row.
            if (importantLinkObject != null && importantLinkObject.length() > 0) {
                iDao.createOrUpdate(new ImportantLinksModel(importantLinkObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Important Links Table
     * @param importantLinkObject
     */

    public void createImportantLinksTable(JSONObject importantLinkObject){
        try {
            // Applies the same null and empty filter, with the DAO fetched for this one record.
            if (importantLinkObject != null && importantLinkObject.length() > 0) {
                Dao<ImportantLinksModel, String> iDao = databaseHelper.getImportantLinksDao();
                iDao.createOrUpdate(new ImportantLinksModel(importantLinkObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes Important Links Model Table
     * @param importantLinksUID
     */
    public void deleteImportantLinksTable(String importantLinksUID){
        DeleteBuilder<ImportantLinksModel, String> deleteBuilder = databaseHelper.getImportantLinksDao().deleteBuilder();
        try {
            // The link row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", importantLinksUID.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void createOthersTableBatchTasks(final List<DataItem> dataItemsList){
        try {
            // One DAO for the others table is shared by every element in the batch.
            final Dao<OthersModel, String> oDao = databaseHelper.getOthersDao();
            oDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem dataItem : dataItemsList) {
                        createOthersTable(dataItem.toJSON(), oDao);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Others Table.
     * @param othersItemObject
     * @param oDao
     */
    final void createOthersTable(JSONObject othersItemObject,Dao<OthersModel, String> oDao){
        try {
            // Null and empty objects are skipped; an SQL error is printed and the batch continues.
            if (othersItemObject != null && othersItemObject.length() > 0) {
                oDao.createOrUpdate(new OthersModel(othersItemObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Others Table
     * @param othersItemObject
     */
    public void createOthersTable(JSONObject othersItemObject){
        try {
            // Applies the same filter, but fetches the DAO itself for a single record.
            if (othersItemObject != null && othersItemObject.length() > 0) {
                Dao<OthersModel, String> oDao = databaseHelper.getOthersDao();
                oDao.createOrUpdate(new OthersModel(othersItemObject));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete OthersItem.
     * @param othersItemUID
     */
    public void deleteOthersModelTable(String othersItemUID){
        DeleteBuilder<OthersModel, String> deleteBuilder = databaseHelper.getOthersDao().deleteBuilder();
        try {
            // The row is matched on the trimmed _id.
            deleteBuilder.where().eq("_id", othersItemUID.trim());
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Recommended Session Table
     * @param recommendedList
     */
    public void createRecommendedTableBatchTasks(final List<DataItem> recommendedList , final String dataSyncTypeCheck){
        try {
            // One recommended DAO is passed, with the sync type, to the three-argument
            // createRecommendedTable for every element.
            final Dao<RecommendedModel, Long> recommendedDAO = databaseHelper.getRecommendedDao();
            recommendedDAO.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() {
                    for (DataItem recommendedItem : recommendedList) {
                        createRecommendedTable(recommendedItem.toJSON(), dataSyncTypeCheck, recommendedDAO);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Rec Table
     * @param recObject
     */
    public void createRecommendedTable(JSONObject recObject, String dataSyncTypeCheck){
        try {
                // A missing or empty "session" array changes nothing here. The three-argument
                // version clears the table in that case instead.
                JSONArray arr = recObject.optJSONArray("session");
                if (arr != null && arr.length() > 0){
                    // A delta clears the whole recommended table, with no where clause, before the
                    // listed session ids are written, so the stored list is replaced rather than
                    // extended.
                    if (dataSyncTypeCheck != null && dataSyncTypeCheck.equalsIgnoreCase("updateDelta")) {
                       databaseHelper.getRecommendedDao().deleteBuilder().delete();
                    }
                    int arrLen = arr.length();
                    for (int i = 0; i < arrLen; i++) {
                        // Each array entry becomes one RecommendedModel built from its string, for
                        // example ["s1","s2"] gives two rows; one try wraps the loop, so a failure
                        // ends the remaining entries.
                        databaseHelper.getRecommendedDao().createOrUpdate(new RecommendedModel(arr.getString(i)));
                    }

                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Recommended Table; clears it when no sessions are given.
     * @param recObject
     */
    final void createRecommendedTable(JSONObject recObject,String dataSyncTypeCheck,Dao<RecommendedModel, Long> recommendedDAO){
        try {
            JSONArray arr = recObject.optJSONArray("session");
            if (arr != null && arr.length() > 0){
                // The check ignores case. In a batch, every element with sessions clears the table
                // on a delta, so the last such element decides what the table holds.
                if (dataSyncTypeCheck != null && dataSyncTypeCheck.equalsIgnoreCase("updateDelta")) {
                    recommendedDAO.deleteBuilder().delete();
                }
                int arrLen = arr.length();
                for (int i = 0; i < arrLen; i++) {
                    recommendedDAO.createOrUpdate(new RecommendedModel(arr.getString(i)));
                }
            }else{
                // An element without sessions empties the table on any sync type, so a batch that
                // ends with such an element leaves the table empty.
                recommendedDAO.deleteBuilder().delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete Table
     */

    public void deleteRecommendedTable() {
        // Builds an unfiltered delete, so every recommended row is removed.
        DeleteBuilder<RecommendedModel, Long> deleteBuilder = databaseHelper.getRecommendedDao().deleteBuilder();
        try {
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
