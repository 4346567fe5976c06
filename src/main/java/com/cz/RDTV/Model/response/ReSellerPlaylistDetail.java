package com.cz.RDTV.Model.response;

/**
 * A playlist of the panel's userList answer (its resaller_added_playlist list).
 */
public class ReSellerPlaylistDetail extends PlaylistDetail {
}
