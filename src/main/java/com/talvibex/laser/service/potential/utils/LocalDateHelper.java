/*
 * Turns a trimmed date text into a LocalDate, choosing the parser by length and giving null for
 * null, blank or unparsable text.
 */
package com.talvibex.laser.service.potential.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Reads a date written as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss; null where it reads none.
 */
public class LocalDateHelper {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static LocalDate safeParseToLocalDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        try {
            // A yyyy-MM-dd text is exactly 10 characters, so anything longer goes to the date-time
            // pattern and loses its time part; text of 11 to 18 characters fails it and yields
            // null.
            if (s.length() > 10) {
                return LocalDateTime.parse(s, DATE_TIME).toLocalDate();
            }
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
