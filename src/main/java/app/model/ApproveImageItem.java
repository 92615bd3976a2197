package app.model;

import app.model3.PhotoFolderItem;

/**
 * A gallery as the parent screens show it; the same record as PhotoFolderItem, whose name is also
 * read as category.
 */
public class ApproveImageItem extends PhotoFolderItem {
    public String category;

    public ApproveImageItem(String id, String name, String created, String modified, String categorySlug, String imagePath, String publishDate, String userId, String slug, String status) {
        super(id, name, created, modified, categorySlug, imagePath, publishDate, userId, slug, status);
        this.category = name;
    }
}
