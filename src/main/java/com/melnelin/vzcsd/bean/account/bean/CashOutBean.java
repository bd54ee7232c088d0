/*
 * Holds a total count and a list of ListDTO records, each with an amount, a creation time string,
 * an id, an out_type and a status, all stored and returned unchanged.
 */
package com.melnelin.vzcsd.bean.account.bean;

import java.util.List;

public class CashOutBean {

    /**
     * Set on its own and not computed from the list, so it can differ from list.size().
     */
    private int total;
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * out_type and status are strings here, while GuildInfoBean's payout records keep them as
     * ints, so values from the two need converting before comparison.
     */
    public static class ListDTO {

        /**
         * Binary floating point, so amounts like 0.1 + 0.2 give 0.30000000000000004. Round or
         * format before display.
         */
        private double actual_amount;
        private String created_at;
        private int id;
        private String out_type;
        private String status;

        public double getActual_amount() {
            return actual_amount;
        }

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

        public void setActual_amount(double actual_amount) {
            this.actual_amount = actual_amount;
        }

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
