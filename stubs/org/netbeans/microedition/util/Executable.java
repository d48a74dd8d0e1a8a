/*
 * Stand-in for the NetBeans MIDP component of this name, which no package registry serves; it
 * holds only what gymlogs calls.
 */
package org.netbeans.microedition.util;

/**
 * Work that a task runs.
 */
public interface Executable {

    void execute() throws Exception;
}
