/*
 * Turns server replies and realtime socket messages into updates on client model objects and calls
 * to their callbacks. The four-argument constructor first sorts the reply: only a reply with
 * statusCode 200, 201 or 202 yields a body. It then branches on the model object's runtime type
 * and the method name, copies parsed fields into that model, and calls the matching callback. The
 * socket constructor routes by channel name: broadcast and presence are handled there, and every
 * other name goes to handleMessage. handleMessage builds a DataResponseHolder, keeps
 * SocketCacheDatabase in step with the object JSON it sees, and notifies the listeners found in
 * AppConfig.channelListeners. The static listenersByChannel map is shared by all instances.
 */
package com.vellator.built;

import android.app.Activity;
import android.text.TextUtils;

import com.vellator.built.utilities.FlagConstants;
import com.vellator.built.utilities.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResponseHandler is a handler class to handle the response for all the
 * request like query, upload file, push, delta, user etc, and the response is
 * set to the given object.
 *
 */
@SuppressWarnings("JavaDoc")
public final class ResponseHandler extends Activity {

	/**
	 * This hash map contains all the event listeners and its callback events to
	 * process it.
	 */
	protected static HashMap<String, HashMap<String, ArrayList<ErrorCallback>>> listenersByChannel = new HashMap<String, HashMap<String, ArrayList<ErrorCallback>>>();
	/**
	 * Set only by the four-argument constructor when a reply carries an error. handleMessage reads
	 * it to choose between notifyListenersFailed and notifyListeners, and nothing on the socket
	 * path in this class assigns it.
	 */
	protected RequestFailure error=null;

    /**
     * Builds an instance without handling any reply, so error stays null.
     */
    protected ResponseHandler() {
        super();
    }

	/**
	 * This method contains all processing conditions of the response for all
	 * request like query, upload file, push, delta, user etc and the response
	 * is set to the given object.
	 *
	 * @param classReferenceObj
	 *            Object of the respective class (DataItem, DataLink,
	 *            UploadedFileModel etc) which called for server communication.
	 * @param stringMethod
	 *            String value of the respective method which called by user
	 *            operation.
	 * @param jsonResponse
	 *            JSON response object from the server successful execution.
	 * @param requestCallback
	 *            Call belongs to Request call interface for pass the response,
	 *            and this combines all the functionality of server
	 *            communication(Success call and Failure call)
	 */

