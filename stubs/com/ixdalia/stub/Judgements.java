/*
 * Registers handlers for judgement calls in the shared handler map and answers them from the
 * "judgements" array of the database named by the call's "db" key. The search takes the judgements
 * of the request's file_names (all of them when that list is empty), keeps those that meet every
 * criterion in the body, and sorts them newest first. It returns the page of five chosen by the
 * "page" header, along with the total count and every matching file name. Name lookups number each
 * distinct name by its place in the sorted list over the whole database, so a name keeps its id
 * whichever files are filtered. page builds the HTML for .jdf, .jds and .adf paths while holding
 * the lock on the stub object, and answers 404 with the Failure message when the lookup fails.
 * After the body tag, page wraps each hit of the "word" query words in a yellow span.
 */
package com.ixdalia.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the web service's judgement calls: the search with every criterion and its pages of
 * five, the criterion lookups (filter* within the given files, search* over the whole db), words,
 * topics, statutes, meta dates, head notes, and the full text (.jdf), summary (.jds) and act
 * (.adf) pages with the searched words highlighted.
 */
class Judgements {

    static final int PAGE_SIZE = 5;
    static final DateTimeFormatter JUDGEMENT_DATE = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH);
    /** Lookups by name: the judgement key that holds the {ID, NAME} value. */
    static final String[][] MODEL_LOOKUPS = {{"appealtype", "appeal_type"}, {"appealyear", "appeal_year"},
            {"appealnumber", "appeal_no"}, {"casereferred", "case_referred"}, {"caserefer", "case_referred"},
            {"highcourt", "highcourt"}, {"divisionbench", "division_bench"}, {"division", "division_bench"},
            {"verdict", "verdict"}};

    /** The colours of the hit classes, which the client's print preview takes out again. */
    static final String HIGHLIGHT_STYLE = "<style type=\"text/css\">\n<!--\n.axpink { background-color: #FFC0CB }\n"
            + ".axorange { background-color: #FFA500 }\n.axyellow { background-color: #FFFF00 }\n"
            + ".axgreen { background-color: #AAFCBE }\n.axblue { background-color: #00BFFF }\n-->\n</style>";

    private final LawReportsStub stub;

    Judgements(LawReportsStub stub) {
        this.stub = stub;
        stub.handlers.put("getjudgementsdesktop", this::search);
        stub.handlers.put("fulltextsearch", call -> words(call, false));
        stub.handlers.put("searchtopic", call -> words(call, true));
        stub.handlers.put("searchact", this::acts);
        stub.handlers.put("searchsections", this::sections);
        stub.handlers.put("getmetainfo", this::meta);
        stub.handlers.put("headnote", call -> model(call, find(call, call.text("file_name")), true));
        stub.handlers.put("getjudgementfromfilename", call -> model(call, find(call, call.text("file_name")), false));
        stringLookup("judge", j -> list(j.get("Judge").asText()));
        stringLookup("appellant", j -> list(j.get("appellant").asText()));
        stringLookup("respondent", j -> list(j.get("respondent").asText()));
        stringLookup("advocate", j -> texts(j.get("advocates")));
        for (String[] lookup : MODEL_LOOKUPS) {
            LawReportsStub.Handler handler = call -> {
                Map<Integer, JsonNode> found = new LinkedHashMap<>();
                for (JsonNode j : inFiles(call)) {
                    JsonNode value = j.get(lookup[1]);
                    if (matches(value.get("NAME").asText(), call.text("search_text"))) {
                        found.put(value.get("ID").asInt(), value);
                    }
                }
                return new ArrayList<>(found.values());
            };
            stub.handlers.put("search" + lookup[0], handler);
            stub.handlers.put("filter" + lookup[0], handler);
        }
    }

    /** filterX and searchX for a lookup of names, with ids numbered over the whole db. */
    private void stringLookup(String name, Function<JsonNode, List<String>> values) {
        LawReportsStub.Handler handler = call -> {
            List<String> all = new ArrayList<>(new TreeSet<>(judgements(call).stream()
                    .flatMap(j -> values.apply(j).stream()).collect(Collectors.toList())));
            TreeSet<String> found = new TreeSet<>();
            for (JsonNode j : inFiles(call)) {
                values.apply(j).stream().filter(v -> matches(v, call.text("search_text"))).forEach(found::add);
            }
            ArrayNode list = stub.array();
            found.forEach(v -> list.addObject().put("ID", all.indexOf(v) + 1).put("NAME", v));
            return list;
        };
        stub.handlers.put("search" + name, handler);
        stub.handlers.put("filter" + name, handler);
    }

    static List<String> list(String value) {
        List<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    static List<String> texts(JsonNode array) {
        List<String> list = new ArrayList<>();
        array.forEach(v -> list.add(v.asText()));
        return list;
    }

    static boolean matches(String value, String searchText) {
        return searchText == null || value.toLowerCase().contains(searchText.trim().toLowerCase());
    }

    List<JsonNode> judgements(LawReportsStub.Call call) {
        List<JsonNode> list = new ArrayList<>();
        stub.db(call).get("judgements").forEach(list::add);
        return list;
    }

    /** The judgements of the request's file_names; all of the db when the list is empty. */
    List<JsonNode> inFiles(LawReportsStub.Call call) {
        List<String> files = texts(call.body.path("file_names"));
        return judgements(call).stream().filter(j -> files.isEmpty() || files.contains(fileName(j)))
                .collect(Collectors.toList());
    }

    static String fileName(JsonNode judgement) {
        return judgement.get("file_name").asText();
    }

    static LocalDate date(JsonNode judgement) {
        return LocalDate.parse(judgement.get("judgement_date").asText(), JUDGEMENT_DATE);
    }

    JsonNode find(LawReportsStub.Call call, String fileName) {
        return judgements(call).stream().filter(j -> fileName(j).equals(fileName)).findFirst()
                .orElseThrow(() -> new LawReportsStub.Failure(0, "No judgement " + fileName + "."));
    }

    /** A judgement as the client reads it, with the URLs of its pages. */
    ObjectNode model(LawReportsStub.Call call, JsonNode judgement, boolean withHeadNote) {
        ObjectNode model = judgement.deepCopy();
        model.remove("paragraphs");
        model.remove("summary");
        model.remove("advocates");
        if (!withHeadNote) {
            model.remove("headnote_topic");
            model.remove("IP");
        }
        String page = stub.baseUrl + "/pages/" + call.text("db") + "/" + fileName(judgement);
        model.put("full_view_path", page + ".jdf");
        model.put("summary_view_path", page + ".jds");
        return model;
    }

    /** The act lines of a judgement: each is the act name followed by its sections. */
    static List<List<String>> actLines(JsonNode judgement) {
        List<List<String>> lines = new ArrayList<>();
        for (String line : judgement.get("act_name").asText().split("\n")) {
            List<String> parts = new ArrayList<>();
            for (String part : line.split(";")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
            if (!parts.isEmpty()) {
                lines.add(parts);
            }
        }
        return lines;
    }

    static boolean cites(JsonNode judgement, String act, String section) {
        if (act == null || act.trim().isEmpty()) {
            return true;
        }
        return actLines(judgement).stream().anyMatch(line -> line.get(0).equalsIgnoreCase(act.trim())
                && (section == null || section.trim().isEmpty() || line.subList(1, line.size()).contains(section.trim())));
    }

    static String plainText(JsonNode judgement) {
        return String.join(" ", texts(judgement.get("paragraphs"))).replaceAll("<[^>]*>", "");
    }

    /** A quoted word must stand as a whole word or phrase; a plain one may be part of a word. */
    static boolean hasWord(String text, String word) {
        String bare = word.replace("\"", "").trim();
        if (word.trim().startsWith("\"")) {
            return Pattern.compile("\\b" + Pattern.quote(bare) + "\\b", Pattern.CASE_INSENSITIVE).matcher(text).find();
        }
        return text.toLowerCase().contains(bare.toLowerCase());
    }

    private static boolean allIn(JsonNode words, Function<String, Boolean> test) {
        for (JsonNode word : words) {
            if (!test.apply(word.asText())) {
                return false;
            }
        }
        return true;
    }

    private static boolean anyId(JsonNode models, JsonNode value) {
        if (models.size() == 0) {
            return true;
        }
        for (JsonNode model : models) {
            if (model.path("ID").asInt() == value.path("ID").asInt()) {
                return true;
            }
        }
        return false;
    }

    boolean matchesRequest(LawReportsStub.Call call, JsonNode j) {
        JsonNode q = call.body;
        boolean ok = allIn(q.path("topics"), w -> hasWord(j.get("headnote_topic").asText(), w))
                && allIn(q.path("fulltexts"), w -> hasWord(plainText(j), w))
                && allIn(q.path("judges"), w -> hasWord(j.get("Judge").asText(), w))
                && allIn(q.path("appellants"), w -> hasWord(j.get("appellant").asText(), w))
                && allIn(q.path("respondents"), w -> hasWord(j.get("respondent").asText(), w))
                && allIn(q.path("advocates"), w -> texts(j.get("advocates")).stream().anyMatch(a -> hasWord(a, w)))
                && anyId(q.path("appealtypes"), j.get("appeal_type"))
                && anyId(q.path("appealyears"), j.get("appeal_year"))
                && anyId(q.path("appealnumbers"), j.get("appeal_no"))
                && anyId(q.path("casereffered"), j.get("case_referred"))
                && anyId(q.path("highcourts"), j.get("highcourt"))
                && anyId(q.path("adv_highcourts"), j.get("highcourt"))
                && anyId(q.path("divisions"), j.get("division_bench"))
                && anyId(q.path("verdicts"), j.get("verdict"));
        for (JsonNode statute : q.path("statutes")) {
            ok &= cites(j, statute.path("act1").asText(null), statute.path("sec1").asText(null))
                    && cites(j, statute.path("act2").asText(null), statute.path("sec2").asText(null));
        }
        for (JsonNode range : q.path("dates")) {
            LocalDate date = date(j);
            ok &= !date.isBefore(LocalDate.parse(range.get("start").asText()))
                    && !date.isAfter(LocalDate.parse(range.get("end").asText()));
        }
        for (JsonNode note : q.path("personalnotes")) {
            ok &= fileName(j).equals(stub.personalData.noteFile(call, note.path("note_id").asText()));
        }
        return ok;
    }

    private Object search(LawReportsStub.Call call) {
        List<JsonNode> found = inFiles(call).stream().filter(j -> matchesRequest(call, j))
                .sorted(Comparator.comparing(Judgements::date).reversed()).collect(Collectors.toList());
        if (call.body.path("latest").asBoolean()) {
            found = found.subList(0, Math.min(PAGE_SIZE, found.size()));
        }
        String pageHeader = call.header("page");
        int page = pageHeader == null ? 0 : Integer.parseInt(pageHeader);
        return response(call, found, page * PAGE_SIZE, PAGE_SIZE);
    }

    /** Judgements from the given position with the count and the file names of all of them. */
    ObjectNode response(LawReportsStub.Call call, List<JsonNode> found, int from, int size) {
        ObjectNode response = stub.json.createObjectNode();
        response.put("counts", found.size());
        ArrayNode models = response.putArray("judgement_list");
        found.stream().skip(from).limit(size).forEach(j -> models.add(model(call, j, false)));
        ArrayNode files = response.putArray("file_names");
        found.forEach(j -> files.add(fileName(j)));
        return response;
    }

    private Object words(LawReportsStub.Call call, boolean topics) {
        String text = String.valueOf(call.text("search_text")).trim().toLowerCase();
        TreeSet<String> found = new TreeSet<>();
        for (JsonNode j : judgements(call)) {
            if (topics) {
                for (String topic : j.get("headnote_topic").asText().split("\n")) {
                    if (topic.toLowerCase().contains(text)) {
                        found.add(topic);
                    }
                }
            } else {
                for (String word : plainText(j).toLowerCase().split("[^a-z0-9]+")) {
                    if (word.startsWith(text)) {
                        found.add(word);
                    }
                }
            }
        }
        ArrayNode list = stub.array();
        found.forEach(w -> list.addObject().put("Word", w));
        return list;
    }

    private Object acts(LawReportsStub.Call call) {
        String text = String.valueOf(call.text("search_text")).trim().toLowerCase();
        boolean anyPart = call.body.path("is_any_part").asBoolean();
        TreeSet<String> names = new TreeSet<>();
        judgements(call).forEach(j -> actLines(j).forEach(line -> names.add(line.get(0))));
        ArrayNode list = stub.array();
        int id = 0;
        for (String name : names) {
            id++;
            if (anyPart ? name.toLowerCase().contains(text) : name.toLowerCase().startsWith(text)) {
                list.addObject().put("Id", String.valueOf(id)).put("NAME", name);
            }
        }
        return list;
    }

    private Object sections(LawReportsStub.Call call) {
        String act = String.valueOf(call.text("search_text")).trim();
        String section = call.text("search_section");
        TreeSet<String> found = new TreeSet<>(Comparator.comparing((String s) -> s.length()).thenComparing(s -> s));
        for (JsonNode j : judgements(call)) {
            for (List<String> line : actLines(j)) {
                if (line.get(0).equalsIgnoreCase(act)) {
                    line.subList(1, line.size()).stream()
                            .filter(s -> section == null || s.startsWith(section.trim())).forEach(found::add);
                }
            }
        }
        ArrayNode list = stub.array();
        found.forEach(s -> list.addObject().put("SEC", s));
        return list;
    }

    private Object meta(LawReportsStub.Call call) {
        List<LocalDate> dates = judgements(call).stream().map(Judgements::date).sorted().collect(Collectors.toList());
        if (dates.isEmpty()) {
            throw new LawReportsStub.Failure(0, "No judgements in this database.");
        }
        return stub.json.createObjectNode().put("MINORDATE", dates.get(0) + " 12:00:00")
                .put("MAJORDATE", dates.get(dates.size() - 1) + " 12:00:00");
    }

    /** Serves /pages/db/file.jdf, .jds and .adf; word=w1 w2 marks each hit. */
    void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String file = parts[parts.length - 1];
        String words = LawReportsStub.query(exchange.getRequestURI().getRawQuery()).get("word");
        String html;
        synchronized (stub) {
            LawReportsStub.Call call = new LawReportsStub.Call();
            call.body = stub.json.createObjectNode().put("db", parts.length > 2 ? parts[2] : "");
            try {
                html = file.endsWith(".adf") ? ActsAndCitations.page(stub, call, file.replace(".adf", ""))
                        : judgementPage(call, file);
            } catch (LawReportsStub.Failure failure) {
                LawReportsStub.respond(exchange, 404, "text/html",
                        ("<html><body>" + failure.getMessage() + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        LawReportsStub.respond(exchange, 200, "text/html", highlight(html, words).getBytes(StandardCharsets.UTF_8));
    }

    private String judgementPage(LawReportsStub.Call call, String file) {
        boolean summary = file.endsWith(".jds");
        if (!summary && !file.endsWith(".jdf")) {
            throw new LawReportsStub.Failure(0, "No page " + file + ".");
        }
        JsonNode j = find(call, file.substring(0, file.length() - 4));
        StringBuilder html = new StringBuilder("<html><head><title>").append(j.get("appellant").asText())
                .append(" Vs. ").append(j.get("respondent").asText()).append("</title>").append(HIGHLIGHT_STYLE)
                .append("</head><body>")
                .append("<p align=\"center\"><b>").append(j.get("appellant").asText()).append("</b> Vs. <b>")
                .append(j.get("respondent").asText()).append("</b></p>")
                .append("<p align=\"center\">").append(j.get("Judge").asText()).append(", ")
                .append(j.get("judgement_date").asText()).append(" - ")
                .append(String.join(" ; ", texts(j.get("citations")))).append("</p>")
                .append("<p align=\"center\">").append(summary ? "SUMMARY" : "JUDGEMENT").append("</p>");
        int n = 0;
        for (JsonNode paragraph : j.get(summary ? "summary" : "paragraphs")) {
            n++;
            html.append("<a name=\"p").append(n).append("\"></a><p align=\"justify\">").append(n).append(". ")
                    .append(paragraph.asText()).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** Wraps each hit of the words outside the tags in a highlight span. */
    static String highlight(String html, String words) {
        if (words == null || words.trim().isEmpty()) {
            return html;
        }
        List<String> alternatives = new ArrayList<>();
        for (String word : words.trim().split("\\s+")) {
            alternatives.add(Pattern.quote(word));
        }
        Pattern hit = Pattern.compile(String.join("|", alternatives), Pattern.CASE_INSENSITIVE);
        Matcher tags = Pattern.compile("<[^>]*>").matcher(html);
        StringBuilder out = new StringBuilder();
        int last = 0;
        boolean inBody = false;
        while (tags.find()) {
            String text = html.substring(last, tags.start());
            out.append(inBody ? hit.matcher(text).replaceAll("<span class=\"axyellow\">$0</span>") : text);
            out.append(tags.group());
            inBody |= tags.group().startsWith("<body");
            last = tags.end();
        }
        return out.append(html.substring(last)).toString();
    }
}
