// Stand-in for the MiLady app's backend server: its reference data (posts, categories, lectures,
// question sets, media, service directory, notifications), built once from seed.json with the JSON
// names the app's data/network/response classes read, and file URLs pointing at this server.
package com.jalvovel.milady.stub;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Builds every response body once, from the bundled seed.json. Each seed item is deep-copied and
 * given default fields. File paths become base-prefixed URLs that are recorded in files. Each
 * lesson and question appears once per language, two in all, with ids taken from its per-language
 * arrays. Sizes and MD5 checksums come from the bytes Placeholders.of returns for each path, not
 * from real media.
 */
final class Content {
    static final String[] VERSIONS = {"data_version", "training_data_version", "service_directory_data_version"};
    final JsonObject seed;
    final JsonArray categories = new JsonArray();
    final JsonArray posts = new JsonArray();
    final JsonArray medias = new JsonArray();
    final JsonArray serviceDirectory = new JsonArray();
    final JsonArray notifications = new JsonArray();
    /** Rows of the reference data's "lectures" and "questions" (one per lesson or question and language). */
    final JsonArray refLectures = new JsonArray();
    final JsonArray refQuestions = new JsonArray();
    /** LectureData without progress, in English, by lecture id. */
    final Map<Integer, JsonObject> lectures = new LinkedHashMap<>();
    final Map<Integer, JsonArray> lessonsByLecture = new HashMap<>();
    final Map<Integer, JsonArray> lessonsById = new HashMap<>();
    /** lesson id (any language) -> "lectureId:indexSort", so a lesson read in either language counts once. */
    final Map<Integer, String> lessonSlot = new HashMap<>();
    /** QuestionSetData (English questions) by set name, and question id (any language) -> right answer. */
    final Map<String, JsonObject> questionSets = new HashMap<>();
    final Map<String, Map<Integer, String>> rightAnswers = new HashMap<>();
    final Map<String, Integer> passMark = new HashMap<>();
    /** Relative paths of the files the data names; the server serves these. */
    final Set<String> files = new LinkedHashSet<>();
    final JsonObject lastDates = new JsonObject();
    private final String base;

