/*
 * Gathers a snapshot of device and app properties once, stores analytics events in a local
 * database table, and on a timer sends all stored events to the server in one request. The
 * constructor fills the shared properties object and starts a Timer whose FlushTask calls back
 * into flushEvents. addEvent merges each event's parameters with those properties and with the
 * merged headers, then inserts one row; flushEvents reads every row, posts them through
 * RequestDispatcher, and deletes them. Inserting and flushing both lock on EventModel.class, so a
 * flush never interleaves with an insert. mergeHeaders combines the global default headers with
 * this model's own headers, adding an auth token from the current user when one is missing.
 */
package com.vellator.built;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.Logger;
import com.vellator.built.utilities.ServiceType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.HeaderGroup;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * EventModel records analytics events together with default device properties
 * and periodically sends the stored events to the server.
 *
 */
public final class EventModel {

    /**
     * Singleton slot; it is assigned inside the constructor, so it is set as soon as construction
     * starts, before getInstance returns.
     */
    private static EventModel instance=null;

    private final String version = "1.0.0.22"; // The version of the library
    private final String logTag = "BuiltAnalytics";
    /**
     * Device properties collected once at construction and copied into the properties of every
     * stored event.
     */
    private JSONObject properties;
    private PackageManager packageManager;
    /**
     * Flush period in milliseconds; it is read once when the timer is scheduled, so changing it
     * afterwards does not change the running timer.
     */
    public long flushInterval;
    private boolean timerStarted = false;
    public Context context = null;
	/**
	 * This model's own headers, passed as the module group to mergeHeaders; it starts empty.
	 */
	HeaderGroup headers;

