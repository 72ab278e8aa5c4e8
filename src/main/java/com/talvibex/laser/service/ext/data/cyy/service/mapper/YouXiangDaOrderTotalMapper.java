/*
 * Declares lookups around adjustment bills that return bill codes, bill summaries or settlement
 * orders as lists, plus one query that returns a bare int. Every method takes a string-keyed map
 * as its filter, so the compiler does not check key names or value types.
 */
package com.talvibex.laser.service.ext.data.cyy.service.mapper;

import com.talvibex.laser.service.ext.data.bo.YouXiangSettlementOrderBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSupplierDaOrderTotalBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSupplierDaOrderTotalBoPlus;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface YouXiangDaOrderTotalMapper extends BaseSupportDao {
    /**
     * @Desc 调账单号列表
     */
    List<String> getCheckCodeList(Map<String, Object> map);

    /**
     * @Desc 调账单信息列表
     */
    List<YouXiangSupplierDaOrderTotalBo> getSupplierDaOrderTotal(Map<String, Object> map);

    /**
     * @Desc 订单信息列表
     */
    List<YouXiangSettlementOrderBo> getSettlementOrderList(Map<String, Object> map);

    /**
     * @Desc 查询数量
     */
    List<YouXiangSupplierDaOrderTotalBoPlus> getSupplierDaOrderTotalPlus(Map<String, Object> map);

    /**
     * Takes the same kind of loose filter map as the list queries but returns a single int instead
     * of rows.
     */
    int getCountOf(Map<String, Object> map);
}
