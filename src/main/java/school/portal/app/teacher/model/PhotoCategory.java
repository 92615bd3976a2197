package school.portal.app.teacher.model;

import app.model3.GalleryFolderItem;

/**
 * A gallery category as the teacher screens show it; the same record as GalleryFolderItem.
 */
public class PhotoCategory extends GalleryFolderItem {

    public PhotoCategory(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        super(id, name, created, modified, slug, parentId, imagePath);
    }
}
