/*
 * Maps DisDgoodsScopelist rows through MyBatis statements named after each method, and also reads
 * SendSku rows and a raw column map. The paged SKU read and its count are separate calls, so a
 * page and its total come from two queries.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.SendSku;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDgoodsScopelistMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer dgoodsscopelistId);

    int insert(DisDgoodsScopelist record);

    int insertSelective(DisDgoodsScopelist record);

    List<DisDgoodsScopelist> query(Map<String, Object> params);
    
    /**
     * Results are built as SendSku objects rather than DisDgoodsScopelist, so this statement's
     * columns must fit the SendSku type.
     */
    List<SendSku> querySkuPageChannel(Map<String, Object> params);
    
    int querySkuPageChannelCount(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DisDgoodsScopelist getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DisDgoodsScopelist> list);

    DisDgoodsScopelist selectByPrimaryKey(Integer dgoodsscopelistId);

    int updateByPrimaryKeySelective(DisDgoodsScopelist record);

    int updateByPrimaryKey(DisDgoodsScopelist record);
    
    
    
    int delByDgoodsCode(Map<String, Object> params);
    
    int countDgoodsScopelistType(Map<String, Object> params);
    
    /**
     * Returns one row as a column-to-value map instead of an entity; it is null when no row
     * matches, and MyBatis throws if more than one does.
     */
    Map<String, Object> queryDgoodsScopelistWhereCode(Map<String, Object> params);
}
