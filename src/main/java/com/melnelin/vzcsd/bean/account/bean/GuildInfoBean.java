/*
 * Holds a guild's id and name, four double amounts (procedures, totalGoldCoin, withdrawalAmount,
 * withdrawalGoldCoin) and two nested payout records, AlipayInfoDTO and BankInfoDTO. The nested
 * classes have identical fields but are separate types. A value of one cannot be assigned to the
 * other, and a field change in one must be repeated in the other to keep them alike. No amount is
 * derived here; each value is stored and returned as set.
 */
package com.melnelin.vzcsd.bean.account.bean;

public class GuildInfoBean {
    /**
     * Both nested records stay null until set, and their getters return them as is, so check for
     * null before reading their fields.
     */
    private AlipayInfoDTO alipayInfo;
    private BankInfoDTO bankInfo;
    private String guild_id;
    private String guild_name;
    /**
     * Kept apart from the withdrawal figures and never subtracted here, so any net amount has to
     * be worked out by the caller.
     */
    private double procedures;
    private double totalGoldCoin;
    private double withdrawalAmount;
    private double withdrawalGoldCoin;

    public AlipayInfoDTO getAlipayInfo() {
        return alipayInfo;
    }

    public BankInfoDTO getBankInfo() {
        return bankInfo;
    }

    public String getGuild_id() {
        return guild_id;
    }

    public String getGuild_name() {
        return guild_name;
    }

    public double getProcedures() {
        return procedures;
    }

    public double getTotalGoldCoin() {
        return totalGoldCoin;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public double getWithdrawalGoldCoin() {
        return withdrawalGoldCoin;
    }

    public void setAlipayInfo(AlipayInfoDTO alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public void setBankInfo(BankInfoDTO bankInfo) {
        this.bankInfo = bankInfo;
    }

    public void setGuild_id(String guild_id) {
        this.guild_id = guild_id;
    }

    public void setGuild_name(String guild_name) {
        this.guild_name = guild_name;
    }

    public void setProcedures(double procedures) {
        this.procedures = procedures;
    }

    public void setTotalGoldCoin(double totalGoldCoin) {
        this.totalGoldCoin = totalGoldCoin;
    }

    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public void setWithdrawalGoldCoin(double withdrawalGoldCoin) {
        this.withdrawalGoldCoin = withdrawalGoldCoin;
    }

    /**
     * A plain holder for one payout account. Its out_type and status are ints, while
     * CashOutBean.ListDTO keeps out_type and status as strings, so comparing values across the two
     * needs a conversion.
     */
    public static class AlipayInfoDTO {

        private String bank_name;
        private String idcard;
        /**
         * An unset out_type or status reads as 0, which is indistinguishable from a real 0.
         */
        private int out_type;
        private String payment;
        private int status;
        private String username;

        public String getBank_name() {
            return bank_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public int getOut_type() {
            return out_type;
        }

        public String getPayment() {
            return payment;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setOut_type(int out_type) {
            this.out_type = out_type;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Same six fields and types as AlipayInfoDTO, but a distinct class. Code that handles both
     * needs two overloads or a copy step between them.
     */
    public static class BankInfoDTO {

        private String bank_name;
        private String idcard;
        private int out_type;
        private String payment;
        private int status;
        private String username;

        public String getBank_name() {
            return bank_name;
        }

        public String getIdcard() {
            return idcard;
        }

        public int getOut_type() {
            return out_type;
        }

        public String getPayment() {
            return payment;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setOut_type(int out_type) {
            this.out_type = out_type;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
