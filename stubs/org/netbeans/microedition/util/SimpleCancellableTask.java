/*
 * Stand-in for the NetBeans MIDP component of this name, which no package registry serves; it
 * holds only what gymlogs calls.
 */
package org.netbeans.microedition.util;

/**
 * A task that runs the Executable it is given.
 */
public class SimpleCancellableTask {

    private Executable executable;

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }
}
