/*
 * Declares data-access calls for CmsContlistGoods records. They work through an Integer key,
 * through a Map of named parameters, or on a whole list at once.
 */
package com.talvibex.laser.service.portal.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.portal.model.CmsContlistGoods;
import java.util.List;
import java.util.Map;

public interface CmsContlistGoodsMapper extends BaseSupportDao {

    int insert(CmsContlistGoods record);

    /**
     * Returns void, so unlike insert it hands no count back to the caller.
     */
    void insertBatch(List<CmsContlistGoods> list);

    CmsContlistGoods selectByPrimaryKey(Integer p0);

    CmsContlistGoods getByCode(Map<String,Object> params);

    int delByCode(Map<String,Object> params);

    int deleteByPrimaryKey(Integer p0);

    /**
     * Takes a whole record, while the two state updates below take only a Map.
     */
    int updateByPrimaryKey(CmsContlistGoods record);

    int updateStateByPrimaryKey(Map<String,Object> params);

    int updateStateByCode(Map<String,Object> params);

    /**
     * Shares its Map parameter type with count, so one filter Map can feed both.
     */
    List<CmsContlistGoods> query(Map<String,Object> params);

    int count(Map<String,Object> params);
}
