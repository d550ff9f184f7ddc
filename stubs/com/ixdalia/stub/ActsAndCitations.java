/*
 * Serves acts, rules, their sections and forms, and a citation index from the JSON of the database
 * that each call names. Its handlers are registered with the shared LawReportsStub in the
 * constructor. A section id joins the parent id with the section's sec value, while a form id uses
 * the form's 1-based position, so reordering forms changes their ids. Title search matches a
 * prefix, or any part when is_any_part is set, and an empty search text lets every rule through.
 * Citation lookups parse each judgement citation with CITATION and skip any that do not match.
 * They narrow step by step: years under a publisher, then volumes under "PUB YEAR", where a
 * trailing "-2014" in the search text becomes " 2014". The static page method builds the HTML for
 * one id, linking an act or rule to its children through backslash paths ending in .adf.
 */
package com.ixdalia.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the web service's bare acts and citations: acts, their rules, sections and forms
 * (ids "ACT", "ACT-S302", "ACT-F1"), the judgements citing an act or section, and the citation
 * index (publisher, year, volume, page) read from the judgements' citations "PUB YEAR (VOL) PAGE".
 */
class ActsAndCitations {

    private static final Pattern CITATION = Pattern.compile("(\\S+) (\\d{4}) \\((\\w+)\\) (\\d+)");

    private final LawReportsStub stub;

    ActsAndCitations(LawReportsStub stub) {
        this.stub = stub;
        stub.handlers.put("searchbareactdesktop", this::searchActs);
        stub.handlers.put("searchrule", this::searchRules);
        stub.handlers.put("searchsectiontitle", this::searchSections);
        stub.handlers.put("getactrulesectionfromactid", this::actOf);
        stub.handlers.put("getjudgementfromact", this::judgementsOf);
        stub.handlers.put("citationpublishers", call -> citationValues(call, null, 1, "PUBLISHER"));
        stub.handlers.put("citationyears", call -> citationValues(call, call.text("search_text"), 2, "YEAR"));
        stub.handlers.put("citationvolumes", call -> citationValues(call,
                String.valueOf(call.text("search_text")).replaceFirst("-(\\d{4})$", " $1"), 3, "VOL"));
        stub.handlers.put("citationlistdesktop", this::citationPages);
    }

    /** The sections ("section") or forms ("form") of an act or rule, as their own entries. */
    private static List<ObjectNode> children(LawReportsStub stub, LawReportsStub.Call call, JsonNode parent, String type) {
        List<ObjectNode> list = new ArrayList<>();
        boolean forms = "form".equals(type);
        int n = 0;
        for (JsonNode child : parent.path(forms ? "forms" : "sections")) {
            n++;
            String id = parent.get("act_id").asText() + (forms ? "-F" + n : "-S" + child.get("sec").asText());
            list.add(entry(stub, call, id, child.get("title").asText()));
        }
        return list;
    }

    private static ObjectNode entry(LawReportsStub stub, LawReportsStub.Call call, String id, String title) {
        ObjectNode entry = stub.json.createObjectNode().put("act_id", id).put("title", title).put("file_name", id)
                .put("nFile", stub.baseUrl + "/pages/" + call.text("db") + "/" + id + ".adf");
        entry.putArray("section_list");
        return entry;
    }

    private ObjectNode model(LawReportsStub.Call call, JsonNode parent, String type) {
        ObjectNode model = entry(stub, call, parent.get("act_id").asText(), parent.get("title").asText());
        model.putArray("section_list").addAll(children(stub, call, parent, type));
        return model;
    }

    private static List<JsonNode> acts(LawReportsStub stub, LawReportsStub.Call call) {
        List<JsonNode> list = new ArrayList<>();
        stub.db(call).get("acts").forEach(list::add);
        return list;
    }

    private static boolean titleMatches(LawReportsStub.Call call, JsonNode node) {
        String text = String.valueOf(call.text("search_text")).trim().toLowerCase();
        String title = node.get("title").asText().toLowerCase();
        return call.body.path("is_any_part").asBoolean() ? title.contains(text) : title.startsWith(text);
    }

    private Object searchActs(LawReportsStub.Call call) {
        return acts(stub, call).stream().filter(a -> titleMatches(call, a)).map(a -> model(call, a, "section"))
                .collect(Collectors.toList());
    }

