/*
 * Loads the menu and description font images from the application resources each time an instance
 * is built, printing any failure instead of throwing it. The static initializer fills four glyph
 * int tables once, when the class is first initialized.
 */
import javax.microedition.lcdui.Image;

public final class FontData {

    static {
        // glyphX and glyphW hold 19 entries each; glyphX2 and glyphY2 hold 41 each.
        int[] glyphX = {
            216, 222, 228, 230, 236, 239, 242, 248, 254, 260,
            266, 272, 274, 277, 280, 286, 289, 291, 299
        };
        int[] glyphW = {
            5, 5, 1, 5, 2, 2,
            5, 5, 5, 5, 5,
            1, 2, 2, 5, 2,
            1, 7, 7
        };
        int[] glyphX2 = {
            0, 10, 20, 29, 39, 49, 58,
            68, 78, 83, 92, 101, 110,
            123, 133, 143, 153,
            163, 173, 183, 192, 202,
            212, 225, 236, 246, 257,
            269, 273, 284, 296, 307,
            317, 329, 339, 350, 362,
            368, 373, 379, 384
        };
        int[] glyphY2 = {
            10, 10, 9, 10,
            10, 9, 10, 10,
            5, 9, 9, 9,
            13,
            10, 10, 10,
            10, 10, 10, 9,
            10, 10,
            13, 11, 10, 10,
            12, 5, 12, 12,
            12, 11, 12, 10,
            12, 12, 6, 5,
            6, 5, 9
        };
    }

    public FontData() {
        // Both loads share one try, so a failure on the first skips the second.
        try {
            // A missing resource throws, and the catch prints it.
            Image.createImage("/MenuFont.png");
            Image.createImage("/descrFont.png");
        } catch (Exception ex) {
            System.out.println("Exception caught " + ex);
        }
    }
}
