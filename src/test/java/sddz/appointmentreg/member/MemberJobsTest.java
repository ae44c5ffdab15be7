/*
 * Drives the family-member, mailing-address and card screens end to end, then checks both what the
 * screens show and what changed on the server or in SpfUtils. ownerWithCard makes a signed-in
 * patient whose card binding created the hospital's patientid. chooseAddress walks the four-level
 * chooser and hands each result back by hand with receiveResult. tapRow turns a visible text into
 * an item click on its AdapterView. The validation tests require bad phone, ID, card or address
 * input to be refused by toast, with no server change and the screen still open.
 */
package sddz.appointmentreg.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.AddMemberActivity;
import sddz.appointmentreg.activity.AddcardActivity;
import sddz.appointmentreg.activity.ChooseAddressActivity;
import sddz.appointmentreg.activity.FamilyMemberActivity;
import sddz.appointmentreg.activity.MailingAddressActivity;
import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.UnbindCardActivity;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.SpfUtils;

/** Family members, address and card jobs, from their screens against the server stand-in. */
public class MemberJobsTest extends ServerTestCase {
    /**
     * CARD is the patient's card and login ID, HEALTH the health card bound to it, and MEMBER_ID
     * the new member's ID number.
     */
    private static final String CARD = "370102198001011234";
    private static final String PHONE = "13800138000";
    private static final String HEALTH = "370102198001019999";
    private static final String MEMBER_ID = "370102195005051236";
    /**
     * TOWN equals the four levels chosen in chooseAddress joined without separators, and the
     * consignee field shows it.
     */
    private static final String TOWN = "山东省济南市历下区解放路街道";

    @Test
    public void familyMembersAreListedShownDeletedAndAdded() {
        String owner = ownerWithCard();
        post("family/addFamily", "{\"patientsId\":\"" + owner + "\",\"familyName\":\"王五\",\"familyPhone\":\"13900000000\","
                + "\"familyRelation\":\"母亲\",\"familyIdNumber\":\"370102195204041228\",\"familyGender\":\"2\",\"familyNation\":\"汉族\","
                + "\"familyAge\":\"1952-04-04\",\"familyAddress\":\"山东省\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main.findViewById(R.id.bottom_bar), "我的");
        tap(main, R.id.linear_family_member);
        // The 我的 tab's family entry starts the list screen. Its intent is kept so the list can be
        // rebuilt later.
        Intent listIntent = nextStarted(FamilyMemberActivity.class);
        ActivityController<FamilyMemberActivity> list = Robolectric.buildActivity(FamilyMemberActivity.class, listIntent).setup();
        View listRoot = list.get().getWindow().getDecorView();
        idleUntil(() -> findText(listRoot, "王五") != null);
        // Besides the added member, the list shows the owner as 本人 under the owner's name.
        assertNotNull(findText(listRoot, "本人"));
        assertNotNull(findText(listRoot, "张三"));

        tapRow(listRoot, "王五");
        AddMemberActivity detail = Robolectric.buildActivity(AddMemberActivity.class, nextStarted(AddMemberActivity.class)).setup().get();
        assertEquals("成员详情", text(detail, R.id.tv_title_center));
        assertEquals("370102195204041228", text(detail, R.id.et_number));
        // Opened from a row, the form is read-only detail: commit is hidden and delete is offered.
        assertFalse(detail.findViewById(R.id.tv_commit).isShown());
        tap(detail, R.id.tv_delete);
        idleUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removed the only family entry on the server.
        assertTrue(server.family.isEmpty());
        post("family/addFamily", "{\"patientsId\":\"" + owner + "\",\"familyName\":\"赵六\",\"familyIdNumber\":\"370102196006061230\"}");
        // pause then resume makes the list reload. The deleted member must be gone and the one
        // posted meanwhile must appear.
        list.pause().resume();
        idleUntil(() -> findText(listRoot, "王五") == null && findText(listRoot, "张三") != null && findText(listRoot, "赵六") != null);

        tap(list.get(), R.id.rl_title_right);
        // The add form is started for result from the list, so its intent is read from the list's
        // shadow, not the application's.
        Intent addIntent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, addIntent).setup().get();
        assertEquals("添加成员", text(add, R.id.tv_title_center));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13911112222");
        type(add, R.id.et_number, MEMBER_ID);
        tap(add, R.id.et_guanxi);
        tapRow(popupContent(), "父亲");
        tap(add, R.id.et_nation);
        tapRow(popupContent(), "回族");
        tap(add, R.id.et_birth_date);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so updateDate(1950, 4, 5) gives the 1950-05-05
        // checked below.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1950, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(add, R.id.et_address_bu);
        Intent mailingIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        MailingAddressActivity mailing = Robolectric.buildActivity(MailingAddressActivity.class, mailingIntent).setup().get();
        Intent address = chooseAddress(mailing, "3号楼");
        // Robolectric does not deliver results between separately built activities, so the mailing
        // screen's result is passed to the form by hand.
        shadowOf(add).receiveResult(mailingIntent, shadowOf(mailing).getResultCode(), address);
        assertEquals("1950-05-05", text(add, R.id.et_birth_date));
        assertEquals(TOWN + "3号楼", text(add, R.id.et_address_bu));
        tap(add, R.id.tv_commit);
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Entry 1 is the new member, because the member posted after the delete is entry 0.
        JSONObject member = server.family.get(1);
        assertEquals(owner, member.getString("patientsId"));
        // No gender was entered, yet the server receives "1", so the form sets familyGender
        // itself.
        assertEquals("李四|13911112222|父亲|" + MEMBER_ID + "|1|回族|1950-05-05|" + TOWN + "3号楼",
                String.join("|", member.getString("familyName"), member.getString("familyPhone"), member.getString("familyRelation"),
                        member.getString("familyIdNumber"), member.getString("familyGender"), member.getString("familyNation"),
                        member.getString("familyAge"), member.getString("familyAddress")));

        // A fresh list built from the same intent must show the new member with the chosen
        // relation.
        FamilyMemberActivity reopened = Robolectric.buildActivity(FamilyMemberActivity.class, listIntent).setup().get();
        idleUntil(() -> findText(reopened.getWindow().getDecorView(), "李四") != null);
        assertNotNull(findText(reopened.getWindow().getDecorView(), "父亲"));
    }

