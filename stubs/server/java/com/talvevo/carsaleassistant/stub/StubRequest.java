// Stand-in for the app's servers (the "god" lookup/market server and the company's CA server), which can't be had.
// One parsed request: query-string pairs, url-encoded form fields and multipart/form-data parts.
package com.talvevo.carsaleassistant.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class StubRequest {

    /** A failure answered with the envelope: non-zero status and a short Chinese message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    StubRequest(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath();
        parsePairs(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) parseMultipart(body, boundary(type));
        else if (lower.startsWith("application/x-www-form-urlencoded"))
            parsePairs(new String(body, StandardCharsets.ISO_8859_1));
    }

    /** "a=1&&b=2": empty pairs are skipped; raw (unencoded) UTF-8 bytes and stray '%' are tolerated. */
    private void parsePairs(String raw) {
        if (raw == null) return;
        boolean bytesOnly = raw.chars().allMatch(c -> c < 256);
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (bytesOnly) {
                key = new String(key.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            if (!key.isEmpty()) params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String b = piece.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new Fail(400, "表单格式错误");
    }

    /** Parts with a filename go to files, the others to params (as UTF-8 text). */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + (body[pos] == '\r' ? next.length : first.length);
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the boundary line
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attribute(head, "name");
            if (name != null) {
                if (attribute(head, "filename") != null) {
                    if (data.length > 0) files.put(name, data);
                } else params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end;
        }
    }

    private static String attribute(String head, String attr) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(attr + "=")) {
                    String v = piece.substring(attr.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- parameter access ----

    String opt(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    String need(String name) {
        String v = opt(name);
        if (v.isEmpty()) throw new Fail(1, "缺少参数" + name);
        return v;
    }

    long number(String name, long def) {
        String v = opt(name);
        if (v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数" + name + "格式错误");
        }
    }
}
