// Part of the stub server (stubs/): the IPTV provider stand-in. Every answer is computed per
// request from the data files in stubs/data (accounts, live, vod, series, epg), in the shapes of
// the usual Xtream-Codes player_api.php, M3U and stream URLs.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Provider {
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final Map<String, Object> accounts;
    private final Map<String, Object> live;
    private final Map<String, Object> vod;
    private final Map<String, Object> series;
    private final Map<String, Object> epg;
    // "http://host:port" as the client addressed this server; icon and stream URLs start with it.
    private final String baseUrl;

    private Provider(File dataDir, String baseUrl) throws IOException {
        this.accounts = readObject(new File(dataDir, "accounts.json"));
        this.live = readObject(new File(dataDir, "live.json"));
        this.vod = readObject(new File(dataDir, "vod.json"));
        this.series = readObject(new File(dataDir, "series.json"));
        this.epg = readObject(new File(dataDir, "epg.json"));
        this.baseUrl = baseUrl;
    }

    /** Reads the data files afresh, so each request sees their current content. */
    static Provider load(File dataDir, String baseUrl) throws IOException {
        return new Provider(dataDir, baseUrl);
    }

    /**
     * Fails when an account could pass the app's expiry check: every account the server serves
     * must have expired.
     */
    void checkAccountsExpired() {
        long now = Instant.now().getEpochSecond();
        for (Map<String, Object> account : list(accounts, "accounts")) {
            if (epoch(str(account, "expires")) > now) {
                throw new IllegalStateException("account " + str(account, "username")
                        + " expires in the future; the stub provider serves expired accounts only");
            }
        }
    }

    Map<String, Object> account(String username, String password) {
        if (username == null || password == null) {
            return null;
        }
        for (Map<String, Object> account : list(accounts, "accounts")) {
            if (username.equals(str(account, "username")) && password.equals(str(account, "password"))) {
                return account;
            }
        }
        return null;
    }

    // ---- player_api.php ----

    /** Xtream's answer to a wrong username or password, for every action. */
    static Map<String, Object> authFailure() {
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("auth", 0L);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user_info", userInfo);
        return answer;
    }

    Map<String, Object> accountInfo(Map<String, Object> account, String host, int port) {
        long now = Instant.now().getEpochSecond();
        long expires = epoch(str(account, "expires"));
        if (expires > now) {
            // The data files may be edited while the server runs; an account that has not expired
            // is never reported.
            throw new IllegalStateException("account " + str(account, "username") + " has not expired");
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("username", str(account, "username"));
        userInfo.put("password", str(account, "password"));
        userInfo.put("message", "");
        userInfo.put("auth", 1L);
        // This always gives "Expired" in this stub, because an account that has not expired throws
        // above. A real Xtream panel answers "Active" for an account that is still in date.
        userInfo.put("status", expires <= now ? "Expired" : "Active");
        userInfo.put("exp_date", String.valueOf(expires));
        userInfo.put("is_trial", Boolean.TRUE.equals(account.get("is_trial")) ? "1" : "0");
        // This is fixed at "0" in this stub, whereas a real panel reports how many connections the
        // account has open.
        userInfo.put("active_cons", "0");
        userInfo.put("created_at", String.valueOf(epoch(str(account, "created"))));
        userInfo.put("max_connections", String.valueOf(account.get("max_connections")));
        List<Object> formats = new ArrayList<>();
        formats.add("m3u8");
        formats.add("ts");
        userInfo.put("allowed_output_formats", formats);

        Map<String, Object> serverInfo = new LinkedHashMap<>();
        serverInfo.put("url", host);
        serverInfo.put("port", String.valueOf(port));
        serverInfo.put("https_port", "");
        serverInfo.put("server_protocol", "http");
        serverInfo.put("rtmp_port", "");
        serverInfo.put("timezone", ZoneId.systemDefault().getId());
        serverInfo.put("timestamp_now", now);
        serverInfo.put("time_now", EPG_TIME.format(ZonedDateTime.now()));

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user_info", userInfo);
        answer.put("server_info", serverInfo);
        return answer;
    }

    List<Object> categories(String kind) {
        List<Object> answer = new ArrayList<>();
        for (Map<String, Object> category : list(section(kind), "categories")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("category_id", str(category, "id"));
            item.put("category_name", str(category, "name"));
            item.put("parent_id", 0L);
            answer.add(item);
        }
        return answer;
    }

    List<Object> liveStreams(String categoryId) {
        List<Object> answer = new ArrayList<>();
        long num = 0;
        for (Map<String, Object> channel : list(live, "channels")) {
            num++;
            if (!inCategory(channel, categoryId)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("num", num);
            item.put("name", str(channel, "name"));
            item.put("stream_type", "live");
            item.put("stream_id", channel.get("id"));
            item.put("stream_icon", baseUrl + "/images/live/" + channel.get("id") + ".png");
            item.put("epg_channel_id", str(channel, "epg"));
            item.put("added", String.valueOf(epoch(str(channel, "added"))));
            item.put("category_id", str(channel, "category"));
            item.put("custom_sid", "");
            // No channel offers catch-up here, because tv_archive and tv_archive_duration are 0
            // for every channel, whereas a real panel sets them for each channel.
            item.put("tv_archive", 0L);
            item.put("direct_source", "");
            item.put("tv_archive_duration", 0L);
            answer.add(item);
        }
        return answer;
    }

    List<Object> vodStreams(String categoryId) {
        List<Object> answer = new ArrayList<>();
        long num = 0;
        for (Map<String, Object> film : list(vod, "films")) {
            num++;
            if (!inCategory(film, categoryId)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("num", num);
            item.put("name", str(film, "name"));
            item.put("stream_type", "movie");
            item.put("stream_id", film.get("id"));
            item.put("stream_icon", posterUrl("movie", film));
            item.put("rating", str(film, "rating"));
            item.put("rating_5based", fiveBased(str(film, "rating")));
            item.put("added", String.valueOf(epoch(str(film, "added"))));
            item.put("category_id", str(film, "category"));
            item.put("container_extension", str(film, "ext"));
            item.put("custom_sid", "");
            item.put("direct_source", "");
            answer.add(item);
        }
        return answer;
    }

    /** get_vod_info: {"info": {...}, "movie_data": {...}}; an unknown id gives empty lists. */
    Map<String, Object> vodInfo(String vodId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> film = find(list(vod, "films"), vodId);
        if (film == null) {
            answer.put("info", new ArrayList<>());
            answer.put("movie_data", new ArrayList<>());
            return answer;
        }
        long seconds = number(film.get("minutes")) * 60;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("tmdb_id", "");
        info.put("name", str(film, "name"));
        info.put("movie_image", posterUrl("movie", film));
        info.put("cover_big", posterUrl("movie", film));
        info.put("releasedate", str(film, "released"));
        info.put("youtube_trailer", "");
        info.put("director", str(film, "director"));
        info.put("actors", str(film, "cast"));
        info.put("cast", str(film, "cast"));
        info.put("description", str(film, "plot"));
        info.put("plot", str(film, "plot"));
        info.put("genre", str(film, "genre"));
        info.put("mpaa", str(film, "mpaa"));
        info.put("backdrop_path", new ArrayList<>());
        info.put("duration_secs", seconds);
        info.put("duration", clock(seconds));
        info.put("rating", str(film, "rating"));
        Map<String, Object> movieData = new LinkedHashMap<>();
        movieData.put("stream_id", film.get("id"));
        movieData.put("name", str(film, "name"));
        movieData.put("added", String.valueOf(epoch(str(film, "added"))));
        movieData.put("category_id", str(film, "category"));
        movieData.put("container_extension", str(film, "ext"));
        movieData.put("custom_sid", "");
        movieData.put("direct_source", "");
        answer.put("info", info);
        answer.put("movie_data", movieData);
        return answer;
    }

    List<Object> seriesList(String categoryId) {
        List<Object> answer = new ArrayList<>();
        long num = 0;
        for (Map<String, Object> show : list(series, "series")) {
            num++;
            if (!inCategory(show, categoryId)) {
                continue;
            }
            Map<String, Object> item = seriesSummary(show);
            item.put("num", num);
            answer.add(item);
        }
        return answer;
    }

    /** get_series_info: seasons, info and the episodes keyed by season number. */
    Map<String, Object> seriesInfo(String seriesId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> show = find(list(series, "series"), seriesId);
        if (show == null) {
            answer.put("seasons", new ArrayList<>());
            answer.put("info", new LinkedHashMap<>());
            answer.put("episodes", new LinkedHashMap<>());
            return answer;
        }
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        long seconds = number(show.get("episode_minutes")) * 60;
        for (Map<String, Object> season : list(show, "seasons")) {
            long seasonNumber = number(season.get("number"));
            List<Map<String, Object>> seasonEpisodes = list(season, "episodes");
            Map<String, Object> seasonItem = new LinkedHashMap<>();
            seasonItem.put("air_date", str(season, "aired"));
            seasonItem.put("episode_count", (long) seasonEpisodes.size());
            seasonItem.put("id", seasonNumber);
            seasonItem.put("name", str(season, "name"));
            seasonItem.put("overview", "");
            seasonItem.put("season_number", seasonNumber);
            seasonItem.put("cover", posterUrl("series", show));
            seasonItem.put("cover_big", posterUrl("series", show));
            seasons.add(seasonItem);

            List<Object> episodeItems = new ArrayList<>();
            long episodeNumber = 0;
            for (Map<String, Object> episode : seasonEpisodes) {
                episodeNumber++;
                Map<String, Object> episodeInfo = new LinkedHashMap<>();
                episodeInfo.put("movie_image", posterUrl("series", show));
                episodeInfo.put("duration_secs", seconds);
                episodeInfo.put("duration", clock(seconds));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(episode.get("id")));
                item.put("episode_num", episodeNumber);
                item.put("title", String.format(Locale.US, "S%02dE%02d - %s", seasonNumber, episodeNumber, str(episode, "title")));
                item.put("container_extension", str(episode, "ext"));
                item.put("info", episodeInfo);
                item.put("custom_sid", "");
                item.put("added", String.valueOf(epoch(str(show, "added"))));
                item.put("season", seasonNumber);
                item.put("direct_source", "");
                episodeItems.add(item);
            }
            episodes.put(String.valueOf(seasonNumber), episodeItems);
        }
        Map<String, Object> info = seriesSummary(show);
        answer.put("seasons", seasons);
        answer.put("info", info);
        answer.put("episodes", episodes);
        return answer;
    }

    /**
     * get_short_epg: the programme on air for the channel and the ones after it, up to limit.
     * Each channel's rotation (epg.json) starts again at every local midnight. Titles and
     * descriptions are Base64 (UTF-8), as Xtream sends them.
     */
    Map<String, Object> shortEpg(String streamId, int limit) {
        List<Object> listings = new ArrayList<>();
        Map<String, Object> channel = find(list(live, "channels"), streamId);
        String epgId = channel == null ? "" : str(channel, "epg");
        Object rotation = epg.get(epgId);
        if (rotation instanceof List && !((List<?>) rotation).isEmpty() && limit > 0) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> programmes = (List<Map<String, Object>>) rotation;
            ZoneId zone = ZoneId.systemDefault();
            ZonedDateTime now = ZonedDateTime.now(zone);
            LocalDate day = now.toLocalDate();
            ZonedDateTime start = day.atStartOfDay(zone);
            ZonedDateTime midnight = day.plusDays(1).atStartOfDay(zone);
            int index = 0;
            while (listings.size() < limit) {
                Map<String, Object> programme = programmes.get(index % programmes.size());
                ZonedDateTime end = start.plusMinutes(Math.max(1, number(programme.get("minutes"))));
                if (end.isAfter(midnight)) {
                    end = midnight;
                }
                if (end.isAfter(now)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + streamId + "-" + index);
                    item.put("epg_id", "1");
                    item.put("title", base64(str(programme, "title")));
                    item.put("lang", "en");
                    item.put("start", EPG_TIME.format(start));
                    item.put("end", EPG_TIME.format(end));
                    item.put("description", base64(str(programme, "description")));
                    item.put("channel_id", epgId);
                    item.put("start_timestamp", String.valueOf(start.toEpochSecond()));
                    item.put("stop_timestamp", String.valueOf(end.toEpochSecond()));
                    listings.add(item);
                }
                start = end;
                index++;
                if (!start.isBefore(midnight)) {
                    day = day.plusDays(1);
                    midnight = day.plusDays(1).atStartOfDay(zone);
                    index = 0;
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("epg_listings", listings);
        return answer;
    }

    // ---- M3U and streams ----

    /**
     * The account's whole catalogue as an M3U playlist: live channels, films and every series
     * episode, with stream URLs for this server. "m3u_plus" adds tvg attributes and group-title;
     * output "m3u8" (or "hls") makes the live URLs HLS.
     */
    String m3u(Map<String, Object> account, String type, String output) {
        boolean plus = !"m3u".equalsIgnoreCase(type);
        String liveExtension = "m3u8".equalsIgnoreCase(output) || "hls".equalsIgnoreCase(output) ? "m3u8" : "ts";
        String credentials = str(account, "username") + "/" + str(account, "password") + "/";
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (Map<String, Object> channel : list(live, "channels")) {
            String group = categoryName(live, str(channel, "category"));
            extinf(sb, plus, str(channel, "epg"), str(channel, "name"), baseUrl + "/images/live/" + channel.get("id") + ".png", group);
            sb.append(baseUrl).append("/live/").append(credentials).append(channel.get("id")).append('.').append(liveExtension).append('\n');
        }
        for (Map<String, Object> film : list(vod, "films")) {
            String group = categoryName(vod, str(film, "category"));
            extinf(sb, plus, "", str(film, "name"), posterUrl("movie", film), group);
            sb.append(baseUrl).append("/movie/").append(credentials).append(film.get("id")).append('.').append(str(film, "ext")).append('\n');
        }
        for (Map<String, Object> show : list(series, "series")) {
            String group = categoryName(series, str(show, "category"));
            for (Map<String, Object> season : list(show, "seasons")) {
                long episodeNumber = 0;
                for (Map<String, Object> episode : list(season, "episodes")) {
                    episodeNumber++;
                    String name = String.format(Locale.US, "%s S%02d E%02d", str(show, "name"), number(season.get("number")), episodeNumber);
                    extinf(sb, plus, "", name, posterUrl("series", show), group);
                    sb.append(baseUrl).append("/series/").append(credentials).append(episode.get("id")).append('.').append(str(episode, "ext")).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /** Whether kind ("live", "movie", "series") has a stream with this id. */
    boolean hasStream(String kind, String id) {
        switch (kind) {
            case "live":
                return find(list(live, "channels"), id) != null;
            case "movie":
                return find(list(vod, "films"), id) != null;
            default:
                for (Map<String, Object> show : list(series, "series")) {
                    for (Map<String, Object> season : list(show, "seasons")) {
                        if (find(list(season, "episodes"), id) != null) {
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    // ---- helpers ----

    private Map<String, Object> seriesSummary(Map<String, Object> show) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", str(show, "name"));
        item.put("series_id", show.get("id"));
        item.put("cover", posterUrl("series", show));
        item.put("plot", str(show, "plot"));
        item.put("cast", str(show, "cast"));
        item.put("director", str(show, "director"));
        item.put("genre", str(show, "genre"));
        item.put("releaseDate", str(show, "released"));
        item.put("last_modified", String.valueOf(epoch(str(show, "added"))));
        item.put("rating", str(show, "rating"));
        item.put("rating_5based", fiveBased(str(show, "rating")));
        item.put("youtube_trailer", "");
        item.put("episode_run_time", String.valueOf(number(show.get("episode_minutes"))));
        item.put("category_id", str(show, "category"));
        return item;
    }

    private Map<String, Object> section(String kind) {
        switch (kind) {
            case "live":
                return live;
            case "vod":
                return vod;
            default:
                return series;
        }
    }

    private String posterUrl(String kind, Map<String, Object> item) {
        return baseUrl + "/images/" + kind + "/" + item.get("id") + ".jpg";
    }

    private static void extinf(StringBuilder sb, boolean plus, String tvgId, String name, String logo, String group) {
        sb.append("#EXTINF:-1");
        if (plus) {
            sb.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append('"');
        }
        sb.append(',').append(name).append('\n');
    }

    private static String categoryName(Map<String, Object> section, String id) {
        for (Map<String, Object> category : list(section, "categories")) {
            if (str(category, "id").equals(id)) {
                return str(category, "name");
            }
        }
        return "";
    }

    // As on an Xtream panel, an empty category id or "0" means every category.
    private static boolean inCategory(Map<String, Object> item, String categoryId) {
        return categoryId == null || categoryId.isEmpty() || categoryId.equals("0") || categoryId.equals(str(item, "category"));
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        if (id == null) {
            return null;
        }
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get("id")).equals(id.trim())) {
                return item;
            }
        }
        return null;
    }

    private static Object fiveBased(String rating) {
        try {
            return Math.round(Double.parseDouble(rating) * 5.0) / 10.0;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String clock(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static long epoch(String isoInstant) {
        return isoInstant.isEmpty() ? 0L : Instant.parse(isoInstant).getEpochSecond();
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readObject(File file) throws IOException {
        Object value = Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (!(value instanceof Map)) {
            throw new IOException(file + ": expected a JSON object");
        }
        return (Map<String, Object>) value;
    }
}
