/*
 * Shows a small modal find bar whose text is passed to OnFindWordCallback: each key release with a
 * non-empty field calls onFindNext with true, Find Next and Find Previous call their methods with
 * false, and Close calls onClose before disposing. Every search string sent has a single space
 * placed before the typed text.
 */
package com.ixdalia.dialogs;

import com.ixdalia.listeners.OnFindWordCallback;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class FindWordDialog extends BaseDialog {

	private JPanel contentPane;
	private JTextField edtWord;
	public static void main(String[] args) {

	}


	public FindWordDialog(OnFindWordCallback onFindWordCallback) {
		setModalityType(ModalityType.APPLICATION_MODAL);
	
		setTitle("Find Word In Document");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 300, 150);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel topPanel = new JPanel();
		contentPane.add(topPanel, BorderLayout.NORTH);
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

		Panel wordPanel=new Panel();
		wordPanel.setLayout(new BoxLayout(wordPanel, BoxLayout.X_AXIS));
		topPanel.add(wordPanel);

		JLabel lblWord=new JLabel("Word");
		lblWord.setOpaque(true);
		lblWord.setFont(new Font("Verdana", Font.BOLD, 16));
		wordPanel.add(lblWord);


		edtWord=new JTextField();
		edtWord.setFont(new Font("Verdana", Font.PLAIN, 12));
		wordPanel.add(edtWord);


		JPanel bottomPanel=new JPanel();
		FlowLayout flowLayout=(FlowLayout)bottomPanel.getLayout();
		flowLayout.setHgap(0);
		flowLayout.setAlignment(FlowLayout.RIGHT);
		contentPane.add(bottomPanel, BorderLayout.SOUTH);

		JButton btnClose=new JButton("Close");
		btnClose.setFont(new Font("Verdana", Font.PLAIN, 14));
		bottomPanel.add(btnClose);

		JButton btnNext=new JButton("Find Next");
		btnNext.setFont(new Font("Verdana", Font.PLAIN, 14));
		bottomPanel.add(btnNext);
		
		JButton btnPrevious=new JButton("Find Previous");
		btnPrevious.setFont(new Font("Verdana", Font.PLAIN, 14));
		bottomPanel.add(btnPrevious);
		
		// Fires on every key release, arrow and modifier keys included, as long as the field is
		// not empty; an empty field sends nothing.
		edtWord.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				super.keyReleased(e);
				if(edtWord.getText().length()>0) {
					onFindWordCallback.onFindNext(" "+edtWord.getText(), true);
				}
			}
		});

		btnNext.addActionListener(e -> {
			if(edtWord.getText().length()>0) {
				onFindWordCallback.onFindNext(" "+edtWord.getText(),false);
			}
		});
		btnPrevious.addActionListener(e -> {
			if(edtWord.getText().length()>0) {
				onFindWordCallback.onFindPrevious(" "+edtWord.getText(),false);
			}
		});
		// Closing from the title bar disposes the dialog without calling onClose.
		btnClose.addActionListener(e -> {
			onFindWordCallback.onClose();
			dispose();
		});
		// Because the dialog is application-modal, the constructor's caller is blocked here until
		// the dialog is disposed.
		setVisible(true);
	}
}
