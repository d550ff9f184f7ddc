package com.ixdalia;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.application.JudgementUtils;
import com.ixdalia.dialogs.GenericDialog;
import com.ixdalia.dialogs.JudgementViewFrame;
import com.ixdalia.stub.LawReportsStub;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * The web service's stand-in, started once in this process before the program's first request,
 * and the way into the dashboard through the program's own screens.
 */
public final class Service {

    public static final String EMAIL = "asha@example.com";
    public static final String PASSWORD = "secret1";
    /**
     * The stub starts when this class is first initialised, and start() then sets the two URL
     * properties. A test must touch Service before the program reads those properties, or the
     * program will not use the stub.
     */
    public static final LawReportsStub STUB = start();

    private Service() {
    }

    private static LawReportsStub start() {
        try {
            LawReportsStub stub = new LawReportsStub(0);
            System.setProperty("ixdalia.api.url", stub.apiUrl());
            System.setProperty("ixdalia.portal.url", stub.portalUrl());
            return stub;
        } catch (IOException e) {
            // A static initialiser cannot throw a checked exception. A failure here becomes
            // ExceptionInInitializerError, and every later use of Service then fails with
            // NoClassDefFoundError.
            throw new UncheckedIOException(e);
        }
    }

    /** The last line the stand-in sent to this address. */
    public static String lastMail(String email) {
        // Reads the outbox while holding the stub's monitor. Scanning from the end means the
        // newest matching line wins.
        synchronized (STUB) {
            for (int i = STUB.outbox.size() - 1; i >= 0; i--) {
                if (STUB.outbox.get(i).startsWith("OUTBOX to " + email + ":")) {
                    return STUB.outbox.get(i);
                }
            }
        }
        // Fails the test when nothing matches, rather than returning null to the caller.
        throw new AssertionError("nothing sent to " + email);
    }

    /** The verification code last sent to this address. */
    public static String code(String email) {
        return lastMail(email).replaceAll(".*code is (\\d+)$", "$1");
    }

    /** Looks up a value in a basic-criteria dialog, picks it, waits for the count and returns the dialog. */
    public static GenericDialog pick(DashboardFrame dashboard, String button, String typed, String value, String cases) {
        Gui.click(Gui.button(dashboard, button));
        GenericDialog dialog = Gui.window(GenericDialog.class);
        pickIn(dialog, typed, value);
        Gui.label(dialog, cases);
        return dialog;
    }

    /** Picks the value found by the typed text in the open dialog with Enter on its list. */
    public static void pickIn(GenericDialog dialog, String typed, String value) {
        Gui.typeKeys(Gui.field(dialog, 0), typed);
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        // Selected a second time after settling, in case the typed text changes the list after the
        // first selection.
        Gui.select(list, value);
        Gui.settle(dialog);
        Gui.select(list, value);
        Gui.key(list, KeyEvent.VK_ENTER);
    }

    /** Searches the judges for K. Menon and opens the first of his three judgements, the latest. */
    public static JudgementViewFrame openMenon(DashboardFrame dashboard) {
        // "3 Cases" is the count label the dialog must show before Open is pressed.
        Gui.click(Gui.button(pick(dashboard, "Judges", "Men", "K. Menon", "3 Cases"), "Open"));
        return viewer(dashboard, "Anand Rao Vs. State of Eastshire");
    }

    /** No login stored and no window open, as at a first start. */
    public static void loggedOut() {
        Gui.onEdt(() -> {
            // The program's state is changed on the event thread. The null returned only satisfies
            // the value-returning lambda.
            IXDALIAApplication.getInstance().setLoginResponse(null);
            return null;
        });
        Gui.closeAll();
    }

    /** The viewer once it shows the judgement or act of this title. */
    public static JudgementViewFrame viewer(DashboardFrame dashboard, String title) {
        return Gui.waitFor("viewer '" + title + "'", () -> {
            for (JudgementViewFrame v : Gui.all(dashboard, JudgementViewFrame.class, v -> v.isShowing())) {
                // A frame only counts once its page has loaded, not merely because it shows the
                // title.
                if (title.equals(v.getTitle()) && v.editorPane.getPage() != null) {
                    return v;
                }
            }
            return null;
        });
    }

    /** The address of the page the viewer shows, once it contains the given text. */
    public static String page(JudgementViewFrame viewer, String part) {
        return Gui.waitFor("page " + part, () -> {
            // String.valueOf turns a page that has not loaded yet into "null", so a part of "null"
            // would match it.
            String page = String.valueOf(viewer.editorPane.getPage());
            return page.contains(part) ? page : null;
        });
    }

    /** Activates the first link of the shown document whose address contains the text, once it is there. */
    public static void follow(JudgementViewFrame viewer, String hrefPart) {
        String href = Gui.waitFor("a link to " + hrefPart, () -> {
            HTMLDocument doc = (HTMLDocument) viewer.editorPane.getDocument();
            for (HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A); it.isValid(); it.next()) {
                Object link = it.getAttributes().getAttribute(HTML.Attribute.HREF);
                if (link != null && link.toString().contains(hrefPart)) {
                    return link.toString();
                }
            }
            return null;
        });
        Gui.onEdt(() -> {
            viewer.editorPane.fireHyperlinkUpdate(new HyperlinkEvent(viewer.editorPane,
                    HyperlinkEvent.EventType.ACTIVATED, new URL(viewer.editorPane.getPage(), href), href));
            return null;
        });
    }

    /** Logs in through Login and returns the product list it opens. */
    public static UserProductFrame login(String email, String password) {
        Login login = Gui.onEdt(() -> {
            Login frame = new Login();
            frame.setVisible(true);
            return frame;
        });
        // Field 0 is the email and field 1 the password, by their order in the frame.
        Gui.type(Gui.field(login, 0), email);
        Gui.type(Gui.field(login, 1), password);
        Gui.click(Gui.button(login, "Login"));
        return Gui.window(UserProductFrame.class);
    }

    /**
     * Behind the expiry check: the test gives the data user a product that has not ended, logs
     * in, and picks it in the product list, which opens the dashboard.
     */
    public static DashboardFrame openDashboard() {
        // Starts with no windows open, so the frames found below are the ones this login opens.
        Gui.closeAll();
        PreferenceUtils.getInstance().setBoolean("is_auto_clear", false);
        JudgementUtils.getInstance().clearJudgements();
        // The products a user registers with have already ended and are refused by the expiry
        // check. This unexpired product is what lets the dashboard open.
        STUB.giveUnexpiredProduct(EMAIL, "1");
        UserProductFrame products = login(EMAIL, PASSWORD);
        AbstractButton product = Gui.find(products, AbstractButton.class,
                b -> String.valueOf(b.getText()).contains("Supreme Court Reports"));
        Gui.click(product);
        DashboardFrame dashboard = Gui.window(DashboardFrame.class);
        // The dashboard can show before the product model is set, so callers get it only after
        // both.
        Gui.waitFor("the product", () -> IXDALIAApplication.getInstance().getUserProductModel() != null);
        return dashboard;
    }
}
