/*
 * Fetches one URL at a time over HTTP on a background thread and reports to every registered
 * listener. download records the newest URL and starts a worker only when none is running, so
 * requests made during a transfer collapse into the last one. run streams the body in 512-byte
 * chunks, reporting a percentage after each, then hands the full bytes to downloadCompleted; I/O
 * and close failures go to downloadError. Callbacks run on the worker thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class DownloadManager implements Runnable {
    private Vector listeners = new Vector();
    private boolean running;
    private String url;

    public synchronized void download(final String url) {
        this.url = url;
        // While a transfer runs, only url changes; run notices it when it finishes.
        if (!this.running) {
            this.running = true;
            new Thread(this).start();
        }
    }

    public void run() {
        ByteArrayOutputStream baos = null;
        HttpConnection conn = null;
        InputStream is = null;
        Enumeration enu = null;
        // Snapshot of the requested URL, compared at the end to see whether a newer request
        // arrived.
        final String started = this.url;
        try {
            baos = new ByteArrayOutputStream();
            conn = (HttpConnection)Connector.open(started);
            is = conn.openInputStream();
            final long len = conn.getLength();
            final byte[] buf = new byte[512];
            int current = 0;
            int read = -1;
            do {
                read = is.read(buf);
                if (read > 0) {
                    current += read;
                    baos.write(buf, 0, read);
                    enu = this.listeners.elements();
                    while (enu.hasMoreElements()) {
                        final DownloadListener listener = (DownloadListener)enu.nextElement();
                        // Bytes so far times 100 over the reported length, e.g. 1024 of 4096 gives
                        // 25; getLength returns -1 when the server sends no length.
                        listener.downloadStatus((int)(current * 100 / len));
                    }
                }
            } while (read != -1);
            for (enu = this.listeners.elements(); enu.hasMoreElements();) {
                ((DownloadListener)enu.nextElement()).downloadCompleted(baos.toByteArray());
            }
        }
        catch (IOException e) {
            for (enu = this.listeners.elements(); enu.hasMoreElements();) {
                ((DownloadListener)enu.nextElement()).downloadError(e);
            }
        }
        finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.close();
                }
            }
            catch (Exception e2) {
                for (enu = this.listeners.elements(); enu.hasMoreElements();) {
                    ((DownloadListener)enu.nextElement()).downloadError(e2);
                }
            }
        }
        // Clearing running and checking url under the same lock as download keeps a request from
        // slipping between them unnoticed.
        synchronized (this) {
            this.running = false;
            // 下载期间又请求了别的地址，接着下载最后请求的那个
            if (!started.equals(this.url)) {
                download(this.url);
            }
        }
    }

    public void addListener(final DownloadListener listener) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.addElement(listener);
        }
    }

    public void removeListener(final DownloadListener listener) {
        this.listeners.removeElement(listener);
    }
}
