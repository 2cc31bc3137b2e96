/*
 * One HttpServer context answers every path. Uploads to /pic/upload_pic.jsp go to a temp folder
 * and are answered with a /pic/u/ address on the request's Host. /pic/u/ and web/ paths serve
 * files, with {host} filled in for .html pages. Four API paths answer JSON from the data files,
 * using query and urlencoded body fields. Other paths give 404, and any exception gives a 500 with
 * its text.
 */
package com.tools.apptool.server;

import static java.nio.charset.StandardCharsets.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/** Stand-in for the network tools' servers, on the data files in stubs/server/data (or -Dapptool.data). */
public class ApiServer {
    static final Path DATA = Paths.get(System.getProperty("apptool.data", "stubs/server/data")).toAbsolutePath().normalize();
    static Path uploads;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** port 0: any free port (getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        if (uploads == null) uploads = Files.createTempDirectory("apptool-uploads");
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                send(ex, 500, String.valueOf(e).getBytes(UTF_8));
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.equals("/pic/upload_pic.jsp")) {
            String name = UUID.randomUUID() + ".img";
            Files.write(uploads.resolve(name), part(body, type, "File"));
            send(ex, 200, ("http://" + host + "/pic/u/" + name).getBytes(UTF_8));
            return;
        }
        boolean upload = path.startsWith("/pic/u/");
        Path file = (upload ? uploads.resolve(path.substring(7)) : DATA.resolve(path.substring(1))).normalize();
        if (upload && file.startsWith(uploads) || file.startsWith(DATA.resolve("web"))) {
            byte[] b = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // Pages name their pictures //{host}/..., so that they point back here.
            if (b != null && path.endsWith(".html")) b = new String(b, UTF_8).replace("{host}", host).getBytes(UTF_8);
            send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b);
            return;
        }
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (type.contains("urlencoded")) q.putAll(form(new String(body, UTF_8)));
        String json = switch (path) {
            case "/rest/2.0/image-process/v1/colourize" -> json("image", colourize(q.get("image")));
            case "/api/phone" -> phone(q.getOrDefault("tel", ""));
            case "/api/rubbish" -> rubbish(q.getOrDefault("name", ""));
            case "/api/article" -> article();
            default -> null;
        };
        send(ex, json == null ? 404 : 200, String.valueOf(json).getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int code, byte[] b) throws IOException {
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static byte[] part(byte[] body, String type, String name) {
        // ISO-8859-1 maps bytes one to one, so binary payloads survive the String round trip. A
        // payload runs from after its blank line to just before the CRLF ahead of the next
        // boundary.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String p : new String(body, ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int h = p.indexOf("\r\n\r\n");
            if (h > 0 && p.substring(0, h).contains("name=\"" + name + "\"")) {
                return p.substring(h + 4, p.length() - 2).getBytes(ISO_8859_1);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    /** A JSON object of key, value pairs; a value is a String or a List of them. */
    static String json(Object... kv) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add(quote(kv[i]) + ":" + (v instanceof List<?> l ? l.stream().map(ApiServer::quote).toList() : quote(v)));
        }
        return j.toString();
    }

    static String quote(Object o) {
        return '"' + o.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }

    /** Each grey level gets a colour, from dark blue to light yellow; answers a base64 PNG. */
    static String colourize(String base64) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int c = in.getRGB(x, y), l = ((c >> 16 & 255) + (c >> 8 & 255) + (c & 255)) / 3;
                out.setRGB(x, y, Color.HSBtoRGB(0.66f - l / 500f, 0.6f, 0.3f + l / 365f));
            }
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(out, "png", o);
        return Base64.getEncoder().encodeToString(o.toByteArray());
    }

    /** phone.txt: "prefix carrier network" lines (3 digits) and "segment province city" lines (7 digits). */
    static String phone(String tel) throws IOException {
        String duan = tel.substring(0, Math.min(7, tel.length()));
        String[] carrier = {"", "未知", ""}, place = null;
        for (String line : Files.readAllLines(DATA.resolve("phone.txt"))) {
            String[] f = line.split(" ");
            if (tel.startsWith(f[0]) && f[0].length() == 3) carrier = f;
            if (f[0].equals(duan)) place = f;
        }
        return json("tel", tel, "local", place == null ? "未知" : place[1] + " " + place[2], "duan", duan,
                "type", carrier[2], "yys", carrier[1], "bz", place == null ? "号段未收录" : "号段已收录");
    }

    /** rubbish.txt: "kind|item,item,...|note;note" lines. */
    static String rubbish(String name) throws IOException {
        String[] found = {"未收录", "", "“" + name + "”不在分类表中"};
        for (String line : Files.readAllLines(DATA.resolve("rubbish.txt"))) {
            String[] f = line.split("\\|");
            if (Arrays.asList(f[1].split(",")).contains(name)) found = f;
        }
        return "{\"display\":" + json("type", found[0], "abstract", List.of(found[2].split(";"))) + "}";
    }

    /** A random file of articles/: title line, author line, then the text. */
    static String article() throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.list(DATA.resolve("articles"))) {
            files = s.toList();
        }
        List<String> l = Files.readAllLines(files.get(new Random().nextInt(files.size())));
        return json("title", l.get(0), "author", l.get(1), "content", String.join("\n", l.subList(2, l.size())));
    }
}
