package com.ixdalia;

import static org.junit.Assert.assertEquals;

import com.ixdalia.dialogs.ActDialog;
import com.ixdalia.dialogs.CitationDialog;
import com.ixdalia.dialogs.JudgementViewFrame;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Reading acts and their sections, the judgements of a section, an act link in a judgement, and
 * the citation search, on the dashboard begun behind the expiry check.
 */
public class ActsAndCitationsTest {

    /**
     * The title of the Penal Code viewer; viewers are found by their title.
     */
    private static final String ACT = "Act - Penal Code, 1860";

    private DashboardFrame dashboard;

    @Before
    public void dashboard() {
        // Every test starts on a fresh dashboard; @After closes every window.
        dashboard = Service.openDashboard();
    }

    @After
    public void close() {
        Gui.closeAll();
    }

    /** Opens the act dialog from the trigger and picks the act found by the typed text. */
    private static ActDialog pickAct(AbstractButton trigger, String typed, String act) {
        Gui.click(trigger);
        ActDialog dialog = Gui.window(ActDialog.class);
        // Typed key by key, so the act field's filter reacts as it does to a person typing.
        Gui.typeKeys(Gui.field(dialog, 0), typed);
        // The dialog's single list, which shows acts, rules and sections in turn.
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        Gui.select(list, act);
        // The act field takes the focus back after the act list's popup and makes the next pick
        // an act; a person's click on the section field comes after that.
        Gui.settle(dialog);
        // Enter confirms the selected act.
        Gui.key(list, KeyEvent.VK_ENTER);
        return dialog;
    }

    /** Picks the Penal Code and its section 302 in the act dialog and searches. */
    private void findSection302(AbstractButton trigger) {
        ActDialog dialog = pickAct(trigger, "Penal", "Penal Code, 1860");
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        // The section field: enabled, empty, ten columns wide, and neither the act field nor the
        // rules field.
        JTextField section = Gui.find(dialog, JTextField.class, f -> f.isEnabled() && f.getText().isEmpty()
                && f.getColumns() == 10 && f != Gui.field(dialog, 0) && f != Gui.field(dialog, 1));
        // The section pick goes to the field that last had the focus; should the act field take
        // it back after a popup, the section field is clicked again, as a person would.
        for (int i = 0; i < 3; i++) {
            // Up to three tries. When the last one fails, the pick below still goes ahead.
            Gui.mouse(section);
            Gui.select(list, "Section 302 - Punishment for murder");
            Gui.settle(dialog);
            if (Gui.onEdt(section::isFocusOwner)) {
                break;
            }
        }
        // Picked again after the loop, so Enter confirms a selection made once the focus has
        // settled.
        Gui.select(list, "Section 302 - Punishment for murder");
        Gui.key(list, KeyEvent.VK_ENTER);
        Gui.click(Gui.button(dialog, "Search"));
    }

    @Test
    public void findActAndSearchInActShowASectionAndStepThroughTheAct() {
        // The same steps run through both ways into the act dialog.
        for (AbstractButton trigger : new AbstractButton[]{Gui.button(dashboard, "Find Act"), Gui.tip(dashboard, "Search In Act")}) {
            findSection302(trigger);
            // Next from 302 gives 304, and two steps back give 34, the document before 302 in the
            // act's order.
            Service.page(Service.viewer(dashboard, ACT), "PC1860-S302.adf");
            Gui.click(Gui.tip(dashboard, "Go to next document"));
            Service.page(Service.viewer(dashboard, ACT), "PC1860-S304.adf");
            Gui.click(Gui.tip(dashboard, "Go to previous document"));
            Gui.click(Gui.tip(dashboard, "Go to previous document"));
            Service.page(Service.viewer(dashboard, ACT), "PC1860-S34.adf");
        }
    }

