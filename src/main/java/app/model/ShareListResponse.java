/*
 * Holds a share list query result: status code and message, a total, a url string and a list of
 * ShareMember entries. Each member has ids, nick name, avatar, a tui_name and two doubles,
 * host_share and total_share_income. The class only stores values; none of the numbers are
 * computed or checked against each other.
 */
package app.model;

import java.util.List;

public class ShareListResponse
{
  private int code;
  private String msg;
  private int total;
  /**
   * Single value for the whole response, stored apart from the per-member data.
   */
  private String url;
  /**
   * Null until setList is called; getList returns the stored reference.
   */
  private List<ShareMember> list;

  public int getCode() { return code; }

  public List<ShareMember> getList() {
    return list;
  }

  public String getMsg() { return msg; }

  public int getTotal() { return total; }

  public String getUrl() { return url; }

  public void setCode(int code) { this.code = code; }

  public void setList(List<ShareMember> list) { this.list = list; }

  public void setMsg(String msg) { this.msg = msg; }

  public void setTotal(int total) { this.total = total; }

  public void setUrl(String url) { this.url = url; }

  /**
   * Static nested class, usable without an outer instance.
   */
  public static class ShareMember
  {
    private int id;
    private int user_id;
    private String nick_name;
    private String avatar;
    /**
     * String, unlike the int user_id above.
     */
    private String user_profile_id;
    private String tui_name;

    /**
     * Stored as given; nothing here relates it to total_share_income.
     */
    private double host_share;
    private double total_share_income;//总收益额

    public String getAvatar() {
      return avatar;
    }

    public double getHost_share() {
      return host_share;
    }

    public int getId() {
      return id;
    }

    public String getNick_name() {
      return nick_name;
    }

    public double getTotal_share_income() {
      return total_share_income;
    }

    public String getTui_name() {
      return tui_name;
    }

    public int getUser_id() {
      return user_id;
    }

    public String getUser_profile_id() {
      return user_profile_id;
    }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public void setHost_share(double host_share) {
      this.host_share = host_share;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setNick_name(String nick_name) {
      this.nick_name = nick_name;
    }

    public void setTotal_share_income(double total_share_income) {
      this.total_share_income = total_share_income;
    }

    public void setTui_name(String tui_name) {
      this.tui_name = tui_name;
    }

    public void setUser_id(int user_id) {
      this.user_id = user_id;
    }

    public void setUser_profile_id(String user_profile_id) {
      this.user_profile_id = user_profile_id;
    }
  }
}
