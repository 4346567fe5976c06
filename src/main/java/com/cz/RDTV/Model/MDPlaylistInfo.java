package com.cz.RDTV.Model;

/**
 * The account answer of player_api.php called with only username and password (no action).
 */
public class MDPlaylistInfo {
    public UserInfo user_info;
    public ServerInfo server_info;

    /**
     * The account: auth is 1 for valid credentials, status "Active" or "Expired", and exp_date the
     * expiry as epoch seconds in a string.
     */
    public static class UserInfo {
        public String username;
        public String password;
        public int auth;
        public String status;
        /**
         * Epoch seconds as text; parse to a long and multiply by 1000 for milliseconds.
         */
        public String exp_date;
    }

    /**
     * The server the account lives on.
     */
    public static class ServerInfo {
        public String url;
        /**
         * Sent as a string; convert it before any numeric use.
         */
        public String port;
    }
}
