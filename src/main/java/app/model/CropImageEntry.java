/*
 * Holds an image's name, path and date as three plain strings.
 */
package app.model;

public class CropImageEntry {
    public String name, path, date;

    public CropImageEntry(String name, String path, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }
}
