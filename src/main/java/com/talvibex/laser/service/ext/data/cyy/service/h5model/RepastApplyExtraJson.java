/*
 * Holds a repast application number and its outside counterpart as a plain bean; repastApplyNo()
 * and outRepastApplyNo() return those property names as fixed strings.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   餐补申请信息
 */
public class RepastApplyExtraJson {
    /**
     * 餐补申请单号
     */
    private String repastApplyNo;
    /**
     * 外部餐补申请单号
     */
    private String outRepastApplyNo;

    public  String repastApplyNo() {
        return "repastApplyNo";
    }
    public  String outRepastApplyNo() {
        return "outRepastApplyNo";
    }

    public String getRepastApplyNo() {
        return repastApplyNo;
    }

    public void setRepastApplyNo(String repastApplyNo) {
        this.repastApplyNo = repastApplyNo;
    }

    public String getOutRepastApplyNo() {
        return outRepastApplyNo;
    }

    /**
     * Kept separate from repastApplyNo, so both numbers can be carried together; neither value is
     * checked.
     */
    public void setOutRepastApplyNo(String outRepastApplyNo) {
        this.outRepastApplyNo = outRepastApplyNo;
    }

    public  String JsonToString() {
        return "{\"id\":\"id\",\"name\":\"name\"}";
    }

    @Override
    public String toString() {
        return "RepastApplyExtraJson{" +
                "repastApplyNo='" + repastApplyNo + '\'' +
                ", outRepastApplyNo='" + outRepastApplyNo + '\'' +
                '}';
    }
}
