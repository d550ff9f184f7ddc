/*
 * Drives the viewer's own actions on a judgement that is opened fresh before each test.
 * Service.openDashboard logs in with the fixed account, and Service.openMenon opens the latest of
 * K. Menon's judgements; all windows are closed after each test. A static block registers a print
 * lookup whose every query yields one PostScript stream service writing into PRINTED, so printing
 * ends up in memory, where the print test looks for a page. The other tests use the editor's menu
 * and the dashboard buttons got through Gui.tip. They then wait for the effect in the editor pane,
 * the preferences, the clipboard, a temporary file or the judgement list.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixdalia.application.JudgementUtils;
import com.ixdalia.dialogs.FindWordDialog;
import com.ixdalia.dialogs.FontDialog;
import com.ixdalia.dialogs.JudgementViewFrame;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.print.PreviewDialog;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.text.html.CSS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The viewer's own jobs on an open judgement: print preview and print, font, find, copy, the
 * translated views and change of product, begun behind the expiry check.
 */
public class ViewerTest {

    /**
     * The title of the judgement that Service.openMenon opens.
     */
    private static final String TITLE = "Anand Rao Vs. State of Eastshire";

    private DashboardFrame dashboard;
    private JudgementViewFrame viewer;

    @Before
    public void openAJudgement() {
        dashboard = Service.openDashboard();
        viewer = Service.openMenon(dashboard);
    }

    @After
    public void close() {
        Gui.closeAll();
    }

