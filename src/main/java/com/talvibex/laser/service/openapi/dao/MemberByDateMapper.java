package com.talvibex.laser.service.openapi.dao;

import com.talvibex.laser.service.openapi.dto.period.ChannelDTO;
import com.talvibex.laser.service.openapi.dto.period.MemberPeriodDTO;

import java.util.List;

public interface MemberByDateMapper {
    /**
     *统计会员注册数
     * @param startTime
     * @param endTime
     * @param tenantCode
     * @return
     */
    List<MemberPeriodDTO> queryMemberByDate(String startTime,
                                            String endTime,
                                            String tenantCode);
    /**
     * 获取渠道会员注册数
     * @param startTime
     * @param endTime
     * @param tenantCode
     * @return
     */
    List<MemberPeriodDTO> queryChannelMemberByDate(String startTime,
                                            String endTime,
                                            String tenantCode);

    /**
     * 获取渠道
     * @param orderCode
     * @return
     */
    ChannelDTO queryChannel(String orderCode);
}
