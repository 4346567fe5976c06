/*
 * Turns an extended M3U text stream into an M3UPlaylist whose items keep the order in which each
 * live entry, movie or new season first appears. parseFile holds the attributes, title and group
 * of the last #EXTINF until a URL line arrives, then hands them to addEntry. addEntry either
 * appends one item or folds the URL into the season item for its group, series title and season
 * number. Episode numbers and URLs wait in a side map and are written into their season items only
 * after the whole stream is read.
 */
package com.cz.RDTV.Model.M3U;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an extended M3U playlist:
 * <pre>
 * #EXTM3U
 * #EXTINF:-1 tvg-id="news.uk" tvg-name="News" tvg-logo="http://host/news.png" group-title="UK",News HD
 * http://host/live/user/pass/101.ts
 * </pre>
 * Each #EXTINF line gives the attributes and, after the comma, the title; the next line that is not
 * a comment is the entry's URL. The stream type comes from the URL as an Xtream server writes it
 * (/live/, /movie/, /series/), else from an "S01 E02" mark in the title or a video file extension.
 * Series episodes are gathered into one item per series, season and group.
 */
public class M3UParser {
    private static final String DEFAULT_CATEGORY = "Uncategorized";
    /**
     * Only double-quoted key="value" pairs are read; an unquoted value is skipped.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");
    /**
     * "Show Name S02E05 Pilot" gives group 1 "Show Name", season 2 and episode 5; the word
     * boundary rejects a mark glued to more letters, such as "S01E02x".
     */
    private static final Pattern EPISODE_MARK =
            Pattern.compile("^(.*?)[\\s._-]*[Ss](\\d{1,3})[\\s._-]*[Ee](\\d{1,4})\\b.*$");
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".webm", ".m4v"};

    /**
     * The reader, and with it the stream, is closed when reading ends or fails; an IOException
     * reaches the caller with no playlist.
     */
    public M3UPlaylist parseFile(InputStream inputStream) throws IOException {
        M3UPlaylist playlist = new M3UPlaylist();
        // Series seasons by group, series title and season, so later episodes join the first one.
        Map<String, M3UItem> seasons = new HashMap<>();
        // Keys are M3UItem instances compared by identity; each value holds {episode number, URL}
        // pairs, and insertion order fixes the order in which seasons are finished.
        Map<M3UItem, List<Object[]>> episodes = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            // A null attributes map means no #EXTINF is waiting for its URL.
            Map<String, String> attributes = null;
            String title = null;
            String group = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // A byte order mark would otherwise stop "#EXTM3U" or "#EXTINF:" from matching at
                // the start of the file.
                line = line.replace("\uFEFF", "").trim();
                if (line.isEmpty() || line.startsWith("#EXTM3U")) {
                    continue;
                }
                if (line.startsWith("#EXTINF:")) {
                    String info = line.substring("#EXTINF:".length());
                    // A plain indexOf would split inside a quoted value, as in group-title="News,
                    // UK",BBC One.
                    int comma = titleComma(info);
                    attributes = attributes(comma < 0 ? info : info.substring(0, comma));
                    title = comma < 0 ? "" : info.substring(comma + 1).trim();
                    // An #EXTGRP line counts only after its own #EXTINF; one placed before it is
                    // cleared here.
                    group = null;
                    continue;
                }
                if (line.startsWith("#EXTGRP:")) {
                    group = line.substring("#EXTGRP:".length()).trim();
                    continue;
                }
                if (line.startsWith("#")) {
                    continue;
                }
                if (attributes == null) {
                    // A URL without an #EXTINF line before it has no title or group.
                    attributes = new HashMap<>();
                    title = "";
                }
                addEntry(playlist, seasons, episodes, attributes, title, group, line);
                attributes = null;
                title = null;
                group = null;
            }
        }
        Gson gson = new Gson();
        // Counts seasons per group and series title; names are still bare titles here, since
        // suffixes are added only in the next loop.
        Map<String, Integer> seasonCounts = new HashMap<>();
        for (M3UItem item : episodes.keySet()) {
            String key = item.category + '\n' + item.itemName;
            Integer count = seasonCounts.get(key);
            seasonCounts.put(key, count == null ? 1 : count + 1);
        }
        for (Map.Entry<M3UItem, List<Object[]>> entry : episodes.entrySet()) {
            M3UItem item = entry.getKey();
            List<Object[]> list = entry.getValue();
            // Episodes are listed by their number; entries without one keep their playlist order.
            list.sort((a, b) -> Integer.compare((Integer) a[0], (Integer) b[0]));
            for (Object[] episode : list) {
                item.episodeUrls.add((String) episode[1]);
            }
            item.episodesListJson = gson.toJson(item.episodeUrls);
            // "Show" with seasons 1 and 2 in one group becomes "Show - Season 1" and "Show -
            // Season 2"; a lone season keeps "Show".
            if (seasonCounts.get(item.category + '\n' + item.itemName) > 1) {
                // Two seasons of one series would otherwise show under the same name.
                item.itemName = item.itemName + " - " + item.seasonName;
            }
        }
        return playlist;
    }

    private static void addEntry(M3UPlaylist playlist, Map<String, M3UItem> seasons, Map<M3UItem, List<Object[]>> episodes,
                                 Map<String, String> attributes, String title, String group, String url) {
        // The name falls back from the title to tvg-name to the URL itself.
        String name = !title.isEmpty() ? title : valueOf(attributes.get("tvg-name"), url);
        // group-title wins over #EXTGRP, which wins over the default.
        String category = valueOf(attributes.get("group-title"), valueOf(group, DEFAULT_CATEGORY));
        String logo = valueOf(attributes.get("tvg-logo"), "");
        String streamType = streamType(url, name);
        if (!streamType.equals("series")) {
            M3UItem item = new M3UItem();
            item.itemName = name;
            item.itemIcon = logo;
            item.itemUrl = url;
            item.category = category;
            item.streamType = streamType;
            playlist.getPlaylistItems().add(item);
            return;
        }
        String seriesTitle = name;
        int season = 1;
        // Without an SxxEyy mark, as for a bare /series/ URL, the entry goes to season 1 and sorts
        // last.
        int episode = Integer.MAX_VALUE;
        Matcher matcher = EPISODE_MARK.matcher(name);
        if (matcher.matches()) {
            // A name that starts with the mark, such as "S01E01", keeps the whole name as its
            // series title.
            if (!matcher.group(1).trim().isEmpty()) {
                seriesTitle = matcher.group(1).trim();
            }
            season = Integer.parseInt(matcher.group(2));
            episode = Integer.parseInt(matcher.group(3));
        }
        String key = category + '\n' + seriesTitle + '\n' + season;
        M3UItem item = seasons.get(key);
        if (item == null) {
            item = new M3UItem();
            item.itemName = seriesTitle;
            item.itemIcon = logo;
            // The season's URL is its first URL in the playlist, which need not be its
            // lowest-numbered episode.
            item.itemUrl = url;
            item.category = category;
            item.streamType = streamType;
            item.seasonName = "Season " + season;
            seasons.put(key, item);
            episodes.put(item, new ArrayList<>());
            playlist.getPlaylistItems().add(item);
        } else if (item.itemIcon.isEmpty()) {
            item.itemIcon = logo;
        }
        episodes.get(item).add(new Object[]{episode, url});
    }

    /**
     * Index of the comma that starts the title: the first one outside a quoted attribute value.
     */
    private static int titleComma(String info) {
        // Quotes toggle the state, so a stray unmatched quote hides every later comma and the
        // method returns -1; the whole line is then read as attributes and the title is empty.
        boolean quoted = false;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(text);
        while (matcher.find()) {
            // Keys are lowercased so TVG-LOGO matches tvg-logo; when a key repeats, the last value
            // wins.
            attributes.put(matcher.group(1).toLowerCase(Locale.ROOT), matcher.group(2).trim());
        }
        return attributes;
    }

    private static String streamType(String url, String name) {
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.contains("/live/")) {
            return "live";
        }
        if (path.contains("/series/")) {
            return "series";
        }
        if (path.contains("/movie/") || path.contains("/movies/")) {
            return "movie";
        }
        if (EPISODE_MARK.matcher(name).matches()) {
            return "series";
        }
        for (String extension : VIDEO_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return "movie";
            }
        }
        return "live";
    }

    /**
     * An empty value counts as missing, so group-title="" still falls back.
     */
    private static String valueOf(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
