/*
 * Receives tag and argument pairs that the platform service delivers asynchronously.
 */
package io.github.renvavan;

/**
 * 异步命令回调
 */
public interface ICallback {

    void callback(String tag, String arg);
}
