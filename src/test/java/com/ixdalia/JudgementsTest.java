/*
 * Drives the dashboard's judgement search and viewer through the Gui helpers, one scenario per
 * test, each starting from a dashboard that Service opens and ending with every window disposed.
 * Actions that open windows are posted to the event thread with Gui.click or Gui.key, and the next
 * step polls with Gui.waitFor or Gui.find. As a result, an assertion runs only once the screen, or
 * the shared JudgementRequest, shows the awaited state. The JudgementRequest, JudgementUtils and
 * PreferenceUtils instances are read on the event thread. Several tests rely on their state
 * carrying across dialogs within one test, such as the refine or clear mode stored under
 * is_auto_clear.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdalia.application.JudgementUtils;
import com.ixdalia.dialogs.AdvanceSearchDialog;
import com.ixdalia.dialogs.GenericDialog;
import com.ixdalia.dialogs.JudgementViewFrame;
import com.ixdalia.dialogs.StatutesDialog;
import com.ixdalia.models.request.JudgementRequest;
import com.ixdalia.models.response.JudgementModel;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Searching and reading judgements on the dashboard, begun behind the expiry check, against the
 * stand-in's data.
 */
public class JudgementsTest {

    /**
     * Set afresh before each test; every helper and test searches for its components under this
     * frame.
     */
    private DashboardFrame dashboard;

    @Before
    public void dashboard() {
        // Runs before each test, so each test gets a new dashboard, while close disposes the
        // windows of the one before.
        dashboard = Service.openDashboard();
    }

    @After
    public void close() {
        // Disposes every window, including dialogs left open by a failed step, so the next test's
        // Gui.window finds only its own windows.
        Gui.closeAll();
    }

    private GenericDialog pick(String button, String typed, String value, String cases) {
        // Passes the arguments on to Service.pick with this test's dashboard and returns the
        // dialog it gives back.
        return Service.pick(dashboard, button, typed, value, cases);
    }

    /** Judges K. Menon: three judgements, the latest of them opened. */
    private JudgementViewFrame openMenon() {
        return Service.openMenon(dashboard);
    }

    /** Presses the button on the event thread, where a fault in its action fails the test. */
    private void press(String tooltip) {
        // Gui.tip first waits until a showing button carries the tooltip; unlike Gui.click, the
        // call returns only after the action has finished.
        Gui.run(Gui.tip(dashboard, tooltip)::doClick);
    }

    /** A copy of one list of the shared search request. */
    private static List<Object> request(Function<JudgementRequest, List<?>> list) {
        // Copying on the event thread gives a snapshot the caller can compare while the
        // application goes on changing the live list. For example, a topic list holding one quoted
        // entry gives a one-element list equal to Arrays.asList of that entry.
        return Gui.onEdt(() -> new ArrayList<>(list.apply(JudgementRequest.getInstance())));
    }

    /**
     * Compares with List.equals, so order and count matter: an extra or repeated value keeps the
     * wait going until Gui.waitFor fails after fifteen seconds. Called with no values, it waits
     * for an empty list, as the checks after Close do.
     */
    private static void requestHolds(Function<JudgementRequest, List<?>> list, Object... values) {
        // As a person would, the next step waits for the search the pick started.
        Gui.waitFor(Arrays.toString(values) + " in the request, searched",
                () -> request(list).equals(Arrays.asList(values)) && !Gui.progressShowing());
    }

    private static String text(JudgementViewFrame viewer) {
        return Gui.onEdt(viewer.editorPane::getText);
    }

    @Test
    public void latestCasesFillTheIndex() {
        // Gui.click posts the press, so the next line polls for a list whose model already holds
        // five entries instead of reading the index at once.
        Gui.click(Gui.button(dashboard, "Latest Cases"));
        JList<?> index = Gui.find(dashboard, JList.class, l -> l.getModel().getSize() == 5);
        assertEquals("Anand Rao", ((JudgementModel) index.getModel().getElementAt(0)).getAppellant());
        assertEquals("Union Traders Ltd", ((JudgementModel) index.getModel().getElementAt(1)).getAppellant());
    }

    @Test
    public void aJudgeSearchOpensItsFirstJudgement() {
        JudgementViewFrame viewer = openMenon();
        // Only the end of the page address is checked: the file name of the judgement opened and
        // the query string after it.
        assertTrue(Service.page(viewer, ".jdf").endsWith("/SCR2023D04.jdf?from=web&word="));
        // The Document Index button shows position over count, here the first of the three
        // results.
        assertEquals("1/3", Gui.tip(dashboard, "Document Index").getText());
    }

