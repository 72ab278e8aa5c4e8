/*
 * MyBatis mapper with a single query that maps a filter map to a list of OcRefundGoods rows.
 */
package com.talvibex.laser.service.openapi.dao.oc;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.model.OcRefundGoods;

import java.util.List;
import java.util.Map;

public interface OcRefundGoodsMapper extends BaseSupportDao {
	List<OcRefundGoods> query(Map<String, Object> arg);
}
