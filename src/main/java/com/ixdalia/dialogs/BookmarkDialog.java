/*
 * Shows a modal list of bookmarks fetched from the REST service for the current product database
 * and lets the user open one, remove one or close the dialog. The constructor builds the window,
 * queues the first load and shows the dialog. The load stores the server's list in mResponse and
 * fills the JList from it. A successful removal drops the entry from mResponse and rebuilds the
 * list from it again. Open and double-click dispose the dialog before passing the chosen model to
 * OnBookmarkCallback.onOpen; Close calls onClose.
 */
package com.ixdalia.dialogs;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.listeners.OnBookmarkCallback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.BookmarkListRequest;
import com.ixdalia.models.request.BookmarkRemoveRequest;
import com.ixdalia.models.response.BookmarkModel;
import com.ixdalia.rest.RestWebCaller;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class BookmarkDialog extends BaseDialog {

    private final JList searchList;
    private JPanel contentPane;
    /**
     * Never reassigned in this class, so the Open fallback always falls back to the first row.
     */
    private int currentIndex = 0;
    private JButton btnOpen;
    private JButton btnRemove;
    private JButton btnClose;
    /**
     * Holds the server's bookmark list; it is null until the first load succeeds.
     */
    private List<BookmarkModel> mResponse;

    public BookmarkDialog(final OnBookmarkCallback onBookmarkCallback) {

        // Make it Modal
        setModalityType(ModalityType.APPLICATION_MODAL);
        // The load is queued instead of run here, so it starts once the event queue gets to it,
        // after the widgets below exist; a modal setVisible(true) does not return until the dialog
        // closes.
        EventQueue.invokeLater(this::getBookmarkList);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 600, 450);
        // Centering on the screen replaces the 100,100 position from setBounds and keeps the
        // 600x450 size.
        setLocationRelativeTo(null);
        setTitle("Bookmark List");
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JPanel topPanel = new JPanel();
        topPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        contentPane.add(topPanel, BorderLayout.NORTH);
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        JLabel lblTitle = new JLabel("Bookmarks");
        lblTitle.setVerticalAlignment(SwingConstants.TOP);
        lblTitle.setHorizontalTextPosition(SwingConstants.LEFT);
        lblTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lblTitle.setFont(new Font("Tahoma", Font.BOLD, 14));
        topPanel.add(lblTitle);

        JPanel bottomPanel = new JPanel();
        // The cast holds because a new JPanel uses FlowLayout by default.
        FlowLayout flowLayout = (FlowLayout) bottomPanel.getLayout();
        flowLayout.setHgap(0);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        contentPane.add(bottomPanel, BorderLayout.SOUTH);

        btnRemove = new JButton("Remove");
        btnRemove.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnRemove);

        btnOpen = new JButton("Open");
        btnOpen.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnOpen);

        btnClose = new JButton("Close");
        btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
        bottomPanel.add(btnClose);

        searchList = new JList<>();
        // A fixed height lets the list skip measuring each rendered cell.
        searchList.setFixedCellHeight(25);
        searchList.setFont(new Font("Verdana", Font.PLAIN, 12));
        searchList.setCellRenderer(new MyPageListRenderer());
        // Wrap the selection around at either end of the list
        searchList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent ke) {
                // Only the two wrap cases below are consumed, so the list's own arrow handling
                // moves the selection everywhere else.
                // With 5 items, Down on index 4 selects 0, and Up on index 0 selects 4.
                if (ke.getKeyCode() == KeyEvent.VK_DOWN && searchList.getSelectedIndex() == searchList.getModel().getSize() - 1) {
                    ke.consume();
                    searchList.setSelectedIndex(0);
                } else if (ke.getKeyCode() == KeyEvent.VK_UP && searchList.getSelectedIndex() == 0) {
                    ke.consume();
                    searchList.setSelectedIndex(searchList.getModel().getSize() - 1);
                }
            }
        });

        searchList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                // A double-click on an empty list opens nothing.
                if (e.getClickCount() == 2 && searchList.locationToIndex(e.getPoint()) != -1) {
                    // The dialog is disposed before the callback runs, so onOpen never sees it on
                    // screen.
                    dispose();
                    final Object object = searchList.getModel().getElementAt(searchList.locationToIndex(e.getPoint()));
                    onBookmarkCallback.onOpen(object);
                }
            }
        });
        contentPane.add(new JScrollPane(searchList), BorderLayout.CENTER);

        btnOpen.addActionListener(e -> {
            // With no bookmarks there is nothing to open.
            if (searchList.getModel().getSize() == 0) {
                return;
            }
            dispose();
            // Uses the selected row when there is one, otherwise the row at currentIndex.
            onBookmarkCallback.onOpen(searchList.getSelectedIndex() >= 0
                    ? searchList.getSelectedValue()
                    : searchList.getModel().getElementAt(currentIndex));
        });

        btnClose.addActionListener(e -> {
            // Closing through the window's title bar only disposes the dialog, so onClose runs
            // just for this button.
            onBookmarkCallback.onClose();
            dispose();
        });

        btnRemove.addActionListener(e -> removeBookmark(searchList.getSelectedValue()));

        setVisible(true);
    }

    private void removeBookmark(final Object selectedValue) {

        // Does nothing when no row is selected, so no request is sent.
        if (searchList.getSelectedIndex() >= 0) {

            showProgressDialog("Removing Bookmark...");

            // The cast holds because the list is only ever filled from BookmarkModel arrays.
            final BookmarkModel bookmarkModel = (BookmarkModel) selectedValue;

            final BookmarkRemoveRequest mRequest = new BookmarkRemoveRequest();
            mRequest.setmBookmarkId(bookmarkModel.getBookmarkId());
            // The database name comes from the application's current product model, the same
            // source the list request uses.
            mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());

            RestWebCaller.getInstance().removeBookmark(mRequest, new Callback() {
                @Override
                public void onResult(final Object mResult) {
                    hideDialog();
                    // The bookmark the request removed is dropped, whatever row is selected when the
                    // reply arrives. The list is rebuilt from mResponse after every change.
                    mResponse.remove(bookmarkModel);
                    searchList.setListData(mResponse.toArray(new BookmarkModel[0]));
                    searchList.revalidate();
                    searchList.repaint();
                }

                @Override
                public void onError(final Object mError) {
                    hideDialog();
                    // The error object is cast to ErrorModel and its status message is shown; the
                    // list is left unchanged.
                    errorDialog(((ErrorModel) mError).getmStatusMessage());
                }
            });
        }
    }

    private void getBookmarkList() {

        showProgressDialog("Loading Bookmarks...");

        final BookmarkListRequest mRequest = new BookmarkListRequest();
        mRequest.setmDatabaseName(IXDALIAApplication.getInstance().getUserProductModel().getmProductDBName());

        RestWebCaller.getInstance().getBookmarkList(mRequest, new Callback() {
            @Override
            public void onResult(final Object mResult) {
                hideDialog();
                // Keeps the result so later removals can rebuild the list from it.
                mResponse = (List<BookmarkModel>) mResult;
                searchList.setListData(mResponse.toArray(new BookmarkModel[0]));
                // Selecting row 0 gives Open and Remove a target right away; with an empty result
                // JList ignores the index and nothing is selected.
                searchList.setSelectedIndex(0);
            }

            @Override
            public void onError(final Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }

    /**
     * Draws each bookmark as one bordered row of text instead of the model's toString.
     */
    private class MyPageListRenderer extends DefaultListCellRenderer {

        /**
         * One border instance is shared by every cell the renderer paints.
         */
        Border lineBorder = BorderFactory.createLineBorder(Color.GRAY, 1);

        @Override
        public Component getListCellRendererComponent(
                JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            // The superclass sets the selection and focus colours, and only the text and border
            // are changed afterwards.
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            label.setOpaque(true);
            BookmarkModel model = (BookmarkModel) value;
            // For example, a bookmark with appellant A and respondent B is shown as "A Vs B".
            label.setText(model.getAppellant() + " Vs " + model.getRespondent());
            label.setBorder(lineBorder);

            return label;
        }
    }
}
