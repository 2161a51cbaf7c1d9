/*
 * Gson holder for one order's detail: status, both end points with coordinates, a planned route,
 * the customer and a fee breakdown. Nested objects map to the static classes below. The field
 * names must match the JSON keys, since the default Gson uses names as they stand.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class DriverOrderDetailBean {

    private String status;
    private String sub_status;
    private String cancel_type;
    private String origin;
    /**
     * Coordinates arrive as separate strings; parse both before building a point.
     */
    private String origin_lng;
    private String origin_lat;
    private String destination;
    private String destination_lng;
    private String destination_lat;
    private String last_time;
    /**
     * Each nested object is null when its key is absent or null in the JSON, so check before
     * reading.
     */
    private Steps steps;
    private UserInfo user_info;
    private PriceInfo price_info;

    public String getStatus() {
        return status;
    }

    public String getSub_status() {
        return sub_status;
    }

    public String getCancel_type() {
        return cancel_type;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOrigin_lng() {
        return origin_lng;
    }

    public String getOrigin_lat() {
        return origin_lat;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_lng() {
        return destination_lng;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public String getLast_time() {
        return last_time;
    }

    public Steps getSteps() {
        return steps;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    /**
     * Route made of a start point, an end point and the points between, each holding one location
     * string; DriverOrderDetailPollingBean.PastSteps reuses this shape.
     */
    public static class Steps {

        private StartPoint startPoint;
        private EndPoint endPoint;
        /**
         * Kept in the order of the JSON array.
         */
        private List<Points> points;

        public StartPoint getStartPoint() {
            return startPoint;
        }

        public EndPoint getEndPoint() {
            return endPoint;
        }

        public List<Points> getPoints() {
            return points;
        }

        /**
         * Three separate classes with the same single field, so one cannot be passed where another
         * is expected.
         */
        public static class StartPoint {

            private String location;

            public String getLocation() {
                return location;
            }
        }

        public static class EndPoint {

            private String location;

            public String getLocation() {
                return location;
            }
        }

        public static class Points {

            private String location;

            public String getLocation() {
                return location;
            }
        }
    }

    public static class UserInfo {

        private String avatar;
        private String name;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * All fees are strings as sent; parse them before summing. total_fee is read as given and not
     * computed here from the others.
     */
    public static class PriceInfo {

        private String total_fee;
        private String start_fee;
        private String mileage_fee;
        private String duration_fee;
        private String waiting_fee;
        private String cancel_fee;
        private String insurance_fee;
        private String agent_fee;
        private String driver_fee;

        public String getTotal_fee() {
            return total_fee;
        }

        public String getStart_fee() {
            return start_fee;
        }

        public String getMileage_fee() {
            return mileage_fee;
        }

        public String getDuration_fee() {
            return duration_fee;
        }

        public String getWaiting_fee() {
            return waiting_fee;
        }

        public String getCancel_fee() {
            return cancel_fee;
        }

        public String getInsurance_fee() {
            return insurance_fee;
        }

        public String getAgent_fee() {
            return agent_fee;
        }

        public String getDriver_fee() {
            return driver_fee;
        }
    }
}
