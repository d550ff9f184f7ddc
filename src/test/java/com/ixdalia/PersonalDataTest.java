/*
 * Exercises bookmarks, personal notes and the mail action on a judgement that a judge search opens
 * before each test; every window is disposed after it. Message boxes raised by the application are
 * read and dismissed with Gui.message, which waits until one shows. Each assertion on a message
 * therefore also waits for the action behind it. The note test compares item counts with the count
 * found at its start, so notes already present do not change its outcome.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdalia.dialogs.BookmarkDialog;
import com.ixdalia.dialogs.GenericDialog;
import com.ixdalia.dialogs.JudgementViewFrame;
import com.ixdalia.dialogs.PersonalNoteDialog;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Bookmarks, personal notes and the judgement mail, on the dashboard begun behind the expiry check.
 */
public class PersonalDataTest {

    /**
     * The title of the judgement opened first; the note search is expected to lead back to it.
     */
    private static final String TITLE = "Anand Rao Vs. State of Eastshire";

    private DashboardFrame dashboard;
    /**
     * The viewer opened in setup; the mail test uses its editor pane for the context menu and
     * reads its title after a link.
     */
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

    private BookmarkDialog bookmarks(int rows) {
        // Opens the list through its label and waits for exactly this many rows, zero included, as
        // after the removals.
        Gui.clickLabel(dashboard, "Show Bookmarks");
        BookmarkDialog dialog = Gui.window(BookmarkDialog.class);
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        Gui.waitFor(rows + " bookmarks", () -> list.getModel().getSize() == rows);
        return dialog;
    }

    @Test
    public void bookmarkListOpenAndRemove() {
        // Gui.message waits for each confirmation, so the second bookmark is made only after the
        // first has finished.
        Gui.click(Gui.tip(dashboard, "Bookmark"));
        assertEquals("Judgement bookmarked successfully.", Gui.message());
        Gui.click(Gui.tip(dashboard, "Go to next document"));
        Service.viewer(dashboard, "Gopal Das Vs. State of Eastshire");
        Gui.click(Gui.tip(dashboard, "Bookmark"));
        assertEquals("Judgement bookmarked successfully.", Gui.message());

        Gui.click(Gui.button(bookmarks(2), "Open"));
        // Exactly one showing viewer must end with the first bookmarked judgement's file, the one
        // Open shows.
        Gui.waitFor("the bookmark", () -> Gui.all(dashboard, JudgementViewFrame.class, v -> v.isShowing()
                && String.valueOf(v.editorPane.getPage()).endsWith("/SCR2023D04.jdf")).size() == 1);

        BookmarkDialog dialog = bookmarks(2);
        JList<?> list = Gui.find(dialog, JList.class, l -> true);
        for (int rows = 2; rows > 0; rows--) {
            Gui.run(() -> list.setSelectedIndex(0));
            Gui.key(list, KeyEvent.VK_DOWN);
            // The Down key moves the selection to row 1 while two rows remain, but with one row
            // left it stays on row 0; Remove then deletes the selected row.
            Gui.waitFor("the next row", () -> list.getSelectedIndex() == (list.getModel().getSize() == 2 ? 1 : 0));
            Gui.click(Gui.button(dialog, "Remove"));
            // A fresh effectively final local, since the lambda below cannot capture the changing
            // loop variable.
            int left = rows - 1;
            Gui.waitFor("removed", () -> list.getModel().getSize() == left);
        }
        Gui.click(Gui.button(dialog, "Close"));
        // With no bookmarks, Open does nothing.
        Gui.run(Gui.button(bookmarks(0), "Open")::doClick);
        // The bookmark window is looked up again, as the one bookmarks(0) opened.
        Gui.click(Gui.button(Gui.window(BookmarkDialog.class), "Close"));
    }

    private PersonalNoteDialog notes() {
        Gui.click(Gui.tip(dashboard, "View Notes"));
        return Gui.window(PersonalNoteDialog.class);
    }

    /** The notes combo once the notes are loaded: the placeholder and the notes of the judgement. */
    private static JComboBox<?> noteChoice(PersonalNoteDialog dialog) {
        // A combo with no items counts as not loaded yet, so find keeps polling; item 0 is the
        // placeholder, hence the search from index 1 below.
        return Gui.find(dialog, JComboBox.class, c -> c.getItemCount() > 0);
    }

