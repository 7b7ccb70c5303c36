/*
 * Checks, without any server, the plain rules that the screen tests rely on: the phone, email and
 * password validators in C, the save and read pairs in C that must round-trip its static fields,
 * the param JSON and sign built by BaseTools, and the paging hooks of AdapterBase and
 * DropDownListView. The tests share C's static fields. Each read-back assertion therefore comes
 * after the field has been set to another value, so the value must have come from storage.
 * Robolectric supplies the application context used for storage and views.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.dalvelia.zlfassist.Adapters.AdapterBase;
import com.dalvelia.zlfassist.constant.C;
import com.dalvelia.zlfassist.tools.BaseTools;
import com.dalvelia.zlfassist.tools.DropDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The rules the jobs rest on: validators, saved state, request param/sign, list paging. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void validators() {
        // An eleven-digit number starting 13 passes. A second digit of 2 fails, and so do ten or
        // twelve digits.
        assertTrue(C.isMobileNO("13800138000"));
        assertFalse(C.isMobileNO("12800138000"));
        assertFalse(C.isMobileNO("1380013800"));
        assertFalse(C.isMobileNO("138001380001"));

        // A domain with no dot after the @ is rejected, and so is an address with no @.
        assertTrue(C.isEmail("reader@mail.example"));
        assertFalse(C.isEmail("reader@mail"));
        assertFalse(C.isEmail("reader.mail.example"));

        // Length bounds are inclusive, 8 to 16. At least one upper case letter, one lower case
        // letter and one digit are each required.
        assertTrue(C.isPWSOK("Abcdef12"));                  // 8
        assertTrue(C.isPWSOK("Abcdefghijklmn12"));          // 16
        assertFalse(C.isPWSOK("Abcde12"));                  // 7
        assertFalse(C.isPWSOK("Abcdefghijklmno12"));        // 17
        assertFalse(C.isPWSOK("abcdef12"));                 // no upper case
        assertFalse(C.isPWSOK("ABCDEF12"));                 // no lower case
        assertFalse(C.isPWSOK("Abcdefgh"));                 // no digit
    }

    @Test
    public void savedStateRoundTrips() {
        C.struserid = "10001";
        C.strusername = "13800138000";
        C.strusernatureId = "0";
        C.struserunit = "示例大学";
        C.struserphone = "13800138000";
        C.struseremail = "reader@mail.example";
        C.strnickname = "读者";
        C.SaveUserStr(app());
        // Every field is overwritten with "x" before the read. This proves ReadUserStr restores
        // the values from storage rather than leaving the ones in memory.
        C.struserid = C.strusername = C.strusernatureId = C.struserunit = C.struserphone = C.struseremail = C.strnickname = "x";
        C.ReadUserStr(app());
        assertEquals(Arrays.asList("10001", "13800138000", "0", "示例大学", "13800138000", "reader@mail.example", "读者"),
                Arrays.asList(C.struserid, C.strusername, C.strusernatureId, C.struserunit, C.struserphone, C.struseremail, C.strnickname));

        // On a fresh app the flag reads "0". privateflag is reset after saving, so the "1" can
        // only come back from storage.
        assertEquals("0", C.ReadPrivateFlag(app()));
        C.privateflag = "1";
        C.SavePrivateFlag(app());
        C.privateflag = "0";
        assertEquals("1", C.ReadPrivateFlag(app()));

        C.ReadMenuStr(app());
        // ReadMenuStr fills both g_mgbeans and g_citybeans, and each needs at least three entries
        // for indices 1 and 2 below.
        assertTrue(C.g_mgbeans.size() > 2 && C.g_citybeans.size() > 2);
        C.g_mgbeans.get(1).setClicked(true);
        C.g_citybeans.get(2).setClicked(true);
        // The two lists are saved by separate calls, yet one ReadMenuStr call restores the clicked
        // flags of both. Unclicked neighbours stay unclicked.
        C.SaveMenuStr(app());
        C.SaveCityStr(app());
        C.ReadMenuStr(app());
        assertTrue(C.g_mgbeans.get(1).isClicked() && C.g_citybeans.get(2).isClicked());
        assertFalse(C.g_mgbeans.get(2).isClicked() || C.g_citybeans.get(1).isClicked());

        // Search words are kept as one string, each word followed by |, and come back unchanged.
        C.SaveSearchWords(app(), "深度学习|知识图谱|");
        assertEquals("深度学习|知识图谱|", C.ReadSearchWords(app()));
        // The message setting reads true until SaveMsgset stores false.
        assertTrue(C.ReadMsgset(app()));
        C.SaveMsgset(app(), false);
        assertFalse(C.ReadMsgset(app()));
    }

    @Test
    public void paramKeepsMapOrderAndSignHashesMethodAppidParam() {
        // LinkedHashMap keeps insertion order, and getparamjsonstr keeps that order in the JSON.
        // The quote in key shows that values are escaped.
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("userId", "10001");
        m.put("timeSpan", "1700000000");
        m.put("key", "a\"b");
        m.put("versionCheck", "0");
        String param = BaseTools.getparamjsonstr(m);
        assertEquals("{\"userId\":\"10001\",\"timeSpan\":\"1700000000\",\"key\":\"a\\\"b\",\"versionCheck\":\"0\"}", param);
        // This is the known MD5 digest of abc, so md5 returns lower case hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BaseTools.md5("abc"));
        // The sign is the MD5 of the method name, a fixed number and the param JSON, joined by |.
        // Any change to the order or escaping of param therefore changes the sign.
        assertEquals(BaseTools.md5("getuserallinfo|110014|" + param), BaseTools.getsignstr("getuserallinfo", m));
    }

    /** A list adapter as the four AdapterBase subclasses build it, counting bottom calls. */
    private static class Rows extends AdapterBase<String> {
        /**
         * The number of times onReachBottom has run.
         */
        int bottoms;

        /**
         * Fills the inherited mList directly with n rows, row0 upward.
         */
        Rows(int n) {
            mList = new ArrayList<String>();
            for (int i = 0; i < n; i++) mList.add("row" + i);
        }

        @Override
        protected View getExView(int pos, View v, ViewGroup p) {
            return new View(app());
        }

        @Override
        protected void onReachBottom() {
            bottoms++;
        }
    }

    @Test
    public void adapterBaseReachesBottomAtTheLastRowOnly() {
        // With three rows, only getView for position 2, the last, triggers onReachBottom. Once a
        // fourth row is added, position 2 is no longer last and the count stays at one.
        Rows r = new Rows(3);
        assertEquals(3, r.getCount());
        r.getView(0, null, null);
        r.getView(1, null, null);
        assertEquals(0, r.bottoms);
        r.getView(2, null, null);
        assertEquals(1, r.bottoms);
        r.getList().add("row3");
        r.getView(2, null, null);
        assertEquals(1, r.bottoms);
    }

    @Test
    public void dropDownListLoadsMoreUntilNoMore() {
        // A one-row adapter is set, and the list is measured and laid out at 480 by 800 before its
        // footer button is looked up by id.
        DropDownListView list = new DropDownListView(app(), null);
        final int[] calls = {0};
        list.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls[0]++;
            }
        });
        list.setAdapter(new ArrayAdapter<String>(app(), android.R.layout.simple_list_item_1, new String[]{"a"}));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Button more = list.findViewById(R.id.drop_down_list_footer_button);

        more.performClick();
        more.performClick();            // still loading: not asked again
        assertEquals(1, calls[0]);
        // onBottomComplete ends the loading state, so the next click asks again. After
        // setHasMore(false), clicks no longer reach the listener and the footer shows the no-more
        // text.
        list.onBottomComplete();
        more.performClick();
        assertEquals(2, calls[0]);
        list.onBottomComplete();
        list.setHasMore(false);
        more.performClick();
        assertEquals(2, calls[0]);
        assertEquals("没有更多了", more.getText().toString());
    }
}
