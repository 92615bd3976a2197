package school.portal.app.teacher.model;

import app.model3.PhotoFolderItem;

/**
 * A gallery as the teacher screens show it; the same record as PhotoFolderItem.
 */
public class PhotoFolder extends PhotoFolderItem {

    public PhotoFolder(String id, String name, String created, String modified, String categorySlug, String imagePath, String publishDate, String userId, String slug, String status) {
        super(id, name, created, modified, categorySlug, imagePath, publishDate, userId, slug, status);
    }
}
