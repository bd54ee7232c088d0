/*
 * Turns JSON text into a tree of plain objects: a top-level record with fix_profile, token,
 * im_info and user_info, where user_info is a record holding member, is_forbidden, voice,
 * withdraw_info and skills records. Gson matches JSON keys to field names, so the snake_case names
 * are the wire format, and renaming a field makes Gson ignore its key without error. phoneX is the
 * only field remapped by annotation. Most types pair a factory that hands the whole text to Gson
 * with a keyed one that opens the outer object with org.json and passes one member's text to Gson;
 * each builds a fresh Gson per call.
 */
package com.melnelin.vzcsd.bean.login;

import com.melnelin.vzcsd.bean.home.UserDetailsBean;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike most nested records here, this class does not implement Serializable, so writing a
 * LoginBean with ObjectOutputStream throws NotSerializableException.
 */
public class LoginBean {
    //填写用户信息
    private int fix_profile;
    /**
     * Null when the JSON has no im_info key or gives it as null, and getIm_info then returns null.
     */
    private ImInfoEntity im_info;
    private String token;
    private UserInfoBean user_info;

    /**
     * Expects the text to be a JSON array of objects. The anonymous TypeToken subclass keeps the
     * generic type ArrayList<LoginBean> available at run time, so Gson builds LoginBean elements
     * instead of generic maps. A null string yields null, and malformed text throws Gson's
     * JsonSyntaxException straight to the caller because nothing here catches it.
     */
    public static List<LoginBean> arrayLoginBeanFromData(String json) {
        Type listType = new TypeToken<ArrayList<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }


    /**
     * Decodes the whole text as one object. Unlike the keyed overload below, a parse failure is
     * not caught, and a null string gives null.
     */
    public static LoginBean objectFromData(String json) {
        return new Gson().fromJson(json, LoginBean.class);
    }

    public int getFix_profile() {
        return this.fix_profile;
    }

    public ImInfoEntity getIm_info() {
        return this.im_info;
    }

    public String getToken() {
        return this.token;
    }

    public UserInfoBean getUser_info() {
        return this.user_info;
    }

    public void setFix_profile(int fix_profile) {
        this.fix_profile = fix_profile;
    }

