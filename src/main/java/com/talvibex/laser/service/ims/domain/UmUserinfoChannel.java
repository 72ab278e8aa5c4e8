/*
 * Holds one record of a user's third-party channel interface: default and numbered check values,
 * default and numbered callback URLs, timestamps and state fields. Lombok's Data annotation
 * generates the getters, setters, equals, hashCode and toString. The main method fills one
 * instance, copies it into a fresh one with Hutool, and prints the copy as JSON.
 */
package com.talvibex.laser.service.ims.domain;

import cn.hutool.core.bean.BeanUtil;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;

import lombok.Data;

/**
 * 用户接口信息管理对象 UmUserinfoChannel
 *
 */
@Data
public class UmUserinfoChannel {
    /**
     * Standalone check of property copying; it runs only when launched directly.
     */
    public static void main(String[] args) throws Exception {
        UmUserinfoChannel umUserinfoChannel = new UmUserinfoChannel();
        // Only the ID is set, so every other field stays null.
        umUserinfoChannel.setUserinfoChannelId(123);

        UmUserinfoChannel umUserinfoChannel1 = new UmUserinfoChannel();
        // Copies from the first argument into the second, matching properties by name through the
        // generated accessors.
        BeanUtil.copyProperties(umUserinfoChannel, umUserinfoChannel1);

        // Serializes the copy, not the source, so the output shows what was carried over.
        System.out.printf(JsonUtil.buildNormalBinder().toJson(umUserinfoChannel1));
    }
    /** 用户接口信息ID */

    private Integer userinfoChannelId;

    /** 用户接口信息标识 */

    private String userinfoChannelCode;

    /** 用户标识 */


    private String userinfoCode;

    /** 用户公司名 */
    private String userinfoCompname;

    /** 对接质量标识 */

    private String qualityCode;

    /** 第三方码KEY */

    private String userinfoChannelKey;

    /** 第三方标识 */

    private String channelCode;

    /** 第三方名 */

    private String channelName;

    /** 接口校验值默认值 */

    private String userinfoChannelVaule;

    /** 接口校验值 */

    private String userinfoChannelVaule1;

    /** 接口校验值 */

    private String userinfoChannelVaule2;

    /** 回调URL默认值 */

    private String userinfoChannelUrl;

    /** 回调URL */

    private String userinfoChannelUrl1;

    /** 回调URL */

    private String userinfoChannelUrl2;

    /** 回调URL */

    private String userinfoChannelUrl3;

    /** 回调URL */

    private String userinfoChannelUrl4;

    /** 创建时间 */

    private Date gmtCreate;

    /** 修改时间 */

    private Date gmtModified;

    /** 方向 */

    private Integer userinfoChannelLevel;

    /** 备注 */

    private String memo;

    /** 状态 */

    private Integer dataState;

    /** 接口名 */

    private String userinfoChannelName;

    /**
     * These four fields also get generated accessors, so the bean copy carries them like the rest.
     */
    private String appmanageIcode;
    private String tenantCode;
    private String userCode;
    private String userNickname;

}
