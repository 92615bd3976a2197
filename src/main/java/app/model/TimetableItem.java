/*
 * Only passes its seven arguments up to TimetableEntry, so teacher and gender are dropped there as
 * well.
 */
package app.model;

import app.model2.TimetableEntry;

/**
 * The same timetable row as TimetableEntry.
 */
public class TimetableItem extends TimetableEntry {

    public TimetableItem(String day, String period, String startTime, String endTime, String subject, String teacher, String gender) {
        super(day, period, startTime, endTime, subject, teacher, gender);
    }
}
