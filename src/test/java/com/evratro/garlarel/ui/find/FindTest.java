/*
 * Covers the fan circle list and the new post editor: a like, a delete, publishing, and how
 * publishing behaves when photo uploads fail or are slow, or when the server refuses the post.
 * Each test signs in user 5 through preferences, gives canned answers on the backend, builds the
 * activity and polls with waitFor until a request body or view state appears. Photo tests store a
 * draft in preferences and steer the uploads with a getsts answer, the config encrypted and
 * encoded by sts with AESUtil's own key. storage starts a local MockWebServer and routes plain
 * HTTP to it through the JVM proxy properties, so a caller must run stop in a finally block. The
 * draft keys are removed in finally blocks as well, whether or not the test passes.
 */
package com.evratro.garlarel.ui.find;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.rowOf;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.dialog.LoadingDialogFm;
import com.evratro.mvpbase.mvputils.AESUtil;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Fan circle: the list, a like, a delete and a new fan post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class FindTest {
    /**
     * The backend the running app talks to; answers given here reach the screens and their
     * requests are recorded here.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void fanCircleListsPostsTakesALikeAndADeleteAndPublishesANewPost() throws Exception {
        NewsTest.startState();
        // The signed-in flag and a login bean with a token and user_id 5 set up a logged-in user,
        // the same user who owns the listed post.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // One post, id 81, found below by its nickname and matched in request bodies by its id.
        backend.give("v1.4/fan-circle-list", "{\"count\":1,\"list\":[{\"id\":81,\"user_id\":5,\"nickname\":\"Fan Ann\","
                + "\"content\":\"Scarves ready\",\"is_like\":false}]}");
        backend.give("v1.4/like-or-collection", "{}");
        backend.give("v1.4/fan-circle-del", "{}");
        backend.give("v1.4/fan-circle-add", "{}");

        // The intent the Me page's fan circle entry builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanCirActivity.class);
        FanCirActivity fans = Robolectric.buildActivity(FanCirActivity.class, intent).setup().get();
        View page = fans.getWindow().getDecorView();
        waitFor(() -> findText(page, "Fan Ann") != null);

        // The row holding the nickname, so that row's own like and delete buttons are clicked.
        View row = rowOf(findText(page, "Fan Ann"));
        row.findViewById(R.id.zanTv).performClick();
        // The like request names the post through relation_id.
        waitFor(() -> sent(backend, "v1.4/like-or-collection", "\"relation_id\":81"));

        row.findViewById(R.id.deleteTv).performClick();
        // Delete asks for confirmation in a dialog; its yes button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> sent(backend, "v1.4/fan-circle-del", "81"));
        // Beyond the request going out, the row must leave the list.
        waitFor(() -> findText(page, "Fan Ann") == null);

        ((TitleBar) fans.findViewById(R.id.titleBar)).getRightView().performClick();
        // The title bar's right view starts the editor; the captured intent is then used to build
        // it.
        Intent editIntent = shadowOf(fans).getNextStartedActivity();
        assertEquals(FanNewsEditActivity.class.getName(), editIntent.getComponent().getClassName());
        FanNewsEditActivity edit = Robolectric.buildActivity(FanNewsEditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.contentEt)).setText("See you at the ground");
        ((TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/fan-circle-add", "See you at the ground"));
        // The editor closes itself once the post is sent.
        waitFor(edit::isFinishing);
    }

    @Test
    public void aFanPostWhosePhotoFailsToUploadSaysSo() throws Exception {
        NewsTest.startState();
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // A kept draft with one photo; the storage host cannot be reached.
        java.io.File photo = java.io.File.createTempFile("derby", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        SPfUtil.getInstance().setString("fan_cir_new_drafit", "Scarves ready");
        // The draft's photo list is JSON with a path and a key for each photo.
        SPfUtil.getInstance().setString("fan_cir_new_drafit_imgs", "[{\"path\":\"" + photo.getPath() + "\",\"key\":\"p1\"}]");
        // The storage config points at localhost port 1, where no connection can be made, so the
        // upload fails.
        backend.give("v1.4/common/getsts", UNREACHABLE_STORAGE);

        try {
            // Built without an intent, so the editor starts from the stored draft.
            FanNewsEditActivity edit = Robolectric.buildActivity(FanNewsEditActivity.class).setup().get();
            ((TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
            // The upload failure surfaces as this toast text.
            waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SPfUtil.getInstance().remove("fan_cir_new_drafit");
            SPfUtil.getInstance().remove("fan_cir_new_drafit_imgs");
        }
    }

    @Test
    public void aFanPostTheServerRefusesClosesTheProgress() throws Exception {
        NewsTest.startState();
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // The add endpoint answers with status 500 and a message.
        backend.giveError("v1.4/fan-circle-add", 500, "server busy");
        FanNewsEditActivity edit = Robolectric.buildActivity(FanNewsEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.contentEt)).setText("See you at the ground");
        ((TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/fan-circle-add", "See you at the ground"));
        // showsProgress advances the looper 400 ms on every call, so each poll also gives the
        // loading dialog time to close.
        waitFor(() -> !showsProgress(edit));
    }

    @Test
    public void aFanPostSentAgainWhileItsPhotosUploadIsPostedOnce() throws Exception {
        NewsTest.startState();
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/fan-circle-add", "{}");
        // Counted before sending, since the final check needs exactly one new add request.
        int before = backend.requests("v1.4/fan-circle-add").size();
        // A kept draft with two photos; the storage host takes 4 s for each.
        java.io.File photo = java.io.File.createTempFile("derby", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        SPfUtil.getInstance().setString("fan_cir_new_drafit", "Scarves ready");
        SPfUtil.getInstance().setString("fan_cir_new_drafit_imgs", "[{\"path\":\"" + photo.getPath() + "\",\"key\":\"p1\"},"
                + "{\"path\":\"" + photo.getPath() + "\",\"key\":\"p2\"}]");
        // Each upload's response headers are held back 4000 ms.
        okhttp3.mockwebserver.MockWebServer storage = storage(backend, 4000);

        try {
            FanNewsEditActivity edit = Robolectric.buildActivity(FanNewsEditActivity.class).setup().get();
            View send = ((TitleBar) edit.findViewById(R.id.titleBar)).getRightView();
            send.performClick();
            // Both photos have reached the storage host, but their answers are still held back.
            waitFor(() -> storage.getRequestCount() == 2);
            // The send button comes back after 5 s, while the photos are still on their way.
            Thread.sleep(1100);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            send.performClick();
            // Four uploads in all must arrive before the wait for the editor to finish.
            waitFor(() -> storage.getRequestCount() == 4);
            waitFor(edit::isFinishing);
            // Extra real time for any late second add request to be recorded before the count is
            // checked.
            Thread.sleep(2000);
            // Two sends, yet exactly one add request.
            assertEquals(before + 1, backend.requests("v1.4/fan-circle-add").size());
        } finally {
            SPfUtil.getInstance().remove("fan_cir_new_drafit");
            SPfUtil.getInstance().remove("fan_cir_new_drafit_imgs");
            // Clears the proxy properties and shuts the server; left set, later HTTP in this JVM
            // would still be routed to it.
            stop(storage);
        }
    }

    /** Whether the progress shows, once the main looper has run 400 ms on (a dialog closes after 300 ms at the earliest). */
    private static boolean showsProgress(FanNewsEditActivity edit) {
        // Advances first so a pending dismissal runs before the fragment list is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The progress is a LoadingDialogFm fragment, so its presence in the manager means it
        // still shows.
        return edit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialogFm);
    }

    /** A getsts answer whose storage host cannot be reached. */
    public static final String UNREACHABLE_STORAGE;

    static {
        try {
            // The encoded config is wrapped in quotes because the getsts answer is a JSON string,
            // not an object.
            UNREACHABLE_STORAGE = "\"" + sts("{\"endpoint\":\"http://localhost:1\",\"bucket_name\":\"fans\",\"uplode_dir\":\"u/\","
                    + "\"access_key_id\":\"id\",\"access_key_secret\":\"secret\",\"security_token\":\"t\"}") + "\"";
        } catch (Exception e) {
            // sts throws checked exceptions; wrapping them makes a failure abort class
            // initialization instead of leaving the constant unset.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A storage host that takes every upload, each after {@code delayMs}, and the getsts answer that points at it. The
     * upload library sends a numeric address as its own Host header, so the host is named and reached as the proxy.
     */
    public static okhttp3.mockwebserver.MockWebServer storage(BackendStandIn backend, long delayMs) throws Exception {
        // The dispatcher answers every request the same way, whatever its path or method.
        okhttp3.mockwebserver.MockWebServer storage = new okhttp3.mockwebserver.MockWebServer();
        storage.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // The delay applies to the headers, so the request is recorded at once and
                // answered delayMs later, each answer with an ETag header.
                return new okhttp3.mockwebserver.MockResponse().setHeader("ETag", "\"e\"")
                        .setHeadersDelay(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        storage.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // With the proxy set, plain HTTP requests for storage.test go to the mock server, which
        // then receives every upload.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(storage.getPort()));
        // endpoint and resource_url both name storage.test, so uploads and photo addresses go
        // through the proxy set above.
        backend.give("v1.4/common/getsts", "\"" + sts("{\"endpoint\":\"http://storage.test\",\"resource_url\":\"http://storage.test\","
                + "\"bucket_name\":\"fans\",\"uplode_dir\":\"u/\",\"access_key_id\":\"id\",\"access_key_secret\":\"secret\","
                + "\"security_token\":\"t\"}") + "\"");
        return storage;
    }

    /** Stops a {@link #storage} host. */
    public static void stop(okhttp3.mockwebserver.MockWebServer storage) throws Exception {
        // Both proxy properties are cleared before shutdown, so no later request is routed to the
        // closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        storage.shutdown();
    }

    /** The getsts answer: the config in AES (AESUtil's key) and Base64, as the server sends it. */
    public static String sts(String json) throws Exception {
        // KEY is read by reflection, so the answer is encrypted with whatever key AESUtil holds.
        java.lang.reflect.Field key = AESUtil.class.getDeclaredField("KEY");
        key.setAccessible(true);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The UTF-8 bytes of the key must be 16, 24 or 32 long, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(((String) key.get(null)).getBytes(StandardCharsets.UTF_8), "AES"));
        // Base64 turns the ciphertext into text that fits inside a JSON string.
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
