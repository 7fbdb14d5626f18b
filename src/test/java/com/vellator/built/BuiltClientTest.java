/*
 * Runs the client library under Robolectric against a local backend that is started fresh for each
 * test and seeded with one session object and one user. Each test starts asynchronous calls whose
 * callbacks set flags, then await idles the main looper until a flag is set. Results are checked
 * both on the client objects and in the server's own records: stored objects, installations,
 * upload bytes and the request log. After each test the client is reset through clearState before
 * the server stops.
 */
package com.vellator.built;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivodor.vmworld.stub.backend.BackendServer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The backend client against the backend stand-in: objects saved, deltas, cloud calls, errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuiltClientTest {

	/**
	 * Started anew before each test from the inline data and stopped after it, so objects and
	 * installations saved by one test are not seen by the next.
	 */
	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		// Seeds session_id 101 and user ann with password pw, which the delta and login checks
		// rely on; the api_key and uid must match those given to initialize, or the server answers
		// every call but file downloads with 401.
		server = BackendServer.start("{\"application\":{\"api_key\":\"key1\",\"uid\":\"app1\"},"
				+ "\"classes\":{\"session\":[{\"uid\":\"s1\",\"session_id\":\"101\",\"title\":\"Opening\"}]},"
				+ "\"users\":[{\"uid\":\"u1\",\"username\":\"ann\",\"password\":\"pw\",\"first_name\":\"Ann\"}]}");
		BuiltClient.setHost(server.host(), "http");
		BuiltClient.initialize(RuntimeEnvironment.getApplication(), "key1", "app1");
	}

	@After
	public void stopBackend() {
		BuiltClient.clearState();
		server.stop();
	}

	/** Runs the main looper until the flag is set (answers arrive from other threads). */
	private static void await(boolean[] done) throws InterruptedException {
		// At most 1000 rounds with a 10 ms sleep each, so a test waits ten seconds or more before
		// failing with "no answer"; idling the main looper each round runs work the client posted
		// there.
		for (int i = 0; i < 1000 && !done[0]; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("no answer", done[0]);
	}

	@Test
	public void savesAnObjectAndGetsItsChangesThroughADelta() throws Exception {
		final DataItem note = new DataItem("notes");
		note.set("title", "Keynote");
		note.set("photos", new String[] {"p1"});
		note.setTags(new String[] {"work"});
		// One-element arrays because the anonymous callbacks can only capture effectively final
		// locals, yet must hand a value back to the test.
		final boolean[] saved = new boolean[1];
		note.save(new SimpleCallback() {
			public void onSuccess() {
				saved[0] = true;
			}

			public void onError(RequestFailure failure) {
			}

			public void onAlways() {
			}
		});
		// Called before waiting for the save; the stored title and tags checked below show the
		// save had already taken its fields.
		note.clearChanges();
		await(saved);

		List<JSONObject> stored = server.objects("notes");
		assertEquals(1, stored.size());
		assertEquals("Keynote", stored.get(0).getString("title"));
		assertEquals("work", stored.get(0).getJSONArray("tags").getString(0));
		assertEquals(stored.get(0).getString("uid"), note.toJSON().getString("uid"));

		final ResponseData[] changes = new ResponseData[1];
		final boolean[] always = new boolean[1];
		DeltaModel delta = new DeltaModel("session");
		// The seeded session was stamped at server start, long after this since, so it shows up
		// among the updates; nothing was deleted, hence the empty deleted list.
		delta.setSince("2000-01-01T00:00:00.000Z");
		delta.fetch(new ResultCallback() {
			public void onError() {
			}

			public void onSuccess(ResponseData responseData) {
				changes[0] = responseData;
			}

			public void onAlways() {
				always[0] = true;
			}
		});
		await(always);
		assertNotNull(changes[0]);
		assertEquals(1, changes[0].updated.size());
		assertEquals("101", changes[0].updated.get(0).toJSON().getString("session_id"));
		assertEquals(0, changes[0].deleted.size());
	}

	@Test
	public void cloudCallAnswersItsResultAndAnErrorAnswerReachesTheFailureCallback() throws Exception {
		final Object[] result = new Object[1];
		final RequestFailure[] failure = new RequestFailure[1];
		final boolean[] done = new boolean[1];
		CloudCallListener listener = new CloudCallListener() {
			public void onError(RequestFailure requestFailure) {
				failure[0] = requestFailure;
			}

			public void onSuccess(Object object) {
				result[0] = object;
			}

			public void onAlways() {
				done[0] = true;
			}
		};
		HashMap<String, Object> login = new HashMap<String, Object>();
		login.put("user_name", "ann");
		login.put("password", "pw");
		login.put("device_type", "android");
		// The server answers with the user and a new token, which fromJson turns into a DataLink.
		CloudFunctionCaller.callFunction("vmwareLogin", login, listener);
		await(done);
		assertNull(failure[0]);
		DataLink user = DataLink.fromJson(new JSONObject(result[0].toString()));
		assertEquals("Ann", user.getUserJson().getJSONObject("application_user").getString("first_name"));
		assertTrue(user.getAuthToken().length() > 0);

		// Only done and result are reset; failure is still null from the first call, so a failure
		// seen afterwards comes from the wrong password.
		done[0] = false;
		result[0] = null;
		login.put("password", "wrong");
		CloudFunctionCaller.callFunction("vmwareLogin", login, listener);
		await(done);
		assertNull(result[0]);
		// 104 is the server's error_code, not the HTTP status, which is 422; the message also
		// arrives as the only entry of the error list in data.
		assertEquals(104, failure[0].code);
		assertEquals("The password is wrong.", failure[0].message);
		assertEquals("The password is wrong.", ((JSONArray) failure[0].data.get("error")).getString(0));
	}

	@Test
	public void theSignedInUserIsKeptAndItsTokenSent() throws Exception {
		final Object[] result = new Object[1];
		final boolean[] done = new boolean[1];
		HashMap<String, Object> login = new HashMap<String, Object>();
		login.put("user_name", "ann");
		login.put("password", "pw");
		CloudFunctionCaller.callFunction("vmwareLogin", login, new CloudCallListener() {
			public void onError(RequestFailure requestFailure) {
			}

			public void onSuccess(Object object) {
				result[0] = object;
			}

			public void onAlways() {
				done[0] = true;
			}
		});
		await(done);
		DataLink user = DataLink.fromJson(new JSONObject(result[0].toString()));
		// Logging in through the cloud function alone leaves no current user; saveSession is what
		// makes one.
		assertNull(DataLink.getCurrentUser());
		user.saveSession();
		// Nothing is current in memory, as after a restart: the kept profile is read back.
		assertEquals(user.getAuthToken(), DataLink.getCurrentUser().getAuthToken());

		// A fresh DataLink with no token of its own; the matching token and uid u1 below show the
		// profile fetch used the saved session.
		final DataLink profile = new DataLink();
		final boolean[] fetched = new boolean[1];
		profile.fetchProfile(new SimpleCallback() {
			public void onSuccess() {
				fetched[0] = true;
			}

			public void onError(RequestFailure failure) {
			}

			public void onAlways() {
			}
		});
		await(fetched);
		assertEquals(user.getAuthToken(), profile.getAuthToken());
		assertEquals("u1", profile.getUserJson().getJSONObject("application_user").getString("uid"));
		assertEquals(user.getAuthToken(), DataLink.getCurrentUser().getAuthToken());

		final boolean[] loggedOut = new boolean[1];
		DataLink.getCurrentUser().logout(new SimpleCallback() {
			public void onSuccess() {
				loggedOut[0] = true;
			}

			public void onError(RequestFailure failure) {
			}

			public void onAlways() {
			}
		});
		await(loggedOut);
		assertNull(DataLink.getCurrentUser());
		// The server logs paths with any version prefix removed, so the request is matched without
		// one.
		assertTrue(server.requests().contains("DELETE /users/logout"));
	}

	/**
	 * Unlike the inline callbacks, onError also sets the flag, so await returns on failure and the
	 * assertNull on failure reports the server's error instead of "no answer".
	 */
	private static SimpleCallback flag(final boolean[] done, final RequestFailure[] failure) {
		return new SimpleCallback() {
			public void onSuccess() {
				done[0] = true;
			}

			public void onError(RequestFailure requestFailure) {
				failure[0] = requestFailure;
				done[0] = true;
			}

			public void onAlways() {
			}
		};
	}

	@Test
	public void uploadsAFileAndRegistersAnInstallationThatIsFoundAgain() throws Exception {
		java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		out.write(new byte[] {1, 2, 3, 4});
		out.close();
		UploadedFileModel upload = new UploadedFileModel();
		upload.setFile(file.getPath());
		boolean[] done = new boolean[1];
		RequestFailure[] failure = new RequestFailure[1];
		upload.upload(flag(done, failure));
		await(done);
		assertNull(failure[0]);
		assertNotNull(upload.getUid());
		// The server keeps the raw bytes under the upload uid, so all four written bytes must have
		// reached it.
		assertEquals(4, server.uploadContent(upload.getUid()).length);
		assertTrue(upload.getUrl().endsWith("photo.jpg"));

		assertNull(InstallationModel.getSavedInstallation());
		InstallationModel installation = new InstallationModel();
		installation.set("disable", Boolean.FALSE);
		java.util.ArrayList<String> channels = new java.util.ArrayList<String>();
		channels.add("event_notifications.object.create");
		done[0] = false;
		installation.create("reg-1", channels, flag(done, failure));
		await(done);
		assertNull(failure[0]);
		InstallationModel saved = InstallationModel.getSavedInstallation();
		assertNotNull(saved);
		saved.set("disable", Boolean.TRUE);
		done[0] = false;
		// A single stored installation afterwards shows the update changed the saved one rather
		// than creating another.
		saved.update(null, flag(done, failure));
		await(done);
		assertNull(failure[0]);
		assertEquals(1, server.installations().size());
		assertTrue(server.installations().get(0).getBoolean("disable"));
		assertEquals("reg-1", server.installations().get(0).getString("device_token"));
		assertEquals("event_notifications.object.create",
				server.installations().get(0).getJSONArray("subscribed_to_channels").getString(0));

		final BaseResponse[] found = new BaseResponse[1];
		final boolean[] complete = new boolean[1];
		QueryResponseTarget query = new QueryResponseTarget("session");
		// Matches the seeded session by its session_id field; the server compares values as
		// strings.
		query.where("session_id", "101");
		query.fetch(new ResultCallback2() {
			public void onResult(BaseResponse result) {
				found[0] = result;
			}

			public void onComplete() {
				complete[0] = true;
			}
		});
		await(complete);
		assertEquals(1, found[0].getItems().size());

		final Object[] classes = new Object[1];
		final boolean[] listed = new boolean[1];
		SettingsModel settings = new SettingsModel();
		// Asks for per-class last activity times; the server lists only classes that hold objects
		// or have deletions, which here is just session.
		settings.includeLastActivity = true;
		settings.fetch(new VoidCallback() {
			public void onError() {
				listed[0] = true;
			}

			public void onSuccess(Object object) {
				classes[0] = object;
				listed[0] = true;
			}
		});
		await(listed);
		assertEquals("session", new JSONArray(classes[0].toString()).getJSONObject(0).getString("uid"));
	}
}
