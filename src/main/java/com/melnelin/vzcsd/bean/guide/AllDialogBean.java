package com.melnelin.vzcsd.bean.guide;

import java.util.List;

/**
 * The popups the server has for this user (pop/show): trigger_num 0 queues one for the home page's
 * start, others wait for their trigger.
 */
public class AllDialogBean {
    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    public static class ShowListDTO {
        private String type;
        private int show;
        private int trigger_num;

        public String getType() {
            return type;
        }

        public int getShow() {
            return show;
        }

        public int getTrigger_num() {
            return trigger_num;
        }
    }
}
