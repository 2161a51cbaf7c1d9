/*
 * Gson holder for a polled order state. It carries the detail fields plus live distances, times,
 * waiting fee, the customer and several route lists. Routes come as lists of polyline strings
 * split by transport, plus the way already travelled.
 */
package cn.dradetec.driver.model.bean;

import java.util.List;

public class DriverOrderDetailPollingBean {

    private String status;
    private String sub_status;
    private String origin;
    private String origin_lng;
    private String origin_lat;
    private String destination;
    private String destination_lng;
    private String destination_lat;
    private String estimate_price;
    /**
     * Distance, time and fee fields are strings with no unit given here; parse them before use.
     */
    private String estimate_arrived_time;
    private String cycling_distance;
    private String driving_distance;
    private String total_distance;
    private String remain_distance;
    private String distance;
    private String duration;
    private String remaining_time;
    private String wait_time;
    private String wait_fee;
    /**
     * This UserInfo is its own class with two extra fields, not DriverOrderDetailBean.UserInfo.
     */
    private UserInfo user_info;
    /**
     * Each list is null when its key is absent; Gson builds elements of the declared type, for
     * example DrivingSteps for driving_steps.
     */
    private List<Steps> steps;
    private List<DrivingSteps> driving_steps;
    private List<BicyclingSteps> bicycling_steps;
    /**
     * Read through startPoint, endPoint and points, not polylines, since PastSteps extends the
     * detail bean's Steps rather than this file's Steps.
     */
    private PastSteps past_steps;

    public String getStatus() {
        return status;
    }

    public String getSub_status() {
        return sub_status;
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

    public String getEstimate_price() {
        return estimate_price;
    }

    public String getEstimate_arrived_time() {
        return estimate_arrived_time;
    }

    public String getCycling_distance() {
        return cycling_distance;
    }

    public String getDriving_distance() {
        return driving_distance;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public String getRemain_distance() {
        return remain_distance;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public String getWait_time() {
        return wait_time;
    }

    public String getWait_fee() {
        return wait_fee;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    public List<DrivingSteps> getDriving_steps() {
        return driving_steps;
    }

    public List<BicyclingSteps> getBicycling_steps() {
        return bicycling_steps;
    }

    public PastSteps getPast_steps() {
        return past_steps;
    }

    public static class UserInfo {

        private String avatar;
        private String name;
        private String mobile;
        private String submit_mobile;
        private String valet_num;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSubmit_mobile() {
            return submit_mobile;
        }

        public String getValet_num() {
            return valet_num;
        }
    }

    /**
     * Holds one polyline string per step.
     */
    public static class Steps {

        private String polyline;

        public String getPolyline() {
            return polyline;
        }
    }

    /**
     * Adds nothing to Steps; this class and BicyclingSteps only give the driving and cycling lists
     * distinct element types.
     */
    public static class DrivingSteps extends Steps {
    }

    public static class BicyclingSteps extends Steps {
    }

    /** the way driven so far: the same shape as the order's planned route */
    public static class PastSteps extends DriverOrderDetailBean.Steps {
    }
}
