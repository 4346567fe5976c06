package com.cz.RDTV.Model.response;

/**
 * A playlist of the panel's userList answer (its user_added_playlist list).
 */
public class UserAddedPlay extends PlaylistDetail {
}
