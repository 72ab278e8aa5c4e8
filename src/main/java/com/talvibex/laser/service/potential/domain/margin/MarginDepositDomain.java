package com.talvibex.laser.service.potential.domain.margin;

import lombok.Data;

/**
 * 类MarginDepositDomain的功能描述: 查询参数
 *
 */
@Data
public class MarginDepositDomain {

    /**
     * 机构编码
     */
    private String orgNo;

    /**
     * 渠道编号
     */
    private String channelCode;

    /**
     * 用户编码
     */
    private String userInfoOCode;

    /**
     * 类型
     */
    private String type;

    /**
     * 项目编号
     */
    private String projectNo;

    /**
     * 账期
     */
    private String period;
}
