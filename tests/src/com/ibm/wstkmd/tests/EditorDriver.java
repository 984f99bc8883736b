package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.MultiPageEditorPart;

import com.ibm.etools.webservice.WebServiceWASInit;

/**
 * Drives the two multi-page WS-Security editors as a user does: it writes the descriptor files,
 * opens an editor on its input as a double-click in the IDE does, finds a page and the sections of
 * it, presses a section's Add/Edit/Remove buttons, answers the dialog that opens (fills its texts,
 * combos and check boxes, presses its buttons, then OK), ticks the check boxes and picks the combos
 * of a section, edits the cells of a table section, saves, undoes through the editor's command
 * stack, and reopens the editor.
 * <p>
 * Pages and sections are found by the field that holds them: {@link #section(int, String)} takes a
 * dotted path of field names from the page, e.g. {@code "RequestConsumerBnd_.keyLocator_"}.
 * A modal dialog must be answered before the button that opens it is pressed, so every button
 * press that may open one takes the {@link Answer} to give it.
 */
public class EditorDriver {

    public final MultiPageEditorPart editor;
    public final IFile file;

    private EditorDriver(MultiPageEditorPart editor, IFile file) {
        this.editor = editor;
        this.file = file;
    }

    // ------------------------------------------------------------------ files

    /** The folder META-INF of a new project (an old one of that name is deleted), holding the descriptor file. */
    public static IFolder folder(String project, String descriptor) throws Exception {
        IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
        if (p.exists()) {
            // Forced delete with its content on disk, so a rerun starts without files from an
            // earlier run.
            p.delete(true, true, null);
        }
        p.create(null);
        p.open(null);
        IFolder f = p.getFolder("META-INF");
        f.create(true, true, null);
        // The descriptor needs only to exist as the editor's input. The tests put the models in
        // XMI files written beside it.
        f.getFile(descriptor).create(new ByteArrayInputStream("<x/>".getBytes()), true, null);
        return f;
    }

    /** Writes a model root into the file of the folder, as an XMI file. */
    public static void write(IFolder folder, String name, EObject root) throws Exception {
        // Called before every save and load, so neither depends on the other having run first.
        WebServiceWASInit.init();
        Resource r = new ResourceSetImpl().createResource(uri(folder, name));
        r.getContents().add(root);
        r.save(null);
    }

    /** The root of the file of the folder, read afresh from disk. */
    @SuppressWarnings("unchecked")
    public static <T extends EObject> T read(IFolder folder, String name) throws Exception {
        WebServiceWASInit.init();
        // A new resource set each time, so nothing cached from an earlier load is returned. The
        // file must hold at least one root.
        return (T) new ResourceSetImpl().getResource(uri(folder, name), true).getContents().get(0);
    }

