package app.school.core.data.model;

import app.rating.requests.model.HolidayItem;

/**
 * The same holiday record as HolidayItem: name, status, date.
 */
public class Holiday extends HolidayItem {

    public Holiday(String name, String status, String date) {
        super(name, status, date);
    }
}
