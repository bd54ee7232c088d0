/*
 * Result envelope with two int status fields, ret and result, and a text res_info; all three stay
 * 0 or null until set.
 */
package app.model;

public class ResultResponse {
  private int ret;
  private int result;
  private String res_info;

  public String getRes_info() {
    return res_info;
  }

  public int getResult() {
    return result;
  }

  public int getRet() {
    return ret;
  }

  public void setRes_info(String res_info) {
    this.res_info = res_info;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }
}