    private EventModel(Context context) {
        this.properties = null;
        this.context = null;
        this.timerStarted = false;
        this.flushInterval = 60*1000L;
        this.context = context;
        // Publishing the instance here means later getInstance calls return this object instead of
        // building another one.
        EventModel.instance = this;

        {
            this.properties = new JSONObject();
            headers = new HeaderGroup(); 
            // A single try covers all property collection: an exception stops the remaining steps
            // but keeps the properties already put, and the timer below is still scheduled.
            try {
                if (this.context != null) {
                    packageManager = this.context.getPackageManager();

                    PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    String packageName = packageInfo.packageName;
                    if (versionName != null && packageName != null) {
                        // For example, versionName 2.3 with package com.example.app gives
                        // app_version 2.3-com.example.app; if either is null the key is left out.
                        this.properties.put("app_version", (versionName + "-" + packageName));
                    }

                    this.properties.put("bio_lib", ("android " + this.version));

                    this.properties.put("os", "Android OS");

                    String version = android.os.Build.VERSION.RELEASE;
                    if (version == null) {
                        version = "UNKNOWN";
                    }
                    this.properties.put("os_version", version);

                    String manufacturer = android.os.Build.MANUFACTURER;
                    if (manufacturer == null) {
                        manufacturer = "UNKNOWN";
                    }
                    this.properties.put("manufacturer", manufacturer);

                    Boolean isTablet = null;
                    try {
                        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
                        // Physical size is pixels divided by dots per inch; for example, 1080 by
                        // 1920 pixels at 420 dpi gives about 2.57 by 4.57 inches, a diagonal of
                        // about 5.24, so it is reported as a mobile.
                        float widthInches = dm.widthPixels / dm.xdpi;
                        float heightInches = dm.heightPixels / dm.ydpi;
                        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
                        isTablet = diagonalInches >= 6.0;
                    } catch(Exception e){
                        Logger.error("BuiltAnalytics", e.toString());
                        isTablet = null;
                    }

                    if (isTablet != null) {
                        this.properties.put("model", (isTablet) ? "Android Tablet" : "Android Mobile" );
                    }

                    String deviceModel = android.os.Build.MODEL;
                    if (deviceModel == null) {
                        deviceModel = "UNKNOWN";
                    }
                    this.properties.put("device_model", deviceModel);

                    // The screen values come from the default display, read separately from the
                    // resource metrics used for the tablet test.
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);

                    this.properties.put("screen_dpi", dm.densityDpi); 

                    this.properties.put("screen_height", dm.heightPixels);

                    this.properties.put("screen_width", dm.widthPixels);

                    // hasNfc and hasTelephony read packageManager, so they must run after it is
                    // assigned above; a null result leaves the key out.
                    Boolean haveNFC = hasNfc();
                    if (haveNFC != null) {
                        this.properties.put("nfc_available", haveNFC);
                    }

                    Boolean telephony = hasTelephony();
                    if (telephony != null) {
                        this.properties.put("telephone_available", telephony);
                    }

                    String carrier = null;
                    TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        carrier = telephonyManager.getNetworkOperatorName();
                    } 
                    if(carrier != null) {
                        this.properties.put("carrier", carrier);
                    }

                    Boolean isOnWifi = null;
                    // Wifi state is read only when the network state permission is granted;
                    // otherwise is_on_wifi is absent.
                    if (this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                        ConnectivityManager connManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo connInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        isOnWifi = connInfo.isConnected();
                    }
                    if (isOnWifi != null) {
                        this.properties.put("is_on_wifi", isOnWifi);
                    }

                } 
            } catch (NameNotFoundException e) {
            	Logger.error("BuiltAnalytics", e.toString());
            } catch (Exception e) {
            	Logger.error("BuiltAnalytics", e.toString());

            }
        }


        // Ensures this instance schedules its flush timer only once.
        if (!this.timerStarted) {
            this.timerStarted = true;
            if (this.context != null) {
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("BUILT_IO", Context.MODE_PRIVATE);
                // A stored flushInterval under the BUILT_IO preferences overrides the 60000 ms
                // default.
                this.flushInterval = sharedPreferences.getLong("flushInterval", 60*1000L);
            }

            Timer timer = new Timer();
            TimerTask flushTask = new FlushTask(this);
            // A delay of 0 runs the first flush at once on the Timer's thread, then again every
            // flushInterval, for example every minute with the default.
            timer.scheduleAtFixedRate(flushTask, 0, this.flushInterval);
        }
    }
    
    /**
	 * getInstance provides instance of EventModel
	 * 
	 * @param context Android SDK’s app context
	 * @throws Exception when context is null
	 * @return instance of EventModel
	 * 
	 */
    public static EventModel getInstance(Context context) throws Exception {
        // An existing instance is returned whatever context is passed, including null.
        if (EventModel.instance != null) {
            return EventModel.instance;
        } else {
            if (context != null) {
                // The application context is kept so the long-lived singleton does not hold on to
                // an activity.
                context = context.getApplicationContext();
                EventModel instance = new EventModel(context);
                return instance;
            } else {
                throw new Exception("Context can not be null.");
            }
        }
    }    

    
    /**
	 * Returns true if the current device supports NFC, null if it cannot be determined.
	 * 
	 */
    private Boolean hasNfc(){
        Class<? extends PackageManager> packageManagerClass = packageManager.getClass();
        Method hasSystemFeatureMethod = null;
        try {
            // hasSystemFeature is looked up by reflection; if the lookup or the call fails, the
            // error is logged and null is returned so the caller omits nfc_available.
            hasSystemFeatureMethod = packageManagerClass.getMethod("hasSystemFeature", String.class);
        } catch(NoSuchMethodException e){
        	Logger.error("BuiltAnalytics", e.toString());
        }
        if (hasSystemFeatureMethod != null) {
            try {
                Boolean hasNFC = (Boolean)hasSystemFeatureMethod.invoke(packageManager, "android.hardware.nfc");
                return hasNFC;
            } catch (InvocationTargetException e) {
            	Logger.error("BuiltAnalytics", e.toString());
            } catch (IllegalAccessException e) {
            	Logger.error("BuiltAnalytics", e.toString());
            }
        }
        return null;
    }

    /**
	 * Returns true if the current device has telephone radios, null if it cannot be determined.
	 * 
	 */
    private Boolean hasTelephony(){
        // Same reflective lookup as hasNfc, for the telephony feature; null means undetermined and
        // telephone_available is omitted.
        Class<? extends PackageManager> packageManagerClass = packageManager.getClass();
        Method hasSystemFeatureMethod = null;
        try {
            hasSystemFeatureMethod = packageManagerClass.getMethod("hasSystemFeature", String.class);
        } catch(NoSuchMethodException e){
        	Logger.error("BuiltAnalytics", e.toString());
        }
        if (hasSystemFeatureMethod != null) {
            try {
                Boolean hasTelephony = (Boolean)hasSystemFeatureMethod.invoke(packageManager, "android.hardware.telephony");
                return hasTelephony;
            } catch (InvocationTargetException e) {
            	Logger.error("BuiltAnalytics", e.toString());
            } catch (IllegalAccessException e) {
            	Logger.error("BuiltAnalytics", e.toString());
            }
        }
        return null;
    }    

    /**
	 * Saves an event with its properties and headers in the local analytics store.
	 * 
	 * @param request event to save
	 * 
	 */
    public final void addEvent(ModuleRequest request) {
        try {
            JSONObject eventObject = new JSONObject();
            JSONObject propObject = new JSONObject();

            // An event without a name is dropped without any log entry.
            if (request.name != null) {

                if (request.params != null && request.params.size() > 0) {
                    Set<Entry<String, Object>> set = request.params.entrySet();
                    for (Entry<String, Object> entry : set) {
                        propObject.put(entry.getKey(), entry.getValue());
                    }
                }

                // Device properties are put after the request parameters, so a parameter whose key
                // matches a device property, such as os, is overwritten.
                if (this.properties != null && this.properties.length() > 0) {
                    JSONArray names = this.properties.names();
                    int length = names.length();
                    for (int i = 0; i < length; i++) {
                        String key = names.getString(i);
                        propObject.put(key, this.properties.get(key));
                    }
                }

                eventObject.put("properties", propObject);

                if (request.method != null) {
                    // The request's method value is stored under previous_event_uid when present.
                    eventObject.put("previous_event_uid", request.method);
                }
                JSONObject headerObject = new JSONObject();
                HeaderGroup requestHeaders = mergeHeaders(headers);
                // Headers are flattened into a JSON object keyed by name, so when two headers
                // share a name only the last one is kept.
                Header[] allHeaders = requestHeaders.getAllHeaders();
                if (allHeaders != null && allHeaders.length > 0) {
                    int length    = allHeaders.length;
                    for (int i = 0; i < length; i++) {
                        headerObject.put(allHeaders[i].getName(), allHeaders[i].getValue());
                    }
                }
                AnalyticsAdapter analytics = new AnalyticsAdapter(this.context);
                String eventId = request.name;
                // The same class lock is taken by flushEvents, so this insert cannot land between
                // its read and its delete.
                synchronized (EventModel.class) {
                try {
                    analytics.open();
                    ContentValues values = new ContentValues();
                    values.put("eventId", eventId);
                    values.put("JsonData", eventObject.toString());
                    values.put("header", headerObject.toString());
                    // Each row holds the event name, the event JSON and the header JSON; on
                    // failure the event is logged and lost.
                    analytics.database.insert("AnalyticsEvent", null, values);
                    analytics.dbHelper.close();
                } catch (Exception e) {
                    Logger.error("AnalyticsAdapter", e.toString());
                }
                }
            }
        } catch (Exception e) {
        	Logger.error("BuiltAnalytics", e.toString());
        } 
    }

    /**
     * Runs on each timer tick: sends the stored events.
     */
    void runScheduledTask() {
        flushEvents(this);
    }

    /**
	 * Sends all stored events to the server and clears the local analytics store.
	 * 
	 */
    static void flushEvents(EventModel eventModel) {
        // When analytics is disabled nothing is sent or deleted, so stored rows stay for a later
        // flush.
        if (Config.isAnalyticsEnabled) {
            synchronized (EventModel.class) {
            AnalyticsAdapter analytics = new AnalyticsAdapter(eventModel.context);
            JSONObject events = analytics.getEvents();
            if (events != null && events.length() > 0) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The timestamp is local time with a numeric zone offset such as +0530 at the
                    // end.
                    String createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(calendar.getTime());
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("events", events);
                    requestBody.put("created_at", createdAt);
                    // With an apiVersion of v1 this would give /v1/events/trigger_multiple.
                    String url = "/" + Config.apiVersion + "/events/trigger_multiple";
                    Header[] allHeaders = eventModel.mergeHeaders(eventModel.headers).getAllHeaders();
                    if (allHeaders != null && allHeaders.length > 0) {
                        // The merged headers are handed to the dispatcher as the request headers,
                        // with the batched events as the POST body.
                        new RequestDispatcher(eventModel, "triggerEvent", url, allHeaders, requestBody,
                                ServiceType.BUILTANALYTICS.toString(),
                                HttpMethod.POST.toString());
                        for (int i = 0; i < allHeaders.length; i++) {
                            // only the header name is logged, values may hold credentials
                            Logger.debug("BuiltAnalytics", "" + allHeaders[i].getName());
                        }
                    } else {
                        // Without any headers no request is built. The error is logged and the
                        // stored events are kept for a later flush.
                        RequestFailure error = new RequestFailure();
                        error.setStatus(ErrorCode.NOT_INITIALIZED);
                        error.message = "You must called Built.initializeWithApiKey()first";
                        Logger.error("BuiltAnalytics", "You must called Built.initializeWithApiKey()first");
                        return;
                    }
                    Logger.info("BuiltAnalytics", url);
                    try {
                        // All rows are deleted after the request is handed off; because the class
                        // lock is still held, no event added since the read can be removed here.
                        analytics.open();
                        analytics.database.delete("AnalyticsEvent", null, null);
                        analytics.dbHelper.close();
                    } catch (Exception e) {
                        analytics.dbHelper.close();
                        Logger.error("AnalyticsAdapter", e.toString());
                    }
                } catch (Exception e) {
                    Logger.error("BuiltAnalytics", e.toString());
                }
            }
            }
        }
    }

	/**
	 * Builds the header set for a request: default headers first, then the module's headers, which
	 * replace any default with the same name.
	 */
	private synchronized HeaderGroup mergeHeaders(HeaderGroup module) {
		HeaderGroup customModule = new HeaderGroup();
		HeaderGroup returnHeaders = new HeaderGroup();

		// When no auth token is among the defaults, one is taken from the signed-in user and added
		// to the shared default headers, so it persists for later calls.
		if(!BuiltClient.defaultHeaders.containsHeader("authtoken")){
			
			if(DataLink.getUser() != null || DataLink.getAppUser() != null)
			{
				if(DataLink.getUser() != null && DataLink.getAppUser() == null){
					BasicHeader authZHeader = new BasicHeader("authtoken", DataLink.getUser().getAuthToken());
					BuiltClient.defaultHeaders.addHeader(authZHeader);
				}

				else if(DataLink.getAppUser() != null && DataLink.getUser() == null){
					BasicHeader authZHeader = new BasicHeader("authtoken", DataLink.getAppUser().getAuthToken());
					BuiltClient.defaultHeaders.addHeader(authZHeader);
				}
				else if(DataLink.getUser() != null && DataLink.getAppUser() != null){
					// When both a user and an app user are present, the app user's token wins.
					BasicHeader authZHeader = new BasicHeader("authtoken", DataLink.getAppUser().getAuthToken());
					BuiltClient.defaultHeaders.addHeader(authZHeader);
				}
			}
		}
		
		if (module != null) {
			
            if (BuiltClient.defaultHeaders != null && BuiltClient.defaultHeaders.getAllHeaders().length > 0) {
                int length = BuiltClient.defaultHeaders.getAllHeaders().length;
                for (int i = 0; i < length; i++) {
                    String headerName = BuiltClient.defaultHeaders.getAllHeaders()[i].getName();
                    // Auth token rule: it is skipped when the module carries application_uid and
                    // application_api_key, removed from the defaults when the module has its own
                    // token, and copied otherwise; for example, defaults {authtoken, X} with
                    // module {application_uid, application_api_key} give {X, application_uid,
                    // application_api_key}.
                    if (BuiltClient.defaultHeaders.getAllHeaders()[i].getName().equalsIgnoreCase("authtoken")) {
                        if (module.containsHeader("application_uid") && module.containsHeader("application_api_key")) {
                            continue;
                        } else if (module.containsHeader("authtoken")) {
                            BuiltClient.defaultHeaders.removeHeader(headers.getCondensedHeader(headerName));
                        } else
                            customModule.addHeader(BuiltClient.defaultHeaders.getAllHeaders()[i]);
                    } else {
                        customModule.addHeader(BuiltClient.defaultHeaders.getAllHeaders()[i]);
                    }
                }
            }
            
            // Module headers are added last, removing any same-named header already copied from
            // the defaults.
            int const_headers = module.getAllHeaders().length;
            for (int i = 0; i < const_headers; i++) {
                String headerName = module.getAllHeaders()[i].getName();
                if (customModule.containsHeader(headerName)) {
                    customModule.removeHeader(headers.getCondensedHeader(headerName));
                }
                customModule.addHeader(module.getAllHeaders()[i]);
            }

            returnHeaders = customModule;
        } else {
            // With no module, the shared default group itself is returned rather than a copy.
            returnHeaders = BuiltClient.defaultHeaders;
        }

        return returnHeaders;
	}
}
