/*
 * MyBatis mapper for ErpOrgBase rows, with the same method set as the other ERP mappers and filter
 * values passed in a map keyed by name.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpOrgBase;

import java.util.List;
import java.util.Map;

public interface ErpOrgBaseMapper  extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(ErpOrgBase record);

    int insertSelective(ErpOrgBase record);

    /**
     * Takes the same map type as count; passing both the same filter keys keeps a page of rows and
     * its total consistent.
     */
    List<ErpOrgBase> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ErpOrgBase getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ErpOrgBase> record);

    ErpOrgBase selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ErpOrgBase record);

    int updateByPrimaryKey(ErpOrgBase record);
}