    /** The text of the viewer on screen, once it contains the given text. */
    private String shown(String part) {
        return Gui.waitFor("'" + part + "' on screen", () -> {
            for (JudgementViewFrame v : Gui.all(dashboard, JudgementViewFrame.class, v -> v.isShowing())) {
                // Reads the document's text rather than the pane's getText, which for an HTML pane
                // would return markup. A BadLocationException from it reaches onEdt and fails the
                // test at once.
                String text = v.editorPane.getDocument().getText(0, v.editorPane.getDocument().getLength());
                if (text.contains(part)) {
                    return text;
                }
            }
            return null;
        });
    }

    @Test
    public void fullTextSummaryHeadNoteNextAndPrevious() {
        openMenon();
        // Each view change is posted, so shown polls until the new text appears instead of
        // asserting on the pane at once.
        Gui.click(Gui.tip(dashboard, "Summary View"));
        shown("Common intention to murder inferred");
        Gui.click(Gui.tip(dashboard, "Full Text View"));
        shown("Three accused attacked the deceased");
        Gui.click(Gui.tip(dashboard, "Head Note View"));
        String headNote = shown("Equivalent Citations");
        assertTrue(headNote.contains("SCR 2023 (2) 98 ; LRJ 2023 (1) 40"));
        assertTrue(headNote.contains("Common intention"));
        // The head note has no page to bookmark or to keep notes on.
        press("Bookmark");
        press("View Notes");

        Gui.click(Gui.tip(dashboard, "Go to next document"));
        Service.viewer(dashboard, "Gopal Das Vs. State of Eastshire");
        assertEquals("2/3", Gui.tip(dashboard, "Document Index").getText());
        // From 2/3, the first Previous goes back to the first judgement and the second wraps past
        // it to the last, hence 3/3 below.
        Gui.click(Gui.tip(dashboard, "Go to previous document"));
        Gui.click(Gui.tip(dashboard, "Go to previous document"));
        Service.viewer(dashboard, "Ramesh Pillai Vs. State of Northland");
        assertEquals("3/3", Gui.tip(dashboard, "Document Index").getText());
    }

    @Test
    public void refineModeNarrowsTheNextSearchAndClearModeDoesNot() {
        openMenon();
        // Refine mode is on at first, so the title counts the three current results, and the topic
        // pick narrows them to two cases.
        GenericDialog refine = pick("Topics", "mur", "Murder", "2 Cases");
        assertEquals("Refine from 3 Cases", refine.getTitle());
        Gui.click(Gui.button(refine, "Close"));

        // The toggle's label is HTML, so only its ending is matched; String.valueOf turns a null
        // button text into a string that cannot match.
        Gui.click(Gui.find(dashboard, AbstractButton.class, b -> String.valueOf(b.getText()).endsWith("Auto Refine Mode</html>")));
        // The toggle is posted, so the test waits for the stored preference to flip before running
        // the judge search again.
        Gui.waitFor("clear mode", () -> PreferenceUtils.getInstance().getBoolean("is_auto_clear", false));
        openMenon();
        // In clear mode the same pick counts three cases and the dialog is the plain criteria
        // dialog, no longer bounded by the earlier results.
        GenericDialog clear = pick("Topics", "mur", "Murder", "3 Cases");
        assertEquals("Basic Criteria", clear.getTitle());
        Gui.click(Gui.button(clear, "Close"));
    }

    @Test
    public void aDialogKeepsOnePickACriterionAndCloseWithdrawsTheLast() {
        Gui.click(Gui.button(dashboard, "Topics"));
        GenericDialog dialog = Gui.window(GenericDialog.class);
        AbstractButton open = Gui.button(dialog, "Open");
        JComboBox<?> criteria = Gui.find(dialog, JComboBox.class, c -> true);
        Gui.run(() -> {
            // Before any search Open does nothing.
            open.doClick();
            // Match Exact stays on for every pick below; the topic values the test expects are
            // held wrapped in quotes, while the judge value is not.
            Gui.find(dialog, JCheckBox.class, c -> "Match Exact".equals(c.getText())).setSelected(true);
        });
        Service.pickIn(dialog, "mur", "Murder");
        requestHolds(JudgementRequest::getTopicList, "\"Murder\"");
        Service.pickIn(dialog, "con", "Contract");
        // The second topic replaces the first rather than joining it, so the list holds only the
        // new value.
        requestHolds(JudgementRequest::getTopicList, "\"Contract\"");
        Gui.run(() -> criteria.setSelectedItem("Judge Names"));
        Service.pickIn(dialog, "Men", "K. Menon");
        requestHolds(JudgementRequest::getJudgeList, "K. Menon");
        Gui.run(() -> criteria.setSelectedItem("Topic"));
        Service.pickIn(dialog, "mur", "Murder");
        requestHolds(JudgementRequest::getTopicList, "\"Murder\"");
        // Close withdraws only the last pick, the topic, so the topic list empties while the judge
        // picked earlier remains.
        Gui.click(Gui.button(dialog, "Close"));
        requestHolds(JudgementRequest::getTopicList);
        assertEquals(Arrays.asList("K. Menon"), request(JudgementRequest::getJudgeList));
    }

