import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the canvases' text white with a one-pixel black edge, so it reads on dark and light
 * backgrounds alike.
 */
final class TextPainter {

    static Font smallFont;
    static Font largeFont;

    static void initialize() {
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    /**
     * Anchor 20 centres the text on x and anchor 0 starts it at x; y is its top. The sixth
     * argument is 0 at every call and is not read.
     */
    static void drawText(Graphics g, String text, int x, int y, int anchor, int unused, Font font) {
        if (anchor == 20) {
            x -= font.stringWidth(text) / 2;
        }
        g.setFont(font);
        g.setColor(0, 0, 0);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                g.drawString(text, x + dx, y + dy, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setColor(255, 255, 255);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
