package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;
import java.util.List;
import java.util.Map;

/** the trade statistics of the pay trade engine, read from its trades (pte_ptrade) */
public interface PtradeStatisticalMapper extends BaseSupportDao {

    List<PtePtradeDaily> statOrderInfo(Map<String,Object> p0);

    List<Map<String,Object>> statRevenueExpenditureInfoByPtradeType(Map<String,Object> p0);
}
