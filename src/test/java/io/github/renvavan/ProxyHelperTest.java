/*
 * Tests ProxyHelper against the stub service, whose execCommand returns the key and its arguments
 * joined by colons. Each expected string therefore shows exactly what ProxyHelper sent: key 1002
 * for SEND_GAME_DATA, then the package name, the token and the argument. JUnit builds a new
 * instance for each test, so calls starts empty every time. It gathers callbacks as "tag=arg",
 * letting assertions check both which callbacks fired and in what order.
 */
package io.github.renvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloudphone.CloudPhoneContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyHelperTest {
    final Context app = RuntimeEnvironment.getApplication();
    final CloudPhoneContext phone = new CloudPhoneContext(app);
    final String pkg = app.getPackageName();
    final List<String> calls = new ArrayList<>();
    final ICallback record = (tag, arg) -> calls.add(tag + "=" + arg);

    @Test
    public void isCloudPhone() {
        assertTrue(ProxyHelper.isCloudPhone(phone));
    }

    @Test
    public void exec() {
        assertEquals("1002:" + pkg + ":t:{}", ProxyHelper.exec(phone, "t", ProxyHelper.SEND_GAME_DATA, "{}"));
    }

    @Test
    public void execWithCallback() {
        assertEquals("1002:" + pkg + ":t:{}", ProxyHelper.execWithCallback(phone, "t", ProxyHelper.SEND_GAME_DATA, "{}", record));
        // The stub calls back with the key as the tag and args[2] as the argument, so one call
        // gives "1002={}".
        assertEquals("[1002={}]", calls.toString());
    }

    @Test
    public void registerAndUnregister() throws Exception {
        ProxyHelper.register(phone, "t", record);
        phone.service.post("pause", "a");
        ProxyHelper.unregister(phone, "t");
        phone.service.post("resume", "b");
        // Only pause is recorded, because unregister dropped the listener before resume was
        // posted.
        assertEquals("[pause=a]", calls.toString());
    }

    @Test
    public void notACloudPhone() {
        assertFalse(ProxyHelper.isCloudPhone(app));
        // A plain application context serves no "psystemservice", so execWithCallback returns null
        // without reaching the callback.
        assertNull(ProxyHelper.execWithCallback(app, "t", ProxyHelper.SEND_GAME_DATA, "{}", record));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void emptyArgIsNull() {
        // An empty argument reaches the service as null, which String.join and string
        // concatenation render as "null".
        assertEquals("1002:" + pkg + ":t:null", ProxyHelper.execWithCallback(phone, "t", ProxyHelper.SEND_GAME_DATA, "", record));
        assertEquals("[1002=null]", calls.toString());
    }

    @Test
    public void serviceWithoutExecCommand() {
        // The service found here has no execCommand method, so exec must return null instead of
        // throwing.
        Context other = new CloudPhoneContext(app) {
            @Override
            public Object getSystemService(String name) {
                return new Object();
            }
        };
        assertNull(ProxyHelper.exec(other, "t", ProxyHelper.SEND_GAME_DATA, "{}"));
    }
}
