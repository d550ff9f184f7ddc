/*
 * Start-up splash screen that installs the JTattoo Luna look and feel and shows a splash animation
 * in a frame. After two seconds it closes that frame and opens either UserProductFrame, when the
 * application singleton already holds a login response, or Login otherwise.
 */
package com.ixdalia;

import com.ixdalia.application.IXDALIAApplication;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Splash {

	private JFrame frame;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			try {				
				Splash window = new Splash();
				window.frame.setVisible(true);
		        // Maximizing after the frame is made visible overrides the 450 by 300 bounds set
		        // in initialize.
		        window.frame.setExtendedState(JFrame.MAXIMIZED_BOTH);		        
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Splash() {
	    
		// If the look and feel cannot be loaded, initialize stops at that step and the exception
		// is only printed, so the frame shows without the splash image and no timer is scheduled
		// to move on.
		try {
			initialize();
		} catch (ClassNotFoundException | InstantiationException | UnsupportedLookAndFeelException
				| IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize()
			throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
		frame = new JFrame();
		frame.setTitle("Splash | IXDALIA");
		frame.setBounds(100, 100, 450, 300);
		frame.setIconImage((new ImageIcon(getClass().getClassLoader().getResource("images/hyperlink_hdpi.png"))).getImage());		    
		// The look and feel applies to components created afterwards, so updateComponentTreeUI
		// re-skins the frame created just before this call; frames created later pick it up by
		// default.
		UIManager.setLookAndFeel("com.jtattoo.plaf.luna.LunaLookAndFeel");
		SwingUtilities.updateComponentTreeUI(frame);
		JLabel lblTitle = new JLabel("Welcome To IXDALIA");
		lblTitle.setFont(new Font("Verdana", Font.PLAIN, 42));
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		frame.getContentPane().add(lblTitle, BorderLayout.CENTER);
		
		// Showing GIF
		lblTitle.setText("<html><div style='text-align: center;'><img src='"+getClass().getClassLoader().getResource("images/splash_screen.gif")+"'></div></html>");		
		
		// A java.util.Timer runs its task on a background thread, not the Swing event thread; the
		// task hands the frames below to the event thread and ends the timer's thread.
		Timer tm = new Timer();
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling the timer from inside its only task lets its thread end once this run
				// returns.
				tm.cancel();
				SwingUtilities.invokeLater(() -> {
				frame.dispose();
				// The choice is made when the timer fires, 2000 ms after construction, using
				// whatever login response the application singleton holds at that moment.
				if(IXDALIAApplication.getInstance().getLoginResponse() != null)
					new UserProductFrame().setVisible(true);
				else
					new Login().setVisible(true);
				});
			}
		}, 2000);
	}

}
