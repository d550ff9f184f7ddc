/*
 * Shows the products returned by getUserProduct as a two-column grid of buttons, each giving the
 * product name, subscription start date and expiry date in red. The list is fetched when the
 * window first opens. Clicking a button compares the expiry with the current clock and either
 * reports the product as expired or stores it in the application singleton and replaces this frame
 * with DashboardFrame.
 */
package com.ixdalia;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.UserProductModel;
import com.ixdalia.rest.RestWebCaller;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class UserProductFrame extends BaseFrame {
	private JPanel contentPane;
	private JPanel userProductPanel;	
	/**
	 * Formats dates as two-digit day, two-digit month and four-digit year joined by hyphens;
	 * SimpleDateFormat is not thread-safe, and here it is used only inside the result callback.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Replaced wholesale by the server result; it starts empty, so it is never null before the
	 * fetch.
	 */
	private List<UserProductModel> userProductList = new ArrayList<>();
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			try {
				UserProductFrame frame = new UserProductFrame();
				frame.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public UserProductFrame() {
		setTitle("User Products | IXDALIA");
		setBounds(100, 100, 1366, 768);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JLabel lblHeader = new JLabel("User's Products");
		lblHeader.setFont(new Font("Verdana", Font.BOLD, 24));
		lblHeader.setHorizontalAlignment(SwingConstants.CENTER);
		contentPane.add(lblHeader, BorderLayout.NORTH);
		
		// Zero rows with two columns lets the grid add rows as needed: five products give three
		// rows, the last holding one button; gaps are 16 pixels both ways.
		userProductPanel = new JPanel(new GridLayout(0, 2, 16, 16));
		JScrollPane scrollPane = new JScrollPane(userProductPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		contentPane.add(scrollPane, BorderLayout.CENTER);
		
		// windowOpened fires only the first time the frame is shown, so products are fetched once
		// per frame.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				getUserProductFromServer();
			}
		});
	}
	
	private void getUserProductFromServer() {
		showProgressDialog("Loading user's products...");
		RestWebCaller.getInstance().getUserProduct(new Callback() {
			@Override
			public void onResult(Object mResult) {
				hideDialog();
				// The result is cast to a list of UserProductModel without a check, so an element
				// of another type fails only when the loop reaches it.
				userProductList = (List<UserProductModel>) mResult;
				for (UserProductModel userProductModel : userProductList) {
					// The text is HTML so each button can show several heading lines, with the
					// expiry line in red.
					String text = "<html><h2>"+userProductModel.getmProductName()
							+ "</h2><h3>Subscription Date: "
							+ mFormatter.format(userProductModel.getmProductStartDate())
							+ "</h3><h3>" + "<font color='#FF0000'>Subscription Expire Date: "
							+ mFormatter.format(userProductModel.getmProductEndDate()) + "</font></h3></html>";
					JButton jButton = new JButton(text);
					jButton.setFont(new Font("Verdana", Font.BOLD, 24));
					jButton.putClientProperty("key", userProductModel);
					jButton.addActionListener(e -> {
						// The model is read back from the button's client property; it is the same
						// object as the loop's userProductModel.
						UserProductModel productModel = (UserProductModel) jButton.getClientProperty("key");
						// A product counts as expired only once the current time is strictly past
						// the end date's millisecond value, so at exactly that instant it still
						// opens.
						if(System.currentTimeMillis() > productModel.getmProductEndDate().getTime()) {
							errorDialog("Your product is already expired. kindly renew it.");
						} else {
							// The chosen product is stored in the application singleton before
							// this frame is disposed and DashboardFrame opens.
							IXDALIAApplication.getInstance().setUserProductModel(productModel);
							dispose();
							new DashboardFrame().setVisible(true);
						}
					});
					userProductPanel.add(jButton);
				}
				// A single revalidate after all buttons are added lays out the grid once.
				userProductPanel.revalidate();		
			}
			
			@Override
			public void onError(Object mError) {
				hideDialog();
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
		});
	}
}
