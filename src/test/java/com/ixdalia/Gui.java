package com.ixdalia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finding and waiting for the program's real windows, for the tests.
 */
public final class Gui {

    private Gui() {
    }

    /** Runs on the event thread and returns the result. */
    public static <T> T onEdt(Callable<T> callable) {
        // invokeAndWait cannot be called from the event thread itself, so here the callable runs
        // directly.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                // A checked or runtime exception fails the test as an AssertionError, with the
                // cause kept.
                throw new AssertionError(e);
            }
        }
        // The lambda cannot assign locals, so the result and any exception cross back from the
        // event thread in these holders.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    // This exception is rethrown below on the calling thread, so it fails the test
                    // there and not on the event thread.
                    error.set(e);
                }
            });
        } catch (Exception e) {
            // An Error thrown by the callable arrives here wrapped by invokeAndWait, as does an
            // interrupt of the waiting thread.
            throw new AssertionError(e);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        // This is null when the callable returns null.
        return result.get();
    }

    /** Runs the steps on the event thread now, where a fault in them fails the test. */
    public static void run(Runnable steps) {
        onEdt(() -> {
            steps.run();
            return null;
        });
    }

    /** Presses Enter on the component at once, on the thread that calls it. */
    public static void enter(Component target) {
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
    }

    /** Polls on the event thread until the answer is non-null and not false. */
    public static <T> T waitFor(String what, Callable<T> probe) {
        // The deadline is 15 s with a 100 ms pause, so the probe runs about 150 times at most.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            T value = onEdt(probe);
            // Only null and Boolean.FALSE mean "not yet", so a boolean probe works. Any other
            // value, even 0 or an empty string, ends the wait.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            pause(100);
        }
        // The report lists the showing windows, so a timeout shows what was on screen instead.
        throw new AssertionError("timed out waiting for " + what + "; on screen: " + onScreen());
    }

    /** Whether a progress popup (a message pane without buttons) is showing. */
    public static boolean progressShowing() {
        return onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && !all(w, JOptionPane.class, p -> p.getOptions() != null && p.getOptions().length == 0).isEmpty()) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Gives the window up to three seconds to get its focus back once no progress popup shows, as
     * it does before a person's next click; where no focus comes, it goes on.
     */
    public static void settle(Window window) {
        // This waits at most 30 × 100 ms = 3 s. It stops early once no popup shows and the window
        // is focused, and it never fails.
        for (int i = 0; i < 30 && (progressShowing() || !onEdt(window::isFocused)); i++) {
            pause(100);
        }
    }

    /** The titles and messages of the showing windows, for a failure's report. */
    private static String onScreen() {
        return onEdt(() -> {
            StringBuilder text = new StringBuilder();
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    // A window that is neither Frame nor Dialog is reported by its component name.
                    text.append("[").append(w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle()
                            : w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : w.getName());
                    for (javax.swing.JInternalFrame f : all(w, javax.swing.JInternalFrame.class, f -> f.isShowing())) {
                        text.append(" {").append(f.getTitle()).append("}");
                    }
                    for (JOptionPane p : all(w, JOptionPane.class, p -> true)) {
                        Object m = p.getMessage();
                        text.append(": ").append(m instanceof Object[] ? String.join(" ", (String[]) m) : m);
                    }
                    text.append("] ");
                }
            }
            return text.toString();
        });
    }

    /**
     * An interrupt ends the pause early and is set again on the thread for the caller to see.
     */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The showing window of this class. */
    public static <T extends Window> T window(Class<T> type) {
        // This returns the first match in Window.getWindows() order and fails after the 15 s wait.
        return waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /**
     * The walk is depth-first, with each parent before its children, in getComponents() order. The
     * root itself is never tested. Callers run it on the event thread.
     */
    public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type, test));
            }
        }
        return found;
    }

    /** The first component of this class in the window that passes the test, once it exists. */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        return waitFor(type.getSimpleName() + " in " + root.getName(), () -> {
            List<T> found = all(root, type, test);
            return found.isEmpty() ? null : found.get(0);
        });
    }

    public static AbstractButton button(Container root, String text) {
        // A button with null text never matches, since text.equals(null) is false.
        return find(root, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing());
    }

    /** Presses the button later on the event thread, as a modal window may open from it. */
    public static void click(AbstractButton button) {
        // A modal window opened by the click would block invokeAndWait, so the test thread only
        // queues the click.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks the label with this text later on the event thread, as a mouse would. */
    public static void clickLabel(Container root, String text) {
        mouse(find(root, JLabel.class, l -> text.equals(l.getText()) && l.isShowing()));
    }

    /**
     * Clicks the component once later on the event thread, as a mouse would: the press focuses a
     * focusable component (given up to two seconds) before the click arrives.
     */
    public static void mouse(Component target) {
        // A false answer means focus cannot come, so the wait is skipped. Otherwise it waits up to
        // 20 × 100 ms = 2 s.
        if (onEdt(target::requestFocusInWindow)) {
            for (int i = 0; i < 20 && !onEdt(target::isFocusOwner); i++) {
                pause(100);
            }
        }
        // Only MOUSE_CLICKED is sent, at (1,1) with a count of 1. Handlers of press or release
        // never see it.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(
                new MouseEvent(target, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    public static AbstractButton tip(Container root, String tooltip) {
        return find(root, AbstractButton.class, b -> tooltip.equals(b.getToolTipText()) && b.isShowing());
    }

    /** Types the text into the field and releases the last key, as the field's listeners expect. */
    public static void typeKeys(JTextComponent field, String text) {
        type(field, text);
        // The text is set first. The release carries the last character, so the text must not be
        // empty.
        SwingUtilities.invokeLater(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, text.charAt(text.length() - 1))));
    }

    /** Presses the key on the component later on the event thread. */
    public static void key(Component target, int keyCode) {
        SwingUtilities.invokeLater(() -> target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
    }

    public static void focus(Component target) {
        // Only the component's focus listeners hear this. The real focus owner does not change.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(new FocusEvent(target, FocusEvent.FOCUS_GAINED)));
    }

    /** Waits until the list holds an entry with this text, selects it and returns it. */
    public static Object select(JList<?> list, String text) {
        return waitFor("'" + text + "' in the list", () -> {
            // Entries are compared by String.valueOf, and the first equal one is selected.
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (text.equals(String.valueOf(list.getModel().getElementAt(i)))) {
                    list.setSelectedIndex(i);
                    return list.getModel().getElementAt(i);
                }
            }
            return null;
        });
    }

    /** Waits until the label shows this text. */
    public static JLabel label(Container root, String text) {
        return find(root, JLabel.class, l -> text.equals(l.getText()));
    }

    /** Opens the component's context menu, as a right click does, and chooses the item. */
    public static void menu(Component target, String item) {
        // A right-button release with popupTrigger true at (5,5) is the event that opens the popup
        // on platforms that trigger on release.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
        AbstractButton entry = waitFor("menu item " + item, () -> {
            for (Window w : Window.getWindows()) {
                // All windows are searched, since the popup menu need not live in the target's
                // window.
                for (AbstractButton b : all(w, javax.swing.JMenuItem.class, b -> item.equals(b.getText()) && b.isShowing())) {
                    return b;
                }
            }
            return null;
        });
        // This is queued like click(), as the item's action may open a modal window.
        click(entry);
    }

    public static void type(JTextComponent field, String text) {
        onEdt(() -> {
            // setText replaces the whole text and sends no key events.
            field.setText(text);
            return null;
        });
    }

    /** The text fields of the window, in the order they were added. */
    public static JTextComponent field(Container root, int index) {
        return waitFor("field " + index, () -> {
            // The index counts editable, showing text components in depth-first order. The wait
            // lasts until index + 1 of them exist.
            List<JTextComponent> fields = all(root, JTextComponent.class, f -> f.isEditable() && f.isShowing());
            return fields.size() > index ? fields.get(index) : null;
        });
    }

    /**
     * Waits for a message box (a pane with buttons, not a progress popup), answers it with the
     * given option and returns its text.
     */
    public static String answer(int option) {
        JOptionPane pane = waitFor("a message", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (JOptionPane p : all((JDialog) w, JOptionPane.class, p -> true)) {
                        // A null options array means standard buttons and a non-empty one means
                        // custom buttons. An empty array is a progress popup and is skipped.
                        if (p.getOptions() == null || p.getOptions().length > 0) {
                            return p;
                        }
                    }
                }
            }
            return null;
        });
        return onEdt(() -> {
            Object message = pane.getMessage();
            // The message is read before setValue, which answers the pane as its button would.
            pane.setValue(option);
            return message instanceof Object[] ? String.join(" ", (String[]) message) : String.valueOf(message);
        });
    }

    public static String message() {
        return answer(JOptionPane.OK_OPTION);
    }

    /** Closes every window, so each test starts from an empty screen. */
    public static void closeAll() {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }
}
