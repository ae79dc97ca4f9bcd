/*
 * Checks that EncryptedPrefs round-trips the V1Token value across separate instances on the same
 * context, and that the secret_shared_prefs file holds neither the value nor the key name as
 * readable text.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.prefs.V1Token;
import device.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {

    @Before
    public void keystore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void tokenSurvivesANewPrefsAndIsNotStoredInPlainText() {
        Context context = ApplicationProvider.getApplicationContext();
        assertNull(new EncryptedPrefs(context).getPref(V1Token.INSTANCE));

        new EncryptedPrefs(context).putPref(V1Token.INSTANCE, "token-123");

        assertEquals("token-123", new EncryptedPrefs(context).getPref(V1Token.INSTANCE));
        // getAll().toString() flattens every stored key and value into one string, so an indexOf
        // of -1 shows the text appears nowhere, keys included.
        String raw = context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE).getAll().toString();
        assertEquals(-1, raw.indexOf("token-123"));
        assertEquals(-1, raw.indexOf("AuthToken"));
    }
}
