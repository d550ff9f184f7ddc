/*
 * Registration window that fetches the active products the first time the window opens, builds one
 * checkbox per product and keeps mSelectedProducts in step with the ticked boxes. Pressing
 * Register runs the form through a chain of checks and stops at the first failure with an error
 * dialog. When every check passes, it builds a RegisterRequest and sends it along with the device
 * id. A successful reply is shown to the user, and once it is acknowledged with OK this frame
 * closes and VerifyUserFrame opens with the returned user id; the Login button instead closes this
 * frame and opens Login.
 */
package com.ixdalia;

import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.ProductModel;
import com.ixdalia.models.request.RegisterRequest;
import com.ixdalia.models.response.ProductListWrapper;
import com.ixdalia.models.response.RegisterResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.CommonUtils;
import com.ixdalia.utils.StringUtils;
import com.ixdalia.widget.JNumberTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Register extends BaseFrame {

	private JPanel contentPane;
	private JTextField edtFirstName;
	private JTextField edtLastName;
	private JNumberTextField edtPhone;
	private JTextField edtCity;
	private JPanel jPanelProducts;
	/**
	 * Products whose checkboxes are ticked, kept in step by the item listeners added in
	 * getProductListFromServer; registration needs at least one entry and sends their ids in list
	 * order.
	 */
	private List<ProductModel> mSelectedProducts = new ArrayList<>();
	private JTextField edtEmail;
	private JPasswordField edtPassword;
	private JPasswordField edtConfirmPassword;
	/**
	 * Trial and paid share a ButtonGroup, so at most one can be selected, but neither is selected
	 * at start, which is why registerUserOnServer checks that one was picked.
	 */
	private JRadioButton rdbtnTrial;
	private JRadioButton rdbtnPaidSubscription;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			Register frame = new Register();
			frame.setVisible(true);
		});
	}

	/**
	 * Create the frame.
	 */
	public Register() {
		initializeComponent();
		// windowOpened fires only the first time the frame is made visible, so the product list is
		// requested once per frame and not on every re-show.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				super.windowOpened(e);
				getProductListFromServer();
			}
		});
	}

	private void initializeComponent() {
		setTitle("Register | IXDALIA");
		setBounds(100, 100, 1280, 768);
		// The bounds set above are the size the frame returns to if it is un-maximized.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JLabel lblTitle = new JLabel("REGISTER TO IXDALIA");
		lblTitle.setFont(new Font("Verdana", Font.BOLD, 24));
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		contentPane.add(lblTitle, BorderLayout.NORTH);
		
		JPanel panel = new JPanel();
		// The form panel uses absolute positions, so no layout computes its size; the fixed
		// preferred size of 700 by 600 is what lets the surrounding scroll pane decide when to
		// show scroll bars.
		panel.setLayout(null);
		panel.setPreferredSize(new Dimension(700, 600));
		
		JLabel lblFirstName = new JLabel("First Name :");
		lblFirstName.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblFirstName.setHorizontalAlignment(SwingConstants.LEFT);
		lblFirstName.setBounds(264, 40, 146, 23);
		panel.add(lblFirstName);
		
		edtFirstName = new JTextField();
		edtFirstName.setBounds(461, 40, 299, 29);
		panel.add(edtFirstName);
		edtFirstName.setColumns(10);
		
		JLabel lblLastName = new JLabel("Last Name :");
		lblLastName.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblLastName.setBounds(264, 80, 136, 23);
		panel.add(lblLastName);
		
		edtLastName = new JTextField();
		edtLastName.setBounds(461, 80, 299, 29);
		panel.add(edtLastName);
		edtLastName.setColumns(10);
		
		JLabel lblPassword = new JLabel("Password :");
		lblPassword.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblPassword.setBounds(264, 160, 136, 23);
		panel.add(lblPassword);
		
		JLabel lblConfirmPassword = new JLabel("Confirm Password :");
		lblConfirmPassword.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblConfirmPassword.setBounds(264, 200, 185, 23);
		panel.add(lblConfirmPassword);
		
		JLabel lblPhoneNumber = new JLabel("Phone Number :");
		lblPhoneNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblPhoneNumber.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblPhoneNumber.setBounds(264, 240, 185, 23);
		panel.add(lblPhoneNumber);
		
		edtPhone = new JNumberTextField();
		edtPhone.setColumns(10);
		edtPhone.setBounds(461, 240, 299, 29);
		panel.add(edtPhone);
		
		JLabel lblCity = new JLabel("City : ");
		lblCity.setHorizontalAlignment(SwingConstants.LEFT);
		lblCity.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblCity.setBounds(264, 280, 146, 23);
		panel.add(lblCity);
		
		edtCity = new JTextField();
		edtCity.setColumns(10);
		edtCity.setBounds(461, 280, 299, 29);
		panel.add(edtCity);
		
		JLabel lblLicenseType = new JLabel("License Type :");
		lblLicenseType.setHorizontalAlignment(SwingConstants.LEFT);
		lblLicenseType.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblLicenseType.setBounds(264, 320, 136, 23);
		panel.add(lblLicenseType);
		
		rdbtnTrial = new JRadioButton("Trial");
		rdbtnTrial.setFont(new Font("Verdana", Font.PLAIN, 14));
		rdbtnTrial.setBounds(438, 320, 77, 23);
		panel.add(rdbtnTrial);
		
		rdbtnPaidSubscription = new JRadioButton("Paid Subscription");
		rdbtnPaidSubscription.setFont(new Font("Verdana", Font.PLAIN, 14));
		rdbtnPaidSubscription.setBounds(517, 320, 196, 23);
		panel.add(rdbtnPaidSubscription);
		
		JPanel bottomPanel = new JPanel();
		// In the SOUTH slot BorderLayout keeps only the preferred height, so the bar is 50 pixels
		// tall and stretched to the frame width; the width of 10 has no effect.
		bottomPanel.setPreferredSize(new Dimension(10, 50));
		contentPane.add(bottomPanel, BorderLayout.SOUTH);
		bottomPanel.setLayout(null);
		
		JButton btnRegister = new JButton("Register");
		btnRegister.setFont(new Font("Verdana", Font.BOLD, 18));
		btnRegister.setBounds(399, 0, 143, 39);
		bottomPanel.add(btnRegister);
		
		btnRegister.addActionListener(e -> registerUserOnServer());
		
		JButton btnLogin = new JButton("Already user? Login");
		// Disposes this registration frame before showing Login, so only one of the two stays
		// open.
		btnLogin.addActionListener(e -> {
			dispose();
			new Login().setVisible(true);
		});
		btnLogin.setFont(new Font("Verdana", Font.BOLD, 18));
		btnLogin.setBounds(605, 0, 280, 39);
		bottomPanel.add(btnLogin);
		
		JScrollPane scrollPane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		contentPane.add(scrollPane, BorderLayout.CENTER);
				
		jPanelProducts = new JPanel();
		jPanelProducts.setLayout(new BoxLayout(jPanelProducts, BoxLayout.Y_AXIS));
		jPanelProducts.getPreferredSize().width = 400;
		
		JLabel lblChooseProducts = new JLabel("Choose Products");
		lblChooseProducts.setHorizontalTextPosition(SwingConstants.CENTER);
		lblChooseProducts.setHorizontalAlignment(SwingConstants.CENTER);
		lblChooseProducts.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblChooseProducts.setFont(new Font("Tahoma", Font.BOLD, 18));
		jPanelProducts.add(lblChooseProducts);
		
		JScrollPane scrollPane_1 = new JScrollPane(jPanelProducts, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// In the EAST slot only the preferred width counts, so the product column is 400 pixels
		// wide and as tall as the centre area; the height of 24 is ignored and longer lists scroll
		// vertically.
		scrollPane_1.setPreferredSize(new Dimension(400, 24));
		contentPane.add(scrollPane_1, BorderLayout.EAST);
	
		JLabel lblLogo = new JLabel("New label");		
		contentPane.add(lblLogo, BorderLayout.WEST);		
		// The logo is drawn by an HTML img tag whose src is the classpath URL of the image,
		// replacing the label's placeholder text.
		lblLogo.setText("<html><div style='text-align: center;'><img src='"+getClass().getClassLoader().getResource("images/hyperlink_hdpi.png")+"'></div></html>");		
		  
		ButtonGroup bg = new ButtonGroup();
		bg.add(rdbtnTrial);
		bg.add(rdbtnPaidSubscription);
		
		JLabel lblEmail = new JLabel("E-mail :");
		lblEmail.setFont(new Font("Verdana", Font.PLAIN, 18));
		lblEmail.setBounds(264, 120, 136, 23);
		panel.add(lblEmail);
		
		edtEmail = new JTextField();
		edtEmail.setColumns(10);
		edtEmail.setBounds(461, 120, 299, 29);
		panel.add(edtEmail);
		
		edtPassword = new JPasswordField();
		edtPassword.setBounds(461, 160, 299, 29);
		panel.add(edtPassword);
		
		edtConfirmPassword = new JPasswordField();
		edtConfirmPassword.setBounds(461, 200, 299, 29);
		panel.add(edtConfirmPassword);
	}
	
	/**
	 * Each check runs only if all earlier ones passed, so the user sees one message at a time, in
	 * field order from first name down to products; only when every check passes is the request
	 * built and sent.
	 */
	private void registerUserOnServer() {
		if(StringUtils.isNullOrEmpty(edtFirstName.getText())) {
			errorDialog("Please enter first name.");
		} else if(StringUtils.isNullOrEmpty(edtLastName.getText())) {
			errorDialog("Please enter last name.");
		} else if(StringUtils.isNullOrEmpty(edtEmail.getText())) {
			errorDialog("Please enter email address.");
		} else if(!StringUtils.isValidEmail(edtEmail.getText())) {
			errorDialog("Please enter valid email address.");
		} else if (!StringUtils.isLengthSatisfy(String.valueOf(edtPassword.getPassword()), 5)) {
			errorDialog("Password must be atleast 5 characters long.");
		} else if (!StringUtils.isEqual(String.valueOf(edtPassword.getPassword()),
				String.valueOf(edtConfirmPassword.getPassword()), true)) {
			errorDialog("Password and confirm password must be same.");
		} else if (edtPhone.getText().length() != 10) {
			errorDialog("Phone number must be 10 digit long.");
		} else if (StringUtils.isNullOrEmpty(edtCity.getText())) {
			errorDialog("Please enter city.");
		} else if (!rdbtnTrial.isSelected() && !rdbtnPaidSubscription.isSelected()) {
			errorDialog("Please select license type.");
		} else if (mSelectedProducts.size() == 0) {
			errorDialog("Please select at least one product.");
		} else {
			// The progress dialog opened here is closed by hideDialog in both callback methods, so
			// any new path out of the callback must close it too.
			showProgressDialog("Registering User...");
			RegisterRequest mRegisterRequest = new RegisterRequest();
			mRegisterRequest.setmFirstName(edtFirstName.getText());
			mRegisterRequest.setmLastName(edtLastName.getText());
			mRegisterRequest.setmEmail(edtEmail.getText());
			mRegisterRequest.setmPassword(String.valueOf(edtPassword.getPassword()));
			mRegisterRequest.setmPhone(edtPhone.getText());
			mRegisterRequest.setmCity(edtCity.getText());
			// License type is sent as a number: 1 when Trial is selected, otherwise 2; by this
			// point one of the two is known to be selected.
			mRegisterRequest.setmLicenseType(rdbtnTrial.isSelected() ? 1 : 2);
			// Ids are appended in the order the boxes were ticked, because mSelectedProducts grows
			// in that order; ticking C and then A sends C's id before A's.
			for (ProductModel pm : mSelectedProducts)
				mRegisterRequest.getmProductIds().add(pm.getmProductID());
			
			// The reply arrives in one of the two callback methods below; the device id comes from
			// CommonUtils.
			RestWebCaller.getInstance().registerUser(mRegisterRequest, CommonUtils.getInstance().getDeviceId(), new Callback() {
				@Override
				public void onResult(Object mResult) {
					hideDialog();
					// The result is cast straight to RegisterResponse, so the caller must pass
					// that type to onResult.
					RegisterResponse mResponse = (RegisterResponse) mResult;
					// DEFAULT_OPTION with no custom options shows the look and feel's default
					// button, which gives OK_OPTION, so closing the dialog any other way leaves
					// this frame open.
					int input = JOptionPane.showOptionDialog(null, mResponse.getaMessage(), "IXDALIA",
						    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
						    null, null, null);
					// Only OK moves on: this frame is disposed and VerifyUserFrame gets the user
					// id from the response before it is shown.
					if(input == JOptionPane.OK_OPTION) {
						dispose();
						VerifyUserFrame verifyUserFrame = new VerifyUserFrame();
						verifyUserFrame.setUserId(mResponse.getUserId());
						verifyUserFrame.setVisible(true);
					}				
				}

				@Override
				public void onError(Object mError) {
					hideDialog();
					// Errors are cast to ErrorModel and its status message is shown; the form
					// keeps its contents, so the user can correct them and submit again.
					errorDialog(((ErrorModel)mError).getmStatusMessage());
				}
			});
		}
	}
	
	/**
	 * Requests the active products and appends one checkbox per product below the Choose Products
	 * heading; nothing is removed first, so each call adds to what is already there.
	 */
	private void getProductListFromServer() {
		showProgressDialog("Loading Products...");
		RestWebCaller.getInstance().getActiveProducts(new Callback() {
			@Override
			public void onResult(Object mResult) {
				hideDialog();
				ProductListWrapper productModels = (ProductListWrapper) mResult;
				for (ProductModel productModel : productModels.getmProductList()) {
					JCheckBox checkBox = new JCheckBox(productModel.getmProductName());
					// The product model travels with its box under the client property key, so the
					// listener can recover which product a box stands for.
					checkBox.putClientProperty("key", productModel);
					checkBox.setFont(new Font("Verdana", Font.BOLD, 14));
					checkBox.setMargin(new Insets(10, 10, 10, 10));
					checkBox.addItemListener(e -> {
						// The same ProductModel instance is added on SELECTED and removed on
						// DESELECTED, so removal finds the entry that was added, and a box ticked
						// and then unticked leaves the list as it was.
						ProductModel product = (ProductModel)((JCheckBox)e.getItem()).getClientProperty("key");
						if(e.getStateChange() == ItemEvent.SELECTED)
							mSelectedProducts.add(product);
						else
							mSelectedProducts.remove(product);
					});
					jPanelProducts.add(checkBox);
					// revalidate makes the BoxLayout lay out the new box inside the scroll pane.
					jPanelProducts.revalidate();
				}
			}

			@Override
			public void onError(Object mError) {
				hideDialog();
				errorDialog(((ErrorModel)mError).getmStatusMessage());
			}
			
		});
		
	}
}
