package com.cz.RDTV.Model;

/**
 * A channel of a get_live_streams answer. The parsed list is used as a list of MDLIveTv, so it is
 * one.
 */
public class LiveChannelModel extends MDLIveTv {
}
