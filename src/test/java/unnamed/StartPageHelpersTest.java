/*
 * Runs start-page helpers under Robolectric with an installed app signature. The tests cover the
 * local tab list and its URL mapping, the signature check that gates the business privacy
 * agreement, the once-a-day reset of per-day counters, a random number drawn once, string and
 * protobuf helpers, storage and memory size classes, and the common config lookup. Several tests
 * write shared preferences first, so their results depend on those writes being made in the order
 * shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.protobuf.CodedOutputStream;
import com.lorvaria.cleaner.home.vm.LocalTabUtil;
import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class StartPageHelpersTest {
    private static final String TAB = "https://h5.example/tab/cd655064b0ca3a71e17024b9ab517b51?x=1";

    @Before
    public void setUp() {
        // The certificate must be installed before each test, because getSignMd5 reads it and the
        // expected digest below is computed from AppHost.CERTIFICATE.
        AppHost.installSignature(RuntimeEnvironment.getApplication());
    }

    @Test
    public void localTabModuleThroughTheBridge() {
        // The local tab JSON is an array of three tab objects, each read for its title, type or
        // url.
        JSONArray tabs = JSON.parseArray(LocalTabUtil.INSTANCE.loadLocalTab());
        assertEquals(3, tabs.size());
        assertEquals("扫描", tabs.getJSONObject(0).getString("title"));
        assertEquals(2, tabs.getJSONObject(1).getIntValue("type"));
        assertTrue(tabs.getJSONObject(2).getString("url").endsWith("808698cf0ceaee0230c241dd17b688a8.html"));

        // With no stored user id and token the tab URL comes back unchanged. After both are
        // committed, the same URL maps to a local asset page named after the URL's last path
        // segment, with the query dropped.
        assertEquals(TAB, LocalTabUtil.INSTANCE.getLocalUrl(TAB));
        Prefs.sp().edit().putString(UserSession.KEY_USER_ID, "u1").putString(UserSession.KEY_TOKEN, "t").commit();
        assertEquals("file:///android_asset/out/indexBuildLocal/cd655064b0ca3a71e17024b9ab517b51.html",
                LocalTabUtil.INSTANCE.getLocalUrl(TAB));
        // A URL outside the known tab paths stays unchanged, and null gives an empty string.
        assertEquals("https://h5.example/other", LocalTabUtil.INSTANCE.getLocalUrl("https://h5.example/other"));
        assertEquals("", LocalTabUtil.INSTANCE.getLocalUrl(null));
    }

    @Test
    public void signingCheckAndTheAgreementItGates() throws Exception {
        StringBuilder md5 = new StringBuilder();
        // Builds the expected signature text: each MD5 byte of the certificate as two upper-case
        // hex digits joined by colons, so bytes 0x0A and 0xFF give 0A:FF, and the whole is wrapped
        // in brackets.
        for (byte b : MessageDigest.getInstance("MD5").digest(AppHost.CERTIFICATE)) {
            md5.append(md5.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        assertEquals("[" + md5 + "]", CheckShowBusinessPrivacyUtil.getSignMd5());
        // The installed signature is not in the allowed list, so no match is found, the agreement
        // is not shown and the show type is 0.
        assertFalse(CheckShowBusinessPrivacyUtil.isSignMd5Allowed());
        assertEquals("", CheckShowBusinessPrivacyUtil.findMatchingSignMd5());
        assertFalse(CheckShowBusinessPrivacyUtil.needShow());
        assertEquals(0, CheckShowBusinessPrivacyUtil.getShowType());

        @SuppressWarnings("unchecked")
        List<String> allowed = (List<String>) CheckShowBusinessPrivacyUtil.signMd5sLazy.getValue();
        allowed.add(CheckShowBusinessPrivacyUtil.getSignMd5());
        try {
            assertEquals(CheckShowBusinessPrivacyUtil.getSignMd5(), CheckShowBusinessPrivacyUtil.findMatchingSignMd5());
            assertTrue(CheckShowBusinessPrivacyUtil.needShow());
            assertEquals(1, CheckShowBusinessPrivacyUtil.getShowType());
            // Once the agreement is stored as accepted, it is not shown, even with a matching
            // signature.
            SpUtils.putBoolean(StartupFlow.KEY_PRIVACY_AGREED, true);
            assertFalse(CheckShowBusinessPrivacyUtil.needShow());
        } finally {
            allowed.remove(allowed.size() - 1);
        }
    }

    @Test
    public void dailyResetClearsPerDayValuesOncePerDay() {
        // onStartPageResume runs the daily reset. It clears the widget show count and the
        // wallpaper flag, raises the app open count from 3 to 4, and reads the wallpaper count of
        // 4 from its stored key.
        WidgetConfigKt.setDeskTopWidgetShowNum(5);
        WidgetConfigKt.setAppOpenNumber(3);
        WidgetConfigKt.setSetWallpaper(true);
        SpUtils.putLong("KEY_SET_WALLPAPER_NUM_2", 4L);
        WidgetConfigKt.onStartPageResume();
        assertEquals(0, WidgetConfigKt.getDeskTopWidgetShowNum());
        assertFalse(WidgetConfigKt.isSetWallpaper());
        assertEquals(4, WidgetConfigKt.getAppOpenNumber());
        assertEquals(4L, WidgetConfigKt.getWallpaperNum());

        WidgetConfigKt.setDeskTopWidgetShowNum(2);
        // A second reset on the same day keeps the new count of 2.
        WidgetConfigKt.runDailyReset();
        assertEquals(2, WidgetConfigKt.getDeskTopWidgetShowNum());

        // Moving the stored last-reset time back 24 hours makes the next reset clear the count
        // again.
        SpUtils.putLong("kfoatid_dkcvdffalsldf", System.currentTimeMillis() - 24L * 3600 * 1000);
        WidgetConfigKt.runDailyReset();
        assertEquals(0, WidgetConfigKt.getDeskTopWidgetShowNum());
    }

    @Test
    public void imageRestorationNumberIsDrawnOnceInRange() {
        // The number is drawn once from 20 to 500 and then kept, so a second call gives the same
        // value.
        int first = WidgetConfigKt.getImageRestorationPhoto();
        assertTrue(first >= 20 && first <= 500);
        assertEquals(first, WidgetConfigKt.getImageRestorationPhoto());
        // The first-progress flag starts true and reads false once set.
        assertTrue(WidgetConfigKt.isFstProgress());
        WidgetConfigKt.setFstProgress(false);
        assertFalse(WidgetConfigKt.isFstProgress());
    }

    @Test
    public void stringHelpersComputeTheirValues() throws Exception {
        assertEquals("onActivityResult requestCode1001,resultCode0",
                StringOps.concatTwoInts("onActivityResult requestCode", 1001, ",resultCode", 0));
        assertEquals("CleanerADStartActivity onCreatex", StringOps.builder("CleanerADStartActivity onCreate").append("x").toString());
        assertEquals(201, StringOps.hashMix(2, 31, 5, 3));
        assertEquals(0, StringOps.mixHash("name", 7, 0));
        assertEquals("bcd", StringOps.substringTrimmed("abcdef", 2, 1));
        assertEquals("bcd", StringOps.substringWithOffset("abcdef", -2, 1));
        // -1 is written as eight hex digits, so the value is taken as an unsigned 32-bit number.
        assertEquals("ffffffff", StringOps.appendHex(-1, new StringBuilder()));
        assertEquals(5f, StringOps.lerpFloat(10f, 4f, 0.5f, 2f), 0f);
        // A null first part is appended as the text null.
        assertEquals("null5x", StringOps.concatInt(null, 5, "x"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Three raw bytes go first, so the helper writes exactly two bytes after them: index 3
        // holds 2, and index 4 holds the tag of field 2 with wire type 2, (2 << 3) | 2 = 18.
        out.writeRawBytes(new byte[]{1, 2, 3});
        StringOps.writeLengthAndTag(out, 1, 2, 2);
        out.flush();
        byte[] written = bytes.toByteArray();
        assertEquals(5, written.length);
        assertEquals(2, written[3]);
        assertEquals((2 << 3) | 2, written[4]);
    }

    @Test
    public void startPageSizeClasses() {
        // Sizes are in gigabytes and each class includes its upper bound: 64.0 is <=64G, 64.5
        // moves up to <=128G, and anything above 512 is >512G.
        assertEquals("<=64G", SizeLevel.ofStorage(64.0));
        assertEquals("<=128G", SizeLevel.ofStorage(64.5));
        assertEquals(">512G", SizeLevel.ofStorage(1000));
        // Memory uses its own classes: 1.8 falls in <=2G and 24 in >16G.
        assertEquals("<=2G", SizeLevel.ofMemory(1.8));
        assertEquals(">16G", SizeLevel.ofMemory(24));
    }

    @Test
    public void configListComesFromTheStoredCommonConfig() {
        com.lorvaria.cleaner.utils.CommonSettingConfig.getInstance().setCommonConfig("");
        // The lambdas write into a two-slot array: slot 0 takes the config value and slot 1 the
        // error message.
        String[] got = new String[2];
        AppConfigRepository.getInstance().fetchConfig(c -> got[0] = c.getString("configList"), m -> got[1] = m);
        // An empty stored common config sends a message starting with no common config to the
        // error callback, and the success callback never runs.
        assertEquals(null, got[0]);
        assertTrue(got[1].startsWith("no common config"));
        com.lorvaria.cleaner.utils.CommonSettingConfig.getInstance().setCommonConfig("{\"configList\":\"[3]\"}");
        AppConfigRepository.getInstance().fetchConfig(c -> got[0] = c.getString("configList"), m -> got[1] = m);
        // A stored JSON object reaches the success callback, so configList reads as [3].
        assertEquals("[3]", got[0]);
    }
}
