package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
import com.talvibex.laser.service.da.domain.StatisticsGraphicalDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 业务统计 服务类
 *
 */
@ApiService(id = "statisticsService", name = "业务统计", description = "业务统计")
public interface StatisticsService {

    /**
     * 业务统计
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.statistics.queryTotal", name = "业务统计", paramStr = "map", description = "业务统计")
    public StatisticsContractDomain statisticsQueryTotal(Map<String, Object> map);


    /**
     * 业务统计图形
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.statistics.queryGraphical", name = "业务统计图形", paramStr = "map", description = "业务统计图形")
    public StatisticsGraphicalDomain statisticsQueryGraphical(Map<String, Object> map);
}
