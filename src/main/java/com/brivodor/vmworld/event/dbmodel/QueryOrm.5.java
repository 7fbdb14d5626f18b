package com.brivodor.vmworld.event.dbmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppDatabaseHelper;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vellator.built.bt;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class QueryOrm {


    AppDatabaseHelper helper;

    public List<NotificationModel> getEventNotification() {
        List<NotificationModel> Eventlst = null;
        try {
            Dao<NotificationModel, String> Eventnotification = helper.getNotificationDao();
            GenericRawResults<NotificationModel> rawResults = Eventnotification.queryRaw(("SELECT * FROM notification order by created_at desc").trim(),
                    Eventnotification.getRawRowMapper());
            Eventlst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Eventlst;
    }

    public AppConfig getAppConfig() {
        AppConfig config = null;
        try {
            Dao<AppConfig, String> componentDao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = componentDao.queryRaw(("select * from app_config").trim(),
                    componentDao.getRawRowMapper());
            List<AppConfig> list = rawResults.getResults();
            config = list.get(0);
            rawResults.close();
        } catch (Exception ex) {
        }
        return config;
    }
    
    public List<AppConfig> getAppConfigList() {
        List<AppConfig> list = null;
        try {
            Dao<AppConfig, String> componentDao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = componentDao.queryRaw(("select * from app_config").trim(),
                    componentDao.getRawRowMapper());
            list = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        }
        return list;
    }

    public List<LegalModel> getLegalList() {
        List<LegalModel> legalList = null;
        try {
            Dao<LegalModel, String> componentDao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = componentDao.queryRaw(("select * from legal").trim(),
                    componentDao.getRawRowMapper());
            legalList = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return legalList;
    }

    public int getNewSurveyCount() {
        int newSurveycount = 0;
        List<MySurveyModel> lst = null;
        try {
            Dao<MySurveyModel, String> componentDao = helper.getMySurveyDao();
            GenericRawResults<MySurveyModel> rawResults = componentDao.queryRaw(("select _id from my_survey where status = " +
                    "'new'").trim(), componentDao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (lst != null && lst.size() > 0) {
            newSurveycount = lst.size();
        }
        return newSurveycount;
    }
    
    public ArrayList<String> getNewSurveyIDList() {
        List<MySurveyModel> lst = null;
        ArrayList<String> lstids = new ArrayList<String>();
        try {
            Dao<MySurveyModel, String> componentDao = helper.getMySurveyDao();
            GenericRawResults<MySurveyModel> rawResults = componentDao.queryRaw(("select _id from my_survey where status = " +
                    "'new'").trim(), componentDao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (lst != null && lst.size() > 0) {
            for (int i=0;i  < lst.size() ; i++) {
            	lstids.add(lst.get(i)._id);
            }
        }
        return lstids;
    }


    public List<ActivityModel> getActivityModel() {
        List<ActivityModel> activityModels = null;
        try {
            Dao<ActivityModel, String> componentDao = helper.getActivityDao();
            GenericRawResults<ActivityModel> rawResults = componentDao.queryRaw(("select * from activity").trim(),
                    componentDao.getRawRowMapper());
            activityModels = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return activityModels;
    }

    public List<MyActivityModel> getMyActivityModel() {
        List<MyActivityModel> myActivityModels = null;
        try {
            Dao<MyActivityModel, String> componentDao = helper.getMyActivityDao();
            GenericRawResults<MyActivityModel> rawResults = componentDao.queryRaw(("select * from my_activity").trim(),
                    componentDao.getRawRowMapper());
            myActivityModels = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return myActivityModels;
    }

    public List<MyActivityModel> getMyActivityModelByType(String type, String mySessions) {
        List<MyActivityModel> modelList = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            GenericRawResults<MyActivityModel> rawResults = dao.queryRaw
                    (("select * from my_activity where type = ? and activity_id IN " + mySessions + " ORDER BY updated_at DESC ").trim(),
                            dao.getRawRowMapper(), String.valueOf(type));
            modelList = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return modelList;
    }

    public List<AchievementsModel> getAchievements() {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("select * from achievements").trim(), dao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lst;
    }

    public List<AchievementsModel> getMyAchievements(String completedarray) {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("SELECT * FROM achievements WHERE name IN " + completedarray).trim(),
                            dao.getRawRowMapper());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lst;
    }

    public List<AchievementsModel> getAchievement(String achievements_String) {
        List<AchievementsModel> lst = null;
        try {
            Dao<AchievementsModel, String> dao = helper.getAchievementsDao();
            GenericRawResults<AchievementsModel> rawResults = dao.queryRaw
                    (("select * from achievements where _id = ?").trim(), dao.getRawRowMapper(), String.valueOf(achievements_String));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }
    
    public List<UserModel> getUserData(String userid) {
        List<UserModel> usermodel = null;
        try {
            Dao<UserModel, String> dao = helper.getUserDao();
            GenericRawResults<UserModel> rawResults = dao.queryRaw(("select * from user where _id = ?").trim(),
                    dao.getRawRowMapper(), String.valueOf(userid));
            usermodel = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return usermodel;
    }


    public String getSocialTwitterExhibitorTweets() {
        String socialTwitterExhibitorTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  exhibitor_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterExhibitorTweets = lst.get(0).exhibitor_tweet_text;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterExhibitorTweets;
    }

    public String getSocialTwitterSpeakerTweets() {
        String socialTwitterSpeakerTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  speaker_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterSpeakerTweets = lst.get(0).speaker_tweet_text;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterSpeakerTweets;
    }

    public String getSocialTwitterSessionTweets() {
        String socialTwitterSessionTweets = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  session_tweet_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                socialTwitterSessionTweets = lst.get(0).session_tweet_text;

            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socialTwitterSessionTweets;
    }

    public String getSocialTwitterHashTags() {
        String social_twitter_hashtags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  social_twitter_hashtags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                social_twitter_hashtags = lst.get(0).social_twitter_hashtags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return social_twitter_hashtags;
    }

    public String getSelfieTwitterHashTags() {
        String all_feeds_selfie_hashtags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  all_feeds_selfie_hashtags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_selfie_hashtags = lst.get(0).all_feeds_selfie_hashtags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_selfie_hashtags;
    }

    public String getAllFeedsEmailSubject() {
        String all_feeds_email_subject = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select  all_feeds_email_subject from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_email_subject = lst.get(0).all_feeds_email_subject;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_email_subject;
    }


    public String getAllFeedsTweetsText() {
        String all_feeds_tweets_text = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select  all_feeds_tweets_text from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_tweets_text = lst.get(0).all_feeds_tweets_text;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_tweets_text;
    }

    public String getAllFeedsURL() {
        String all_feeds_url = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select all_feeds_url  from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_url = lst.get(0).all_feeds_url;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_url;
    }

    public String getAllFeedPhotoHashTags() {
        String all_feeds_photo_hash_tags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select all_feeds_photo_hash_tags  from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_photo_hash_tags = lst.get(0).all_feeds_photo_hash_tags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_photo_hash_tags;
    }

    public String getAllFeedsHashTags() {
        String all_feeds_hash_tags = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    (("select all_feeds_hashTags from app_config ").trim(), dao.getRawRowMapper());
            List<AppConfig> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                all_feeds_hash_tags = lst.get(0).all_feeds_hashTags;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return all_feeds_hash_tags;
    }

    public List<ExhibitorFileModel> getExhibitorFileModel(String _id) {
        List<ExhibitorFileModel> lst = null;
        try {
            Dao<ExhibitorFileModel, String> dao = helper.getExhibitorFileDao();
            GenericRawResults<ExhibitorFileModel> rawResults = dao.queryRaw
                    ((" select * from exhibitor_file where parent_exhibitor_model = ?").trim(), dao.getRawRowMapper(), _id.trim());
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    public List<QRCodeModel> getQRCodes(String code) {
        List<QRCodeModel> lst = null;
        try {
            Dao<QRCodeModel, String> dao = helper.getQRCodeDao();
            GenericRawResults<QRCodeModel> rawResults = dao.queryRaw
                    (("select * from qr_codes where code = ?").trim(), dao.getRawRowMapper(), String.valueOf(code));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    public List<QRCodeModel> getValidQRCode(String code) {
        List<QRCodeModel> lst = null;
        try {
            Dao<QRCodeModel, String> dao = helper.getQRCodeDao();
            GenericRawResults<QRCodeModel> rawResults = dao.queryRaw
                    (("select * from qr_codes where code = ?").trim(), dao.getRawRowMapper(), String.valueOf(code));
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }

    public String getLastSyncedDeltaTime() {
        String dateTime = null;
        try {
            Dao<AppConfig, String> dao = helper.getAppConfigDao();
            GenericRawResults<AppConfig> rawResults = dao.queryRaw
                    ((" select last_syn_delta_time  from app_config where last_syn_delta_time <> '' " +
                            " and last_syn_delta_time <> 'null' " +
                            " and  last_syn_delta_time not null ").trim(), dao.getRawRowMapper());
            List<AppConfig> list = rawResults.getResults();
            if (list != null && list.size() > 0) {
                dateTime = list.get(0).last_syn_delta_time;
            }
            rawResults.close();
            list.clear();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return dateTime;
    }

    public void showAskForLoginDialog(final Context activity) {
        AppPreferences.setClickFunctionName(activity, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Login Required").setCancelable(true);
        alertDialogBuilder.setMessage("You need to be logged-in to access this feature. Do you want to login?").setCancelable(true).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, LogInActivity.class);
                        AppPreferences.clickFunction="Login";

                        activity.startActivity(intent);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public ImportantLinksModel getImportantLinksById(String link_id) {
        ImportantLinksModel importantLinksModel = null;
        try {
            Dao<ImportantLinksModel, String> dao = helper.getImportantLinksDao();
            GenericRawResults<ImportantLinksModel> rawResults = dao.queryRaw
                    (("select * from important_links where _id = ?").trim(), dao.getRawRowMapper(), link_id.trim());
            List<ImportantLinksModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                importantLinksModel = lst.get(0);
            }
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return importantLinksModel;
    }

    public void makeAllEventNotificationUnread() {
        try {
            Dao<NotificationModel, String> componentDao = helper.getNotificationDao();
            UpdateBuilder<NotificationModel, String> updateBuildercomponentDao = componentDao.updateBuilder();
            updateBuildercomponentDao.updateColumnValue("unread_read", 0);
            updateBuildercomponentDao.update();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

    public long getAllUnreadNotificationCount() {
        long totalCount = 0;
        try {
            Dao<NotificationModel, String> componentDao = helper.getNotificationDao();
            QueryBuilder<NotificationModel, String> query = componentDao.queryBuilder();
            query.where().eq("unread_read", 1);
            query.setCountOf(true);
            totalCount = componentDao.countOf(query.prepare());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalCount;
    }



    public List<String> getSubTracksByTracksName(String tracks) {
        List<String> subTrackByTrackName = new ArrayList<String>();
        try {
            Dao<SubTracksModel, String> groupSubtrackDao = helper.getSubTracksDao();

            GenericRawResults<SubTracksModel> result = groupSubtrackDao
                    .queryRaw(("select distinct(tracks) , sub_tracks from sub_tracks where tracks = ?"
                            + " and sub_tracks != '' and sub_tracks not null and sub_tracks != 'null'").trim(), groupSubtrackDao.getRawRowMapper(),
                            tracks.trim());

            List<SubTracksModel> groupSubTracks = result.getResults();
            if (groupSubTracks != null && groupSubTracks.size() > 0) {
                for (SubTracksModel subTracksModel : groupSubTracks) {
                    subTrackByTrackName.add(subTracksModel.sub_tracks);
                }
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return subTrackByTrackName;
    }

    public List<OthersModel> getListOfOthers() {
        List<OthersModel> list = null;
        try {
            Dao<OthersModel, String> othersModelDao = helper.getOthersDao();
            String query = "select * from others order by sequence";
            GenericRawResults<OthersModel> result = othersModelDao.queryRaw(query.trim(), othersModelDao.getRawRowMapper());
            list = result.getResults();
            result.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return list;
    }

    public OthersModel getOthersById(String othersID) {
        OthersModel othersModel = null;
        try {
            Dao<OthersModel, String> othersModelDao = helper.getOthersDao();
            String query = "select * from others where _id = ?";
            GenericRawResults<OthersModel> result = othersModelDao.queryRaw(query.trim(), othersModelDao.getRawRowMapper(), othersID.trim());
            List<OthersModel> list = result.getResults();
            if (list != null && list.size() > 0) {
                othersModel = list.get(0);
            }
            result.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return othersModel;
    }
    
    public List<SessionTimeWithMyActivity> getSessionTimeWithMyActivity(String mySessions) {
        List<SessionTimeWithMyActivity> sessionTimeWithMyActivities = null;
        try {
            Dao<OthersModel, String> dao = helper.getOthersDao();
            String queryString = " SELECT st.*, tr.track_color FROM session_time st left outer join tracks tr on st.tracks = tr.track_name , my_activity ma" +
                    " where st._id = ma.activity_id and ma.type = \'session\'" +
                    "and ma.activity_id IN " + mySessions;
            GenericRawResults<SessionTimeWithMyActivity> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new RawRowMapper<SessionTimeWithMyActivity>() {
                @Override
                public SessionTimeWithMyActivity mapRow(String[] columnNames,
                                                        String[] resultColumns) throws SQLException {
                    SessionTimeWithMyActivity createData = new SessionTimeWithMyActivity();
                    createData._id_session_time = resultColumns[0];
                    createData.start_time = resultColumns[1];
                    createData.time_zone = resultColumns[2];
                    createData.session_name = resultColumns[3];
                    createData.abbreviation = resultColumns[4];
                    createData.description = resultColumns[5];
                    createData.start_date_time = resultColumns[6];
                    createData.end_date_time = resultColumns[7];
                    createData.start_date = resultColumns[8];
                    createData.end_date = resultColumns[9];
                    createData.start_day = resultColumns[10];
                    createData.end_day = resultColumns[11];
                    createData.tracks = resultColumns[12];
                    createData.assets = resultColumns[13];
                    createData.cmis_relationships = resultColumns[14];
                    createData.updated_at = resultColumns[15];
                    createData.track_color = resultColumns[16];
                    return createData;
                }
            });
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    public void setGamificationONAndOFF(OnPlayerStateListener listener, Context context, boolean is_set, String access_token) {
        try {
            ModelParser parser = new ModelParser(context);
            bt data = bt.d();
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("gaming_enabled", is_set);
            data.a(param, new SaveCallback () {

                @Override
                public void onCompletion(CallType call_type,
                                         DataLinkResponse response, Error error) {
                    if (!(error.isError())) {
                        if (response.getResponse() != null) {
                            try {

                                /**
                                 * This is wrapper for parsing only one record. It means Response
                                 * Object.
                                 */
                                JSONObject jsonResponse = response.getResponse();
                                try {
                                    String str = AppPreferences.gamificationLastUpdatedAt;
                                    if (str != null) {
                                        AppPreferences.gamificationLastUpdatedAt = str;
                                    } else {
                                        AppPreferences.gamificationLastUpdatedAt = jsonResponse
                                                .getString("updated_at");
                                    }
                                } catch (Exception ex) {
                                }
                                User user = parser.getCurrentUser(response);
                                if (user != null) {
                                    listener.onStop();
                                    ApplicationDBManager.getInstance().insertUserData(user, access_token);
                                }

                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        listener.onError();
                        listener.onStop();
                    }
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
            listener.onStop();
        }
    }
    public List<ExhibitorModelWithOrder> getTopThreeSponsorsList() {
        List<ExhibitorModelWithOrder> lst = null;
        try {
            Dao<ExhibitorModel, String> exhibitroDao = helper.getExhibitorDao();
            String query = " select * from exhibitor exhibt, app_config_sponsor_order config " +
                    "where exhibt.exhibitor_status = 'approved' and exhibt.exhibitor_type = config.type collate nocase " +
                    "and config.sponsors_order between '1' and '3' " +
                    " ORDER BY CAST(config.sponsors_order  AS INTEGER) , exhibt.exhibitor_name collate nocase  ASC ";
            GenericRawResults<ExhibitorModelWithOrder> rawResults = exhibitroDao.queryRaw(query.trim(), new RawRowMapper<ExhibitorModelWithOrder>() {
                @Override
                public ExhibitorModelWithOrder mapRow(String[] columnNames,
                                                      String[] resultColumns) throws SQLException {
                    ExhibitorModelWithOrder modelWithOrder = new ExhibitorModelWithOrder();
                    ExhibitorModel exhibitorModel = new ExhibitorModel();
                    exhibitorModel._id = resultColumns[0];
                    exhibitorModel.exhibitor_name = resultColumns[1];
                    exhibitorModel.exhibitor_custom_order = resultColumns[2];
                    exhibitorModel.exhibitor_booth_location = resultColumns[3];
                    exhibitorModel.exhibitor_facebook_id = resultColumns[4];
                    exhibitorModel.exhibitor_logo = resultColumns[5];
                    exhibitorModel.created_at = resultColumns[6];
                    exhibitorModel.exhibitor_status = resultColumns[7];
                    exhibitorModel.exhibitor_tags = resultColumns[8];
                    exhibitorModel.exhibitor_booth_image = resultColumns[9];
                    exhibitorModel.brivodor_workflow_state = resultColumns[10];
                    exhibitorModel.exhibitor_twitter_id = resultColumns[11];
                    exhibitorModel.exhibitor_tracks_present = resultColumns[12];
                    exhibitorModel.exhibitor_type = resultColumns[13];
                    exhibitorModel.exhibitor_website = resultColumns[14];
                    exhibitorModel.exhibitor_summary = resultColumns[15];
                    exhibitorModel.updated_at = resultColumns[16];
                    exhibitorModel.exhibitor_tracks_later = resultColumns[17];
                    exhibitorModel.exhibitor_assets = resultColumns[18];
                    exhibitorModel.exhibitor_cmis_relationships = resultColumns[19];
                    AppConfigSponsorsOrder appConfigSponsorsOrder = new AppConfigSponsorsOrder();
                    appConfigSponsorsOrder._id = resultColumns[20];
                    appConfigSponsorsOrder.type = resultColumns[21];
                    appConfigSponsorsOrder.sponsors_order = resultColumns[22];
                    modelWithOrder.exhibitorModel = exhibitorModel;
                    modelWithOrder.appConfigSponsorsOrder = appConfigSponsorsOrder;
                    return modelWithOrder;
                }
            });
            lst = rawResults.getResults();
            rawResults.close();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return lst;
    }


    public String getOpenSourceLicenceAndroid() {
        String open_source_license_android = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select open_source_license_android from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                open_source_license_android = lst.get(0).open_source_license_android_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return open_source_license_android;
    }

    public String getTrademarkNcopyright() {
        String trademark_copyright = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select trademark_copyright from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                trademark_copyright = lst.get(0).trademark_copyright_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return trademark_copyright;
    }

    public String getGamingRules() {
        String gaming_rules = null;
        try {
            Dao<LegalModel, String> dao = helper.getLegalDao();
            GenericRawResults<LegalModel> rawResults = dao.queryRaw
                    (("select gaming_rules from legal").trim(), dao.getRawRowMapper());
            List<LegalModel> lst = rawResults.getResults();
            if (lst != null && lst.size() > 0) {
                gaming_rules = lst.get(0).gaming_rules_json_obj_href;
            }
            rawResults.close();
            lst.clear();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return gaming_rules;
    }

    public List<QRWithMyActivityModel> getQrWithMyActivity() {
        List<QRWithMyActivityModel> sessionTimeWithMyActivities = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            String queryString = " SELECT * FROM  my_activity ma , qr_codes qr " +
                    "where qr.code = ma.activity_id and ma.type = \'qr\' ";
            GenericRawResults<QRWithMyActivityModel> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new RawRowMapper<QRWithMyActivityModel>() {
                @Override
                public QRWithMyActivityModel mapRow(String[] columnNames,
                                                    String[] resultColumns) throws SQLException {
                    QRWithMyActivityModel qrWithMyActivityModel = new QRWithMyActivityModel();
                    QRCodeModel createData = new QRCodeModel();
                    MyActivityModel myActivityModel = new MyActivityModel();
                    createData._id = resultColumns[12];
                    createData.clickable_url = resultColumns[13];
                    createData.code = resultColumns[14];
                    createData.notes = resultColumns[15];
                    createData.title = resultColumns[16];
                    createData.valid = resultColumns[17];
                    createData.updated_at = resultColumns[18];
                    myActivityModel._id = resultColumns[0];
                    myActivityModel.activity_id = resultColumns[1];
                    myActivityModel.activity_name = resultColumns[2];
                    myActivityModel.activity_point = resultColumns[3];
                    myActivityModel.activity_start_date_time = resultColumns[4];
                    myActivityModel.activity_type = resultColumns[5];
                    myActivityModel.activity_tip_name = resultColumns[6];
                    myActivityModel.achievement = resultColumns[7];
                    myActivityModel.created_at = resultColumns[8];
                    myActivityModel.type = resultColumns[9];
                    myActivityModel.is_synced = resultColumns[10];
                    myActivityModel.updated_at = resultColumns[11];
                    qrWithMyActivityModel.qrCodeModel = createData;
                    qrWithMyActivityModel.myActivityModel = myActivityModel;
                    return qrWithMyActivityModel;
                }
            });
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    public List<MySurveyWithMyActivityModel> getMySurveyWithMyActivity() {
        List<MySurveyWithMyActivityModel> sessionTimeWithMyActivities = null;
        try {
            Dao<MyActivityModel, String> dao = helper.getMyActivityDao();
            String queryString = " SELECT * FROM  my_activity ma , my_survey ms " +
                    "where ms._id = ma.activity_id and ma.type = \'survey\'";
            GenericRawResults<MySurveyWithMyActivityModel> sessionTimeWithMyActivityRawResults = dao.queryRaw(queryString.trim(), new RawRowMapper<MySurveyWithMyActivityModel>() {
                @Override
                public MySurveyWithMyActivityModel mapRow(String[] columnNames,
                                                          String[] resultColumns) throws SQLException {
                    MySurveyWithMyActivityModel mySurveyWithMyActivityModel = new MySurveyWithMyActivityModel();
                    MySurveyModel createData = new MySurveyModel();
                    MyActivityModel myActivityModel = new MyActivityModel();
                    createData._id = resultColumns[12];
                    createData.survey_title = resultColumns[13];
                    createData.status = resultColumns[14];
                    createData.takers = resultColumns[15];
                    createData.created_at = resultColumns[16];
                    createData.asset = resultColumns[17];
                    createData.updated_at = resultColumns[18];
                    myActivityModel._id = resultColumns[0];
                    myActivityModel.activity_id = resultColumns[1];
                    myActivityModel.activity_name = resultColumns[2];
                    myActivityModel.activity_point = resultColumns[3];
                    myActivityModel.activity_start_date_time = resultColumns[4];
                    myActivityModel.activity_type = resultColumns[5];
                    myActivityModel.activity_tip_name = resultColumns[6];
                    myActivityModel.achievement = resultColumns[7];
                    myActivityModel.created_at = resultColumns[8];
                    myActivityModel.type = resultColumns[9];
                    myActivityModel.is_synced = resultColumns[10];
                    myActivityModel.updated_at = resultColumns[11];
                    mySurveyWithMyActivityModel.mySurveyModel = createData;
                    mySurveyWithMyActivityModel.myActivityModel = myActivityModel;
                    return mySurveyWithMyActivityModel;
                }
            });
            sessionTimeWithMyActivities = sessionTimeWithMyActivityRawResults.getResults();
            sessionTimeWithMyActivityRawResults.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return sessionTimeWithMyActivities;
    }

    public SessionTimeModel getSessionByAbbreviationTag(Context mContext, String abbreviationTag) {
        SessionTimeModel sessionTimeModel = null;
        try {
            Dao<SessionTimeModel, String> sessionModelDao = helper.getSessionTimeDao();
            String query = " select * from session_time where  " + AppUtilities.buildSessionFilter(mContext)
                    + " and parent_abbreviation = ?"
                    + "  "
                    + AppConstants.sessionOrderClause;
            GenericRawResults<SessionTimeModel> result = sessionModelDao.queryRaw(
                    query.trim(),
                    sessionModelDao.getRawRowMapper(),
                    abbreviationTag.trim());
            List<SessionTimeModel> lst = result.getResults();
            if (lst != null && lst.size() > 0) {
                sessionTimeModel = lst.get(0);
            }
            result.close();
            lst.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sessionTimeModel;
    }
}
