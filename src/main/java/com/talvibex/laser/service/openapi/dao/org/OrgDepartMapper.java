/*
 * MyBatis mapper for OrgDepart rows. It offers single-row CRUD by id or by code, a filtered list
 * and count, state and parent-code updates, and a batch insert. It also has two lookups that
 * return a UmBrand and a list of store strings. Write methods that return int report the number of
 * affected rows.
 */
package com.talvibex.laser.service.openapi.dao.org;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.cdp.model.UmBrand;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OrgDepartMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(OrgDepart record);

    int insertSelective(OrgDepart record);

    List<OrgDepart> query(Map<String, Object> arg);

    int count(Map<String, Object> arg);

    int updateStateByCode(Map<String, Object> arg);

    int updateStateByPrimaryKey(Map<String, Object> arg);

    /**
     * Single-row result: it is null when nothing matches, and MyBatis throws if the parameters
     * match more than one row.
     */
    OrgDepart getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns nothing, so callers cannot see how many rows the batch wrote.
     */
    void insertBatch(List<OrgDepart> list);

    OrgDepart selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgDepart record);

    int updateByPrimaryKey(OrgDepart record);

    int updateUserinfoCodeByCode(Map<String, Object> params);

    int updatedepartPcode(Map<String,Object> map);

    /**
     * 获取虚拟店铺映射品牌信息
     * @param brandCode
     * @return
     */
    UmBrand getFictitiousBrand(@Param("brandCode") String brandCode);

    /**
     * 获取虚拟映射品牌下的店铺
     * @param storeName
     * @param brandType
     * @return
     */
    List<String> getFictitiousStore(@Param("storeName") String storeName, @Param("brandType") String brandType);
}
