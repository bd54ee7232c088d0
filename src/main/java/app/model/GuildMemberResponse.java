/*
 * Holds a guild member query result: a status code and message beside a total and a list of
 * GuildMember entries. Each member has int id and user_id, while user_profile_id is a String here,
 * unlike the int field of the same name in GuildListResponse.GuildListItem.
 */
package app.model;

import java.util.List;

public class GuildMemberResponse {
  private int code;
  private String msg;
  private int total;
  /**
   * Null until setList is called; the getter returns the stored reference itself, not a copy.
   */
  private List<GuildMember> list;

  public int getCode() { return code; }

  public List<GuildMember> getList() {
    return list;
  }

  public String getMsg() { return msg; }

  public int getTotal() { return total; }

  public void setCode(int code) { this.code = code; }

  public void setList(List<GuildMember> list) { this.list = list; }

  public void setMsg(String msg) { this.msg = msg; }

  public void setTotal(int total) { this.total = total; }

  /**
   * Static nested class, so members can be built without an outer response instance.
   */
  public static class GuildMember
  {
    private int id;
    private int user_id;
    private String user_profile_id;
    private String nick_name;
    private String guild_name; //所属的公会名字
    private String avatar;

    public String getAvatar() {
      return avatar;
    }

    public String getGuild_name() {
      return guild_name;
    }

    public int getId() {
      return id;
    }

    public String getNick_name() {
      return nick_name;
    }

    public int getUser_id() {
      return user_id;
    }

    public String getUser_profile_id() {
      return user_profile_id;
    }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public void setGuild_name(String guild_name) { this.guild_name = guild_name; }

    public void setId(int id) {
      this.id = id;
    }

    public void setNick_name(String nick_name) {
      this.nick_name = nick_name;
    }

    public void setUser_id(int user_id) {
      this.user_id = user_id;
    }

    public void setUser_profile_id(String user_profile_id) {
      this.user_profile_id = user_profile_id;
    }
  }
}