    /** The text of the file of the folder, as it is on disk. */
    public static String text(IFolder folder, String name) throws Exception {
        // Read from the file's local location and decoded as UTF-8 whatever the file declares.
        return new String(Files.readAllBytes(folder.getFile(name).getLocation().toFile().toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The value at a dotted path of feature names and list indexes from a model object, e.g.
     * {@code "wsDescExt.0.pcBinding.0.pcNameLink"}; null when a step on the way is missing. An
     * enumerator value is given by its literal.
     */
    public static Object value(EObject root, String path) {
        Object current = root;
        // A list step must be a number, e.g. "wsDescExt.0": an index past the end gives null, and
        // a non-number throws NumberFormatException. An unknown feature name fails the test.
        for (String step : path.split("\\.")) {
            // Checked before each step, so a null part-way gives null, not an exception.
            if (current == null) {
                return null;
            }
            if (current instanceof List) {
                int index = Integer.parseInt(step);
                List<?> list = (List<?>) current;
                current = index < list.size() ? list.get(index) : null;
            } else {
                EObject o = (EObject) current;
                org.eclipse.emf.ecore.EStructuralFeature f = o.eClass().getEStructuralFeature(step);
                assertTrue("no feature " + step + " in " + o.eClass().getName(), f != null);
                current = o.eGet(f);
            }
        }
        return current instanceof org.eclipse.emf.common.util.Enumerator
            ? ((org.eclipse.emf.common.util.Enumerator) current).getLiteral() : current;
    }

    private static URI uri(IFolder folder, String name) {
        // The flag tells EMF to encode the workspace path as a URI.
        return URI.createPlatformResourceURI(folder.getFile(name).getFullPath().toString(), true);
    }

    // ------------------------------------------------------------------ the editor

    static IWorkbenchPage workbenchPage() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    }

    /** Opens the file as a double-click in the IDE does. */
    public static EditorDriver open(IFile file) throws Exception {
        MultiPageEditorPart editor = (MultiPageEditorPart) IDE.openEditor(workbenchPage(), file);
        Workbench.flush();
        return new EditorDriver(editor, file);
    }

    /** Closes the editor without saving and opens its file again. */
    public EditorDriver reopen() throws Exception {
        close();
        return open(file);
    }

    /** Closes the editor without saving. */
    public void close() {
        // false: closes without asking to save.
        workbenchPage().closeEditor(editor, false);
        Workbench.flush();
    }

    /** Saves as File > Save does. */
    public void save() {
        // false: saves without asking first.
        workbenchPage().saveEditor(editor, false);
        Workbench.flush();
    }

    public boolean isDirty() {
        return editor.isDirty();
    }

    /** The command stack of the editor's edit model, on which every edit runs. */
    public CommandStack commandStack() {
        // fEditModel is read by reflection; its command stack is the one undo and redo work on.
        Object model = field(editor, "fEditModel");
        return (CommandStack) call(model, "getCommandStack");
    }

    /** The root object of the named descriptor as the open editor holds it (not yet saved). */
    public EObject root(String fileName) {
        Object model = field(editor, "fEditModel");
        try {
            // getMethod finds public methods only, including inherited ones.
            return (EObject) model.getClass().getMethod("getRootModelObject", String.class).invoke(model, fileName);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void undo() {
        // Fails clearly instead of calling undo on an empty stack.
        assertTrue("nothing to undo", commandStack().canUndo());
        commandStack().undo();
        Workbench.flush();
    }

    public void redo() {
        assertTrue("nothing to redo", commandStack().canRedo());
        commandStack().redo();
        Workbench.flush();
    }

    public int pageCount() {
        return (Integer) call(editor, "getPageCount");
    }

    /** Shows the page of the given index, as a click on its tab does, and returns its control. */
    public Composite page(int index) {
        // setActivePage, getControl and getPageCount are protected in MultiPageEditorPart, so they
        // are reached by reflection.
        Method m = method(MultiPageEditorPart.class, "setActivePage", int.class);
        invoke(m, editor, index);
        Workbench.flush();
        return (Composite) invoke(method(MultiPageEditorPart.class, "getControl", int.class), editor, index);
    }

    /** A section of the page: the object at the dotted path of field names from the page control. */
    public <T> T section(int page, String path) {
        // The page is shown first, then the path is followed from its control, e.g.
        // "RequestConsumerBnd_.keyLocator_".
        return field(page(page), path);
    }

    // ------------------------------------------------------------------ sections

    /** The model objects that the section's table shows, in row order. */
    public static List<Object> rows(Object section) {
        List<Object> rows = new ArrayList<Object>();
        for (TableItem item : table(section).getItems()) {
            rows.add(item.getData());
        }
        return rows;
    }

    /** The texts of the first column of the section's table, in row order. */
    public static List<String> labels(Object section) {
        List<String> labels = new ArrayList<String>();
        for (TableItem item : table(section).getItems()) {
            labels.add(item.getText());
        }
        return labels;
    }

    /** The table of a table section. */
    public static Table table(Object section) {
        return ((TableViewer) field(section, "viewer_")).getTable();
    }

    /** Clicks the row of the section's table. */
    public static void select(Object section, int row) {
        Table table = table(section);
        // Row is checked only against the upper bound.
        assertTrue("no row " + row + " in " + labels(section), row < table.getItemCount());
        table.setSelection(row);
        // setSelection sends nothing, so Selection is sent by hand with e.item set to the row for
        // listeners that read it.
        Event e = new Event();
        e.item = table.getItem(row);
        table.notifyListeners(SWT.Selection, e);
        Workbench.flush();
    }

    /** Clicks the row of the section's table that shows the given object. */
    public static void select(Object section, Object element) {
        // The row is found by equals on the row data; the first match wins.
        int row = rows(section).indexOf(element);
        assertTrue("no row of " + element + " in " + labels(section), row >= 0);
        select(section, row);
    }

    /** Presses the section's Add button, giving the dialog that opens the answer (null: none opens). */
    public static void add(Object section, Answer answer) {
        press((Button) field(section, "addButton"), answer);
    }

    /** Presses the section's Edit button, giving the dialog that opens the answer. */
    public static void edit(Object section, Answer answer) {
        press((Button) field(section, "editButton"), answer);
    }

    /** Presses the section's Remove button. */
    public static void remove(Object section) {
        press((Button) field(section, "removeButton"), null);
    }

    /** Presses a push button that the user can reach, giving the dialog that it opens the answer. */
    public static void press(Button button, Answer answer) {
        assertTrue("button " + button.getText() + " is not usable", button.isEnabled() && !button.isDisposed());
        if (answer != null) {
            // Scheduled before the click because a modal dialog runs its own event loop and the
            // click returns only once it closes. The timer fires inside that loop.
            answer.schedule(button.getDisplay());
        }
        boolean pressed = false;
        try {
            Workbench.click(button);
            pressed = true;
        } finally {
            // verify() runs only after a click that returned. If the click threw, that exception
            // is the one that propagates, not a second one from verify().
            if (answer != null && pressed) {
                answer.verify();
            } else if (answer != null) {
                // The click threw before the dialog was answered, so the pending timer is
                // cancelled (a negative delay cancels it in SWT). Otherwise it could later fire
                // into a dialog of another step.
                answer.display.timerExec(-1, answer);
            }
        }
    }

    /** The button (push button, check box or radio) of a section or composite that shows the text. */
    public static Button button(Object section, String text) {
        // The first button with that exact text wins, in the order collect gives.
        List<Button> found = new ArrayList<Button>();
        Workbench.collect((Composite) section, Button.class, found);
        for (Button b : found) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Sets a check box of a section (found by its text) as a click does. */
    public static void check(Object section, String text, boolean on) {
        check(button(section, text), on);
    }

    /** Sets a check box as a click does: only a usable box can be clicked, and its listeners are told. */
    public static void check(Button box, boolean on) {
        assertTrue("check box " + box.getText() + " is not usable", box.isEnabled());
        // setSelection sends no event, so the listeners are told here. A box already in the wanted
        // state is left alone and no event is sent.
        if (box.getSelection() != on) {
            box.setSelection(on);
            box.notifyListeners(SWT.Selection, new Event());
            Workbench.flush();
        }
    }

    /**
     * Picks an item of a combo (Combo or CCombo) as the user does from its list; a combo that can
     * be typed into takes any text. Its modify and selection listeners are told.
     */
    public static void choose(Control combo, String item) {
        assertTrue("combo is not usable", combo.isEnabled());
        // The probe tells whether select or setText already sent Modify. Modify is then sent only
        // if it was not sent and the text really changed, so listeners never see it twice.
        final boolean[] modified = { false };
        Listener probe = e -> modified[0] = true;
        combo.addListener(SWT.Modify, probe);
        String before = comboText(combo);
        String[] items = combo instanceof Combo ? ((Combo) combo).getItems() : ((CCombo) combo).getItems();
        int index = Arrays.asList(items).indexOf(item);
        boolean readOnly = (combo.getStyle() & SWT.READ_ONLY) != 0;
        // A read-only combo must offer the item. A combo that can be typed into takes any text and
        // gets it through setText.
        assertTrue("no item " + item + " in " + Arrays.asList(items), index >= 0 || !readOnly);
        if (combo instanceof Combo) {
            if (index >= 0) {
                ((Combo) combo).select(index);
            } else {
                ((Combo) combo).setText(item);
            }
        } else if (index >= 0) {
            ((CCombo) combo).select(index);
        } else {
            ((CCombo) combo).setText(item);
        }
        combo.removeListener(SWT.Modify, probe);
        if (!modified[0] && !before.equals(comboText(combo))) {
            combo.notifyListeners(SWT.Modify, new Event());
        }
        // Selection is always sent, since the programmatic select and setText above do not send
        // it.
        combo.notifyListeners(SWT.Selection, new Event());
        Workbench.flush();
    }

    static String comboText(Control combo) {
        return combo instanceof Combo ? ((Combo) combo).getText() : ((CCombo) combo).getText();
    }

    /** Edits a cell of a table section whose rows are edited in place, as its cell editor does. */
    public static void editCell(Object section, int row, int column, String value) {
        TableViewer viewer = (TableViewer) field(section, "viewer_");
        TableItem item = viewer.getTable().getItem(row);
        ICellModifier modifier = viewer.getCellModifier();
        String property = (String) viewer.getColumnProperties()[column];
        assertTrue("cell " + row + "/" + column + " cannot be edited", modifier.canModify(item.getData(), property));
        modifier.modify(item, property, value);
        Workbench.flush();
    }

    // ------------------------------------------------------------------ dialogs

    /** A new answer for the next dialog: by default it presses OK after its steps. */
    public static Answer answer() {
        return new Answer();
    }

    /**
     * What to do in the next dialog that opens: fill its fields (found by the label before them),
     * tick its check boxes, pick its radio buttons, press its buttons, edit the cells of its tables,
     * then press OK (or Cancel). It records the dialog's title, whether OK could be pressed, and the
     * items of the combos it was asked to read. OK that cannot be pressed is not pressed: the dialog
     * is cancelled and {@link #refused()} tells so.
     */
    public static class Answer implements Runnable {
        private final List<Consumer<Shell>> steps = new ArrayList<Consumer<Shell>>();
        private final Map<String, List<String>> read = new HashMap<String, List<String>>();
        private boolean confirm = true;
        private Display display;
        private int tries;
        private boolean answered;
        private Throwable failure;
        private String title;
        private boolean okEnabled;

        /** Types the text into the field after the label, or picks it in the combo after the label. */
        public Answer set(final String label, final String value) {
            // A non-Text control is treated as a combo; any other control fails in choose.
            steps.add(shell -> {
                Control c = labelled(shell, label);
                if (c instanceof Text) {
                    assertTrue("field " + label + " is not usable", c.isEnabled());
                    ((Text) c).setText(value);
                } else {
                    EditorDriver.choose(c, value);
                }
            });
            return this;
        }

        /** Sets the check box of the given text. */
        public Answer check(final String text, final boolean on) {
            steps.add(shell -> EditorDriver.check(button(shell, text), on));
            return this;
        }

        /** Picks the radio button of the given text; the other radios beside it are cleared. */
        public Answer choose(final String text) {
            steps.add(shell -> Workbench.choose(button(shell, text)));
            return this;
        }

        /** Presses the first button of the given text, e.g. the Add button of the dialog's first table. */
        public Answer press(String text) {
            return press(text, 0);
        }

        /** Presses the n-th button (from 0, in the order of the dialog) of the given text. */
        public Answer press(final String text, final int n) {
            steps.add(shell -> {
                List<Button> found = new ArrayList<Button>();
                Workbench.collect(shell, Button.class, found);
                int i = 0;
                for (Button b : found) {
                    // i counts only buttons whose text matches (the && short-circuits), so n is
                    // the index among those, e.g. n = 1 is the second "Add".
                    if (text.equals(b.getText()) && i++ == n) {
                        assertTrue("button " + text + " is not usable", b.isEnabled());
                        Workbench.click(b);
                        return;
                    }
                }
                throw new AssertionError("no button " + text + " #" + n);
            });
            return this;
        }

        /**
         * Edits a cell of the n-th table of the dialog (from 0): the text of the row's cell, and of
         * the cell editor that a table opens on the first column of a row just added.
         */
        public Answer cell(final int table, final int row, final int column, final String value) {
            steps.add(shell -> {
                List<Table> tables = new ArrayList<Table>();
                Workbench.collect(shell, Table.class, tables);
                Table t = tables.get(table);
                t.getItem(row).setText(column, value);
                // The cell editor of a just-added row is a Text or Combo child of the table. Every
                // such child gets the value, so at most one editor should be open.
                if (column == 0) {
                    for (Control editor : t.getChildren()) {
                        if (editor instanceof Text) {
                            ((Text) editor).setText(value);
                        } else if (editor instanceof Combo) {
                            ((Combo) editor).setText(value);
                        }
                    }
                }
            });
            return this;
        }

        /** Records the items of the combo after the label, see {@link #items(String)}. */
        public Answer read(final String label) {
            steps.add(shell -> {
                Control c = labelled(shell, label);
                // The control after the label must be a Combo or CCombo.
                read.put(label, Arrays.asList(c instanceof Combo ? ((Combo) c).getItems() : ((CCombo) c).getItems()));
            });
            return this;
        }

        /** Runs any check on the dialog's shell. */
        public Answer look(Consumer<Shell> step) {
            steps.add(step);
            return this;
        }

        /** Presses Cancel instead of OK. */
        public Answer cancel() {
            confirm = false;
            return this;
        }

        public String title() {
            return title;
        }

        /** OK could not be pressed, so the dialog was cancelled. */
        public boolean refused() {
            // Meaningful only when OK was wanted; after cancel() this is always false.
            return confirm && !okEnabled;
        }

        public List<String> items(String label) {
            return read.get(label);
        }

        void schedule(Display d) {
            display = d;
            // Together with the retries in run(), the dialog is looked for every 100 ms, at most
            // 50 times: about 50 × 100 ms = 5 s after the press.
            d.timerExec(100, this);
        }

        @Override
        public void run() {
            Shell shell = dialogShell();
            if (shell == null) {
                // tries counts from 0, so run() executes at most 50 times. After the last try
                // nothing is rescheduled, and verify() then reports that no dialog opened.
                if (++tries < 50) {
                    display.timerExec(100, this);
                }
                return;
            }
            // Set before the steps run, so a step that fails is reported as that failure rather
            // than as "no dialog opened".
            answered = true;
            try {
                title = shell.getText();
                for (Consumer<Shell> step : steps) {
                    step.accept(shell);
                    Workbench.flush();
                }
                Button ok = button(shell, IDialogConstants.OK_LABEL);
                okEnabled = ok.isEnabled();
                // With cancel() or a disabled OK, OK is not pressed and the dialog is only closed
                // in the finally block.
                if (confirm && okEnabled) {
                    Workbench.click(ok);
                }
            } catch (Throwable t) {
                failure = t;
            } finally {
                // Closing also ends the dialog when OK was refused, Cancel was asked for, or a
                // step failed. Without it the modal loop would keep the click from ever returning.
                if (!shell.isDisposed()) {
                    shell.close();
                }
            }
        }

        void verify() {
            // Cancels a timer still waiting when the click returned without a dialog, so it cannot
            // answer a dialog opened by a later step.
            display.timerExec(-1, this);
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            if (failure instanceof Error) {
                throw (Error) failure;
            }
            if (failure != null) {
                throw new AssertionError(failure);
            }
            assertTrue("no dialog opened", answered);
        }

        static Shell dialogShell() {
            for (Shell s : Display.getCurrent().getShells()) {
                // The first visible shell whose data is a JFace Dialog is taken. The workbench
                // window's shell has other data and is passed over.
                if (!s.isDisposed() && s.isVisible() && s.getData() instanceof org.eclipse.jface.dialogs.Dialog) {
                    return s;
                }
            }
            return null;
        }

        /** The field after the label of the given text, among the label's siblings. */
        static Control labelled(Shell shell, String label) {
            List<Label> labels = new ArrayList<Label>();
            Workbench.collect(shell, Label.class, labels);
            for (Label l : labels) {
                if (label.equals(l.getText())) {
                    Control[] siblings = l.getParent().getChildren();
                    // Takes the first non-Label control after the label among its siblings. If a
                    // label has none, the search goes on to the next label with the same text.
                    for (int i = Arrays.asList(siblings).indexOf(l) + 1; i < siblings.length; i++) {
                        if (!(siblings[i] instanceof Label)) {
                            return siblings[i];
                        }
                    }
                }
            }
            throw new AssertionError("no field labelled " + label);
        }
    }

    // ------------------------------------------------------------------ reflection

    /** The object at the dotted path of field names from o (fields of any class of o's hierarchy). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String path) {
        Object current = o;
        for (String name : path.split("\\.")) {
            // Each step reads from the object found by the step before.
            current = oneField(current, name);
        }
        return (T) current;
    }

    private static Object oneField(Object o, String name) {
        // Searched from the runtime class upward, so a field of a subclass hides a superclass
        // field of the same name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass().getName());
    }

    /**
     * Only methods with no parameters. Searched from the runtime class upward, so an override is
     * found before the method it overrides.
     */
    static Object call(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return invoke(c.getDeclaredMethod(name), o);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no method " + name + " in " + o.getClass().getName());
    }

    /**
     * Looks only in the class given, not its superclasses.
     */
    private static Method method(Class<?> c, String name, Class<?>... types) {
        try {
            return c.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    private static Object invoke(Method m, Object o, Object... args) {
        try {
            m.setAccessible(true);
            return m.invoke(o, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new AssertionError(t);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
