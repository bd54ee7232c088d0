/*
 * Holds a result with a total, a code, a message, a url and a list of ListDTO entries, and can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes the list first and then the
 * four scalars. The protected constructor, reached through CREATOR, reads them back in that same
 * order, and each ListDTO is parcelled by its own matching pair. The Parcel cursor is the only
 * state the two sides share, so the read order must mirror the write order exactly. The only
 * constructor shown takes a Parcel.
 */
package com.melnelin.vzcsd.bean.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GrilUserBean implements Parcelable {

    private int total;
    private int code;
    private String msg;
    private String url;
    private List<ListDTO> list;

    /**
     * Reads in parcel order, not declaration order: list, total, code, msg, url.
     */
    protected GrilUserBean(Parcel in) {
        // createTypedArrayList reads the count that writeTypedList wrote and builds each element
        // through ListDTO.CREATOR. A list written as null comes back as null, not empty.
        list = in.createTypedArrayList(ListDTO.CREATOR);
        total = in.readInt();
        code = in.readInt();
        msg = in.readString();
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Used by the Android framework to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of the given size.
     */
    public static final Creator<GrilUserBean> CREATOR = new Creator<GrilUserBean>() {
        @Override
        public GrilUserBean createFromParcel(Parcel in) {
            return new GrilUserBean(in);
        }

        @Override
        public GrilUserBean[] newArray(int size) {
            return new GrilUserBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    /**
     * Returns 0 because no field is a file descriptor, which is what this value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Adding a field means writing it here and reading it in the constructor at the same position.
     * Otherwise every later read shifts and gets wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the constructor calls createTypedArrayList before reading any
        // int.
        dest.writeTypedList(list);
        dest.writeInt(total);
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeString(url);
    }

    /**
     * Entries travel inside the parent's parcel through writeTypedList, which is why this type is
     * Parcelable too. Its fields mix string ids, int ids and double amounts.
     */
    public static class ListDTO implements Parcelable {

        private String guild_id;
        private int id;
        private int user_id;
        private String user_profile_id;
        private String avatar;
        private String nick_name;
        private double host_share;
        private double total_share_income;
        private String tui_name;
        private String recharge_proportion;
        private double reward_coin;
        private double host_share_income;

        /**
         * Reads twelve fields in the exact order writeToParcel writes them, with strings, ints and
         * doubles interleaved. Swapping two doubles on one side silently exchanges their values,
         * while swapping a string and a double misreads the bytes.
         */
        protected ListDTO(Parcel in) {
            guild_id = in.readString();
            id = in.readInt();
            user_id = in.readInt();
            user_profile_id = in.readString();
            avatar = in.readString();
            nick_name = in.readString();
            host_share = in.readDouble();
            total_share_income = in.readDouble();
            tui_name = in.readString();
            recharge_proportion = in.readString();
            reward_coin = in.readDouble();
            host_share_income = in.readDouble();
        }

        /**
         * Passed to createTypedArrayList in the outer constructor to build each list element.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getGuild_id() {
            return guild_id;
        }

        public double getHost_share() {
            return host_share;
        }

        public double getHost_share_income() {
            return host_share_income;
        }

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRecharge_proportion() {
            return recharge_proportion;
        }

        public double getReward_coin() {
            return reward_coin;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


        public void setGuild_id(String guild_id) {
            this.guild_id = guild_id;
        }

        public void setHost_share(double host_share) {
            this.host_share = host_share;
        }

        public void setHost_share_incomen(double host_share_income) {
            this.host_share_income = host_share_income;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRecharge_proportion(String recharge_proportion) {
            this.recharge_proportion = recharge_proportion;
        }

        public void setReward_coin(double reward_coin) {
            this.reward_coin = reward_coin;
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
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Same twelve-field order as the Parcel constructor, so keep the two in step when adding a
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(guild_id);
            dest.writeInt(id);
            dest.writeInt(user_id);
            dest.writeString(user_profile_id);
            dest.writeString(avatar);
            dest.writeString(nick_name);
            dest.writeDouble(host_share);
            dest.writeDouble(total_share_income);
            dest.writeString(tui_name);
            dest.writeString(recharge_proportion);
            dest.writeDouble(reward_coin);
            dest.writeDouble(host_share_income);
        }
    }
}