	protected ResponseHandler(Object classReferenceObj, String stringMethod,
			Object jsonResponse, RequestCallback requestCallback) {
        super();
		// Stays null unless the reply has a success status and a body object. Every success branch
		// below tests it, so a null body always leads to a failure branch or to no callback at
		// all.
		JSONObject jsonBody = null;
		// The cast requires jsonResponse to be a JSONObject; any other type throws
		// ClassCastException out of the constructor before any callback runs.
		JSONObject jsonResponseObj = (JSONObject) jsonResponse;

		// Without statusCode the reply never gives a body, because jsonBody is set only in the
		// else branch. An error is built only when error_code is present, so a reply with neither
		// key produces no error, no body and no callback.
		if (!jsonResponseObj.has("statusCode")) {
			/*
			 * Check condition if error occurs and its response has 'error_code'
			 * then it goes into this condition for generate error else
			 * generating success response.
			 */
			if (jsonResponseObj.has("error_code")) {
				error= AppConfig.buildError(jsonResponseObj);
			}
		} else {
			// optInt returns 0 when statusCode is missing or not a number, and 0 then counts as a
			// failure.
			int intErrorCode = jsonResponseObj.optInt("statusCode");

			// optJSONObject gives null when body is absent or not an object, so a success status
			// with no body object still leaves jsonBody null.
			jsonBody = jsonResponseObj.optJSONObject("body");
			// Example: statusCode 201 keeps the body for the branches below, while 404 builds the
			// error from the body and clears jsonBody so that only failure branches run.
			if (intErrorCode != 202 && intErrorCode != 201 && intErrorCode != 200) {
				error= AppConfig.buildError(jsonBody);
				jsonBody = null;
			}

		}

		/*
		 * Check the type of class reference object which will be one of
		 * DataItem, DataLink, SettingsModel, InstallationModel,
		 * QueryResponseTarget, UploadedFileModel etc.
		 */

		if (classReferenceObj instanceof DataItem) {

			// Branches are chosen by the first instanceof test that matches, so their order
			// decides which branch handles an object that is of more than one of these types.
			DataItem objectModel = (DataItem) classReferenceObj;

			/*
			 * Build a response EventObject for those API like
			 * getObject/createObject/updateObject/deleteObject
			 * /getClass/CreateRole/UpdateRole/GetRole (for DataItem
			 * class)
			 */

			if (jsonBody != null) {
			
				// Method names compare ignoring case, so "getclass" and "getClass" take the same
				// branch. This branch replaces only the class schema; the model's other fields
				// keep their values.
				if (stringMethod.equalsIgnoreCase("getClass")) {
					objectModel.classSchema =new ClassParser(jsonBody).schema;

					// Only a SimpleCallback is told of success; a callback of any other type gets
					// no notice from this branch.
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("deleteObject")) {

					if (objectModel != null) {
						// clearData runs before the callback, so the listener already sees the
						// cleared model.
						objectModel.clearData();
					}

					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("getObject")) {
					// The parsed values overwrite what the model held, uid included, so the model
					// ends up matching the server copy.
					ObjectData objectFactory = new ObjectData(jsonBody, null,false,false,false);

					objectModel.json = objectFactory.json;
					objectModel.createdAt = objectFactory.createdAt;
					objectModel.updatedAt = objectFactory.updatedAt;
					objectModel.tags = objectFactory.tags;
					objectModel.uid = objectFactory.uid;
					objectModel.acl = objectFactory.acl;
					objectModel.setAttributes(objectFactory.attributes);
					
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("createObject")
						|| stringMethod.equalsIgnoreCase("updateObject")) {
					// Create and update copy the same fields; the only difference is the onCreated
					// call below.
					ObjectData objectFactory = new ObjectData(jsonBody, null,false,false,false);

					 
					 objectModel.json = objectFactory.json;
					 objectModel.uid = objectFactory.uid;
					 objectModel.createdAt = objectFactory.createdAt;
					 objectModel.updatedAt = objectFactory.updatedAt;
					 objectModel.tags = objectFactory.tags;
					 objectModel.acl = objectFactory.acl;
					 objectModel.setAttributes(objectFactory.attributes);
					 
					if (stringMethod.equalsIgnoreCase("createObject")) {
						// onCreated runs after all fields are set and before the callback is told.
						objectModel.onCreated();
					}
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				}

				else if (stringMethod.equalsIgnoreCase("createRole")
						|| stringMethod.equalsIgnoreCase("updateRole")) {
					// Fields are copied in two passes: RoleData supplies the role data first, then
					// ObjectData overwrites json, uid and acl. The final json, uid and acl
					// therefore come from ObjectData, not from RoleData or the raw body.
					ObjectData objectFactory = new ObjectData(jsonBody, null,false,false,false);
					 
					 RoleData roleFactory = new RoleData(jsonBody, false);

					 objectModel.subRoles = roleFactory.role.subRoles;
					 objectModel.roleUsers = roleFactory.role.roleUsers;
					 objectModel.roleName = roleFactory.role.roleName;
					 objectModel.uid = roleFactory.role.uid;
					 objectModel.json = jsonBody;
					 objectModel.acl = roleFactory.acl;
					 objectModel.json = objectFactory.json;
					 objectModel.uid = objectFactory.uid;
					 objectModel.createdAt = objectFactory.createdAt;
					 objectModel.updatedAt = objectFactory.updatedAt;
					 objectModel.tags = objectFactory.tags;
					 objectModel.acl = objectFactory.acl;
					 objectModel.setAttributes(objectFactory.attributes);
					 
					if (stringMethod.equalsIgnoreCase("createRole")) {
						objectModel.onCreated();
					}
					// The four user and role change arrays are replaced with empty JSON arrays
					// once a create or update succeeds, so the next call starts with none queued.
					objectModel.usersToAdd = new JSONArray();
					objectModel.usersToRemove = new JSONArray();
					objectModel.rolesToAdd = new JSONArray();
					objectModel.rolesToRemove = new JSONArray();
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				}

				else if (stringMethod.equalsIgnoreCase("getRole")) {

					// Unlike createRole, uid and acl here come from RoleData and json is the raw
					// body. ObjectData supplies only dates, tags and attributes, and roles becomes
					// a one-element list holding the parsed role.
					ArrayList<DataGroup> rolesList = new ArrayList<DataGroup>();

					ObjectData objectFactory = new ObjectData(jsonBody, null,false,false,false);

					RoleData roleFactory = new RoleData(jsonBody, false);
					objectModel.roleName = roleFactory.name;
					objectModel.uid = roleFactory.uid;
					objectModel.roleUsers = roleFactory.users;
					objectModel.subRoles = roleFactory.rolesArray;
					objectModel.json = jsonBody;

					objectModel.acl = roleFactory.acl;

					objectModel.createdAt = objectFactory.createdAt;
					objectModel.updatedAt = objectFactory.updatedAt;
					objectModel.tags = objectFactory.tags;
					objectModel.setAttributes(objectFactory.attributes);


					rolesList.add(roleFactory.role);

					objectModel.roles = rolesList;
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				}
			} else {

				// Reached when there is no body. A non-null callback here must be a
				// SimpleCallback, or the cast throws ClassCastException.
				if (error!= null&& requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				}
			}

		} else if (classReferenceObj instanceof DataLink) {
            // Handles sign-in, sign-out, profile and account replies, copying user fields into the
            // session object and keeping the socket's auth token in step.
            DataLink userSession = (DataLink) classReferenceObj;

			/*
			 * Build a response EventObject for those API like
			 * login/register/updateuserinfo/logout/deleteApplicationUser
			 * /fetchUserUidForEmail/checkApplicationUserProfile/activateUserUsingActivationCode/forgotPassword
			 * for (DataLink Class)
			 */

			if (jsonBody != null) {

				// These three methods share one flow: parse the user, send the token over the
				// socket, copy the fields into the session, call updateSession, then request
				// presence.
				if (stringMethod.equalsIgnoreCase("Login")
						|| stringMethod.equalsIgnoreCase("Register")
						|| stringMethod.equalsIgnoreCase("UpdateUserInfo")) {

					UserProfileParser userDetails = null;
					/*
					 * Check if method name is UpdateUserInfo then its parser
					 * method gets the auth token read from the saved user
					 * profile.
					 */
					if (stringMethod.equalsIgnoreCase("UpdateUserInfo")) {
						// For UpdateUserInfo the auth token is read from the saved profile file
						// instead of the reply. The loop keeps the token of the last array entry,
						// and each entry must hold profileKey then application_user, because
						// optJSONObject returns null for a missing key and the chained call would
						// then throw.
						JSONArray jsonUserProfileResponse = null;
						String authToken = null;

						new Logger();

						jsonUserProfileResponse = Logger.readJsonArray(new File(
                                FlagConstants.userProfileFilePath));

						// When the file yields no array, authToken stays null and the parser gets
						// null.
						if (jsonUserProfileResponse != null) {

							for (int intLoopIdx = 0; intLoopIdx < jsonUserProfileResponse
									.length(); intLoopIdx++) {
								JSONObject jsonObject = jsonUserProfileResponse
										.optJSONObject(intLoopIdx);

								authToken = jsonObject.optJSONObject(
										AppConfig.profileKey).optJSONObject(
										"application_user").optString(
										"authtoken");
							}
						}

						userDetails = new UserProfileParser(
								jsonBody,
								authToken);
					} else {
						userDetails = new UserProfileParser(
                                jsonBody,null);
					}

					// When a user is already signed in, an empty token is sent first and the new
					// token second, so the socket drops the old session before taking the new one.
					// Both sends happen only when realtime is on and the socket is connected.
					if (DataLink.getCurrentUser() != null) {
						authenticate("");
					}

					// userDetails is never null here, because one of the two branches above always
					// assigns it.
					authenticate(userDetails.authToken);

					/* Request to set the user details to the local object. */
					userSession.userJson = userDetails.userJson;
					userSession.authToken = userDetails.authToken;
					userSession.userUid = userDetails.userUid;
					userSession.firstName = userDetails.firstName;
					userSession.lastName = userDetails.lastName;
					userSession.userName = userDetails.userName;
					userSession.email = userDetails.email;
					userSession.extraFields = userDetails.extraFields;
					// updateSession receives the method name as well as the token, so it can tell
					// login, register and update apart.
					userSession.updateSession(userDetails.authToken, stringMethod);

                    // The presence object of the session is handed to the listener, which receives
                    // the server's getPresence answer.
                    ResponseState presence = userSession.presence;
					JSONObject paramObj = new JSONObject();
					PresenceListener listener = new PresenceListener(this, presence);
					// The presence request goes out only when realtime is enabled and the socket
					// is connected; otherwise the callback still finishes without it.
					if (AppConfig.isRealtimeEnabled) {
                        if (BuiltClient.connector.isConnected()) {
                            BuiltClient.connector.emit("getPresence", listener, paramObj);
                        }
                    }

					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("Logout")) {

					// The socket is sent an empty token before the local fields are cleared, so
					// the order matches sign-in in reverse.
					authenticate("");
					if (userSession != null) {

						userSession.userJson = null;
						userSession.authToken = null;
						userSession.userUid = null;
						userSession.firstName = null;
						userSession.lastName = null;
						userSession.userName = null;
						userSession.email = null;
						userSession.sessionData = null;

						// clear empties the same map object instead of dropping it, so any code
						// holding this map sees it empty too.
						if (userSession.extraFields != null) {

							userSession.extraFields.clear();
						}

						// Called with a null token so the session store records the signed-out
						// state under the Logout method name.
						userSession.updateSession(null, stringMethod);

						if (requestCallback != null
								&& requestCallback instanceof SimpleCallback) {

							((SimpleCallback) requestCallback).onRequestFinish();
						}
					}
				} else if (stringMethod
						.equalsIgnoreCase("deleteApplicationUser")) {

					if (userSession != null) {

						// clearSession resets the local user before updateSession records the
						// deletion with a null token.
						userSession.clearSession();
					}

					userSession.updateSession(null, stringMethod);

					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("forgotPassword")) {

					// No field of the body is read; success alone is reported to the callback.
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod
						.equalsIgnoreCase("checkApplicationUserProfile")) {

					// Copies the profile fields as login does, but userJson is the raw body, no
					// token is sent over the socket and updateSession is not called.
					UserProfileParser userDetails = new UserProfileParser(
							jsonBody, null);

					userSession.userJson = jsonBody;

					userSession.authToken = userDetails.authToken;
					userSession.userUid = userDetails.userUid;
					userSession.firstName = userDetails.firstName;
					userSession.lastName = userDetails.lastName;
					userSession.userName = userDetails.userName;
					userSession.email = userDetails.email;
					userSession.extraFields = userDetails.extraFields;

					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod
						.equalsIgnoreCase("activateUserUsingActivationCode")) {

					// Like forgotPassword, only success is reported; the body is not read.
					if (requestCallback != null
							&& requestCallback instanceof SimpleCallback) {

						((SimpleCallback) requestCallback).onRequestFinish();
					}
				} else if (stringMethod.equalsIgnoreCase("fetchUserUidForEmail")) {

					if (requestCallback != null
							&& requestCallback instanceof FetchUserListener) {

						jsonBody.optString("uid");
					}
				}
			} else {

				// A non-null callback here must be a SimpleCallback for the cast to succeed.
				if (error != null
						&& requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				} else if (error != null
						&& requestCallback != null) {

					((FetchUserListener) requestCallback).onRequestFail(error);
					
				}
			}

		} else if (classReferenceObj instanceof SettingsModel) {
            // Settings replies fill the settings model from AppConfig2 and keep the raw body in
            // settingsJson.
            SettingsModel settings = (SettingsModel) classReferenceObj;

			/* Build a response EventObject for fetchApplicationSettings */
			if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("applicationSettings")) {
				// AppConfig2 parses the body once, and each settings group is copied from it into
				// the model.
				AppConfig2 appSettingFactory = new AppConfig2(jsonBody);
				settings.pushSettings = appSettingFactory.pushSettings;
				settings.emailSettings = appSettingFactory.emailSettings;
				settings.userSettings = appSettingFactory.userSettings;
				settings.realtimeSettings = appSettingFactory.realtimeSettings;
				settings.applicationName = appSettingFactory.applicationName;
				settings.applicationUid = appSettingFactory.applicationUid;
				settings.settingsJson = jsonBody;

				if (requestCallback != null
						&& requestCallback instanceof SimpleCallback) {

					((SimpleCallback) requestCallback).onRequestFinish();
				}
			} else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("getLastActivity")) {
				// The classes with the time each last changed go to the callback as a JSON array.
				settings.settingsJson = jsonBody;
				// Only a VoidCallback is notified here, and always() runs after onSuccess. A body
				// without a classes array yields an empty array, so the callback never gets null.
				if (requestCallback != null
						&& requestCallback instanceof VoidCallback) {
					JSONArray classes = jsonBody.optJSONArray("classes");
					((VoidCallback) requestCallback).onSuccess(classes != null ? classes : new JSONArray());
					requestCallback.always();
				}
			} else {
				// A non-null callback here must be a SimpleCallback, or the cast throws.
				if (error != null
						&& requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				}

			}
		} else if (classReferenceObj instanceof InstallationModel) {
            // Create, update, subscribe and unsubscribe replies all refresh the installation
            // fields and the saved copy from one reply shape.
            InstallationModel objectsModel = (InstallationModel) classReferenceObj;

			// Build a response EventObject for installation operations.

			if (jsonBody != null) {

				if (stringMethod.equalsIgnoreCase("createInstallation")
						|| stringMethod.equalsIgnoreCase("updateInstallation")
						|| stringMethod
								.equalsIgnoreCase("subscribeInstallationdata")
						|| stringMethod
								.equalsIgnoreCase("unsubscribeInstallationdata")) {

					// The installation data sits under the key object. When it is missing, the
					// model fields and the saved installation are cleared and the callback gets a
					// locally built error, even though the status code was a success.
					JSONObject objectData = jsonBody.optJSONObject("object");

					if (objectData != null) {
                        objectsModel.deviceType = objectData.optString("device_type");
                        objectsModel.deviceToken = objectData.optString("device_token");

                        objectsModel.installationJson = jsonBody;

						// saveInstallation receives only the inner object, while installationJson
						// keeps the whole body.
						InstallationModel.saveInstallation(objectData);

						// get subscribed channels
						JSONArray channels = objectData
								.optJSONArray("subscribed_to_channels");

						// A fresh list is made on every reply, so a missing subscribed_to_channels
						// array leaves an empty list rather than null.
						objectsModel.subscribedChannels = new ArrayList<String>();
						if (channels != null) {
							for (int intFieldIdx = 0, intArrayLenght = channels
									.length(); intFieldIdx < intArrayLenght; intFieldIdx++) {
								String strChannel = channels
										.optString(intFieldIdx);
								// The list is rebuilt from this response, so it holds only the
								// channels reported now.
								objectsModel.subscribedChannels.add(strChannel);
							}
						}

						if (requestCallback != null
								&& requestCallback instanceof SimpleCallback) {

							((SimpleCallback) requestCallback).onRequestFinish();
						}
					} else {
						if (objectsModel != null) {
                            objectsModel.deviceType = null;
                            objectsModel.deviceToken = null;
                            objectsModel.subscribedChannels = null;
                            objectsModel.installationJson = null;
							InstallationModel.clearSavedInstallation();
						}
						// The error carries only a message; no status is set on it.
						RequestFailure internalError = new RequestFailure();

						internalError
								.message="Error in installation call response. Please try again.";

						if (requestCallback != null) {
							((SimpleCallback) requestCallback)
									.onRequestFail(internalError);
						}
					}
				} else if (stringMethod.equalsIgnoreCase("deleteInstallation")) {

					// onDeleted runs before the callback; callbacks that are not a SimpleCallback
					// are not told.
					if (objectsModel != null) {
						objectsModel.onDeleted();
						if (requestCallback != null
								&& requestCallback instanceof SimpleCallback) {

							((SimpleCallback) requestCallback).onRequestFinish();
						}
					}
				}
			} else {

				if (error != null
						&& requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				}
			}

		} else if (classReferenceObj instanceof NotificationModel2) {
			// A sendNotification success needs only a body; any non-null callback must be a
			// SimpleCallback.
			if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("sendNotification")) {

				if (requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFinish();
				}
			} else {

				if (error != null
						&& requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				}
			}
		} else if (classReferenceObj instanceof EventModel) {

			if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("triggerEvent")) {
				String.valueOf(jsonBody);
                boolean debugLogEnabled = FlagConstants.isDebugEnabled;
			} else {
                boolean debugLogEnabled = FlagConstants.isDebugEnabled;
			}
		} else if (classReferenceObj instanceof QueryResponseTarget) {

			// DeltaModel is tested only after QueryResponseTarget, so a DeltaModel that is also a
			// QueryResponseTarget is handled here, and the BuiltDelta case below casts it back to
			// DeltaModel.
			final DataCallback objectsModel =  ((QueryResponseTarget) classReferenceObj);
			// Query, role and user results go to the model through its setters rather than to
			// requestCallback; the model passes them on.
			if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("getBuiltQueryObject")) {

                ObjectsModel queryFactory = new ObjectsModel(jsonBody,false);

				/*
				 * Receive parsed string array list and put to current object
				 * value
				 */
				objectsModel.setClassUid(queryFactory.classUid,null);

				/*
				 * Set the JSON Response string received from the server to
				 * current query result.
				 */
				objectsModel.setQueryResult(queryFactory.objects,jsonBody);
				
				

			} else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("getRoles")) {

                // Role results always use the fixed role class uid instead of the one parsed from
                // the reply.
                ObjectsModel queryFactory = new ObjectsModel(jsonBody,false);
                RoleModel roleModel = new RoleModel(jsonBody,
						false);

				objectsModel.setClassUid("built_io_application_user_role", null);
				objectsModel.setRoleResult(queryFactory.objects, roleModel.roles, jsonBody);
				
			} else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("getUsers")) {
				// User results use the fixed user class uid, and each object is paired with its
				// RoleModelList entry.
				ObjectsModel queryFactory = new ObjectsModel(jsonBody,false);
				RoleModelList roleModel = new RoleModelList(jsonBody, false);
				objectsModel.setClassUid(
                        "built_io_application_user", null);
				objectsModel.setUserResult(queryFactory.objects, roleModel.roleModels, jsonBody);
			} else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("getAllTags")) {
				// Only an ArrayCallback receives the tags; optJSONArray gives null when the body
				// has no tags array, and that null is passed on as is.
				if (requestCallback != null
						&& requestCallback instanceof ArrayCallback) {
					((ArrayCallback) requestCallback)
							.setItems(jsonBody.optJSONArray("tags"));
				}
			}

			else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("BuiltDelta")) {
				final DataCallback deltaModel = (DeltaModel) classReferenceObj;

				ObjectsModel queryFactory = new ObjectsModel(jsonBody,false);

				/*
				 * Receive parsed string array list and put to current object
				 * value
				 */
				deltaModel.setClassUid(queryFactory.classUid,null);
				deltaModel.setQueryResult(queryFactory.objects,jsonBody);
			} else {
				// The three checks are separate, so a callback that implements more than one of
				// these types gets onRequestFail once for each type it matches.
				if (error!= null
						&& requestCallback != null &&  requestCallback instanceof ResultCallback2) {

					((ResultCallback2) requestCallback).onRequestFail(error);
				}
				if (error!= null
						&& requestCallback != null
						&&  requestCallback instanceof ArrayCallback) {

					((ArrayCallback) requestCallback).onRequestFail(error);
				}

				if (error!= null
						&& requestCallback != null
						&&  requestCallback instanceof ResultCallback) {

					((ResultCallback) requestCallback).onRequestFail(error);
				}
			}

		} else if (classReferenceObj instanceof DeltaModel) {
			// Reached only by a DeltaModel that is not also a QueryResponseTarget; the delta is
			// handled the same way as in the branch above.
			final DataCallback deltaModel = (DeltaModel) classReferenceObj;

			if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("BuiltDelta")) {

                ObjectsModel queryFactory = new ObjectsModel(jsonBody,false);

				/*
				 * Receive parsed string array list and put to current object
				 * value
				 */
				deltaModel.setClassUid(queryFactory.classUid,null);

				/*
				 * Set the JSON Response string received from the server to
				 * current query result.
				 */
				deltaModel.setQueryResult(queryFactory.objects,jsonBody);
			} else {
				// Only a ResultCallback is told of a failure here.
				if (error!= null
						&& requestCallback != null
						&& requestCallback instanceof ResultCallback) {

					((ResultCallback) requestCallback).onRequestFail(error);
				}

			}

		} else if (classReferenceObj instanceof UploadedFileModel) {
            // Handles single-file reads, updates, deletes and listings for uploads.
            UploadedFileModel uploadedFileModel = (UploadedFileModel) classReferenceObj;

			/* Build a response EventObject for the uploads operations. */
			if (jsonBody != null && (stringMethod
					.equalsIgnoreCase("getUploadedFile")
					|| stringMethod.equalsIgnoreCase("updateUploadedFile"))) {

                // Single-file replies pass false to the parser, while listings below and
                // buildUploadedFile pass true.
                UploadedFileParser uploadFactory = new UploadedFileParser(
                        jsonBody, false);

                uploadedFileModel.uploadUid = uploadFactory.uploadUid;
                uploadedFileModel.fileName = uploadFactory.fileName;
                uploadedFileModel.contentType = uploadFactory.contentType;
                uploadedFileModel.fileSize = uploadFactory.fileSize;
                uploadedFileModel.json = uploadFactory.json;
                uploadedFileModel.url = uploadFactory.url;

                // Tags go through setTags rather than a field copy, so the model applies its own
                // handling to them.
                uploadedFileModel.setTags(uploadFactory.tags);

				// A non-null callback must be a SimpleCallback for this cast.
				if (requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFinish();
				}

			} else if (jsonBody != null
					&& stringMethod.equalsIgnoreCase("deleteUploadedFile")) {

				if (uploadedFileModel != null) {
					// onDeleted runs before the callback is told.
					uploadedFileModel.onDeleted();
				}

				if (requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFinish();
				}
			} else if (jsonBody != null && (stringMethod
					.equalsIgnoreCase("getAllUploadedFile")
					|| stringMethod.equalsIgnoreCase("getAllUploadedImageFile")
					|| stringMethod.equalsIgnoreCase("getAllUploadedVideoFile"))) {

				/*
				 * Get Array list of upload model objects from response
				 * collection object(JSONObject) from server
				 */
				ArrayList<UploadedFileModel> uploadedArray = new ArrayList<UploadedFileModel>();

				JSONArray jsonArray = jsonBody.optJSONArray("uploads");
				if (jsonArray != null && jsonArray.length() > 0) {
					int intArrayLenght = jsonArray.length();

					/*
					 * Check length of array list is not null and greater than
					 * zero
					 */

					if (intArrayLenght > 0) {

						/*
						 * Collect all upload items from response data
						 */
                        ArrayList<UploadedFileModel> dateModelUploadsArray = new ArrayList<UploadedFileModel>();

                        /*
                         * Parse each upload item of the response data
						 */
                        for (int fieldIdx = 0, size = intArrayLenght; fieldIdx < size; fieldIdx++) {
                            // optJSONObject gives null for an element that is not an object, and
                            // the parser then receives null.
                            UploadedFileParser uploadParser = new UploadedFileParser(
                                    jsonArray.optJSONObject(fieldIdx), true);

                            /*
                             * Declare local model upload object for set parsed
                             * data into it.
                             */
                            UploadedFileModel dataModelUplaod = new UploadedFileModel();

                            dataModelUplaod.uploadUid = uploadParser.uploadUid;
                            dataModelUplaod.fileName = uploadParser.fileName;
                            dataModelUplaod.fileSize = uploadParser.fileSize;
                            dataModelUplaod.contentType = uploadParser.contentType;
                            dataModelUplaod.json = uploadParser.json;
                            dataModelUplaod.url = uploadParser.url;
                            dataModelUplaod.createdAt = uploadParser.createdAt;

                            dataModelUplaod.setTags(uploadParser.tags);

                            /*
                             * Add the parsed upload object to the list.
							 */

                            dateModelUploadsArray.add(dataModelUplaod);
                        }

					}
				}

				if (uploadedFileModel != null) {

					/* Set count, count return from response data */
					if (jsonBody.has("count")) {

						uploadedFileModel.count = jsonBody
								.optInt("count");
					}

					/*
					 * If the count is not positive, fall back to the value of
					 * 'uploads' in the response data
					 */

                    if (uploadedFileModel.count <= 0
							&& jsonBody.has("uploads")) {

						// Example: with count 0 and uploads holding an array, optInt returns 0
						// because an array is not a number, so count stays 0; only a numeric
						// uploads value changes it.
						uploadedFileModel.count = jsonBody
								.optInt("uploads");
					}

					/* Set all meta data to current object */
					uploadedFileModel.json = jsonBody;
				}

				// A listing reply always reports success to a non-null callback, and that callback
				// must be a SimpleCallback.
				if (requestCallback != null) {

					((SimpleCallback) requestCallback).onRequestFinish();
				}

			} else {
				if (error != null
						&& requestCallback != null
						&& requestCallback instanceof SimpleCallback) {

					((SimpleCallback) requestCallback).onRequestFail(error);
				}
			}
		}

		
		/* cloud call condition */
		else if (jsonBody != null
				&& stringMethod.equalsIgnoreCase("sendCloudCall")) {
			// Reached only when the model object matched none of the types above. With
			// sendCloudCall and a body, the result value, which can be any JSON type or null when
			// absent, goes to a CloudCallListener.
			if (requestCallback != null
					&& requestCallback instanceof CloudCallListener) {
				((CloudCallListener) requestCallback).onRequestFinish(jsonBody
						.opt("result"));
			}
		}
		
		else {
			// Other callback types are not told of a cloud call failure.
			if (error!= null
					&& requestCallback != null
					&& requestCallback instanceof CloudCallListener) {
				((CloudCallListener) requestCallback).onRequestFail(error);
			}
		}

	}

	/**
	 * Routes one realtime message by its channel name, ignoring case: broadcast and presence are
	 * handled here, and any other name goes to handleMessage together with the cache.
	 */
	protected ResponseHandler(String channel, SocketCacheDatabase cacheDatabase, Object resObj) {
        super();
		if (channel.equalsIgnoreCase("broadcast")) {

			// The channel field inside the JSON, not the constructor's channel argument, selects
			// the listeners, and each non-null listener gets dispatch with "broadcast" and the
			// holder.
			JSONObject json = (JSONObject) resObj;
			ArrayList<EventCallback> listeners;
			String ch = json.optString("channel");
			DataResponseHolder socketMessage = new DataResponseHolder();
			socketMessage.actionType = RequestType.BROADCAST;
			socketMessage.applyResponse(ch, json, null, null);
			if (AppConfig.channelListeners.containsKey(ch)) {
				listeners = AppConfig.channelListeners.get(ch);
				for (int i_temp = 0; i_temp < listeners.size(); i_temp++) {
					if (listeners.get(i_temp) != null) {
						((EventCallback) listeners.get(i_temp)).dispatch(
								"broadcast", socketMessage);
					}
				}
			}
		} else if (channel.equalsIgnoreCase("presence")) {

			// The presence map in listenersByChannel is keyed by user id, and each key holds a
			// list of subscribers; parsePresence runs once for each subscriber on the same JSON.
			JSONObject json = (JSONObject) resObj;
			HashMap<String, ArrayList<ErrorCallback>> listeners = listenersByChannel
					.get("presence");
			ArrayList<ErrorCallback> subscribers = null;
			if (listeners != null && listeners.size() > 0) {
				for (String userId : listeners.keySet()) {
					subscribers = listeners.get(userId);
					for (int index = 0; index < subscribers.size(); index++) {
						subscribers.get(index);
						parsePresence(new ResponseState(), json);
					}
				}
			}
		} else {
			if (!channel.equalsIgnoreCase("presence")
					&& !channel.equalsIgnoreCase("broadcast")) {
				handleMessage(channel, resObj, cacheDatabase);
			}
		}
	}



	/**
	 * Builds a DataResponseHolder from one socket message, updates the object cache and class
	 * timestamps through db, and then notifies the channel's listeners. Any exception is caught
	 * and logged, so a malformed message ends without notifying anyone.
	 */
	private void handleMessage(String actionType, Object resObject, SocketCacheDatabase db) {
		try {
			ArrayList<EventCallback> listeners = null;

			JSONObject messageJson = null;
			String channelName = "";
			DataItem dataitem = null;
			JSONObject resource = null;
			Object message = resObject;
			messageJson = (JSONObject) message;
			DataResponseHolder socketMessage = null;
			// optString gives an empty string for a missing key, and the timestamp step at the end
			// tests for that with isEmpty.
			String objectUid = messageJson.optString("objectuid");
			String classUid = messageJson.optString("classuid");

			String ts = messageJson.optString("ts");
			UploadedFileModel uploadedFileModel = null;
			ArrayList<Object> objects = new ArrayList<Object>();
			String[] channel = null;
			// A non-empty channel field in the message takes the place of actionType, both for the
			// split and for the listener lookup; listeners stays null when that name has none
			// registered.
			if (!TextUtils.isEmpty(messageJson.optString("channel"))) {
				channelName = messageJson.optString("channel");
				channel = messageJson.optString("channel").split("\\.");
				if (AppConfig.channelListeners.containsKey(messageJson
						.optString("channel"))) {
					listeners = (ArrayList<EventCallback>) AppConfig.channelListeners
							.get(messageJson.optString("channel"));
				}
			} else {
				channel = actionType.split("\\.");
				if (AppConfig.channelListeners.containsKey(actionType)) {
					listeners = (ArrayList<EventCallback>) AppConfig.channelListeners
							.get(actionType);
				}
			}

			// The channel must have at least two dot-separated parts, because channel[1] is read
			// as the resource kind or class uid. For example, "a.upload" gives ["a", "upload"]. A
			// name without a dot is not treated as an upload.
			if (channel.length > 1 && channel[1].equalsIgnoreCase("upload")) {
				// For uploads the resource must be a JSON object, since this cast throws for a
				// string resource.
				resource = (JSONObject) messageJson.opt("resource");
				// A resource with an objects array becomes an UPLOAD_LIST, with each element
				// reparsed from its string form; otherwise the resource is a single UPLOAD.
				if (resource.has("objects")) {
					JSONArray objects_json_array = resource
							.getJSONArray("objects");
					for (int index = 0; index < objects_json_array.length(); index++) {
						objects.add(buildUploadedFile(new JSONObject(
								objects_json_array.optString(index))));
					}
					socketMessage = new DataResponseHolder();
					socketMessage.actionType = RequestType.UPLOAD_LIST;
				} else {
					uploadedFileModel = buildUploadedFile(resource);

					socketMessage = new DataResponseHolder();
					socketMessage.actionType = RequestType.UPLOAD;
				}
				// For create, update or delete the holder gets the channel name; any other action
				// passes the action name itself.
				if (actionType.equalsIgnoreCase("create")
						|| actionType.equalsIgnoreCase("update")
						|| actionType.equalsIgnoreCase("delete")) {
					socketMessage.applyResponse(channelName, resource,
							uploadedFileModel, objects);
				} else {
					socketMessage.applyResponse(actionType, resource,
							uploadedFileModel, objects);
				}

			} else {
				if (actionType.equalsIgnoreCase("create")
						|| actionType.equalsIgnoreCase("delete")) {
					// The resource may arrive as JSON text or as an object, and either form is
					// turned into a JSONObject.
					Object obj = messageJson.opt("resource");
					resource = null;
					if (obj instanceof String) {
						resource = new JSONObject((String) obj);
					} else if (obj instanceof JSONObject) {
						resource = (JSONObject) obj;
					}
					// A resource with a schema key is a class change and becomes a SCHEMA message
					// without touching the cache; otherwise the object is cached and sent as
					// OBJECT with the whole message JSON.
					if (resource.has("schema")) {
						socketMessage = new DataResponseHolder();
						socketMessage.actionType = RequestType.SCHEMA;
						socketMessage.applyResponse(actionType, resource,
								null, objects);
					} else {
						if (actionType.equalsIgnoreCase("create")) {
							// Both actions call buildObject the same way; it uses actionType to
							// decide whether to delete the cache row or store it.
							dataitem = buildObject(actionType, resource,
									classUid, db, resource.toString());

						} else if (actionType.equalsIgnoreCase("delete")) {
							dataitem = buildObject(actionType, resource,
									classUid, db, resource.toString());
						}
						socketMessage = new DataResponseHolder();
						socketMessage.actionType = RequestType.OBJECT;
						socketMessage.applyResponse(channelName, messageJson,
								dataitem, objects);
					}
				} else if (actionType.equalsIgnoreCase("update")) {

					// An object resource is a full copy of the object; anything else is read as a
					// patch, a JSON array in text form, applied to the cached copy of the previous
					// version.
					Object obj = messageJson.opt("resource");
					if (obj instanceof JSONObject) {
						JSONObject jsonObj = (JSONObject) obj;
						if (jsonObj.has("schema")) {
							socketMessage = new DataResponseHolder();
							socketMessage.actionType = RequestType.SCHEMA;
							socketMessage.applyResponse(actionType, jsonObj,
									null, objects);

						} else {
							dataitem = buildObject(actionType, jsonObj,
									classUid, db, jsonObj.toString());
							socketMessage = new DataResponseHolder();
							socketMessage.actionType = RequestType.OBJECT;
							socketMessage.applyResponse(channelName, messageJson,
									dataitem, objects);
						}
					} else {
						// Example: a message with version 5 looks up the cached copy at version 4,
						// applies the patch array to it, and stores the result under version 5.
						int versionInJson = messageJson.optInt("version");
						String delta = messageJson.optString("resource");
						String fetchedJSONStr = db.getSocketObject(classUid,
								objectUid, versionInJson - 1);
						if (!TextUtils.isEmpty(delta)) {
							boolean isUpdated = false;
							JSONObject messageJsonNew = new JSONObject();
							messageJsonNew.put("classuid", classUid);
							messageJsonNew.put("objectuid", objectUid);
							messageJsonNew.put("channel", channelName);
							JSONObject patchedObject = null;
							// With no cached previous version the patch is not applied, and
							// isUpdated stays false.
							if (!TextUtils.isEmpty(fetchedJSONStr)) {
								JSONObject fetchedJSON = new JSONObject(
										fetchedJSONStr);
								patchedObject = new JsonPatcher().apply(
										fetchedJSON, new JSONArray(delta));
								// The version sent on is read from the patched object's _version
								// field rather than from the message.
								messageJsonNew.put("version",
										patchedObject.opt("_version"));
								isUpdated = db.updateSocketObject(classUid,
										objectUid, versionInJson,
										patchedObject.toString());
							}
							if (isUpdated) {
								dataitem = new DataItem(classUid);
								// The last parser argument is true here, as in buildObject, while
								// replies to direct requests pass false.
								ObjectData objectFactory = new ObjectData(
										patchedObject, objectUid,false,false,true);

								dataitem.json = objectFactory.json;
								dataitem.createdAt = objectFactory.createdAt;
								dataitem.updatedAt = objectFactory.updatedAt;
								dataitem.tags = objectFactory.tags;
								dataitem.uid = objectFactory.uid;
								dataitem.acl = objectFactory.acl;
								dataitem.setAttributes(objectFactory.attributes);
								
								socketMessage = new DataResponseHolder();
								socketMessage.actionType = RequestType.OBJECT;
								socketMessage.applyResponse(channelName,
										messageJsonNew, dataitem, objects);
							} else {

								// When the patch could not be applied, a DataItem with only its
								// class and uid is built, and a SaveTask gets the rebuilt message,
								// objects, action and listeners; socketMessage stays null on this
								// path.
								dataitem = new DataItem(classUid);
								dataitem.setObjectUid(objectUid);
								dataitem.setCallback(new SaveTask(this,
										messageJsonNew, dataitem, channelName,
										objects, actionType, listeners));

							}

						} else {
							// An empty resource means no change was sent, so the latest cached
							// copy is rebuilt and saved again through buildObject. The cache must
							// return JSON text here, because the JSONObject constructor throws on
							// null.
							String source = db.getLatestSocketObject(classUid,
									objectUid);
							resource = new JSONObject(source);
							dataitem = buildObject(actionType, resource,
									classUid, db, source);
							// classUID is added after buildObject has stored source, so the cached
							// text does not carry this key.
							resource.put("classUID", classUid);
							socketMessage = new DataResponseHolder();
							socketMessage.actionType = RequestType.OBJECT;
							socketMessage.applyResponse(channelName,
									resource, dataitem, objects);
						}
					}

				} else {
					// Other actions use channel[1] as the class uid, so the channel must hold at
					// least two dot-separated parts; with one part the index throws and the catch
					// below logs it.
					Object obj = messageJson.opt("resource");
					resource = null;
					if (obj instanceof String) {
						resource = new JSONObject((String) obj);
					} else if (obj instanceof JSONObject) {
						resource = (JSONObject) obj;
					}
					if (resource != null && resource.has("schema")) {
						socketMessage = new DataResponseHolder();
						socketMessage.actionType = RequestType.SCHEMA;
						socketMessage.applyResponse(actionType, resource,
								null, objects);

					} else if (resource.has("objects")) {
						JSONArray objects_json_array = resource
								.getJSONArray("objects");
						for (int index = 0; index < objects_json_array
								.length(); index++) {

							// Each list element is stored with the action "resource", which makes
							// buildObject add or update its cache row; null results are left out
							// of the list.
							DataItem dataItem = buildObject(
									"resource",
									new JSONObject(
											objects_json_array.optString(index)),
									channel[1], db,
									objects_json_array.optString(index));
							if (dataItem != null) {
								objects.add(dataItem);
							}
						}
						socketMessage = new DataResponseHolder();
						socketMessage.actionType = RequestType.OBJECT_LIST;
					} else {
						dataitem = buildObject("resource", resource,
								channel[1], db, resource.toString());
						socketMessage = new DataResponseHolder();
						socketMessage.actionType = RequestType.OBJECT;

					}
					// Added after caching, so the stored JSON stays without the classUID key while
					// the holder sees it.
					resource.put("classUID", channel[1]);
					socketMessage.applyResponse(actionType, resource,
							dataitem, objects);
				}
				// Runs for every message outside the upload path that has both classuid and ts:
				// the stored timestamp for the class is updated when one exists and added
				// otherwise.
				if (!TextUtils.isEmpty(classUid) && !TextUtils.isEmpty(ts)) {
					if (!TextUtils.isEmpty(db.getTimeStamp(classUid))) {
						db.updateTimeStamp(classUid, ts);
					} else {
						db.addTimeStamp(classUid, ts);
					}
				}
			}
			// A set error sends onRequestFail to every listener instead of the built message.
			if (error!= null) {
				notifyListenersFailed(listeners);
			} else {
				notifyListeners(actionType, socketMessage, listeners);
			}

			this.finalize();

		} catch (Exception e) {
			// Logs and swallows any exception, so no listener hears of a failed message.
			Logger.d("BuiltSocketResponse", e.toString());
            boolean debugLogEnabled = FlagConstants.isDebugEnabled;
		} catch (Throwable e) {
			Logger.d("BuiltSocketResponse", e.toString());
            boolean debugLogEnabled = FlagConstants.isDebugEnabled;
		}
	}

	/**
	 * Passes the error field to each non-null listener in list order; the list itself must not be
	 * null.
	 */
	void notifyListenersFailed(ArrayList<EventCallback> listeners) {
		for (int i_temp = 0; i_temp < listeners.size(); i_temp++) {
			if (listeners.get(i_temp) != null) {
				((EventCallback) listeners.get(i_temp)).onRequestFail(error);
			}
		}

	}

	/**
	 * Sends the action and holder to each non-null listener in list order; the list must not be
	 * null, and null entries are skipped.
	 */
	static void notifyListeners(String actionType, DataResponseHolder socketMessage,
			ArrayList<EventCallback> listeners) {
		for (int i_temp = 0; i_temp < listeners.size(); i_temp++) {
			if (listeners.get(i_temp) != null) {
				((EventCallback) listeners.get(i_temp)).dispatch(actionType,
						socketMessage);
			}
		}
	}

	/* Walks the registered listeners of the message's channel for the given event. */
	static void notifyChannelListeners(String eventName, DataResponseHolder socketMessage) {
		new HashMap<String, ArrayList<ErrorCallback>>();
		// Looks up the map for the message's channel, then the subscriber list for the event name;
		// nothing happens when either is absent.
		if (listenersByChannel != null
				&& listenersByChannel.containsKey(socketMessage.channel)) {
			HashMap<String, ArrayList<ErrorCallback>> listeners = listenersByChannel
					.get(socketMessage.channel);
			if (listeners.containsKey(eventName)) {
				for (int index = 0; index < listeners.get(eventName).size(); index++) {
					if (listeners.get(eventName).get(index) != null) {
						if (socketMessage.singleObject != null) {
							listeners.get(eventName).get(index);
						} else if (socketMessage.singleUpload != null) {
							listeners.get(eventName).get(index);
						} else if (socketMessage.objectList != null) {
							listeners.get(eventName).get(index);
						}
					}
				}
			}
		}
	}

	/**
	 * Parses jsonObj into a new DataItem and keeps the cache in step: delete removes the cached
	 * row when one exists; any other action updates the row with source at the object's version,
	 * or adds it when there is none. Errors are logged and the partly filled item is still
	 * returned, so null comes back only when the DataItem constructor itself throws.
	 */
	private static DataItem buildObject(String actionType, JSONObject jsonObj,
			String classUID, SocketCacheDatabase db, String source) {
		DataItem dataItem = null;
		try {
			dataItem = new DataItem(classUID);
			ObjectData objectFactory = new ObjectData(jsonObj, null,false,false,true);
			
			dataItem.json = objectFactory.json;
			dataItem.createdAt = objectFactory.createdAt;
			dataItem.updatedAt = objectFactory.updatedAt;
			dataItem.tags = objectFactory.tags;
			dataItem.uid = objectFactory.uid;
			dataItem.acl = objectFactory.acl;

            // optInt gives 0 when the JSON has no _version, so such objects are cached at version
            // 0.
            int version = jsonObj.optInt("_version");
			dataItem.setAttributes(objectFactory.attributes);
			
			// The lookup uses the uid parsed from jsonObj, so a missing uid gives whatever the
			// parser left there.
			String fetchedJSON = db.getLatestSocketObject(classUID,
					dataItem.uid);
			if (actionType.equalsIgnoreCase("delete")) {
				if (fetchedJSON != null) {
					db.deleteSocketObject(classUID, dataItem.uid);
				}
			} else {
				if (fetchedJSON != null) {
					boolean isUpdated = db.updateSocketObject(classUID,
							dataItem.uid, version, source);
				} else {
					db.addSocketObject(classUID, dataItem.uid, version, source);
				}
			}
		} catch (Exception e) {
			Logger.d("BuiltSocketResponse", e.toString());
            boolean debugLogEnabled = FlagConstants.isDebugEnabled;
		}
		return dataItem;
	}

	/**
	 * Builds a standalone upload model from one upload JSON, copying the same fields as a listing
	 * reply, creation date included.
	 */
	private static UploadedFileModel buildUploadedFile(JSONObject uploadobject) {
		UploadedFileModel uploadModel = null;
		UploadedFileParser parser = new UploadedFileParser(uploadobject, true);
		uploadModel = new UploadedFileModel();
		uploadModel.uploadUid = parser.uploadUid;
		uploadModel.fileName = parser.fileName;
		uploadModel.fileSize = parser.fileSize;
		uploadModel.contentType = parser.contentType;
		uploadModel.json = parser.json;
		uploadModel.url = parser.url;
		uploadModel.createdAt = parser.createdAt;
		uploadModel.setTags(parser.tags);
		return uploadModel;
	}

	/* Request to parse the response of a said operation */
	static ResponseState parsePresence(
			ResponseState responseState, JSONObject presenceData) {
		// Fills the given state in place and returns that same instance, so callers can pass a new
		// object or one they already hold.
		Presence presence = new Presence(presenceData);
		responseState.userUid = presence.userUid;
		responseState.status = presence.status;
		responseState.isOnline = presence.isOnline;
		responseState.isPublic = presence.isPublic;
		responseState.lastSeen = presence.lastSeen;
		responseState.allowedUsers = presence.allowedUsers;
		responseState.json = presence.json;
		return responseState;
	}

	
	/**
	 * Registers a listener for presence related information on the respective
	 * channel.
	 * 
	 * @param channelName
	 *            Assign channel name of specific user from presence data
	 *            retrieving.
	 * @param listener
	 *            assign listener of class type ErrorCallback, as to make
	 *            callback to presence data retrieves method
	 * @see ResponseState
	 */
	protected final void addListener(String channelName,
			ErrorCallback listener) {
		// The listener is wrapped in a RealtimeListener together with this handler before it is
		// subscribed for the channel.
		AppConfig.subscribePresence(channelName,
                new RealtimeListener(this, listener));

	}

	/**
	 * it initiates authentication call for a application user
	 */
	protected static void authenticate(String authToken) {
		// Sends the token over the socket only when realtime is enabled and the socket is
		// connected; otherwise it does nothing. Callers in this class pass an empty string to
		// clear the socket's auth.
		try {
            if (AppConfig.isRealtimeEnabled) {
                if (BuiltClient.connector.isConnected()) {

                    SocketSuccessResponse successResponse = new SocketSuccessResponse();
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("authtoken", authToken);
                    BuiltClient.connector.emit("auth",
                            (successResponse), jsonObj);

                }
            }
		} catch (Exception e) {
			RequestFailure internalError = new RequestFailure();
			internalError.message=e.toString();
			internalError.setStatus(ErrorCode.EXCEPTION);
			// Any failure while building or sending the auth message is logged and does not reach
			// the caller.
			Logger.d("BuiltSocketResponse", e.toString());

		}
	}

}
