/*
 * Keeps two of its eight constructor arguments: module becomes code, and image becomes label,
 * which getLabel returns.
 */
package app.model;

public class OptionItem {public String code,label;
    public OptionItem(String id, String module, String moduleDescription, String listImage, String gridImage, String image, String status, String title) {
        this.code = module;
        this.label = image;
    }
    public String getLabel() {
        return label;
    }
}
