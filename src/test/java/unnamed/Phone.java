/*
 * Builds one headless MicroEmulator, starts the catalogue HTTP server on a free loopback port, and
 * gives its URL through the "server" system property before creating and starting Main. screen()
 * then waits for the MIDlet's first screen and its first download, and it caches the result, so
 * every test in a JVM shares the emulator, server, MIDlet and screen. It also adds a listener to
 * the screen's DownloadManager that queues the thread of each download that finishes or fails.
 * download() relies on that listener, so screen() has to run first.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import com.sun.net.httpserver.HttpServer;

import app.MainScreen;
import catalogue.CatalogueServer;

/**
 * MicroEmulator's phone without its window, for tests: the MIDlet as the program builds it, pointed at the
 * stand-in catalogue server on loopback. Records the URLs handed to platformRequest.
 */
public final class Phone {
    /**
     * Never cleared here, so tests read the last entry.
     */
    public static final List<String> requests = new ArrayList<>();
    /** The threads of the downloads that ended or failed, and the errors reported. */
    static final BlockingQueue<Thread> ended = new LinkedBlockingQueue<>();
    /**
     * Filled by downloadError and emptied at the start of each download() call.
     */
    public static final List<Exception> errors = new ArrayList<>();
    public static Common common;
    public static HttpServer catalogue;
    public static String server;
    public static Main midlet;
    private static MainScreen screen;

    /** The MainScreen that the MIDlet shows first, once its first download has ended. */
    public static synchronized MainScreen screen() throws Exception {
        if (screen != null) {
            return screen;
        }
        EmulatorContext ctx = new EmulatorContext() {
            final DisplayComponent component = new NoUiDisplayComponent();
            final InputMethod input = new J2SEInputMethod();
            final DeviceDisplay display = new J2SEDeviceDisplay(this);
            final FontManager fonts = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return component; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            public InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream(name); }
            // The URL is recorded instead of being opened.
            public boolean platformRequest(String url) {
                requests.add(url);
                return false;
            }
        };
        common = new Common(ctx);
        common.initParams(new ArrayList<>(Arrays.asList("--rms", "memory")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        catalogue = CatalogueServer.start(0);
        server = "http://127.0.0.1:" + catalogue.getAddress().getPort() + "/java/";
        System.setProperty("server", server);
        midlet = new Main();
        midlet.startApp();
        Display display = Display.getDisplay(midlet);
        // startApp can return before a screen is set; this polls every 10 ms with no time limit.
        while (display.getCurrent() == null) {
            Thread.sleep(10);
        }
        screen = (MainScreen) display.getCurrent();
        // Joins each thread that has a DownloadManager frame on its stack at this moment, so page
        // 1 is loaded before the listener exists and no event from it is queued. A download that
        // has not yet reached DownloadManager is not caught.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().equals(DownloadManager.class.getName())) {
                    t.join();
                }
            }
        }
        // The field is private, so it is read by reflection.
        Field javaList = MainScreen.class.getDeclaredField("javaList");
        javaList.setAccessible(true);
        ((DownloadManager) javaList.get(screen)).addListener(new DownloadListener() {
            // The queued thread is the one the callback runs on, and download() later joins it.
            public void downloadCompleted(byte[] data) { ended.add(Thread.currentThread()); }
            public void downloadStatus(int percent) { }
            public void downloadError(Exception e) {
                errors.add(e);
                ended.add(Thread.currentThread());
            }
        });
        return screen;
    }

    /** Runs the action, then waits until the download that it starts has ended. */
    public static void download(Runnable action) throws InterruptedException {
        // Both are cleared first, so entries from an earlier download cannot satisfy this wait.
        ended.clear();
        errors.clear();
        action.run();
        // Waits up to 10 seconds; no entry by then fails the test.
        Thread thread = ended.poll(10, TimeUnit.SECONDS);
        if (thread == null) {
            throw new AssertionError("no download ended");
        }
        // Joining lets the rest of that thread's work after the callback finish before the caller
        // asserts.
        thread.join();
    }

    private Phone() {
    }
}
