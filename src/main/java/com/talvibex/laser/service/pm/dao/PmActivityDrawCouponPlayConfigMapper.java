/*
 * Declares persistence operations for draw-coupon play configuration records, with lookups,
 * updates and deletes by integer id or by a code in a parameter map, plus single and batch inserts
 * and filtered listing with a count.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayConfig;

import java.util.List;
import java.util.Map;

public interface PmActivityDrawCouponPlayConfigMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityDrawCouponPlayConfig record);

    int insertSelective(PmActivityDrawCouponPlayConfig record);

    List<PmActivityDrawCouponPlayConfig> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityDrawCouponPlayConfig getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so a caller learns of a failure only from an exception, not from a row
     * count.
     */
    void insertBatch(List<PmActivityDrawCouponPlayConfig> list);

    PmActivityDrawCouponPlayConfig selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityDrawCouponPlayConfig record);

    int updateByPrimaryKey(PmActivityDrawCouponPlayConfig record);
    
}
