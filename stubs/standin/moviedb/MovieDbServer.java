/*
 * Stand-in for The Movie Database (TMDB) v3 web API, the service behind
 * com.mg.movies.api.Api (https://api.themoviedb.org/3/) and its image host
 * (https://image.tmdb.org/t/p/). It serves every endpoint that Api declares, under /3/, from the
 * invented movies in movies.json, and computes each answer from that data: orderings, release
 * windows relative to today, region and language filters, genre matches, title search and pages
 * of 20. /t/p/{size}/{file} answers a generated one-colour PNG.
 *
 * Start it with main (argument: loopback port, 0 or none for a free one) or with start(port) from
 * code; point the app at url() through the system property tmdb.api.url, and at imageUrl() through
 * tmdb.image.url.
 */
package standin.moviedb;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves every request through one handler on a cached thread pool that runs on the loopback
 * interface. start first loads movies.json into Data, so a missing resource fails before the
 * server is bound. handle splits each path: /3/ paths go to route, which builds an Answer, and
 * /t/p/ paths get a generated PNG. route takes today's date from LocalDate.now() on each request,
 * and every release date is stored as an offset from today, so the same data yields fresh dates
 * every day. A RuntimeException becomes a JSON 500 body, and the exchange is closed on every path.
 */
public class MovieDbServer {

    /** Results per page, as the real service. */
    static final int PAGE_SIZE = 20;
    /** Now playing: a release from this many days ago up to today. */
    static final int NOW_PLAYING_DAYS = 42;
    /** Upcoming: a release from tomorrow up to this many days ahead. */
    static final int UPCOMING_DAYS = 60;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Data data;

