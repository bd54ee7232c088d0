/*
 * Holds a list of guild records plus a total count, and lets the whole structure travel between
 * Android components as a Parcel. writeToParcel writes the typed list first and the int total
 * second. The Parcel constructor reads them back in that same order and hands each element to
 * ListDTO.CREATOR. ListDTO does the same for its own thirty-two fields, so in each class the read
 * order in the constructor must match the write order in writeToParcel exactly. Getters and
 * setters expose the fields directly, with no copying or validation.
 */
package com.melnelin.vzcsd.bean.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GuildListBean implements Parcelable {

    /**
     * May be null: writeTypedList writes a -1 length marker for a null list, and
     * createTypedArrayList turns that marker back into null rather than an empty list.
     */
    private List<ListDTO> list;
    /**
     * Parceled on its own, not derived from list.size(), so it can differ from the number of
     * elements actually held; nothing in this class keeps the two in step.
     */
    private int total;

    /**
     * This is the only declared constructor, so instances come from a Parcel. list must be read
     * before total because writeToParcel writes them in that order. Swapping the two reads would
     * take the list length marker as the total and misread everything after it.
     */
    protected GuildListBean(Parcel in) {
        list = in.createTypedArrayList(ListDTO.CREATOR);
        total = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR field; the framework uses it to rebuild
     * GuildListBean objects, for example from Intent extras or Bundles.
     */
    public static final Creator<GuildListBean> CREATOR = new Creator<GuildListBean>() {
        @Override
        public GuildListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel produced.
            return new GuildListBean(in);
        }

        @Override
        public GuildListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new GuildListBean[size];
        }
    };

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this bean's contents.
     */
    public List<ListDTO> getList()
    {
        return list;
    }

    public int getTotal()
    {
        return total;
    }

    /**
     * Keeps the caller's list without copying; later edits to that list by the caller show through
     * this bean.
     */
    public void setList(List<ListDTO> list)
    {
        this.list = list;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The output is the list length, then each element through
     * ListDTO.writeToParcel, then total.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the size, then for each element a presence marker followed by its fields, so null
        // entries come back as null on the reading side.
        parcel.writeTypedList(list);
        parcel.writeInt(total);
    }

    /**
     * One Parcelable guild entry. Its constructor and writeToParcel walk the same thirty-two
     * fields in the same order, so a new field has to be added at the same position in both.
     */
    public static class ListDTO implements Parcelable {
        private String guild_id;
        private String name;
        private String login_account;
        private String login_pwd;
        private String manager_phone;
        private String manager_name;
        private String manager_id_card;
        private String comp_name;
        private String comp_credit_code;
        private String bank_account;
        private String bank_id;
        private String alipay_account;
        private String credit_pics;
        private String id_card_pics;
        /**
         * guild_share_ratio is a double while host_share_ratio is an int, so their parcel calls
         * differ: readDouble and writeDouble here, readInt and writeInt for the host ratio. Mixing
         * them up misreads every field after them.
         */
        private double guild_share_ratio;
        private int host_share_ratio;
        private String created_at;
        private String updated_at;
        private int status;
        private int admin_id;
        private int recharge_proportion;
        private int withdrawal_proportion;
        private int pay_proportion;
        private int is_view;
        private String channel;
        private int user_profile_id;
        private double procedures;
        private int period;
        private String avatar;
        private String invite_reward;
        private String social_benefits;
        private double child_sum;

        /**
         * Reads fields strictly in writeToParcel's order, with each read consuming exactly what
         * the matching write produced. Inserting, removing or reordering one line here without the
         * same change in writeToParcel shifts every later value.
         */
        protected ListDTO(Parcel in) {
            guild_id = in.readString();
            name = in.readString();
            login_account = in.readString();
            login_pwd = in.readString();
            manager_phone = in.readString();
            manager_name = in.readString();
            manager_id_card = in.readString();
            comp_name = in.readString();
            comp_credit_code = in.readString();
            bank_account = in.readString();
            bank_id = in.readString();
            alipay_account = in.readString();
            credit_pics = in.readString();
            id_card_pics = in.readString();
            // This is the first non-string value in the stream, and it must pair with
            // writeDouble(guild_share_ratio) at the same position.
            guild_share_ratio = in.readDouble();
            host_share_ratio = in.readInt();
            created_at = in.readString();
            updated_at = in.readString();
            status = in.readInt();
            admin_id = in.readInt();
            recharge_proportion = in.readInt();
            withdrawal_proportion = in.readInt();
            pay_proportion = in.readInt();
            is_view = in.readInt();
            channel = in.readString();
            user_profile_id = in.readInt();
            // procedures is a double sitting between two ints, so it takes eight bytes in the
            // stream. Reading it as an int would desynchronize period and every string after it.
            procedures = in.readDouble();
            period = in.readInt();
            avatar = in.readString();
            invite_reward = in.readString();
            social_benefits = in.readString();
            // This is the last value read. Any field added after it must also be written after
            // child_sum.
            child_sum = in.readDouble();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each list element;
         * without it the outer class could not read its list.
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

        /**
         * Getters and setters below are plain field access with no null defaults, so a string
         * getter returns null when the parcel or a setter supplied none.
         */
        public int getStatus()
        {
            return status;
        }

        public String getAlipay_account()
        {
            return alipay_account;
        }

        public String getManager_name()
        {
            return manager_name;
        }

        public String getAvatar()
        {
            return avatar;
        }

        /**
         * Spelled getinvite_reward with a lowercase i, unlike the other getters, and paired with
         * setinvite_reward. Callers must use this exact spelling.
         */
        public String getinvite_reward()
        {
            return invite_reward;
        }

        public String getSocial_benefits()
        {
            return social_benefits;
        }

        public double getChild_sum()
        {
            return child_sum;
        }

        public int getPeriod()
        {
            return period;
        }

        public int getHost_share_ratio()
        {
            return host_share_ratio;
        }

        public int getPay_proportion()
        {
            return pay_proportion;
        }

        public int getIs_view()
        {
            return is_view;
        }

        public double getProcedures()
        {
            return procedures;
        }

        public int getRecharge_proportion()
        {
            return recharge_proportion;
        }

        public double getGuild_share_ratio()
        {
            return guild_share_ratio;
        }

        public String getManager_id_card()
        {
            return manager_id_card;
        }

        public String getCreated_at()
        {
            return created_at;
        }

        public String getBank_account()
        {
            return bank_account;
        }

        public String getCredit_pics()
        {
            return credit_pics;
        }

        public String getLogin_pwd()
        {
            return login_pwd;
        }

        public String getComp_credit_code()
        {
            return comp_credit_code;
        }

        public String getId_card_pics()
        {
            return id_card_pics;
        }

        public String getManager_phone()
        {
            return manager_phone;
        }

        public String getBank_id()
        {
            return bank_id;
        }

        public String getGuild_id()
        {
            return guild_id;
        }

        public String getLogin_account()
        {
            return login_account;
        }

        public int getWithdrawal_proportion()
        {
            return withdrawal_proportion;
        }

        public int getUser_profile_id()
        {
            return user_profile_id;
        }

        public String getComp_name()
        {
            return comp_name;
        }

        public String getName()
        {
            return name;
        }

        public String getUpdated_at()
        {
            return updated_at;
        }

        public String getChannel()
        {
            return channel;
        }

        public int getAdmin_id()
        {
            return admin_id;
        }

        /**
         * Setters store the argument directly, with no checks. A Parcel written earlier keeps the
         * old values, because writeToParcel copies field values at the moment it is called.
         */
        public void setGuild_id(String guild_id)
        {
            this.guild_id = guild_id;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setLogin_account(String login_account)
        {
            this.login_account = login_account;
        }

        public void setLogin_pwd(String login_pwd)
        {
            this.login_pwd = login_pwd;
        }

        public void setManager_phone(String manager_phone)
        {
            this.manager_phone = manager_phone;
        }

        public void setManager_name(String manager_name)
        {
            this.manager_name = manager_name;
        }

        public void setManager_id_card(String manager_id_card)
        {
            this.manager_id_card = manager_id_card;
        }

        public void setComp_name(String comp_name)
        {
            this.comp_name = comp_name;
        }

        public void setComp_credit_code(String comp_credit_code)
        {
            this.comp_credit_code = comp_credit_code;
        }

        public void setBank_account(String bank_account)
        {
            this.bank_account = bank_account;
        }

        public void setBank_id(String bank_id)
        {
            this.bank_id = bank_id;
        }

        public void setAlipay_account(String alipay_account)
        {
            this.alipay_account = alipay_account;
        }

        public void setCredit_pics(String credit_pics)
        {
            this.credit_pics = credit_pics;
        }

        public void setId_card_pics(String id_card_pics)
        {
            this.id_card_pics = id_card_pics;
        }

        public void setGuild_share_ratio(double guild_share_ratio)
        {
            this.guild_share_ratio = guild_share_ratio;
        }

        public void setHost_share_ratio(int host_share_ratio)
        {
            this.host_share_ratio = host_share_ratio;
        }

        public void setCreated_at(String created_at)
        {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at)
        {
            this.updated_at = updated_at;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setAdmin_id(int admin_id)
        {
            this.admin_id = admin_id;
        }

        public void setRecharge_proportion(int recharge_proportion)
        {
            this.recharge_proportion = recharge_proportion;
        }

        public void setWithdrawal_proportion(int withdrawal_proportion)
        {
            this.withdrawal_proportion = withdrawal_proportion;
        }

        public void setPay_proportion(int pay_proportion)
        {
            this.pay_proportion = pay_proportion;
        }

        public void setIs_view(int is_view)
        {
            this.is_view = is_view;
        }

        public void setChannel(String channel)
        {
            this.channel = channel;
        }

        public void setUser_profile_id(int user_profile_id)
        {
            this.user_profile_id = user_profile_id;
        }

        public void setProcedures(double procedures)
        {
            this.procedures = procedures;
        }

        public void setPeriod(int period)
        {
            this.period = period;
        }

        public void setAvatar(String avatar)
        {
            this.avatar = avatar;
        }

        public void setinvite_reward(String invite_reward)
        {
            this.invite_reward = invite_reward;
        }

        public void setSocial_benefits(String social_benefits)
        {
            this.social_benefits = social_benefits;
        }

        public void setChild_sum(double child_sum)
        {
            this.child_sum = child_sum;
        }

        /**
         * Returns 0 for the same reason as the outer class: only strings and numbers are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel is a flat stream with no field names, so position is the only link between each
         * write here and its read in the constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(guild_id);
            parcel.writeString(name);
            parcel.writeString(login_account);
            parcel.writeString(login_pwd);
            parcel.writeString(manager_phone);
            parcel.writeString(manager_name);
            parcel.writeString(manager_id_card);
            parcel.writeString(comp_name);
            parcel.writeString(comp_credit_code);
            parcel.writeString(bank_account);
            parcel.writeString(bank_id);
            parcel.writeString(alipay_account);
            parcel.writeString(credit_pics);
            parcel.writeString(id_card_pics);
            // This double write matches the constructor's readDouble for guild_share_ratio, and
            // the int write for host_share_ratio follows it.
            parcel.writeDouble(guild_share_ratio);
            parcel.writeInt(host_share_ratio);
            parcel.writeString(created_at);
            parcel.writeString(updated_at);
            parcel.writeInt(status);
            parcel.writeInt(admin_id);
            parcel.writeInt(recharge_proportion);
            parcel.writeInt(withdrawal_proportion);
            parcel.writeInt(pay_proportion);
            parcel.writeInt(is_view);
            parcel.writeString(channel);
            parcel.writeInt(user_profile_id);
            // Written with writeDouble between two writeInt calls, mirroring the constructor's
            // readInt, readDouble, readInt sequence for user_profile_id, procedures and period.
            parcel.writeDouble(procedures);
            parcel.writeInt(period);
            parcel.writeString(avatar);
            parcel.writeString(invite_reward);
            parcel.writeString(social_benefits);
            // Must stay the final write to match the constructor's final readDouble.
            parcel.writeDouble(child_sum);
        }
    }
}
