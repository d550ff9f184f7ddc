/*
 * Lets the user pick a font family and one of five text sizes, previews them on a sample label,
 * and saves them as preferences when OK is pressed. The radio buttons and the family combo each
 * write the pending choice into the shared size, scale and font fields and redraw the sample. The
 * constructor then preselects a size from stored preferences, which fires the matching radio
 * listener. OK stores font, size and scale and passes size and font to the callback, while Cancel
 * only notifies the callback.
 */
package com.ixdalia.dialogs;

import com.ixdalia.utils.OnFontChangeCallback;
import com.ixdalia.utils.PreferenceUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ItemEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class FontDialog extends BaseDialog {

	private final JPanel contentPanel = new JPanel();
	private final JComboBox comboBox;
	private String[] fonts;

	private JRadioButton smallRadio;
	private JRadioButton normalRadio;
	private JRadioButton largeRadio;
	private JRadioButton elargeRadio;
	private JRadioButton xlargeRadio;

	private ButtonGroup bg;
	private JLabel lblSampleText;
	/**
	 * Pending choice, starting at 18 points, scale 1 and Tahoma; 18 is also the fallback when no
	 * size is stored.
	 */
	private int size = 18;
	/**
	 * Scale is 1 for sizes up to 18, 2 for 24 and 3 for 36; it is saved to preferences but not
	 * passed to the callback.
	 */
	private int scale = 1;
	private String font = "Tahoma";

	public static void main(String[] args) {
	}

	/**
	 * Create the dialog.
	 */
	public FontDialog(OnFontChangeCallback callback) {
		setBounds(150, 150, 450, 250);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Change Font");
		// Called after setBounds, this centres the 450 by 250 window on screen, so the 150,150
		// position does not apply.
		setLocationRelativeTo(null);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		smallRadio = new JRadioButton("Small");
		contentPanel.add(smallRadio);

		normalRadio = new JRadioButton("Normal");
		contentPanel.add(normalRadio);

		largeRadio = new JRadioButton("Large");
		contentPanel.add(largeRadio);

		elargeRadio = new JRadioButton("x-Large");
		contentPanel.add(elargeRadio);

		xlargeRadio = new JRadioButton("xx-Large");
		contentPanel.add(xlargeRadio);

		bg = new ButtonGroup();
		bg.add(smallRadio);
		bg.add(normalRadio);
		bg.add(largeRadio);
		bg.add(elargeRadio);
		bg.add(xlargeRadio);


		// Each size radio sets size and scale together and restyles the sample in the current
		// family. The listeners read lblSampleText only when they fire, and that first happens
		// after the label is created below.
		smallRadio.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				size = 12;
                scale = 1;
				lblSampleText.setFont(new Font(font, Font.PLAIN, size));
			}
		});

		normalRadio.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				size = 14;
                scale = 1;
				lblSampleText.setFont(new Font(font, Font.PLAIN, size));
			}
		});

		largeRadio.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				size = 18;
                scale = 1;
				lblSampleText.setFont(new Font(font, Font.PLAIN, size));
			}
		});


		elargeRadio.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				size = 24;
                scale = 2;
				lblSampleText.setFont(new Font(font, Font.PLAIN, size));
			}
		});

		xlargeRadio.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				size = 36;
                scale = 3;
				lblSampleText.setFont(new Font(font, Font.PLAIN, size));
			}
		});

		lblSampleText = new JLabel("Sample text to check font check.");
		lblSampleText.setOpaque(true);
		lblSampleText.setHorizontalTextPosition(JLabel.CENTER);
		lblSampleText.setVerticalTextPosition(JLabel.BOTTOM);
		lblSampleText.setHorizontalAlignment(JLabel.CENTER);
		lblSampleText.setVerticalAlignment(JLabel.BOTTOM);
		contentPanel.add(lblSampleText);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				comboBox = new JComboBox();
				GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
				fonts = ge.getAvailableFontFamilyNames();
				comboBox.setModel(new DefaultComboBoxModel<>(fonts));

				comboBox.addItemListener(e -> {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Indexing fonts by the selected index works because the model was built
						// from this same array.
						font = fonts[comboBox.getSelectedIndex()];
						lblSampleText.setFont(new Font(font, Font.PLAIN, size));
					}
				});

				buttonPane.add(comboBox);
			}
			{
				JButton okButton = new JButton("OK");
				okButton.addActionListener(e -> {
					// All three preferences are written before dispose and the callback, so they
					// are already stored when the callback runs.
					PreferenceUtils.getInstance().setString("font", font);
					PreferenceUtils.getInstance().setInteger("size", size);
                    PreferenceUtils.getInstance().setInteger("scale", scale);
					dispose();
					callback.onFontChange(size, font);
				});
				buttonPane.add(okButton);
				getRootPane().setDefaultButton(okButton);
			}
			{
				JButton cancelButton = new JButton("Cancel");
				// Cancel stores nothing, so any pending size or family chosen here is dropped.
				cancelButton.addActionListener(e -> {
					callback.onCancel();
					dispose();
				});
				buttonPane.add(cancelButton);
			}
		}

		// The stored size defaults to the field value 18. Any value other than 12, 14, 18 or 24
		// falls through to xx-Large. For example, a stored 20 selects xx-Large, and the fired
		// listener then sets size to 36 and scale to 3.
		int currentFontSize = PreferenceUtils.getInstance().getInteger("size", size);
		if (currentFontSize == 12) {
			bg.setSelected(smallRadio.getModel(), true);
		} else if (currentFontSize == 14) {
			bg.setSelected(normalRadio.getModel(), true);
		} else if (currentFontSize == 18) {
			bg.setSelected(largeRadio.getModel(), true);
		} else if (currentFontSize == 24) {
			bg.setSelected(elargeRadio.getModel(), true);
		} else
			bg.setSelected(xlargeRadio.getModel(), true);

		// Font names are matched case-insensitively against the installed families. If none match,
		// the combo keeps its first entry while font stays the stored one. A match with the first
		// entry fires no selection, so font is taken from the stored value here.
		String currentSelectedFont = PreferenceUtils.getInstance().getString("font", font);
		font = currentSelectedFont;
		for (String f : fonts) {
			if (f.equalsIgnoreCase(currentSelectedFont)) {
				comboBox.setSelectedItem(f);
				break;
			}
		}

		// Shown last, so the size preselection and the stored font are set before the dialog
		// appears.
		setVisible(true);
	}

}
