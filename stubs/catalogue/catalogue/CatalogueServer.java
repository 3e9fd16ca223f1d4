/*
 * Stand-in for the catalogue server, which cannot be had here: an HTTP server on this machine's
 * loopback that answers the twelve calls of api.APIService from catalogue.json beside this file,
 * filtering, grouping and de-duplicating its rows per request. The README tells how to run it.
 */
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class CatalogueServer {

    public static final String DATA = "stubs/catalogue/catalogue/catalogue.json";

    private final List<JsonObject> rows = new ArrayList<>();
    private final HttpServer server;

    public CatalogueServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            for (JsonElement row : new JsonParser().parse(reader).getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL for the app's "catalogue.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        CatalogueServer server = new CatalogueServer(DATA, args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Catalogue stand-in at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        JsonObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), body);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, String body) {
        Map<String, String> form = form(body);
        JsonObject request = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : null;
        switch (path) {
            case "Api/Values/GetOem":
                return result(pick(where(eq("FilterType", form)), "OEMName", "OEMImage"), "success", " Not Success");
            case "Api/Values/GetModel":
                return result(pick(where(eq("FilterType", form).and(eq("OEMName", form))),
                        "Model", "ModelImage", "LucasTvsPartNo"), "success", " Not Success");
            case "Api/Values/GetPriceList":
                return result(pick(rows, "LucasTvsPartNo", "CustomerPartNo", "MRPPrice", "Descriptions"),
                        "success", " Not Success");
            case "Api/Values/GetApplicationExpandable":
                JsonArray oems = pick(rows, "OEMName", "OEMImage");
                for (JsonElement oem : oems) {
                    String name = text(oem.getAsJsonObject(), "OEMName");
                    oem.getAsJsonObject().add("ModelName", pick(where(row -> text(row, "OEMName").equals(name)),
                            "Model", "Modelimage=ModelImage"));
                }
                return result(oems, "success", " Not Success");
            case "Api/Values/Partsearchautocomplte":
                JsonArray numbers = names(rows, "LucasTvsPartNo");
                numbers.addAll(names(rows, "CustomerPartNo"));
                return result(numbers, "success", " Not Success");
            case "Api/Values/OverAllSearch":
                String text = form.get("PartNumber").toLowerCase(Locale.ROOT);
                return result(pick(where(row -> contains(row, text, "LucasTvsPartNo", "CustomerPartNo",
                                "OEMPartNo", "Model", "FilterType", "Segment")),
                        "Segment", "Model", "FilterType", "LucasTvsPartNo", "OEMName", "OEMPartNo",
                        "PartNumber=OEMPartNo"), "success", "Not Success");
            case "Api/Values/GetLtvsorcustomerPartNo":
                String number = form.get("PartNumber");
                return result(pick(where(row -> text(row, "LucasTvsPartNo").equalsIgnoreCase(number)
                                || text(row, "CustomerPartNo").equalsIgnoreCase(number)),
                        "LucasTvsPartNo", "Model", "FilterType", "OEMPartNo", "OEMName", "CustomerPartNo",
                        "ListPrice", "MRPPrice", "PartImage"), "success", "notsuccess");
            case "Api/Values/ApplicationGetlist":
                JsonArray filters = new JsonArray();
                where(eq("OEMName", form).and(eq("Model", form))).forEach(filters::add);
                return result(filters, "success", " Not Success");
            case "api/Value/GetApplication":
                return result(names(where(eq("Segment", form)), "Application"), "Success", "NotSuccess");
            case "api/Value/Getoem":
                return result(names(where(picked(request, "App")), "OEMName"), "Success", "NotSuccess");
            case "api/Value/Getmodel":
                return result(names(where(picked(request, "Application").and(picked(request, "OEM"))), "Model"),
                        "Success", "NotSuccess");
            case "api/Value/Getfilterlist":
                return result(pick(where(picked(request, "Application").and(picked(request, "OEM"))
                                .and(picked(request, "Model"))),
                        "Segment", "Application", "FilterType", "OEM=OEMName", "Model", "OEMPartNo",
                        "LtvsPartNo=LucasTvsPartNo", "CustomerPartNo", "Description=Descriptions", "id=Id"),
                        "Success", "NotSuccess");
            default:
                return null;
        }
    }

    /** Rows whose key equals the form field of the same name. */
    private static Predicate<JsonObject> eq(String key, Map<String, String> form) {
        String value = form.get(key);
        return row -> text(row, key).equals(value);
    }

    /**
     * Rows of the JSON body's segment whose value is among those the body lists under {@code list}:
     * App and Application hold {"Application"}, OEM holds {"Oem"} (the OEM name), Model holds
     * {"Model"}.
     */
    private static Predicate<JsonObject> picked(JsonObject request, String list) {
        String segment = request.get("Segment").getAsString();
        String item = list.equals("App") ? "Application" : list.equals("OEM") ? "Oem" : list;
        String column = list.equals("App") ? "Application" : list.equals("OEM") ? "OEMName" : list;
        Set<String> values = new LinkedHashSet<>();
        for (JsonElement element : request.getAsJsonArray(list)) {
            values.add(element.getAsJsonObject().get(item).getAsString());
        }
        return row -> text(row, "Segment").equals(segment) && values.contains(text(row, column));
    }

    private static boolean contains(JsonObject row, String text, String... keys) {
        for (String key : keys) {
            if (text(row, key).toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The distinct objects of the given keys, each "Name=Key" sending Key's value as Name. */
    private static JsonArray pick(List<JsonObject> rows, String... keys) {
        Set<JsonObject> picked = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            JsonObject object = new JsonObject();
            for (String key : keys) {
                String[] names = key.split("=");
                object.add(names[0], row.get(names[names.length - 1]));
            }
            picked.add(object);
        }
        JsonArray array = new JsonArray();
        picked.forEach(array::add);
        return array;
    }

    /** The distinct values of one key. */
    private static JsonArray names(List<JsonObject> rows, String key) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            names.add(text(row, key));
        }
        JsonArray array = new JsonArray();
        names.forEach(array::add);
        return array;
    }

    private static JsonObject result(JsonArray data, String found, String notFound) {
        JsonObject result = new JsonObject();
        result.addProperty("result", data.size() > 0 ? found : notFound);
        result.add("data", data);
        return result;
    }

    private static String text(JsonObject row, String key) {
        return row.get(key).getAsString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
