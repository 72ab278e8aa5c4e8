/*
 * MyBatis mapper for PteBalancelistOp rows. Each method is matched by name to a mapped statement,
 * and the map arguments carry filter or state-change values.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistOp;
import java.util.List;
import java.util.Map;

public interface PteBalancelistOpMapper extends BaseSupportDao {

    int insert(PteBalancelistOp p0);

    void insertBatch(List<PteBalancelistOp> p0);

    PteBalancelistOp selectByPrimaryKey(Integer p0);

    /**
     * Returns a single object: MyBatis throws if the criteria match more than one row and returns
     * null if they match none.
     */
    PteBalancelistOp getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKey(PteBalancelistOp p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateByCode(Map<String,Object> p0);

    List<PteBalancelistOp> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
