/*
 * Maps numeric logistics status codes to labeled constants and picks the date on a send-goods
 * record that matches its current status. fromInt searches the constants by code. getSendgoodsDate
 * switches on the record's dataOpnextbillstate to choose one of four date getters.
 */
package com.talvibex.laser.service.sendgoods.enumc;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;

import java.util.Date;

/**
 * 物流状态
 */
public enum LogisticsStatus {
    SHIPPED(0, "发货", 2),
    PICKED_UP(1, "揽收", 1),
    IN_TRANSIT(2, "在途", 3),
    DELIVERING(5, "配送", 2),
    /**
     * Codes do not follow declaration order: DELIVERED is 3 while DELIVERING is 5, so never use
     * ordinal() in place of getCode().
     */
    DELIVERED(3, "签收", 0);

    private Integer code;

    private String name;

    private Integer setting;

    LogisticsStatus() {
    }

    LogisticsStatus(Integer code, String name, Integer setting) {
        this.code = code;
        this.name = name;
        this.setting = setting;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so a setter here changes the value for every
     * caller and for later fromInt lookups.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSetting() {
        return setting;
    }

    public void setSetting(Integer setting) {
        this.setting = setting;
    }

    public static LogisticsStatus fromInt(int status) {
        for (LogisticsStatus s : values()) {
            if (s.code == status) {
                return s;
            }
        }
        // No constant has this code, e.g. fromInt(4) returns null, so callers must handle null.
        return null;
    }

    public static Date getSendgoodsDate(SgSendgoods sgSendgoods) {
        if (sgSendgoods == null)
            return null;
        Date date = null;
        switch (sgSendgoods.getDataOpnextbillstate()) {
            case 0: //发货
                date = sgSendgoods.getSendgoodsGetdate();
                break;
            case 1: //揽收
                date = sgSendgoods.getSendgoodsGddate();
                break;
            case 2: //在途
                date = sgSendgoods.getSendgoodsVaildate();
                break;
            case 5: //配送
                date = sgSendgoods.getSendgoodsSddate();
                break;
            // State 3 (signed for) and any unlisted state leave date null.
            default:
        }
        return date;
    }
}
