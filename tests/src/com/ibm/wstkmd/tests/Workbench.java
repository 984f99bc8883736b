package com.ibm.wstkmd.tests;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;

/** Drives the workbench as a user would: projects, the new-wizard registry, dialogs and widgets. */
public class Workbench {

    /** A wizard dialog whose buttons a test can press; it closes and records any error box. */
    public static class Dialog extends WizardDialog {
        /**
         * Each entry is "<title>: <label texts>" for a box closed during finish().
         */
        public final List<String> errors = new ArrayList<String>();

        Dialog(IWizard wizard) {
            super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
            // Without this, open() would run its own event loop until the dialog closed, and the
            // test could not drive it.
            setBlockOnOpen(false);
        }

        public boolean canFinish() {
            return getButton(IDialogConstants.FINISH_ID).isEnabled();
        }

        public void next() {
            nextPressed();
            flush();
        }

        /** Presses Finish; a message box that opens meanwhile is read and closed. */
        public void finish() {
            // The shell is taken before finishPressed, which may dispose it.
            final Shell shell = getShell();
            final Display display = shell.getDisplay();
            // A box opened by finishPressed runs a nested event loop, and timers still fire inside
            // it. The closer runs every 500 ms, records and closes any child shell of the wizard,
            // and stops re-arming once the wizard shell is disposed.
            Runnable closer = new Runnable() {
                public void run() {
                    for (Shell s : display.getShells()) {
                        if (s != shell && s.getParent() == shell) {
                            errors.add(s.getText() + ": " + labels(s));
                            s.close();
                        }
                    }
                    if (!shell.isDisposed()) {
                        display.timerExec(500, this);
                    }
                }
            };
            display.timerExec(500, closer);
            finishPressed();
            flush();
            // A time of -1 cancels a still pending run, so the closer does not outlive this call.
            display.timerExec(-1, closer);
        }
    }

    public static void flush() {
        // Must be called on the UI thread; elsewhere getCurrent returns null. The loop runs until
        // the event queue is empty.
        Display d = Display.getCurrent();
        while (d.readAndDispatch()) {
        }
    }

    /** A Java project with the source folder src and the JRE on its classpath. */
    public static IJavaProject javaProject(String name) throws Exception {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
        // Each test starts from a new project. Deleting also removes the content on disk, so no
        // earlier generated files remain.
        if (project.exists()) {
            project.delete(true, true, null);
        }
        project.create(null);
        project.open(null);
        IProjectDescription d = project.getDescription();
        // The Java nature is set before JavaCore.create, so the project is a Java project when its
        // classpath is set.
        d.setNatureIds(new String[] { JavaCore.NATURE_ID });
        project.setDescription(d, null);
        project.getFolder("src").create(true, true, null);
        IJavaProject jp = JavaCore.create(project);
        jp.setRawClasspath(new IClasspathEntry[] { JavaCore.newSourceEntry(project.getFullPath().append("src")),
                JavaRuntime.getDefaultJREContainerEntry() }, project.getFullPath().append("bin"), null);
        return jp;
    }

    /** The local path of a file of this test bundle's data folder. */
    public static String data(String name) throws Exception {
        URL url = Platform.getBundle("com.ibm.wstkmd.tests").getEntry("data/" + name);
        // toFileURL gives a local file even when the bundle is packed, because the WSDL is passed
        // as a plain path.
        return FileLocator.toFileURL(url).getPath();
    }

    /** Opens the wizard of the given id from the new-wizard registry, as File > New does. */
    public static Dialog open(String wizardId) throws Exception {
        // A null selection is what File > New passes with nothing selected.
        return open(wizardId, null);
    }

    /** Opens the wizard of the given id from the new-wizard registry with the selection File > New passes it. */
    public static Dialog open(String wizardId, IStructuredSelection selection) throws Exception {
        IWorkbenchWizard wizard = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(wizardId).createWizard();
        wizard.init(PlatformUI.getWorkbench(), selection);
        Dialog dialog = new Dialog(wizard);
        // create builds the pages and buttons before open, so getButton and getCurrentPage work.
        dialog.create();
        dialog.open();
        flush();
        return dialog;
    }

