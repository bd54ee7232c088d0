package com.melnelin.vzcsd.bean.home;

import java.io.Serializable;

public class UserDetailsBean {
    private String avatar;
    private String voice;

    public String getAvatar() {
        return avatar;
    }

    public String getVoice() {
        return voice;
    }

    public static class SkillsEntity implements Serializable {
        private String bg_color;
        private String skill;
        private int selected;

        public String getBg_color() {
            return bg_color;
        }

        public String getSkill() {
            return skill;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
