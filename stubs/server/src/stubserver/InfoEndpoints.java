/*
 * Serves read-only content for the brand, store, menu, set-meal, news, banner and system routes.
 * register must fill the route map before any request is dispatched. Each handler takes the
 * request body and copies chosen keys out of the shared State's seed and brand objects into a
 * fresh JSON reply. When a looked-up store, category or set id matches nothing, the handler throws
 * a numbered failure (202, 204 or 205). Brand lists are ordered by brandOrder, and news keeps only
 * entries whose startDtm is not after now, sorted newest first.
 */
package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.str;
import static stubserver.Reply.fail;
import static stubserver.Reply.ok;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Brand/*, IndexInfo/* (but the bonus counts) and System/*: read-only content from the seed. */
final class InfoEndpoints {
    private static final String[] MEAL =
            {"mdId", "mealsName", "mealsDescription", "mealsSpicy", "mealsPrice", "mealsImgUrl"};
    private final State s;

    InfoEndpoints(State state) {
        this.s = state;
    }

    void register(Map<String, Reply.Handler> routes) {
        routes.put("Brand/GetBrandList", b -> ok(obj("brands", brandList("bmId", "brandName", "brandOrder",
                "masterImgUrl", "logoImgUrl"))));
        routes.put("Brand/GetBrandDetail", b -> ok(Json.pick(s.brand(str(b, "bmId")), "bmId", "brandName",
                "brandDescription", "brandStory", "brandTel", "brandEmail", "officalUrl", "fanGroupUrl", "bookingUrl",
                "orderUrl", "masterImgUrl", "logoImgUrl", "bannerImgUrls", "instagramUrl")));
        routes.put("Brand/GetStoreList", this::getStoreList);
        routes.put("Brand/GetStoreDetail", this::getStoreDetail);
        routes.put("Brand/GetMealCategoryList", this::getMealCategoryList);
        routes.put("Brand/GetMealList", this::getMealList);
        routes.put("Brand/GetMealsSetList", this::getMealsSetList);
        routes.put("Brand/GetMealsSetDetail", this::getMealsSetDetail);
        routes.put("IndexInfo/GetBanner",
                b -> ok(obj("turnSec", s.seed.get("turnSec"), "banners", s.seed.get("banners"))));
        routes.put("IndexInfo/GetNewstList", this::getNewsList);
        routes.put("IndexInfo/GetFastEntry",
                b -> ok(Json.pick(Json.object(s.seed, "fastEntry"), "slotA", "slotB", "slotC", "slotD")));
        routes.put("IndexInfo/PopUpAnnounce", b -> ok(obj("announce", s.seed.get("announce"))));
        routes.put("System/GetAppVersion", b -> ok(Json.pick(s.seed, "appVersions")));
        routes.put("System/GetInitData", b -> ok(obj("countries", s.seed.get("countries"),
                "cities", s.seed.get("cities"), "appVersions", s.seed.get("appVersions"),
                "brands", brandList("bmId", "brandName", "masterImgUrl", "logoImgUrl"), "turnSec", s.seed.get("turnSec"))));
        routes.put("System/GetSysImage", b -> ok(Json.pick(Json.object(s.seed, "sysImage"), "loginImgUrl",
                "splashScreenImgUrl", "welcomeImgs")));
    }

    private List<JsonObject> brandList(String... keys) {
        List<JsonObject> list = new ArrayList<>(s.brands.values());
        list.sort(Comparator.comparingInt(brand -> Json.num(brand, "brandOrder")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject brand : list) out.add(Json.pick(brand, keys));
        return out;
    }

    /** The brand's stores and the cities they lie in (storeCityText equals a cities[].cityText). */
    private Reply getStoreList(JsonObject b) {
        JsonObject brand = s.brand(str(b, "bmId"));
        Map<Integer, JsonObject> cities = new LinkedHashMap<>();
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : Json.objects(brand, "stores")) {
            cities.putIfAbsent(Json.num(store, "storeCity"),
                    obj("cityText", str(store, "storeCityText"), "cityCode", Json.num(store, "storeCity")));
            JsonObject o = Json.pick(store, "smId", "storeName", "storeCity", "storeCityText", "storeDistrict",
                    "storeDistrictText", "storeAddress", "storeTel");
            o.add("busineHours", store.get("businessHours"));
            o.add("thumbnailImgUrl", store.get("thumbnailImgUrl"));
            stores.add(o);
        }
        return ok(obj("bmId", str(brand, "bmId"), "cities", new ArrayList<>(cities.values()), "stores", stores));
    }

