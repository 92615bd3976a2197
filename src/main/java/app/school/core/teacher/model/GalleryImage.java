package app.school.core.teacher.model;

import school.portal.app.teacher.model.PhotoFolder;

/**
 * The same record as PhotoFolder, which the gallery adapter lists.
 */
public class GalleryImage extends PhotoFolder {

    public GalleryImage(String id, String name, String created, String modified, String categorySlug, String imagePath, String publishDate, String userId, String slug, String status) {
        super(id, name, created, modified, categorySlug, imagePath, publishDate, userId, slug, status);
    }
}
