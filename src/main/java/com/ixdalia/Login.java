/*
 * Shows the login form, checks email and password locally and sends them with the device id
 * through RestWebCaller.loginUser. While the request runs, a progress popup is shown. The reply
 * either routes to VerifyUserFrame, or is stored in IXDALIAApplication and may replace this frame
 * with UserProductFrame; errors show the server's status message. A button and a label also swap
 * this frame for Register or ForgotPasswordFrame, each by dispose so the exit prompt is not
 * raised.
 */
package com.ixdalia;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.LoginRequest;
import com.ixdalia.models.response.LoginResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.CommonUtils;
import com.ixdalia.utils.StringUtils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Login extends BaseFrame {

    private JPanel contentPane;
    private JTextField edtEmail;
    private JPasswordField edtPassword;

    public static void main(String[] args) {
        // Builds the frame on the Swing event thread; exceptions thrown while building it are only
        // printed.
        EventQueue.invokeLater(() -> {
            try {
                Login frame = new Login();
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public Login() {
        setTitle("Login | IXDALIA");
        setBounds(100, 100, 1280, 768);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JLabel lblTitle = new JLabel("LOGIN TO IXDALIA");
        lblTitle.setFont(new Font("Verdana", Font.BOLD, 24));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        contentPane.add(lblTitle, BorderLayout.NORTH);

        JPanel panel = new JPanel();
        contentPane.add(panel, BorderLayout.CENTER);
        // Null layout, so each child sits at its fixed setBounds position and does not move when
        // the maximized window is resized.
        panel.setLayout(null);

        JLabel lblEmail = new JLabel("E-Mail Address :");
        lblEmail.setFont(new Font("Verdana", Font.PLAIN, 18));
        lblEmail.setHorizontalAlignment(SwingConstants.LEFT);
        lblEmail.setBounds(445, 95, 146, 22);
        panel.add(lblEmail);

        edtEmail = new JTextField();
        edtEmail.setBounds(670, 96, 291, 29);
        panel.add(edtEmail);
        edtEmail.setColumns(10);

        JLabel lblPassword = new JLabel("Password :");
        lblPassword.setFont(new Font("Verdana", Font.PLAIN, 18));
        lblPassword.setBounds(445, 141, 146, 22);
        panel.add(lblPassword);

        edtPassword = new JPasswordField();
        edtPassword.setBounds(670, 142, 291, 29);
        panel.add(edtPassword);
        edtPassword.setColumns(10);

        JButton btnLogin = new JButton("Login");
        btnLogin.setFont(new Font("Verdana", Font.BOLD, 16));
        btnLogin.setBounds(445, 191, 91, 36);
        panel.add(btnLogin);
        // Email, password and device id are captured at click time; the password is read as a
        // String through JPasswordField.getText.
        btnLogin.addActionListener(l -> loginUserOnServer(edtEmail.getText(), edtPassword.getText(),
                CommonUtils.getInstance().getDeviceId()));

        JButton btnCreateANew = new JButton("Create a New Account");
        btnCreateANew.addActionListener(event -> {
            // dispose closes this frame without firing windowClosing, so no exit prompt appears
            // before Register opens.
            dispose();
            new Register().setVisible(true);
        });
        btnCreateANew.setFont(new Font("Tahoma", Font.BOLD, 18));
        btnCreateANew.setBounds(551, 255, 326, 52);
        panel.add(btnCreateANew);

        JLabel lblForgotYourPassword = new JLabel("Forgot your Password ?");
        lblForgotYourPassword.setFont(new Font("Verdana", Font.BOLD | Font.ITALIC, 16));
        lblForgotYourPassword.setBounds(670, 191, 210, 37);
        panel.add(lblForgotYourPassword);

        lblForgotYourPassword.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Same swap as the other links: this frame is disposed without the exit prompt,
                // then ForgotPasswordFrame opens.
                dispose();
                new ForgotPasswordFrame().setVisible(true);
            }

        });

        // HTML text lets the br tags break the label into lines inside its fixed 400x100 bounds.
        JLabel lblContact = new JLabel(
                "<html><body>Contact Office Mobile Number for any query.<br/>1. 5550100101<br/>2. 5550100102 <br/>3. 5550100103<br/>4. 5550100104</body></html>");

        lblContact.setFont(new Font("Verdana", Font.BOLD | Font.ITALIC, 14));
        lblContact.setBounds(551, 325, 400, 100);
        panel.add(lblContact);
    }

    private void loginUserOnServer(String email, String password, String deviceId) {
        // Validation reads the fields again rather than the arguments, which hold the same text
        // captured on the same click. Checks run in order, and the first failing one shows its
        // error and stops.
        if (StringUtils.isNullOrEmpty(edtEmail.getText())) {
            errorDialog("Please enter email.");
        } else if (!StringUtils.isValidEmail(edtEmail.getText())) {
            errorDialog("Entered E-mail address is not valid.");
        } else if (StringUtils.isNullOrEmpty(edtPassword.getText())) {
            errorDialog("Please enter password.");
        } else if (!StringUtils.isLengthSatisfy(edtPassword.getText(), 5)) {
            errorDialog("Password must be atleast 5 characters long.");
        } else {
            // Hidden first thing in both callbacks, so the popup covers the whole request.
            showProgressDialog("Logging In...");
            LoginRequest mRequest = new LoginRequest();
            mRequest.setEmail(email);
            mRequest.setPassword(password);
            RestWebCaller.getInstance().loginUser(mRequest, deviceId, new Callback() {

                @Override
                public void onResult(Object mResult) {
                    hideDialog();
                    LoginResponse mResponse = (LoginResponse) mResult;
                    // Code 101 sends the user to VerifyUserFrame with the returned user id, and
                    // the response is not stored in IXDALIAApplication.
                    if (mResponse.getmResponseCode() == 101) {
                        dispose();
                        VerifyUserFrame verifyUserFrame = new VerifyUserFrame();
                        verifyUserFrame.setUserId(mResponse.getmUserID());
                        verifyUserFrame.setVisible(true);
                    } else {
                        // Stored before any frame change; when isAutoReferesh is true this frame
                        // stays open and no product frame is opened here.
                        IXDALIAApplication.getInstance().setLoginResponse(mResponse);
                        if (!mResponse.isAutoReferesh()) {
                            dispose();
                            new UserProductFrame().setVisible(true);
                        }
                    }
                }

                @Override
                public void onError(Object mError) {
                    hideDialog();
                    // The form stays open with its entries so the user can retry.
                    errorDialog(((ErrorModel) mError).getmStatusMessage());
                }
            });
        }
    }
}
