/*
 * Carries a count and a boot time, both as Strings, so callers must parse them before doing
 * arithmetic or comparing times.
 */
package com.talvibex.laser.service.cdp.domain;

/***
* 评价数量
 */
public class EvaluateNumDomian {

	private String num;
    private String bootTime;//开机时间

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBootTime() {
        return bootTime;
    }

    public void setBootTime(String bootTime) {
        this.bootTime = bootTime;
    }
}
