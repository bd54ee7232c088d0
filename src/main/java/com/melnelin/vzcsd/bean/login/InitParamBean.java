/*
 * Holds a block of settings as mostly String fields, a few int fields and two nested objects,
 * HomeNotice and ThirdConfigBean. Nothing is computed or validated: each setter stores the given
 * value and each getter returns the stored one, so parsing, range checks and null handling fall to
 * the callers.
 */
package com.melnelin.vzcsd.bean.login;

public class InitParamBean {

    /**
     * online_callback_time, man_refresh, woman_refresh and close_moment are primitive ints, so an
     * instance that never had them set reports 0, which callers cannot tell apart from an explicit
     * zero.
     */
    private int online_callback_time;
    private int man_refresh;
    private int woman_refresh;
    /**
     * resource_url, pay_link, private_link and protocol_link are stored as plain Strings; nothing
     * here checks that they are well-formed links or non-null.
     */
    private String resource_url;
    private String pay_link;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing by the caller,
     * which has to handle null and non-numeric text.
     */
    private String pay_total;
    /**
     * Null until assigned, so callers of getHome_notice() need a null check before reading status,
     * title, color or content.
     */
    private HomeNotice home_notice;
    /**
     * private_link and protocol_link match the two fields of AppLinkInfoBean by name, but the
     * classes share no code, so filling one never fills the other.
     */
    private String private_link;
    private String protocol_link;
    /**
     * Null until assigned; getThird_config() returns the same nested instance, so changes made
     * through it show up on this object too.
     */
    private ThirdConfigBean third_config;
    /**
     * avatar_men and avatar_woman are separate Strings with no default value, and both read null
     * until they are set.
     */
    private String avatar_men;
    private String avatar_woman;
    /**
     * Independent of the field with the same name inside ThirdConfigBean; setting one leaves the
     * other unchanged.
     */
    private String aliyun_true_and_flase;
    private int close_moment;
    /**
     * member_protocol is held like the link fields, as a String with no check on its content.
     */
    private String member_protocol;
    /**
     * is_jianhuang_switch and is_freedom_send_photo are Strings rather than booleans, so callers
     * compare text and decide how null is treated.
     */
    private String is_jianhuang_switch;
    private String is_freedom_send_photo;
    /**
     * Also a String, so it carries the same parsing burden as pay_total.
     */
    private String send_gifts_money;
    /**
     * Starts as "1" on construction. It has a getter but no setter, so only this initializer or
     * reflective field access, such as field-based JSON mapping, gives it a value. A mapping that
     * omits the field keeps "1" only when the object is built through the no-argument constructor.
     */
    private String is_balance_tips="1";


    public String getAliyun_true_and_flase() {
        return aliyun_true_and_flase;
    }

    public String getAvatar_men() {
        return avatar_men;
    }

    public String getAvatar_woman() {
        return avatar_woman;
    }

    public int getClose_moment() {
        return close_moment;
    }

    public HomeNotice getHome_notice() {
        return home_notice;
    }

    public String getIs_balance_tips() {
        return is_balance_tips;
    }

    public String getIs_freedom_send_photo() {
        return is_freedom_send_photo;
    }

    public String getIs_jianhuang_switch() {
        return is_jianhuang_switch;
    }

    public int getMan_refresh() {
        return man_refresh;
    }

    public String getMember_protocol() {
        return member_protocol;
    }

    public int getOnline_callback_time() {
        return online_callback_time;
    }

    public String getPay_link() {
        return pay_link;
    }

