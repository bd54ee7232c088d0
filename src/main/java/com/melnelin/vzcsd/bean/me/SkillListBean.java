package com.melnelin.vzcsd.bean.me;

import com.melnelin.vzcsd.bean.home.UserDetailsBean;

import java.util.List;

/**
 * The skills a host can pick (skill/list); selected marks the ones she has.
 */
public class SkillListBean {
    private List<UserDetailsBean.SkillsEntity> list;

    public List<UserDetailsBean.SkillsEntity> getList() {
        return list;
    }
}
