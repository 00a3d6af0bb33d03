package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galtavex.box.AppTests;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.data.net.ApiHosts;
import application.di.ActivityTracker;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.download.DownloadEngine;
import com.galtavex.box.module.download.HijackEvent;
import com.galtavex.box.utils.TagRegistry;
import com.google.gson.Gson;
import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.data.model.ResponseBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BoxServer;

/** The application as the manifest starts it, its client against the server, and its stored data. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static BoxServer server;

    /**
     * Runs before the first test's application is created, so the host set by AppTests.server() is
     * the one start-up reads; the first test checks that.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.server();
    }

    private static MainApi api() {
        return ((UChatApplication) RuntimeEnvironment.getApplication()).createComponent()
                .create(MainApi.class);
    }

    private static UserInfo loginByPhone(String phone) {
        Sms sms = api().accountSendCode(phone, RequestTypes.register).blockingFirst();
        UserInfo user = api().accountPhoneLogin(
                MainApiPostJsonBuilder.accountPhoneLogin(phone, sms.getId(), sms.getCode()))
                .blockingFirst();
        UserSession.login(user);
        return user;
    }

    /** Opens download.db in this app's files dir, as start-up does, with nothing kept from before. */
    private static void reopenDownloadDatabase() throws Exception {
        // The static helper is cleared through reflection (null target for a static field), so
        // init opens download.db again instead of keeping the instance it already holds; otherwise
        // the restart test would read from memory, not from the file.
        Field helper = DownloadDao.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
        DownloadDao.init(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
    }

    @Test
    public void startUpPointsTheClientAtTheServerAndRegistersTheGlobalStatuses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UChatApplication);
        assertEquals(server.baseUrl(), ApiHosts.getApiHost());
        // containsAll, so the app may register more statuses than these four.
        assertTrue(ApiHosts.globalErrorCodes.containsAll(java.util.Arrays.asList(1101, 1202, 1200, 1201)));

        List<Category> categories = api().getCategoryList().blockingFirst();
        List<String> names = new ArrayList<>();
        for (Category category : categories) names.add(category.getName());
        // The list of names is the failure message, showing what did arrive.
        assertTrue(names.toString(), names.contains("手游"));
    }

    /** With no screen open, a login-needed answer or a hijack waits: login stays free to open later. */
    @Test
    public void answersThatNeedAScreenWaitWhileNoneIsOpen() {
        // A tracker built with null has no screen to show anything on.
        ActivityTracker tracker = new ActivityTracker(null);
        ResponseBean bean = new ResponseBean();
        bean.status = 1202;
        // Removing the tag first makes the check below depend only on this call, whatever earlier
        // tests left.
        TagRegistry.getInstance().removeTag(PhoneLoginFragment.class.getName());
        tracker.onGlobalException(RetrofitException.serverError("", bean, new Gson()));
        assertFalse(TagRegistry.getInstance().hasTag(PhoneLoginFragment.class.getName()));
        // Only checked not to throw.
        tracker.onHijackEvent(new HijackEvent(
                new DownloadEngine.HijackInfo(null, new GameInfo("a.b", "1", "A"), 1)));
    }

    @Test
    public void aLoggedInCallCarriesTheSessionTheAppKeeps() {
        UserInfo user = loginByPhone("13800000001");
        UserInfo details = api().getMyAccountInfo().blockingFirst();
        assertEquals(user.getId(), details.getId());
        assertEquals("13800000001", details.getPhone());
    }

    @Test
    public void anExpiredSessionIsRefreshedThroughStartAndTheCallRetried() {
        // The server does not know this session, so the call below succeeds only if the client
        // refreshes the session and retries.
        UserInfo expired = new UserInfo();
        expired.setSession("expired-session");
        UserSession.login(expired);

        List<Category> categories = api().getCategoryList().blockingFirst();

        assertTrue(categories.size() > 0);
        String session = UserSession.getUser().getSession();
        assertNotNull(session);
        assertNotEquals("expired-session", session);
    }

    @Test
    public void theUserAndTheDownloadListOutliveARestart() throws Exception {
        reopenDownloadDatabase();
        UserInfo user = loginByPhone("13800000002");
        DlApk apk = new DlApk();
        apk.setId(7);
        apk.setName("saved game");
        // Taken before saveItem, so any time stamp that saveItem writes is at least this value.
        long savedAt = System.currentTimeMillis();
        DownloadDao.saveItem(apk, user.getId());

        // A restart: nothing kept in memory, the stores opened anew.
        UserSession.user = null;
        reopenDownloadDatabase();

        // With the user field cleared just above, this passes only if the session is read back
        // from storage.
        assertTrue(UserSession.isLoggedIn());
        assertEquals(user.getSession(), UserSession.getUser().getSession());
        assertEquals("saved game", DownloadDao.findItem(user.getId(), 7).getName());
        assertTrue(DownloadDao.findItem(user.getId(), 7).getUpdateTime() >= savedAt);
    }
}
