package com.ixdalia.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * The one JSON mapper of the application, for the web service and the stored login.
 */
public class CommonMethods {

    /**
     * Reads and writes the models' annotated fields only, not their accessors, several of which
     * are duplicates under other names; keys the models do not hold are skipped.
     */
    private static final ObjectMapper JSON_MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * A single shared instance; callers must not change its configuration.
     */
    public static ObjectMapper getJsonMapper() {
        return JSON_MAPPER;
    }

    /**
     * Reads the JSON text as the given class; null when it cannot be read.
     */
    public static Object getObjectFromJSON(String json, Class<?> type) {
        try {
            // Any parse or mapping error, including a JSON shape that does not fit, yields null;
            // callers must check.
            return JSON_MAPPER.readValue(json, type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the object as JSON text; null when it cannot be written.
     */
    public static String getJSONFromObject(Object object) {
        try {
            // Returns null rather than throwing, so a caller that sends the result must check it
            // first.
            return JSON_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