    @Test
    public void theActDialogBeforeAnyPickAndItsRuleAndSectionFields() {
        // The dialog is opened with nothing picked.
        Gui.click(Gui.button(dashboard, "Find Act"));
        ActDialog empty = Gui.window(ActDialog.class);
        JList<?> list = Gui.find(empty, JList.class, l -> true);
        // With nothing listed or picked, Enter, a click, another criterion and Search do nothing.
        Gui.run(() -> {
            Gui.enter(list);
            // A single click at (5, 5) on the empty list.
            list.dispatchEvent(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            Gui.enter(Gui.field(empty, 0));
            // Index 1 of the combo is another search criterion.
            Gui.find(empty, JComboBox.class, b -> true).setSelectedIndex(1);
            Gui.button(empty, "Search").doClick();
        });
        // Close still works after all of that.
        Gui.click(Gui.button(empty, "Close"));

        ActDialog dialog = pickAct(Gui.button(dashboard, "Find Act"), "Penal", "Penal Code, 1860");
        JList<?> rows = Gui.find(dialog, JList.class, l -> true);
        JTextComponent rules = Gui.field(dialog, 1);
        JTextField section = Gui.find(dialog, JTextField.class, f -> f.getColumns() == 10 && f != Gui.field(dialog, 0) && f != rules);
        // The rules field has the focus when a rule is selected.
        Gui.focus(rules);
        Gui.select(rows, "Penal Code (Prison) Rules, 1861");
        // A section field reached by the keyboard takes the pick, not the rules field; should the
        // act field take the focus back after the rules' popup, the field is reached again.
        for (int i = 0; i < 5; i++) {
            Gui.settle(dialog);
            // Half a second for a late popup to move the focus before the text is checked.
            Gui.pause(500);
            if ("Penal Code (Prison) Rules, 1861".equals(Gui.onEdt(section::getText))) {
                break;
            }
            Gui.focus(section);
            Gui.key(section, KeyEvent.VK_ENTER);
        }
        assertEquals("Penal Code (Prison) Rules, 1861", Gui.onEdt(section::getText));
        // The rules field stays empty because the pick went to the section field.
        assertEquals("", rules.getText());
        // A rule picked in the rules field stays when the field is entered again. A typed filter
        // keeps the rules from loading again, and their popup from moving the focus.
        Gui.type(rules, "Penal");
        Gui.focus(rules);
        Gui.select(rows, "Penal Code (Prison) Rules, 1861");
        Gui.key(rules, KeyEvent.VK_ENTER);
        // Waits, because the pick is applied after Enter on the event thread.
        Gui.waitFor("the rule picked", () -> "Penal Code (Prison) Rules, 1861".equals(rules.getText()));
        Gui.focus(rules);
        Gui.settle(dialog);
        // Entering the field again must not clear the picked rule or load the rules again.
        assertEquals("Penal Code (Prison) Rules, 1861", Gui.onEdt(rules::getText));
    }

    @Test
    public void theJudgementsOfASection() {
        findSection302(Gui.button(dashboard, "Find Act"));
        Service.viewer(dashboard, ACT);
        Gui.clickLabel(dashboard, "Show Judgement Of Act/Section");
        // The section's index holds four judgements; the first is checked by its appellant.
        JList<?> index = Gui.find(dashboard, JList.class, l -> l.isShowing() && l.getModel().getSize() == 4);
        assertEquals("Anand Rao", ((com.ixdalia.models.response.JudgementModel) index.getModel().getElementAt(0)).getAppellant());

        // After moving to the whole act, its judgements are asked for, not the section's.
        Gui.click(Gui.button(pickAct(Gui.button(dashboard, "Find Act"), "Evide", "Evidence Act, 1872"), "Search"));
        Service.viewer(dashboard, "Act - Evidence Act, 1872");
        Gui.clickLabel(dashboard, "Show Judgement Of Act/Section");
        // The whole act lists five, unlike the section's four.
        Gui.find(dashboard, JList.class, l -> l.isShowing() && l.getModel().getSize() == 5);
    }

    @Test
    public void aLinkToAnActOpensIt() {
        // The judgement is found through the Appellants search and opened.
        Gui.click(Gui.button(Service.pick(dashboard, "Appellants", "Rames", "Ramesh Pillai", "1 Cases"), "Open"));
        JudgementViewFrame viewer = Service.viewer(dashboard, "Ramesh Pillai Vs. State of Northland");
        // Following the link inside the judgement opens the act at that section.
        Service.follow(viewer, "PC1860-S302.adf");
        Service.page(Service.viewer(dashboard, ACT), "PC1860-S302.adf");
    }

    private CitationDialog citations(String year, String cases) {
        Gui.clickLabel(dashboard, "Citation Search");
        CitationDialog dialog = Gui.window(CitationDialog.class);
        // SCR goes in the first combo, then the year. The cases label confirms the load.
        choose(dialog, 0, "SCR");
        choose(dialog, 1, year);
        // Waits for the label, which confirms that the year's cases loaded.
        Gui.label(dialog, cases);
        return dialog;
    }

    /** Chooses the entry with this text in the dialog's n-th combo, once it is there. */
    private static void choose(CitationDialog dialog, int combo, String text) {
        // The combos may appear late, so this waits until there are enough.
        JComboBox<?> box = Gui.waitFor("combo " + combo, () -> {
            List<JComboBox> boxes = Gui.all(dialog, JComboBox.class, b -> true);
            return boxes.size() > combo ? boxes.get(combo) : null;
        });
        Gui.waitFor("'" + text + "' in combo " + combo, () -> {
            for (int i = 0; i < box.getItemCount(); i++) {
                // Matched by the shown text, so placeholder entries such as Select Year match too.
                if (text.equals(String.valueOf(box.getItemAt(i)))) {
                    box.setSelectedIndex(i);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void citationSearchOpensThePickedPageEvenAfterTheYearIsPickedAgain() {
        CitationDialog dialog = citations("2021", "2 Cases");
        // The third combo is the volume; picking one narrows the list to one case.
        choose(dialog, 2, "1");
        Gui.label(dialog, "1 Cases");
        JList<?> pages = Gui.find(dialog, JList.class, l -> l.getModel().getSize() == 1);
        // Another year's pages are asked for without the volume chosen in the year before.
        choose(dialog, 1, "2020");
        // Waits until no progress shows, so the next label check sees the result for 2020.
        Gui.waitFor("the pages of 2020", () -> !Gui.progressShowing());
        Gui.label(dialog, "1 Cases");
        // Going back to the placeholder year empties the volume combo down to its single
        // placeholder.
        choose(dialog, 1, "Select Year");
        Gui.waitFor("the volumes emptied", () -> Gui.all(dialog, JComboBox.class, b -> b.getItemCount() == 1).size() == 1);
        choose(dialog, 1, "2021");
        Gui.label(dialog, "2 Cases");
        Gui.onEdt(() -> {
            // The list found earlier is reused; a page picked after the year is picked again must
            // still open.
            pages.setSelectedIndex(0);
            return null;
        });
        Gui.click(Gui.button(dialog, "Open"));
        Service.viewer(dashboard, "Kishan Lal Vs. State of Westvale");
    }

    @Test
    public void citationSearchWithNoPageOpensTheNewestOfTheList() {
        // Open with no page selected opens the newest in the list.
        Gui.click(Gui.button(citations("2021", "2 Cases"), "Open"));
        Service.viewer(dashboard, "Union Traders Ltd Vs. Meena Kulkarni");
    }
}
