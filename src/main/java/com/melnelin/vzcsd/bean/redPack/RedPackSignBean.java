/*
 * Mutable holder for one int result and three strings: extra_tip, reward_icon and reward_tip.
 * Unlike the null-guarded getters in the sibling beans, every getter here returns its field as
 * stored. Unset strings come back null, and result defaults to 0.
 */
package com.melnelin.vzcsd.bean.redPack;

public class RedPackSignBean {
     private String extra_tip;
     private int result;
     private String reward_icon;
     private String reward_tip;
     public String getExtra_tip() {
           return extra_tip;
     }
     public int getResult() {
           return result;
     }
     public String getReward_icon() {
           return reward_icon;
     }
     public String getReward_tip() {
           return reward_tip;
     }
     public void setExtra_tip(String extra_tip) {
           this.extra_tip = extra_tip;
     }
     public void setResult(int result) {
           this.result = result;
     }
     public void setReward_icon(String reward_icon) {
           this.reward_icon = reward_icon;
     }
     public void setReward_tip(String reward_tip) {
           this.reward_tip = reward_tip;
     }
}
