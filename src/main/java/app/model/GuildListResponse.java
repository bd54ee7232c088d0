/*
 * Holds one page of guild listings: an int total and a list of GuildListItem entries, each
 * carrying a guild id, name, avatar, user profile id and a double child_sum. All state is plain
 * fields reached through getters and setters, with no checks and nothing tying total to the list
 * size.
 */
package app.model;

import java.util.List;

public class GuildListResponse {
  private int total;
  /**
   * Null until setList runs; getList hands back this same reference, so changes made through it
   * show here.
   */
  private List<GuildListItem> list;

  public List<GuildListItem> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }

  public void setList(List<GuildListItem> list) {
    this.list = list;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Static nested class, so items can be created without an enclosing GuildListResponse.
   */
  public static class GuildListItem {
    private String guild_id;//公会id
    private String name; //公会名字
    private String avatar;
    private int user_profile_id;
    private double child_sum;

    public String getAvatar() {
      return avatar;
    }

    public double getChild_sum() {
      return child_sum;
    }

    public String getGuild_id() {
      return guild_id;
    }

    public String getName() {
      return name;
    }

    public int getUser_profile_id() {
      return user_profile_id;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setChild_sum(double child_sum) {
      this.child_sum = child_sum;
    }

    public void setGuild_id(String guild_id) {
      this.guild_id = guild_id;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUser_profile_id(int user_profile_id) {
      this.user_profile_id = user_profile_id;
    }
  }


}
