package com.selvaza.headlines_news.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.constants.Constant;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.callback.ObjectCallback;
import com.selvaza.headlines_news.presenter.LoginPresenteer;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import okhttp3.Call;

/**
 * A request made through RequestHelper and a presenter reaches the stand-in, and its reply comes
 * back to the screen's callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private Backend backend;

    /** What a screen is told. */
    static class Screen implements Presenter.IView<DataEntity> {
        String url;
        int code;
        BaseRep rep;
        boolean succeeded;
        boolean done;
        boolean loadingShown;
        /**
         * Kept so tests can assert the callback ran on the main looper's thread and not on the
         * network thread.
         */
        Thread thread;

        @Override
        public void showLoading() {
            loadingShown = true;
        }

        @Override
        public void dismissLoading() {
            done = true;
        }

        @Override
        public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
            record(url, code, rep, false);
        }

        @Override
        public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
            record(url, code, rep, true);
        }

        private void record(String url, int code, BaseRep rep, boolean succeeded) {
            this.url = url;
            this.code = code;
            this.rep = rep;
            this.succeeded = succeeded;
            this.thread = Thread.currentThread();
        }
    }

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // An empty token makes the first sign-out in the token test fail with 700.
        PreUtils.putString(Constant.LOGIN_TOKEN, "");
    }

    @Test
    public void successComesBackOnTheMainThread() {
        Screen screen = new Screen();
        LoginPresenteer presenter = new LoginPresenteer();
        presenter.attachView(screen);

        presenter.getSmsCode(UrlConstant.SMSCODE + "/13900000009", new LinkedHashMap<String, String>());
        StandIn.waitFor(() -> screen.done);

        assertTrue(screen.loadingShown);
        assertTrue(screen.succeeded);
        assertEquals(200, screen.code);
        assertTrue(screen.url.contains(UrlConstant.SMSCODE));
        assertSame(getMainLooper().getThread(), screen.thread);
        assertTrue(backend.smsCodes.containsKey("13900000009"));
    }

    @Test
    public void failureCarriesTheServersCodeAndMessage() {
        // A code is stored for this phone first, so the request carrying "wrong" meets a stored
        // code that differs and the server answers 500 with its message.
        backend.sendSms("13900000008");
        Screen screen = new Screen();
        LoginPresenteer presenter = new LoginPresenteer();
        presenter.attachView(screen);
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13900000008");
        params.put("code", "wrong");

        presenter.getSmsCode(UrlConstant.SMSCODE, params);
        StandIn.waitFor(() -> screen.done);

        assertFalse(screen.succeeded);
        assertEquals(500, screen.code);
        assertEquals("验证码错误", screen.rep.getMessage());
        // The params show up in the reported url, so this request carries them as a query string.
        assertTrue(screen.url.contains("phone=13900000008"));
    }

    @Test
    public void theStoredTokenSignsTheRequest() {
        // no token, then an unknown one: 700
        assertEquals(700, signOut().code);
        PreUtils.putString(Constant.LOGIN_TOKEN, "unknown");
        assertEquals(700, signOut().code);

        // a token the stand-in issued: the user is known, and signing out ends the token
        PreUtils.putString(Constant.LOGIN_TOKEN, backend.issueToken(backend.store.find("users", "userId", 1)));
        Screen screen = signOut();
        assertTrue(screen.succeeded);
        assertEquals("退出成功", screen.rep.getData());
        assertEquals(700, signOut().code);
    }

    private Screen signOut() {
        // A fresh Screen and presenter per call keep an earlier call's results from leaking into
        // the next.
        Screen screen = new Screen();
        MinePresenter presenter = new MinePresenter();
        presenter.attachView(screen);
        presenter.getCityCode(UrlConstant.USER_EXIT, new LinkedHashMap<String, Object>());
        StandIn.waitFor(() -> screen.done);
        return screen;
    }

    @Test
    public void transportFailureIsMinusOne() throws Exception {
        // Binding port 0 picks a free port; closing it leaves nothing listening there, so the
        // connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        // One-element arrays let the anonymous callback hand its results back, as captured locals
        // must stay effectively final.
        int[] code = {0};
        Thread[] thread = {null};

        RequestHelper.requestGet("http://127.0.0.1:" + port + "/smsCode", new HashMap<>(), new ObjectCallback<DataEntity>() {
            @Override
            public void onFailed(Call call, String url, int c, DataEntity data, Exception e, BaseRep rep) {
                code[0] = c;
                thread[0] = Thread.currentThread();
                // No reply came back, so there is no rep to parse.
                assertNull(rep);
            }
        });
        // Waits on thread rather than code, since thread is set only inside the callback.
        StandIn.waitFor(() -> thread[0] != null);

        assertEquals(-1, code[0]);
        assertSame(getMainLooper().getThread(), thread[0]);

        // through a presenter, the screen is told, with the request's address
        backend.stop();
        Screen screen = new Screen();
        NewsListPresenter presenter = new NewsListPresenter();
        presenter.attachView(screen);
        presenter.getInformationList(UrlConstant.INFO_CASES, new LinkedHashMap<String, Object>());
        StandIn.waitFor(() -> screen.done);
        assertFalse(screen.succeeded);
        assertEquals(-1, screen.code);
        assertTrue(screen.url.startsWith(UrlConstant.INFO_CASES));
    }
}