    private Reply getStoreDetail(JsonObject b) {
        JsonObject store = s.stores.get(str(b, "smId"));
        if (store == null) throw fail(202, "查無此門市");
        return ok(Json.pick(store, "smId", "storeName", "storeCity", "storeCityText", "storeDistrict",
                "storeDistrictText", "storeAddress", "storeTel", "businessHours", "thumbnailImgUrl", "storeCoordinate",
                "creditInfo", "storeInfo", "parkingInfo", "trafficInfo", "seatQuantity", "compartmentQuantity",
                "bannerImgUrls"));
    }

    /** Categories with isMealCatagory true list dishes (GetMealList); false means set meals (GetMealsSetList). */
    private Reply getMealCategoryList(JsonObject b) {
        JsonObject brand = s.brand(str(b, "bmId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Json.objects(brand, "mealCategories")) {
            list.add(Json.pick(c, "categoryName", "cdId", "isMealCatagory", "categoryOrder"));
        }
        return ok(obj("bmId", str(brand, "bmId"), "categories", list));
    }

    private Reply getMealList(JsonObject b) {
        for (JsonObject c : Json.objects(s.brand(str(b, "bmId")), "mealCategories")) {
            if (str(c, "cdId").equals(str(b, "cdId"))) {
                JsonObject o = Json.pick(c, "cdId", "categoryName", "categoryOrder");
                o.add("meals", Json.of(meals(c, null)));
                return ok(o);
            }
        }
        throw fail(204, "查無此菜單分類");
    }

    /** The category's dishes, or only those named in ids (in that order) when ids is given. */
    private static List<JsonObject> meals(JsonObject category, List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject meal : Json.objects(category, "meals")) {
            if (ids == null || ids.contains(str(meal, "mdId"))) list.add(Json.pick(meal, MEAL));
        }
        return list;
    }

    private Reply getMealsSetList(JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject set : Json.objects(s.brand(str(b, "bmId")), "mealsSets")) {
            list.add(Json.pick(set, "msdId", "setName", "setDescription", "setPerson", "setPrice", "pricePerPerson",
                    "setOrder", "mealsSetImgUrl"));
        }
        return ok(obj("mealsSets", list));
    }

    /** Each set item lists dishes of the brand's menu by mdId. */
    private Reply getMealsSetDetail(JsonObject b) {
        JsonObject brand = s.brand(str(b, "bmId"));
        for (JsonObject set : Json.objects(brand, "mealsSets")) {
            if (!str(set, "msdId").equals(str(b, "msdId"))) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : Json.objects(set, "items")) {
                JsonObject o = Json.pick(item, "msidId", "setItemName", "setItemDescription", "setItemOrder");
                List<JsonObject> dishes = new ArrayList<>();
                for (JsonObject c : Json.objects(brand, "mealCategories")) {
                    dishes.addAll(meals(c, Json.strings(item, "mdIds")));
                }
                o.add("meals", Json.of(dishes));
                items.add(o);
            }
            return ok(obj("bmId", str(brand, "bmId"), "msdId", str(set, "msdId"), "setName", str(set, "setName"),
                    "mealsSetItems", items));
        }
        throw fail(205, "查無此套餐");
    }

    /** Published news of the given brands (none given: all), newest first; isBanner keeps the home-strip ones. */
    private Reply getNewsList(JsonObject b) {
        List<String> bmIds = Json.strings(b, "bmIds");
        boolean bannerOnly = Json.bool(b, "isBanner");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : Json.objects(s.seed, "news")) {
            boolean published = !State.time(str(n, "startDtm")).isAfter(State.now());
            if (!published || (bannerOnly && !Json.bool(n, "isBanner"))) continue;
            if (!bmIds.isEmpty() && !bmIds.contains(str(n, "bmId"))) continue;
            JsonObject o = Json.pick(n, "nmId", "newstTitle", "newstContent", "startDtm", "newstType",
                    "thumbnailImgUrl", "masterImgUrl", "bmId");
            JsonObject brand = s.brand(str(n, "bmId"));
            o.add("brandName", brand.get("brandName"));
            o.add("brandLogoImgUrl", brand.get("logoImgUrl"));
            o.add("shareMsg", n.get("shareMsg"));
            list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject n) -> State.time(str(n, "startDtm"))).reversed());
        return ok(obj("newst", list));
    }
}
