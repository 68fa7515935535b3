/*
 * Drives the MainScreen that Phone builds, using key presses, menu actions and a request handler
 * held at a semaphore, and checks the page number, row count and first title after each download
 * has ended. Every test gets the same cached screen, so what one test leaves behind is what the
 * next one starts from. Phone.download fails unless a download ends, which makes each action
 * wrapped in it prove that it fetched something. As the tests use them, menu action 0 goes back a
 * page, 1 goes forward and 2 reloads.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.Test;

import catalogue.CatalogueServer;
import unnamed.Phone;
import until.KeyID;

/** The jobs of the MainScreen that the MIDlet builds, against the stand-in catalogue; each leaves page 1 shown. */
public class MainScreenTest {
    MainScreen screen;

    @Before
    public void start() throws Exception {
        screen = Phone.screen();
    }

    void assertPage(int page, int rows, String first) {
        assertEquals(page, screen.page);
        assertEquals(rows, screen.list.length);
        assertEquals(first, screen.list.GetItem(0).title);
    }

    void press(int gameAction) {
        // The game action goes through getKeyCode, so the test does not depend on the device's key
        // codes.
        screen.keyPressed(screen.getKeyCode(gameAction));
    }

    @Test
    public void startLoadsPageOne() {
        assertPage(1, 10, "钓鱼");
        // This pins the exact '|'-separated text that the screen builds for a row's subtitle.
        assertEquals("湖畔|1.4|悠闲垂钓", screen.list.GetItem(0).subtitle);
        assertEquals("贪吃蛇", screen.list.GetItem(9).title);
    }

    @Test
    public void nextPagesOnAFullPageOnlyAndPreviousGoesBack() throws Exception {
        // Page 2 holds only two rows.
        Phone.download(() -> press(Canvas.RIGHT));
        assertPage(2, 2, "飞机大战");
        // Next on a page shorter than ten rows still starts a download, since Phone.download would
        // otherwise throw, but the screen stays on page 2.
        Phone.download(() -> screen.MenuAction(1));
        assertPage(2, 2, "飞机大战");
        Phone.download(() -> screen.MenuAction(0));
        assertPage(1, 10, "钓鱼");
    }

    @Test
    public void aPageChosenWhileADownloadRunsIsLoadedAfterIt() throws Exception {
        // arrived counts requests that reach the handler; gate holds each request until the test
        // releases one permit.
        Semaphore arrived = new Semaphore(0);
        Semaphore gate = new Semaphore(0);
        Phone.catalogue.removeContext("/java/");
        Phone.catalogue.createContext("/java/", exchange -> {
            arrived.release();
            gate.acquireUninterruptibly();
            new CatalogueServer().handle(exchange);
        });
        try {
            // A reload is started and left waiting at the gate, so the next choice is made while a
            // download runs.
            screen.MenuAction(2);
            assertTrue(arrived.tryAcquire(5, TimeUnit.SECONDS));
            screen.MenuAction(1);
            // Releasing the first request lets that download end; the second arrived acquire then
            // proves that the chosen page is fetched afterwards.
            Phone.download(gate::release);
            assertTrue(arrived.tryAcquire(5, TimeUnit.SECONDS));
            Phone.download(gate::release);
            assertPage(2, 2, "飞机大战");
        } finally {
            // Spare permits free any handler that is still waiting when an assertion has failed,
            // so the server is not left blocked.
            gate.release(2);
            Phone.catalogue.removeContext("/java/");
            Phone.catalogue.createContext("/java/", new CatalogueServer());
            // Later tests expect page 1, and the screen was left on page 2.
            Phone.download(() -> screen.MenuAction(0));
        }
    }

    @Test
    public void refreshReloadsTheSamePage() throws Exception {
        // With a single placeholder row, only a real reload can bring back ten rows.
        screen.list.ClearAll();
        screen.list.AddItem("x", "x", "x");
        Phone.download(() -> screen.MenuAction(2));
        assertPage(1, 10, "钓鱼");
    }

    @Test
    public void upAndDownMoveWithinTheRows() {
        screen.list.select = 0;
        // Up on row 0 and down on row 9 both leave the selection where it is.
        press(Canvas.UP);
        assertEquals(0, screen.list.select);
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.UP);
        assertEquals(1, screen.list.select);
        screen.list.select = 9;
        press(Canvas.DOWN);
        assertEquals(9, screen.list.select);
    }

    @Test
    public void fireAsksThePhoneToDownloadTheChosenGame() throws Exception {
        screen.list.select = 3;
        // FIRE passes the row's URL to platformRequest, which Phone records instead of opening.
        press(Canvas.FIRE);
        String url = Phone.requests.get(Phone.requests.size() - 1);
        assertEquals(Phone.server + "games/xiangqi.jad", url);
        // The catalogue handler answers 200 only for a file it lists.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void anUnreachableServerReportsAnErrorAndTheListKeepsItsRows() throws Exception {
        // The port is kept because the server URL given to the MIDlet includes it, so the restart
        // must reuse it.
        int port = Phone.catalogue.getAddress().getPort();
        Phone.catalogue.stop(0);
        try {
            // The failure reaches downloadError, which also ends the wait in Phone.download.
            Phone.download(() -> screen.MenuAction(2));
            assertTrue(Phone.errors.get(0) instanceof IOException);
            assertPage(1, 10, "钓鱼");
        } finally {
            Phone.catalogue = CatalogueServer.start(port);
        }
    }

    @Test
    public void previousOnPageOneStaysAndShowsTheFirstPageAlert() throws Exception {
        Phone.download(() -> screen.MenuAction(0));
        assertPage(1, 10, "钓鱼");
        // Going back from page 1 still downloads, and it shows an alert instead of changing page.
        assertEquals("已到第一页", ((Alert) Display.getDisplay(Phone.midlet).getCurrent()).getTitle());
    }

    @Test
    public void helpAboutChosenFromTheMenuShowsItsAlert() {
        screen.keyPressed(KeyID.SOFT_LEFT);
        assertTrue(screen.menu.isActive);
        // Two UP presses move the menu selection onto the help/about option.
        press(Canvas.UP);
        press(Canvas.UP);
        press(Canvas.FIRE);
        assertFalse(screen.menu.isActive);
        assertEquals("帮助/关于", ((Alert) Display.getDisplay(Phone.midlet).getCurrent()).getTitle());
    }
}