    public void setIm_info(ImInfoEntity imInfoEntity) {
        this.im_info = imInfoEntity;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_info(UserInfoBean userInfoBean) {
        this.user_info = userInfoBean;
    }

    /**
     * Two-stage parse: org.json reads the outer object, getString(key) takes that member's value
     * as text, and Gson decodes the text. For an outer object whose data member is the string
     * {"token":"t"}, key data makes getString return that text, and Gson yields a LoginBean with
     * token t and every other field at its default.
     */
    public static LoginBean objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            // A missing key or malformed outer text throws JSONException and jumps to the catch. A
            // JsonSyntaxException from Gson on the inner text is not caught and reaches the
            // caller.
            return new Gson().fromJson(jsonObject.getString(key), LoginBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only through the catch, so the failure is printed and then turned into null, and
        // a null result does not tell which step failed.
        return null;
    }

    /**
     * Same two-stage parse for an array member, but any JSONException yields a new empty ArrayList
     * instead of null, so callers can loop over the result after an outer-level failure; each call
     * returns its own mutable list.
     */
    public static List<LoginBean> arrayLoginBeanFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            Type listType = new TypeToken<ArrayList<LoginBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * Record decoded from UserInfoBean's is_forbidden key. end_ts stays the raw JSON string, and
     * flag is an int that is 0 when absent. It has no static parsers of its own; Gson fills it
     * while decoding UserInfoBean.
     */
    public static class Forbidden implements Serializable {
        private String end_ts;
        private int flag;

        public String getEnd_ts() {
            return end_ts;
        }

        public int getFlag() {
            return flag;
        }

        public void setEnd_ts(String end_ts) {
            this.end_ts = end_ts;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Holds bg_color and skill strings, but its static parsers build UserDetailsBean.SkillsEntity,
     * the element type of UserInfoBean.skills, rather than instances of this class.
     */
    public static class SkillsEntity implements Serializable {

        private String bg_color;
        private String skill;

        /**
         * Expects a JSON array; the TypeToken hands Gson the element type
         * UserDetailsBean.SkillsEntity, so the list holds no instances of this class. Parse errors
         * propagate.
         */
        public static List<UserDetailsBean.SkillsEntity> arraySkillsEntityFromData(String json) {

            Type listType = new TypeToken<ArrayList<UserDetailsBean.SkillsEntity>>() {
            }.getType();

            return new Gson().fromJson(json, listType);
        }

        /**
         * Decodes one object into UserDetailsBean.SkillsEntity; parse errors propagate to the
         * caller.
         */
        public static UserDetailsBean.SkillsEntity objectFromData(String json) {

            return new Gson().fromJson(json, UserDetailsBean.SkillsEntity.class);
        }

        public String getBg_color() {
            return this.bg_color;
        }

        public String getSkill() {
            return this.skill;
        }


        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }


        public void setSkill(String skill) {
            this.skill = skill;
        }

        /**
         * Keyed variant; a JSONException from the outer parse or the key lookup becomes null.
         */
        public static UserDetailsBean.SkillsEntity objectFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                return new Gson().fromJson(jsonObject.getString(key), UserDetailsBean.SkillsEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Keyed array variant; a JSONException becomes a new empty ArrayList.
         */
        public static List<UserDetailsBean.SkillsEntity> arraySkillsEntityFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                Type listType = new TypeToken<ArrayList<UserDetailsBean.SkillsEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    /**
     * Record under UserInfoBean's member key, exposed there through getMemberInfoBean. discount
     * and rmb are doubles, so 0.85 keeps its fraction. An int field such as level makes Gson
     * reject 1.5 with a JsonSyntaxException that aborts the whole decode, but a quoted number such
     * as "5" is accepted. The two membership dates stay raw strings.
     */
    public static class MemberInfoBean implements Serializable {

        private double discount;
        private int level;
        private int member_id;
        private String membership_end_date;
        private String membership_start_date;
        private int order_id;
        private double rmb;
        private int status;
        private int user_id;

        public double getDiscount() {
            return discount;
        }

        public int getLevel() {
            return level;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getMembership_end_date() {
            return membership_end_date;
        }

        public String getMembership_start_date() {
            return membership_start_date;
        }

        public int getOrder_id() {
            return order_id;
        }

        public double getRmb() {
            return rmb;
        }

        public int getStatus() {
            return status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public void setMembership_end_date(String membership_end_date) {
            this.membership_end_date = membership_end_date;
        }

        public void setMembership_start_date(String membership_start_date) {
            this.membership_start_date = membership_start_date;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }


    /**
     * Pair of strings decoded from im_info. It is the only nested type here that does not
     * implement Serializable.
     */
    public static class ImInfoEntity {
        private String im_account;
        private String im_token;

        /**
         * Expects a JSON array of these objects; parse errors propagate and a null string yields
         * null.
         */
        public static List<ImInfoEntity> arrayImInfoEntityFromData(String json) {

            Type listType = new TypeToken<ArrayList<ImInfoEntity>>() {
            }.getType();

            return new Gson().fromJson(json, listType);
        }


        /**
         * Decodes one object; parse errors propagate to the caller.
         */
        public static ImInfoEntity objectFromData(String json) {

            return new Gson().fromJson(json, ImInfoEntity.class);
        }

        public String getIm_account() {
            return this.im_account;
        }

        public String getIm_token() {
            return this.im_token;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public void setIm_token(String im_token) {
            this.im_token = im_token;
        }

        /**
         * Keyed variant: a JSONException from the outer parse or the key lookup becomes null.
         */
        public static ImInfoEntity objectFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                return new Gson().fromJson(jsonObject.getString(key), ImInfoEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Keyed array variant: a JSONException becomes a new empty ArrayList.
         */
        public static List<ImInfoEntity> arrayImInfoEntityFromData(String json, String key) {

            try {

                JSONObject jsonObject = new JSONObject(json);

                Type listType = new TypeToken<ArrayList<ImInfoEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    /**
     * Record decoded from the user_info key. It implements Serializable, so ObjectOutputStream
     * writes every non-transient field, and each value stored in them, list elements included,
     * must be serializable or the write fails with NotSerializableException. Two accessor pairs
     * are named differently from their fields, getMemberInfoBean for member and getForbidden for
     * is_forbidden. Gson goes by the field, so the JSON keys are member and is_forbidden.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * True only when gender is 0 and role is 1. Missing keys leave both ints at 0, so JSON
         * without a role key gives false, while JSON without gender but with role 1 gives true.
         */
        public boolean IsNormal() {
            return gender == 0 && role == 1;
        }

        //标签,也称导航栏列表
        private String show_list_type;
        private int call_permit;
        //视频通话权限：0 不可点 1 可点击
        private int video_permit;
        private int level;
        //提现信息
        private WithdrawInfoEntity withdraw_info;
        private String me_guild_id;
        //会员信息
        private MemberInfoBean member;
        /**
         * This and the other coin_setting fields are kept as strings exactly as sent. Gson also
         * accepts a JSON number for a String field and stores its text, so 5 arrives as "5".
         */
        private String moment_img_coin_setting;
        private String moment_video_coin_setting;
        private String chat_coin_setting;
        /**
         * The profile's own phone key; WithdrawInfoEntity.phoneX is also read from a key named
         * phone, but inside withdraw_info.
         */
        private String phone;
        private int real_avatar;
        private int real_person;
        private String rich_value;
        private int rich_day_rank;
        /**
         * Read by IsNormal; 0 when absent.
         */
        private int role;
        private int open_notify;
        private int open_discharge;
        private String reward_img;
        private int age;
        private String charm_value;
        private String birthday;
        private int fans_num;
        private int follow_num;
        /**
         * Read by IsNormal together with role; 0 when absent.
         */
        private int gender;
        private int online_status;
        private String video_coin_setting;
        private int visit_num;
        //动态数量
        private int trends_num;
        private int is_vip;
        private String user_profile_id;
        private String invite_link;
        private String guild_id;
        private String coin_setting;
        private int show_location;
        private int show_charm;
        private int show_gift;
        private int show_rich;
        private int show_coin;
        private int show_mystery_man;
        private int nick_name_status;
        private int avatar_status;
        private int self_intro_status;
        /**
         * The JSON key is is_forbidden even though the accessors are getForbidden and
         * setForbidden, so renaming this field changes the key Gson looks for.
         */
        private Forbidden is_forbidden;

        private VoiceBean voice;
        /**
         * Element type is UserDetailsBean.SkillsEntity, the same type the SkillsEntity factories
         * above return.
         */
        private List<UserDetailsBean.SkillsEntity> skills;

        /**
         * Declared as CopyOnWriteArrayList, which has a public no-arg constructor, so Gson builds
         * that concrete type when decoding. Its iterators work on a snapshot and do not throw
         * ConcurrentModificationException if the list changes meanwhile.
         */
        private CopyOnWriteArrayList<String> poster_name;
        /**
         * Same decoding and snapshot iteration as poster_name.
         */
        private CopyOnWriteArrayList<String> big_poster;
        //头像
        private String avatar;

        private String nick_name;
        private int user_id;
        private String self_intro;
        private String city;
        private String user_name;
        private int safety_score;

        /**
         * Expects a JSON array of these records; parse errors propagate and a null string yields
         * null.
         */
        public static List<UserInfoBean> arrayUserInfoBeanFromData(String json) {

            Type listType = new TypeToken<ArrayList<UserInfoBean>>() {
            }.getType();

            return new Gson().fromJson(json, listType);
        }


        /**
         * Decodes one object; parse errors propagate to the caller.
         */
        public static UserInfoBean objectFromData(String json) {

            return new Gson().fromJson(json, UserInfoBean.class);
        }

        public int getAge() {
            return this.age;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public int getAvatar_status() {
            return this.avatar_status;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes are visible
         * through this object. Null when the key was absent.
         */
        public CopyOnWriteArrayList<String> getBig_poster() {
            return this.big_poster;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public int getCall_permit() {
            return this.call_permit;
        }

        public String getCharm_value() {
            return this.charm_value;
        }

        public String getChat_coin_setting() {
            return this.chat_coin_setting;
        }

        public String getCity() {
            return this.city;
        }

        public String getCoin_setting() {
            return this.coin_setting;
        }

        public int getFans_num() {
            return this.fans_num;
        }

        public int getFollow_num() {
            return this.follow_num;
        }

        /**
         * Returns the is_forbidden record, or null if that key was absent.
         */
        public Forbidden getForbidden() {
            return is_forbidden;
        }

        public int getGender() {
            return this.gender;
        }

        public String getGuild_id() {
            return this.guild_id;
        }

        public String getInvite_link() {
            return this.invite_link;
        }

        public int getIs_vip() {
            return this.is_vip;
        }

        public int getLevel() {
            return this.level;
        }

        public String getMe_guild_id() {
            return this.me_guild_id;
        }

        /**
         * Returns the value read from the member key.
         */
        public MemberInfoBean getMemberInfoBean() {
            return this.member;
        }

        public String getMoment_img_coin_setting() {
            return this.moment_img_coin_setting;
        }

        public String getMoment_video_coin_setting() {
            return this.moment_video_coin_setting;
        }

        /**
         * Maps a null name, including an absent key, to an empty string, so callers can use it
         * without a null check. The other String getters here can return null.
         */
        public String getNick_name() {
            if (nick_name == null) return "";
            return this.nick_name;
        }

        public int getNick_name_status() {
            return this.nick_name_status;
        }

        public int getOnline_status() {
            return this.online_status;
        }

        public int getOpen_discharge() {
            return this.open_discharge;
        }

        public int getOpen_notify() {
            return this.open_notify;
        }

        public String getPhone() {
            return this.phone;
        }

        /**
         * Like getBig_poster, returns the live list, or null.
         */
        public CopyOnWriteArrayList<String> getPoster_name() {
            return this.poster_name;
        }

        public int getReal_avatar() {
            return this.real_avatar;
        }

        public int getReal_person() {
            return this.real_person;
        }

        public String getReward_img() {
            return this.reward_img;
        }

        public int getRich_day_rank() {
            return this.rich_day_rank;
        }

        public String getRich_value() {
            return this.rich_value;
        }

        public int getRole() {
            return this.role;
        }

        public int getSafety_score() {
            return safety_score;
        }

        public String getSelf_intro() {
            return this.self_intro;
        }

        public int getSelf_intro_status() {
            return this.self_intro_status;
        }

        public int getShow_charm() {
            return this.show_charm;
        }

        public int getShow_coin() {
            return this.show_coin;
        }

        public int getShow_gift() {
            return this.show_gift;
        }

        public String getShow_list_type() {
            return this.show_list_type;
        }

        public int getShow_location() {
            return this.show_location;
        }

        public int getShow_mystery_man() {
            return this.show_mystery_man;
        }

        public int getShow_rich() {
            return this.show_rich;
        }

        /**
         * The stored list itself; null when the skills key was absent.
         */
        public List<UserDetailsBean.SkillsEntity> getSkills() {
            return this.skills;
        }

        public int getTrends_num() {
            return this.trends_num;
        }

        public int getUser_id() {
            return this.user_id;
        }

        public String getUser_name() {
            return this.user_name;
        }

        public String getUser_profile_id() {
            return this.user_profile_id;
        }

        public String getVideo_coin_setting() {
            return this.video_coin_setting;
        }

        public int getVideo_permit() {
            return this.video_permit;
        }

        public int getVisit_num() {
            return this.visit_num;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public WithdrawInfoEntity getWithdraw_info() {
            return withdraw_info;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatar_status(int avatar_status) {
            this.avatar_status = avatar_status;
        }

        /**
         * Stores the caller's list by reference, so later changes to it show here.
         */
        public void setBig_poster(CopyOnWriteArrayList<String> big_poster) {
            this.big_poster = big_poster;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCall_permit(int call_permit) {
            this.call_permit = call_permit;
        }

        public void setCharm_value(String charm_value) {
            this.charm_value = charm_value;
        }

        public void setChat_coin_setting(String chat_coin_setting) {
            this.chat_coin_setting = chat_coin_setting;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCoin_setting(String coin_setting) {
            this.coin_setting = coin_setting;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        /**
         * Writes the is_forbidden field, which Gson serializes under that key.
         */
        public void setForbidden(Forbidden forbidden) {
            this.is_forbidden = forbidden;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGuild_id(String guild_id) {
            this.guild_id = guild_id;
        }

        public void setInvite_link(String invite_link) {
            this.invite_link = invite_link;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMe_guild_id(String me_guild_id) {
            this.me_guild_id = me_guild_id;
        }

        public void setMemberInfoBean(MemberInfoBean memberInfoBean) {
            this.member = memberInfoBean;
        }

        public void setMoment_img_coin_setting(String moment_img_coin_setting) {
            this.moment_img_coin_setting = moment_img_coin_setting;
        }

        public void setMoment_video_coin_setting(String moment_video_coin_setting) {
            this.moment_video_coin_setting = moment_video_coin_setting;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setNick_name_status(int nick_name_status) {
            this.nick_name_status = nick_name_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public void setOpen_discharge(int open_discharge) {
            this.open_discharge = open_discharge;
        }

        public void setOpen_notify(int open_notify) {
            this.open_notify = open_notify;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPoster_name(CopyOnWriteArrayList<String> poster_name) {
            this.poster_name = poster_name;
        }

        public void setReal_avatar(int real_avatar) {
            this.real_avatar = real_avatar;
        }

        public void setReal_person(int real_person) {
            this.real_person = real_person;
        }

        public void setReward_img(String reward_img) {
            this.reward_img = reward_img;
        }

        public void setRich_day_rank(int rich_day_rank) {
            this.rich_day_rank = rich_day_rank;
        }

        public void setRich_value(String rich_value) {
            this.rich_value = rich_value;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSafety_score(int safety_score) {
            this.safety_score = safety_score;
        }

        public void setSelf_intro(String self_intro) {
            this.self_intro = self_intro;
        }

        public void setSelf_intro_status(int self_intro_status) {
            this.self_intro_status = self_intro_status;
        }

        public void setShow_charm(int show_charm) {
            this.show_charm = show_charm;
        }

        public void setShow_coin(int show_coin) {
            this.show_coin = show_coin;
        }

        public void setShow_gift(int show_gift) {
            this.show_gift = show_gift;
        }

        public void setShow_list_type(String show_list_type) {
            this.show_list_type = show_list_type;
        }

        public void setShow_location(int show_location) {
            this.show_location = show_location;
        }

        public void setShow_mystery_man(int show_mystery_man) {
            this.show_mystery_man = show_mystery_man;
        }

        public void setShow_rich(int show_rich) {
            this.show_rich = show_rich;
        }

        public void setSkills(List<UserDetailsBean.SkillsEntity> skills) {
            this.skills = skills;
        }

        public void setTrends_num(int trends_num) {
            this.trends_num = trends_num;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_profile_id(String user_profile_id) {
            this.user_profile_id = user_profile_id;
        }

        public void setVideo_coin_setting(String video_coin_setting) {
            this.video_coin_setting = video_coin_setting;
        }

        public void setVideo_permit(int video_permit) {
            this.video_permit = video_permit;
        }

        public void setVisit_num(int visit_num) {
            this.visit_num = visit_num;
        }

        public void setVoice(VoiceBean voiceBean) {
            this.voice = voiceBean;
        }

        public void setWithdraw_info(WithdrawInfoEntity withdrawInfoEntity) {
            this.withdraw_info = withdrawInfoEntity;
        }

        /**
         * Keyed variant: a JSONException from the outer parse or the key lookup becomes null,
         * while Gson errors propagate.
         */
        public static UserInfoBean objectFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                return new Gson().fromJson(jsonObject.getString(key), UserInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Keyed array variant: a JSONException becomes a new empty ArrayList.
         */
        public static List<UserInfoBean> arrayUserInfoBeanFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                Type listType = new TypeToken<ArrayList<UserInfoBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        /**
         * Record under the voice key: duration and status are ints that default to 0, and link is
         * a string. It has no static parsers.
         */
        public static class VoiceBean implements Serializable {
            private int duration;
            private String link;
            private int status;

            public int getDuration() {
                return duration;
            }

            public String getLink() {
                return link;
            }

            public int getStatus() {
                return status;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Record under the withdraw_info key, holding four strings.
         */
        public static class WithdrawInfoEntity implements Serializable {
            private String alipay_account;
            private String id_card;
            /**
             * Gson reads and writes this field under the JSON key phone. The Java name phoneX and
             * its accessors can change without touching the wire format, but changing the
             * annotation value changes the key.
             */
            @SerializedName("phone")
            private String phoneX;
            private String real_name;

            /**
             * Expects a JSON array of these records; parse errors propagate.
             */
            public static List<WithdrawInfoEntity> arrayWithdrawInfoEntityFromData(String json) {

                Type listType = new TypeToken<ArrayList<WithdrawInfoEntity>>() {
                }.getType();

                return new Gson().fromJson(json, listType);
            }


            /**
             * Decodes one object; parse errors propagate to the caller.
             */
            public static WithdrawInfoEntity objectFromData(String json) {

                return new Gson().fromJson(json, WithdrawInfoEntity.class);
            }

            public String getAlipay_account() {
                return this.alipay_account;
            }

            public String getId_card() {
                return this.id_card;
            }

            public String getPhoneX() {
                return this.phoneX;
            }

            public String getReal_name() {
                return this.real_name;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public void setPhoneX(String phoneX) {
                this.phoneX = phoneX;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            /**
             * Keyed variant: a JSONException becomes null.
             */
            public static WithdrawInfoEntity objectFromData(String json, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    return new Gson().fromJson(jsonObject.getString(key), WithdrawInfoEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Keyed array variant: a JSONException becomes a new empty ArrayList.
             */
            public static List<WithdrawInfoEntity> arrayWithdrawInfoEntityFromData(String json, String key) {

                try {

                    JSONObject jsonObject = new JSONObject(json);

                    Type listType = new TypeToken<ArrayList<WithdrawInfoEntity>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }
        }
    }
}
