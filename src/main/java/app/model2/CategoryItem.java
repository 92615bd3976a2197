package app.model2;

import app.model3.GalleryFolderItem;

/**
 * A gallery category spinner entry; the same record as GalleryFolderItem.
 */
public class CategoryItem extends GalleryFolderItem {

    public CategoryItem(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        super(id, name, created, modified, slug, parentId, imagePath);
    }
}
