/*
 * Checks that nextColor, run with the black palette named, wraps round to red and brings back the
 * background that Color.set gave red.
 */
package until;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorTest {
    @Test
    public void nextColorWrapsFromTheLastPaletteBackToRed() {
        Color.set(Color.STYLE_RED);
        int redBackground = Color.background;
        Color.colorName = Color.STYLE_BLACK;
        Color.nextColor();
        assertEquals(Color.STYLE_RED, Color.colorName);
        assertEquals(redBackground, Color.background);
    }
}
