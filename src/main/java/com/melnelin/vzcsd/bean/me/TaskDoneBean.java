package com.melnelin.vzcsd.bean.me;

/**
 * The task_reward command: the task just completed and the coins its reward gives.
 */
public class TaskDoneBean {
    private String name;
    private int reward;

    public String getName() {
        return name;
    }

    public int getReward() {
        return reward;
    }
}
