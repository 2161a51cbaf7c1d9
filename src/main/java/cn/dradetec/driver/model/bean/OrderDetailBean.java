/*
 * Only nested types live here: DataArrayBean describes one goods line with image, name, attribute
 * and count strings, and the outer classes hold no fields.
 */
package cn.dradetec.driver.model.bean;

public class OrderDetailBean {

    public static class ListBean {

        public static class DataArrayBean {

            /**
             * A single string, not a list.
             */
            private String images;
            private String goods_name;
            private String goods_attr;
            private String total_num;

            public String getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getTotal_num() {
                return total_num;
            }
        }
    }
}
