// Stand-in for JPushMessage (cn.jiguang.sdk:jpush 3.1.x, Android client), not served by Maven Central:
// the parameter type of JPushMessageReceiver's callbacks. The app reads none of its members.
package cn.jpush.android.api;

/**
 * Empty here; JPush's JPushMessage carries the alias, tags, error code and sequence of an
 * operation.
 */
public class JPushMessage {
}
