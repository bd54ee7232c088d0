package app.callback;

/**
 * Success carries an int status (UserDetailPresenter.startChat hands 1 after an accost).
 */
public interface SuccessCallback {
    void onSuccess(int status);
}
