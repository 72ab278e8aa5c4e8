/*
 * Declares category reads: query and count over a map of named parameters, and a single
 * InfCategory by Integer key.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfCategory;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfCategoryMapper extends BaseSupportDao {
    List<InfCategory> query(Map<String,Object> map);
    int count(Map<String,Object> map);
    InfCategory selectByPrimaryKey(Integer categoryid);
}
