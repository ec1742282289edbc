/*
 * Stand-in for the community's web API server, which can't be had: a small in-memory server on
 * the JDK's com.sun.net.httpserver, seeded from stubs/community-seed.json. It answers the calls of
 * the app's client (util.GalleryApi, util.Api, util.FolderRepository, read.FolderApi) from its own
 * state: galleries and heads, post lists paged and filtered by head and tab, post views with
 * prev/next, comments (answers, deleting one's own, image notes, captcha images for guests, voices kept and served),
 * writing (with videos kept), search, scrap folders, notices and the follows that bring them, categories and ranks,
 * gallery hand-overs, recommend/report counts, login, the user's dccons and the dccon shop (every
 * account is unpaid, so a purchase is refused). The seed's images (stubs/img, stubs/dccon) and voice (stubs/voice) are served
 * as they are, and their URLs go out on this server's base URL. The ad list is always empty: no ads are served.
 */
package com.zenderia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

public final class CommunityServer {
    public static final int PAGE_SIZE = 3;
    public static final int RECOMMEND_TAB_MIN = 5;
    public static final int MODIFY_SECONDS = 600;

    private final HttpServer http;
    private final JsonObject seed;
    private final JsonArray galleries;
    private final JsonArray posts;
    private final JsonObject folders;
    private final JsonObject alarms;
    private int nextFolderId = 100;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    /** The videos of posts registered by video_info, with their number and token. */
    private final JsonArray videos = new JsonArray();
    private final Map<String, String> captchaCodes = new HashMap<>();
    private final JsonObject pushes = new JsonObject();
    private final Random random = new Random();

