/*
 * Declares persistence operations for gift packs, matching its detail mapper: id- and code-based
 * lookups, updates and deletes, single and batch inserts, and filtered listing with a count.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityGiftPack;

import java.util.List;
import java.util.Map;

public interface PmActivityGiftPackMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityGiftPack record);

    int insertSelective(PmActivityGiftPack record);

    List<PmActivityGiftPack> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Looks up one gift pack by the code in the map; selectByPrimaryKey does the same by integer
     * id.
     */
    PmActivityGiftPack getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityGiftPack> list);

    PmActivityGiftPack selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityGiftPack record);

    int updateByPrimaryKey(PmActivityGiftPack record);
}
