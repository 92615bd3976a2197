/*
 * Holds one holiday's name, status and date exactly as passed in; the fields are public, so the
 * getters and direct reads return the same values.
 */
package app.rating.requests.model;

public class HolidayItem {
    public String name, status, date;

    public HolidayItem(String name, String status, String date) {
        this.name = name;
        this.status = status;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
