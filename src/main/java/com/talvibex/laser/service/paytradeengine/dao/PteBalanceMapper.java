/*
 * Declares the database operations for PteBalance records. Key-based methods take an Integer.
 * Filtered reads, counts, state changes and code-based deletes take string-keyed maps that the
 * compiler cannot check.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;

import java.util.List;
import java.util.Map;

public interface PteBalanceMapper extends BaseSupportDao {
    /**
     * The parameter here is named od, while selectByPrimaryKey names its key balanceId. Both are
     * Integer, so either method accepts the same key value.
     */
    int deleteByPrimaryKey(Integer od);

    int insert(PteBalance record);

    int insertSelective(PteBalance record);

    List<PteBalance> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteBalance getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns nothing, so a caller cannot learn from this call how many of the listed records were
     * written.
     */
    void insertBatch(List<PteBalance > record);

    PteBalance selectByPrimaryKey(Integer balanceId);

    int updateByPrimaryKeySelective(PteBalance record);

    int updateByPrimaryKeyWithBLOBs(PteBalance record);

    int updateByPrimaryKey(PteBalance record);
}
