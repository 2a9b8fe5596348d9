// Part of the stand-in for the app's backend (see StubServer): the car catalogue, i.e. the filter
// lists, the paged goods list and the goods detail, computed from the models in seed.json (one
// goods entry per model and city).
package com.ys.yxnewenergy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Catalog {
    private final StubServer s;
    private final JsonObject seed;
    private final List<JsonObject> goods = new ArrayList<>();

    Catalog(StubServer s) {
        this.s = s;
        seed = s.seed;
        JsonArray models = seed.getAsJsonArray("models");
        for (int m = 0; m < models.size(); m++) {
            for (JsonElement c : models.get(m).getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject g = new JsonObject();
                g.addProperty("id", goods.size() + 1);
                g.addProperty("model", m);
                g.addProperty("city", c.getAsJsonArray().get(0).getAsString());
                g.addProperty("price", c.getAsJsonArray().get(1).getAsDouble());
                goods.add(g);
            }
        }
    }

    private JsonObject model(JsonObject g) {
        return seed.getAsJsonArray("models").get(g.get("model").getAsInt()).getAsJsonObject();
    }

    private String name(String kind, String id) {
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (StubServer.str(e.getAsJsonObject(), "id").equals(id)) return StubServer.str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    JsonObject categories() {
        JsonObject d = new JsonObject();
        d.add("city", seed.getAsJsonArray("cities").deepCopy());
        d.add("brand", seed.getAsJsonArray("brands").deepCopy());
        d.add("category", seed.getAsJsonArray("categories").deepCopy());
        return d;
    }

    JsonObject index(Map<String, String> p) {
        String kw = p.getOrDefault("keywords", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject m = model(g);
            String text = StubServer.str(m, "title") + StubServer.str(m, "subtitle") + name("brands", StubServer.str(m, "brand"));
            if (!kw.isEmpty() && !text.toLowerCase().contains(kw.toLowerCase())) continue;
            if (!matches(p.get("category_id"), StubServer.str(m, "category"))) continue;
            if (!matches(p.get("brand_id"), StubServer.str(m, "brand"))) continue;
            if (!matches(p.get("city"), StubServer.str(g, "city"))) continue;
            hits.add(g);
        }
        int page = Math.max(1, parse(p.get("page"), 1)), limit = Math.max(1, parse(p.get("limit"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) list.add(item(hits.get(i)));
        JsonObject d = new JsonObject();
        d.add("data", list);
        return d;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static int parse(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private JsonObject item(JsonObject g) {
        JsonObject m = model(g), o = new JsonObject();
        int id = g.get("id").getAsInt();
        o.addProperty("id", id);
        o.addProperty("title", StubServer.str(m, "title"));
        o.addProperty("image", s.img("goods" + id));
        o.addProperty("cargo_volume", StubServer.str(m, "volume"));
        o.addProperty("recharge", m.get("range").getAsInt());
        o.addProperty("price", StubServer.num(g.get("price").getAsDouble()));
        o.addProperty("original_price", StubServer.num(g.get("price").getAsDouble() + m.get("original").getAsDouble()
                - m.getAsJsonArray("cities").get(0).getAsJsonArray().get(1).getAsDouble()));
        o.addProperty("sales", m.get("sales").getAsInt());
        o.addProperty("category_name", name("categories", StubServer.str(m, "category")));
        return o;
    }

    JsonObject detail(String id) {
        JsonObject g = null;
        for (JsonObject e : goods) {
            if (StubServer.str(e, "id").equals(id)) g = e;
        }
        if (g == null) throw StubServer.refuse("该车型不存在");
        JsonObject m = model(g), d = item(g);
        d.addProperty("subtitle", StubServer.str(m, "subtitle"));
        d.addProperty("earnest_money", StubServer.str(m, "earnest"));
        d.add("lending_rates", m.get("rate"));
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) images.add(s.img("goods" + id + "_" + i));
        d.add("images", images);
        d.add("main_image", images.deepCopy());
        JsonArray skus = new JsonArray();
        JsonArray tpl = seed.getAsJsonArray("skus");
        for (int i = 0; i < tpl.size(); i++) {
            JsonObject t = tpl.get(i).getAsJsonObject(), sku = new JsonObject();
            double price = g.get("price").getAsDouble() + t.get("add").getAsDouble();
            sku.addProperty("id", g.get("id").getAsInt() * 10 + i + 1);
            sku.addProperty("image", s.img("goods" + id + "_sku" + (i + 1)));
            sku.addProperty("goods_sku_text", StubServer.str(t, "text"));
            sku.addProperty("price", StubServer.txt(price));
            sku.add("necessary_cost", costs(seed.getAsJsonObject("necessary_cost"), price, true));
            sku.add("insurance", costs(seed.getAsJsonObject("insurance"), price, false));
            skus.add(sku);
        }
        d.add("sku_price", skus);
        JsonArray stores = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject().deepCopy();
            if (!StubServer.str(st, "city").equals(StubServer.str(g, "city"))) continue;
            st.addProperty("city_name", name("cities", StubServer.str(st, "city")));
            st.addProperty("avatar", s.img("store" + StubServer.str(st, "id")));
            stores.add(st);
        }
        d.add("store", stores);
        JsonArray location = new JsonArray();
        for (JsonObject e : goods) {
            if (e.get("model").equals(g.get("model"))) {
                JsonObject l = new JsonObject();
                l.addProperty("goods_id", StubServer.str(e, "id"));
                l.addProperty("name", name("cities", StubServer.str(e, "city")));
                location.add(l);
            }
        }
        d.add("location", location);
        JsonObject conf = new JsonObject();
        conf.add("params", rows("品牌", name("brands", StubServer.str(m, "brand")), "级别", name("categories", StubServer.str(m, "category")),
                "座位数", m.get("seats").getAsInt() + "座", "载货体积", StubServer.str(m, "volume"), "厂商指导价", StubServer.txt(m.get("original").getAsDouble()) + "元"));
        conf.add("params2", rows("电机总功率", m.get("power").getAsInt() + "kW", "电池容量", StubServer.str(m, "battery") + "kWh",
                "纯电续航里程", m.get("range").getAsInt() + "km"));
        conf.add("params3", rows("驱动方式", StubServer.str(m, "drive")));
        conf.addProperty("param_image", s.img("param" + id));
        d.add("configuration", conf);
        return d;
    }

    private static JsonObject costs(JsonObject tpl, double carPrice, boolean necessary) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        double all = 0;
        for (JsonElement e : tpl.getAsJsonArray("list")) {
            JsonObject t = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("title", StubServer.str(t, "title"));
            double price = t.has("rate") ? Math.round(carPrice * t.get("rate").getAsDouble()) : t.has("price") ? t.get("price").getAsDouble() : 0;
            if (t.has("list")) {
                JsonArray opts = new JsonArray();
                for (JsonElement oe : t.getAsJsonArray("list")) {
                    JsonObject opt = new JsonObject();
                    opt.addProperty("title", StubServer.str(oe.getAsJsonObject(), "title"));
                    opt.addProperty("price", StubServer.txt(oe.getAsJsonObject().get("price").getAsDouble()));
                    opts.add(opt);
                }
                price = t.getAsJsonArray("list").get(0).getAsJsonObject().get("price").getAsDouble();
                row.add("list", opts);
            }
            row.addProperty("price", StubServer.txt(price));
            if (!necessary) row.add("need", t.get("need"));
            all += price;
            list.add(row);
        }
        o.add("list", list);
        if (necessary) o.addProperty("allcount", StubServer.txt(all));
        o.addProperty("remark", StubServer.str(tpl, "remark"));
        return o;
    }

    private static JsonArray rows(String... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("title", kv[i]);
            o.addProperty("content", kv[i + 1]);
            a.add(o);
        }
        return a;
    }
}
