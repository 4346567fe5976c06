package com.cz.RDTV.Model.response;

/**
 * A playlist of the panel's userList answer (its allow_playlist_details list).
 */
public class AllowPlaylistDetail extends PlaylistDetail {
}
