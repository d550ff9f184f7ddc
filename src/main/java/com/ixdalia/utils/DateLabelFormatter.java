/*
 * Converts between a date field's text and a Calendar. Text is parsed with the day/month/year
 * pattern into a new Calendar, and a Calendar is formatted back, with null shown as empty.
 */
package com.ixdalia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JFormattedTextField;

/**
 * Shows and reads the date pickers' Calendar values as dd/MM/yyyy.
 */
public class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    public Object stringToValue(String text) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // Text that does not match the pattern throws ParseException, which the field takes as
        // invalid input.
        calendar.setTime(dateFormatter.parse(text));
        return calendar;
    }

    @Override
    public String valueToString(Object value) {
        return value == null ? "" : dateFormatter.format(((Calendar) value).getTime());
    }
}
