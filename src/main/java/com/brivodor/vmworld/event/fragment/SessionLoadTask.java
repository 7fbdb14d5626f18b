/*
 * Loads the session or sessions shown on a session detail page on a background thread, then
 * reports the outcome to the fragment's handler. doInBackground takes the position and filters
 * from its arguments, chooses a database query by filterType, collects the matching sessions into
 * a list and records a total count. onPostExecute sends message 1 for a speaker list, 2 for any
 * other non-empty list and 3 when nothing was found. Most filter types fetch only the single
 * session at the given position; id and abbrv look sessions up by the fragment's extraSource, and
 * the speaker type uses a list passed in by the caller. Track, tech level, sub-track and search
 * text come from the static state in AppConstants.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;
import java.util.List;

public final class SessionLoadTask extends AsyncTask<Object, Void, Object> {
    private String dayFilter;
    private String dateFilter;
    private String categoryFilter;
    private String filterType;
    private String abbrev;
    /**
     * Selects message 1 in onPostExecute; only the SPEAKER_DETAIL_PAGER_ADAPTER branch sets it
     * true.
     */
    private boolean speakerMode = false;
    /**
     * Starts empty so the position-based branches can append one session; the id, abbrv and
     * fallback branches replace it with the database result, which may be null.
     */
    private List<SessionTimeModel> sessions = new ArrayList<>();
    final SessionDetailFragment fragment;
    private SessionTimeModel session = null;
    /**
     * Total number of sessions for the current filter, capped by the list limits below; the id and
     * abbrv lookups set it to 1, and some branches do not set it at all.
     */
    private long count;
    private int sessionPosition;

    public SessionLoadTask(SessionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Argument order is position (Integer), day, date, category and filterType, plus a List at
        // index 5 for the speaker type; these casts sit outside the try, so a wrong type or a
        // short array throws out of doInBackground instead of being caught.
        this.sessionPosition = (Integer) params[0];
        this.dayFilter = (String) params[1];
        this.dateFilter = (String) params[2];
        this.categoryFilter = (String) params[3];
        this.filterType = (String) params[4];

        try {
            List result;
            int strCount;
            long limit;
            // An id filter ignores the day, date and category arguments and looks sessions up by
            // the fragment's extraSource rather than by position.
            if (this.filterType != null && this.filterType.toString().equalsIgnoreCase("id")) {
                this.dayFilter = null;
                this.dateFilter = null;
                this.categoryFilter = null;
                this.count = 1L;
                result = this.fragment.db.getSessionTimeModelById(this.fragment.extraSource);
                this.sessions = result;
                this.speakerMode = false;
            } else {
                // An abbrv filter clears the same filters and looks up by extraSource, but through
                // the abbreviation query.
                if (this.filterType != null && this.filterType.toString().equalsIgnoreCase("abbrv")) {
                    this.dayFilter = null;
                    this.dateFilter = null;
                    this.categoryFilter = null;
                    this.count = 1L;
                    result = this.fragment.db.getSessionTimeModelByAbbrevation(this.fragment.extraSource);
                    this.sessions = result;
                    this.speakerMode = false;
                } else {
                    // With a day set, the search combines day, category and date with the
                    // AppConstants filters; without one it searches all days. Only the session at
                    // sessionPosition is fetched, and count is not set in this branch.
                    if (this.filterType != null && this.filterType.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
                        if (this.dayFilter != null) {
                            this.session = this.fragment.db.searchSessionsByCombinationByPosition(this.fragment.context, this.dayFilter, this.categoryFilter, this.dateFilter, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, this.sessionPosition);
                        } else {
                            this.session = this.fragment.db.searchAllDaysSessionsByPosition(this.fragment.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, this.sessionPosition);
                        }

                        if (this.session != null) {
                            this.sessions.add(this.session);
                        }

                        this.speakerMode = false;
                    } else {
                        if (this.filterType != null && this.filterType.equalsIgnoreCase("EXPLORE_SCREEN_FRAGMENT")) {
                            // Count and the session at sessionPosition come from two separate
                            // recommended-session queries.
                            this.count = this.fragment.db.getAllRecommendedSessionsCount(this.fragment.context);
                            this.session = this.fragment.db.getAllRecommendedSessionsByPosition(this.fragment.context, this.sessionPosition);
                            if (this.session != null) {
                                this.sessions.add(this.session);
                            }

                            this.speakerMode = false;
                        } else {
                            if (this.filterType != null && this.filterType.equalsIgnoreCase("RIGHT_MENU_MY_SESSION_FRAGMENT")) {
                                // The side-menu list shows at most 5 upcoming sessions, so count
                                // is capped: 7 found gives 5, 3 found gives 3.
                                limit = 5L;
                                strCount = this.fragment.db.getNextSessionListCount(this.fragment.context, true, limit);
                                if (strCount < 5) {
                                    this.count = (long) strCount;
                                } else {
                                    this.count = limit;
                                }

                                this.session = this.fragment.db.getNextSessionListByPosition(this.fragment.context, true, this.sessionPosition);
                                if (this.session != null) {
                                    this.sessions.add(this.session);
                                }

                                this.speakerMode = false;
                            } else {
                                if (this.filterType != null && this.filterType.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {
                                    // The caller's list at index 5 is used as it is; a null or
                                    // empty list leaves sessions empty, which ends in message 3
                                    // even though speakerMode is set true.
                                    if ((result = (List) params[5]) != null && ((List) params[5]).size() > 0) {
                                        this.count = (long) ((List) params[5]).size();
                                        this.sessions = (List) params[5];
                                    }

                                    this.speakerMode = true;
                                } else {
                                    if (this.filterType != null && this.filterType.equalsIgnoreCase("MY_INTEREST_SESSION_FRAGMENT")) {
                                        // Count and the positioned session both come from the
                                        // saved interests.
                                        this.count = this.fragment.db.getMyInterestsSessionCount();
                                        this.session = this.fragment.db.getMyInterestsSessionByPosition(this.sessionPosition);
                                        if (this.session != null) {
                                            this.sessions.add(this.session);
                                        }

                                        this.speakerMode = false;
                                    } else {
                                        if (this.filterType != null && this.filterType.equalsIgnoreCase("MYSCHEDULE_DAY_FRAGMENT")) {
                                            // The My Schedule pages use the day, category and date
                                            // filters with the search text, but not the track or
                                            // tech-level filters.
                                            if (this.dayFilter != null) {
                                                this.session = this.fragment.db.fetchSessionForMySchdeuleByDaysByPosition(this.fragment.context, this.dayFilter, this.categoryFilter, this.dateFilter, this.sessionPosition, AppConstants.sessionSearchText);
                                            } else {
                                                this.session = this.fragment.db.fetchAllSessionForMySchdeuleByPosition(this.fragment.context, this.sessionPosition, AppConstants.sessionSearchText);
                                            }

                                            if (this.session != null) {
                                                this.sessions.add(this.session);
                                            }

                                            this.speakerMode = false;
                                        } else {
                                            if (this.filterType != null && this.filterType.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
                                                // The current and next-up lists cap count at 10: 12
                                                // found gives 10, 4 found gives 4.
                                                limit = 10L;
                                                strCount = this.fragment.db.getCurrentSessionListCount(this.fragment.context, limit);
                                                if (strCount < 10) {
                                                    this.count = (long) strCount;
                                                } else {
                                                    this.count = limit;
                                                }

                                                this.session = this.fragment.db.getCurrentSessionListByPosition(this.fragment.context, this.sessionPosition);
                                                if (this.session != null) {
                                                    this.sessions.add(this.session);
                                                }

                                                this.speakerMode = false;
                                            } else {
                                                if (this.filterType != null && this.filterType.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
                                                    limit = 10L;
                                                    // Same cap of 10 as the current list, with false
                                                    // passed where the side-menu branch passes true.
                                                    strCount = this.fragment.db.getNextSessionListCount(this.fragment.context, false, limit);
                                                    if (strCount < 10) {
                                                        this.count = (long) strCount;
                                                    } else {
                                                        this.count = limit;
                                                    }

                                                    this.session = this.fragment.db.getNextSessionListByPosition(this.fragment.context, false, this.sessionPosition);
                                                    if (this.session != null) {
                                                        this.sessions.add(this.session);
                                                    }

                                                    this.speakerMode = false;
                                                } else if (this.abbrev != null) {
                                                    if (this.dayFilter != null) {
                                                        this.count = this.fragment.db.searchSessionsByCombinationCount(this.fragment.context, this.dayFilter, this.categoryFilter, this.dateFilter, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
                                                    } else {
                                                        this.count = this.fragment.db.searchAllDaysSessionsCount(this.fragment.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
                                                    }

                                                    result = this.fragment.db.getSessionTimeModelById(this.abbrev);
                                                    this.sessions = result;
                                                    this.speakerMode = false;
                                                } else {
                                                    if (this.dayFilter != null) {
                                                        this.count = this.fragment.db.searchSessionsByCombinationCount(this.fragment.context, this.dayFilter, this.categoryFilter, this.dateFilter, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
                                                    } else {
                                                        this.count = this.fragment.db.searchAllDaysSessionsCount(this.fragment.context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.selectedSubTrack, AppConstants.sessionSearchText);
                                                    }

                                                    result = this.fragment.db.getSessionTimeModelById(this.abbrev);
                                                    this.sessions = result;
                                                    this.speakerMode = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A database error is printed, and the sessions field is still returned as it stands,
            // so a query that fails before a session is added leads to message 3.
            e.printStackTrace();
        }

        // onPostExecute reads the sessions field directly rather than this return value.
        return this.sessions;
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        Message message;
        Bundle data;
        // what 1 and what 2 carry the list in obj and sessionPosition in the data bundle; what 3
        // carries nothing, and a null result from a lookup also ends there.
        if (this.sessions != null && this.sessions.size() > 0 && this.speakerMode) {
            message = new Message();
            message.obj = this.sessions;
            data = new Bundle();
            data.putInt("sessionPosition", this.sessionPosition);
            message.setData(data);
            message.what = 1;
            this.fragment.handler.sendMessage(message);
        } else if (this.sessions != null && this.sessions.size() > 0) {
            message = new Message();
            message.obj = this.sessions;
            data = new Bundle();
            data.putInt("sessionPosition", this.sessionPosition);
            message.setData(data);
            message.what = 2;
            this.fragment.handler.sendMessage(message);
        } else {
            message = new Message();
            message.what = 3;
            // The handler receives message 3 when nothing was found, so the fragment can show an
            // empty state rather than waiting.
            this.fragment.handler.sendMessage(message);
        }

    }
}
