/*
 * Drives the account screens from end to end. Each test shows a frame, types into its fields by
 * index, clicks buttons by their text, and checks the message and the window that follow. Every
 * test starts logged out and ends with all windows closed, so no frame or stored login carries
 * over to the next test. Registrations use a fresh email address each time, and the Service helper
 * supplies the known account's credentials and the codes it sent.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixdalia.application.IXDALIAApplication;
import com.ixdalia.models.response.LoginResponse;
import com.ixdalia.utils.PreferenceUtils;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Register, verification, login, password reset, the product list and its expiry check, and the
 * logout on an unknown session, through the screens against the stand-in.
 */
public class AccountsTest {

    /**
     * Static because JUnit creates a new instance for each test; an instance field would reset to
     * 0 and repeat the same address.
     */
    private static int users;

    /**
     * Reading Service.STUB loads the Service class before any test runs, and a null there fails
     * the whole class up front.
     */
    @BeforeClass
    public static void service() {
        assertNotNull(Service.STUB);
    }

    @Before
    public void loggedOut() {
        Service.loggedOut();
    }

    @After
    public void close() {
        Gui.closeAll();
    }

    /**
     * Shows the window through Gui.onEdt and returns that same window, so a frame is built and
     * shown in one expression.
     */
    private static <T extends java.awt.Window> T show(T window) {
        return Gui.onEdt(() -> {
            window.setVisible(true);
            return window;
        });
    }

    /** Registers a new user through Register and returns its email, in VerifyUserFrame. */
    private VerifyUserFrame register(String email) {
        Register register = show(new Register());
        // The result is unused. The call only checks that a High Court Digest checkbox is on the
        // form before the form is filled.
        Gui.find(register, JCheckBox.class, c -> c.getText().equals("High Court Digest"));
        // Clicking Register on the empty form checks that validation stops at the first field, the
        // first name.
        Gui.click(Gui.button(register, "Register"));
        assertEquals("Please enter first name.", Gui.message());
        // The values are typed into fields 0 to 6 in turn, so this order must match the order of
        // the form's text fields.
        String[] values = {"Ravi", "Kumar", "5550100300", "Nagpur", email, "secret9", "secret9"};
        for (int i = 0; i < values.length; i++) {
            Gui.type(Gui.field(register, i), values[i]);
        }
        // A licence and a product are chosen so that the second Register passes validation and
        // moves on to VerifyUserFrame.
        Gui.click(Gui.button(register, "Trial"));
        Gui.click(Gui.button(register, "Supreme Court Reports"));
        Gui.click(Gui.button(register, "Register"));
        assertTrue(Gui.message().startsWith("Registration successful."));
        return Gui.window(VerifyUserFrame.class);
    }

    @Test
    public void registerThenVerifyWithTheCodeTheServiceSent() {
        String email = "new" + (++users) + "@example.com";
        VerifyUserFrame verify = register(email);

        Gui.type(Gui.field(verify, 0), "000000");
        Gui.click(Gui.button(verify, "Verify User"));
        assertEquals("The verification code is not valid.", Gui.message());

        // The code is read before the resend, so the inequality below proves that the resend
        // issued a different code.
        String first = Service.code(email);
        Gui.clickLabel(verify, "Resend verification code");
        assertTrue(Gui.message().startsWith("A new verification code has been sent"));
        assertNotEquals(first, Service.code(email));

        Gui.type(Gui.field(verify, 0), Service.code(email));
        Gui.click(Gui.button(verify, "Verify User"));
        assertEquals("Your account is verified. Please login.", Gui.message());
        Gui.window(Login.class);

        // Logging in with the new password confirms that the verified account is accepted.
        Service.login(email, "secret9");
    }

    @Test
    public void loginRoutesByTheServiceAnswer() {
        String email = "new" + (++users) + "@example.com";
        register(email);
        // Closes the VerifyUserFrame left open by register, so the login starts from a single
        // window.
        Gui.closeAll();

        Login login = show(new Login());
        Gui.type(Gui.field(login, 0), email);
        Gui.type(Gui.field(login, 1), "wrong-password");
        Gui.click(Gui.button(login, "Login"));
        assertEquals("Invalid email or password.", Gui.message());

        // With the right password the unverified account is sent to verification, not to its
        // products.
        Gui.type(Gui.field(login, 1), "secret9");
        Gui.click(Gui.button(login, "Login"));
        Gui.window(VerifyUserFrame.class);
        Gui.closeAll();

        // The verified account logs in, and its login must then be stored under the user_model
        // key.
        Service.login(Service.EMAIL, Service.PASSWORD);
        assertNotNull(PreferenceUtils.getInstance().getString("user_model", null));
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmails() {
        ForgotPasswordFrame forgot = show(new ForgotPasswordFrame());
        Gui.type(Gui.field(forgot, 0), "nobody@example.com");
        Gui.click(Gui.button(forgot, "Submit"));
        assertEquals("No account is registered with this email.", Gui.message());

        // The expected reset message contains the known account's address, so it depends on
        // Service.EMAIL.
        Gui.type(Gui.field(forgot, 0), Service.EMAIL);
        Gui.click(Gui.button(forgot, "Submit"));
        assertEquals("Password reset instructions have been sent to asha@example.com.", Gui.message());
        Gui.window(Login.class);
    }

    @Test
    public void endedProductsAreRefusedAndAnUnexpiredOneOpensTheDashboard() {
        UserProductFrame products = Service.login(Service.EMAIL, Service.PASSWORD);
        AbstractButton digest = Gui.find(products, AbstractButton.class, b -> String.valueOf(b.getText()).contains("High Court Digest"));
        // The product button's text carries its start and end dates in dd-MM-yyyy form.
        assertTrue(digest.getText().contains("Subscription Date: 01-01-2023"));
        assertTrue(digest.getText().contains("Subscription Expire Date: 30-06-2025"));
        Gui.click(digest);
        // A past expiry date is refused with a message, and no dashboard opens.
        assertEquals("Your product is already expired. kindly renew it.", Gui.message());

        // The windows are closed and the login repeated, so the product button is built again
        // after its expiry changes, and it must then open the dashboard titled with the product.
        Service.STUB.giveUnexpiredProduct(Service.EMAIL, "2");
        Gui.closeAll();
        products = Service.login(Service.EMAIL, Service.PASSWORD);
        Gui.click(Gui.find(products, AbstractButton.class, b -> String.valueOf(b.getText()).contains("High Court Digest")));
        DashboardFrame dashboard = Gui.window(DashboardFrame.class);
        assertEquals("Dashboard | IXDALIA - High Court Digest", dashboard.getTitle());
    }

    @Test
    public void aStoredLoginTheServiceDoesNotKnowLogsOut() {
        // A login carrying a token the service never issued is made the current one before the
        // products frame opens.
        LoginResponse stale = new LoginResponse();
        stale.setmUserID("1");
        stale.setmSessionToken("stale-token");
        Gui.onEdt(() -> {
            IXDALIAApplication.getInstance().setLoginResponse(stale);
            return null;
        });
        Gui.closeAll();
        show(new UserProductFrame());
        Gui.window(Login.class);
        assertEquals("Your session has expired. Please login again.", Gui.message());
        // The unknown session must clear the stored login as well as return to Login.
        assertNull(PreferenceUtils.getInstance().getString("user_model", null));
    }
}
