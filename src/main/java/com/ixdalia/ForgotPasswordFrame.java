/*
 * Shows a full-screen form that takes an email address, checks it locally and sends it as a
 * forgot-password request through RestWebCaller. While the request runs, a progress popup is
 * shown. A server reply is shown in a message and then the frame is swapped for Login, while an
 * error keeps the form open with the server's status message. The "Back to login" label performs
 * the same swap without a request.
 */
package com.ixdalia;

import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.ForgotPasswordRequest;
import com.ixdalia.models.response.ForgotPasswordResponse;
import com.ixdalia.rest.RestWebCaller;
import com.ixdalia.utils.StringUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ForgotPasswordFrame extends BaseFrame {

    private JPanel contentPane;
    private JTextField edtEmail;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static void main(String[] args) {
        // Builds the frame on the Swing event thread; any exception thrown while building it is
        // only printed.
        EventQueue.invokeLater(() -> {
            try {
                ForgotPasswordFrame frame = new ForgotPasswordFrame();
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public ForgotPasswordFrame() {
        setTitle("Forgot Password | IXDALIA");
        // 1280x768 at (100,100) is the restored size; the next line opens the frame maximized.
        setBounds(100, 100, 1280, 768);
        setExtendedState(JFrame.MAXIMIZED_BOTH);

        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JLabel lblTitle = new JLabel("FORGOT PASSWORD");
        lblTitle.setFont(new Font("Verdana", Font.BOLD, 24));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        contentPane.add(lblTitle, BorderLayout.NORTH);

        JPanel panel = new JPanel();
        // Null layout: every child below is placed by its fixed setBounds pixels, so the form does
        // not re-center when the window is resized.
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(700, 600));

        JLabel lblEmail = new JLabel("E-Mail : ");
        lblEmail.setFont(new Font("Verdana", Font.PLAIN, 22));
        lblEmail.setHorizontalAlignment(SwingConstants.LEFT);
        lblEmail.setBounds(509, 128, 233, 23);
        panel.add(lblEmail);

        edtEmail = new JTextField();
        edtEmail.setHorizontalAlignment(SwingConstants.LEFT);
        edtEmail.setFont(new Font("Verdana", Font.PLAIN, 12));
        edtEmail.setBounds(509, 162, 335, 35);
        panel.add(edtEmail);
        edtEmail.setColumns(10);

        contentPane.add(panel, BorderLayout.CENTER);

        JButton btnSubmit = new JButton("Submit");
        btnSubmit.setFont(new Font("Verdana", Font.BOLD, 16));
        btnSubmit.setBounds(509, 228, 136, 35);
        panel.add(btnSubmit);
        btnSubmit.addActionListener(l -> requestPassword());

        JLabel lblBackToLogin = new JLabel("Back to login");
        lblBackToLogin.setFont(new Font("Verdana", Font.PLAIN, 14));
        lblBackToLogin.setBounds(677, 229, 195, 35);
        panel.add(lblBackToLogin);
        lblBackToLogin.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // dispose closes this frame without firing windowClosing, so the exit prompt from
                // BaseFrame is not shown when switching to Login.
                dispose();
                new Login().setVisible(true);
            }

        });
    }

    private void requestPassword() {
        // Checks run in order, empty before format, and only an address passing both reaches the
        // server; a failed check shows an error and leaves the form as it is.
        if (StringUtils.isNullOrEmpty(edtEmail.getText())) {
            errorDialog("Please enter email address.");
        } else if (!StringUtils.isValidEmail(edtEmail.getText())) {
            errorDialog("Please enter valid email address.");
        } else {
            // Shown before the call and hidden first thing in both callbacks, so it stays up for
            // the whole request.
            showProgressDialog("Sending Request...");

            ForgotPasswordRequest forgotRequest = new ForgotPasswordRequest();
            // Only the email is sent; the field is read again here, after validation.
            forgotRequest.setEmail(edtEmail.getText());
            RestWebCaller.getInstance().forgotPassword(forgotRequest, new Callback() {

                @Override
                public void onResult(Object mResult) {
                    hideDialog();
                    ForgotPasswordResponse response = (ForgotPasswordResponse) mResult;
                    // With options null the pane shows only its default button, so pressing it and
                    // closing the message are the only answers; both return to Login.
                    JOptionPane.showOptionDialog(null, response.getaMessage(), "IXDALIA",
                            JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
                    dispose();
                    new Login().setVisible(true);

                }

                @Override
                public void onError(Object mError) {
                    hideDialog();
                    // The frame stays open so the user can correct the address and submit again.
                    errorDialog(((ErrorModel) mError).getmStatusMessage());
                }
            });
        }
    }
}
