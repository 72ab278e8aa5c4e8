/*
 * Mapper interface over PmUserCoupon records that extends BaseSupportDao. Besides the usual
 * id-keyed, code-keyed and Map-filtered operations, it adds a state update that takes no
 * arguments, updates driven by promotion and by send count, and paged reads that return
 * NewUsercouponPageDomain rows.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.domain.pm.NewUsercouponPageDomain;
import com.talvibex.laser.service.cdp.model.pm.PmUserCoupon;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface PmUserCouponMapper  extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PmUserCoupon record);

    int insertSelective(PmUserCoupon record);
    
	 List<PmUserCoupon> query(Map<String, Object> params);
	 int count(Map<String, Object> params);
	 
	 int updateStateByCode(Map<String, Object> params);
	 int updateStateByPrimaryKey(Map<String, Object> params);
	 PmUserCoupon getByCode(Map<String, Object> params);
	 int delByCode(Map<String, Object> params);
	 void insertBatch(List<PmUserCoupon> list);

    PmUserCoupon selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmUserCoupon record);

    int updateByPrimaryKeyWithBLOBs(PmUserCoupon record);

    int updateByPrimaryKey(PmUserCoupon record);

    /**
     * Takes no parameters, so the rows it changes are fixed in its statement and cannot be chosen
     * by the caller.
     */
    void updateUsercouponDataState();

	int updateUserCouponStateByPromotin(Map<String, Object> paramUserCoupon);

	int updateSendNump(Map<String, Object> data);

	List<NewUsercouponPageDomain> queryNewUsercouponPage(Map<String, Object> param);

	/**
	 * Pairs with queryNewUsercouponPage so that one parameter map gives both a page and its total.
	 */
	int countNewUsercouponPage(Map<String, Object> param);

	List<NewUsercouponPageDomain> queryAgainNewUsercouponPage(Map<String, Object> param);
}