    @Test
    public void advanceSearchKeepsOnePickAFieldAndCloseWithdrawsTheLast() {
        Gui.click(Gui.tip(dashboard, "Advance Query"));
        AdvanceSearchDialog dialog = Gui.window(AdvanceSearchDialog.class);
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        // Formatted fields are left out, so index 0 and index 1 are the plain lookup fields, in
        // the order they were added.
        List<JTextField> fields = Gui.onEdt(() -> Gui.all(dialog, JTextField.class,
                f -> f.isShowing() && f.isEditable() && !(f instanceof JFormattedTextField)));
        // typeKeys sets the text and then posts a key release, which the field's listeners react
        // to; this text is expected to list four judges.
        Gui.typeKeys(fields.get(0), " . ");
        Gui.waitFor("the judges", () -> list.getModel().getSize() == 4);
        // Enter on several judges picks the first of them.
        Gui.run(() -> {
            // Selection and Enter run in the same event-thread task, so the list cannot refresh
            // between them.
            list.setSelectedIndices(new int[] {0, 1});
            Gui.enter(list);
        });
        // Only the first of the two selected judges, at index 0, lands in the request.
        requestHolds(JudgementRequest::getJudgeList, "A. Qureshi");
        // The lookups now run within his judgements.
        Gui.typeKeys(fields.get(1), "Sun");
        // Gui.select waits until the narrowed list shows the entry and selects it; the Enter is
        // posted afterwards, so it acts on that selection.
        Gui.select(list, "Sunil Bhatt");
        Gui.key(list, KeyEvent.VK_ENTER);
        requestHolds(JudgementRequest::getAppellantList, "Sunil Bhatt");
        Gui.typeKeys(fields.get(0), "Qur");
        Gui.select(list, "A. Qureshi");
        Gui.key(list, KeyEvent.VK_ENTER);
        // Picking a judge again replaces the earlier judge entry, so the list still holds one
        // name, not two.
        requestHolds(JudgementRequest::getJudgeList, "A. Qureshi");
        Gui.click(Gui.button(dialog, "Close"));
        // Close withdraws the last pick, the judge, and leaves the appellant picked before it.
        requestHolds(JudgementRequest::getJudgeList);
        assertEquals(Arrays.asList("Sunil Bhatt"), request(JudgementRequest::getAppellantList));
    }

    @Test
    public void advanceSearchWithinADateRange() {
        Gui.click(Gui.tip(dashboard, "Advance Query"));
        AdvanceSearchDialog dialog = Gui.window(AdvanceSearchDialog.class);
        // The two date fields are found by their preset texts; Gui.type then overwrites them
        // without any key events.
        JTextComponent start = Gui.find(dialog, JTextComponent.class, f -> "12/03/2014".equals(f.getText()));
        JTextComponent end = Gui.find(dialog, JTextComponent.class, f -> "11/04/2023".equals(f.getText()));
        Gui.type(start, "01/01/2016");
        Gui.type(end, "31/12/2019");
        // The lookup field is the first showing editable text field that is neither date field.
        Gui.typeKeys(Gui.find(dialog, JTextField.class, f -> f.isShowing() && f.isEditable() && f != start && f != end), "Iye");
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        Gui.select(list, "R. Iyer");
        Gui.key(list, KeyEvent.VK_ENTER);
        // Waiting for the case label to read one case makes Open act on the finished search.
        Gui.label(dialog, "1 Cases");
        Gui.click(Gui.button(dialog, "Open"));
        Service.viewer(dashboard, "Lakshmi Textiles Vs. Ravi Shankar");
    }

