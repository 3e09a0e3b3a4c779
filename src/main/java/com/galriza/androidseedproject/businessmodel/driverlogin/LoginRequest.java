/*
 * Carries a username, password and device token, set once by the constructor and read through
 * getters. The constructor's phone_token is stored as Device_Token.
 */
package com.galriza.androidseedproject.businessmodel.driverlogin;

public class LoginRequest {

    private String Username;
    private String Password;
    private String Device_Token;

    public LoginRequest(String username, String password, String phone_token) {
        Username = username;
        Password = password;
        Device_Token = phone_token;
    }


    public String getUsername() {
        return Username;
    }

    public String getPassword() {
        return Password;
    }

    public String getPhone_token() {
        return Device_Token;
    }
}
