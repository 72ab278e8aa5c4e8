package com.talvibex.laser.html.portal;

/**
 * Shared code values for this portal; every value is a String, so compare them with equals, not
 * ==.
 */
public class PortalConstants {
    public static final String SYS_CODE="cms";
    /**
     * Data states run 0 (invalid), 1 (new) and 2 (valid); the values are not ordered by meaning.
     */
    public static final String DATA_STATE_0 = "0";//无效
    public static final String DATA_STATE_1 = "1";//新建
    public static final String DATA_STATE_2 = "2";//有效
    /**
     * The Integer dataOpbillstate in DoclistBean holds the same states, so these need converting
     * before comparing.
     */
    public static final String DATA_OPBILLSTATE_0 = "0";//未处理
    public static final String DATA_OPBILLSTATE_1 = "1";//已处理
    /**
     * advertiseKind of adverts (the link pages save and list kind "1")
     */
    public static final String kind_0 = "0";
}
