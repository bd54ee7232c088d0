package com.melnelin.vzcsd.bean.guide;

import java.util.List;

/**
 * The new host's guide: the tasks to do, each done or not.
 */
public class DialogGuideNewBean {
    private String title;
    private List<TaskListDTO> task_list;

    public String getTitle() {
        return title;
    }

    public List<TaskListDTO> getTask_list() {
        return task_list;
    }

    public static class TaskListDTO {
        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
