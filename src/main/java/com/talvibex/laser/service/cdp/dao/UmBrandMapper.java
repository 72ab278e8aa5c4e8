/*
 * Declares the MyBatis list, count, insert, delete and edit statements for brands, plus a lookup
 * of departments.
 */
package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.domain.OrgDepartDomain;
import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface UmBrandMapper extends BaseSupportDao {

	List<UmBrand> query(Map<String, Object> map);
	/**
	 * Gives an int total for the filter map; pair it with query for paging.
	 */
	int count(Map<String, Object> map);
	int insert(UmBrand umBrand);
	int del(Map<String, Object> map);
	int edit(UmBrand umBrand);
	List<OrgDepartDomain> orgDepartPList(String departCode);
}
