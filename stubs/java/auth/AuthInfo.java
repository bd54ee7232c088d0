// Stand-in for the face-beauty SDK: the result of a licence check (codes 1, 2 and 3 mean licensed).
package auth;

import com.calnorel.facebeauty.model.FBPrompt;

public class AuthInfo {
    private int code;
    private FBPrompt prompt;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPrompt(FBPrompt prompt) {
        this.prompt = prompt;
    }
}
