/*
 * Checks PrefsHelper, a wrapper over one named preferences file, and AssetReader. Missing keys
 * read as empty or zero defaults unless a default is passed; writes are verified through a second
 * helper on the same file name, and a helper on another name sees none of them. The asset test
 * reads a framework asset through the plain asset manager to build the expected text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingKeysGiveDefaultsAndCommittedValuesAreKept() {
        PrefsHelper prefs = new PrefsHelper(context, "prefs_helper");
        assertEquals("", prefs.getString("s"));
        assertFalse(prefs.getBoolean("b"));
        assertTrue(prefs.getBoolean("b", true));
        assertEquals(0, prefs.getInt("i"));
        assertEquals(0L, prefs.getLong("l"));

        prefs.putString("s", "v");
        prefs.putBoolean("b", true);
        prefs.putInt("i", 3);
        // 1L << 40 is outside the int range, so a long stored as an int would lose it.
        prefs.putLong("l", 1L << 40);
        // written with commit: a new helper on the same file reads them at once
        PrefsHelper again = new PrefsHelper(context, "prefs_helper");
        assertEquals("v", again.getString("s"));
        assertTrue(again.getBoolean("b"));
        // Once a value is stored, the passed default no longer matters.
        assertTrue(again.getBoolean("b", false));
        assertEquals(3, again.getInt("i"));
        assertEquals(1L << 40, again.getLong("l"));
        assertEquals("", new PrefsHelper(context, "other").getString("s"));
    }

    @Test
    public void assetReaderReadsTheWholeAsset() throws IOException {
        String name = "geoid_map/README.md"; // an asset of the Android framework
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(name)) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end, and with a nonempty buffer it never returns 0 before
            // then, so > 0 stops only at the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                expected.write(buf, 0, n);
            }
        }
        // The expected bytes are decoded as UTF-8, so readAsset must return the whole asset as
        // that text.
        assertEquals(expected.toString(StandardCharsets.UTF_8.name()), AssetReader.readAsset(context, name));
        // A missing asset raises IOException rather than returning null or an empty string.
        assertThrows(IOException.class, () -> AssetReader.readAsset(context, "missing.txt"));
    }
}
