package com.galriza.dispatchserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the dispatch server (it can't be had here): serves WebServiceAPI's routes on
 * 127.0.0.1 under /Mserver_DriverV1, with data from a seed file and from what the app sends.
 * Seed: {"client": ClientDetail plus ClientId, "drivers": [{Username, Password, VehicleId,
 * DriverDetails}], "devices": [{DeviceNumber, VehicleId, DriverDeviceId, DriverDeviceVehicleId}],
 * "dispatches": [DataModel fields plus VehicleId]}.
 * Run: java -cp ... com.galriza.dispatchserver.DispatchServer SEED_FILE [PORT]
 */
public class DispatchServer {
    public static final String PATH = "/Mserver_DriverV1";
    private final Gson gson = new Gson();
    private final JsonObject client;
    private final JsonArray drivers, devices, dispatches;
    /** Driver user name logged in on each device id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** The trip calls received for each dispatch id, in order: route name and body. */
    private final Map<Integer, List<String>> trips = new LinkedHashMap<>();
    private String lastVehicleId = "";
    private HttpServer server;

    public DispatchServer(String seedJson) {
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        client = seed.getAsJsonObject("client");
        drivers = seed.getAsJsonArray("drivers");
        devices = seed.getAsJsonArray("devices");
        dispatches = seed.getAsJsonArray("dispatches");
    }

    public static void main(String[] args) throws IOException {
        DispatchServer s = new DispatchServer(new String(Files.readAllBytes(new File(args[0]).toPath()), StandardCharsets.UTF_8));
        s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Dispatch server stand-in at " + s.endpoint());
    }

    /** Listens on 127.0.0.1 at the given port (0: any free port). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH + "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The trip calls recorded for a dispatch ("StartTrip {...}", ...). */
    public synchronized List<String> trips(int dispatchId) {
        List<String> calls = trips.get(dispatchId);
        return calls == null ? new ArrayList<String>() : new ArrayList<>(calls);
    }

    public synchronized JsonObject dispatch(int dispatchId) {
        for (JsonElement d : dispatches) {
            if (d.getAsJsonObject().get("DispatchId").getAsInt() == dispatchId) return d.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject device(String deviceNumber) {
        return find(devices, "DeviceNumber", deviceNumber);
    }

    /** The user name logged in on a device, or null. */
    public synchronized String session(String deviceId) {
        return sessions.get(deviceId);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(PATH.length() + 1);
        String body = read(exchange.getRequestBody());
        JsonObject reply;
        int code = 200;
        try {
            synchronized (this) {
                reply = answer(route, body);
            }
            if (reply == null) {
                code = 404;
                reply = response(false, "No route " + route);
            }
        } catch (RuntimeException e) {
            code = 400;
            reply = response(false, "Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private JsonObject answer(String route, String body) {
        switch (route) {
            case "RegisterDriverDevice": return register(json(body));
            case "Login": return login(json(body));
            case "logoff": return logoff(json(body));
            case "GetVehicelDispatches": return list(dispatchesOf(form(body).get("vehicleId")));
            case "GetDriverDispatch": return getDispatch(json(body));
            case "AcceptDeclineJob": return acceptDecline(form(body));
            case "StartTrip":
            case "WaitingCustomer":
            case "ClientBoardTrip":
            case "WaitingActiveTransfer":
            case "DropClientTrip":
            case "BackToBaseTrip": return trip(route, json(body));
            case "AccountClient": return newClient(json(body), true);
            case "AnonymousClient": return newClient(json(body), false);
            default: return null;
        }
    }

    private JsonObject register(JsonObject req) {
        JsonObject device = find(devices, "DeviceNumber", str(req, "DeviceNumber"));
        if (device == null) return response(false, "Device " + str(req, "DeviceNumber") + " is not registered on the server");
        device.addProperty("Device_token", str(req, "Device_token"));
        JsonObject r = response(true, "Device registered");
        r.add("DriverDeviceId", device.get("DriverDeviceId"));
        r.add("DriverDeviceVehicleId", device.get("DriverDeviceVehicleId"));
        r.add("VehicleId", device.get("VehicleId"));
        return r;
    }

    private JsonObject login(JsonObject req) {
        JsonObject driver = find(drivers, "Username", str(req, "Username"));
        JsonObject r = response(true, "");
        if (driver == null || !str(driver, "Password").equals(str(req, "Password"))) {
            r.addProperty("IsAuthenticated", false);
            r.addProperty("AuthMessage", "Wrong user name or password");
            return r;
        }
        JsonObject device = find(devices, "Device_token", str(req, "Device_Token"));
        String deviceId = device == null ? "" : device.get("DriverDeviceId").getAsString();
        sessions.put(deviceId, str(driver, "Username"));
        lastVehicleId = str(driver, "VehicleId");
        r.addProperty("IsAuthenticated", true);
        r.addProperty("IsDriver", true);
        r.addProperty("AuthMessage", "Authentication Successfull");
        r.addProperty("Username", str(driver, "Username"));
        r.addProperty("Device_token", str(req, "Device_Token"));
        r.addProperty("DeviceId", deviceId);
        r.addProperty("VehicleId", lastVehicleId);
        if (device != null) {
            r.add("DriverDeviceId", device.get("DriverDeviceId"));
            r.add("DriverDeviceVehicleId", device.get("DriverDeviceVehicleId"));
        }
        r.add("ClientDetail", client);
        r.add("DriverDetails", driver.get("DriverDetails"));
        return r;
    }

    private JsonObject logoff(JsonObject req) {
        String deviceId = str(req, "DeviceId");
        JsonObject driver = find(drivers, "Username", str(req, "Username"));
        boolean ok = driver != null && str(req, "Username").equals(sessions.get(deviceId))
                && str(driver.getAsJsonObject("DriverDetails"), "DriverUserId").equals(str(req, "DriverUserId"));
        JsonObject info = new JsonObject();
        info.addProperty("Recno", 1);
        info.addProperty("Success", ok);
        info.addProperty("Error", ok ? "" : "Driver " + str(req, "Username") + " is not logged in on device " + deviceId);
        if (ok) sessions.remove(deviceId);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject r = response(ok, ok ? "Logged off" : "Logoff refused");
        r.add("LogoutInfo", infos);
        return r;
    }

    private JsonObject getDispatch(JsonObject req) {
        JsonObject d = dispatch(req.get("DispatchId").getAsInt());
        if (d == null || req.get("ClientId").getAsInt() != client.get("ClientId").getAsInt()) {
            return response(false, "Dispatch " + req.get("DispatchId").getAsInt() + " not found");
        }
        JsonObject r = response(true, "Dispatch " + d.get("DispatchId").getAsInt() + ": " + str(d, "PickUpPointName")
                + " to " + str(d, "DropOffPointName") + " on " + str(d, "PickUpDate") + " " + str(d, "PickUpTime"));
        r.add("VehicleId", d.get("VehicleId"));
        r.add("Data", d);
        return r;
    }

    private JsonObject acceptDecline(Map<String, String> form) {
        JsonObject d = dispatch(Integer.parseInt(form.get("DispatchId")));
        if (d == null) return response(false, "Dispatch " + form.get("DispatchId") + " not found");
        boolean accept = Boolean.parseBoolean(form.get("IsAccept"));
        if (d.has("Accepted")) {
            return response(false, "Dispatch " + form.get("DispatchId") + " was already "
                    + (d.get("Accepted").getAsBoolean() ? "accepted" : "declined"));
        }
        d.addProperty("Accepted", accept);
        d.addProperty("DispatchStatusId", Integer.parseInt(form.get("DispatchStatusId")));
        return response(true, "Dispatch " + form.get("DispatchId") + (accept ? " accepted" : " declined"));
    }

    private JsonObject trip(String route, JsonObject tripDetails) {
        int id = tripDetails.get("DispatchId").getAsInt();
        if (dispatch(id) == null) return response(false, "Dispatch " + id + " not found");
        if (!trips.containsKey(id)) trips.put(id, new ArrayList<String>());
        trips.get(id).add(route + " " + tripDetails);
        return response(true, route + " recorded for dispatch " + id);
    }

    private JsonObject newClient(JsonObject req, boolean account) {
        if (str(req, "From").isEmpty() || str(req, "To").isEmpty()) {
            return list(new ArrayList<JsonObject>());
        }
        int id = 0;
        for (JsonElement d : dispatches) id = Math.max(id, d.getAsJsonObject().get("DispatchId").getAsInt());
        Date now = new Date();
        JsonObject d = new JsonObject();
        d.addProperty("DispatchId", id + 1);
        d.addProperty("PassengersName", account ? (str(req, "Email").isEmpty() ? str(req, "Phone") : str(req, "Email")) : str(req, "Name"));
        d.addProperty("OrganisationName", account ? str(client, "ClientName") : "Anonymous");
        d.addProperty("Email1", str(req, "Email"));
        d.addProperty("Telephone1", str(req, "Phone"));
        d.addProperty("PickUpPointName", str(req, "From"));
        d.addProperty("DropOffPointName", str(req, "To"));
        d.addProperty("PickUpDate", new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(now));
        d.addProperty("PickUpTime", new SimpleDateFormat("HH:mm", Locale.US).format(now));
        d.addProperty("Amount", req.get("Price").getAsString());
        d.addProperty("Pricing", req.get("Price").getAsDouble());
        d.addProperty("Gender", str(req, "Gender"));
        d.addProperty("VehicleId", lastVehicleId);
        dispatches.add(d);
        List<JsonObject> created = new ArrayList<>();
        created.add(d);
        return list(created);
    }

    private List<JsonObject> dispatchesOf(String vehicleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement d : dispatches) {
            if (str(d.getAsJsonObject(), "VehicleId").equals(vehicleId)) out.add(d.getAsJsonObject());
        }
        return out;
    }

    /** A DriverDispatchListResponse with the list fields of each dispatch. */
    private JsonObject list(List<JsonObject> found) {
        JsonArray data = new JsonArray();
        for (JsonObject d : found) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"DispatchId", "PickUpDate", "OrganisationName", "DropOffPointName",
                    "PickUpPointName", "StartMileage", "EndMileage"}) {
                if (d.has(key)) item.add(key, d.get(key));
            }
            item.add("CustomerName", d.get("PassengersName"));
            item.add("VehicleRegCode", d.get("VehicleId"));
            if (d.has("Amount")) item.addProperty("Amount", d.get("Amount").getAsFloat());
            item.addProperty("Status", d.has("Accepted") && d.get("Accepted").getAsBoolean());
            JsonObject driver = find(drivers, "VehicleId", str(d, "VehicleId"));
            if (driver != null) {
                JsonObject details = driver.getAsJsonObject("DriverDetails");
                item.addProperty("DriverName", str(details, "FirstName") + " " + str(details, "LastName"));
            }
            data.add(item);
        }
        JsonObject r = response(true, found.size() + " dispatch(es)");
        r.add("Data", data);
        return r;
    }

    private static JsonObject response(boolean status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("Message", message);
        r.addProperty("IsUpdate", false);
        return r;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (!value.isEmpty() && value.equals(str(o, key))) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
