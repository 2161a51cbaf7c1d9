/*
 * Holds one integer count, which reads 0 when never set.
 */
package cn.dradetec.driver.model.bean;

public class SampleBean {

    private int count;

    public int getCount() {
        return count;
    }
}
