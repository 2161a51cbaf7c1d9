// Stand-in for the RongCloud push SDK (io.rong.push), not served: the channel a push notification came through.
package io.rong.push;

/**
 * The SDK defines more push channels; only RONG exists here.
 */
public enum PushType {
    RONG
}
