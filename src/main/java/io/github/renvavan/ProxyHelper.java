/*
 * Static facade that forwards every call to the ServiceManager singleton, adding fixed command
 * codes for registering and unregistering callbacks. exec is execWithCallback without a listener,
 * and register and unregister reuse the same command path with a null argument.
 */
package io.github.renvavan;

import android.content.Context;

public final class ProxyHelper {


    /**
     * 发送游戏事件到平台
     */
    public static final int SEND_GAME_DATA = 1002;

    /**
     * 注册回调
     */
    private static final int REGISTER_CALLBACK = 1003;

    /**
     * 解注册回调
     */
    private static final int UNREGISTER_CALLBACK = 1004;


    /**
     * 同步执行接口
     *
     * @param context will check isCloudPhone
     * @param token   authoriation
     * @param key     Method
     * @param arg     Method Arg
     */
    public static String exec(Context context, String token, int key, String arg) {
        // A null callback means the service gets a null listener, so the only result is the
        // returned string.
        return execWithCallback(context, token, key, arg, null);
    }

    /**
     * 异步命令回调
     */
    public static String execWithCallback(Context context, String token, int key, String arg, ICallback callback) {
        return ServiceManager.INSTANCE.exec(context, token, key, arg, callback);
    }


    /**
     * 是否是云手机
     */
    public static boolean isCloudPhone(Context context) {
        return ServiceManager.INSTANCE.isCloudPhone(context);
    }

    /**
     * 监听平台事件
     */
    public static void register(Context context, String token, ICallback callback) {
        // The returned string is discarded, and the callback stays reachable through the listener
        // that ServiceManager.exec creates.
        ServiceManager.INSTANCE.exec(context, token, REGISTER_CALLBACK, null, callback);
    }


    public static void unregister(Context context, String token) {
        // Passes no listener and ignores the result, so it silently does nothing when the device
        // is not a cloud phone.
        ServiceManager.INSTANCE.exec(context, token, UNREGISTER_CALLBACK, null, null);
    }
}
