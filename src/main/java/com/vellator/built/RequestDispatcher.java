/*
 * Routes API requests either over the live socket connection or, as a fallback, over HTTP. Each
 * constructor first checks BuiltClient.ready and the connector's connection. If both hold,
 * submitRequest wraps headers, verb, path and body into one JSON envelope and sends it on the
 * "api" channel, with a ResultPoster that later posts the reply to the main-thread handler.
 * Otherwise, when Config.useRelay is on and headers are present, an ApiRequestTask runs the
 * request over HTTP against Config.baseUrl. The remaining cases report failure to the callback
 * through failNotInitialized or failNetworkUnavailable. The model given to each constructor
 * travels with the request, as the task's argument or as the poster's context.
 */
package com.vellator.built;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;

final class RequestDispatcher {
    /**
     * Bound to the main looper, so every ResultDispatchTask posted through it runs on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned only on the HTTP path; it stays null when the request goes through the socket.
     */
    private ApiRequestTask requestHttp;

    /**
     * This constructor has no callback. The HTTP task gets null in that slot, and when relay is
     * off or headers are empty nothing is sent and no one is notified.
     */
    protected RequestDispatcher(EventModel analyticsTracker,
            String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb) {
        // The socket is used only when the client is both ready and connected; if either is false
        // the request falls back to relay or fails.
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            // Null or empty headers skip the request entirely here, whereas the other constructors
            // report failNotInitialized.
            if (Config.useRelay && headers != null && headers.length > 0) {
                // The HTTP URL is base URL plus urlString, which already starts with "/" and the
                // API version. The socket path sends urlString unchanged.
                String urlStr = Config.baseUrl + urlString;
                requestHttp = new ApiRequestTask();
                // Positional arguments are url, label, body, headers, apiVersion (null),
                // rawDataResponse, callback (null) and verb.
                requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, null, httpVerb);
            }
        } else {
            submitRequest(analyticsTracker, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, null);
        }
    }

    /**
     * The installation model goes to the task on the HTTP path, or becomes the poster's context,
     * later handed to ResponseHandler, on the socket path.
     */
    protected RequestDispatcher(InstallationModel installationModel,
            String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                // Null and zero-length header arrays are treated alike. With relay on but no
                // headers, the caller gets failNotInitialized rather than a network error.
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(installationModel);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                // With relay off and the socket unusable, the callback receives a 408 failure at
                // once, on the calling thread, before the constructor returns.
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(installationModel, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * Same decision tree as the installation constructor, carrying the upload model.
     */
    protected RequestDispatcher(UploadedFileModel fileModel,
            String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(fileModel);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(fileModel, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * Same decision tree, carrying the settings model.
     */
    protected RequestDispatcher(SettingsModel settingsModel,
            String methodLabel,
            String urlString, Header[] headers, 
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(settingsModel);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(settingsModel, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * Same decision tree, carrying the delta model.
     */
    protected RequestDispatcher(DeltaModel deltaModel,
            String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(deltaModel);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(deltaModel, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * The SimpleCallback is passed where a RequestCallback is expected, so it must be a
     * RequestCallback subtype.
     */
    protected RequestDispatcher(DataItem dataObject, String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final SimpleCallback simpleCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                // Here the URL is built before the header check, so it is computed even when the
                // request then fails.
                String urlStr = Config.baseUrl + urlString;
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(simpleCallback);
                } else {
                    requestHttp = new ApiRequestTask(dataObject);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, simpleCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(simpleCallback);
            }
        } else {
            submitRequest(dataObject, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, simpleCallback);
        }
    }
    
    /**
     * The apiVersion argument is passed only to the task; the URL itself is base URL plus
     * urlString.
     */
    protected RequestDispatcher(QueryResponseTarget queryResponse,
            String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, String apiVersion,
            final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        // Every other constructor passes null in the task's apiVersion slot.
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(queryResponse);
                    requestHttp.execute(urlStr, methodLabel, json, headers, apiVersion, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(queryResponse, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * Same decision tree as the data item constructor, carrying the link model and a
     * SimpleCallback.
     */
    protected RequestDispatcher(DataLink dataLink, String methodLabel,
            String urlString, Header[] headers,
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final SimpleCallback simpleCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(simpleCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask(dataLink);
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, simpleCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(simpleCallback);
            }
        } else {
            submitRequest(dataLink, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, simpleCallback);
        }
    }

    /**
     * With no model, the task uses its no-argument constructor and the socket path passes null
     * data, so ResponseHandler receives a null context.
     */
    protected RequestDispatcher(String methodLabel, 
            final String urlString, Header[] headers, 
            JSONObject json, final String rawDataResponse,
            final String httpVerb,
            final RequestCallback requestCallback) {
        if (!BuiltClient.ready || !BuiltClient.connector.isConnected()) {
            if (Config.useRelay) {
                if (headers == null || headers.length <= 0) {
                    failNotInitialized(requestCallback);
                } else {
                    String urlStr = Config.baseUrl + urlString;
                    requestHttp = new ApiRequestTask();
                    requestHttp.execute(urlStr, methodLabel, json, headers, null, rawDataResponse, requestCallback, httpVerb);
                }
            } else {
                failNetworkUnavailable(requestCallback);
            }
        } else {
            submitRequest(null, urlString, headers, methodLabel, json, httpVerb, rawDataResponse, requestCallback);
        }
    }

    /**
     * Sets an HTTP-style 408 code and a fixed message but no status, unlike failNotInitialized,
     * which sets a status but no code. With a null callback the failure is dropped.
     */
    private static void failNetworkUnavailable(final RequestCallback callback) {
        final RequestFailure requestFailure = new RequestFailure();
        requestFailure.code = 408;
        requestFailure.message = "Network not available.";
        if (callback != null) callback.onRequestFail(requestFailure);
    }

    private static void failNotInitialized(final RequestCallback callback) {
        final RequestFailure requestFailure = new RequestFailure();
        requestFailure.message = "You must called Built.initializeWithApiKey()first";
        requestFailure.setStatus(ErrorCode.FAILURE);
        if (callback != null) callback.onRequestFail(requestFailure);
    }

    /**
     * Builds the socket envelope synchronously inside the constructor. For a header Content-Type:
     * application/json, verb "POST" and url "/classes/note/objects", the payload is
     * {"headers":{"Content-Type":"application/json"},"method":"POST","url":"/classes/note/objects","body":{...}}.
     */
    private void submitRequest(final Object data, final String urlString, Header[] headers,
            final String methodLabel, final JSONObject json, 
            final String httpVerb, final String rawDataResponse, 
            final RequestCallback callback) {
        try {
            JSONObject jsonobj = new JSONObject();
            JSONObject jsonobj1 = new JSONObject();
            // headers must be non-null here; a null array throws, and the catch turns that into a
            // FAILURE callback. Repeated header names keep only the last value, because
            // JSONObject.put replaces.
            for (int i=0;i<headers.length ;i++){
                jsonobj1.put(headers[i].getName(), headers[i].getValue());    
            }
            jsonobj.put("headers", jsonobj1);
            jsonobj.put("method", httpVerb);
            jsonobj.put("url", urlString);
            // Putting a null body removes the key, so the envelope then has no body field.
            jsonobj.put("body", json);
            // Argument order matters: methodLabel lands in ResultPoster's url field, which
            // ResultDispatchTask hands to ResponseHandler as the method, and rawDataResponse in its label.
            ResultPoster resultPoster = new ResultPoster(this, callback, data, methodLabel, rawDataResponse);
            // resultPoster is the listener for this send; its onResult posts any reply to the
            // main-thread handler.
            BuiltClient.connector.send("api", resultPoster , jsonobj);
        } catch (Exception e) {
            // Any exception while building or sending becomes a FAILURE whose message is the
            // exception text, delivered synchronously.
            final RequestFailure requestFailure = new RequestFailure();
            requestFailure.message = e.toString();
            requestFailure.setStatus(ErrorCode.FAILURE);
            if (callback != null)
                callback.onRequestFail(requestFailure);
        }

    }

}
