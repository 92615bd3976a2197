package app.model3;

/**
 * A category with images awaiting approval; the same record as GalleryFolderItem.
 */
public class PendingFolderItem extends GalleryFolderItem {

    public PendingFolderItem(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        super(id, name, created, modified, slug, parentId, imagePath);
    }
}
