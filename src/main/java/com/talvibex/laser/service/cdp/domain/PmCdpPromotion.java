/*
 * Plain data holder for one promotion record, with no behaviour of its own: Lombok generates every
 * accessor, so values are stored exactly as callers set them. Fields group identifiers and names,
 * validity and claim windows, limits, owner codes and amounts, all as nullable wrapper or
 * reference types.
 */
package com.talvibex.laser.service.cdp.domain;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PmCdpPromotion {
    private Integer promotionId;
    /**
     * 方案编码
     */
    private String pbCode;
    /**
     * 促销方式
     */
    private Integer promotionType;
    /**
     * 促销名称
     */
    private String promotionName;
    /**
     * 方案名称
     */
    private String pbName;
    /**
     * 促销获取方式
     */
    private String promotionInType;
    /**
     * 有效期类型
     */
    private Integer promotionValidType;
    /**
     * 有效期开始
     */
    private Date promotionBegintime;
    /**
     * 有效期结束
     */
    private Date promotionEndtime;
    /**
     * 领取时间开始
     */
    private Date receiveStart;
    /**
     * 领取时间结束
     */
    private Date receiveEnd;
    /**
     * Unlike receiveStart and receiveEnd, these take-window bounds are plain strings; no format is
     * parsed or checked here.
     */
    private String receiveTakeStart;
    private String receiveTakeEnd;
    /**
     * 限领次数
     */
    private Integer promotionFrequency;
    private Integer promotionMoling;
    private Integer couponOnceNums;
    private Integer couponOnceNumd;
    private Integer couponOnceNumso;
    private Integer couponOnceNumsod;
    /**
     * 数据状态
     */
    private Integer dataState;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 修改时间
     */
    private Date gmtModified;
    /**
     * 备注
     */
    private String memo;
    /**
     * 商户
     */
    private String memberCode;
    private String memberName;
    /**
     * 渠道
     */
    private String channelCode;
    private String channelName;
    /**
     * 客户
     */
    private String memberCcode;
    private String memberCname;
    /**
     * 项目编码
     */
    private String appmanageIcode;
    /**
     * 租户编码
     */
    private String tenantCode;
    /**
     * 分摊类型
     */
    private Integer sharetype;
    /**
     * 分摊限定金额
     */
    private BigDecimal sharetypeLimit;
    private Integer sendtype;
    private Integer promotionOkconf;
    /**
     * 预约展示时间
     */
    private Date promotionShowstime;
    /**
     *  预约展示时间结束
     */
    private Date promotionShowetime;
    /**
     * 用户
     */
    private String userCode;
    private String userName;
    /**
     * 可用金额
     */
    private BigDecimal promotionPamt;
    /**
     * Nothing here checks that begin values precede end values; the setters store whatever pair
     * they are given.
     */
    private BigDecimal promotionPamtEnd;
    /**
     * 描述
     */
    private String promotionRemark;
    private Integer promotionFsort;
    private Integer partRebate;


}
