/*
 * Pairs an order record with a print template string. Both are set and read through plain
 * accessors with no checks or conversions. The order part is a static nested class, so an
 * OrderBean can be created and filled on its own and then attached with setOrder. Both fields stay
 * null until set.
 */
package cn.dradetec.driver.model.bean;

public class ExpressPreviewBean {

    /**
     * Held by reference: getOrder returns this same instance, so changes made to it after setOrder
     * show through the outer bean.
     */
    private OrderBean order;
    /**
     * Kept as raw text; nothing here parses or validates the template.
     */
    private String printTemplate;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getPrintTemplate() {
        return printTemplate;
    }

    public void setPrintTemplate(String printTemplate) {
        this.printTemplate = printTemplate;
    }

    /**
     * Needs no enclosing ExpressPreviewBean instance. Its fields start with capital letters, and
     * each accessor is get or set followed by the exact field name, as in getKDNOrderCode for
     * KDNOrderCode. Renaming a field therefore means renaming its getter and setter too.
     */
    public static class OrderBean {

        /**
         * All ten values are strings that stay null until their setter runs; codes such as
         * LogisticCode or SortingCode are never checked or parsed here.
         */
        private String PackageName;
        private String MarkDestination;
        private String OriginName;
        private String LogisticCode;
        private String ShipperCode;
        private String OrderCode;
        private String KDNOrderCode;
        private String OriginCode;
        private String PackageCode;
        private String SortingCode;

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getMarkDestination() {
            return MarkDestination;
        }

        public void setMarkDestination(String MarkDestination) {
            this.MarkDestination = MarkDestination;
        }

        public String getOriginName() {
            return OriginName;
        }

        public void setOriginName(String OriginName) {
            this.OriginName = OriginName;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String OrderCode) {
            this.OrderCode = OrderCode;
        }

        public String getKDNOrderCode() {
            return KDNOrderCode;
        }

        public void setKDNOrderCode(String KDNOrderCode) {
            this.KDNOrderCode = KDNOrderCode;
        }

        public String getOriginCode() {
            return OriginCode;
        }

        public void setOriginCode(String OriginCode) {
            this.OriginCode = OriginCode;
        }

        public String getPackageCode() {
            return PackageCode;
        }

        public void setPackageCode(String PackageCode) {
            this.PackageCode = PackageCode;
        }

        public String getSortingCode() {
            return SortingCode;
        }

        public void setSortingCode(String SortingCode) {
            this.SortingCode = SortingCode;
        }
    }
}