    /** What the JDK's printing writes: a PostScript stream service stands in for a printer. */
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        // Takes the first factory that can print Printable data as application/postscript; its
        // service writes into PRINTED. If the JDK offers no such factory, indexing the empty array
        // throws and the class fails to load.
        PrintService printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(PRINTED);
        // The registered lookup answers every query, whatever flavor or attributes are asked for,
        // with the one stream service, and makes it the default. This makes it the service that
        // PrintServiceLookup queries find.
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            @Override
            public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
                return new PrintService[]{printer};
            }

            @Override
            public PrintService[] getPrintServices() {
                return new PrintService[]{printer};
            }

            @Override
            public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
                // No multi-document service is offered.
                return new MultiDocPrintService[0];
            }

            @Override
            public PrintService getDefaultPrintService() {
                return printer;
            }
        });
    }

    /**
     * Reads the whole document text, from 0 to its length, on the event thread.
     */
    private static String text(JEditorPane pane) {
        return Gui.onEdt(() -> pane.getDocument().getText(0, pane.getDocument().getLength()));
    }

    @Test
    public void printPreviewFromTheMenuAndTheIconThenPrint() {
        // The preview is opened twice: first from the editor's menu, then from the dashboard's
        // Print button, so both paths are checked.
        Gui.menu(viewer.editorPane, "Print");
        PreviewDialog preview = Gui.window(PreviewDialog.class);
        JEditorPane pane = Gui.find(preview, JEditorPane.class, p -> true);
        assertTrue(text(pane).contains("Three accused attacked the deceased"));
        Gui.click(Gui.button(preview, "Close"));
        // The first preview must be hidden before the second one is opened from the dashboard.
        Gui.waitFor("preview closed", () -> !preview.isShowing());

        Gui.click(Gui.tip(dashboard, "Print"));
        PreviewDialog again = Gui.window(PreviewDialog.class);
        // PRINTED is cleared just before printing, so the page found below can only come from this
        // print.
        PRINTED.reset();
        Gui.click(Gui.button(again, "Print"));
        // The check w != again leaves out the preview itself, so only another showing JDialog
        // titled Print is taken.
        JDialog printDialog = Gui.waitFor("the print dialog", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && w != again && "Print".equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            return null;
        });
        Gui.click(Gui.button(printDialog, "Print"));
        // PostScript output marks each page with a %%Page comment, and "%%Page: 1 1" marks the
        // first page. The bytes are read as ISO-8859-1, so each byte becomes one character.
        Gui.waitFor("a printed page", () -> PRINTED.toString("ISO-8859-1").contains("%%Page: 1 1"));
    }

    @Test
    public void fontOkChangesTheViewerAndCancelChangesNothing() {
        Gui.click(Gui.tip(dashboard, "Change Text Style"));
        FontDialog dialog = Gui.window(FontDialog.class);
        // Large must store size 18, as asserted after OK.
        Gui.click(Gui.button(dialog, "Large"));
        JComboBox<?> fonts = Gui.find(dialog, JComboBox.class, c -> true);
        // The combo box is changed on the event thread.
        Gui.onEdt(() -> {
            fonts.setSelectedItem("Serif");
            return null;
        });
        Gui.click(Gui.button(dialog, "OK"));
        Gui.waitFor("the viewer's font", () -> {
            // The family is read from the character attributes at offset 20 of the document, and
            // the wait ends once that family reads Serif.
            Object family = ((javax.swing.text.StyledDocument) viewer.editorPane.getDocument()).getCharacterElement(20).getAttributes()
                    .getAttribute(CSS.Attribute.FONT_FAMILY);
            return family != null && "Serif".equals(family.toString());
        });
        assertEquals("Serif", PreferenceUtils.getInstance().getString("font", null));
        assertEquals(18, PreferenceUtils.getInstance().getInteger("size", 0));

        // The second round checks Cancel: xx-Large is clicked, but the stored size must still be
        // 18 afterwards.
        Gui.click(Gui.tip(dashboard, "Change Text Style"));
        FontDialog cancelled = Gui.window(FontDialog.class);
        Gui.click(Gui.button(cancelled, "xx-Large"));
        Gui.click(Gui.button(cancelled, "Cancel"));
        Gui.waitFor("closed", () -> !cancelled.isShowing());
        assertEquals(18, PreferenceUtils.getInstance().getInteger("size", 0));

        // A stored font that is first in the list stays after OK.
        String first = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()[0];
        PreferenceUtils.getInstance().setString("font", first);
        Gui.click(Gui.tip(dashboard, "Change Text Style"));
        FontDialog unchanged = Gui.window(FontDialog.class);
        Gui.click(Gui.button(unchanged, "OK"));
        Gui.waitFor("closed", () -> !unchanged.isShowing());
        assertEquals(first, PreferenceUtils.getInstance().getString("font", null));
    }

    @Test
    public void findNextAndPreviousMoveBetweenHits() {
        Gui.menu(viewer.editorPane, "Find");
        FindWordDialog dialog = Gui.window(FindWordDialog.class);
        // The expected offsets are those of " the", including its leading space, in the
        // lower-cased text. The second search starts at first + 4, just past the first hit. The
        // waits then need the selection to start at exactly these offsets.
        String document = text(viewer.editorPane).toLowerCase();
        int first = document.indexOf(" the");
        int second = document.indexOf(" the", first + 4);
        // Typing alone must select the first hit, before Find Next is pressed.
        Gui.typeKeys(Gui.field(dialog, 0), "the");
        Gui.waitFor("the first hit", () -> viewer.editorPane.getSelectionStart() == first);
        Gui.click(Gui.button(dialog, "Find Next"));
        Gui.waitFor("the next hit", () -> viewer.editorPane.getSelectionStart() == second);
        Gui.click(Gui.button(dialog, "Find Previous"));
        Gui.waitFor("the previous hit", () -> viewer.editorPane.getSelectionStart() == first);
    }

    @Test
    public void copyPutsTheCleanedDocumentOnTheClipboard() throws Exception {
        // The clipboard is emptied first, so an earlier copy cannot satisfy the wait.
        Gui.onEdt(() -> {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(""), null);
            return null;
        });
        Gui.menu(viewer.editorPane, "Copy");
        String html = Gui.waitFor("the copy", () -> {
            // Asks the clipboard for the copied markup in the HTML flavor, as a String.
            String copied = String.valueOf(Toolkit.getDefaultToolkit().getSystemClipboard()
                    .getData(new DataFlavor("text/html;class=java.lang.String")));
            return copied.contains("Three accused") ? copied : null;
        });
        // The copied markup must keep the anchor name with the backslash path of the judgement's
        // file. On failure, the whole copy becomes the assertion message.
        assertTrue(html, html.contains("name=\"\\pages\\scr\\SCR2014A01.jdf\""));
    }

    @Test
    public void gujaratiAndHindiViewsAreWrittenToTheTemporaryFolder() throws Exception {
        // Both views write to the same file, HYPDOC.html in the JVM's temporary folder. It is
        // deleted before each view so that the previous view's file cannot pass the wait.
        File file = new File(System.getProperty("java.io.tmpdir"), "HYPDOC.html");
        for (String[] view : new String[][]{{"Gujarati View", "en|gu"}, {"Hindi View", "en|hi"}}) {
            Files.deleteIfExists(file.toPath());
            Gui.menu(viewer.editorPane, view[0]);
            // The file must hold the view's language pair, en|gu or en|hi, read as UTF-8, before
            // its text is checked.
            Gui.waitFor(view[0], () -> file.exists() && new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8).contains(view[1]));
            String page = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(page.contains("Three accused"));
        }
    }

    @Test
    public void changeProductGoesBackToTheProductsWithTheQueryCleared() {
        // Before the change, the list holds 3 names, matching the "3 Cases" that openMenon waits
        // for.
        assertEquals(3, JudgementUtils.getInstance().getFileNameList().size());
        AbstractButton change = Gui.tip(dashboard, "Change Product");
        Gui.click(change);
        Gui.window(UserProductFrame.class);
        // After Change Product, both the file name list and the stored judgement request must be
        // cleared.
        assertTrue(JudgementUtils.getInstance().getFileNameList().isEmpty());
        assertNull(JudgementRequest.getJudgementRequest());
    }
}