    private Object searchRules(LawReportsStub.Call call) {
        String actId = call.text("act_pkey");
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode act : acts(stub, call)) {
            if (actId == null || act.get("act_id").asText().equals(actId)) {
                act.path("rules").forEach(r -> {
                    if (titleMatches(call, r) || String.valueOf(call.text("search_text")).trim().isEmpty()) {
                        list.add(model(call, r, "section"));
                    }
                });
            }
        }
        return list;
    }

    private Object searchSections(LawReportsStub.Call call) {
        String id = call.text("rule_pkey") != null ? call.text("rule_pkey") : call.text("act_pkey");
        JsonNode parent = parent(call, id);
        if (parent == null) {
            throw new LawReportsStub.Failure(0, "Please select an act or a rule first.");
        }
        String text = String.valueOf(call.text("search_text")).trim().toLowerCase();
        return children(stub, call, parent, call.text("search_type")).stream()
                .filter(c -> c.get("title").asText().toLowerCase().contains(text)).collect(Collectors.toList());
    }

    /** The act or rule with this id, or null. */
    private JsonNode parent(LawReportsStub.Call call, String id) {
        for (JsonNode act : acts(stub, call)) {
            if (act.get("act_id").asText().equals(id)) {
                return act;
            }
            for (JsonNode rule : act.path("rules")) {
                if (rule.get("act_id").asText().equals(id)) {
                    return rule;
                }
            }
        }
        return null;
    }

    /** The act or rule of an id, which may be the id of one of its sections or forms. */
    private Object actOf(LawReportsStub.Call call) {
        String id = call.text("file_name");
        JsonNode parent = parent(call, id.replaceFirst("-[SF][^-]*$", ""));
        if (parent == null) {
            throw new LawReportsStub.Failure(0, "No act " + id + ".");
        }
        return model(call, parent, id.matches(".*-F\\d+$") ? "form" : "section");
    }

    private Object judgementsOf(LawReportsStub.Call call) {
        String id = call.text("file_name");
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode act : acts(stub, call)) {
            String actId = act.get("act_id").asText();
            if (id.equals(actId) || id.startsWith(actId + "-S")) {
                String section = id.equals(actId) ? null : id.substring(actId.length() + 2);
                stub.judgements.judgements(call).stream()
                        .filter(j -> Judgements.cites(j, act.get("name").asText(), section)).forEach(found::add);
            }
        }
        found.sort(Comparator.comparing(Judgements::date).reversed());
        return stub.judgements.response(call, found, 0, found.size());
    }

    /** Citations of the db as [publisher, year, volume, page, judgement]. */
    private List<Object[]> citations(LawReportsStub.Call call) {
        List<Object[]> list = new ArrayList<>();
        for (JsonNode j : stub.judgements.judgements(call)) {
            for (JsonNode citation : j.get("citations")) {
                Matcher m = CITATION.matcher(citation.asText());
                if (m.matches()) {
                    list.add(new Object[]{m.group(1), m.group(2), m.group(3), m.group(4), j});
                }
            }
        }
        return list;
    }

    /** The distinct values at one position of the citations that start with the given prefix. */
    private Object citationValues(LawReportsStub.Call call, String prefix, int position, String key) {
        TreeSet<String> values = new TreeSet<>();
        for (Object[] c : citations(call)) {
            String head = String.join(" ", java.util.Arrays.copyOf(c, position - 1, String[].class));
            if (prefix == null || head.equals(prefix)) {
                values.add((String) c[position - 1]);
            }
        }
        ArrayNode list = stub.array();
        values.forEach(v -> list.addObject().put(key, v));
        return list;
    }

    private Object citationPages(LawReportsStub.Call call) {
        ArrayNode list = stub.array();
        for (Object[] c : citations(call)) {
            if (same(call.text("pub"), c[0]) && same(call.text("year"), c[1]) && same(call.text("vol"), c[2])) {
                list.add(stub.judgements.model(call, (JsonNode) c[4], false).put("pno", Integer.parseInt((String) c[3])));
            }
        }
        return list;
    }

    private static boolean same(String asked, Object value) {
        return asked == null || asked.equals(value);
    }

    /** The page of an act, rule, section or form, with links to the sections of an act or rule. */
    static String page(LawReportsStub stub, LawReportsStub.Call call, String id) {
        for (JsonNode act : acts(stub, call)) {
            List<JsonNode> parents = new ArrayList<>();
            parents.add(act);
            act.path("rules").forEach(parents::add);
            for (JsonNode parent : parents) {
                StringBuilder links = new StringBuilder();
                for (String type : new String[]{"section", "form"}) {
                    List<ObjectNode> children = children(stub, call, parent, type);
                    JsonNode texts = parent.path("form".equals(type) ? "forms" : "sections");
                    for (int i = 0; i < children.size(); i++) {
                        String childId = children.get(i).get("act_id").asText();
                        if (childId.equals(id)) {
                            return actPage(parent.get("title").asText() + " - " + children.get(i).get("title").asText(),
                                    texts.get(i).get("text"), "");
                        }
                        links.append("<p><a href=\"\\pages\\").append(call.text("db")).append("\\").append(childId)
                                .append(".adf\">").append(children.get(i).get("title").asText()).append("</a></p>");
                    }
                }
                if (parent.get("act_id").asText().equals(id)) {
                    return actPage(parent.get("title").asText(), parent.get("text"), links.toString());
                }
            }
        }
        throw new LawReportsStub.Failure(0, "No act page " + id + ".");
    }

    private static String actPage(String title, JsonNode text, String links) {
        StringBuilder html = new StringBuilder("<html><head><title>").append(title).append("</title></head><body>")
                .append("<p align=\"center\"><b>").append(title).append("</b></p>");
        text.forEach(p -> html.append("<p align=\"justify\">").append(p.asText()).append("</p>"));
        return html.append(links).append("</body></html>").toString();
    }
}
