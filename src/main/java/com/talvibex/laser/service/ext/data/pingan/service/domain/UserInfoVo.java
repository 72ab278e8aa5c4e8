/*
 * Loads eight settings into public static fields when the container initializes the bean. Each
 * value is read through the inherited getDdFlag, always with the same first argument and the
 * field's own key passed twice. Because the fields are static, other classes read them through
 * UserInfoVo directly, and they stay null until init has run.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import com.talvibex.laser.service.ext.data.pingan.service.Util.BusBaseService;

import javax.annotation.PostConstruct;

/**
 * hg配置初始化类
 *
 */
public class UserInfoVo extends BusBaseService {
    public static String USERNAME;
    public static String PASSWORD;
    public static String SLNNAME;
    public static String LANGUAGE;
    public static String HGDCNAME;
    public static String DBTYPE;
    public static String SUPPLIERNO;
    public static String SUPPLIERNAME;

    /**
     * Runs after injection for each instance; a second initialized instance would overwrite the
     * shared static values.
     */
    @PostConstruct
    public void init() {
        USERNAME = getDdFlag("2021011200000001", "HGuserName", "HGuserName");
        PASSWORD = getDdFlag("2021011200000001", "HGpassword", "HGpassword");
        SLNNAME = getDdFlag("2021011200000001", "HGslnName", "HGslnName");
        LANGUAGE = getDdFlag("2021011200000001", "HGlanguage", "HGlanguage");
        HGDCNAME = getDdFlag("2021011200000001", "HGdcName", "HGdcName");
        DBTYPE = getDdFlag("2021011200000001", "HGdbType", "HGdbType");
        SUPPLIERNO = getDdFlag("2021011200000001", "supplierNo", "supplierNo");
        SUPPLIERNAME = getDdFlag("2021011200000001", "supplierName", "supplierName");
    }
}
