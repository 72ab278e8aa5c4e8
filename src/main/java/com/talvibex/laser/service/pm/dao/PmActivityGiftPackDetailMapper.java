/*
 * Declares persistence operations for gift-pack detail records, addressed by integer id or by a
 * code in a parameter map, with single and batch inserts, filtered listing with a count, state
 * changes, updates and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityGiftPackDetail;

import java.util.List;
import java.util.Map;

public interface PmActivityGiftPackDetailMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityGiftPackDetail record);

    int insertSelective(PmActivityGiftPackDetail record);

    List<PmActivityGiftPackDetail> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityGiftPackDetail getByCode(Map<String, Object> params);

    /**
     * Removes by the code in the map, whereas deleteByPrimaryKey removes by integer id.
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityGiftPackDetail> list);

    PmActivityGiftPackDetail selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityGiftPackDetail record);

    int updateByPrimaryKey(PmActivityGiftPackDetail record);
}
