/*
 * MyBatis mapper with one query that turns a key/value filter map into a list of OcContractGoods
 * rows, empty when nothing matches.
 */
package com.talvibex.laser.service.openapi.dao.oc;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.contract.model.OcContractGoods;

import java.util.List;
import java.util.Map;

public interface OcContractGoodsMapper extends BaseSupportDao {
    List<OcContractGoods> query(Map<String, Object> objMap);
}
