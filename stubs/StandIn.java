/*
 * Stand-in for the servers the app talks to, none of which this machine can reach: the news, press, links,
 * settings-page, weather and menu feeds with their images and videos (HTTPS on 127.0.0.1:443, found through the
 * JVM hosts file stubs/hosts, certificate stubs/standin.p12), the ad server and the push-token registration
 * server (plain HTTP on 127.0.0.1:80, reached through the ads.host and push.host settings). Feeds come from the
 * files beside this one, with {lang}, {feed} and {base} filled per request; ad answers are built per request from
 * banners.txt; ad logging calls and registered push tokens are recorded. Run alone: java stubs/StandIn.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {
    static final Path DIR = Path.of(System.getProperty("stubs.dir", "stubs"));
    /** Recorded calls: "updatelogging <query>" and "registergcm <token>", in arrival order. */
    static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Integer> turns = new HashMap<>();
    static boolean started;
    /** Path pattern (after a "/TuniS/<host>" proxy prefix is cut) and the file that answers it. */
    static final String[][] ROUTES = {
        {".*/weather\\.xml", "weather.xml"}, {".*/mobileMenu\\.xml", "menu.xml"},
        {".*/news_video/index\\.rssf\\.xml", "video.xml"}, {".*/feature/index\\.rssf\\.xml", "feature.xml"},
        {"/gia/rss/general_\\w+\\.xml", "press.xml"}, {".*/relatedlink\\.rssf\\.xml", "links.xml"},
        {"/\\w+/android/xml/\\w+\\.rssf\\.xml", "page.xml"}, {"/\\w+/.*\\.rssf\\.xml", "news.xml"},
        {"/ad\\.html", "ad.html"}};

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:443 (https) and :80 (http)");
    }

    /** Starts both servers once per JVM and returns the list of recorded calls. */
    public static synchronized List<String> start() throws Exception {
        if (!started) {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR.resolve("standin.p12").toFile())) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                for (HttpServer server : new HttpServer[] {https, http}) {
                    server.createContext("/", StandIn::handle);
                    server.start();
                }
            } catch (BindException e) {
                System.err.println("stand-in: ports 443/80 are taken; using the stand-in already serving there");
            }
            started = true;
        }
        return RECORDS;
    }

    static void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String origin = (ex instanceof HttpsExchange ? "https://" : "http://") + host;
        String p = path.replaceFirst("^/TuniS/[^/]+", "");
        byte[] body = null;
        String type = "text/xml; charset=utf-8";
        if (p.endsWith("/api.php")) {
            body = api(ex.getRequestURI().getRawQuery(), origin).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (p.matches(".*/[a-z]+-[^/]*\\.(jpg|png|mp4)")) {
            String name = p.substring(p.lastIndexOf('/') + 1);
            body = Files.readAllBytes(DIR.resolve(name.substring(0, name.indexOf('-')) + (name.endsWith(".mp4") ? ".mp4" : ".png")));
            type = "application/octet-stream";
        } else {
            for (String[] route : ROUTES) {
                if (p.matches(route[0])) {
                    String lang = host.startsWith("sc.") ? "sc" : p.matches(".*(/en/|_en\\.).*") ? "en" : "tc";
                    String feed = p.replaceFirst("(/html/articlelist|/index)?\\.rssf\\.xml$", "").replaceFirst(".*/", "");
                    body = Files.readString(DIR.resolve(route[1])).replace("{lang}", lang).replace("{feed}", feed)
                            .replace("{base}", origin + path.replaceFirst("^(.*?/(en|tc))/.*$", "$1")).getBytes(StandardCharsets.UTF_8);
                    type = route[1].endsWith(".html") ? "text/html" : type;
                    break;
                }
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** The ad server's and the push server's api.php: action getbanner, updatelogging or registergcm. */
    static String api(String rawQuery, String origin) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String action = q.getOrDefault("action", "");
        if (action.equals("getbanner")) return banner(q, origin);
        if (action.equals("updatelogging")) RECORDS.add("updatelogging " + rawQuery);
        else if (action.equals("registergcm")) RECORDS.add("registergcm " + q.get("token"));
        else return "{\"responsecode\":\"1\"}";
        return "{\"responsecode\":\"0\"}";
    }

    /** Takes the banners of the asked ad code and size in turn; responsecode 1 when there is none. */
    static String banner(Map<String, String> q, String origin) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("banners.txt"))) {
            String[] r = line.split("\t");
            if (!line.startsWith("#") && r[0].equals(q.get("adcode")) && r[1].equals(q.get("width")) && r[2].equals(q.get("height")))
                rows.add(r);
        }
        if (rows.isEmpty()) return "{\"responsecode\":\"1\",\"response\":[]}";
        String[] r;
        synchronized (turns) {
            r = rows.get((turns.merge(q.get("adcode") + q.get("width") + "x" + q.get("height"), 1, Integer::sum) - 1) % rows.size());
        }
        return "{\"responsecode\":\"0\",\"response\":[{\"biid\":\"" + r[3] + "\",\"adcode\":\"" + r[0]
                + "\",\"bannerSize_popup_width\":\"" + (r.length > 9 ? r[8] : r[1]).replace("-", "") + "\",\"bannerSize_popup_height\":\"" + (r.length > 9 ? r[9] : r[2]).replace("-", "")
                + "\",\"bannerInfo_url\":\"" + origin + r[4] + "\",\"bannerInfo_popup_url\":\"" + (r[5].equals("-") ? "" : origin + r[5])
                + "\",\"bannerInfo_action_class\":\"NULL\",\"bannerInfo_action_para\":\"" + (r[6].equals("-") ? "" : r[6])
                + "\",\"bannerInfo_desc\":\"" + r[7] + "\"}]}";
    }
}
