/*
 * Stand-in for the NetBeans MIDP component of this name, which no package registry serves; it
 * holds only what gymlogs calls. A list over the phone's file system through JSR-75: the roots,
 * then the folders and the files whose extension matches the filter; choosing a file keeps its
 * connection and sends SELECT_FILE_COMMAND to the listener.
 */
package org.netbeans.microedition.lcdui.pda;

import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class FileBrowser extends List implements CommandListener {

    public static final Command SELECT_FILE_COMMAND = new Command("Select", Command.OK, 0);
    private CommandListener listener;
    private String filter;
    /**
     * The folder shown, as the part of its URL after "file:///" (for example "c/pics/"); null
     * while the roots are shown.
     */
    private String folder;
    private FileConnection selectedFile;

    public FileBrowser(Display display) {
        super("", List.IMPLICIT);
        super.setCommandListener(this);
        show(null);
    }

    public void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

    public void setFilter(String filter) {
        this.filter = filter;
        show(folder);
    }

    public FileConnection getSelectedFile() {
        return selectedFile;
    }

    private void show(String newFolder) {
        folder = newFolder;
        deleteAll();
        try {
            Enumeration names;
            if (folder == null) {
                names = FileSystemRegistry.listRoots();
            } else {
                append("..", null);
                FileConnection connection = (FileConnection) Connector.open("file:///" + folder, Connector.READ);
                names = connection.list();
                connection.close();
            }
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                if (folder == null || name.endsWith("/") || filter == null
                        || name.toLowerCase().endsWith("." + filter.toLowerCase())) {
                    append(name, null);
                }
            }
        } catch (Exception e) {
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command != List.SELECT_COMMAND && command != SELECT_FILE_COMMAND) {
            listener.commandAction(command, this);
        } else if (getSelectedIndex() >= 0) {
            String name = getString(getSelectedIndex());
            if (name.equals("..")) {
                int cut = folder.lastIndexOf('/', folder.length() - 2);
                show(cut < 0 ? null : folder.substring(0, cut + 1));
            } else if (name.endsWith("/")) {
                show((folder == null ? "" : folder) + name);
            } else {
                try {
                    selectedFile = (FileConnection) Connector.open("file:///" + folder + name, Connector.READ);
                    listener.commandAction(SELECT_FILE_COMMAND, this);
                } catch (Exception e) {
                }
            }
        }
    }
}
