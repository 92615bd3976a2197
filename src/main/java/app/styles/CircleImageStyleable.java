/*
 * Holds a four-entry int array plus constants 0 to 3 that index into it, in the same order the
 * array lists its entries.
 */
package app.styles;

public final class CircleImageStyleable {
    public static final int[] CircleImageView = {0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb};
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
}
