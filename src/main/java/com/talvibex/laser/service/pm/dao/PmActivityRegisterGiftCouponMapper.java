/*
 * Declares persistence operations for coupons tied to a registration gift, addressed by integer id
 * or by a code in a parameter map, covering single and batch inserts, filtered listing with a
 * count, updates and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGiftCoupon;

import java.util.List;
import java.util.Map;

public interface PmActivityRegisterGiftCouponMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityRegisterGiftCoupon record);

    int insertSelective(PmActivityRegisterGiftCoupon record);

    List<PmActivityRegisterGiftCoupon> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityRegisterGiftCoupon getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityRegisterGiftCoupon> list);

    PmActivityRegisterGiftCoupon selectByPrimaryKey(Integer id);

    /**
     * Takes a whole record, unlike the map-based state updates; updateByPrimaryKey below is the
     * other record-based variant.
     */
    int updateByPrimaryKeySelective(PmActivityRegisterGiftCoupon record);

    int updateByPrimaryKey(PmActivityRegisterGiftCoupon record);
}
