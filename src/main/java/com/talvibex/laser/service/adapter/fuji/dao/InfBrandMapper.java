/*
 * Declares brand reads: a single InfBrand by Integer id, and a query and count that both take a
 * map of named parameters.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfBrand;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfBrandMapper extends BaseSupportDao{
    /**
     * 根据ID查询品牌信息
     * @param id
     * @return
     */
    InfBrand getInfBrandById(Integer id);
    List<InfBrand> query(Map<String,Object> map);
    int count(Map<String,Object> map);
}
