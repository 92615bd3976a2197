package app.school.core.teacher.model;

import school.portal.app.teacher.model.PhotoCategory;

/**
 * The same record as PhotoCategory, which the category adapter lists.
 */
public class GalleryCategory extends PhotoCategory {

    public GalleryCategory(String id, String name, String created, String modified, String slug, String parentId, String imagePath) {
        super(id, name, created, modified, slug, parentId, imagePath);
    }
}
