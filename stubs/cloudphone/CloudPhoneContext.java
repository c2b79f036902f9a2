/*
 * A plain stand-in for the cloud phone platform, which can't be had here: it serves
 * "psystemservice" with an execCommand written from the library's calls.
 */
package cloudphone;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.IUActionCallbackListener;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class CloudPhoneContext extends ContextWrapper {
    public final PdkServiceManager service = new PdkServiceManager();

    public CloudPhoneContext(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        return "psystemservice".equals(name) ? service : super.getSystemService(name);
    }

    public static class PdkServiceManager {
        private final Map<String, IUActionCallbackListener> listeners = new HashMap<>();

        public String execCommand(int key, String[] args, IUActionCallbackListener listener) throws RemoteException {
            if (key == 1003) {
                listeners.put(args[1], listener);
            } else if (key == 1004) {
                listeners.remove(args[1]);
            } else if (listener != null) {
                listener.onActionReceived(String.valueOf(key), args[2]);
            }
            return key + ":" + String.join(":", args);
        }

        public void post(String tag, String arg) throws RemoteException {
            for (IUActionCallbackListener listener : listeners.values()) {
                listener.onActionReceived(tag, arg);
            }
        }
    }
}
