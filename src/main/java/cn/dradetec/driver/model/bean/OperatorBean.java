/*
 * Lists selectable entries with id, name and distance, plus a local selection flag.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class OperatorBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String distance;
        /**
         * transient keeps selected out of Java serialization, and reflection mappers that honour
         * the modifier skip it. It starts false and changes only through setSelected.
         */
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDistance() {
            return distance;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
