/*
 * Checks the program's start and its login form. With no stored login, Splash.main must lead to a
 * Login window after the splash has gone, and Login must turn down bad input with one message per
 * check. Each test begins from Service.loggedOut and ends by closing every window.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.awt.Frame;
import java.awt.Window;

import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StartTest {

    @Before
    public void loggedOut() {
        Service.loggedOut();
    }

    @After
    public void close() {
        Gui.closeAll();
    }

    @Test
    public void splashThenLoginWhenNoLoginIsStored() {
        Splash.main(new String[0]);
        // The splash is found among all windows by its title and by being shown, not by its class.
        Frame splash = Gui.waitFor("splash", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Frame && "Splash | IXDALIA".equals(((Frame) w).getTitle()) && w.isShowing()) {
                    return (Frame) w;
                }
            }
            return null;
        });
        Login login = Gui.window(Login.class);
        // By the time the Login window is found, the splash must already be hidden.
        assertFalse(splash.isShowing());
        assertTrue(Gui.field(login, 1) instanceof JPasswordField);
        Gui.button(login, "Login");
    }

    @Test
    public void loginChecksItsFieldsInOrder() {
        Login login = Gui.onEdt(() -> {
            Login frame = new Login();
            frame.setVisible(true);
            return frame;
        });
        // Each case fails at a different check, so together they fix the order in which Login
        // tests its input: email present, email form, password present, then password length. In
        // the last case "abc" has 3 characters, under the minimum of 5.
        assertEquals("Please enter email.", submit(login, "", ""));
        assertEquals("Entered E-mail address is not valid.", submit(login, "someone@", "secret"));
        assertEquals("Please enter password.", submit(login, "someone@example.com", ""));
        assertEquals("Password must be atleast 5 characters long.", submit(login, "someone@example.com", "abc"));
    }

    /**
     * Overwrites both fields, presses Login and returns what Gui.message gives, for the caller to
     * compare with the expected text.
     */
    private String submit(Login login, String email, String password) {
        Gui.type(Gui.field(login, 0), email);
        Gui.type(Gui.field(login, 1), password);
        Gui.click(Gui.button(login, "Login"));
        return Gui.message();
    }
}
