package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.store.GuideDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDetailDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsUserDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * 门店统计 服务类
 *
 */
@ApiService(id = "storeStatisticsService", name = "门店统计", description = "门店统计")
public interface StoreStatisticsService {

    /*
     * 门店业务统计
     */
    @ApiMethod(code = "lancy.storeStatistics.query", name = "门店业绩统计", paramStr = "map", description = "门店业绩统计")
    public StoreStatisticsDomain storeStatisticsQuery(Map<String, Object> map);


    /*
     * 门店业务统计明细
     */
    @ApiMethod(code = "lancy.storeStatistics.detail", name = "门店业绩统计明细", paramStr = "map", description = "门店业绩统计明细")
    public SupQueryResult<StoreStatisticsDetailDomain> storeStatisticsDetail(Map<String, Object> map);


    /**
     * *门店业绩客户统计
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.storeStatistics.user", name = "门店业绩客户统计", paramStr = "map", description = "门店业绩客户统计")
    public SupQueryResult<StoreStatisticsUserDomain> storeStatisticsUser(Map<String, Object> map);

    // 查询门店下属的导购
    @ApiMethod(code = "lancy.storeStatistics.queryGuide", name = "门店下的导购", paramStr = "map", description = "门店下的导购")
    public List<GuideDomain> queryGuide(Map<String, Object> map);
}