    @Test
    public void statutesByActAndSection() {
        Gui.click(Gui.button(dashboard, "Statutes"));
        StatutesDialog dialog = Gui.window(StatutesDialog.class);
        // Field 0 takes the act and field 1 the section; the two fields share one list, so which
        // entries it holds depends on the field last focused.
        Gui.typeKeys(Gui.field(dialog, 0), "PENAL");
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        Gui.select(list, "PENAL CODE");
        Gui.key(list, KeyEvent.VK_ENTER);
        // The posted FOCUS_GAINED event on the section field is expected to refill the shared list
        // with that act's sections.
        Gui.focus(Gui.field(dialog, 1));
        Gui.select(list, "302");
        Gui.key(list, KeyEvent.VK_ENTER);
        // Four cases for that act and section must show before Open is pressed.
        Gui.label(dialog, "4 Cases");
        Gui.click(Gui.button(dialog, "Open"));
        Service.viewer(dashboard, "Anand Rao Vs. State of Eastshire");
    }

    @Test
    public void refineModeSectionsKeepEachActsLastSection() {
        // The judge search runs first, so in refine mode the act's count of two cases is within
        // its three results.
        openMenon();
        Gui.click(Gui.button(dashboard, "Statutes"));
        StatutesDialog dialog = Gui.window(StatutesDialog.class);
        Gui.focus(Gui.field(dialog, 0));
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        Gui.select(list, "evidence act");
        Gui.key(list, KeyEvent.VK_ENTER);
        Gui.label(dialog, "2 Cases");
        Gui.focus(Gui.field(dialog, 1));
        // Within those results the chosen act has two sections; selecting 3 and then 32 without
        // Enter changes only the list's selection.
        Gui.waitFor("the sections", () -> list.getModel().getSize() == 2);
        Gui.select(list, "3");
        Gui.select(list, "32");
        Gui.run(() -> {
            // An act that is not among the results has no sections, and a key on the list with
            // no row selected does nothing.
            Gui.field(dialog, 0).setText("NO SUCH ACT");
            Gui.field(dialog, 1).setText("");
            // focusGained is called directly on each listener inside this task, so no posted event
            // can run between these steps.
            for (java.awt.event.FocusListener listener : Gui.field(dialog, 1).getFocusListeners()) {
                listener.focusGained(new FocusEvent(Gui.field(dialog, 1), FocusEvent.FOCUS_GAINED));
            }
            list.clearSelection();
            Gui.enter(list);
            // A topic searched again with Match Exact replaces the earlier one.
            Gui.find(dialog, JComboBox.class, c -> true).setSelectedItem("Topic");
            Gui.find(dialog, JCheckBox.class, c -> "Match Exact".equals(c.getText())).setSelected(true);
            // The fifth text field, in the order the fields were added, is taken as the word
            // field, which ties this step to the dialog's layout.
            JTextField word = Gui.all(dialog, JTextField.class, f -> true).get(4);
            for (String topic : new String[] {"murder", "evidence"}) {
                word.setText(topic);
                // Enter is dispatched synchronously after each text, so both searches start within
                // this one task.
                Gui.enter(word);
            }
        });
        // Only the second topic remains, quoted because Match Exact is on.
        assertEquals(Arrays.asList("\"evidence\""), request(JudgementRequest::getTopicList));
        Gui.click(Gui.button(dialog, "Close"));
    }

    @Test
    public void theIndexOfAllTenLoadsTheSecondPage() {
        Gui.click(Gui.button(dashboard, "Full Text"));
        GenericDialog dialog = Gui.window(GenericDialog.class);
        // Enter in the empty first field is expected to search everything, giving ten cases.
        Gui.key(Gui.field(dialog, 0), KeyEvent.VK_ENTER);
        Gui.label(dialog, "10 Cases");
        Gui.click(Gui.button(dialog, "Open"));
        Service.viewer(dashboard, "Anand Rao Vs. State of Eastshire");
        // After opening, five of the ten judgements are loaded; the index view then has to bring
        // its list to all ten, the second page.
        assertEquals(5, JudgementUtils.getInstance().getJudgementList().size());
        Gui.click(Gui.tip(dashboard, "Index View"));
        JList<?> index = Gui.find(dashboard, JList.class, l -> l.isShowing());
        Gui.waitFor("the second page", () -> index.getModel().getSize() == 10);
    }

    @Test
    public void theHitCountOfASearchedWord() {
        // Picking the word murder in full text gives four cases, and Open shows the first of them.
        Gui.click(Gui.button(pick("Full Text", "mur", "murder", "4 Cases"), "Open"));
        Service.viewer(dashboard, "Anand Rao Vs. State of Eastshire");
        // The hit count button's text is polled, as it may be set after the viewer appears.
        Gui.waitFor("hit count", () -> "HIT COUNT : 2".equals(Gui.tip(dashboard, "Hit Count").getText()));
    }

