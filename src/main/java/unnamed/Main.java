/*
 * MIDlet entry point: a single static MainScreen is built when the class loads, starting its first
 * download, then the constructor gives it this MIDlet and startApp displays it.
 */
package unnamed;

import app.MainScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Main extends MIDlet {
    private Display display = Display.getDisplay(this);
    private static MainScreen mainUi = new MainScreen(false);

    protected void startApp() throws MIDletStateChangeException {
        display.setCurrent(mainUi);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) throws MIDletStateChangeException {
    }

    public Main() {
        mainUi.SetMidlet(this);
    }
}
