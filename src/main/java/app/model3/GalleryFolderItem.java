package app.model3;

/**
 * A gallery category: id, title, created, modified, slug, parent category id, cover image path.
 */
public class GalleryFolderItem {
    public String name, slug, imagePath;

    /**
     * Id, created, modified and the parent category id are accepted but not stored.
     */
    public GalleryFolderItem(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        this.name = name;
        this.slug = slug;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name so a spinner shows it as the label.
     */
    @Override
    public String toString() {
        return name;
    }
}
