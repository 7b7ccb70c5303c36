/*
 * Robolectric tests that drive the account screens end to end. Each test starts an activity, types
 * and clicks, then passes the intent from next to start to open the following screen, and uses
 * waitFor for asynchronous server replies. They check the user ID and phone fields, the saved
 * preference, the toasts shown for bad input, and server state read back through api calls. Three
 * helpers answer the consent dialog, walk from settings to the deletion choice, and feed a
 * Base64-encoded scan result back as an activity result.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalvelia.zlfassist.Activitys.BundingHelpActivity;
import com.dalvelia.zlfassist.Activitys.DelUser1Activity;
import com.dalvelia.zlfassist.Activitys.DelUser2Activity;
import com.dalvelia.zlfassist.Activitys.DelUser3Activity;
import com.dalvelia.zlfassist.Activitys.DelUser4Activity;
import com.dalvelia.zlfassist.Activitys.Dlg3Activity;
import com.dalvelia.zlfassist.Activitys.MainActivity;
import com.dalvelia.zlfassist.Activitys.NewPasswords1;
import com.dalvelia.zlfassist.Activitys.NewPasswords2;
import com.dalvelia.zlfassist.Activitys.PCSetActivity;
import com.dalvelia.zlfassist.Activitys.PhoneLoginActivity;
import com.dalvelia.zlfassist.Activitys.RegisterActivity;
import com.dalvelia.zlfassist.Activitys.UpDatePasswords;
import com.dalvelia.zlfassist.Activitys.UpdatePwsDlgActivity;
import com.dalvelia.zlfassist.Activitys.UserBundleActivity2;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.tools.BaseTools;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Log in, register, forgotten password, weak-password change, delete the account, bind an institution. */
public class AccountJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- log in

    @Test
    public void passwordLoginFromCentreShowsTheUser() {
        ActivityController<MainActivity> main = centre();
        // pc_btn13 makes the centre start the login screen, and that screen is opened from the
        // intent next returns.
        click(main.get(), R.id.pc_btn13);
        PhoneLoginActivity login = start(PhoneLoginActivity.class, next(main.get()));
        passwordLogin(login, "13800138000", "Abc12345");
        // The login screen finishing is the success signal, so the state checks below come only
        // after it.
        waitFor(login::isFinishing);

        assertEquals("10001", C.struserid);
        // The ID is checked both in memory and in the saved preference.
        assertEquals("10001", prefs().getString("struserid", ""));
        // Pausing and resuming lets the centre refresh, after which pc_layout_2 shows and
        // pc_layout_1 hides.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pc_layout_2).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.pc_layout_1).getVisibility());
        // The phone arrives with a later reply, so it is awaited rather than asserted at once.
        waitFor(() -> "13800138000".equals(text(main.get(), R.id.pc_txt15)) && "13800138000".equals(C.struserphone));
    }

    @Test
    public void weakPasswordIsNotLoggedInButChangedThenTheNewOneLogsIn() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        // The weak password does not log in; the screen starts another activity instead of
        // finishing.
        passwordLogin(login, "13900139000", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("0", C.struserid);
        // The prompt's OK button leads to the password-change screen.
        UpdatePwsDlgActivity ask = start(UpdatePwsDlgActivity.class, next(login));
        click(ask, R.id.uppwsdlg_ok);
        UpDatePasswords change = start(UpDatePasswords.class, next(ask));
        type(change, R.id.uppasswords_ed1, "13900139000");
        type(change, R.id.uppasswords_ed2, "123456");
        // "abcdefgh" has no uppercase letter or digit, so it is refused locally with the rule
        // toast.
        type(change, R.id.uppasswords_ed3, "abcdefgh");
        type(change, R.id.uppasswords_ed4, "abcdefgh");
        click(change, R.id.uppasswords2_btn1);
        assertEquals("新密码需8—16位(包括8、16)，必须包含大小写英文和数字！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.uppasswords_ed3, "Newpass123");
        type(change, R.id.uppasswords_ed4, "Newpass123");
        click(change, R.id.uppasswords2_btn1);
        waitFor(change::isFinishing);

        // The first login screen is still open and is reused with the new password.
        passwordLogin(login, "13900139000", "Newpass123");
        waitFor(login::isFinishing);
        assertEquals("10002", C.struserid);
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswords() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        // The empty password is refused locally, so the toast is checked at once without waiting.
        passwordLogin(login, "13800138000", "");
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        passwordLogin(login, "13800138000", "Abc12399");
        // A wrong password needs a server reply, so its toast is awaited.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", C.struserid);
        assertFalse(login.isFinishing());
    }

    @Test
    public void quickLoginWithAnSmsCode() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        // Switches the screen to the SMS-code form used below.
        click(login, R.id.logtxt2);
        type(login, R.id.phonelogin_ed1, "13800138000");
        click(login, R.id.phonelogin_btn1);
        String code = smsCode("13800138000");
        // While the countdown text starting "请在(" shows, the code button is disabled.
        waitFor(() -> text(login, R.id.phonelogin_btn1).startsWith("请在("));
        assertFalse(login.findViewById(R.id.phonelogin_btn1).isEnabled());
        type(login, R.id.phonelogin_ed2, code);
        click(login, R.id.phonelogin_btn2);
        waitFor(login::isFinishing);
        assertEquals("10001", C.struserid);
    }

    @Test
    public void quickLoginRefusesAWrongPhoneAnEmptyCodeAndAWrongCode() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        click(login, R.id.logtxt2);
        // A ten-digit number is refused locally, and assertNull confirms no code was issued for
        // it.
        type(login, R.id.phonelogin_ed1, "1380013800");
        click(login, R.id.phonelogin_btn1);
        assertEquals("你输入的手机号码有误！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1380013800"));
        type(login, R.id.phonelogin_ed1, "13800138000");
        click(login, R.id.phonelogin_btn1);
        String code = smsCode("13800138000");
        // Logging in with the code field empty gives the empty-code toast.
        click(login, R.id.phonelogin_btn2);
        assertEquals("请输入验证码有误！", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot match the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.phonelogin_ed2, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.phonelogin_btn2);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", C.struserid);
        assertFalse(login.isFinishing());
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerFromCentreAfterConsentLogsTheNewUserIn() {
        ActivityController<MainActivity> main = centre();
        click(main.get(), R.id.pc_btn14);
        RegisterActivity reg = start(RegisterActivity.class, next(main.get()));
        // dlgbtn2 accepts the consent, so the register screen stays open.
        consent(reg, R.id.dlgbtn2);
        assertFalse(reg.isFinishing());
        type(reg, R.id.register_ed1, "13700137000");
        // The code must be requested before smsCode can read it.
        click(reg, R.id.register_btn1);
        type(reg, R.id.register_ed2, "Abc12345");
        type(reg, R.id.register_ed3, "Abc12345");
        type(reg, R.id.register_ed4, smsCode("13700137000"));
        click(reg, R.id.register_ok);
        waitFor(reg::isFinishing);

        // Logs the new user in directly with the MD5 of the password and compares the UserId
        // returned with the app's.
        JSONObject user = api("loginuser", "userName", "13700137000", "userPassword", BaseTools.md5("Abc12345")).optJSONObject("Data");
        assertEquals(user.optString("UserId"), C.struserid);
        assertEquals(C.struserid, prefs().getString("struserid", ""));
        main.pause().resume();
        waitFor(() -> "13700137000".equals(text(main.get(), R.id.pc_txt15)));
    }

    @Test
    public void registerChecksConsentPasswordsAndAUsedCode() {
        RegisterActivity declined = start(RegisterActivity.class, null);
        // dlgbtn1 declines, which finishes the register screen.
        consent(declined, R.id.dlgbtn1);
        assertTrue(declined.isFinishing());

        RegisterActivity reg = start(RegisterActivity.class, null);
        consent(reg, R.id.dlgbtn2);
        type(reg, R.id.register_ed1, "13700137000");
        type(reg, R.id.register_ed2, "Abc12345");
        type(reg, R.id.register_ed3, "Abc12346");
        // Local checks run first: the mismatched passwords, then the strength rule for the
        // all-lowercase "abc12345".
        type(reg, R.id.register_ed4, "123456");
        click(reg, R.id.register_ok);
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_ed2, "abc12345");
        type(reg, R.id.register_ed3, "abc12345");
        click(reg, R.id.register_ok);
        assertEquals("密码需8—16位(包括8、16)，必须包含大小写英文和数字！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_ed2, "Abc12345");
        type(reg, R.id.register_ed3, "Abc12345");
        // A number that is already registered, with a real code, is refused by the server.
        type(reg, R.id.register_ed1, "13800138000");
        click(reg, R.id.register_btn1);
        type(reg, R.id.register_ed4, smsCode("13800138000"));
        click(reg, R.id.register_ok);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Pressing again with the same code gets the invalid-code toast, because the first attempt
        // used it up.
        click(reg, R.id.register_ok);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertEquals("0", C.struserid);
    }

    // ---------------------------------------------------------------- forgotten password

    @Test
    public void forgottenPasswordByPhoneSetsANewPasswordThatLogsIn() {
        PhoneLoginActivity login = start(PhoneLoginActivity.class, null);
        click(login, R.id.fgpws_btn);
        NewPasswords1 find = start(NewPasswords1.class, next(login));
        type(find, R.id.newpasswords_ed, "13800138000");
        // With a phone number the first screen finishes at once and passes on to the reset screen.
        click(find, R.id.newpasswords1_btn);
        assertTrue(find.isFinishing());
        NewPasswords2 reset = start(NewPasswords2.class, next(find));
        click(reset, R.id.newpasswords2_btn1);
        type(reset, R.id.newpasswords2_ed1, smsCode("13800138000"));
        type(reset, R.id.newpasswords2_ed2, "Newpass888");
        type(reset, R.id.newpasswords2_ed3, "Newpass888");
        click(reset, R.id.newpasswords2_btn2);
        waitFor(reset::isFinishing);

        passwordLogin(login, "13800138000", "Newpass888");
        waitFor(login::isFinishing);
        assertEquals("10001", C.struserid);
    }

    @Test
    public void forgottenPasswordByEmailAndItsChecks() {
        NewPasswords1 find = start(NewPasswords1.class, null);
        // "12345" is neither a valid phone number nor an e-mail address, so it is refused locally.
        type(find, R.id.newpasswords_ed, "12345");
        click(find, R.id.newpasswords1_btn);
        assertEquals("手机号不对，请检查！", ShadowToast.getTextOfLatestToast());
        type(find, R.id.newpasswords_ed, "nobody@mail.example");
        click(find, R.id.newpasswords1_btn);
        waitFor(() -> "该邮箱未绑定任何用户".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());
        type(find, R.id.newpasswords_ed, "reader@mail.example");
        click(find, R.id.newpasswords1_btn);
        waitFor(find::isFinishing);
        // For a known e-mail the screen finishes, and the toast names the address the mail went
        // to.
        assertEquals("重置密码的邮件已发送至 reader@mail.example，请查收", ShadowToast.getTextOfLatestToast());

        // The reset screen is started directly with the phone extra so its own password check can
        // be tested.
        Intent i = new Intent(app(), NewPasswords2.class).putExtra("strphone", "13800138000");
        NewPasswords2 reset = start(NewPasswords2.class, i);
        type(reset, R.id.newpasswords2_ed1, "123456");
        type(reset, R.id.newpasswords2_ed2, "Newpass888");
        type(reset, R.id.newpasswords2_ed3, "Newpass889");
        // Mismatched new passwords are refused before any request.
        click(reset, R.id.newpasswords2_btn2);
        assertEquals("密码填写有误，请检查！", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- delete the account

    @Test
    public void deleteAccountBySmsCodeFromSettings() {
        // The seed user is logged in before the centre opens.
        login("10001", "13800138000", "0");
        ActivityController<MainActivity> main = centre();
        DelUser2Activity how = deletionChoice(main.get());
        // deluser2_btn1 is the SMS route.
        click(how, R.id.deluser2_btn1);
        DelUser3Activity bySms = start(DelUser3Activity.class, next(how));
        click(bySms, R.id.deluser3_btn1);
        type(bySms, R.id.deluser3_edt, smsCode("13800138000"));
        click(bySms, R.id.deluser3_btn2);
        waitFor(bySms::isFinishing);

        assertEquals("0", C.struserid);
        assertEquals("0", prefs().getString("struserid", ""));
        // The server now answers the old credentials with 401, so the account is gone on the
        // server too.
        assertEquals("401", api("loginuser", "userName", "13800138000", "userPassword", BaseTools.md5("Abc12345")).optString("StatusCode"));
        main.pause().resume();
        // After the refresh the centre shows pc_layout_1 again.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pc_layout_1).getVisibility());
    }

    @Test
    public void deleteAccountByPasswordAndItsChecks() {
        login("10003", "lib001", "1");
        ActivityController<MainActivity> main = centre();
        DelUser2Activity how = deletionChoice(main.get());
        click(how, R.id.deluser2_btn1);
        // This user has no phone, so the SMS route gives a toast and starts nothing.
        assertEquals("你没有绑定手机，请选择密码方式！！", ShadowToast.getTextOfLatestToast());
        assertNull(next(how));
        click(how, R.id.deluser2_btn2);
        DelUser4Activity byPw = start(DelUser4Activity.class, next(how));
        type(byPw, R.id.deluser4_edt1, "Lib12345");
        type(byPw, R.id.deluser4_edt2, "Lib12346");
        // Different passwords in the two fields are refused locally.
        click(byPw, R.id.deluser4_btn1);
        assertEquals("请输入有效密码", ShadowToast.getTextOfLatestToast());
        type(byPw, R.id.deluser4_edt1, "Lib99999");
        type(byPw, R.id.deluser4_edt2, "Lib99999");
        // Matching but wrong passwords go to the server, which answers 密码错误, and the user stays
        // logged in.
        click(byPw, R.id.deluser4_btn1);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10003", C.struserid);
        type(byPw, R.id.deluser4_edt1, "Lib12345");
        type(byPw, R.id.deluser4_edt2, "Lib12345");
        click(byPw, R.id.deluser4_btn1);
        waitFor(byPw::isFinishing);
        assertEquals("0", C.struserid);
        assertEquals("401", api("loginuser", "userName", "lib001", "userPassword", BaseTools.md5("Lib12345")).optString("StatusCode"));
    }

    // ---------------------------------------------------------------- bind to an institution

    @Test
    public void bindByIpShowsTheInstitutionInCentreAndUnbindRemovesIt() {
        login("10001", "13800138000", "0");
        ActivityController<MainActivity> main = centre();
        click(main.get(), R.id.pc_btn15);
        UserBundleActivity2 bind = start(UserBundleActivity2.class, next(main.get()));
        // userbundle_btn1 binds by IP, and the toast names the institution the server matched.
        click(bind, R.id.userbundle_btn1);
        waitFor(bind::isFinishing);
        assertEquals("已成功绑定机构：示例大学图书馆", ShadowToast.getTextOfLatestToast());

        main.pause().resume();
        View unit = main.get().findViewById(R.id.pc_txt16);
        waitFor(() -> unit.getVisibility() == View.VISIBLE);
        assertEquals("示例大学图书馆", text(main.get(), R.id.pc_txt16));
        // Tapping the institution name opens a dialog, and its positive button confirms the
        // unbind.
        click(main.get(), R.id.pc_txt16);
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> unit.getVisibility() == View.GONE);
        // After the unbind the unit field is empty.
        assertEquals("", C.struserunit);
    }

    @Test
    public void bindByQrCodeAndByLocationOnceThereIsAFix() {
        login("10001", "13800138000", "0");
        UserBundleActivity2 bind = start(UserBundleActivity2.class, null);
        click(bind, R.id.userbundle_btn3);
        Intent help = next(bind);
        // userbundle_btn3 opens the binding help screen.
        assertEquals(BundingHelpActivity.class.getName(), help.getComponent().getClassName());
        start(BundingHelpActivity.class, help);
        click(bind, R.id.userbundle_btn4);
        // Without a location fix the location bind only closes its loading dialog.
        assertFalse("no location fix: the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
        scan(bind, "TMA|ORG9999|s1");
        // An unknown institution code is refused and the screen stays open.
        waitFor(() -> "二维码无效或机构不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        scan(bind, "TMA|ORG1002|s1");
        waitFor(bind::isFinishing);
        // The server confirms the binding made by the valid code.
        assertEquals("示例市科技情报研究所", api("getuserallinfo", "userId", "10001").optJSONObject("Data").optString("AppUserName"));

        // Gives the device a fix, so a location bind now succeeds.
        deviceAt(39.95, 116.30);
        UserBundleActivity2 lbs = start(UserBundleActivity2.class, null);
        click(lbs, R.id.userbundle_btn4);
        waitFor(lbs::isFinishing);
        assertEquals("您当前位于示例大学图书馆，已自动绑定该机构", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Answers the consent dialog RegisterActivity opens for a result. */
    private static void consent(RegisterActivity reg, int button) {
        Intent ask = next(reg);
        // The consent screen is opened with showflg 1.
        assertEquals(1, ask.getIntExtra("showflg", 0));
        Dlg3Activity dlg = start(Dlg3Activity.class, ask);
        click(dlg, button);
        // Robolectric does not deliver activity results by itself, so the dialog's result code is
        // fed back to the register screen.
        shadowOf(reg).receiveResult(ask, shadowOf(dlg).getResultCode(), null);
    }

    /** Settings -> 注销账户 -> DelUser1 -> DelUser2, once settings has loaded the user's details (both seed users have a verified e-mail). */
    private static DelUser2Activity deletionChoice(MainActivity main) {
        click(main, R.id.pc_btn16);
        PCSetActivity set = start(PCSetActivity.class, next(main));
        // This text shows once settings has loaded the user's details, and only then is the
        // deletion entry used.
        waitFor(() -> "修改认证邮箱".equals(text(set, R.id.pcset_btn7_txt1)));
        click(set, R.id.pcset_btn11);
        DelUser1Activity warn = start(DelUser1Activity.class, next(set));
        click(warn, R.id.dlguser1_btn1);
        return start(DelUser2Activity.class, next(warn));
    }

    /** The scanner's answer to UserBundleActivity2's request. */
    private static void scan(UserBundleActivity2 bind, String content) {
        click(bind, R.id.userbundle_btn2);
        Intent scanner = next(bind);
        // The result carries the scanned text Base64-encoded under codedContent, so the helper
        // encodes it the same way.
        String coded = Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
        shadowOf(bind).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", coded));
    }
}
