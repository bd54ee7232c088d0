/*
 * Holds one page of records: an int total and a list of Record entries, each with an id, status
 * and out_type strings, a double amount and a creation time kept as a String. Nothing ties total
 * to the list size.
 */
package app.model;

import java.util.List;

public class RecordPage {
  /**
   * Null until setList is called.
   */
  private List<Record> list;
  private int total;

  public List<Record> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }

  public void setList(List<Record> list) {
    this.list = list;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public static class Record {
    private int id;
    private String status;
    private String out_type;
    private double actual_amount; //金额
    /**
     * Kept as text; no parsing or time zone handling happens in this class.
     */
    private String created_at;

    public double getActual_amount() { return actual_amount; }

    public String getCreated_at() {
      return created_at;
    }

    public int getId() {
      return id;
    }

    public String getOut_type() {
      return out_type;
    }

    public String getStatus() {
      return status;
    }

    public void setActual_amount(double actual_amount) { this.actual_amount = actual_amount; }

    public void setCreated_at(String created_at) {
      this.created_at = created_at;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setOut_type(String out_type) {
      this.out_type = out_type;
    }

    public void setStatus(String status) {
      this.status = status;
    }
  }
}
