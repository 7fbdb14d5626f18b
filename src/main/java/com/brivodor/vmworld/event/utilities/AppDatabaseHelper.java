/*
 * Opens the app's SQLite database through ORMLite as one shared helper and hands out a data access
 * object for each model class. getInstance builds the helper on its first call and returns that
 * same object afterwards. Each getter creates its DAO with getDao on first use, keeps it in a
 * field and returns the kept one later. When getDao throws SQLException, the field stays null,
 * null is returned and the next call tries again. close shuts the connection source and clears
 * every kept DAO, so later getter calls fetch new ones. The create and upgrade hooks leave the
 * database as it is.
 */
package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brivodor.vmworld.event.dbmodel.AchievementsModel;
import com.brivodor.vmworld.event.dbmodel.ActivityModel;
import com.brivodor.vmworld.event.dbmodel.AgendaItemsModel;
import com.brivodor.vmworld.event.dbmodel.AgendaModel;
import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.AppConfigHOLOrderModel;
import com.brivodor.vmworld.event.dbmodel.AppConfigImportantLinksOrderModel;
import com.brivodor.vmworld.event.dbmodel.AppConfigSponsorsOrderModel;
import com.brivodor.vmworld.event.dbmodel.AuthDataModel;
import com.brivodor.vmworld.event.dbmodel.ExhibitorFileModel;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModel;
import com.brivodor.vmworld.event.dbmodel.ExhibitorParticipantModel;
import com.brivodor.vmworld.event.dbmodel.HOLModel;
import com.brivodor.vmworld.event.dbmodel.ImportantLinksModel;
import com.brivodor.vmworld.event.dbmodel.IntroModel;
import com.brivodor.vmworld.event.dbmodel.LegalModel;
import com.brivodor.vmworld.event.dbmodel.LocalTracksModel;
import com.brivodor.vmworld.event.dbmodel.MenuModel;
import com.brivodor.vmworld.event.dbmodel.MenuSectionModel;
import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.dbmodel.MosconeCenterModel;
import com.brivodor.vmworld.event.dbmodel.MyActivityModel;
import com.brivodor.vmworld.event.dbmodel.MySurveyModel;
import com.brivodor.vmworld.event.dbmodel.NewsModel;
import com.brivodor.vmworld.event.dbmodel.NoViewOrSchedule;
import com.brivodor.vmworld.event.dbmodel.NotesModel;
import com.brivodor.vmworld.event.dbmodel.NotificationModel;
import com.brivodor.vmworld.event.dbmodel.OthersModel;
import com.brivodor.vmworld.event.dbmodel.PrivateViewPrivateSchedule;
import com.brivodor.vmworld.event.dbmodel.PublicViewPrivateSchedule;
import com.brivodor.vmworld.event.dbmodel.QRCodeModel;
import com.brivodor.vmworld.event.dbmodel.RecommendedModel;
import com.brivodor.vmworld.event.dbmodel.SFFoodAndDrinkModel;
import com.brivodor.vmworld.event.dbmodel.SFTransportationModel;
import com.brivodor.vmworld.event.dbmodel.SessionFileModel;
import com.brivodor.vmworld.event.dbmodel.SessionModel;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.dbmodel.SettingsMenuSectionsItemsModel;
import com.brivodor.vmworld.event.dbmodel.SkillLevelModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.dbmodel.SpeakerSessionRelation;
import com.brivodor.vmworld.event.dbmodel.SubTracksModel;
import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 *Singleton Model for holding SQLite Database
 */
