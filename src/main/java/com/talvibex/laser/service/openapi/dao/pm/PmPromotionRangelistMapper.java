/*
 * MyBatis mapper for PmPromotionRangelist rows. Besides standard CRUD, list, count and batch
 * methods, it offers deletes and state or goods-code updates that target rows through map keys
 * instead of the primary key.
 */
package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;

import java.util.List;
import java.util.Map;

public interface PmPromotionRangelistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotionRangelist record);

    int insertSelective(PmPromotionRangelist record);

    List<PmPromotionRangelist> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    PmPromotionRangelist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmPromotionRangelist> list);

    PmPromotionRangelist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotionRangelist record);

    int updateByPrimaryKey(PmPromotionRangelist record);

    /**
     * 根据促销编码删除
     * @param params
     * @return
     */
    int delByPromotionCode(Map<String, Object> params);

    /**
     * 根据促销编码更改状态
     * @param params
     * @return
     */
    int updatePrDataStateByCode(Map<String, Object> params);

    /**
     * Changes the goods code on rows picked by the params map and returns the changed-row count.
     */
    int updatePrGoodsCodeByCode(Map<String, Object> params);


    /**
     * Updates state by the range code carried in arg; the result counts the rows changed, and is 0
     * when none match.
     */
    int updateStateByRangeCode(Map<String, Object> arg);
}
