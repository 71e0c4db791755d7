/*
 * Drives the wallet screens under Robolectric against the in-process Backend and checks both what
 * the screens show and what ends up in the backend's store. Each test signs in through wallet(),
 * which walks the mine tab to the wallet, and then acts through App's tap, type and next helpers.
 * open() and column() reach and read the record lists, while balance() and records() read the
 * store and the wallet's fragments. Each test must set the wallet field before calling open() or
 * records(), because both read it. The seeded account starts at a balance of 500, so each expected
 * balance is 500 minus the amount the test spends.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.github.iron.chart.dashboard.DashboardView2;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.entity.ImComeBean;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.PayIncentivesActivity;
import com.selvaza.headlines_news.ui.activity.personal.fragment.MoneyDetailsFragment;
import com.selvaza.headlines_news.ui.activity.personal.fragment.SpendDetailsFragment;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.CertificateActivity;
import com.selvaza.headlines_news.ui.adapter.ImComeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The social-security wallet, from the mine tab: balance, records, recharge, top-up, claims,
 * gifts, withdrawals and bank cards.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set before each test; the assertions read its store and its uploaded files.
     */
    private Backend backend;
    /**
     * Assigned at the start of each wallet test by wallet(); open() and records() dereference it,
     * so they cannot be called before that assignment.
     */
    private SocialSecurityActivity wallet;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Granted up front so any screen that checks the camera permission goes on without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs in the seeded verified user (balance 500, a bound card) and opens the wallet. */
    private SocialSecurityActivity wallet() {
        // The balance assertions later read userId 41 as this account's balance row.
        MainActivity main = App.signIn("13800000041");
        App.tap(main, R.id.mine_ll);
        App.tap(main, R.id.social_rl);
        // App.next returns the activity the main screen started from the social row, which is the
        // wallet.
        return App.next(main);
    }

    /** Opens the wallet entry, then the link in the screen it opens. */
    private <T extends Activity> T open(int entry, int link) {
        // For example, open(R.id.tv_review, R.id.tv_recharge_detail) taps the claim entry, takes
        // the claim screen, taps its detail link and returns the records screen; the intermediate
        // screen stays open underneath.
        App.tap(wallet, entry);
        Activity screen = App.next(wallet);
        App.tap(screen, link);
        return App.next(screen);
    }

    private int balance(int userId) {
        // Reads the balance as an int from the balances row matched on userId, so a withdrawal of
        // 150 from 500 reads back as 350.
        return backend.store.find("balances", "userId", userId).get("balance").getAsInt();
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the children currently laid out are read, so this gives the visible rows, which is
        // enough for the short lists checked here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private List<String> records(Class<? extends Fragment> tab) {
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.income_rv);
                List<String> describes = new ArrayList<>();
                // Reads the adapter's data rather than its views, so off-screen rows count too;
                // each row becomes "describe amount", such as "答题奖励 50".
                for (ImComeBean.ListBean row : ((ImComeAdapter) list.getAdapter()).getData()) {
                    describes.add(row.getOrderDescribe() + " " + row.getOrderSecurity());
                }
                return describes;
            }
        }
        // Reached only when no attached fragment is of the requested class, so the test fails with
        // that class in the message.
        throw new AssertionError("no " + tab);
    }

    @Test
    public void theWalletShowsTheBalanceTheRecordsAndTheRules() {
        wallet = wallet();
        // The gauge's value is the seeded balance of 500.
        assertEquals(500, ((DashboardView2) wallet.findViewById(R.id.credit_dv)).getValue());
        assertEquals(List.of("答题奖励 50", "阅读奖励 20"), records(MoneyDetailsFragment.class));
        // Income and spending are kept in separate tabs, each listing only its own kind of record.
        assertEquals(List.of("话费充值 30"), records(SpendDetailsFragment.class));
        App.tap(wallet, R.id.tv_rule);
        // The rules dialog is found by its fragment tag; if it was never added, the lookup returns
        // null and the cast-and-call fails the test.
        assertTrue(((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("RuleDialog")).getDialog().isShowing());
    }

    @Test
    public void aRechargeOrderOpensThePayScreen() {
        wallet = wallet();
        App.tap(wallet, R.id.tv_recharge);
        Activity recharge = App.next(wallet);
        App.type(recharge, R.id.recharge_et, "50");
        App.tap(recharge, R.id.tv_commit);
        PayIncentivesActivity pay = App.next(recharge);
        // The pay screen formats the typed 50 with one decimal place and a unit suffix.
        assertEquals("50.0元", App.text(pay, R.id.total_money_tv));
        // The order is looked up by the orderNo extra handed to the pay screen; it stays UNPAID
        // because no payment is made.
        JsonObject order = backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
        assertEquals(50, order.get("amount").getAsInt());
        assertEquals("UNPAID", order.get("status").getAsString());
    }

    @Test
    public void aPhoneTopUpComesOutOfTheBalance() {
        wallet = wallet();
        App.tap(wallet, R.id.tv_charge);
        Activity charge = App.next(wallet);
        App.type(charge, R.id.phone_dai_et, "13900000000");
        App.type(charge, R.id.recharge_money_et, "12.5");
        App.tap(charge, R.id.tv_commit);
        // A fractional amount such as 12.5 is refused with a toast, and the screen stays open for
        // another try.
        assertEquals("请输入正确的金额", App.toast());
        App.type(charge, R.id.recharge_money_et, "30");
        App.tap(charge, R.id.tv_commit);
        assertEquals("充值成功，话费将在24小时内到账", App.toast());
        assertTrue(charge.isFinishing());
        // 500 minus the 30 top-up leaves 470.
        assertEquals(470, balance(41));

        App.tap(wallet, R.id.tv_charge);
        charge = App.next(wallet);
        App.tap(charge, R.id.tv_recharge_detail);
        RecyclerView records = App.<Activity>next(charge).findViewById(R.id.rv_detail);
        // Reopening the top-up entry and its detail link lists exactly the one top-up just made.
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void aClaimWithItsVoucherIsPostedAndListed() throws Exception {
        wallet = wallet();
        App.tap(wallet, R.id.tv_review);
        Activity expense = App.next(wallet);
        // The seeded bound card is shown as the bank name plus the card's last four digits.
        assertEquals("中国工商银行 尾号0123", App.text(expense, R.id.bank_content_tv));
        App.tap(expense, R.id.pingzhen_iv);
        App.choose("相册");
        App.picked(expense, App.photo("voucher.png"));
        // The voucher upload completes off the main thread, so the test polls until the backend
        // holds one file, then settles the main looper so the screen receives the result.
        StandIn.waitFor(() -> backend.files.size() == 1);
        App.settle();
        App.type(expense, R.id.recharge_money_et, "12.5");
        App.tap(expense, R.id.tv_commit);
        assertEquals("请输入正确的金额", App.toast());
        App.type(expense, R.id.recharge_money_et, "80");
        App.tap(expense, R.id.tv_commit);
        assertEquals("报销申请已提交，请等待审核", App.toast());

        Activity claims = open(R.id.tv_review, R.id.tv_recharge_detail);
        // The claims list holds only the 80 claim; the refused 12.5 attempt left no record.
        assertEquals(List.of("80"), column(claims.findViewById(R.id.rv_detail), R.id.tv_number));
    }

    @Test
    public void givingMovesMoneyToAnotherUserAndIsRecorded() {
        wallet = wallet();
        App.tap(wallet, R.id.tv_increase);
        Activity give = App.next(wallet);
        // App.PHONE belongs to the account whose balance row is userId 1, which receives the gift.
        App.type(give, R.id.phone_dai_et, App.PHONE);
        App.type(give, R.id.recharge_money_et, "12.5");
        App.tap(give, R.id.tv_commit);
        assertEquals("请输入正确的金额", App.toast());
        App.type(give, R.id.recharge_money_et, "20");
        App.tap(give, R.id.tv_commit);
        assertEquals("赠送成功", App.toast());
        assertEquals(480, balance(41));
        // The sender drops from 500 to 480, and the recipient's balance reads 20.
        assertEquals(20, balance(1));

        Activity record = open(R.id.tv_increase, R.id.tv_recharge_detail);
        // The gift record shows the recipient's phone in its status column.
        assertEquals(List.of(App.PHONE), column(record.findViewById(R.id.rv_detail), R.id.tv_status));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndOneWithinIsListed() {
        wallet = wallet();
        App.tap(wallet, R.id.tv_withdrawal);
        Activity withdraw = App.next(wallet);
        assertEquals("中国工商银行 尾号0123", App.text(withdraw, R.id.bank_content_tv));
        App.type(withdraw, R.id.balance_et, "600");
        App.tap(withdraw, R.id.tv_commit);
        // 600 exceeds the balance of 500, so it is refused with 余额不足.
        assertEquals("余额不足", App.toast());
        App.type(withdraw, R.id.balance_et, "150");
        App.tap(withdraw, R.id.tv_commit);
        // The withdrawal only goes through after the confirmation dialog's positive button is
        // pressed.
        App.positive();
        assertTrue(withdraw.isFinishing());
        assertEquals(350, balance(41));

        Activity records = open(R.id.tv_withdrawal, R.id.tv_withdrawal_detail);
        RecyclerView rows = records.findViewById(R.id.rv_detail);
        // The new 150 withdrawal is listed above the 100 one already in the store.
        assertEquals(List.of("150", "100"), column(rows, R.id.tv_number));
        App.tap(rows.getChildAt(0));
        // Tapping a withdrawal row opens its certificate screen.
        assertTrue(App.next(records) instanceof CertificateActivity);
    }

    @Test
    public void aCheckedCardIsBoundAndListed() {
        // Uses the default account, which starts with no bound card, so the empty state is shown.
        MainActivity main = App.signIn();
        App.tap(main, R.id.mine_ll);
        App.tap(main, R.id.banks_rl);
        MyBankListActivity banks = App.next(main);
        assertEquals(View.VISIBLE, banks.findViewById(R.id.no_data_ll).getVisibility());
        App.tap(banks, R.id.add_bank_bt);
        AddBankActivity add = App.next(banks);
        App.type(add, R.id.real_name_et, "张律");
        App.type(add, R.id.bank_card_et, "62170012");
        App.tap(add, R.id.add_bank_tv);
        // An eight-digit card number is refused; the 16-digit one below is accepted.
        assertEquals("银行卡号有误", App.toast());
        App.type(add, R.id.bank_card_et, "6217001234567890");
        App.tap(add, R.id.add_bank_tv);
        assertEquals("添加成功", App.toast());
        assertTrue(add.isFinishing());

        // onResume is called on the bank list by hand, as a return from the finished add screen
        // would do, and settle lets the reloaded list arrive before it is read.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(banks);
        App.settle();
        // The new card is listed under the bank name the backend gives it.
        assertEquals(List.of("中国建设银行"), column(banks.findViewById(R.id.bank_rv), R.id.bank_name_tv));
    }
}
