/*
 * Declares persistence operations for registration gift activities, with reads, updates and
 * deletes by integer id or by a code in a parameter map, single and batch inserts, and filtered
 * listing with a count.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmActivityRegisterGift;

import java.util.List;
import java.util.Map;

public interface PmActivityRegisterGiftMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmActivityRegisterGift record);

    int insertSelective(PmActivityRegisterGift record);

    List<PmActivityRegisterGift> query(Map<String, Object> params);
    int count(Map<String, Object> params);

    /**
     * State changes come in two forms, by code here and by primary key next, both reading their
     * values from the map.
     */
    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmActivityRegisterGift getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmActivityRegisterGift> list);

    PmActivityRegisterGift selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmActivityRegisterGift record);

    int updateByPrimaryKey(PmActivityRegisterGift record);
}
