/*
 * Resolves three endpoint strings at startup: init reads a prefix and two paths through the
 * inherited getDdFlag and stores them in public static fields.
 */
package com.talvibex.laser.service.ext.data.pingan.service.config;

import com.talvibex.laser.service.ext.data.pingan.service.Util.BusBaseService;

import javax.annotation.PostConstruct;

public class RequestConfiguration extends BusBaseService {

    public static String URLPREFIX;
    // 个人福利余额查询
    public static String BENEFITBALANCE;
    // 个人福利交易记录查询接口
    public static String BENEFITTRANSHISTORY;

    @PostConstruct
    public void init() {
        // Assigned first because both endpoint strings below are built by appending to it.
        URLPREFIX = getDdFlag("2021011200000001", "hGurlPrefix", "hGurlPrefix");
        BENEFITBALANCE = URLPREFIX + getDdFlag("2021011200000001", "benefitbalance", "benefitbalance");
        BENEFITTRANSHISTORY = URLPREFIX + getDdFlag("2021011200000001", "benefittranshistory", "benefittranshistory");
    }
}