    /** Writes a file of the project, creating its folders. */
    public static IFile file(IProject project, String path, String text) throws Exception {
        IFile file = project.getFile(path);
        // Missing parents are created from the top down. The project itself must exist, because
        // any missing container is cast to IFolder.
        folders(file.getParent());
        file.create(new ByteArrayInputStream(text.getBytes("UTF-8")), true, null);
        return file;
    }

    static void folders(IContainer c) throws Exception {
        if (!c.exists()) {
            folders(c.getParent());
            ((IFolder) c).create(true, true, null);
        }
    }

    /** Selects the item of the current page's list as a click would, telling its listeners. */
    public static void select(Dialog dialog, String item) {
        List<org.eclipse.swt.widgets.List> found = new ArrayList<org.eclipse.swt.widgets.List>();
        collect((Composite) dialog.getCurrentPage().getControl(), org.eclipse.swt.widgets.List.class, found);
        // Only the first list of the page is used.
        int index = found.get(0).indexOf(item);
        if (index < 0) {
            throw new AssertionError("no item " + item + " in " + Arrays.asList(found.get(0).getItems()));
        }
        // In SWT, setSelection sends no Selection event, so the listeners are notified by hand.
        found.get(0).setSelection(index);
        found.get(0).notifyListeners(SWT.Selection, null);
        flush();
    }

    /** The text fields of the current page, in the order they were created. */
    public static List<Text> texts(Dialog dialog) {
        List<Text> found = new ArrayList<Text>();
        collect((Composite) dialog.getCurrentPage().getControl(), Text.class, found);
        return found;
    }

    /** The check box or button of the current page that shows the given text. */
    public static Button button(Dialog dialog, String text) {
        List<Button> found = new ArrayList<Button>();
        collect((Composite) dialog.getCurrentPage().getControl(), Button.class, found);
        for (Button b : found) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Sets a check box as a click would, telling its listeners. */
    public static void check(Button b, boolean on) {
        // In SWT, setSelection sends no Selection event, so the listeners are notified by hand.
        b.setSelection(on);
        b.notifyListeners(SWT.Selection, null);
        flush();
    }

    /** Picks a radio button as a click would: the other radios beside it are cleared, its listeners told. */
    public static void choose(Button radio) {
        // A radio selected from code does not clear its group, so the sibling radios are cleared
        // here.
        for (Control c : radio.getParent().getChildren()) {
            if (c != radio && c instanceof Button && (c.getStyle() & SWT.RADIO) != 0) {
                ((Button) c).setSelection(false);
            }
        }
        check(radio, true);
    }

    /** Presses a push button as a mouse click would: down, up, selection. */
    public static void click(Button b) {
        // Each event is sent bare, with no coordinates or button number.
        b.notifyListeners(SWT.MouseDown, new Event());
        b.notifyListeners(SWT.MouseUp, new Event());
        b.notifyListeners(SWT.Selection, new Event());
        flush();
    }

    /**
     * Label texts are joined by single spaces and trimmed. With no labels the result is "".
     */
    static String labels(Composite c) {
        List<Label> found = new ArrayList<Label>();
        collect(c, Label.class, found);
        StringBuilder sb = new StringBuilder();
        for (Label l : found) {
            sb.append(l.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * isInstance guarantees the cast.
     */
    @SuppressWarnings("unchecked")
    static <T> void collect(Composite c, Class<T> type, List<T> found) {
        // Pre-order: a control comes before its descendants, and siblings stay in getChildren
        // order.
        for (Control child : c.getChildren()) {
            if (type.isInstance(child)) {
                found.add((T) child);
            }
            if (child instanceof Composite) {
                collect((Composite) child, type, found);
            }
        }
    }
}
