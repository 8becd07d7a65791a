/*
 * Tests OzoneProvider through the app's ContentResolver and through toVirtualPath directly.
 * Resolver calls return null for both type and query. The first call turns ProbeSwitch on and adds
 * exactly one probe record; resetProbe clears both static values before each test. toVirtualPath
 * maps a file to a "root:relative" form using the provider's roots map, picks the longest root
 * that holds the file, and throws FileNotFoundException when none does.
 */
package com.raldatix.gtscultiva.passagebarometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ProbeSwitch;
import unnamed.ProviderProbeState;

@RunWith(RobolectricTestRunner.class)
public class OzoneProviderTest {

    /**
     * The authority must match the provider's manifest entry for the resolver to reach it; any
     * path is accepted.
     */
    private static final Uri URI = Uri.parse("content://com.lorvaria.cleaner.cleanupexpert.ozone/any");

    @Before
    public void resetProbe() {
        ProbeSwitch.active = false;
        ProviderProbeState.records.clear();
    }

    @Test
    public void answersThroughContentResolverAndRecordsOneProbe() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertNull(resolver.getType(URI));
        assertNull(resolver.query(URI, null, null, null, null));
        // A getType call after the query still leaves one record, so the probe is recorded once
        // rather than on every call.
        assertNull(resolver.getType(URI));
        assertTrue(ProbeSwitch.active);
        assertEquals(1, ProviderProbeState.records.size());
    }

    @Test
    public void toVirtualPathUsesTheLongestRoot() throws Exception {
        // With emulated storage the provider registers external storage as a root on create; with
        // it off, the next test shows the roots start empty.
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        OzoneProvider provider = Robolectric.buildContentProvider(OzoneProvider.class).create().get();
        File storage = Environment.getExternalStorageDirectory();
        provider.roots.put("dcim", new File(storage, "DCIM"));
        // the root key and the path separator are hidden strings, which stay undecoded (""):
        // external storage is the root "", and the relative part keeps its leading separator
        assertEquals("dcim:/a.jpg", provider.toVirtualPath(new File(storage, "DCIM/a.jpg")));
        // The root directory itself maps to its key with nothing after the colon.
        assertEquals("dcim:", provider.toVirtualPath(new File(storage, "DCIM")));
        assertEquals(":/Music/b.mp3", provider.toVirtualPath(new File(storage, "Music/b.mp3")));
    }

    @Test
    public void toVirtualPathThrowsWhenNoRootHoldsTheFile() {
        ShadowEnvironment.setIsExternalStorageEmulated(false);
        OzoneProvider provider = Robolectric.buildContentProvider(OzoneProvider.class).create().get();
        assertTrue(provider.roots.isEmpty());
        // Only dcim is registered, so a file under Music has no root, and the exception message
        // ends with the file's path.
        provider.roots.put("dcim", new File(Environment.getExternalStorageDirectory(), "DCIM"));
        try {
            provider.toVirtualPath(new File(Environment.getExternalStorageDirectory(), "Music/b.mp3"));
            fail();
        } catch (FileNotFoundException expected) {
            assertTrue(expected.getMessage().endsWith("Music/b.mp3"));
        }
    }
}
