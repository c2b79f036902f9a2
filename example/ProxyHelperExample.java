/*
 * Runs ProxyHelper against the stub CloudPhoneContext under Robolectric and prints each result. It
 * checks for a cloud phone, registers a printing listener under "token", and sends game data with
 * exec and with execWithCallback. It then posts platform events before and after unregistering.
 */
import cloudphone.CloudPhoneContext;
import io.github.renvavan.ICallback;
import io.github.renvavan.ProxyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game calling each job on the stand-in cloud phone from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ProxyHelperExample {

    @Test
    public void run() throws Exception {
        CloudPhoneContext phone = new CloudPhoneContext(RuntimeEnvironment.getApplication());
        System.out.println("isCloudPhone: " + ProxyHelper.isCloudPhone(phone));
        ICallback print = (tag, arg) -> System.out.println("callback: " + tag + " " + arg);
        ProxyHelper.register(phone, "token", print);
        System.out.println("exec: " + ProxyHelper.exec(phone, "token", ProxyHelper.SEND_GAME_DATA, "{\"level\":3}"));
        System.out.println("execWithCallback: " + ProxyHelper.execWithCallback(phone, "token", ProxyHelper.SEND_GAME_DATA, "{\"score\":120}", print));
        // Reaches print only because register stored it under "token", so this prints "callback:
        // pause {}".
        phone.service.post("pause", "{}");
        ProxyHelper.unregister(phone, "token");
        // Prints nothing, since unregister removed the listener kept under "token".
        phone.service.post("resume", "{}");
    }
}
