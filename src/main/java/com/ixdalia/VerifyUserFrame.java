/*
 * Swing frame that takes a verification code for a user id and submits it through the REST
 * singleton, with a clickable label to request a fresh code. Both requests read the userId field,
 * so setUserId must be called before the button or label is used. Each request shows a progress
 * dialog first, and both callback branches hide it before showing a message. A successful
 * verification, once its message is acknowledged with OK, disposes this frame and opens Login.
 */
package com.ixdalia;

import com.ixdalia.listeners.Callback;
import com.ixdalia.models.ErrorModel;
import com.ixdalia.models.request.ResendVerificationRequest;
import com.ixdalia.models.request.VerificationRequest;
import com.ixdalia.models.response.ResendVerificationResponse;
import com.ixdalia.models.response.VerificationResponse;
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

public class VerifyUserFrame extends BaseFrame {

    private JPanel contentPane;
    private JTextField edtVerificationCode;
    /**
     * Account identifier sent in both the verification and the resend request; it stays null
     * unless setUserId is called.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        // Builds and shows the frame on the event dispatch thread, as Swing components require;
        // any exception thrown while constructing it is only printed.
        EventQueue.invokeLater(() -> {
            try {
                VerifyUserFrame frame = new VerifyUserFrame();
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Create the frame.
     */
    public VerifyUserFrame() {
        setTitle("Verify User | IXDALIA");
        setBounds(100, 100, 1280, 768);
        // Maximizes the window, so the 1280 by 768 bounds only apply if the user restores it to
        // normal size.
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        JLabel lblTitle = new JLabel("VERIFY USER TO IXDALIA");
        lblTitle.setFont(new Font("Verdana", Font.BOLD, 24));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        contentPane.add(lblTitle, BorderLayout.NORTH);

        JPanel panel = new JPanel();
        // With a null layout, the absolute setBounds calls below fix each component's position and
        // size inside this panel.
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(700, 600));

        JLabel lblVerificationCode = new JLabel("Verification Code");
        lblVerificationCode.setFont(new Font("Verdana", Font.PLAIN, 22));
        lblVerificationCode.setHorizontalAlignment(SwingConstants.LEFT);
        lblVerificationCode.setBounds(509, 128, 233, 23);
        panel.add(lblVerificationCode);

        edtVerificationCode = new JTextField();
        edtVerificationCode.setHorizontalAlignment(SwingConstants.CENTER);
        edtVerificationCode.setFont(new Font("Verdana", Font.PLAIN, 12));
        edtVerificationCode.setBounds(509, 162, 335, 35);
        panel.add(edtVerificationCode);
        edtVerificationCode.setColumns(10);
        contentPane.add(panel, BorderLayout.CENTER);

        JButton btnVerifyUser = new JButton("Verify User");
        btnVerifyUser.setFont(new Font("Verdana", Font.BOLD, 16));
        btnVerifyUser.setBounds(509, 228, 136, 35);
        panel.add(btnVerifyUser);
        btnVerifyUser.addActionListener(e -> verifyUser());

        JLabel lblResendCode = new JLabel("Resend verification code");
        lblResendCode.setFont(new Font("Verdana", Font.PLAIN, 14));
        lblResendCode.setBounds(677, 229, 195, 35);
        panel.add(lblResendCode);

        // A plain label fires no action events, so a mouse click listener makes it behave like a
        // link.
        lblResendCode.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                resendVerificationCode();
            }
        });
    }

    /**
     * method to verify the user
     */
    private void verifyUser() {
        // An empty or null code is rejected here, before any progress dialog is shown or any
        // request is sent.
        if (StringUtils.isNullOrEmpty(edtVerificationCode.getText())) {
            errorDialog("Please enter verification code.");
        } else {
            showProgressDialog("Verifying User...");
            VerificationRequest verifyRequest = new VerificationRequest();
            verifyRequest.setUserId(userId);
            verifyRequest.setVerificationCode(edtVerificationCode.getText());

            RestWebCaller.getInstance().verifyUser(verifyRequest, new Callback() {
                @Override
                public void onResult(Object mResult) {

                    hideDialog();
                    // The cast expects the success callback to deliver a VerificationResponse; any
                    // other object would throw ClassCastException here.
                    VerificationResponse response = (VerificationResponse) mResult;

                    // With DEFAULT_OPTION and no custom options, pressing OK returns OK_OPTION;
                    // closing the dialog returns CLOSED_OPTION, so the frame stays open and Login
                    // is not shown.
                    int input = JOptionPane.showOptionDialog(null, response.getaMessage(), "IXDALIA", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
                    if (input == JOptionPane.OK_OPTION) {
                        dispose();
                        new Login().setVisible(true);
                    }
                }

                @Override
                public void onError(Object mError) {
                    hideDialog();
                    // The error branch shows the status message from the ErrorModel and leaves the
                    // frame open, so the user can correct the code and retry.
                    errorDialog(((ErrorModel) mError).getmStatusMessage());

                }
            });
        }
    }

    /**
     * method to resend verification code to the user
     */
    private void resendVerificationCode() {
        showProgressDialog("Sending Code...");
        // Only userId goes into this request; the typed code is ignored, and no empty check guards
        // this path.
        ResendVerificationRequest mRequest = new ResendVerificationRequest(userId);
        RestWebCaller.getInstance().resendVerificationCode(mRequest, new Callback() {
            @Override
            public void onResult(Object mResult) {
                hideDialog();
                JOptionPane.showMessageDialog(rootPane, ((ResendVerificationResponse) mResult).getaMessage());
            }

            @Override
            public void onError(Object mError) {
                hideDialog();
                errorDialog(((ErrorModel) mError).getmStatusMessage());
            }
        });
    }
}