    @Test
    public void notesAreCheckedSavedEditedAndRemoved() {
        PersonalNoteDialog dialog = notes();
        int before = noteChoice(dialog).getItemCount();
        // Save with both fields empty must ask for the title first, and no progress popup may stay
        // showing after a refused save.
        Gui.click(Gui.button(dialog, "Save"));
        assertEquals("Please enter title", Gui.message());
        assertFalse(Gui.progressShowing());

        Gui.type(Gui.field(dialog, 0), "Weapon");
        Gui.click(Gui.button(dialog, "Save"));
        assertEquals("Please enter description.", Gui.message());
        assertFalse(Gui.progressShowing());
        Gui.type(Gui.field(dialog, 1), "Check the recovery");
        Gui.click(Gui.button(dialog, "Save"));
        assertEquals("Note saved successfully.", Gui.message());
        Gui.click(Gui.button(dialog, "Close"));

        dialog = notes();
        JComboBox<?> combo = noteChoice(dialog);
        assertEquals(before + 1, combo.getItemCount());
        int index = Gui.onEdt(() -> {
            // Selects the saved note by its title, skipping the placeholder; the result is -1 when
            // no item has that title.
            for (int i = 1; i < combo.getItemCount(); i++) {
                if ("Weapon".equals(String.valueOf(combo.getItemAt(i)))) {
                    combo.setSelectedIndex(i);
                    return i;
                }
            }
            return -1;
        });
        // Selecting a note is expected to fill the description field with its saved text.
        assertEquals("Check the recovery", Gui.field(dialog, 1).getText());
        Gui.type(Gui.field(dialog, 1), "Recovery is admissible");
        Gui.click(Gui.button(dialog, "Save"));
        assertEquals("Note updated successfully.", Gui.message());
        Gui.click(Gui.button(dialog, "Close"));

        dialog = notes();
        JComboBox<?> again = noteChoice(dialog);
        Gui.onEdt(() -> {
            // The same index is used in the reopened dialog, so the notes are expected to keep
            // their order.
            again.setSelectedIndex(index);
            return null;
        });
        assertEquals("Recovery is admissible", Gui.field(dialog, 1).getText());
        Gui.click(Gui.button(dialog, "Remove Note"));
        assertEquals("Note removed successfully.", Gui.message());
        // The open combo is polled until its count is back where the test began.
        Gui.waitFor("the note gone", () -> again.getItemCount() == before);
        Gui.click(Gui.button(dialog, "Close"));
        assertEquals(before, noteChoice(notes()).getItemCount());
    }

    @Test
    public void aPersonalNoteFindsItsJudgement() {
        PersonalNoteDialog dialog = notes();
        noteChoice(dialog);
        Gui.type(Gui.field(dialog, 0), "Bench strength");
        Gui.type(Gui.field(dialog, 1), "Full bench decision");
        Gui.click(Gui.button(dialog, "Save"));
        assertEquals("Note saved successfully.", Gui.message());
        Gui.click(Gui.button(dialog, "Close"));

        Gui.click(Gui.button(dashboard, "Full Text"));
        GenericDialog search = Gui.window(GenericDialog.class);
        // The criteria combo is taken once it holds all fourteen entries; after the entry at index
        // 9 is chosen, the list is expected to offer the saved note's title.
        JComboBox<?> criteria = Gui.find(search, JComboBox.class, c -> c.getItemCount() == 14);
        Gui.onEdt(() -> {
            criteria.setSelectedIndex(9);
            return null;
        });
        JList<?> list = Gui.find(search, JList.class, l -> true);
        Gui.select(list, "Bench strength");
        // settle waits for any progress popup to go and for focus to return, and the title is then
        // selected again, so Enter acts on a selection made after the list last changed.
        Gui.settle(search);
        Gui.select(list, "Bench strength");
        Gui.key(list, KeyEvent.VK_ENTER);
        Gui.label(search, "1 Cases");
        Gui.click(Gui.button(search, "Open"));
        Service.viewer(dashboard, TITLE);
        // Only the judgement carrying the note is found, so the index reads 1/1.
        assertEquals("1/1", Gui.tip(dashboard, "Document Index").getText());
    }

    @Test
    public void mailTheJudgementWithItsParties() {
        // Gui.menu posts a right-button release flagged as a popup trigger, then clicks the E-Mail
        // item once it shows.
        Gui.menu(viewer.editorPane, "E-Mail");
        assertEquals("The judgement has been mailed to asha@example.com.", Gui.message());
        // The last mail sent to Service.EMAIL must name the judgement and end with its page
        // address.
        String mail = Service.lastMail(Service.EMAIL);
        assertTrue(mail, mail.contains("Anand Rao Vs. State of Eastshire"));
        assertTrue(mail, mail.endsWith("/pages/scr/SCR2023D04.jdf"));

        // After a link, the mail names the judgement on screen.
        Service.follow(viewer, "SCR2014A01.jdf");
        // The title changes only once the link loads, so it is polled before mailing again.
        Gui.waitFor("the linked title", () -> "Ramesh Pillai Vs. State of Northland".equals(viewer.getTitle()));
        Gui.menu(viewer.editorPane, "E-Mail");
        // The confirmation is only dismissed here, as its text was checked above.
        Gui.message();
        mail = Service.lastMail(Service.EMAIL);
        assertTrue(mail, mail.contains("Ramesh Pillai Vs. State of Northland"));
        assertTrue(mail, mail.endsWith("/pages/scr/SCR2014A01.jdf"));
    }
}