    Content(String base) {
        this.base = base;
        try (Reader reader = new InputStreamReader(Content.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int sort = 0;
        for (JsonElement e : seed.getAsJsonArray("post_category")) {
            categories.add(with(e, "description", s(e, "category_name"), "createddate", s(e, "updateddate")));
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = with(e, "description", s(e, "title"), "author", "MiLady", "active", "1", "sort", String.valueOf(++sort), "createdby", "admin",
                "updatedby", "admin", "createddate", s(e, "updateddate"));
            p.addProperty("feature_img_url", url(s(p, "feature_img_url")));
            p.addProperty("body", s(p, "body").replace("{base}", base));
            posts.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("medias")) {
            String rel = s(e, "url");
            byte[] bytes = Placeholders.of(rel);
            JsonObject m = with(e, "downloadcount", 0, "upload_by", "admin", "createddate", s(e, "updateddate"));
            // A medium marked missing gets a base-prefixed URL without going through url(), so its
            // path is never added to files.
            m.addProperty("url", m.has("missing") ? base + rel : url(rel));
            m.addProperty("thumbnail_url", url(s(m, "thumbnail_url")));
            m.addProperty("filesize", bytes.length);
            m.addProperty("checksum", Placeholders.md5(bytes));
            m.addProperty("offline_file_name", rel.substring(rel.lastIndexOf('/') + 1));
            medias.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("service_directory")) {
            serviceDirectory.add(with(e, "created_at", s(e, "updated_at")));
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = with(e, "status", "1", "updatedDate", s(e, "createdDate"));
            n.addProperty("imageUrl", url(s(n, "imageUrl")));
            notifications.add(n);
        }
        for (JsonElement e : seed.getAsJsonArray("lectures")) addLecture(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("question_sets")) addQuestionSet(e.getAsJsonObject());

        lastDates.addProperty("lessonLastDate", newest(seed.getAsJsonArray("lectures"), "updateddate"));
        lastDates.addProperty("postLastDate", newest(posts, "updateddate"));
        lastDates.addProperty("postCategoryLastDate", newest(categories, "updateddate"));
        lastDates.addProperty("questionLastDate", newest(seed.getAsJsonArray("question_sets"), "updateddate"));
        lastDates.addProperty("serviceDirectoryLastDate", newest(serviceDirectory, "updated_at"));
        lastDates.addProperty("mediaLastDate", newest(medias, "updateddate"));
    }

    private void addLecture(JsonObject lecture) {
        int lectureId = lecture.get("id").getAsInt();
        String date = s(lecture, "updateddate");
        JsonArray lessons = lecture.getAsJsonArray("lessons");
        JsonArray titles = lecture.getAsJsonArray("title");
        JsonArray descriptions = lecture.getAsJsonArray("description");
        lectures.put(lectureId, obj("id", lectureId, "lectureTitle", titles.get(0), "description", descriptions.get(0),
            "createddate", date));
        JsonArray byLecture = new JsonArray();
        lessonsByLecture.put(lectureId, byLecture);
        for (int lang = 0; lang < 2; lang++) {
            for (JsonElement e : lessons) {
                JsonObject l = e.getAsJsonObject();
                int lessonId = l.getAsJsonArray("id").get(lang).getAsInt();
                JsonElement indexSort = l.get("indexSort");
                JsonElement title = l.getAsJsonArray("title").get(lang);
                JsonElement contents = l.getAsJsonArray("contents").get(lang);
                String video = s(l, "video");
                byte[] bytes = video.isEmpty() ? new byte[0] : Placeholders.of(video);
                String videoName = video.substring(video.lastIndexOf('/') + 1);
                String checkSum = video.isEmpty() ? "" : Placeholders.md5(bytes);
                int mandatory = l.has("videoMandatory") ? l.get("videoMandatory").getAsInt() : 0;
                String quiz = s(l, "quiz");
                lessonSlot.put(lessonId, lectureId + ":" + indexSort);
                refLectures.add(obj("lectureId", lectureId, "language_id", lang + 1, "lectureTitle", titles.get(lang),
                    "description", descriptions.get(lang), "lessonId", lessonId, "title", title, "contents", contents,
                    "isImageOnly", 0, "externalQuizUrl", url(quiz), "videoUrl", url(video),
                    "quizFileName", quiz.substring(quiz.lastIndexOf('/') + 1),
                    "videoFileName", videoName, "videoCheckSum", checkSum, "videoFileSize", bytes.length,
                    "videoMandatory", mandatory, "minReadingTime", l.get("minReadingTime").getAsString(),
                    "indexSort", indexSort, "createddate", date, "updateddate", date));
                JsonArray videos = new JsonArray();
                if (!video.isEmpty()) {
                    videos.add(obj("id", lessonId, "languageId", lang + 1, "title", title, "url", url(video),
                        "checkSum", checkSum, "totalFileSize", bytes.length, "mandatory", mandatory,
                        "offLineFileName", videoName));
                }
                JsonArray quizzes = new JsonArray();
                if (!quiz.isEmpty()) {
                    quizzes.add(obj("id", lessonId, "languageId", lang + 1, "externalQuizUrl", url(quiz), "quizType", "external",
                        "offLineFileName", quiz.substring(quiz.lastIndexOf('/') + 1)));
                }
                JsonObject lesson = obj("id", lessonId, "lectureId", lectureId, "languageId", lang + 1, "title", title,
                    "contents", contents, "isImageOnly", 0, "lessonVideoId", video.isEmpty() ? null : lessonId,
                    "lessonQuizId", quiz.isEmpty() ? null : lessonId, "lessonQuiz", quizzes, "lessonVideo", videos, "minReadingTime", l.get("minReadingTime"),
                    "medias", "", "indexSort", indexSort, "createddate", date, "updateddate", date);
                byLecture.add(lesson);
                JsonArray one = new JsonArray();
                one.add(lesson);
                lessonsById.put(lessonId, one);
            }
        }
    }

    private void addQuestionSet(JsonObject set) {
        String name = s(set, "name");
        String date = s(set, "updateddate");
        JsonElement limit = set.get("limitTimeSecond");
        JsonArray questions = set.getAsJsonArray("questions");
        Map<Integer, String> answers = new HashMap<>();
        JsonArray english = new JsonArray();
        for (int lang = 0; lang < 2; lang++) {
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                int id = q.getAsJsonArray("id").get(lang).getAsInt();
                JsonElement text = q.getAsJsonArray("text").get(lang);
                JsonElement explanation = q.getAsJsonArray("explanation").get(lang);
                answers.put(id, s(q, "answer"));
                refQuestions.add(obj("questionId", id, "language_id", lang + 1, "question_type", "yes_no",
                    "question_text", text, "answer", q.get("answer"), "answer_explanation", explanation,
                    "limitTimeSecond", limit.getAsString(), "questionsetId", set.get("id"), "title", name,
                    "description", set.get("description"), "passMark", set.get("passMark")));
                // Only the first language's questions go into the set's question list, while
                // answers maps the ids of both languages.
                if (lang == 0) {
                    english.add(obj("id", id, "question_type", "yes_no", "question_text", text, "question_content", "",
                        "answer_list", "[\"yes\",\"no\"]", "answer", q.get("answer"), "answer_explanation", explanation,
                        "limitTimeSecond", limit, "createdby", "admin", "createddate", date));
                }
            }
        }
        questionSets.put(name, obj("id", set.get("id"), "title", set.get("title"), "description", set.get("description"),
            "active", 1, "limitTimeSecond", limit, "createddate", date, "totalTimeSec", limit.getAsInt() * questions.size(),
            "questions", english));
        rightAnswers.put(name, answers);
        passMark.put(name, Integer.parseInt(s(set, "passMark")));
    }

    /** Reference data for "n" (normal users: posts of type 1) or "p" (providers: type 2 and training). */
    JsonObject reference(boolean provider) {
        JsonArray typed = new JsonArray();
        for (JsonElement p : posts) if (s(p, "post_type_id").equals(provider ? "2" : "1")) typed.add(p);
        JsonObject data = obj("language", seed.get("language"), "post_category", categories, "posts", typed,
            "lectures", provider ? refLectures : null, "questions", provider ? refQuestions : null, "medias", medias,
            "service_directory", serviceDirectory);
        for (String key : lastDates.keySet()) data.add(key, lastDates.get(key));
        for (String key : VERSIONS) data.add(key, seed.get(key));
        return data;
    }

    private String url(String relative) {
        if (relative == null || relative.isEmpty()) return "";
        files.add(relative);
        return base + relative;
    }

    private static String newest(JsonArray items, String key) {
        String newest = "";
        for (JsonElement e : items) {
            String date = s(e.getAsJsonObject(), key);
            if (date.compareTo(newest) > 0) newest = date;
        }
        return newest;
    }

    /** A JSON object from key/value pairs (values: JsonElement, Number, Boolean, text or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** A copy of a seed item, with the defaults for keys it lacks. */
    private static JsonObject with(JsonElement item, Object... defaults) {
        JsonObject o = item.getAsJsonObject().deepCopy();
        obj(defaults).entrySet().forEach(d -> { if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue()); });
        return o;
    }

    /** A member as text ("" if the object or member is missing). */
    static String s(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