public final class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The one helper for the process. getInstance sets it on its first call, and nothing resets
     * it, not even close.
     */
    private static AppDatabaseHelper instance;

    /**
     * Kept DAOs are null until their getter first succeeds, and null again after close. The second
     * type argument is the model's id type: exhibitors are looked up by String, exhibitor files by
     * Integer. These fields are package-private, so code in this package that reads one directly
     * sees null unless its getter has already run.
     */
    Dao<ExhibitorModel, String> exhibitors;
    Dao<ExhibitorFileModel, Integer> exhibitorFiles;
    Dao<ExhibitorParticipantModel, String> exhibitorParticipants;

    Dao<SessionFileModel, Integer> sessionFiles;
    Dao<SessionModel, String> sessions;
    Dao<SessionTimeModel, String> sessionTimes;

    Dao<SpeakerModel, String> speakers;
    Dao<SpeakerSessionRelation, Integer> speakerSessions;

    /**
     * Unlike the other DAO fields this one is private, so other classes can reach it only through
     * getNotificationDao.
     */
    private Dao<NotificationModel, String> notifications;

    Dao<AuthDataModel, Integer> authData;
    Dao<UserModel, String> users;
    Dao<TracksModel, String> tracks;
    Dao<AgendaModel, String> agendas;
    /**
     * Agenda items use Long ids, as do the three schedule models just below.
     */
    Dao<AgendaItemsModel, Long> agendaItems;
    Dao<SkillLevelModel, String> skillLevels;

    Dao<NoViewOrSchedule, Long> noViewOrSchedule;
    Dao<MySurveyModel, String> mySurveys;
    Dao<SFTransportationModel, String> transportation;
    Dao<PrivateViewPrivateSchedule, Long> privateSchedules;
    Dao<SFFoodAndDrinkModel, String> foodAndDrink;
    Dao<PublicViewPrivateSchedule, Long> publicSchedules;
    Dao<MosconeCenterModel, String> mosconeCenter;
    Dao<NotesModel, String> notes;
    /**
     * Intro rows use Integer ids, like auth data, speaker-session relations and the two file
     * models.
     */
    Dao<IntroModel, Integer> intro;
    Dao<NewsModel, String> news;

    // Menu
    Dao<MenuModel, String> menus;
    /**
     * Menu section items, menu sections and settings items are keyed by Long ids, while the menus
     * themselves use String ids.
     */
    Dao<MenuSectionsItemsModel, Long> menuSectionsItems;
    Dao<MenuSectionModel, Long> menuSections;
    Dao<SettingsMenuSectionsItemsModel, Long> settingsMenuSectionsItems;

    // APP Config
    Dao<AppConfig, String> appConfig;
    /**
     * App config rows use String ids, but its sponsor order rows use Long ids.
     */
    Dao<AppConfigSponsorsOrderModel, Long> appConfigSponsorsOrder;

    Dao<LegalModel, String> legal;
    Dao<ActivityModel, String> activities;
    Dao<MyActivityModel, String> myActivities;
    Dao<QRCodeModel, String> qrCodes;
    Dao<AchievementsModel, String> achievements;
    Dao<ImportantLinksModel, String> importantLinks;
    Dao<OthersModel, String> others;

    /**
     * The two order models use Long ids, while ImportantLinksModel and HOLModel use String ids.
     */
    Dao<AppConfigImportantLinksOrderModel, Long> appConfigImportantLinksOrder;
    Dao<AppConfigHOLOrderModel, Long> appConfigHolOrder;
    Dao<HOLModel, String> hol;
    Dao<RecommendedModel, Long> recommended;
    Dao<LocalTracksModel, String> localTracks;
    Dao<SubTracksModel, Long> subTracks;

    /**
     * Private, so instances come only from getInstance.
     */
    private AppDatabaseHelper(final Context context) {
        // Opens vmworld_app.db with the default cursor factory, passed as null. The app's version
        // code serves as the schema version, so a build with a higher version code makes
        // SQLiteOpenHelper call onUpgrade the next time the database is opened.
        super(context,
                "vmworld_app.db",
                null,
                AppPreferences.getVersionCode(context));
    }

    /**
     * Does nothing, so opening a new database file creates no tables through this helper.
     */
    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {

    }

    /**
     * Does nothing, so a rise in version code keeps the existing tables and rows exactly as they
     * were.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion,
                          final int newVersion) {

    }

    /**
     * Closes the connection source first and then drops every kept DAO. A later getter call
     * therefore asks getDao again instead of returning a reference from before the close. The
     * static instance stays, so getInstance keeps returning this same, now closed, object.
     */
    @Override
    public void close() {
        super.close();

        exhibitors = null;
        exhibitorFiles = null;
        exhibitorParticipants = null;

        sessionFiles = null;
        sessions = null;
        sessionTimes = null;

        speakers = null;
        speakerSessions = null;

        notifications = null;

        authData = null;
        users = null;
        tracks = null;
        agendas = null;
        agendaItems = null;
        noViewOrSchedule = null;
        privateSchedules = null;
        publicSchedules = null;
        mySurveys = null;
        transportation = null;
        foodAndDrink = null;
        notes = null;
        skillLevels = null;
        mosconeCenter = null;
        intro = null;
        news = null;

        menus = null;
        menuSectionsItems = null;
        menuSections = null;
        legal = null;
        activities = null;
        myActivities = null;
        achievements = null;
        importantLinks = null;
        subTracks = null;

        activities = null;
        myActivities = null;
        achievements = null;
        importantLinks = null;
        others = null;

        appConfigHolOrder = null;
        recommended = null;
        localTracks = null;

        settingsMenuSectionsItems = null;
        appConfig = null;
        appConfigSponsorsOrder = null;
        qrCodes = null;
        appConfigImportantLinksOrder = null;
        hol = null;
    }

    /**
     * Every getter below follows the same lazy pattern. On the first call the field is null, so
     * getDao runs and its result is stored; on the second call the stored DAO comes back without
     * calling getDao. If getDao throws SQLException, the exception is dropped, the field stays
     * null and null is returned, so callers have to check the result before using it.
     */
    public Dao<NotificationModel, String> getNotificationDao() {
        if (notifications == null) {
            try {
                notifications = getDao(NotificationModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return notifications;
    }

    public Dao<ExhibitorFileModel, Integer> getExhibitorFileDao() {
        if (exhibitorFiles == null) {
            try {
                exhibitorFiles = getDao(ExhibitorFileModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return exhibitorFiles;
    }

    public Dao<ExhibitorModel, String> getExhibitorDao() {
        if (exhibitors == null) {
            try {
                exhibitors = getDao(ExhibitorModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return exhibitors;
    }

    /**
     * Sub-tracks use Long ids, unlike tracks and local tracks, which use String.
     */
    public Dao<SubTracksModel, Long> getSubTracksDao() {
        if (subTracks == null) {
            try {
                subTracks = getDao(SubTracksModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return subTracks;
    }

    public Dao<ExhibitorParticipantModel, String> getExhibitorParticipantDao() {
        if (exhibitorParticipants == null) {
            try {
                exhibitorParticipants = getDao(ExhibitorParticipantModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return exhibitorParticipants;
    }

    public Dao<SessionFileModel, Integer> getSessionFileDao() {
        if (sessionFiles == null) {
            try {
                sessionFiles = getDao(SessionFileModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return sessionFiles;
    }

    public Dao<SessionModel, String> getSessionDao() {
        if (sessions == null) {
            try {
                sessions = getDao(SessionModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return sessions;
    }

    public Dao<SessionTimeModel, String> getSessionTimeDao() {
        if (sessionTimes == null) {
            try {
                sessionTimes = getDao(SessionTimeModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return sessionTimes;
    }

    public Dao<SpeakerModel, String> getSpeakerDao() {
        if (speakers == null) {
            try {
                speakers = getDao(SpeakerModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return speakers;
    }

    public Dao<AuthDataModel, Integer> getAuthDataDao() {
        if (authData == null) {
            try {
                authData = getDao(AuthDataModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return authData;
    }

    public Dao<UserModel, String> getUserDao() {
        if (users == null) {
            try {
                users = getDao(UserModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return users;
    }

    public Dao<TracksModel, String> getTracksDao() {
        if (tracks == null) {
            try {
                tracks = getDao(TracksModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return tracks;
    }

    public Dao<AgendaModel, String> getAgendaDao() {
        if (agendas == null) {
            try {
                agendas = getDao(AgendaModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return agendas;
    }

    public Dao<AgendaItemsModel, Long> getAgendaItemsDao() {
        if (agendaItems == null) {
            try {
                agendaItems = getDao(AgendaItemsModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return agendaItems;
    }

    public Dao<SkillLevelModel, String> getSkillLevelDao() {
        if (skillLevels == null) {
            try {
                skillLevels = getDao(SkillLevelModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return skillLevels;
    }

    public Dao<NoViewOrSchedule, Long> getNoViewOrScheduleDao() {
        if (noViewOrSchedule == null) {
            try {
                noViewOrSchedule = getDao(NoViewOrSchedule.class);
            } catch (final SQLException ignored) {
            }
        }

        return noViewOrSchedule;
    }

    public Dao<MySurveyModel, String> getMySurveyDao() {
        if (mySurveys == null) {
            try {
                mySurveys = getDao(MySurveyModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return mySurveys;
    }

    public Dao<SFTransportationModel, String> getTransportationDao() {
        if (transportation == null) {
            try {
                transportation = getDao(SFTransportationModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return transportation;
    }

    public Dao<SFFoodAndDrinkModel, String> getFoodAndDrinkDao() {
        if (foodAndDrink == null) {
            try {
                foodAndDrink = getDao(SFFoodAndDrinkModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return foodAndDrink;
    }

    public Dao<MosconeCenterModel, String> getMosconeCenterDao() {
        if (mosconeCenter == null) {
            try {
                mosconeCenter = getDao(MosconeCenterModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return mosconeCenter;
    }

    public Dao<PrivateViewPrivateSchedule, Long> getPrivateScheduleDao() {
        if (privateSchedules == null) {
            try {
                privateSchedules = getDao(PrivateViewPrivateSchedule.class);
            } catch (final SQLException ignored) {
            }
        }

        return privateSchedules;
    }

    public Dao<PublicViewPrivateSchedule, Long> getPublicScheduleDao() {
        if (publicSchedules == null) {
            try {
                publicSchedules = getDao(PublicViewPrivateSchedule.class);
            } catch (final SQLException ignored) {
            }
        }

        return publicSchedules;
    }

    public Dao<NotesModel, String> getNotesDao() {
        if (notes == null) {
            try {
                notes = getDao(NotesModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return notes;
    }

    public Dao<IntroModel, Integer> getIntroDao() {
        if (intro == null) {
            try {
                intro = getDao(IntroModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return intro;
    }

    public Dao<NewsModel, String> getNewsDao() {

        if (news == null) {
            try {
                news = getDao(NewsModel.class);
            } catch (final SQLException ignored) {
            }
        }

        return news;
    }

    /**
     * Behaves like the getters above. Only getLegalDao through getOthersDao print the failure
     * before returning null; the rest drop it silently.
     */
    public Dao<MenuModel, String> getMenuDao() {
        if (menus == null) {
            try {
                menus = getDao(MenuModel.class);
            } catch (final SQLException e) {
            }
        }

        return menus;
    }

    public Dao<SettingsMenuSectionsItemsModel, Long> getSettingsMenuSectionsItemsDao() {
        if (settingsMenuSectionsItems == null) {
            try {
                settingsMenuSectionsItems = getDao(SettingsMenuSectionsItemsModel.class);
            } catch (final SQLException e) {
            }
        }

        return settingsMenuSectionsItems;
    }

    public Dao<MenuSectionModel, Long> getMenuSectionDao() {
        if (menuSections == null) {
            try {
                menuSections = getDao(MenuSectionModel.class);
            } catch (final SQLException e) {
            }
        }

        return menuSections;
    }

    public Dao<MenuSectionsItemsModel, Long> getMenuSectionsItemsDao() {
        if (menuSectionsItems == null) {
            try {
                menuSectionsItems = getDao(MenuSectionsItemsModel.class);
            } catch (final SQLException e) {
            }
        }

        return menuSectionsItems;
    }

    public Dao<AppConfig, String> getAppConfigDao() {
        if (appConfig == null) {
            try {
                appConfig = getDao(AppConfig.class);
            } catch (final SQLException e) {
            }
        }

        return appConfig;
    }

    public Dao<AppConfigSponsorsOrderModel, Long> getAppConfigSponsorsOrderDao() {
        if (appConfigSponsorsOrder == null) {
            try {
                appConfigSponsorsOrder = getDao(AppConfigSponsorsOrderModel.class);
            } catch (final SQLException e) {
            }
        }

        return appConfigSponsorsOrder;
    }

    /**
     * Returns the process-wide helper, building it with the given context on the first call. Later
     * calls ignore their argument and return that first object.
     */
    public static AppDatabaseHelper getInstance(final Context context) {
        if (instance == null) {
            // The constructor reads the version code from this context, so the first caller's
            // context decides the schema version for the rest of the process.
            instance = new AppDatabaseHelper(context);
        }

        return instance;
    }

    /**
     * Same lazy pattern, but a failed getDao call is printed as a stack trace; null is still
     * returned and the next call retries.
     */
    public Dao<LegalModel, String> getLegalDao() {
        if (legal == null) {
            try {
                legal = getDao(LegalModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return legal;
    }

    public Dao<ActivityModel, String> getActivityDao() {
        if (activities == null) {
            try {
                activities = getDao(ActivityModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return activities;
    }

    public Dao<MyActivityModel, String> getMyActivityDao() {
        if (myActivities == null) {
            try {
                myActivities = getDao(MyActivityModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return myActivities;
    }

    public Dao<QRCodeModel, String> getQRCodeDao() {
        if (qrCodes == null) {
            try {
                qrCodes = getDao(QRCodeModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return qrCodes;
    }

    public Dao<AchievementsModel, String> getAchievementsDao() {
        if (achievements == null) {
            try {
                achievements = getDao(AchievementsModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return achievements;
    }

    public Dao<ImportantLinksModel, String> getImportantLinksDao() {
        if (importantLinks == null) {
            try {
                importantLinks = getDao(ImportantLinksModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return importantLinks;
    }

    public Dao<OthersModel, String> getOthersDao() {
        if (others == null) {
            try {
                others = getDao(OthersModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return others;
    }

    public Dao<AppConfigImportantLinksOrderModel, Long> getAppConfigImportantLinksOrderDao() {
        if (appConfigImportantLinksOrder == null) {
            try {
                appConfigImportantLinksOrder = getDao(AppConfigImportantLinksOrderModel.class);
            } catch (final SQLException e) {
            }
        }

        return appConfigImportantLinksOrder;
    }

    public Dao<AppConfigHOLOrderModel, Long> getAppConfigHolOrderDao() {
        if (appConfigHolOrder == null) {
            try {
                appConfigHolOrder = getDao(AppConfigHOLOrderModel.class);
            } catch (final SQLException e) {
            }
        }

        return appConfigHolOrder;
    }

    public Dao<HOLModel, String> getHolDao() {
        if (hol == null) {
            try {
                hol = getDao(HOLModel.class);
            } catch (final SQLException e) {
            }
        }

        return hol;
    }

    public Dao<RecommendedModel, Long> getRecommendedDao() {
        if (recommended == null) {
            try {
                recommended = getDao(RecommendedModel.class);
            } catch (final SQLException e) {
            }
        }

        return recommended;
    }

    public Dao<LocalTracksModel, String> getLocalTracksDao() {
        if (localTracks == null) {
            try {
                localTracks = getDao(LocalTracksModel.class);
            } catch (final SQLException e) {
            }
        }

        // A null return means getDao threw on this call. The field is then left null, so the next
        // call tries again.
        return localTracks;
    }

}