    @Test
    public void historyBackAndForwardAfterTwoOpenings() {
        // With nothing open yet, these buttons do nothing.
        for (String tooltip : new String[] {"Go Forward", "Go Backward", "Print", "Bookmark", "View Notes"}) {
            press(tooltip);
        }
        openMenon();
        // Each round opens the judgement and follows two links from it. The first round ends with
        // a fresh judge search, so the history that Back and Forward walk is the one built in the
        // second round.
        for (int round = 0; round < 2; round++) {
            JudgementViewFrame viewer = Service.viewer(dashboard, "Anand Rao Vs. State of Eastshire");
            Service.follow(viewer, "SCR2014A01.jdf");
            viewer = Service.viewer(dashboard, "Anand Rao Vs. State of Eastshire");
            Service.page(viewer, "SCR2014A01.jdf");
            // The title changes only after the link loads, so it is polled; the first
            // JudgementViewFrame found in the dashboard counts as the current one.
            Gui.waitFor("link title", () -> "Ramesh Pillai Vs. State of Northland".equals(
                    Gui.all(dashboard, JudgementViewFrame.class, v -> true).get(0).getTitle()));
            Service.follow(viewer, "SCR2016B02.jdf");
            Service.page(viewer, "SCR2016B02.jdf");
            if (round == 0) {
                // A second opening from a dialog starts a new history.
                Gui.click(Gui.button(pick("Judges", "Men", "K. Menon", "3 Cases"), "Open"));
            }
        }
        // Back from the second link returns to the first linked page, and Forward then returns to
        // the second link's page.
        Gui.click(Gui.tip(dashboard, "Go Backward"));
        Service.page(Service.viewer(dashboard, "Ramesh Pillai Vs. State of Northland"), "SCR2014A01.jdf");
        Gui.click(Gui.tip(dashboard, "Go Forward"));
        JudgementViewFrame last = Service.viewer(dashboard, "Gopal Das Vs. State of Eastshire");
        Service.page(last, "SCR2016B02.jdf");
        // A second Forward stays on the last page.
        Gui.click(Gui.tip(dashboard, "Go Forward"));
        // The viewer is found as a showing one other than the last, with a page set, and its
        // address must still name the last linked file.
        JudgementViewFrame again = Gui.find(dashboard, JudgementViewFrame.class,
                v -> v.isShowing() && v != last && v.editorPane.getPage() != null);
        assertTrue(String.valueOf(again.editorPane.getPage()).contains("SCR2016B02.jdf"));
    }

    @Test
    public void aSummaryAnchorOpensTheFullTextAtIt() {
        Gui.click(Gui.button(pick("Appellants", "Rames", "Ramesh Pillai", "1 Cases"), "Open"));
        Service.viewer(dashboard, "Ramesh Pillai Vs. State of Northland");
        Gui.click(Gui.tip(dashboard, "Summary View"));
        shown("Conviction for murder upheld");
        JudgementViewFrame viewer = Service.viewer(dashboard, "Ramesh Pillai Vs. State of Northland");
        // The link targets anchor p2 of the summary file, yet the page that loads is the full-text
        // file, and its text must hold the awaited passage.
        Service.follow(viewer, "SCR2014A01.jds#p2");
        Service.page(viewer, "SCR2014A01.jdf");
        shown("The appellant was convicted of murder");
    }

    @Test
    public void homeKeepsTheResultsAndClearQueryDropsThem() {
        openMenon();
        Gui.click(Gui.tip(dashboard, "Home"));
        // Home hides every viewer, while the three file names from the judge search stay loaded.
        Gui.waitFor("the logo", () -> Gui.all(dashboard, JudgementViewFrame.class, v -> v.isShowing()).isEmpty());
        assertEquals(3, JudgementUtils.getInstance().getFileNameList().size());
        Gui.click(Gui.tip(dashboard, "Home"));
        // A second press of Home must leave exactly one logo label in the dashboard.
        assertEquals(1, (int) Gui.onEdt(() -> Gui.all(dashboard, JLabel.class,
                l -> String.valueOf(l.getText()).contains("images/glhelhc.png")).size()));
        AbstractButton clear = Gui.tip(dashboard, "Clear Query");
        Gui.click(clear);
        // Clear Query is posted, so the test waits for the button to become disabled before
        // checking that the file list is empty and local search is off.
        Gui.waitFor("cleared", () -> !clear.isEnabled());
        assertTrue(JudgementUtils.getInstance().getFileNameList().isEmpty());
        assertFalse(JudgementUtils.getInstance().ismIsLocalSearch());
    }
}
