/*
 * Declares the MyBatis statements that fetch one promotion by code and update its send count.
 */
package com.talvibex.laser.service.cdp.dao.pm;

import com.talvibex.laser.service.cdp.model.pm.PmPromotion;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PmPromotionMapper extends BaseSupportDao {

	PmPromotion getByCode(Map<String, Object> map);
	/**
	 * Returns the number of rows the update changed.
	 */
	int updateSendNum(Map<String, Object> map);
}
