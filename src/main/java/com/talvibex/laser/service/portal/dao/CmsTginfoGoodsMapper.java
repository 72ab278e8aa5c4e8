/*
 * Declares only a Map-filtered list of CmsTginfoGoods records and its count; this interface itself
 * declares no write calls.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsTginfoGoods;
import java.util.List;
import java.util.Map;

public interface CmsTginfoGoodsMapper extends BaseSupportDao {

    List<CmsTginfoGoods> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
