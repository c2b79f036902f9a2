/*
 * Looks up a named platform system service and calls its execCommand method by reflection, passing
 * the package name, the token and an optional argument. A device counts as a cloud phone only when
 * that service can be found. Every failure ends in a null result rather than an exception.
 */
package io.github.renvavan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IUActionCallbackListener;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.reflect.Method;

final class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {

    }

    @SuppressLint("WrongConstant")
    private Object getPdkServiceManger(Context context) {
        try {
            // Any exception counts as the service being absent, just like a null return.
            return context.getSystemService("psystemservice");
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isCloudPhone(Context context) {
        // Queries the system service on each call, because no result is cached.
        return getPdkServiceManger(context) != null;
    }

    public String exec(Context context, String token, int key, String arg, final ICallback callback) {
        // Off a cloud phone, no reflective lookup happens and the result is null.
        if (!isCloudPhone(context))
            return null;
        String[] args = new String[3];
        args[0] = context.getPackageName();
        args[1] = token;
        // A null or empty arg leaves args[2] null, but the array still has three slots.
        if (!TextUtils.isEmpty(arg))
            args[2] = arg;
        try {
            Object manager = getPdkServiceManger(context);
            // Matched by its exact parameter types on the runtime class, so a missing method
            // throws and the catch returns null.
            Method method = manager.getClass().getDeclaredMethod("execCommand", int.class, String[].class, IUActionCallbackListener.class);
            Object obj = null;
            if (callback != null) {
                obj = method.invoke(manager, key, args, new IUActionCallbackListener.Stub() {
                    @Override
                    public void onActionReceived(String tag, String arg2) throws RemoteException {
                        callback.callback(tag, arg2);
                    }
                });
            } else {
                obj = method.invoke(manager, key, args, null);
            }
            // Any result that is not a String, including null, becomes null.
            return obj instanceof String ? (String) obj : null;
        } catch (Exception e) {
            return null;
        }
    }
}
