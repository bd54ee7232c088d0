/*
 * Holds data for a withdrawal: guild id and name, three doubles named for gold coins and amount,
 * and two nested account records, BankInfo and AlipayInfo. Those two have identical fields and
 * accessors but are separate types, so one cannot be assigned where the other is expected. Nothing
 * here converts between gold coins and amount or checks either against the total.
 */
package app.model;

public class WithdrawalInfo {
  private String guild_id;
  private String guild_name;

  /**
   * Kept as doubles, so sums of them can carry binary rounding, for example 0.1 + 0.2 gives
   * 0.30000000000000004.
   */
  private double withdrawalGoldCoin;
  private double withdrawalAmount;
  private double totalGoldCoin;
  /**
   * Null until setBankInfo is called; the getter returns the stored object, so edits through it
   * change this instance.
   */
  private BankInfo bankInfo;
  /**
   * Null until setAlipayInfo is called; held independently of bankInfo, so both, one or neither
   * may be set.
   */
  private AlipayInfo alipayInfo;

  public AlipayInfo getAlipayInfo() {
    return alipayInfo;
  }

  public BankInfo getBankInfo() {
    return bankInfo;
  }

  public String getGuild_id() { return guild_id; }

  public String getGuild_name() { return guild_name; }

  public double getTotalGoldCoin() {
    return totalGoldCoin;
  }

  public double getWithdrawalAmount() {
    return withdrawalAmount;
  }

  public double getWithdrawalGoldCoin() {
    return withdrawalGoldCoin;
  }

  public void setAlipayInfo(AlipayInfo alipayInfo) {
    this.alipayInfo = alipayInfo;
  }

  public void setBankInfo(BankInfo bankInfo) {
    this.bankInfo = bankInfo;
  }

  public void setGuild_id(String guild_id) { this.guild_id = guild_id; }

  public void setGuild_name(String guild_name) { this.guild_name = guild_name; }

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
   * Static nested class, so it can be created without a WithdrawalInfo.
   */
  public static class BankInfo {
    private String payment;
    /**
     * Int here, while RecordPage.Record keeps out_type as a String.
     */
    private int out_type;
    private String idcard;
    private String username;
    private String bank_name;
    /**
     * Int status, 0 until set.
     */
    private int status;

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
   * Same six fields as BankInfo, including bank_name, but a separate type.
   */
  public static class AlipayInfo {
    private String payment;
    private int out_type;
    private String idcard;
    private String username;
    private String bank_name;
    private int status;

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
