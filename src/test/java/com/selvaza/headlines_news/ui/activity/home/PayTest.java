package com.selvaza.headlines_news.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.adapter.LawCaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The pay screen as step 3 opens it: from the balance, by WeChat, by someone else.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
    }

    /** Publishes a library item through step 3 with the award, and returns the pay screen. */
    private static PayIncentivesActivity payScreen(String each, String readers) {
        // The balances checked below are those stored under userId 40.
        MainActivity main = App.signIn("13800000040");
        IssueThreeStepActivity.startIssueLaw(main, "法治文库", "440000,440100", "居民身份证法问答", "http://img/1.jpg", "<p>问答</p>");
        IssueThreeStepActivity step = App.next(main);
        PublishTest.award(step, each, readers);
        return App.next(step);
    }

    private JsonObject order(PayIncentivesActivity pay) {
        return backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void payingFromTheBalancePutsTheItemInTheLibrary() {
        // 2 per reader × 100 readers = 200, the total shown; paying it from the balance takes 1000
        // down to 800 and marks the order PAID.
        PayIncentivesActivity pay = payScreen("2", "100");
        assertEquals("200.0法治社保金", App.text(pay, R.id.total_money_tv));
        App.tap(pay, R.id.now_pay_bt);
        App.positive();

        assertTrue(pay.isFinishing());
        assertEquals("PAID", order(pay).get("status").getAsString());
        assertEquals(800, backend.store.find("balances", "userId", 40).get("balance").getAsInt());
        // risk_type "1" opens the library list, which now includes the paid item.
        Intent intent = new Intent().putExtra("risk_type", "1");
        RiskAversionActivity library = App.open(RiskAversionActivity.class, intent);
        List<String> titles = new ArrayList<>();
        RecyclerView rows = library.findViewById(R.id.risk_aver_rv);
        for (LawCaseBean.ListBean row : ((LawCaseAdapter) rows.getAdapter()).getData()) {
            titles.add(row.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("居民身份证法问答"));
    }

    @Test
    public void aShortBalanceWeChatOrAnotherPayerLeaveTheOrderUnpaid() {
        // 100000 × 100000 = 10000000000, past the int range, so the amount is read as a long; a
        // balance of 1000 is short and only a toast follows.
        PayIncentivesActivity pay = payScreen("100000", "100000");
        assertEquals(10000000000L, order(pay).get("amount").getAsLong());
        App.tap(pay, R.id.now_pay_bt);
        assertEquals("余额不足", App.toast());

        App.tap(pay, R.id.wechat_pay_ll);
        App.tap(pay, R.id.now_pay_bt);
        // The test waits for the WeChat SDK's log line reporting the send failed.
        StandIn.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));

        // Naming another payer stores a payOthers record with this order's number, while the order
        // stays UNPAID and the balance stays 1000.
        App.tap(pay, R.id.other_pay_ll);
        App.tap(pay, R.id.now_pay_bt);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.utils_phone_et)).setText("13800000001");
        App.positive();
        assertEquals(order(pay).get("orderNo"), backend.store.table("payOthers").get(0).get("orderNo"));
        assertEquals("UNPAID", order(pay).get("status").getAsString());
        assertEquals(1000, backend.store.find("balances", "userId", 40).get("balance").getAsInt());
    }
}
