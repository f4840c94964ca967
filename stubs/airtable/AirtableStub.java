// Stand-in for the Airtable REST API, which can't be had here. It serves the one call the app makes,
// GET /v0/{base}/{table}?view=... with a bearer token, from the records in stubs/airtable/tables.tsv,
// and the records' images, solid-colour PNGs, at /images/{rrggbb}.png.
// Run from the project's root: java stubs/airtable/AirtableStub.java PORT (0 takes a free port).
// It prints the base URL to give the app as -Dapi.base.url.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class AirtableStub {

    public static void main(String[] args) throws IOException {
        List<String> lines = Files.readAllLines(Path.of("stubs/airtable/tables.tsv"));
        List<String[]> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, rows);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/v0/appStandIn/");
    }

    private static void handle(HttpExchange exchange, List<String[]> rows) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length == 3 && path[1].equals("images") && path[2].matches("[0-9a-f]{6}\\.png")) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int colour = Integer.parseInt(path[2].substring(0, 6), 16);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        if (path.length != 4 || !path[1].equals("v0")) {
            send(exchange, 404, "application/json", "{\"error\":\"NOT_FOUND\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty bearer token passes here, while Airtable rejects a token it does not know
        // with 401.
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
            send(exchange, 401, "application/json", "{\"error\":\"AUTHENTICATION_REQUIRED\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        StringBuilder records = new StringBuilder();
        // The base in path[2] and the view query parameter are ignored, and all matching rows come
        // back in one reply with no offset, while Airtable pages lists longer than 100 records.
        for (String[] row : rows) {
            if (!row[0].equals(path[3])) {
                continue;
            }
            List<String> fields = new ArrayList<>();
            if (!row[3].isEmpty()) {
                fields.add("\"imageURL\":" + quote("http://" + host + "/images/" + row[3] + ".png"));
            }
            if (!row[4].isEmpty()) {
                fields.add("\"time\":" + quote(row[4]));
            }
            records.append(records.length() == 0 ? "" : ",")
                    .append("{\"id\":").append(quote(row[1]))
                    .append(",\"createdTime\":").append(quote(row[2]))
                    .append(",\"fields\":{").append(String.join(",", fields)).append("}}");
        }
        // A table with no rows in tables.tsv answers 404 here, while Airtable returns an empty
        // records list for a table that exists but is empty.
        if (records.length() == 0) {
            send(exchange, 404, "application/json", "{\"error\":{\"type\":\"TABLE_NOT_FOUND\"}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", ("{\"records\":[" + records + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
