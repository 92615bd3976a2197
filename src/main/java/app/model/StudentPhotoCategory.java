package app.model;

import app.model3.GalleryFolderItem;

/**
 * A gallery category as the parent screens show it; the same record as GalleryFolderItem, whose
 * name is also read as category.
 */
public class StudentPhotoCategory extends GalleryFolderItem {
    public String category;

    public StudentPhotoCategory(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        super(id, name, created, modified, slug, parentId, imagePath);
        this.category = name;
    }
}
