package com.ixdalia.application;

import com.ixdalia.Login;
import com.ixdalia.models.UserProductModel;
import com.ixdalia.models.response.LoginResponse;
import com.ixdalia.rest.CommonMethods;
import com.ixdalia.utils.PreferenceUtils;

/**
 * Class to act as application level data container
 */
public class IXDALIAApplication {

    /**
     * instance of the class to acts as a singleton
     */
    private static IXDALIAApplication ourInstance = new IXDALIAApplication();

    /**
     * login response data of the logged in user
     */
    private LoginResponse loginResponse;

    /**
     * subscribed product of the logged in user
     */
    private UserProductModel userProductModel;

    /**
     * getter for the subscribed product of the logged in user
     *
     * @return the subscribed product of the logged in user
     */
    public UserProductModel getUserProductModel() {
        return userProductModel;
    }

    /**
     * setter for the subscribed product of logged in user
     *
     * @param userProductModel the subscribed user details
     */
    public void setUserProductModel(UserProductModel userProductModel) {
        this.userProductModel = userProductModel;
    }

    /**
     * method to get the singleton instance of the class
     *
     * @return singleton instance of the class
     */
    public static IXDALIAApplication getInstance() {
        // ourInstance is created eagerly, so this branch is only reached if the field were reset
        // to null.
        if (ourInstance == null) {
            ourInstance = new IXDALIAApplication();
        }
        return ourInstance;
    }

    /**
     * getter to obtain the login response data of the logged in user
     *
     * @return the login response data of the logged in user
     */
    public LoginResponse getLoginResponse() {
        // Lazily restores the session from preferences, so a logged-in user survives a restart;
        // stays null when nothing is stored.
        if (loginResponse == null) {
            String jsonString = PreferenceUtils.getInstance().getString("user_model", null);

            if (jsonString != null) {
                loginResponse = (LoginResponse) CommonMethods.getObjectFromJSON(jsonString, LoginResponse.class);
            }
        }
        return loginResponse;
    }

    /**
     * setter for the login response data of the logged in user
     *
     * @param loginResponse the login response data to be set
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;

        // Passing null acts as logout: all stored preferences are wiped, not only user_model, and
        // the Login screen is opened.
        if (loginResponse == null) {
            PreferenceUtils.getInstance().clearAll();
            new Login().setVisible(true);
        } else {
            // The response is stored as JSON under user_model, the same key getLoginResponse reads
            // back.
            String value = CommonMethods.getJSONFromObject(loginResponse);
            PreferenceUtils.getInstance().setString("user_model", value);
        }
    }
}
