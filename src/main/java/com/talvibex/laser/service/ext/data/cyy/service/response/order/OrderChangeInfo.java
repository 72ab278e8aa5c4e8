package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import lombok.Data;
import lombok.ToString;

import java.util.Map;

/**
 * @ClassName OrderChangeInfo.java
 * @Description 订单变更的信息
 */
@Data
@ToString
public class OrderChangeInfo {

    /**
     * 平台订单ID
     */
    private Long sqtBizOrderId;

    /**
     * 源订单ID
     */
    private String origOrderId;

    /**
     * 平台类型
     */
    private Integer sqtType;

    /**
     * 变更类型
     */
    private Integer changeType;

    /**
     * 最新状态
     */
    private String changeStatus;

    /**
     * 变更时间
     */
    private Long changeTime;

    /**
     * 变更扩展信息
     */
    private Map<String,String> extInfoMap;

}
