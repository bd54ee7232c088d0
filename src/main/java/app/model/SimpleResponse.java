/*
 * Response envelope like ResultResponse, but its text field is data rather than res_info; ints
 * default to 0, data to null.
 */
package app.model;

public class SimpleResponse {
  private int ret;
  private int result;
  private String data;

  public String getData() {
    return data;
  }

  public int getResult() {
    return result;
  }

  public int getRet() {
    return ret;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }
}
