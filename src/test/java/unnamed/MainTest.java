/*
 * Checks that menu action 4 ends the MIDlet, shown by the emulator replacing its launcher object.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class MainTest {
    @Test
    public void exitEndsTheMidletAndTheEmulatorShowsItsLauncher() throws Exception {
        app.MainScreen screen = Phone.screen();
        Object launcher = Phone.common.getLauncher();
        screen.MenuAction(4);
        assertNotSame(launcher, Phone.common.getLauncher());
    }
}
