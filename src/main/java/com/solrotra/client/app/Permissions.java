/*
 * Holds one permission name string, the JPush message permission, inside the nested
 * PushPermissions class.
 */
package com.solrotra.client.app;

public final class Permissions {

    /**
     * Permissions to use JPush
     */
    public static final class PushPermissions {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.solrotra.client.app.permission.JPUSH_MESSAGE";
    }

}
