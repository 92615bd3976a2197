/*
 * Holds an image's title and URL; the constructor keeps only those two of its eight arguments.
 */
package app.model3;

public class ImageRecord {
    public String title;
    public String imageUrl;

    public ImageRecord(String imageName, String title, String imagePath, String id, String location, String imageUrl, String status, String fileType) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
