package app.school.core.main.model;

/**
 * The same record as app.school.core.teacher.model.GalleryImage; the reply listener fills the
 * approval screen's list of that type with it.
 */
public class GalleryImage extends app.school.core.teacher.model.GalleryImage {

    public GalleryImage(String id, String name, String created, String modified, String categorySlug, String imagePath, String publishDate, String userId, String slug, String status) {
        super(id, name, created, modified, categorySlug, imagePath, publishDate, userId, slug, status);
    }
}
