/*
 * Translates OMS receipt-type labels (omsCode, the Chinese 收款单 names) into U9 receipt-type codes.
 * The static getU9Code(String) scans the four constants to do this.
 */
package com.talvibex.laser.service.ext.bus.data.enums;

public enum ERPU9Enum {

    _1("0","收款单(标准)"),
    _2("1","收款单(保证金)"),
    _3("3","收款单(预收款)"),
    _4("6","收款单(杂项)");

    private String u9Code;
    private String omsCode;

    public String getU9Code() {
        return u9Code;
    }
    /**
     * These setters change fields on shared enum constants. Any change is seen by every later
     * lookup in the same JVM.
     */
    public void setU9Code(String u9Code) {
        this.u9Code = u9Code;
    }
    public String getOmsCode() {
        return omsCode;
    }
    public void setOmsCode(String omsCode) {
        this.omsCode = omsCode;
    }
    ERPU9Enum(String u9Code, String omsCode){
        this.u9Code = u9Code;
        this.omsCode = omsCode;
    }
    /**
     * Matches the label exactly and returns null when nothing matches or the argument is null. For
     * example, "收款单(预收款)" yields "3".
     */
    public static String getU9Code(String omsCode){
        for(ERPU9Enum erpU9Enum:ERPU9Enum.values()){
            if(erpU9Enum.getOmsCode().equals(omsCode))
                return erpU9Enum.getU9Code();
        }
        return null;
    }
}
