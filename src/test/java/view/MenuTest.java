/*
 * Runs touchMenu on a three-option menu sized for the shared screen. A touch on an option does
 * nothing while the menu is closed, the left end of the bar opens it, and a touch outside is
 * ignored. An option touch then picks and closes it, and the bar closes an open menu.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import app.MainScreen;
import unnamed.Phone;

public class MenuTest {
    @Test
    public void touchOpensAndClosesOnTheLeftLabelAndPicksAnOptionWhileOpen() throws Exception {
        MainScreen screen = Phone.screen();
        Menu menu = new Menu(screen, "菜单", "", new String[] {"a", "b", "c"});
        int h = screen.getHeight();
        // Repeats Menu's row height: font height plus 5 of padding on each side.
        int row = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight() + 10;
        // Three options put menuTop at h-4*row, so this y is the middle of option 1:
        // (row+row/2)/row gives 1.
        int optionB = h - row * 3 + row / 2;
        assertEquals(-1, menu.touchMenu(2, optionB));
        assertEquals(-1, menu.touchMenu(2, h - 2));
        assertTrue(menu.isActive);
        // The top-right corner lies outside the popup, so the menu stays open.
        assertEquals(-1, menu.touchMenu(screen.getWidth() - 2, 2));
        assertEquals(1, menu.touchMenu(2, optionB));
        assertFalse(menu.isActive);
        menu.isActive = true;
        menu.touchMenu(2, h - 2);
        assertFalse(menu.isActive);
    }
}