    public String getPay_total() {
        return pay_total;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getSend_gifts_money() {
        return send_gifts_money;
    }

    public ThirdConfigBean getThird_config() {
        return third_config;
    }

    public int getWoman_refresh() {
        return woman_refresh;
    }

    public void setAliyun_true_and_flase(String aliyun_true_and_flase) {
        this.aliyun_true_and_flase = aliyun_true_and_flase;
    }

    public void setAvatar_men(String avatar_men) {
        this.avatar_men = avatar_men;
    }

    public void setAvatar_woman(String avatar_woman) {
        this.avatar_woman = avatar_woman;
    }

    public void setClose_moment(int close_moment) {
        this.close_moment = close_moment;
    }

    /**
     * Replaces the nested reference outright without taking a copy, so later changes to the passed
     * object are visible here.
     */
    public void setHome_notice(HomeNotice home_notice) {
        this.home_notice = home_notice;
    }

    public void setMan_refresh(int man_refresh) {
        this.man_refresh = man_refresh;
    }

    public void setMember_protocol(String member_protocol) {
        this.member_protocol = member_protocol;
    }

    public void setOnline_callback_time(int online_callback_time) {
        this.online_callback_time = online_callback_time;
    }

    public void setPay_link(String pay_link) {
        this.pay_link = pay_link;
    }

    public void setPay_total(String pay_total) {
        this.pay_total = pay_total;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public void setProtocol_link(String protocol_link) {
        this.protocol_link = protocol_link;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setSend_gifts_money(String send_gifts_money) {
        this.send_gifts_money = send_gifts_money;
    }

    /**
     * Stores the passed reference as is, so the caller and this object share one ThirdConfigBean.
     */
    public void setThird_config(ThirdConfigBean third_config) {
        this.third_config = third_config;
    }

    public void setWoman_refresh(int woman_refresh) {
        this.woman_refresh = woman_refresh;
    }

    /**
     * Type of the home_notice field: an int status that reads 0 when unset, plus title, color and
     * content strings with no format check on color.
     */
    public static class HomeNotice {

        private int status;
        private String title;
        private String color;
        private String content;

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Any int is accepted, and no range is enforced for status.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Type of the third_config field: a flat set of String values with one getter and setter each
     * and no validation, all null on a fresh instance.
     */
    public static class ThirdConfigBean {

        /**
         * qq_login_id sits apart from qq_appId and qq_appKey; the three are independent fields and
         * nothing here keeps them consistent.
         */
        private String qq_login_id;
        private String aliyun_true_and_flase;
        private String cl_appId;
        private String cl_appKey;
        private String gd_key;
        private String ali_accesskey;
        private String ali_bucketname;
        private String ali_screctkey;
        private String qq_appId;
        private String qq_appKey;
        private String ry_appKey;
        private String ry_appSecret;
        private String ry_kefu;
        private String ry_kefu_msg;
        private String sw_appId;
        private String ym_appKey;
        private String wxPay_appsecret;
        private String sm_appId;
        private String sm_appKey;
        private String ry_wx_push;
        private String ry_system_push;
        private String ry_authority_push;
        private String wxPay_appId;

        public String getAli_accesskey() {
            return ali_accesskey;
        }

        public String getAli_bucketname() {
            return ali_bucketname;
        }

        public String getAli_screctkey() {
            return ali_screctkey;
        }

        public String getAliyun_true_and_flase() {
            return aliyun_true_and_flase;
        }

        public String getCl_appId() {
            return cl_appId;
        }

        public String getCl_appKey() {
            return cl_appKey;
        }

        public String getGd_key() {
            return gd_key;
        }

        public String getQq_appId() {
            return qq_appId;
        }

        public String getQq_appKey() {
            return qq_appKey;
        }

        public String getQq_login_id() {
            return qq_login_id;
        }

        public String getRy_appKey() {
            return ry_appKey;
        }

        public String getRy_appSecret() {
            return ry_appSecret;
        }

        public String getRy_authority_push() {
            return ry_authority_push;
        }

        public String getRy_kefu() {
            return ry_kefu;
        }

        public String getRy_kefu_msg() {
            return ry_kefu_msg;
        }

        public String getRy_system_push() {
            return ry_system_push;
        }

        public String getRy_wx_push() {
            return ry_wx_push;
        }

        public String getSm_appId() {
            return sm_appId;
        }

        public String getSm_appKey() {
            return sm_appKey;
        }

        public String getSw_appId() {
            return sw_appId;
        }

        public String getWxPay_appId() {
            return wxPay_appId;
        }

        public String getWxPay_appsecret() {
            return wxPay_appsecret;
        }

        public String getYm_appKey() {
            return ym_appKey;
        }

        public void setAli_accesskey(String ali_accesskey) {
            this.ali_accesskey = ali_accesskey;
        }

        public void setAli_bucketname(String ali_bucketname) {
            this.ali_bucketname = ali_bucketname;
        }

        public void setAli_screctkey(String ali_screctkey) {
            this.ali_screctkey = ali_screctkey;
        }

        public void setAliyun_true_and_flase(String aliyun_true_and_flase) {
            this.aliyun_true_and_flase = aliyun_true_and_flase;
        }

        public void setCl_appId(String cl_appId) {
            this.cl_appId = cl_appId;
        }

        public void setCl_appKey(String cl_appKey) {
            this.cl_appKey = cl_appKey;
        }

        public void setGd_key(String gd_key) {
            this.gd_key = gd_key;
        }

        public void setQq_appId(String qq_appId) {
            this.qq_appId = qq_appId;
        }

        public void setQq_appKey(String qq_appKey) {
            this.qq_appKey = qq_appKey;
        }

        public void setQq_login_id(String qq_login_id) {
            this.qq_login_id = qq_login_id;
        }

        public void setRy_appKey(String ry_appKey) {
            this.ry_appKey = ry_appKey;
        }

        public void setRy_appSecret(String ry_appSecret) {
            this.ry_appSecret = ry_appSecret;
        }

        public void setRy_authority_push(String ry_authority_push) {
            this.ry_authority_push = ry_authority_push;
        }

        public void setRy_kefu(String ry_kefu) {
            this.ry_kefu = ry_kefu;
        }

        public void setRy_kefu_msg(String ry_kefu_msg) {
            this.ry_kefu_msg = ry_kefu_msg;
        }

        public void setRy_system_push(String ry_system_push) {
            this.ry_system_push = ry_system_push;
        }

        public void setRy_wx_push(String ry_wx_push) {
            this.ry_wx_push = ry_wx_push;
        }

        public void setSm_appId(String sm_appId) {
            this.sm_appId = sm_appId;
        }

        public void setSm_appKey(String sm_appKey) {
            this.sm_appKey = sm_appKey;
        }

        public void setSw_appId(String sw_appId) {
            this.sw_appId = sw_appId;
        }

        public void setWxPay_appId(String wxPay_appId) {
            this.wxPay_appId = wxPay_appId;
        }

        public void setWxPay_appsecret(String wxPay_appsecret) {
            this.wxPay_appsecret = wxPay_appsecret;
        }

        public void setYm_appKey(String ym_appKey) {
            this.ym_appKey = ym_appKey;
        }
    }
}
