/*
 * Drives the app's mall, order and points screens end to end against the test server, starting
 * every test from a short-code login of a seeded user. Static helpers find fragments and lists,
 * force a RecyclerView through measure and layout so its rows exist, and tap views and then drain
 * the main looper so click handlers and posted work have run before the next assertion. WeChat
 * payment is simulated by instance helpers sharing the toWeChat list: pay requests the app sends
 * collect there, and each answer removes the oldest one and feeds a PayResp back through
 * WXPayEntryActivity. Some tests first change server data through api calls, because the screens
 * read their counts and text straight from it.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivitec.healthyelders.activity.AddAddressActivity;
import com.brivitec.healthyelders.activity.BannerActivityList;
import com.brivitec.healthyelders.activity.CreateOrderActivity;
import com.brivitec.healthyelders.activity.CreateOrderSuccessActivity;
import com.brivitec.healthyelders.activity.GoodsDetailActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.MallActivity;
import com.brivitec.healthyelders.activity.MallSearchResultActivity;
import com.brivitec.healthyelders.activity.MyOrderActivity;
import com.brivitec.healthyelders.activity.OrderDetailActivity;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.fragment.JfmxFragment;
import com.brivitec.healthyelders.fragment.JfspFragment;
import com.brivitec.healthyelders.fragment.MallFragment;
import com.brivitec.healthyelders.fragment.OrderListFragment;
import com.brivitec.wxapi.WXPayEntryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MallOrderTest extends JobTestBase {
    /**
     * Requests the app has sent to the simulated WeChat, oldest first. It is null until
     * weChatInstalled runs, so only tests that call that first may use the pay helpers.
     */
    private List<BaseReq> toWeChat;

    // ---- helpers

    private static void idle() {
        // Runs every task queued on the paused main looper. Without it, work posted by clicks,
        // fragment transactions and adapter updates would not yet have happened when the test
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setSelectedItemId fires the same selection listener as a user tap, and the idle that follows
     * lets the fragment swap finish so frag can find the new fragment.
     */
    private static void tab(HomeActivity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F frag(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (F) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int rows(RecyclerView rv) {
        // Gives -1 while no adapter is attached, so a wait for a row count never succeeds before
        // the list is wired up, even when the expected count is 0.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static void waitRows(RecyclerView rv, int n) {
        // Polls through waitUntil until the adapter reports exactly n items. A larger count does
        // not satisfy the wait, so callers must give the exact number.
        waitUntil(() -> rows(rv) == n);
    }

    private static View row(RecyclerView rv, int pos) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 9000 pixels. That height is enough for every position these tests read to
        // be bound. A position outside the laid-out area has no holder, and the itemView lookup
        // then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass such as EditText.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tap(View root, int id) {
        // performClick runs the listener at once; idle then runs whatever the listener posted,
        // such as a started activity, a toast or a list reload.
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without draining the looper. Tests always follow it with tap, which does.
     */
    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static HomeActivity mallTab(String shortCode) {
        // Each call logs in afresh through the base class, so a test's screens start from the home
        // activity of that user.
        HomeActivity home = loginWithCode(shortCode);
        tab(home, R.id.navigation_mall);
        return home;
    }

    private static RecyclerView mallGoods(HomeActivity home) {
        RecyclerView rv = list(frag(home, MallFragment.class).requireView(), R.id.rv_mall_goods);
        // Exactly four rows are expected: position 0 is the header holding the category list, and
        // positions 1 to 3 are the goods. The tests therefore open goods by clicking rows 1, 2 and
        // 3.
        waitRows(rv, 4); // header + the 3 recommended goods
        return rv;
    }

    private static HomeActivity meTab(String shortCode) {
        HomeActivity home = loginWithCode(shortCode);
        tab(home, R.id.navigation_me);
        return home;
    }

    private static RecyclerView orders(FragmentActivity a) {
        // The order list sits in an OrderListFragment, both on the my-orders screen and on the
        // points mall's exchange page.
        return list(frag(a, OrderListFragment.class).requireView(), R.id.recycler);
    }

    private static MallActivity pointsMall() {
        // The default user holds 120 points, the balance job60 checks first.
        return pointsMall("100002", "120");
    }

    private static MallActivity pointsMall(String shortCode, String points) {
        HomeActivity home = meTab(shortCode);
        // Waits until the globally stored points balance reaches the expected value before the
        // points mall is opened, so that screen shows this user's balance. For example, user
        // 100004 must reach "80" before job62 compares 2 x 50 points against it.
        waitUntil(() -> points.equals(Constant.getIntegral()));
        click(home, R.id.ll_jfsc);
        return next(MallActivity.class);
    }

    private static View popup() {
        // Reads the most recent popup from the shadow application and asserts that it is showing,
        // so a popup that has closed fails here rather than in a later text lookup.
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** WeChat present: the pay request reaches it; its answer still goes through the SDK's own handleIntent. */
    private void weChatInstalled() {
        // Keeps the list returned by installWeChat, which sentToWeChat and paidInWeChat read
        // later. It must therefore run before any pay button is tapped.
        toWeChat = installWeChat();
    }

    private PayReq sentToWeChat() {
        // Peeks at the oldest request without removing it. The cast fails if that request is not a
        // pay request.
        return (PayReq) toWeChat.get(0);
    }

    private String paidInWeChat() {
        // Waits until the app has sent something, then returns the extData of the oldest request.
        // job54 compares this with prepayId and passes it to dev/paid as the order code.
        waitUntil(() -> !toWeChat.isEmpty());
        return sentToWeChat().extData;
    }

    /** WeChat's answer to a pay request, in the intent WeChat starts the app's WXPayEntryActivity with. */
    private void weChatAnswers(int errCode) {
        // Removing the answered request means the next paidInWeChat waits for a new one. The
        // response echoes the request's prepayId and extData and carries the given error code.
        PayReq req = (PayReq) toWeChat.remove(0);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        // setup runs create, start and resume, so the entry activity handles the answer intent at
        // once. The idle that follows lets the screen or toast it triggers appear.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(WXPayEntryActivity.class, resp)).setup();
        idle();
    }

    private static List<NumberPicker> pickers(View v, List<NumberPicker> out) {
        // Walks the view tree depth first and appends every NumberPicker in child order. job55
        // sets the three wheels in that order.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    // ---- 6. mall and orders

    @Test
    public void job49_browseMall() {
        HomeActivity home = mallTab("100002");
        View mall = frag(home, MallFragment.class).requireView();
        RecyclerView goods = mallGoods(home);
        assertEquals("高钙奶粉", text(row(goods, 1), R.id.tv_name));
        assertEquals("35.5", text(row(goods, 2), R.id.tv_price));
        assertEquals("防滑拐杖", text(row(goods, 3), R.id.tv_name));
        RecyclerView types = list(row(goods, 0), R.id.rv_goods_type);
        waitRows(types, 2);
        assertEquals("居家用品", text(row(types, 1), R.id.tv_product_type_name));

        // The banner's first child is the ViewPager whose adapter holds the pages. The test waits
        // until there are exactly two pages before laying it out.
        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // Laying the pager out at 1080 by 400 gives each page a position. The page at left 0 is
        // the current one, and the other sits at a positive offset.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        assertEquals(2, banner.getChildCount());
        // The page at left 0 links with type 1. The assertion that follows shows that clicking it
        // starts no activity.
        for (int i = 0; i < 2; i++) if (banner.getChildAt(i).getLeft() == 0) banner.getChildAt(i).performClick(); // linkType 1
        idle();
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        // The page at a positive offset links with type 0, and clicking it opens the banner list
        // screen.
        for (int i = 0; i < 2; i++) if (banner.getChildAt(i).getLeft() > 0) banner.getChildAt(i).performClick(); // linkType 0
        next(BannerActivityList.class);
    }

    @Test
    public void job50_searchGoods() {
        HomeActivity home = mallTab("100002");
        View mall = frag(home, MallFragment.class).requireView();
        tap(mall, R.id.tv_search);
        // An empty search field shows a toast and does not open the result screen.
        assertEquals("搜索内容不能为空", lastToast());
        type(mall, R.id.et_search, "奶粉");
        tap(mall, R.id.tv_search);
        MallSearchResultActivity result = next(MallSearchResultActivity.class);
        View root = result.getWindow().getDecorView();
        assertEquals("搜索结果", text(root, R.id.tv_title));
        // The result screen shows the search term wrapped in curly quotes.
        assertEquals("“奶粉”", text(root, R.id.tv_search_name));
        RecyclerView found = list(root, R.id.rv_mall_goods);
        waitRows(found, 2);
        assertEquals("高钙奶粉", text(row(found, 0), R.id.tv_name));
        assertEquals("脱脂奶粉", text(row(found, 1), R.id.tv_name));

        // The result screen makes the same empty-input check. A valid search reloads the same list
        // in place, so found drops from two rows to one without a new activity.
        type(root, R.id.et_search, "");
        tap(root, R.id.tv_search);
        assertEquals("搜索内容不能为空", lastToast());
        type(root, R.id.et_search, "拐杖");
        tap(root, R.id.tv_search);
        waitRows(found, 1);
        assertEquals("防滑拐杖", text(row(found, 0), R.id.tv_name));
        assertEquals("“拐杖”", text(root, R.id.tv_search_name));
    }

    @Test
    public void job51_goodsByCategory() {
        HomeActivity home = mallTab("100002");
        RecyclerView types = list(row(mallGoods(home), 0), R.id.rv_goods_type);
        waitRows(types, 2);
        // Row 1 of the category list is the second category. Opening it reuses the search result
        // screen with the category name as title and hides the search-term bar.
        row(types, 1).performClick();
        MallSearchResultActivity result = next(MallSearchResultActivity.class);
        View root = result.getWindow().getDecorView();
        assertEquals("居家用品", text(root, R.id.tv_title));
        assertFalse(shown(root, R.id.ll_search_result));
        RecyclerView found = list(root, R.id.rv_mall_goods);
        waitRows(found, 2);
        assertEquals("电子血压计", text(row(found, 0), R.id.tv_name));
        assertEquals("防滑拐杖", text(row(found, 1), R.id.tv_name));
    }

    @Test
    public void job52_goodsDetail() {
        HomeActivity home = mallTab("100002");
        View mall = frag(home, MallFragment.class).requireView();
        type(mall, R.id.et_search, "奶粉");
        tap(mall, R.id.tv_search);
        RecyclerView found = list(next(MallSearchResultActivity.class).getWindow().getDecorView(), R.id.rv_mall_goods);
        waitRows(found, 2);
        // Row 1 is the second search hit. The detail screen loads asynchronously, so the test
        // waits for the name before it reads the price.
        row(found, 1).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).equals("脱脂奶粉"));
        assertEquals("59.0", text(detail.getWindow().getDecorView(), R.id.tv_price));
        assertTrue(shown(detail.getWindow().getDecorView(), R.id.tv_price_unit));
        tap(detail.getWindow().getDecorView(), R.id.tv_buy);
        CreateOrderActivity order = next(CreateOrderActivity.class);
        assertEquals("脱脂奶粉", text(order.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void job53_placeOrderCashOnDelivery_job56_successScreenLeadsToOrder() {
        HomeActivity home = mallTab("100002");
        row(mallGoods(home), 1).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).equals("高钙奶粉"));
        tap(detail.getWindow().getDecorView(), R.id.tv_buy);
        CreateOrderActivity order = next(CreateOrderActivity.class);
        View v = order.getWindow().getDecorView();
        // The form shows the saved-address block only after the address has loaded, and it hides
        // the add-address link while an address exists.
        waitUntil(() -> shown(v, R.id.rl_address));
        assertFalse(shown(v, R.id.tv_add_address));
        assertEquals("李阿姨", text(v, R.id.tv_buy_person));
        assertEquals("浙江省杭州市西湖区文三路100号", text(v, R.id.tv_address_detail));
        assertEquals("￥", text(v, R.id.tv_count_unit));
        assertEquals("89.0", text(v, R.id.tv_pay_price));
        // Minus at a count of 1 leaves the count at 1. Two plus taps then give 3, and 3 x 89.0
        // shows as 267.0. One minus brings it to 2, and 2 x 89.0 = 178.0.
        tap(v, R.id.tv_minus);
        assertEquals("1", text(v, R.id.tv_buy_count));
        tap(v, R.id.tv_plus);
        tap(v, R.id.tv_plus);
        assertEquals("267.0", text(v, R.id.tv_pay_price));
        tap(v, R.id.tv_minus);
        assertEquals("2", text(v, R.id.tv_buy_count));
        assertEquals("178.0", text(v, R.id.tv_pay_price));
        tap(v, R.id.tv_cash_pay);

        CreateOrderSuccessActivity success = next(CreateOrderSuccessActivity.class);
        // Cash payment opens the success screen and finishes the form. Opening the order detail
        // from the success screen finishes that screen in turn.
        assertTrue(order.isFinishing());
        tap(success.getWindow().getDecorView(), R.id.tv_check_order);
        assertTrue(success.isFinishing());
        OrderDetailActivity shownOrder = next(OrderDetailActivity.class);
        View d = shownOrder.getWindow().getDecorView();
        waitUntil(() -> text(d, R.id.tv_order_status).equals("待发货"));
        // The order detail formats money with two decimals (178.00), while the form showed one
        // decimal (178.0).
        assertEquals("178.00", text(d, R.id.tv_pay_price));
        assertEquals("付款方式：现金", text(d, R.id.tv_pay_type));
        RecyclerView goods = list(d, R.id.rv_goods);
        assertEquals("x2", text(row(goods, 0), R.id.tv_count));
        assertEquals("￥89.00", text(row(goods, 0), R.id.tv_single_price));
    }

    @Test
    public void job54_weChatPayFromOrderFormListAndDetail() throws Exception {
        HomeActivity home = mallTab("100002");
        // The fake WeChat must be installed before the online-pay tap, or the app's pay request
        // would not be recorded.
        weChatInstalled();
        row(mallGoods(home), 3).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).equals("防滑拐杖"));
        tap(detail.getWindow().getDecorView(), R.id.tv_buy);
        View form = next(CreateOrderActivity.class).getWindow().getDecorView();
        waitUntil(() -> shown(form, R.id.rl_address));
        tap(form, R.id.tv_pay_online);
        String newOrder = paidInWeChat();
        // For a new order, extData and prepayId carry the same order code.
        assertEquals(newOrder, sentToWeChat().prepayId);
        // The dev/paid call happens before the OK answer is fed back. The detail screen then
        // reports this order as awaiting shipment.
        api("dev/paid?code=" + newOrder);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        tap(next(CreateOrderSuccessActivity.class).getWindow().getDecorView(), R.id.tv_check_order);
        View paid = next(OrderDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(paid, R.id.tv_order_status).equals("待发货"));
        assertEquals("防滑拐杖", text(row(list(paid, R.id.rv_goods), 0), R.id.tv_name));

        tab(home, R.id.navigation_me);
        click(home, R.id.ll_my_order);
        MyOrderActivity mine = next(MyOrderActivity.class);
        // The my-orders screen opens on a tab that lists two orders, each with a pay-now button.
        RecyclerView unpaid = orders(mine);
        waitRows(unpaid, 2);
        assertEquals("立即支付", text(row(unpaid, 0), R.id.tv_pay));
        // Paying the first listed order sends another request. After the OK answer the success
        // screen opens, and the list on the orders screen shrinks to one row.
        tap(row(unpaid, 0), R.id.tv_pay);
        assertEquals("HE202403020900008", paidInWeChat());
        api("dev/paid?code=HE202403020900008");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        next(CreateOrderSuccessActivity.class);
        waitRows(unpaid, 1);

        tap(row(unpaid, 0), R.id.rl_order_item);
        View d = next(OrderDetailActivity.class).getWindow().getDecorView();
        // The remaining order is still unpaid. A cancelled answer shows the cancel toast, and a
        // communication error shows the failure toast; neither changes the order.
        waitUntil(() -> text(d, R.id.tv_order_status).equals("待支付"));
        assertEquals("68.00", text(d, R.id.tv_unpay_price));
        tap(d, R.id.tv_pay);
        assertEquals("HE202403010900007", paidInWeChat());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付已取消", lastToast());
        tap(d, R.id.tv_pay);
        // The return value is not needed, but the call waits for the second request so that
        // weChatAnswers has one to remove.
        paidInWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", lastToast());

        tap(mine.getWindow().getDecorView(), R.id.radio_wait_recieve);
        RecyclerView toReceive = orders(mine);
        // The to-receive tab loads asynchronously, so the test waits both for four rows and for
        // the new order's status to appear first.
        waitUntil(() -> rows(toReceive) == 4 && text(row(toReceive, 0), R.id.tv_order_label).equals("待发货"));
        assertEquals("防滑拐杖", text(row(list(row(toReceive, 0), R.id.rv_goods), 0), R.id.tv_name));
    }

    @Test
    public void job55_addThenChangeAddress_checksInOrder() {
        // User 100003 starts with no saved address, so the form shows the add-address link.
        HomeActivity home = mallTab("100003");
        row(mallGoods(home), 2).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).equals("鱼油软胶囊"));
        tap(detail.getWindow().getDecorView(), R.id.tv_buy);
        View form = next(CreateOrderActivity.class).getWindow().getDecorView();
        waitUntil(() -> shown(form, R.id.tv_add_address));
        tap(form, R.id.tv_cash_pay); // no address check in the app; the server refuses
        waitUntil(() -> "请添加收货地址".equals(lastToast()));

        tap(form, R.id.tv_add_address);
        AddAddressActivity add = next(AddAddressActivity.class);
        View a = add.getWindow().getDecorView();
        assertEquals("收货地址", text(a, R.id.tv_title));
        // Save checks the fields in order: name, phone, region, then detail. Each tap stops at the
        // first missing field's toast.
        tap(a, R.id.tv_save);
        assertEquals("请输入收货人姓名", lastToast());
        type(a, R.id.et_buy_person, "张大爷");
        tap(a, R.id.tv_save);
        assertEquals("请输入收货人电话", lastToast());
        type(a, R.id.et_buy_person_phone, "13800000003");
        tap(a, R.id.tv_save);
        assertEquals("请选择省、市、区", lastToast());
        // The region picker is tapped only after getCityPicker returns non-null.
        waitUntil(() -> add.getCityPicker() != null);
        tap(a, R.id.ll_address);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = pickers(picker.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, wheels.size());
        // Each of the three wheels is set to index 1. Confirming then fills the region text shown
        // by the next assertion.
        for (NumberPicker w : wheels) w.setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("河北省保定市莲池区", text(a, R.id.et_address));
        tap(a, R.id.tv_save);
        assertEquals("请输入详细地址", lastToast());
        type(a, R.id.et_address_detail, "幸福路8号");
        tap(a, R.id.tv_save);
        // Saving finishes the address screen, and the form then shows the new address: the region
        // text followed by the detail line.
        waitUntil(add::isFinishing);
        assertTrue(shown(form, R.id.rl_address));
        assertFalse(shown(form, R.id.tv_add_address));
        assertEquals("张大爷", text(form, R.id.tv_buy_person));
        assertEquals("河北省保定市莲池区幸福路8号", text(form, R.id.tv_address_detail));

        // Edit opens the same address screen prefilled with the saved values. Only the phone is
        // changed, and the form picks up the new number after the save.
        tap(form, R.id.tv_edit);
        AddAddressActivity edit = next(AddAddressActivity.class);
        View e = edit.getWindow().getDecorView();
        assertEquals("张大爷", text(e, R.id.et_buy_person));
        assertEquals("河北省保定市莲池区", text(e, R.id.et_address));
        type(e, R.id.et_buy_person_phone, "13900000003");
        tap(e, R.id.tv_save);
        waitUntil(edit::isFinishing);
        assertEquals("13900000003", text(form, R.id.tv_buy_phone));
        tap(form, R.id.tv_cash_pay);
        next(CreateOrderSuccessActivity.class);
    }

    @Test
    public void job57_myOrdersByStatus() {
        HomeActivity home = meTab("100002");
        click(home, R.id.ll_my_order);
        MyOrderActivity mine = next(MyOrderActivity.class);
        View v = mine.getWindow().getDecorView();
        assertEquals("我的订单", text(v, R.id.tv_title));
        RecyclerView rv = orders(mine);
        waitRows(rv, 2);
        assertEquals("下单时间：2024-03-02 09:00:00", text(row(rv, 0), R.id.tv_date));
        assertEquals(2, rows(list(row(rv, 0), R.id.rv_goods)));
        assertEquals("160.00", text(row(rv, 0), R.id.tv_pay_price));

        // Dialogs shown before the tap are counted, so that only the ones this tap opens are
        // collected. There are exactly two, and both must close once the six rows have loaded.
        int before = ShadowDialog.getShownDialogs().size();
        tap(v, R.id.radio_all);
        List<Dialog> loading = new ArrayList<>(ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()));
        assertEquals(2, loading.size()); // the screen's and the list's
        waitRows(rv, 6);
        waitUntil(() -> loading.stream().noneMatch(Dialog::isShowing));
        tap(v, R.id.radio_wait_recieve);
        waitRows(rv, 2);
        // In the to-receive tab, an order awaiting shipment hides its action button, and the next
        // order shows the confirm-receipt button.
        assertEquals("待发货", text(row(rv, 0), R.id.tv_order_label));
        assertEquals("确认收货", text(row(rv, 1), R.id.tv_pay));
        assertTrue(shown(row(rv, 1), R.id.tv_pay));
        assertFalse(shown(row(rv, 0), R.id.tv_pay));
        tap(v, R.id.radio_finish);
        // The test waits for both the row count and the first row's label, because the list may
        // still show the previous tab's two rows.
        waitUntil(() -> rows(rv) == 2 && text(row(rv, 0), R.id.tv_order_label).equals("已完成"));
        assertEquals("下单时间：2024-01-20 09:00:00", text(row(rv, 1), R.id.tv_date));
    }

    @Test
    public void job58_confirmReceipt() throws Exception {
        // Shipping this order on the server first gives the to-receive tab two orders that can be
        // confirmed.
        api("dev/ship?orderCode=HE202402200900006");
        HomeActivity home = meTab("100002");
        click(home, R.id.ll_my_order);
        MyOrderActivity mine = next(MyOrderActivity.class);
        RecyclerView rv = orders(mine);
        waitRows(rv, 2);
        tap(mine.getWindow().getDecorView(), R.id.radio_wait_recieve);
        waitUntil(() -> rows(rv) == 2 && text(row(rv, 0), R.id.tv_pay).equals("确认收货"));
        assertEquals("确认收货", text(row(rv, 1), R.id.tv_pay));
        // Confirming the first order removes it from the tab. The finished tab then lists three
        // orders with the confirmed one first.
        tap(row(rv, 0), R.id.tv_pay);
        waitRows(rv, 1);
        tap(mine.getWindow().getDecorView(), R.id.radio_finish);
        waitUntil(() -> rows(rv) == 3 && text(row(rv, 0), R.id.tv_date).equals("下单时间：2024-02-20 09:00:00"));
        assertEquals("已完成", text(row(rv, 0), R.id.tv_order_label));
    }

    @Test
    public void job59_orderDetailAndCallService() {
        HomeActivity home = meTab("100002");
        click(home, R.id.ll_my_order);
        MyOrderActivity mine = next(MyOrderActivity.class);
        RecyclerView rv = orders(mine);
        waitRows(rv, 2);
        // Binds the first tab's rows, so that switching to the all tab rebinds existing holders
        // instead of only fresh ones.
        row(rv, 0);
        tap(mine.getWindow().getDecorView(), R.id.radio_all);
        waitRows(rv, 6);
        // rows rebound for another status tab keep one divider in their goods list
        for (int i = 0; i < 6; i++) assertEquals(1, list(row(rv, i), R.id.rv_goods).getItemDecorationCount());
        // Opens the fourth order in the all tab. Its detail shows the shipped state, WeChat
        // payment and a two-item goods list.
        tap(row(rv, 3), R.id.rl_order_item);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        waitUntil(() -> text(d, R.id.tv_order_status).equals("确认收货"));
        assertEquals("订单详情", text(d, R.id.tv_title));
        assertEquals("213.50", text(d, R.id.tv_pay_price));
        assertEquals("付款方式：微信", text(d, R.id.tv_pay_type));
        assertEquals("浙江省杭州市西湖区文三路100号", text(d, R.id.tv_address_detail));
        assertEquals("下单时间：2024-02-15 09:00:00", text(d, R.id.tv_create_time));
        assertEquals("发货时间：2024-02-15 11:00:00", text(d, R.id.tv_send_time));
        RecyclerView goods = list(d, R.id.rv_goods);
        assertEquals(2, rows(goods));
        assertEquals("鱼油软胶囊", text(row(goods, 1), R.id.tv_name));
        assertTrue(shown(d, R.id.tv_contact));
        // The contact button starts ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing a call.
        tap(d, R.id.tv_contact);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getData().toString());
    }

    // ---- 7. points

    @Test
    public void job60_pointsBalanceAndDailySignIn() {
        MallActivity mall = pointsMall();
        View v = mall.getWindow().getDecorView();
        assertEquals("积分商城", text(v, R.id.tv_title));
        assertEquals("120", text(v, R.id.tv_jf_count));
        // Signing in adds one point, so 120 becomes 121 and the button reads as signed. A second
        // tap shows the already-signed toast and leaves the balance at 121.
        tap(v, R.id.tv_sign);
        waitUntil(() -> text(v, R.id.tv_sign).equals("已签到"));
        assertEquals("121", text(v, R.id.tv_jf_count));
        tap(v, R.id.tv_sign);
        waitUntil(() -> "今日已签到".equals(lastToast()));
        assertEquals("121", text(v, R.id.tv_jf_count));
    }

    @Test
    public void job61_browsePointsGoods() {
        MallActivity mall = pointsMall();
        RecyclerView rv = list(frag(mall, JfspFragment.class).requireView(), R.id.recycler);
        // The points goods list holds three items, and each row shows a name and a points price.
        waitRows(rv, 3);
        assertEquals("保温杯", text(row(rv, 0), R.id.tv_jfsp_name));
        assertEquals("100", text(row(rv, 0), R.id.tv_jfsp_count));
        assertEquals("老花镜", text(row(rv, 1), R.id.tv_jfsp_name));
        assertEquals("500", text(row(rv, 2), R.id.tv_jfsp_count));
    }

    @Test
    public void job62_redeemPointsGoodsWithAddress() {
        // User 100004 has 80 points and no address, so the redeem popup first shows the
        // add-address link.
        MallActivity mall = pointsMall("100004", "80");
        RecyclerView rv = list(frag(mall, JfspFragment.class).requireView(), R.id.recycler);
        waitRows(rv, 3);
        tap(row(rv, 1), R.id.tv_jfsp_buy);
        View pop = popup();
        assertEquals("老花镜", text(pop, R.id.tv_name));
        waitUntil(() -> shown(pop, R.id.tv_add_address));
        assertFalse(shown(pop, R.id.rl_address));
        tap(pop, R.id.tv_add_address);
        AddAddressActivity add = next(AddAddressActivity.class);
        View a = add.getWindow().getDecorView();
        type(a, R.id.et_buy_person, "赵大姐");
        type(a, R.id.et_buy_person_phone, "13800000004");
        type(a, R.id.et_address_detail, "和平里5号");
        waitUntil(() -> add.getCityPicker() != null);
        tap(a, R.id.ll_address);
        // Accepting the picker without turning the wheels keeps the first entries, which gives the
        // region text at the start of the expected address.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        tap(a, R.id.tv_save);
        waitUntil(add::isFinishing);
        assertTrue(shown(pop, R.id.rl_address));
        assertFalse(shown(pop, R.id.tv_add_address));
        assertEquals("赵大姐", text(pop, R.id.tv_buy_person));
        assertEquals("北京市北京市东城区和平里5号", text(pop, R.id.tv_address_detail));
        // Minus at 1 stays at 1, and one plus gives 2.
        tap(pop, R.id.tv_minus);
        assertEquals("1", text(pop, R.id.tv_buy_count));
        tap(pop, R.id.tv_plus);
        tap(pop, R.id.tv_submit); // 2 x 50 > 80 points
        waitUntil(() -> "积分不足".equals(lastToast()));
        // After the shortfall toast the popup is still open. One minus brings the count back to 1,
        // and 50 points fit within 80, so the exchange succeeds and closes the popup.
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        tap(pop, R.id.tv_minus);
        tap(pop, R.id.tv_submit);
        CreateOrderSuccessActivity success = next(CreateOrderSuccessActivity.class);
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        tap(success.getWindow().getDecorView(), R.id.tv_check_order);
        View d = next(OrderDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(d, R.id.tv_order_status).equals("待发货"));
        // A points order labels its amount as points deducted and shows points as the payment
        // type.
        assertEquals("抵用积分", text(d, R.id.tv_pay_label));
        assertEquals("付款方式：积分", text(d, R.id.tv_pay_type));
        assertEquals("赵大姐", text(d, R.id.tv_buy_person));
        assertEquals("x1", text(row(list(d, R.id.rv_goods), 0), R.id.tv_count));
    }

    @Test
    public void job63_myExchanges() {
        MallActivity mall = pointsMall();
        // On the points mall, the order-list fragment lists this user's exchanges, two for the
        // default user.
        RecyclerView rv = orders(mall);
        waitRows(rv, 2);
        View first = row(rv, 0);
        assertEquals("兑换时间：2024-02-10 09:00:00", text(first, R.id.tv_date));
        assertEquals("抵用积分：", text(first, R.id.tv_pay_label));
        assertEquals("100", text(first, R.id.tv_pay_price));
        assertEquals("待发货", text(first, R.id.tv_order_label));
        // Exchange rows hide the payment-type line, and the goods price shows without a currency
        // sign.
        assertFalse(shown(first, R.id.rl_pay_type));
        assertEquals("50", text(row(list(row(rv, 1), R.id.rv_goods), 0), R.id.tv_single_price));
        assertEquals("已完成", text(row(rv, 1), R.id.tv_order_label));
    }

    @Test
    public void job64_pointsLedger() {
        MallActivity mall = pointsMall();
        RecyclerView rv = list(frag(mall, JfmxFragment.class).requireView(), R.id.recycler);
        waitRows(rv, 2);
        // Ledger rows show a signed amount, "+20" for the first entry and "+100" for the second.
        assertEquals("活动奖励", text(row(rv, 0), R.id.tv_name));
        assertEquals("+20", text(row(rv, 0), R.id.tv_count));
        assertEquals("2024-03-01 10:00:00", text(row(rv, 0), R.id.tv_date));
        assertEquals("+100", text(row(rv, 1), R.id.tv_count));
    }

    // After a category was opened from the mall, the mall's own list still pages through all goods.
    @Test
    public void job51_mallPagesAllGoodsAfterACategory() {
        // Nine calls bring the mall to twelve goods. The header plus the first page of ten makes
        // 11 rows, and the second page adds the remaining two for 13.
        for (int i = 0; i < 9; i++) api("dev/product?productSkuId=1");
        HomeActivity home = mallTab("100002");
        RecyclerView goods = list(frag(home, MallFragment.class).requireView(), R.id.rv_mall_goods);
        waitRows(goods, 11); // header + the first page of 10
        RecyclerView types = list(row(goods, 0), R.id.rv_goods_type);
        waitRows(types, 2);
        // Opening a category and closing its screen returns to the mall. The mall list must then
        // keep paging all goods, not the category.
        row(types, 1).performClick();
        next(MallSearchResultActivity.class).finish();
        idle();
        // At 600 pixels only part of the list is laid out, so the large scroll reaches the end and
        // triggers the next page.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 600);
        goods.scrollBy(0, 100000);
        waitRows(goods, 13);
    }

    // The order form: a price with cents times the count shows the exact total; goods without a price send no order.
    @Test
    public void orderFormTotalIsExactAndGoodsWithoutAPriceSendNoOrder() {
        // Product 1 gets the price 19.9 and product 4 gets no price at all.
        api("dev/put?table=products&key=productId&id=1&field=curPrice&json=19.9");
        api("dev/put?table=products&key=productId&id=4&field=curPrice&json=null");
        RecyclerView goods = mallGoods(mallTab("100002"));
        row(goods, 1).performClick();
        View detail = next(GoodsDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(detail, R.id.tv_goods_name).equals("高钙奶粉"));
        tap(detail, R.id.tv_buy);
        View form = next(CreateOrderActivity.class).getWindow().getDecorView();
        tap(form, R.id.tv_plus);
        tap(form, R.id.tv_plus);
        // The count is 3, and 3 x 19.9 must show as 59.7. Plain double multiplication gives
        // 59.699999999999996.
        assertEquals("59.7", text(form, R.id.tv_pay_price));

        // The mall's goods list is still alive under the stacked screens. Row 3 is product 4,
        // which now has no price.
        row(goods, 3).performClick();
        View noPrice = next(GoodsDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(noPrice, R.id.tv_goods_name).equals("防滑拐杖"));
        tap(noPrice, R.id.tv_buy);
        View noPriceForm = next(CreateOrderActivity.class).getWindow().getDecorView();
        waitUntil(() -> shown(noPriceForm, R.id.rl_address));
        tap(noPriceForm, R.id.tv_plus);
        tap(noPriceForm, R.id.tv_cash_pay);
        tap(noPriceForm, R.id.tv_pay_online);
        // With no price, neither the cash button nor the online-pay button starts any screen.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    // 下单: failed address and order requests show the error and close the loading dialog
    @Test
    public void orderFormShowsServerErrors() {
        HomeActivity home = mallTab("100002");
        row(mallGoods(home), 1).performClick();
        View detail = next(GoodsDetailActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(detail, R.id.tv_goods_name).equals("高钙奶粉"));
        // Both the address lookup and the order requests are failed before the form opens, so the
        // form's address load fails on arrival.
        server.down("app/address/info", "app/order/");
        tap(detail, R.id.tv_buy);
        // A one-element array holds the form view, because the lambdas below cannot assign a local
        // variable.
        View[] form = new View[1];
        failureShown(() -> form[0] = next(CreateOrderActivity.class).getWindow().getDecorView());
        failureShown(() -> tap(form[0], R.id.tv_cash_pay));
        // The failed order request starts no success screen.
        assertTrue(shadowOf(app()).peekNextStartedActivity() == null);
    }
}