    @Test
    public void addressIsChosenLevelByLevelAndHandedBack() {
        loggedInPatient(CARD, PHONE);
        MailingAddressActivity mailing = Robolectric.buildActivity(MailingAddressActivity.class).setup().get();
        Intent result = chooseAddress(mailing, "3号楼");
        // The consignee field shows only the chosen levels. The result extra and the stored user
        // data add the typed detail.
        assertEquals(TOWN, text(mailing, R.id.et_consignee));
        assertEquals(TOWN + "3号楼", result.getStringExtra("patientAddress"));
        assertEquals(Activity.RESULT_OK, shadowOf(mailing).getResultCode());
        assertEquals(TOWN + "3号楼", SpfUtils.getUserData(mailing).getPatientAddress());
    }

    @Test
    public void cardsAreListedAddedAndUnbound() {
        loggedInPatient(CARD, PHONE);
        ActivityController<MyCardActivity> cards = Robolectric.buildActivity(MyCardActivity.class).setup();
        MyCardActivity activity = cards.get();
        View root = activity.getWindow().getDecorView();
        // With no cards, the empty view is shown and a toast says the list is empty.
        idleUntil(() -> activity.findViewById(R.id.linear_null).isShown());
        assertEquals("卡列表为空", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.image_title_right);
        View window = popupContent();
        assertNotNull(findText(window, "社保卡"));
        tapText(window, "健康卡");
        tapText(window, "确定");
        AddcardActivity add = Robolectric.buildActivity(AddcardActivity.class, nextStarted(AddcardActivity.class)).setup().get();
        assertEquals("的健康卡", text(add, R.id.tv_card));
        type(add, R.id.et_cardnum, HEALTH);
        tap(add, R.id.tv_addcard);
        idleUntil(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding put HEALTH into the server's healthCard for this patient.
        assertEquals(HEALTH, server.patient(CARD).getString("healthCard"));

        cards.pause().resume();
        idleUntil(() -> findText(root, HEALTH) != null);
        assertFalse(activity.findViewById(R.id.linear_null).isShown());
        // After reload, the list shows the new health card and the hospital card the server
        // already held.
        assertNotNull(findText(root, server.patient(CARD).getString("hospitalCard")));
        tap(activity, R.id.health_card);
        UnbindCardActivity unbind = Robolectric.buildActivity(UnbindCardActivity.class, nextStarted(UnbindCardActivity.class)).setup().get();
        assertEquals(HEALTH, text(unbind, R.id.et_cardnum));
        tap(unbind, R.id.tv_unbindcard);
        idleUntil(unbind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding leaves the server's healthCard empty, and the next reload hides the
        // health-card row.
        assertEquals("", server.patient(CARD).getString("healthCard"));
        cards.pause().resume();
        idleUntil(() -> !activity.findViewById(R.id.health_card).isShown());
    }

    @Test
    public void addMemberFormRefusesInvalidPhoneOrIdNumberBeforeAnyRequest() {
        ownerWithCard();
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, new Intent().putExtra("type", 1)).setup().get();
        type(add, R.id.et_name, "李四");
        ((TextView) add.findViewById(R.id.et_guanxi)).setText("父亲");
        ((TextView) add.findViewById(R.id.et_nation)).setText("汉族");
        ((TextView) add.findViewById(R.id.et_birth_date)).setText("1950-05-05");
        ((TextView) add.findViewById(R.id.et_address_bu)).setText(TOWN);
        // Each case breaks one field: a 10-digit phone, then a 17-character ID number. Each must
        // produce its own toast.
        String[][] cases = {{"1391111222", MEMBER_ID, "请输入正确手机号"}, {"13911112222", "37010219500505123", "请输入正确身份证号"}};
        for (String[] c : cases) {
            type(add, R.id.et_phone, c[0]);
            type(add, R.id.et_number, c[1]);
            tap(add, R.id.tv_commit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After settling, the form is still open and the server has no family entry, so neither
        // case sent a request.
        settle();
        assertFalse(add.isFinishing());
        assertTrue(server.family.isEmpty());
    }

    @Test
    public void cardNumberOfWrongLengthIsRefused() {
        loggedInPatient(CARD, PHONE);
        AddcardActivity add = Robolectric.buildActivity(AddcardActivity.class, new Intent().putExtra("cardname", "健康卡")).setup().get();
        // substring(1) leaves 17 characters, one short, and the add is refused.
        type(add, R.id.et_cardnum, HEALTH.substring(1));
        tap(add, R.id.tv_addcard);
        assertEquals("健康卡号不正确", ShadowToast.getTextOfLatestToast());
        // HEALTH is bound on the server directly, so the refused unbind below has a real binding
        // to leave untouched.
        post("login/cardAdd", "{\"patientCard\":\"" + CARD + "\",\"healthCard\":\"" + HEALTH + "\"}");
        UnbindCardActivity unbind = Robolectric.buildActivity(UnbindCardActivity.class,
                new Intent().putExtra("cardname", "健康卡").putExtra("cardnmb", HEALTH + "1")).setup().get();
        tap(unbind, R.id.tv_unbindcard);
        assertEquals("健康卡号不正确", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(add.isFinishing() || unbind.isFinishing());
        assertEquals(HEALTH, server.patient(CARD).getString("healthCard"));
    }

    @Test
    public void detailAddressWithSpecialCharacterIsRefused() {
        loggedInPatient(CARD, PHONE);
        MailingAddressActivity mailing = Robolectric.buildActivity(MailingAddressActivity.class).setup().get();
        tap(mailing, R.id.et_consignee);
        // Skips the chooser by handing the mailing screen an OK result carrying TOWN directly.
        shadowOf(mailing).receiveResult(shadowOf(mailing).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("address", TOWN));
        // The "-" in the detail is enough for the special-character refusal.
        type(mailing, R.id.et_detail_address, "3号-楼");
        tap(mailing, R.id.address_submit);
        assertEquals("地址不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        assertFalse(mailing.isFinishing());
        // The refused submit stored no address in the user data.
        assertEquals("", SpfUtils.getUserData(mailing).getPatientAddress());
    }

    /** A registered, signed-in patient whose first card made the hospital's patientid; returns it. */
    private static String ownerWithCard() {
        registeredPatient(CARD, PHONE);
        post("login/cardAdd", "{\"patientCard\":\"" + CARD + "\",\"healthCard\":\"" + HEALTH + "\"}");
        // Copies the server's patient record into SpfUtils as the user data, through a JSON round
        // trip, and marks the user logged in.
        SpfUtils.setUserData(RuntimeEnvironment.getApplication(),
                JSON.parseObject(server.patient(CARD).toJSONString(), UserStatusBean.DataBean.class));
        SpfUtils.setLogin(RuntimeEnvironment.getApplication(), true);
        return server.patient(CARD).getString("patientid");
    }

    /**
     * On MailingAddressActivity: picks 山东省 / 济南市 / 历下区 / 解放路街道
     * in ChooseAddressActivity, types the detail and submits; returns the result it set.
     */
    private static Intent chooseAddress(MailingAddressActivity mailing, String detail) {
        tap(mailing, R.id.et_consignee);
        Intent chooseIntent = shadowOf(mailing).getNextStartedActivityForResult().intent;
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, chooseIntent).setup().get();
        View root = choose.getWindow().getDecorView();
        for (String place : new String[]{"山东省", "济南市", "历下区", "解放路街道"}) {
            // Each level's list loads after the previous tap, so the test waits for its entry
            // before tapping it. Tapping the last level finishes the chooser.
            idleUntil(() -> findText(root, place) != null);
            tapRow(root, place);
        }
        // The label lists every level followed by two spaces, including the last one.
        assertEquals("当前选择：山东省  济南市  历下区  解放路街道  ", text(choose, R.id.tv_current_choose));
        assertTrue(choose.isFinishing());
        // Passes the chooser's result to the mailing screen, then submits the typed detail. The
        // mailing screen must finish and its result is returned.
        shadowOf(mailing).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        type(mailing, R.id.et_detail_address, detail);
        tap(mailing, R.id.address_submit);
        assertTrue(mailing.isFinishing());
        return shadowOf(mailing).getResultIntent();
    }

    private static Intent nextStarted(Class<?> type) {
        // Consumes the next recorded start and requires it to be the given screen. If nothing was
        // started, the intent is null and the call throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View popupContent() {
        // Runs pending looper work first so that the popup opened by the preceding tap is the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the list row that shows this text, as a finger on it would. */
    private static void tapRow(View root, String text) {
        View row = findText(root, text);
        assertNotNull("no row shows " + text, row);
        // Climbs to the direct child of the nearest AdapterView, because performItemClick needs
        // the row view itself.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the given type, checking the starting
        // view itself first. Returns null when none exists.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view of the screen; the looper runs after it, as between a user's taps. */}
