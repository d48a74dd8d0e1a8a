/*
 * Stand-in for the NetBeans MIDP component of this name, which no package registry serves; it
 * holds only what gymlogs calls. A full-screen canvas that paints its image and text and, the
 * timeout after it is shown, sends DISMISS_COMMAND to its listener.
 */
package org.netbeans.microedition.lcdui;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {

    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);
    private CommandListener listener;
    private Image image;
    private String text;
    private int timeout;
    private boolean allowTimeoutInterrupt;
    private Timer timer;

    /**
     * The display is ignored in this stub, so the screen never changes the shown displayable
     * itself; the NetBeans component uses its display to move on after dismissal when no command
     * listener is set.
     */
    public SplashScreen(Display display) {
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAllowTimeoutInterrupt(boolean allowTimeoutInterrupt) {
        this.allowTimeoutInterrupt = allowTimeoutInterrupt;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (text != null) {
            g.setColor(0);
            g.drawString(text, getWidth() / 2, getHeight() - 2, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    protected void showNotify() {
        hideNotify();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                dismiss();
            }
        }, timeout);
    }

    protected void hideNotify() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void keyPressed(int keyCode) {
        if (allowTimeoutInterrupt) {
            dismiss();
        }
    }

    private void dismiss() {
        if (timer != null) {
            hideNotify();
            listener.commandAction(DISMISS_COMMAND, this);
        }
    }
}
