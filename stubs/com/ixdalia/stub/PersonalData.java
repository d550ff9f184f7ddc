package com.ixdalia.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the web service's personal data: bookmarks and notes of the request's user in the
 * request's db, kept in memory, and judgement mails, "sent" to the stand-in's console.
 */
class PersonalData {

    private final LawReportsStub stub;
    private final List<ObjectNode> bookmarks = new ArrayList<>();
    private final List<ObjectNode> notes = new ArrayList<>();
    private int nextId;

    PersonalData(LawReportsStub stub) {
        this.stub = stub;
        stub.handlers.put("bookmark", this::bookmark);
        stub.handlers.put("bookmarklist", this::bookmarkList);
        stub.handlers.put("removebookmark", this::removeBookmark);
        stub.handlers.put("personalnotelist", call -> notes(call, call.text("file_name"), null));
        stub.handlers.put("personalnotesave", this::saveNote);
        stub.handlers.put("removenote", this::removeNote);
        stub.handlers.put("searchpersonalnote", call -> notes(call, null, call.text("search_text")));
        stub.handlers.put("filterpersonalnote", this::filterNotes);
        stub.handlers.put("sendjudgementmail", this::mail);
    }

    private boolean mine(LawReportsStub.Call call, ObjectNode item) {
        return item.get("user_id").asText().equals(call.user.get("user_id").asText())
                && item.get("db").asText().equals(call.text("db"));
    }

    /** The file of the user's note with this id, or null. */
    String noteFile(LawReportsStub.Call call, String noteId) {
        for (ObjectNode note : notes) {
            if (note.get("note_id").asText().equals(noteId) && note.get("user_id").asText().equals(call.user.get("user_id").asText())) {
                return note.get("file_name").asText();
            }
        }
        return null;
    }

    private ObjectNode message(String text) {
        return stub.json.createObjectNode().put("message", text);
    }

    private Object bookmark(LawReportsStub.Call call) {
        String file = call.text("file_name");
        stub.judgements.find(call, file);
        for (ObjectNode bookmark : bookmarks) {
            if (mine(call, bookmark) && bookmark.get("file_name").asText().equals(file)) {
                throw new LawReportsStub.Failure(0, "This judgement is already bookmarked.");
            }
        }
        ObjectNode bookmark = stub.json.createObjectNode().put("bookmark_id", String.valueOf(++nextId))
                .put("user_id", call.user.get("user_id").asText()).put("db", call.text("db")).put("file_name", file);
        bookmarks.add(bookmark);
        return message("Judgement bookmarked successfully.").put("bookmark_id", bookmark.get("bookmark_id").asText());
    }

    private Object bookmarkList(LawReportsStub.Call call) {
        ArrayNode list = stub.array();
        for (ObjectNode bookmark : bookmarks) {
            if (mine(call, bookmark)) {
                list.add(stub.judgements.model(call, stub.judgements.find(call, bookmark.get("file_name").asText()), false)
                        .put("bookmark_id", bookmark.get("bookmark_id").asText()));
            }
        }
        return list;
    }

    private Object removeBookmark(LawReportsStub.Call call) {
        if (!bookmarks.removeIf(b -> mine(call, b) && b.get("bookmark_id").asText().equals(call.text("bookmark_id")))) {
            throw new LawReportsStub.Failure(0, "No such bookmark.");
        }
        return message("Bookmark removed successfully.");
    }

    private ArrayNode notes(LawReportsStub.Call call, String file, String searchText) {
        ArrayNode list = stub.array();
        for (ObjectNode note : notes) {
            if (mine(call, note) && (file == null || note.get("file_name").asText().equals(file))
                    && Judgements.matches(note.get("note_title").asText(), searchText)) {
                list.addObject().put("note_id", note.get("note_id").asText())
                        .put("note_title", note.get("note_title").asText())
                        .put("note_description", note.get("note_description").asText());
            }
        }
        return list;
    }

    private Object filterNotes(LawReportsStub.Call call) {
        List<String> files = Judgements.texts(call.body.path("file_names"));
        ArrayNode list = stub.array();
        for (JsonNode note : notes(call, null, call.text("search_text"))) {
            if (files.isEmpty() || files.contains(noteFile(call, note.get("note_id").asText()))) {
                list.add(note);
            }
        }
        return list;
    }

    private Object saveNote(LawReportsStub.Call call) {
        String noteId = call.text("note_id");
        if (noteId == null) {
            stub.judgements.find(call, call.text("file_name"));
            notes.add(stub.json.createObjectNode().put("note_id", String.valueOf(++nextId))
                    .put("user_id", call.user.get("user_id").asText()).put("db", call.text("db"))
                    .put("file_name", call.text("file_name")).put("note_title", call.text("note_title"))
                    .put("note_description", call.text("note_description")));
            return message("Note saved successfully.");
        }
        for (ObjectNode note : notes) {
            if (mine(call, note) && note.get("note_id").asText().equals(noteId)) {
                note.put("note_title", call.text("note_title")).put("note_description", call.text("note_description"));
                return message("Note updated successfully.");
            }
        }
        throw new LawReportsStub.Failure(0, "No such note.");
    }

    private Object removeNote(LawReportsStub.Call call) {
        if (!notes.removeIf(n -> mine(call, n) && n.get("note_id").asText().equals(call.text("note_id")))) {
            throw new LawReportsStub.Failure(0, "No such note.");
        }
        return message("Note removed successfully.");
    }

    private Object mail(LawReportsStub.Call call) {
        String email = call.text("email");
        stub.send(email, "Dear " + call.text("advocate_name") + ", the judgement " + call.text("appellant_name")
                + " Vs. " + call.text("respondent_name") + " (" + call.text("product_db_name") + ") is at "
                + call.text("file_url"));
        return message("The judgement has been mailed to " + email + ".");
    }
}
