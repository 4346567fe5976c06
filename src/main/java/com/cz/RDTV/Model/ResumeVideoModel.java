package com.cz.RDTV.Model;

/**
 * Where playback of a stream stopped, kept as JSON in the "resumeList" preference.
 */
public class ResumeVideoModel {
    public int stream_id;
    /**
     * Position in milliseconds.
     */
    public long startTime;
    public String url;

    /**
     * startTime is in milliseconds, so 90000 resumes one and a half minutes in.
     */
    public ResumeVideoModel(int stream_id, long startTime, String url) {
        this.stream_id = stream_id;
        this.startTime = startTime;
        this.url = url;
    }
}
