package com.melnelin.vzcsd.ui.login;

/**
 * What the user picks while completing the profile after the first login: the gender
 * (0 female, 1 male) and the invitation code, kept until the profile is submitted.
 */
public class LoginState {
    private static final LoginState INSTANCE = new LoginState();

    private int sex;
    private String invitationCode = "";

    private LoginState() {
    }

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void clearData() {
        sex = 0;
        invitationCode = "";
    }
}
