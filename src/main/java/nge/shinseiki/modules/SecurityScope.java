package nge.shinseiki.modules;

/**
 * Enumeration for security operation scopes.
 */
public enum SecurityScope {

    /**
     * Permissions loaded from the build variant; they are restored whenever the player leaves a
     * server.
     */
    DEFAULT_SCOPE,
    /**
     * Permissions sent by the current server; they last until the next reset.
     */
    ACTIVE_SCOPE

}