    private MovieDbServer(HttpServer server, ExecutorService executor, Data data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /**
     * Starts the server on the loopback interface. Port 0 picks a free port.
     */
    public static MovieDbServer start(int port) throws IOException {
        Data data = Data.load();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        final MovieDbServer movieDbServer = new MovieDbServer(httpServer, executor, data);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                movieDbServer.handle(exchange);
            }
        });
        httpServer.setExecutor(executor);
        httpServer.start();
        return movieDbServer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        MovieDbServer movieDbServer = start(port);
        System.out.println("Movie database stand-in serving " + movieDbServer.url()
            + " (images at " + movieDbServer.imageUrl() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the API, ending in "/3/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/3/";
    }

    /** Base URL of the images, ending in "/t/p/"; a size and a file path follow it. */
    public String imageUrl() {
        return "http://127.0.0.1:" + port() + "/t/p/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    private void handle(HttpExchange exchange) throws IOException {
        // Unlike the real service, which refuses a request without a valid api_key with HTTP 401
        // and status code 7, this handler checks no query parameter. Any key, or none, is served.
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/3/")) {
                Answer answer = route(path.substring(3).split("/"), query);
                sendJson(exchange, answer == null ? 404 : 200,
                    answer == null ? error(34, "The resource you requested could not be found.") : answer.body);
            }
            else if (path.startsWith("/t/p/") && path.split("/").length == 5) {
                String[] parts = path.split("/");
                send(exchange, 200, "image/png", png(parts[3], parts[4]));
            }
            else {
                sendJson(exchange, 404, error(34, "The resource you requested could not be found."));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(11, "Internal error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** A found resource. Null stands for 404. */
    private static class Answer {
        final JsonElement body;

        Answer(JsonElement body) {
            this.body = body;
        }
    }

    private Answer route(String[] p, Map<String, String> q) {
        LocalDate today = LocalDate.now();
        // The real service rejects a page above 500, but here any page number is served. A page
        // past the end gives empty results, and a page below 1 is read as 1.
        int page = intParam(q, "page", 1);
        String region = q.containsKey("region") ? q.get("region") : "";

        if (p.length == 1 && p[0].equals("configuration")) {
            return new Answer(configuration());
        }
        if (p.length == 2 && p[0].equals("configuration")) {
            switch (p[1]) {
                case "primary_translations":
                    return new Answer(gson().toJsonTree(data.primaryTranslations));
                case "languages":
                    return new Answer(gson().toJsonTree(data.languages));
                case "countries":
                    return new Answer(gson().toJsonTree(data.countries));
                case "timezones":
                    return new Answer(gson().toJsonTree(data.timezones));
                default:
                    return null;
            }
        }
        if (p.length == 3 && p[0].equals("genre") && p[1].equals("movie") && p[2].equals("list")) {
            JsonObject body = new JsonObject();
            body.add("genres", gson().toJsonTree(data.genres));
            return new Answer(body);
        }
        if (p.length == 3 && p[0].equals("genre") && p[2].equals("movies")) {
            Integer genreId = parseId(p[1]);
            if (genreId == null || data.genre(genreId) == null) {
                return null;
            }
            JsonObject body = paged(moviesByGenre(genreId, q.get("sort_by")), page, today);
            body.addProperty("id", genreId);
            return new Answer(body);
        }
        if (p.length == 2 && p[0].equals("search") && p[1].equals("movie")) {
            return new Answer(paged(search(q.get("query")), page, today));
        }
        if (p.length == 2 && p[0].equals("movie")) {
            switch (p[1]) {
                case "popular":
                    return new Answer(paged(sorted(data.movies, BY_POPULARITY), page, today));
                case "top_rated":
                    return new Answer(paged(sorted(data.movies, BY_VOTE_AVERAGE), page, today));
                case "now_playing":
                    return new Answer(releasedBetween(today.minusDays(NOW_PLAYING_DAYS), today, region, page, today));
                case "upcoming":
                    return new Answer(releasedBetween(today.plusDays(1), today.plusDays(UPCOMING_DAYS), region, page, today));
                default:
                    MovieData movie = movie(p[1]);
                    return movie == null ? null : new Answer(details(movie, today));
            }
        }
        if (p.length == 3 && p[0].equals("movie")) {
            MovieData movie = movie(p[1]);
            if (movie == null) {
                return null;
            }
            JsonObject body;
            switch (p[2]) {
                case "release_dates":
                    return new Answer(releaseDates(movie, today));
                case "credits":
                    return new Answer(credits(movie));
                case "images":
                    return new Answer(images(movie, q.get("language")));
                case "videos":
                    body = new JsonObject();
                    body.addProperty("id", movie.id);
                    body.add("results", videos(movie));
                    return new Answer(body);
                case "reviews":
                    body = reviews(movie, page);
                    return new Answer(body);
                case "similar":
                    body = paged(related(movie, BY_POPULARITY), page, today);
                    return new Answer(body);
                case "recommendations":
                    body = paged(related(movie, BY_VOTE_AVERAGE), page, today);
                    return new Answer(body);
                default:
                    return null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Answers

    private static final Comparator<MovieData> BY_ID = new Comparator<MovieData>() {
        @Override
        public int compare(MovieData a, MovieData b) {
            return Integer.compare(a.id, b.id);
        }
    };

    private static final Comparator<MovieData> BY_POPULARITY = new Comparator<MovieData>() {
        @Override
        public int compare(MovieData a, MovieData b) {
            int c = Double.compare(b.popularity, a.popularity);
            return c != 0 ? c : BY_ID.compare(a, b);
        }
    };

    private static final Comparator<MovieData> BY_VOTE_AVERAGE = new Comparator<MovieData>() {
        @Override
        public int compare(MovieData a, MovieData b) {
            int c = Double.compare(b.voteAverage, a.voteAverage);
            if (c == 0) {
                c = Integer.compare(b.voteCount, a.voteCount);
            }
            return c != 0 ? c : BY_ID.compare(a, b);
        }
    };

    private static List<MovieData> sorted(List<MovieData> movies, Comparator<MovieData> comparator) {
        List<MovieData> list = new ArrayList<>(movies);
        Collections.sort(list, comparator);
        return list;
    }

    private MovieData movie(String id) {
        Integer movieId = parseId(id);
        return movieId == null ? null : data.movie(movieId);
    }

    private JsonObject configuration() {
        JsonObject images = new JsonObject();
        images.addProperty("base_url", imageUrl());
        // The real service gives an https address here, but this server returns the same
        // plain-http loopback address as base_url.
        images.addProperty("secure_base_url", imageUrl());
        for (Map.Entry<String, JsonElement> sizes : data.imageSizes.entrySet()) {
            images.add(sizes.getKey(), sizes.getValue());
        }
        JsonObject body = new JsonObject();
        body.add("images", images);
        body.add("change_keys", gson().toJsonTree(data.changeKeys));
        return body;
    }

    /**
     * Movies released between from and to, both included, ordered by popularity. With a region,
     * the date is that country's first theatrical release (types 2 and 3), and a movie with none
     * there is left out; without one, it is the movie's primary release date.
     */
    private JsonObject releasedBetween(LocalDate from, LocalDate to, String region, int page, LocalDate today) {
        List<MovieData> matches = new ArrayList<>();
        for (MovieData movie : data.movies) {
            LocalDate date = region.isEmpty() ? movie.releaseDate(today) : movie.theatricalRelease(region, today);
            if (date != null && !date.isBefore(from) && !date.isAfter(to)) {
                matches.add(movie);
            }
        }
        Collections.sort(matches, BY_POPULARITY);
        JsonObject body = paged(matches, page, today);
        JsonObject dates = new JsonObject();
        dates.addProperty("maximum", to.toString());
        dates.addProperty("minimum", from.toString());
        body.add("dates", dates);
        return body;
    }

    /**
     * The movies of a genre. sort_by takes FIELD.asc or FIELD.desc with FIELD one of created_at
     * (the order the movies were added, that is their ids), popularity, vote_average,
     * release_date, title or original_title; anything else keeps created_at.asc.
     */
    private List<MovieData> moviesByGenre(int genreId, String sortBy) {
        List<MovieData> matches = new ArrayList<>();
        for (MovieData movie : data.movies) {
            if (movie.genreIds.contains(genreId)) {
                matches.add(movie);
            }
        }
        Comparator<MovieData> comparator = BY_ID;
        boolean descending = false;
        if (sortBy != null && (sortBy.endsWith(".asc") || sortBy.endsWith(".desc"))) {
            String field = sortBy.substring(0, sortBy.lastIndexOf('.'));
            descending = sortBy.endsWith(".desc");
            switch (field) {
                case "popularity":
                    comparator = new Comparator<MovieData>() {
                        @Override
                        public int compare(MovieData a, MovieData b) {
                            return Double.compare(a.popularity, b.popularity);
                        }
                    };
                    break;
                case "vote_average":
                    comparator = new Comparator<MovieData>() {
                        @Override
                        public int compare(MovieData a, MovieData b) {
                            return Double.compare(a.voteAverage, b.voteAverage);
                        }
                    };
                    break;
                case "release_date":
                    comparator = new Comparator<MovieData>() {
                        @Override
                        public int compare(MovieData a, MovieData b) {
                            return Integer.compare(a.releaseOffset, b.releaseOffset);
                        }
                    };
                    break;
                case "title":
                case "original_title":
                    comparator = new Comparator<MovieData>() {
                        @Override
                        public int compare(MovieData a, MovieData b) {
                            return a.title.compareToIgnoreCase(b.title);
                        }
                    };
                    break;
                case "created_at":
                    break;
                default:
                    descending = false;
            }
        }
        Collections.sort(matches, descending ? Collections.reverseOrder(comparator) : comparator);
        return matches;
    }

    /** Titles containing the text, ignoring case, ordered by popularity. No text finds nothing. */
    private List<MovieData> search(String text) {
        List<MovieData> matches = new ArrayList<>();
        if (text != null && !text.trim().isEmpty()) {
            String needle = text.trim().toLowerCase(Locale.ROOT);
            for (MovieData movie : data.movies) {
                if (movie.title.toLowerCase(Locale.ROOT).contains(needle)) {
                    matches.add(movie);
                }
            }
        }
        Collections.sort(matches, BY_POPULARITY);
        return matches;
    }

    /**
     * Other movies sharing at least one genre with the movie, most shared genres first, then by
     * the given order.
     */
    private List<MovieData> related(final MovieData movie, final Comparator<MovieData> then) {
        List<MovieData> matches = new ArrayList<>();
        for (MovieData other : data.movies) {
            if (other.id != movie.id && movie.sharedGenres(other) > 0) {
                matches.add(other);
            }
        }
        Collections.sort(matches, new Comparator<MovieData>() {
            @Override
            public int compare(MovieData a, MovieData b) {
                int c = Integer.compare(movie.sharedGenres(b), movie.sharedGenres(a));
                return c != 0 ? c : then.compare(a, b);
            }
        });
        return matches;
    }

    private JsonObject paged(List<MovieData> movies, int page, LocalDate today) {
        JsonArray results = new JsonArray();
        for (MovieData movie : page(movies, page)) {
            results.add(summary(movie, today));
        }
        return pageBody(results, page, movies.size());
    }

    private static <T> List<T> page(List<T> items, int page) {
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        return items.subList(from, to);
    }

    private static JsonObject pageBody(JsonArray results, int page, int total) {
        JsonObject body = new JsonObject();
        body.addProperty("page", Math.max(page, 1));
        body.add("results", results);
        body.addProperty("total_pages", (total + PAGE_SIZE - 1) / PAGE_SIZE);
        body.addProperty("total_results", total);
        return body;
    }

    /** A movie as the list endpoints show it. */
    private JsonObject summary(MovieData movie, LocalDate today) {
        JsonObject o = new JsonObject();
        // adult and video are fixed to false, and original_title just repeats title. The real
        // service gives the title in the movie's original language.
        o.addProperty("adult", false);
        o.addProperty("backdrop_path", movie.backdropPath);
        o.add("genre_ids", gson().toJsonTree(movie.genreIds));
        o.addProperty("id", movie.id);
        o.addProperty("original_language", movie.originalLanguage);
        o.addProperty("original_title", movie.title);
        o.addProperty("overview", movie.overview);
        o.addProperty("popularity", movie.popularity);
        o.addProperty("poster_path", movie.posterPath);
        o.addProperty("release_date", movie.releaseDate(today).toString());
        o.addProperty("title", movie.title);
        o.addProperty("video", false);
        o.addProperty("vote_average", movie.voteAverage);
        o.addProperty("vote_count", movie.voteCount);
        return o;
    }

    /** A movie as /movie/{id} shows it. */
    private JsonObject details(MovieData movie, LocalDate today) {
        JsonObject o = summary(movie, today);
        o.remove("genre_ids");
        o.addProperty("budget", movie.budget);
        JsonArray genres = new JsonArray();
        for (int genreId : movie.genreIds) {
            genres.add(gson().toJsonTree(data.genre(genreId)));
        }
        o.add("genres", genres);
        o.addProperty("homepage", movie.homepage);
        o.addProperty("imdb_id", movie.imdbId);
        JsonArray companies = new JsonArray();
        for (int companyId : movie.productionCompanies) {
            companies.add(gson().toJsonTree(data.company(companyId)));
        }
        o.add("production_companies", companies);
        JsonArray countries = new JsonArray();
        for (String iso : movie.productionCountries) {
            JsonObject country = new JsonObject();
            country.addProperty("iso_3166_1", iso);
            country.addProperty("name", data.country(iso).get("english_name").getAsString());
            countries.add(country);
        }
        o.add("production_countries", countries);
        o.addProperty("revenue", movie.revenue);
        o.addProperty("runtime", movie.runtime);
        JsonArray languages = new JsonArray();
        for (String iso : movie.spokenLanguages) {
            languages.add(gson().toJsonTree(data.language(iso)));
        }
        o.add("spoken_languages", languages);
        o.addProperty("status", movie.status());
        o.addProperty("tagline", movie.tagline);
        return o;
    }

    private JsonObject releaseDates(MovieData movie, LocalDate today) {
        JsonArray results = new JsonArray();
        for (CountryRelease countryRelease : movie.releaseDates) {
            JsonArray dates = new JsonArray();
            for (Release release : countryRelease.releaseDates) {
                JsonObject date = new JsonObject();
                date.addProperty("certification", release.certification);
                date.addProperty("iso_639_1", release.iso6391);
                date.addProperty("note", release.note);
                date.addProperty("release_date", today.plusDays(release.releaseOffset) + "T00:00:00.000Z");
                date.addProperty("type", release.type);
                dates.add(date);
            }
            JsonObject country = new JsonObject();
            country.addProperty("iso_3166_1", countryRelease.iso31661);
            country.add("release_dates", dates);
            results.add(country);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", movie.id);
        body.add("results", results);
        return body;
    }

    private JsonObject credits(MovieData movie) {
        JsonArray cast = new JsonArray();
        for (int i = 0; i < movie.cast.size(); i++) {
            CastData member = movie.cast.get(i);
            int personId = data.personId(member.name);
            JsonObject o = new JsonObject();
            o.addProperty("adult", false);
            o.addProperty("cast_id", i + 1);
            o.addProperty("character", member.character);
            o.addProperty("credit_id", String.format("%08x%016x", movie.id, (long) personId));
            // Every cast member gets gender 0, while the real service reports each person's own
            // value.
            o.addProperty("gender", 0);
            o.addProperty("id", personId);
            o.addProperty("known_for_department", "Acting");
            o.addProperty("name", member.name);
            o.addProperty("order", i);
            o.addProperty("original_name", member.name);
            o.addProperty("profile_path", member.profilePath);
            cast.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", movie.id);
        body.add("cast", cast);
        // crew is always an empty list here, while the real service lists the crew members.
        body.add("crew", new JsonArray());
        return body;
    }

    /**
     * Backdrops and posters. A non-empty language keeps the images in that language and those
     * without one.
     */
    private JsonObject images(MovieData movie, String language) {
        JsonObject body = new JsonObject();
        body.addProperty("id", movie.id);
        body.add("backdrops", images(movie.images.backdrops, language));
        body.add("posters", images(movie.images.posters, language));
        return body;
    }

    private JsonArray images(List<ImageData> images, String language) {
        JsonArray list = new JsonArray();
        for (ImageData image : images) {
            if (language == null || language.isEmpty() || image.iso6391 == null || image.iso6391.equals(language)) {
                JsonObject o = new JsonObject();
                o.addProperty("aspect_ratio", Math.round(1000.0 * image.width / image.height) / 1000.0);
                o.addProperty("file_path", image.filePath);
                o.addProperty("height", image.height);
                o.addProperty("iso_639_1", image.iso6391);
                o.addProperty("vote_average", image.voteAverage);
                o.addProperty("vote_count", image.voteCount);
                o.addProperty("width", image.width);
                list.add(o);
            }
        }
        return list;
    }

    private JsonArray videos(MovieData movie) {
        JsonArray results = new JsonArray();
        for (int i = 0; i < movie.videos.size(); i++) {
            VideoData video = movie.videos.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.format("%08x%016x", movie.id, (long) i + 1));
            o.addProperty("iso_639_1", video.iso6391);
            o.addProperty("iso_3166_1", video.iso31661);
            o.addProperty("key", video.key);
            o.addProperty("name", video.name);
            // official is fixed to true for every video, and there is no published_at field, while
            // the real service sets both for each video.
            o.addProperty("official", true);
            o.addProperty("site", video.site);
            o.addProperty("size", video.size);
            o.addProperty("type", video.type);
            results.add(o);
        }
        return results;
    }

    private JsonObject reviews(MovieData movie, int page) {
        JsonArray results = new JsonArray();
        int first = (Math.max(page, 1) - 1) * PAGE_SIZE;
        List<ReviewData> reviews = page(movie.reviews, page);
        for (int i = 0; i < reviews.size(); i++) {
            ReviewData review = reviews.get(i);
            String id = String.format("%08x%016x", movie.id, (long) first + i + 1);
            // Each review carries only author, content, id and url. The real service also sends
            // author_details, created_at and updated_at.
            JsonObject o = new JsonObject();
            o.addProperty("author", review.author);
            o.addProperty("content", review.content);
            o.addProperty("id", id);
            o.addProperty("url", "https://www.themoviedb.org/review/" + id);
            results.add(o);
        }
        JsonObject body = pageBody(results, page, movie.reviews.size());
        body.addProperty("id", movie.id);
        return body;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("status_code", code);
        o.addProperty("status_message", message);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Placeholder images

    /**
     * A PNG in one colour derived from the file name. Its width follows the size token ("w300",
     * "h632" sets the height instead, "original" gives 500); backdrops are 16:9, anything else
     * 2:3. Sides are capped at 1280.
     */
    static byte[] png(String size, String file) throws IOException {
        boolean wide = file.contains("backdrop");
        int width = 500;
        int height;
        int number = size.length() > 1 && Character.isDigit(size.charAt(1)) ? Integer.parseInt(size.substring(1).replaceAll("\\D.*", "")) : 0;
        if (size.startsWith("w") && number > 0) {
            width = Math.min(number, 1280);
            height = wide ? width * 9 / 16 : width * 3 / 2;
        }
        else if (size.startsWith("h") && number > 0) {
            height = Math.min(number, 1280);
            width = wide ? height * 16 / 9 : height * 2 / 3;
        }
        else {
            height = wide ? width * 9 / 16 : width * 3 / 2;
        }
        width = Math.max(width, 1);
        height = Math.max(height, 1);

        int hash = file.hashCode();
        byte r = (byte) (64 + ((hash >> 16) & 0x7f));
        byte g = (byte) (64 + ((hash >> 8) & 0x7f));
        byte b = (byte) (64 + (hash & 0x7f));

        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = r;
            row[2 + x * 3] = g;
            row[3 + x * 3] = b;
        }
        Deflater deflater = new Deflater();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        writeInt(out, content.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP helpers

    private static Gson gson() {
        return new GsonBuilder().serializeNulls().create();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // The first value wins when a name repeats.
            if (!query.containsKey(name)) {
                query.put(name, value);
            }
        }
        return query;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        Integer value = parseId(query.get(name));
        return value == null ? fallback : value;
    }

    private static Integer parseId(String text) {
        try {
            return text == null ? null : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The data file

    /** Everything in movies.json. Dates are stored as day offsets from today. */
    static class Data {
        List<JsonObject> genres;
        List<JsonObject> languages;
        List<JsonObject> countries;
        List<JsonObject> timezones;
        List<String> primaryTranslations;
        JsonObject imageSizes;
        List<String> changeKeys;
        List<JsonObject> companies;
        List<MovieData> movies;

        private final transient Map<String, Integer> personIds = new HashMap<>();

        static Data load() throws IOException {
            InputStream in = MovieDbServer.class.getResourceAsStream("/standin/moviedb/movies.json");
            if (in == null) {
                throw new IOException("movies.json is not on the classpath");
            }
            try {
                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                Data data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
                // People get ids in the order they first appear.
                for (MovieData movie : data.movies) {
                    for (CastData member : movie.cast) {
                        if (!data.personIds.containsKey(member.name)) {
                            data.personIds.put(member.name, 5000 + data.personIds.size() + 1);
                        }
                    }
                }
                return data;
            } finally {
                in.close();
            }
        }

        MovieData movie(int id) {
            for (MovieData movie : movies) {
                if (movie.id == id) {
                    return movie;
                }
            }
            return null;
        }

        JsonObject genre(int id) {
            return find(genres, "id", String.valueOf(id));
        }

        JsonObject company(int id) {
            return find(companies, "id", String.valueOf(id));
        }

        JsonObject country(String iso) {
            return find(countries, "iso_3166_1", iso);
        }

        JsonObject language(String iso) {
            return find(languages, "iso_639_1", iso);
        }

        int personId(String name) {
            return personIds.get(name);
        }

        private static JsonObject find(List<JsonObject> list, String key, String value) {
            for (JsonObject o : list) {
                if (o.get(key).getAsString().equals(value)) {
                    return o;
                }
            }
            return null;
        }
    }

    static class MovieData {
        int id;
        String title;
        String originalLanguage;
        String overview;
        String tagline;
        String imdbId;
        String homepage;
        double popularity;
        double voteAverage;
        int voteCount;
        int runtime;
        long budget;
        long revenue;
        int releaseOffset;
        List<Integer> genreIds;
        List<String> spokenLanguages;
        List<Integer> productionCompanies;
        List<String> productionCountries;
        String posterPath;
        String backdropPath;
        List<CountryRelease> releaseDates;
        List<CastData> cast;
        List<ReviewData> reviews;
        List<VideoData> videos;
        ImagesData images;

        LocalDate releaseDate(LocalDate today) {
            return today.plusDays(releaseOffset);
        }

        /** The first theatrical release (type 2 or 3) in the country, or null. */
        LocalDate theatricalRelease(String country, LocalDate today) {
            Integer first = null;
            for (CountryRelease countryRelease : releaseDates) {
                if (countryRelease.iso31661.equalsIgnoreCase(country)) {
                    for (Release release : countryRelease.releaseDates) {
                        if ((release.type == 2 || release.type == 3) && (first == null || release.releaseOffset < first)) {
                            first = release.releaseOffset;
                        }
                    }
                }
            }
            return first == null ? null : today.plusDays(first);
        }

        /** Released once the date has come; before that in post production, or in production when more than 90 days away. */
        String status() {
            return releaseOffset <= 0 ? "Released" : releaseOffset > 90 ? "In Production" : "Post Production";
        }

        int sharedGenres(MovieData other) {
            int shared = 0;
            for (int genreId : genreIds) {
                if (other.genreIds.contains(genreId)) {
                    shared++;
                }
            }
            return shared;
        }
    }

    static class CountryRelease {
        @SerializedName("iso_3166_1")
        String iso31661;
        List<Release> releaseDates;
    }

    static class Release {
        String certification;
        @SerializedName("iso_639_1")
        String iso6391;
        String note;
        int releaseOffset;
        int type;
    }

    static class CastData {
        String name;
        String character;
        String profilePath;
    }

    static class ReviewData {
        String author;
        String content;
    }

    static class VideoData {
        String key;
        String name;
        String site;
        String type;
        @SerializedName("iso_639_1")
        String iso6391;
        @SerializedName("iso_3166_1")
        String iso31661;
        int size;
    }

    static class ImagesData {
        List<ImageData> backdrops;
        List<ImageData> posters;
    }

    static class ImageData {
        String filePath;
        @SerializedName("iso_639_1")
        String iso6391;
        int width;
        int height;
        double voteAverage;
        int voteCount;
    }
}
