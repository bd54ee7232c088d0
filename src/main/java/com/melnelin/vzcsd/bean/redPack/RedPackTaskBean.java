/*
 * Holds two lists of the same entry type, daily_task and newly_task, so both kinds of task share
 * one nested DailyTaskDTO shape. Each entry stores an id, display strings, a reward int, a
 * progress pair task_done and task_total, and buttong_status with buttong_text. The outer bean
 * does nothing beyond storing the list references as given.
 */
package com.melnelin.vzcsd.bean.redPack;

import java.util.List;

public class RedPackTaskBean {

    private List<DailyTaskDTO> daily_task;
    /**
     * Shares DailyTaskDTO with daily_task, so a change to that nested class alters the entries of
     * both lists.
     */
    private List<DailyTaskDTO> newly_task;
    public List<DailyTaskDTO> getDaily_task() {
            return daily_task;
    }
    public List<DailyTaskDTO> getNewly_task() {
                return newly_task;
    }
    public void setDaily_task(List<DailyTaskDTO> daily_task) {
                this.daily_task = daily_task;
    }
    public void setNewly_task(List<DailyTaskDTO> newly_task) {
                this.newly_task = newly_task;
    }
    public static class DailyTaskDTO {

          private String action;
          private int buttong_status;
          private String buttong_text;
          private String desc, icon;
          private int id;
          private String name;
          private int reward;
          private String reward_desc;
          /**
           * Kept as two separate ints with no check between them. For example, 3 and 5 are stored
           * exactly as given, and so are 7 and 5.
           */
          private int task_done, task_total;
          private String task_unit;

          public String getAction() {
                return action;
          }
          public int getButtong_status() {
                return buttong_status;
          }
          public String getButtong_text() {
                return buttong_text;
          }
          public String getDesc() {
                return desc;
          }
          public String getIcon() {
                return icon;
          }
          public int getId() {
                return id;
          }
          public String getName() {
                return name;
          }
          public int getReward() {
                return reward;
          }
          public String getReward_desc() {
                return reward_desc;
          }
          public int getTask_done() {
                return task_done;
          }
          public int getTask_total() {
                return task_total;
          }
          /**
           * This is the only string getter in the entry that maps null to "". getAction, getDesc,
           * getIcon, getName, getButtong_text and getReward_desc still return null when unset, so
           * callers need a check for those.
           */
          public String getTask_unit() {
                if (task_unit ==null )return "";
                return task_unit;
          }
          public void setAction(String action) {
                this.action = action;
          }
          public void setButtong_status(int buttong_status) {
                this.buttong_status = buttong_status;
          }
          public void setButtong_text(String buttong_text) {
                this.buttong_text = buttong_text;
          }
          public void setDesc(String desc) {
                this.desc = desc;
          }
          public void setIcon(String icon) {
                this.icon = icon;
          }
          public void setId(int id) {
                this.id = id;
          }
          public void setName(String name) {
                this.name = name;
          }
          public void setReward(int reward) {
                this.reward = reward;
          }
          public void setReward_desc(String reward_desc) {
                this.reward_desc = reward_desc;
          }
          public void setTask_done(int task_done) {
                this.task_done = task_done;
          }
          public void setTask_total(int task_total) {
                this.task_total = task_total;
          }
          public void setTask_unit(String task_unit) {
                this.task_unit = task_unit;
          }
    }
}
