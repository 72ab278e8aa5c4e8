/*
 * Lists channel bill download states, each with a fixed integer code from 0 to 3 and a Chinese
 * description; there are no setters, so both stay as the constructor set them.
 */
package com.talvibex.laser.service.channelmanage.enumc;

public enum ChannelBarStateEnum {

    CHANNEL_BAR_DOWNLOAD_DNS(0,"渠道账单未下载"),
    CHANNEL_BAR_DOWNLOAD_SUCCESS(1,"渠道账单下载成功"),
    CHANNEL_BAR_NO_BILL_EXIST(2,"渠道账单不存在"),
    CHANNEL_BAR_DOWNLOAD_ERROR(3,"渠道账单下载错误"),

    ;

    private Integer code;

    private String desc;

    ChannelBarStateEnum(Integer code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode(){
        return code;
    }

    public String getDesc(){
        return desc;
    }




}
