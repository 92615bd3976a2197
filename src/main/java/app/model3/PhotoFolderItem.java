package app.model3;

/**
 * A gallery (a set of photos in a category): id, title, created, modified, category slug, image
 * path, publish date, user id, gallery slug, status.
 */
public class PhotoFolderItem {
    public String name, imagePath, slug;

    /**
     * Only the title (as name), the image path and the gallery slug (as slug) are kept.
     */
    public PhotoFolderItem(String id, String name, String created, String modified, String categorySlug, String imagePath, String publishDate, String userId, String slug, String status) {
        this.name = name;
        this.imagePath = imagePath;
        this.slug = slug;
    }

    public String getName() {
        return name;
    }
}