    private CommunityServer(int port) throws IOException {
        try (InputStream in = CommunityServer.class.getResourceAsStream("/stubs/community-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // the seed's voice comment
        try (InputStream in = CommunityServer.class.getResourceAsStream("/stubs/voice/1.mp3")) {
            media.put("/voice/1.mp3", Objects.requireNonNull(in).readAllBytes());
        }
        galleries = seed.getAsJsonArray("galleries");
        posts = seed.getAsJsonArray("posts");
        folders = seed.getAsJsonObject("scrap_folders");
        alarms = seed.getAsJsonObject("alarms");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 and the given port (0 picks a free one). */
    public static CommunityServer start(int port) throws IOException {
        CommunityServer server = new CommunityServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * One request at a time: every handler shares the seed-backed JSON state, the files map and
     * the media map without other locking. Clearing files first means a multipart upload is seen
     * only by the request that carried it. Example: a later writeComment with no voice part finds
     * files.get("voice") null even if an earlier call sent one.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        files.clear();
        Map<String, String> p = params(ex);
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("captcha")) {
                bytes = captchaImage(p.get("token"));
                type = "image/png";
            } else if (path.matches("(img|dccon)/\\w+\\.png")) {
                try (InputStream in = CommunityServer.class.getResourceAsStream("/stubs/" + path)) {
                    bytes = in == null ? null : in.readAllBytes();
                }
                type = "image/png";
            } else if (media.containsKey("/" + path)) {
                bytes = media.get("/" + path);
                // Media keys come from three places: voices under /voice/, videos under /video/
                // (.mp4) and uploaded images under /img/upload-N. An uploaded image has no .png
                // suffix, so the earlier (img|dccon) pattern skips it and it is served here as
                // application/octet-stream.
                type = path.endsWith(".mp4") ? "video/mp4" : path.startsWith("img/") ? "application/octet-stream" : "audio/mpeg";
            } else {
                JsonElement body = route(path, p);
                if (body != null) bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            bytes = null;
        }
        int status = bytes == null ? 404 : 200;
        if (bytes == null) bytes = "not found".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String path, Map<String, String> p) {
        String user = p.get("confirm_id");
        switch (path) {
            case "app_info": {
                JsonObject app = seed.getAsJsonObject("app").deepCopy();
                app.addProperty("result", true);
                return app;
            }
            case "app_config": return obj("result", "true", "config", seed.getAsJsonObject("app").get("config"));
            case "update_notice": return obj("result", "true", "message", str(seed.getAsJsonObject("app"), "update_message"));
            case "notice": return obj("result", "true", "message", str(seed.getAsJsonObject("app"), "notice_html"));
            case "login": return login(p.get("user_id"), p.get("user_pw"));
            case "gallery_info": return obj("result", "true", "gall_info", gallery(p.get("id")));
            case "auto_images": return autoImages(p.get("id"), null);
            case "my_auto_images": return user == null ? fail("login required") : autoImages(null, user);
            case "main": return mainContents();
            case "profiles": return obj("result", "true", "profiles", gallery(p.get("id")).get("profiles"));
            case "minor_info": return minorInfo(p.get("id"));
            case "post_list": return postList(p);
            case "post_view": return postView(p.get("id"), intOf(p.get("no")), user);
            case "comments": return comments(p.get("id"), intOf(p.get("no")), intOf(p.get("page")), intOf(p.get("offset")), p.get("img_no"), p.get("sort"), user);
            case "comment_write": return writeComment(p, user);
            case "comment_modify_info": return modifiableComment(p, user, null);
            case "comment_modify": return modifiableComment(p, user, p.get("comment_memo"));
            case "comment_delete": return deleteComment(p, user);
            case "post_write": return writePost(p, user);
            case "video_info": return videoInfo(p, false);
            case "video_info_edit": return videoInfo(p, true);
            case "og_info": return ogInfo(p.get("url"));
            case "recommend": return count(p, "recommend");
            case "report": return count(p, "report");
            case "block_writer": return user == null ? fail("login required") : block(user, p);
            case "avoid_history": return avoidHistory(user, p.get("id"), p.get("category"), intOf(p.get("page")));
            case "notices": return notices(user, p.get("type"), intOf(p.get("page")));
            case "notices_delete": return deleteNotices(user, p.get("type"), p.get("ids"));
            case "scrap_folders": return scrapFolders(user);
            case "scrap_folder_create": return createFolder(user, p.get("name"));
            case "scrap_folder_modify": return modifyFolder(user, intOf(p.get("folder_id")), p.get("name"));
            case "scrap_folder_delete": return deleteFolder(user, intOf(p.get("folder_id")), p.get("move_folder_id"));
            case "scrap_folder_move": return moveFolder(user, intOf(p.get("folder_a")), intOf(p.get("folder_b")));
            case "scrap_save": return saveScraps(user, intOf(p.get("folder_id")), p.get("keys"));
            case "ad_list": return obj("result", "true");
            case "video_upload": return uploadVideo(p.get("id"));
            case "image_upload": return uploadImage();
            // A new random id on every call; nothing is kept, so two calls never have to agree.
            case "app_id": return obj("result", "true", "app_id", Long.toHexString(random.nextLong()));
            case "categories": return categories();
            case "gallery_rank": return galleryRank(p.get("type"));
            case "total_search": return totalSearch(p.get("keyword"), p.get("type"), p.get("sort"), intOf(p.get("page")));
            case "post_modify_info": return modifyInfo(p.get("id"), intOf(p.get("no")), user, p.get("password"));
            case "push_article": return push(user, "article", p.get("id") + ":" + p.get("no"), p.get("enable"));
            case "push_user": return push(user, "user", p.get("id") + ":" + p.get("user_id"), p.get("enable"));
            case "push_my_post": return push(user, "my_post", p.get("id") + ":" + p.get("no"), p.get("enable"));
            case "gallery_transfer": return transfer(user, p.get("id"));
            case "gallery_entrust": return entrust(user, p.get("id"), p.get("target_id"));
            case "avoid_check": return managerCheck(user, p.get("id"));
            case "redirect": return redirect(p.get("url"));
            case "dccon_list": return ownedDccons(user);
            case "dccon_favorites": return favoriteDccons(user);
            case "dccon_usage": return usage(user);
            case "dccon_setting_save": return saveUsage(user, p.get("package_idx"));
            case "dccon_folders_save": return saveFolders(user, p.get("folders"));
            case "dccon_favorites_save": return saveFavoriteIcons(user, p.get("icons"));
            case "dccon_folder": return folderIcons(user, p.get("name"));
            case "dccon_folder_update": return updateFolder(user, p.get("name"), p.get("new_name"), p.get("icons"));
            case "dccon_folder_delete": return deleteDcconFolder(user, p.get("name"));
            case "dccon_buy_layer": return dcconPackage(user, intOf(p.get("package_idx")));
            case "dccon_buy": return buyDccon(user, intOf(p.get("package_idx")));
            default: return null;
        }
    }

    // --- accounts

    private JsonObject login(String id, String pw) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "user_id").equals(id) && str(u, "password").equals(pw)) {
                JsonObject account = u.deepCopy();
                account.remove("password");
                account.addProperty("result", "true");
                return account;
            }
        }
        return fail("The ID or password is wrong.");
    }

    private String nameOf(String user, String guestName) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "user_id").equals(user)) return str(e.getAsJsonObject(), "name");
        }
        return guestName;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static JsonObject needUser(String user) {
        return user == null || user.isEmpty() ? fail("login required") : null;
    }

    // --- galleries and posts

    private JsonObject gallery(String id) {
        for (JsonElement e : galleries) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no gallery " + id);
    }

    /** A gallery's auto images (or, with no gallery, the user's own): the images of its posts, numbered in order. */
    private JsonObject autoImages(String id, String user) {
        JsonArray images = new JsonArray();
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            if (!(id == null ? str(post, "user_id").equals(user) : str(post, "gall").equals(id)) || !post.has("images")) continue;
            for (JsonElement i : post.getAsJsonArray("images")) images.add(obj("id", images.size() + 1, "url", baseUrl() + i.getAsString()));
        }
        return obj("result", "true", "id", id, "ko_name", id == null ? null : str(gallery(id), "name"), "random", "0", "use", "1", "main_image", 0, "imgInfo", images);
    }

    /** The home screen: every gallery, and the posts with enough recommends, most recommended first. */
    private JsonObject mainContents() {
        List<JsonObject> best = new ArrayList<>();
        for (JsonElement e : posts) {
            if (intOf(str(e.getAsJsonObject(), "recommend")) >= RECOMMEND_TAB_MIN) best.add(e.getAsJsonObject());
        }
        best.sort((a, b) -> intOf(str(b, "recommend")) - intOf(str(a, "recommend")));
        JsonArray list = new JsonArray();
        for (JsonObject post : best) {
            JsonObject item = listItem(post);
            item.addProperty("gall", str(post, "gall"));
            item.addProperty("gall_name", str(gallery(str(post, "gall")), "name"));
            list.add(item);
        }
        return obj("result", "true", "galleries", galleries, "best", list);
    }

    private List<JsonObject> postsOf(String gall) {
        gallery(gall);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : posts) {
            if (str(e.getAsJsonObject(), "gall").equals(gall)) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> b.get("no").getAsInt() - a.get("no").getAsInt());
        return list;
    }

    private JsonObject post(String gall, int no) {
        for (JsonObject post : postsOf(gall)) {
            if (post.get("no").getAsInt() == no) return post;
        }
        throw new IllegalArgumentException("no post " + no);
    }

    /**
     * Newest first; head 0 is every head; tab "recommend" keeps posts with enough recommends, tab "notice"
     * the notice posts; a date (yyyy-MM-dd) starts the list at the posts of that day and before.
     */
    private JsonObject postList(Map<String, String> p) {
        int head = intOf(p.get("head"));
        String keyword = p.get("keyword");
        String searchType = p.getOrDefault("s_type", "subject_memo");
        JsonArray page = new JsonArray();
        int total = 0;
        // Pages start at 1; page 0 or a missing page counts as 1. With PAGE_SIZE 3, page 2 makes
        // first = 3, so the loop adds the 4th to 6th matching posts while total still counts every
        // match. With 7 matches, total_page is (7 + 2) / 3 = 3.
        int first = (Math.max(intOf(p.get("page")), 1) - 1) * PAGE_SIZE;
        for (JsonObject post : postsOf(p.get("id"))) {
            if (head != 0 && post.get("head").getAsInt() != head) continue;
            if ("recommend".equals(p.get("tab")) && intOf(str(post, "recommend")) < RECOMMEND_TAB_MIN) continue;
            if ("notice".equals(p.get("tab")) && !"true".equals(str(post, "is_notice"))) continue;
            // "~" sorts after every time of that day
            if (p.get("date") != null && str(post, "date").compareTo(p.get("date") + "~") > 0) continue;
            if (keyword != null && !keyword.isEmpty() && !matches(post, keyword, searchType)) continue;
            if (total >= first && total < first + PAGE_SIZE) page.add(listItem(post));
            total++;
        }
        JsonObject gall = gallery(p.get("id"));
        return obj("result", "true", "gall_info", gall, "gall_list", page,
                "must_read", gall.get("must_read"), "total_page", (total + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static boolean matches(JsonObject post, String keyword, String type) {
        boolean subject = str(post, "subject").contains(keyword);
        switch (type) {
            case "subject": return subject;
            case "memo": return str(post, "memo").contains(keyword);
            case "name": return str(post, "name").equals(keyword);
            case "comment":
                for (JsonObject c : commentsOf(post, null)) if (str(c, "memo").contains(keyword)) return true;
                return false;
            default: return subject || str(post, "memo").contains(keyword);
        }
    }

    private JsonObject listItem(JsonObject post) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"no", "head", "subject", "name", "user_id", "ip", "date", "recommend", "hit", "is_notice", "spoiler"}) {
            if (post.has(key)) item.add(key, post.get(key));
        }
        item.addProperty("total_comment", post.has("comments") ? post.getAsJsonArray("comments").size() : 0);
        item.addProperty("img_chk", post.has("images") ? "Y" : "N");
        // A post with images shows its first one as its thumbnail in the list.
        if (post.has("images")) item.addProperty("thumbnail", baseUrl() + post.getAsJsonArray("images").get(0).getAsString());
        return item;
    }

    private JsonObject postView(String gall, int no, String user) {
        JsonObject post = post(gall, no);
        post.addProperty("hit", intOf(str(post, "hit")) + 1);
        JsonObject info = listItem(post);
        JsonObject g = gallery(gall);
        info.addProperty("galltitle", str(g, "name"));
        info.add("head_text", g.get("heads"));
        info.add("headid", post.get("head"));
        info.addProperty("date_time", str(post, "date"));
        for (String key : new String[] {"comment_captcha", "comment_code_count", "use_default_notice"}) {
            if (g.has(key)) info.add(key, g.get(key));
        }
        // a manager may delete (hide) the gallery's posts
        if (manages(user, g)) info.addProperty("board_del_scope", 1);
        List<JsonObject> all = postsOf(gall);
        int index = all.indexOf(post);
        if (index + 1 < all.size()) info.add("prev_post", listItem(all.get(index + 1)));
        if (index > 0) info.add("next_post", listItem(all.get(index - 1)));
        JsonObject main = obj("memo", memoHtml(post), "recommend", str(post, "recommend"),
                "nonrecommend", String.valueOf(intOf(str(post, "report"))));
        return obj("result", "true", "view_info", info, "view_main", main,
                "is_confirm_id", String.valueOf(user != null));
    }

    private static String memoHtml(JsonObject post) {
        StringBuilder html = new StringBuilder(str(post, "memo"));
        if (post.has("images")) {
            for (JsonElement image : post.getAsJsonArray("images")) {
                // an image that the body places itself is not shown again at its end
                if (!str(post, "memo").contains("\"" + image.getAsString() + "\"")) html.append("<img src=\"").append(image.getAsString()).append("\">");
            }
        }
        return html.toString();
    }

    /** The post's comments, numbered; an image note (img_no) list holds only that image's comments. */
    private static List<JsonObject> commentsOf(JsonObject post, String imgNo) {
        if (!post.has("comments")) post.add("comments", new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = post.getAsJsonArray("comments");
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (!c.has("no")) c.addProperty("no", i + 1);
            if (Objects.equals(imgNo == null ? "" : imgNo, str(c, "img_no"))) list.add(c);
        }
        return list;
    }

    /**
     * The comments in the order [sort] asks: none is the order written, "new" the newest first,
     * "reply" those with the most answers first; answers stay under their comment.
     */
    private static List<JsonObject> sorted(List<JsonObject> all, String sort) {
        if (sort == null) return all;
        Map<String, List<JsonObject>> threads = new LinkedHashMap<>();
        for (JsonObject c : all) threads.computeIfAbsent(c.has("parent") ? str(c, "parent") : str(c, "no"), k -> new ArrayList<>()).add(c);
        List<List<JsonObject>> order = new ArrayList<>(threads.values());
        if ("new".equals(sort)) Collections.reverse(order);
        if ("reply".equals(sort)) order.sort(Comparator.comparingInt(thread -> -thread.size()));
        List<JsonObject> out = new ArrayList<>();
        order.forEach(out::addAll);
        return out;
    }

    private JsonObject comments(String gall, int no, int page, int offset, String imgNo, String sort, String user) {
        List<JsonObject> all = sorted(commentsOf(post(gall, no), imgNo), sort);
        JsonArray list = new JsonArray();
        // An offset shifts the page's window past comments the client already holds. Example: page
        // 2 with offset 1 starts at index 3 + 1 = 4, after sorting. total_page is never below 1,
        // even with no comments.
        int first = (Math.max(page, 1) - 1) * PAGE_SIZE + Math.max(offset, 0);
        for (int i = first; i < all.size() && i < first + PAGE_SIZE; i++) {
            JsonObject c = all.get(i);
            JsonObject item = obj("comment_no", str(c, "no"), "name", str(c, "name"), "user_id", str(c, "user_id"),
                    "comment_memo", str(c, "memo"), "voice", str(c, "voice"), "dccon", str(c, "dccon"),
                    "ipData", str(c, "ip"), "date_time", str(c, "date"), "is_delete_flag", str(c, "deleted"));
            item.addProperty("under_step", c.has("parent"));
            // the writer's own comment while it may still be modified
            item.addProperty("modify_scope", user != null && user.equals(str(c, "user_id")) && c.has("time")
                    && System.currentTimeMillis() - c.get("time").getAsLong() < MODIFY_SECONDS * 1000L);
            item.addProperty("commentDel_scope", user != null && user.equals(str(c, "user_id")));
            list.add(item);
        }
        return obj("result", "true", "total_comment", String.valueOf(all.size()),
                "total_page", String.valueOf(Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)),
                "re_page", String.valueOf(Math.max(page, 1)), "comment_list", list);
    }

    /**
     * A comment, an answer to one (reply_no, listed after the earlier answers to it), an image note
     * (img_no), a dccon or a recorded voice (the "voice" file, kept and served). A guest writing
     * in a gallery with comment_captcha must give the code of a captcha image it fetched.
     */
    private JsonObject writeComment(Map<String, String> p, String user) {
        String memo = p.getOrDefault("comment_memo", "");
        byte[] voice = files.get("voice");
        if (memo.isEmpty() && voice == null && !p.containsKey("voice") && !p.containsKey("dccon")) return fail("Enter a comment.");
        JsonObject post = post(p.get("id"), intOf(p.get("no")));
        if (user == null && gallery(p.get("id")).has("comment_captcha")) {
            // A captcha code is removed as soon as it is checked, so each fetched image allows one
            // attempt. A key with no image behind it has no code, and the write fails.
            // String.valueOf turns a missing key into "null", matching the key captchaImage stores
            // for a missing token.
            String code = captchaCodes.remove(String.valueOf(p.get("captcha_key")));
            if (code == null || !code.equalsIgnoreCase(p.get("captcha_code"))) return fail("The code is wrong.");
        }
        if (user == null && (p.getOrDefault("comment_nick", "").length() < 2 || p.getOrDefault("comment_pw", "").length() < 2)) {
            return fail("Enter a name and a password.");
        }
        String voiceUrl = p.get("voice");
        if (voice != null) {
            // Voice file names come from the media map's size, so they depend on how many voices,
            // videos and images were kept before. Example: with only the seed's voice in media,
            // the first recorded voice becomes /voice/101.mp3.
            voiceUrl = "/voice/" + (media.size() + 100) + ".mp3";
            media.put(voiceUrl, voice);
        }
        List<JsonObject> all = commentsOf(post, null);
        int no = 1;
        // The new number is one above the highest number on the post, so numbers stay unique
        // across image notes and plain comments. The second loop, over all comments, already
        // covers the first.
        for (JsonObject c : commentsOf(post, p.get("img_no"))) no = Math.max(no, c.get("no").getAsInt() + 1);
        for (JsonObject c : all) no = Math.max(no, c.get("no").getAsInt() + 1);
        JsonObject comment = obj("name", nameOf(user, p.getOrDefault("comment_nick", "Guest")), "user_id", user,
                "memo", memo, "voice", voiceUrl, "dccon", p.get("dccon"), "img_no", p.get("img_no"), "date", now(),
                "password", p.get("comment_pw"), "parent", p.get("reply_no"));
        comment.addProperty("no", no);
        comment.addProperty("time", System.currentTimeMillis());
        JsonArray comments = post.getAsJsonArray("comments");
        // An answer goes right after its parent's last answer: at ends one past the last comment
        // whose no or parent equals reply_no. A new top-level comment goes at the end. The
        // append-then-shift below inserts the comment at index at in the JsonArray, which has no
        // insert method.
        int at = comments.size();
        if (p.get("reply_no") != null) {
            for (int i = 0; i < comments.size(); i++) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (str(c, "no").equals(p.get("reply_no")) || str(c, "parent").equals(p.get("reply_no"))) at = i + 1;
            }
        }
        comments.add(comment);
        for (int i = comments.size() - 1; i > at; i--) comments.set(i, comments.get(i - 1));
        comments.set(at, comment);
        notify("article", p.get("id") + ":" + p.get("no"), user, post, memo);
        if (!str(post, "user_id").equals(user)) notifyUser(str(post, "user_id"), "my_post", p.get("id") + ":" + p.get("no"), post, memo);
        return obj("result", "true", "data", String.valueOf(no));
    }

    /**
     * The writer's own comment while MODIFY_SECONDS have not passed since it was written: its text,
     * and the seconds left; with [memo] the text is replaced.
     */
    private JsonObject modifiableComment(Map<String, String> p, String user, String memo) {
        JsonObject comment = null;
        for (JsonObject c : commentsOf(post(p.get("id"), intOf(p.get("no"))), null)) {
            if (str(c, "no").equals(p.get("comment_no"))) comment = c;
        }
        if (comment == null || user == null || !user.equals(str(comment, "user_id"))) return fail("Only the writer can modify this comment.");
        long left = MODIFY_SECONDS - (System.currentTimeMillis() - (comment.has("time") ? comment.get("time").getAsLong() : 0)) / 1000;
        if (left <= 0) return fail("The time to modify has passed.");
        if (memo == null) return obj("result", "true", "comment_memo", str(comment, "memo"), "limit_time", left);
        if (memo.isEmpty()) return fail("Enter a comment.");
        comment.addProperty("memo", memo);
        return obj("result", "true");
    }

    /** Deletes the writer's own comment; one with answers stays above them, its text gone, as the read screen's deleted row. */
    private JsonObject deleteComment(Map<String, String> p, String user) {
        JsonObject post = post(p.get("id"), intOf(p.get("no")));
        List<JsonObject> all = commentsOf(post, null);
        for (JsonObject c : all) {
            if (str(c, "no").equals(p.get("comment_no")) && user != null && user.equals(str(c, "user_id"))) {
                if (all.stream().noneMatch(a -> str(a, "parent").equals(str(c, "no")))) post.getAsJsonArray("comments").remove(c);
                else c.addProperty("deleted", "\ud574\ub2f9 \ub313\uae00\uc740 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                c.remove("memo");
                return obj("result", "true");
            }
        }
        return fail("Only the writer can delete this comment.");
    }

    /** Keeps an image sent ahead of the post it is for; the cause is its address. */
    private JsonObject uploadImage() {
        byte[] image = files.get("image");
        if (image == null || image.length == 0) return fail("The image is empty.");
        String path = "/img/upload-" + (media.size() + 1);
        media.put(path, image);
        return obj("result", "true", "cause", baseUrl() + path);
    }

    /** Keeps a video sent for a post being written and gives it a number. */
    private JsonObject uploadVideo(String gall) {
        byte[] video = files.get("video");
        gallery(gall);
        if (video == null || video.length == 0) return obj("msg", "The video is empty.");
        media.put("/video/" + (media.size() + 100) + ".mp4", video);
        // media.size() + 99 after the put equals the number used in the path before it. Example:
        // media holds one entry, so the file is /video/101.mp4 and file_no is "101". videoInfo
        // later builds the same path from file_no.
        return obj("file_no", String.valueOf(media.size() + 99), "thum_url_arr", new JsonArray());
    }

    /** A captcha image showing the code kept for [token] (made on the first request). */
    private byte[] captchaImage(String token) {
        // Each token gets a four-digit code (1000 to 9999) the first time its image is fetched.
        // Fetching the image again for the same token draws the same code until a comment uses it.
        String code = captchaCodes.computeIfAbsent(String.valueOf(token), t -> String.valueOf(1000 + random.nextInt(9000)));
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.BLACK);
        for (int i = 0; i < code.length(); i++) drawDigit(g, code.charAt(i) - '0', 10 + i * 27, 6);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Segments a..g of each digit, as bits of a seven-segment display. */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    private static void drawDigit(Graphics2D g, int digit, int x, int y) {
        int[][] bars = {{3, 0, 12, 3}, {15, 3, 3, 12}, {15, 17, 3, 12}, {3, 29, 12, 3}, {0, 17, 3, 12}, {0, 3, 3, 12}, {3, 14, 12, 3}};
        for (int i = 0; i < 7; i++) {
            if ((SEGMENTS[digit] >> i & 1) == 1) g.fillRect(x + bars[i][0], y + bars[i][1], bars[i][2], bars[i][3]);
        }
    }

    /** The code behind a captcha token, as a reader of its image sees it. */
    public String captchaCode(String token) {
        return captchaCodes.get(token);
    }

    private JsonObject writePost(Map<String, String> p, String user) {
        String subject = p.getOrDefault("subject", "");
        if (subject.isEmpty()) return fail("Enter a subject.");
        List<JsonObject> list = postsOf(p.get("id"));
        // A change of a post names it; only its writer may change it, as modifyInfo checks.
        JsonObject old = Boolean.parseBoolean(p.get("modify")) ? post(p.get("id"), intOf(p.get("no"))) : null;
        if (old != null && !owns(old, user, p.get("password"))) return fail("Only the writer can modify this post.");
        int no = old != null ? old.get("no").getAsInt() : list.isEmpty() ? 1 : list.get(0).get("no").getAsInt() + 1;
        // Each uploadN file takes the place of its Dc_App_Img_N mark; each video "no|token" of its Dc_App_Movie_N.
        String memo = p.getOrDefault("memo", "");
        JsonArray images = new JsonArray();
        for (int i = 0; files.containsKey("upload" + i); i++) {
            String path = "/img/upload-" + (media.size() + 1);
            media.put(path, files.get("upload" + i));
            images.add(path);
            memo = memo.replace("Dc_App_Img_" + i, "<img src=\"" + path + "\">");
        }
        // Images uploaded ahead come by their addresses.
        for (String url : p.getOrDefault("images", "").split(",")) {
            if (media.containsKey(url.replace(baseUrl(), ""))) images.add(url.replace(baseUrl(), ""));
        }
        String[] movies = p.getOrDefault("videos", "").isEmpty() ? new String[0] : p.get("videos").split(",");
        for (int i = 0; i < movies.length; i++) {
            JsonObject video = videoOf("mv_no", movies[i].split("\\|")[0]);
            // Each entry must be "mv_no|mv_token" as videoInfo returned them; one unknown number
            // or wrong token fails the whole post before anything is stored.
            if (video == null || !movies[i].split("\\|")[1].equals(str(video, "mv_token"))) return fail("The video was refused.");
            memo = memo.replace("Dc_App_Movie_" + i, "<video src=\"" + str(video, "path") + "\"></video>");
        }
        // Each AI image (its address in "data") takes the place of its Dc_App_Ai_N mark.
        JsonArray ai = JsonParser.parseString(p.getOrDefault("ai_images", "[]")).getAsJsonArray();
        for (int i = 0; i < ai.size(); i++) {
            memo = memo.replace("Dc_App_Ai_" + i, "<img src=\"" + str(ai.get(i).getAsJsonObject(), "data") + "\">");
        }
        // A line that is the address of an image here (a default image, an image the changed post had) shows that image.
        memo = memo.replaceAll("(?m)^(?:" + Pattern.quote(baseUrl()) + ")?(/img/[\\w.-]+)$", "<img src=\"$1\">");
        if (old != null && old.has("images")) {
            for (JsonElement image : old.getAsJsonArray("images")) if (memo.contains("\"" + image.getAsString() + "\"")) images.add(image);
        }
        JsonObject post = old != null ? old : obj("gall", p.get("id"), "name", nameOf(user, p.getOrDefault("name", "Guest")), "user_id", user, "date", now());
        post.addProperty("subject", subject);
        post.addProperty("memo", memo);
        if (images.size() > 0) post.add("images", images); else post.remove("images");
        post.addProperty("no", no);
        post.addProperty("head", intOf(p.get("head")));
        if (user == null) post.addProperty("password", p.getOrDefault("password", ""));
        if (old != null) return obj("result", "true", "cause", String.valueOf(no));
        posts.add(post);
        if (user != null) notify("user", p.get("id") + ":" + user, user, post, subject);
        return obj("result", "true", "cause", String.valueOf(no));
    }

    /** A new video (by file number) gets a number and token with its tags; an edit needs both. */
    private JsonObject videoInfo(Map<String, String> p, boolean edit) {
        String path = "/video/" + p.get("file_no") + ".mp4";
        // A new video must name a file_no that uploadVideo kept; an edit must give the mv_no and
        // mv_token issued for it. Video numbers start at 1001 and go up by one per registered
        // video.
        JsonObject video = edit ? videoOf("mv_no", p.get("mv_no")) : media.containsKey(path) ? obj("file_no", p.get("file_no"), "path", path) : null;
        if (video == null || (edit && !str(video, "mv_token").equals(p.get("mv_token")))) return fail("No such video.");
        if (!edit) {
            videos.add(video);
            video.addProperty("mv_no", String.valueOf(1000 + videos.size()));
            video.addProperty("mv_token", Long.toHexString(random.nextLong()));
        }
        video.addProperty("tags", p.getOrDefault("tags", ""));
        video.addProperty("thumbnail", p.getOrDefault("thumbnail", ""));
        video.addProperty("allow_download", p.getOrDefault("allow_download", "false"));
        return obj("result", "true", "mv_no", str(video, "mv_no"), "mv_token", str(video, "mv_token"));
    }

    private JsonObject videoOf(String key, String value) {
        for (JsonElement e : videos) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Reads a linked page and gives its og: title, description and image (or its title). */
    private static JsonObject ogInfo(String url) {
        try {
            java.net.URLConnection connection = new java.net.URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            String html;
            try (InputStream in = connection.getInputStream()) {
                html = new String(in.readNBytes(512 * 1024), StandardCharsets.UTF_8);
            }
            String title = meta(html, "og:title");
            if (title.isEmpty()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
                if (m.find()) title = m.group(1).trim();
            }
            JsonObject out = obj("title", title, "description", meta(html, "og:description"), "image", meta(html, "og:image"),
                    "domain", java.net.URI.create(url).getHost(), "targetHref", url);
            out.addProperty("result", true);
            return out;
        } catch (IOException | RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("result", false);
            return out;
        }
    }

    private static String meta(String html, String property) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                "(?is)<meta[^>]+property=[\"']" + java.util.regex.Pattern.quote(property) + "[\"'][^>]*content=[\"']([^\"']*)").matcher(html);
        return m.find() ? m.group(1) : "";
    }

    private JsonObject count(Map<String, String> p, String key) {
        JsonObject post = post(p.get("id"), intOf(p.get("no")));
        int value = intOf(str(post, key)) + 1;
        post.addProperty(key, value);
        return obj("result", "true", "cause", String.valueOf(value));
    }

    // --- push settings: what a user follows, and the notices that follows bring

    /** Turns a follow of [key] (a post, a writer or the user's own post) on or off. */
    private JsonObject push(String user, String kind, String key, String enable) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray keys = userList(pushes, user + "/" + kind);
        JsonArray left = new JsonArray();
        for (JsonElement k : keys) if (!k.getAsString().equals(key)) left.add(k);
        if (Boolean.parseBoolean(enable)) left.add(key);
        pushes.add(user + "/" + kind, left);
        return obj("result", "true", "cause", String.valueOf(left.size()));
    }

    public boolean follows(String user, String kind, String key) {
        return userList(pushes, user + "/" + kind).contains(new JsonPrimitive(key));
    }

    /** Every user but the writer who follows [key] as [kind] gets a notice. */
    private void notify(String kind, String key, String writer, JsonObject post, String text) {
        for (String entry : pushes.keySet()) {
            String follower = entry.substring(0, entry.lastIndexOf('/'));
            if (entry.endsWith("/" + kind) && !follower.equals(writer)) notifyUser(follower, kind, key, post, text);
        }
    }

    private void notifyUser(String user, String kind, String key, JsonObject post, String text) {
        // Only a follower of this exact key gets a notice. The "/" split in notify takes the text
        // before the last slash as the user, so user ids with slashes still resolve. Notice idx
        // values start at 101 and are one above the user's highest.
        if (user.isEmpty() || !follows(user, kind, key)) return;
        JsonArray list = userList(alarms, user);
        int idx = 0;
        for (JsonElement a : list) idx = Math.max(idx, intOf(str(a.getAsJsonObject(), "idx")));
        list.add(obj("idx", String.valueOf(Math.max(idx, 100) + 1), "alarm_type", kind.equals("user") ? "article" : "comment",
                "type", kind.equals("user") ? "U" : "I", "gallery_id", str(post, "gall"), "gall_ko_name", str(gallery(str(post, "gall")), "name"),
                "content_no", str(post, "no"), "title", str(post, "subject"), "comment_content", kind.equals("user") ? null : text,
                "writer_nick", str(post, "name"), "regdate", now()));
    }

    // --- notices

    private JsonObject notices(String user, String type, int page) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray list = new JsonArray();
        int total = 0;
        int first = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (JsonElement e : userList(alarms, user)) {
            if (!str(e.getAsJsonObject(), "type").equals(type)) continue;
            if (total >= first && total < first + PAGE_SIZE) list.add(e);
            total++;
        }
        return obj("result", "true", "lists", list, "total_page", String.valueOf((total + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    /** ids: comma-separated idx values; none deletes every notice of the type. */
    private JsonObject deleteNotices(String user, String type, String ids) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray list = userList(alarms, user);
        List<String> wanted = ids == null ? null : List.of(ids.split(","));
        int removed = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject a = list.get(i).getAsJsonObject();
            if (str(a, "type").equals(type) && (wanted == null || wanted.contains(str(a, "idx")))) {
                list.remove(i);
                removed++;
            }
        }
        return obj("result", "true", "cause", String.valueOf(removed));
    }

    // --- gallery pages

    /** The category groups (seed "categories") with the galleries of each. */
    private JsonObject categories() {
        JsonArray groups = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement g : galleries) {
                if (g.getAsJsonObject().get("category").getAsInt() == category.get("id").getAsInt()) {
                    list.add(obj("id", str(g.getAsJsonObject(), "id"), "name", str(g.getAsJsonObject(), "name")));
                }
            }
            JsonObject group = obj("name", str(category, "title"), "gallery", list);
            group.add("index", category.get("id"));
            groups.add(group);
        }
        return obj("result", "true", "category", groups);
    }

    /** The galleries of one type, most read first (the sum of their posts' hits). */
    private JsonObject galleryRank(String type) {
        List<JsonObject> list = new ArrayList<>();
        Map<String, Integer> hits = new HashMap<>();
        for (JsonElement e : galleries) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "type").equals(type)) continue;
            int sum = 0;
            for (JsonObject post : postsOf(str(g, "id"))) sum += intOf(str(post, "hit"));
            hits.put(str(g, "id"), sum);
            JsonObject item = obj("id", str(g, "id"), "name", str(g, "name"));
            item.addProperty("type", List.of("G", "M", "MI", "PR").indexOf(type));
            list.add(item);
        }
        list.sort((a, b) -> hits.get(str(b, "id")) - hits.get(str(a, "id")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return obj("result", "true", "gall_list", out);
    }

    /**
     * Search across the site: the galleries whose name or id holds the keyword (of one type when
     * given; by name or by posts), and a page of the posts whose subject or text holds it, newest first.
     */
    private JsonObject totalSearch(String keyword, String type, String sort, int page) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        if (key.isEmpty()) return fail("empty keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : galleries) {
            JsonObject g = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !str(g, "type").equals(type)) continue;
            if (!str(g, "name").toLowerCase().contains(key) && !str(g, "id").toLowerCase().contains(key)) continue;
            List<JsonObject> own = postsOf(str(g, "id"));
            int comments = 0;
            for (JsonObject post : own) comments += post.has("comments") ? post.getAsJsonArray("comments").size() : 0;
            found.add(obj("id", str(g, "id"), "name", str(g, "name"), "gall_type", str(g, "type"),
                    "post_count", own.size(), "comment_count", comments));
        }
        Comparator<JsonObject> byName = Comparator.comparing(g -> str(g, "name"));
        found.sort("name".equals(sort) ? byName : Comparator.<JsonObject>comparingInt(g -> -intOf(str(g, "post_count"))).thenComparing(byName));
        JsonArray gallList = new JsonArray();
        found.forEach(gallList::add);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            if (str(post, "subject").toLowerCase().contains(key) || str(post, "memo").toLowerCase().contains(key)) hits.add(post);
        }
        hits.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray postList = new JsonArray();
        int first = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (JsonObject post : hits.subList(Math.min(first, hits.size()), Math.min(first + PAGE_SIZE, hits.size()))) {
            JsonObject item = obj("id", str(post, "gall"), "gall_name", str(gallery(str(post, "gall")), "name"),
                    "subject", str(post, "subject"), "date", str(post, "date"), "memo", str(post, "memo"));
            item.add("no", post.get("no"));
            postList.add(item);
        }
        return obj("result", "true", "gall_list", gallList, "post_list", postList, "total_post", hits.size());
    }

    /** What the writer may change of a post: the writer's own (or, for a guest post, with its password). */
    private JsonObject modifyInfo(String gall, int no, String user, String password) {
        JsonObject post = post(gall, no);
        if (!owns(post, user, password)) return fail("Only the writer can modify this post.");
        JsonObject out = obj("result", "true", "subject", str(post, "subject"), "memo", memoHtml(post));
        out.add("head_text", gallery(gall).get("heads"));
        out.add("headid", post.get("head"));
        out.add("no", post.get("no"));
        return out;
    }

    private static boolean owns(JsonObject post, String user, String password) {
        return user != null ? user.equals(str(post, "user_id"))
                : !str(post, "password").isEmpty() && str(post, "password").equals(password);
    }

    private boolean manages(String user, JsonObject gallery) {
        return user != null && (user.equals(str(gallery, "owner")) || userListOf(gallery, "managers").contains(new JsonPrimitive(user)));
    }

    /** A gallery's info page: its settings, with the owner's and the managers' names from the users. */
    private JsonObject minorInfo(String id) {
        JsonObject g = gallery(id);
        JsonArray managers = new JsonArray();
        for (JsonElement m : userListOf(g, "managers")) {
            managers.add(obj("user_id", m.getAsString(), "name", nameOf(m.getAsString(), null)));
        }
        return obj("result", "true", "info", obj("id", str(g, "id"), "name", str(g, "name"), "rank", str(g, "rank"),
                "owner", str(g, "owner"), "owner_name", nameOf(str(g, "owner"), null), "managers", managers,
                "memo", str(g, "memo"), "rules", str(g, "rules")));
    }

    private static JsonArray userListOf(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** A block of a post's writer; a manager's block is kept in the gallery's avoid history. */
    private JsonObject block(String user, Map<String, String> p) {
        JsonObject post = post(p.get("id"), intOf(p.get("no")));
        JsonObject g = gallery(p.get("id"));
        if (manages(user, g)) {
            if (!g.has("avoid")) g.add("avoid", new JsonArray());
            g.getAsJsonArray("avoid").add(obj("nickname", str(post, "name"), "user_id", str(post, "user_id"), "ip", str(post, "ip"),
                    "avoid_hour", "6", "reg_date", now(), "manager_name", nameOf(user, user), "manager_id", user,
                    "reason", p.get("reason"), "subject", str(post, "subject")));
        }
        return count(p, "blocked");
    }

    /** A page of a gallery's avoid history of one category (avoid, delete or setting), newest first; managers only. */
    private JsonObject avoidHistory(String user, String gall, String category, int page) {
        JsonObject g = gallery(gall);
        if (!manages(user, g)) return fail("Only the gallery's managers can do this.");
        JsonArray all = userListOf(g, category);
        JsonArray list = new JsonArray();
        int first = (Math.max(page, 1) - 1) * PAGE_SIZE;
        // The history is stored oldest first, so reading backwards from size - 1 - first gives the
        // newest first. Example: 7 entries and page 2 start at index 3 and take entries 3, 2 and
        // 1.
        for (int i = all.size() - 1 - first; i >= 0 && list.size() < PAGE_SIZE; i--) list.add(all.get(i));
        JsonObject out = obj("result", "true", "category", category, "avoid_list", list);
        for (String key : new String[] {"avoid_open", "delete_open", "setting_open"}) {
            if (g.has(key)) out.add(key, g.get(key));
        }
        out.addProperty("avoid_count", all.size());
        return out;
    }

    private JsonObject managerCheck(String user, String gall) {
        return manages(user, gallery(gall)) ? obj("result", "true") : fail("Only the gallery's managers can do this.");
    }

    /** A person gallery's transfer: its visitor asks, and the request is kept for the owner. */
    private JsonObject transfer(String user, String gall) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonObject g = gallery(gall);
        if (user.equals(str(g, "owner"))) return fail("The gallery is already yours.");
        g.addProperty("transfer", user);
        return obj("result", "true");
    }

    /** The owner of a major gallery hands it to another seed user. */
    private JsonObject entrust(String user, String gall, String target) {
        JsonObject g = gallery(gall);
        if (user == null || !user.equals(str(g, "owner"))) return fail("Only the gallery's owner can entrust it.");
        if (nameOf(target, null) == null) return fail("No user has this ID.");
        if (target.equals(user)) return fail("The gallery is already yours.");
        g.addProperty("owner", target);
        return obj("result", "true");
    }

    /** The address a link leads to; only web links are followed. */
    private static JsonObject redirect(String url) {
        if (url == null || !url.matches("(?i)https?://[^\\s/]+.*")) return fail("Not a link.");
        return obj("result", "true", "url", url);
    }

    // --- scrap folders

    private JsonObject scrapFolders(String user) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.add("folder_list", userList(folders, user));
        return out;
    }

    private JsonObject folderResult(String cause) {
        JsonObject out = new JsonObject();
        out.addProperty("result", cause == null);
        if (cause != null) out.addProperty("cause", cause);
        return out;
    }

    private JsonObject createFolder(String user, String name) {
        if (needUser(user) != null) return folderResult("login required");
        if (name == null || name.isEmpty() || findFolder(user, name) != null) return folderResult("The folder name can't be used.");
        JsonObject folder = obj("name", name);
        folder.addProperty("id", nextFolderId++);
        userList(folders, user).add(folder);
        return folderResult(null);
    }

    private JsonObject modifyFolder(String user, int id, String name) {
        if (needUser(user) != null) return folderResult("login required");
        JsonObject folder = findFolder(user, id);
        if (folder == null || name == null || name.isEmpty() || findFolder(user, name) != null) return folderResult("The folder can't be renamed.");
        folder.addProperty("name", name);
        return folderResult(null);
    }

    /** The folder's scraps go to move_folder_id when given, else they are dropped with it. */
    private JsonObject deleteFolder(String user, int id, String moveTo) {
        if (needUser(user) != null) return folderResult("login required");
        JsonObject folder = findFolder(user, id);
        if (folder == null) return folderResult("No such folder.");
        JsonObject target = moveTo == null ? null : findFolder(user, intOf(moveTo));
        if (target != null && folder.has("scraps")) {
            if (!target.has("scraps")) target.add("scraps", new JsonArray());
            target.getAsJsonArray("scraps").addAll(folder.getAsJsonArray("scraps"));
        }
        userList(folders, user).remove(folder);
        return folderResult(null);
    }

    private JsonObject moveFolder(String user, int a, int b) {
        if (needUser(user) != null) return folderResult("login required");
        JsonArray list = userList(folders, user);
        JsonObject fa = findFolder(user, a);
        JsonObject fb = findFolder(user, b);
        if (fa == null || fb == null) return folderResult("No such folder.");
        int ia = indexOf(list, fa);
        int ib = indexOf(list, fb);
        list.set(ia, fb);
        list.set(ib, fa);
        return folderResult(null);
    }

    /** keys: comma-separated "gall:no" of the posts scrapped into the folder. */
    private JsonObject saveScraps(String user, int id, String keys) {
        if (needUser(user) != null) return folderResult("login required");
        JsonObject folder = findFolder(user, id);
        if (folder == null || keys == null || keys.isEmpty()) return folderResult("Select a folder and posts.");
        if (!folder.has("scraps")) folder.add("scraps", new JsonArray());
        JsonArray ids = new JsonArray();
        for (String key : keys.split(",")) {
            folder.getAsJsonArray("scraps").add(key);
            ids.add(folder.getAsJsonArray("scraps").size());
        }
        JsonObject out = folderResult(null);
        out.add("scrap", ids);
        return out;
    }

    private JsonObject findFolder(String user, Object idOrName) {
        for (JsonElement e : userList(folders, user)) {
            JsonObject f = e.getAsJsonObject();
            if (idOrName instanceof Integer ? f.get("id").getAsInt() == (Integer) idOrName : str(f, "name").equals(idOrName)) return f;
        }
        return null;
    }

    // --- dccon shop

    /** A package as its buy layer shows it; state "N" while the user doesn't own it. */
    private JsonObject dcconPackage(String user, int idx) {
        JsonObject info = dcconPackageOf(idx).deepCopy();
        // Ownership lives in the seed's "dccons" object, keyed by user, with package numbers as
        // JSON numbers. contains therefore compares against a number primitive, not a string.
        boolean owned = user != null && userList(seed.getAsJsonObject("dccons"), user).contains(new JsonPrimitive(idx));
        info.addProperty("state", owned ? "Y" : "N");
        info.addProperty("main_img", baseUrl() + str(info, "main_img"));
        JsonArray icons = new JsonArray();
        for (JsonElement icon : info.getAsJsonArray("icons")) icons.add(iconOf(info, icon.getAsJsonObject()));
        info.add("icons", icons);
        JsonArray infos = new JsonArray();
        infos.add(info);
        return obj("result", "true", "info", infos, "detail", info.get("icons"));
    }

    private JsonObject dcconPackageOf(int idx) {
        for (JsonElement e : seed.getAsJsonArray("dccon_packages")) {
            if (e.getAsJsonObject().get("package_idx").getAsInt() == idx) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no package " + idx);
    }

    /** A package's icon as the client gets it: with its package and its image's URL on this server. */
    private JsonObject iconOf(JsonObject pack, JsonObject icon) {
        JsonObject out = icon.deepCopy();
        out.add("package_idx", pack.get("package_idx"));
        out.addProperty("img", baseUrl() + str(icon, "img"));
        return out;
    }

    /** The packages the user owns ("package") and each one's icons ("list"), in the same order. */
    private JsonObject ownedDccons(String user) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray packages = new JsonArray();
        JsonArray lists = new JsonArray();
        for (JsonElement idx : usedPackages(user)) {
            JsonObject pack = dcconPackageOf(idx.getAsInt());
            packages.add(packageItem(idx.getAsInt()));
            JsonArray icons = new JsonArray();
            for (JsonElement icon : pack.getAsJsonArray("icons")) icons.add(favorite(user, iconOf(pack, icon.getAsJsonObject())));
            lists.add(icons);
        }
        return obj("result", "true", "package", packages, "list", lists);
    }

    /** Marks the icon fav 1 when one of the user's favourite folders holds it, else 0. */
    private JsonObject favorite(String user, JsonObject icon) {
        boolean kept = false;
        for (JsonElement f : favoriteFolders(user)) kept |= f.getAsJsonObject().getAsJsonArray("icons").contains(icon.get("detail_idx"));
        icon.addProperty("fav", kept ? 1 : 0);
        return icon;
    }

    /** The packages the user keeps in use, in order: all owned ones until a setting is saved. */
    private JsonArray usedPackages(String user) {
        JsonObject used = seed.has("dccon_use") ? seed.getAsJsonObject("dccon_use") : new JsonObject();
        // The in-use lists are kept inside the seed object. Like every other change here they live
        // only in memory and are gone when the server is stopped.
        seed.add("dccon_use", used);
        if (!used.has(user)) used.add(user, userList(seed.getAsJsonObject("dccons"), user).deepCopy());
        return used.getAsJsonArray(user);
    }

    /** Packages in use and set aside; a success here carries neither result nor cause. */
    private JsonObject usage(String user) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray use = new JsonArray();
        JsonArray unuse = new JsonArray();
        JsonArray used = usedPackages(user);
        for (JsonElement idx : used) use.add(packageItem(idx.getAsInt()));
        for (JsonElement idx : userList(seed.getAsJsonObject("dccons"), user)) {
            if (!used.contains(idx)) unuse.add(packageItem(idx.getAsInt()));
        }
        return obj("use_list", use, "unuse_list", unuse);
    }

    private JsonObject packageItem(int idx) {
        JsonObject pack = dcconPackageOf(idx);
        return obj("package_idx", pack.get("package_idx"), "title", str(pack, "title"), "img", baseUrl() + str(pack, "main_img"));
    }

    private JsonObject saveUsage(String user, String ids) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray owned = userList(seed.getAsJsonObject("dccons"), user);
        JsonArray used = new JsonArray();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            if (!owned.contains(new JsonPrimitive(intOf(id)))) return fail("You don't own this dccon.");
            used.add(intOf(id));
        }
        usedPackages(user);
        seed.getAsJsonObject("dccon_use").add(user, used);
        return obj("result", "true");
    }

    private JsonArray favoriteFolders(String user) {
        return userList(seed.getAsJsonObject("dccon_favorites"), user);
    }

    private JsonObject favoriteFolder(String user, String name) {
        for (JsonElement e : favoriteFolders(user)) {
            if (str(e.getAsJsonObject(), "name").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The folder list as the settings screen saves it: names in order, each with "hide" 1 for a
     * folder to show and 0 for one to hide (the opposite of the lists' "hide"); a folder left out
     * is deleted, a new name starts empty.
     */
    private JsonObject saveFolders(String user, String json) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray saved = new JsonArray();
        for (JsonElement e : JsonParser.parseString(String.valueOf(json)).getAsJsonArray()) {
            String name = str(e.getAsJsonObject(), "name");
            if (name.isEmpty()) return fail("Enter a folder name.");
            JsonObject folder = favoriteFolder(user, name);
            folder = folder == null ? obj("name", name, "icons", new JsonArray()) : folder.deepCopy();
            folder.addProperty("hide", intOf(str(e.getAsJsonObject(), "hide")) == 1 ? 0 : 1);
            saved.add(folder);
        }
        seed.getAsJsonObject("dccon_favorites").add(user, saved);
        return obj("result", "true");
    }

    /** Icons marked fav 1 go into the first folder; those marked 0 leave every folder. */
    private JsonObject saveFavoriteIcons(String user, String json) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray folders = favoriteFolders(user);
        if (folders.isEmpty()) folders.add(obj("name", "Favorites", "icons", new JsonArray()));
        for (JsonElement e : JsonParser.parseString(String.valueOf(json)).getAsJsonArray()) {
            // The icon is looked up first, so an unknown detail_idx throws and the request fails
            // as 404. Icons listed before it have already been moved by then.
            JsonPrimitive detail = new JsonPrimitive(findIcon(intOf(str(e.getAsJsonObject(), "detail_idx"))).get("detail_idx").getAsInt());
            for (JsonElement f : folders) f.getAsJsonObject().getAsJsonArray("icons").remove(detail);
            if (intOf(str(e.getAsJsonObject(), "fav")) == 1) folders.get(0).getAsJsonObject().getAsJsonArray("icons").add(detail);
        }
        return obj("result", "true");
    }

    private JsonObject folderIcons(String user, String name) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        // A folder not saved yet (made on the settings screen) holds no icons.
        JsonObject folder = favoriteFolder(user, name);
        JsonArray icons = new JsonArray();
        if (folder != null) for (JsonElement detail : folder.getAsJsonArray("icons")) icons.add(findIcon(detail.getAsInt()));
        JsonArray lists = new JsonArray();
        lists.add(icons);
        return obj("result", "true", "list", lists);
    }

    private JsonObject updateFolder(String user, String name, String newName, String iconsJson) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonObject folder = favoriteFolder(user, name);
        if (folder == null) return fail("No such folder.");
        if (newName == null || newName.isEmpty() || (!newName.equals(name) && favoriteFolder(user, newName) != null)) return fail("The folder name can't be used.");
        JsonArray icons = new JsonArray();
        for (JsonElement e : JsonParser.parseString(String.valueOf(iconsJson)).getAsJsonArray()) {
            icons.add(findIcon(intOf(str(e.getAsJsonObject(), "detail_idx"))).get("detail_idx"));
        }
        folder.addProperty("name", newName);
        folder.add("icons", icons);
        return obj("result", "true");
    }

    private JsonObject deleteDcconFolder(String user, String name) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonObject folder = favoriteFolder(user, name);
        if (folder == null) return fail("No such folder.");
        favoriteFolders(user).remove(folder);
        return obj("result", "true");
    }

    /** The user's favourite folders ("tab") and each one's icons ("list"), in the same order. */
    private JsonObject favoriteDccons(String user) {
        JsonObject refused = needUser(user);
        if (refused != null) return refused;
        JsonArray tabs = new JsonArray();
        JsonArray lists = new JsonArray();
        for (JsonElement e : userList(seed.getAsJsonObject("dccon_favorites"), user)) {
            JsonObject folder = e.getAsJsonObject();
            JsonObject tab = obj("name", str(folder, "name"));
            tab.add("hide", folder.get("hide"));
            tabs.add(tab);
            JsonArray icons = new JsonArray();
            for (JsonElement detail : folder.getAsJsonArray("icons")) icons.add(favorite(user, findIcon(detail.getAsInt())));
            lists.add(icons);
        }
        return obj("result", "true", "tab", tabs, "list", lists);
    }

    private JsonObject findIcon(int detailIdx) {
        for (JsonElement p : seed.getAsJsonArray("dccon_packages")) {
            for (JsonElement icon : p.getAsJsonObject().getAsJsonArray("icons")) {
                if (icon.getAsJsonObject().get("detail_idx").getAsInt() == detailIdx) return iconOf(p.getAsJsonObject(), icon.getAsJsonObject());
            }
        }
        throw new IllegalArgumentException("no icon " + detailIdx);
    }

    /** Every account here is unpaid, so the purchase check refuses. */
    private JsonObject buyDccon(String user, int idx) {
        if (needUser(user) != null) return fail("login required");
        dcconPackageOf(idx);
        return fail("Not enough points to buy this dccon.");
    }

    // --- helpers

    private static JsonArray userList(JsonObject byUser, String user) {
        if (!byUser.has(user)) byUser.add(user, new JsonArray());
        return byUser.getAsJsonArray(user);
    }

    private static int indexOf(JsonArray list, JsonObject item) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == item) return i;
        return -1;
    }

    private static JsonObject fail(String cause) {
        return obj("result", "false", "cause", cause);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v != null && !v.toString().isEmpty()) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intOf(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Query parameters plus the fields of a urlencoded or multipart/form-data body; the bytes of a
     * multipart file part go to [files] under the part's name.
     */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), out);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        // The body is read as ISO-8859-1 so each byte maps to one char, and splitting on the
        // boundary keeps file bytes intact. Text fields are then turned back into bytes and read
        // as UTF-8. A body with no boundary is read as a urlencoded form.
        String body = buf.toString(StandardCharsets.ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            for (String part : body.split("--" + type.substring(b + 9))) {
                int nameAt = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || split < 0) continue;
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                // The CRLF that precedes the next boundary is stripped from each part's value; the
                // preamble and the closing "--" piece lack a name or a blank line and are skipped.
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                if (part.substring(0, split).contains("filename=")) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    out.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            decodeForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void decodeForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or an empty name is ignored. Body fields overwrite query
            // parameters of the same name, since the query is decoded first.
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
