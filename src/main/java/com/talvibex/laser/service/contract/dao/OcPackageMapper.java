/*
 * Declares the data access for OcPackage rows: inserts, query and count by map, lookup and delete
 * by code or id, and row updates. It also has two updates that take typed domain objects instead
 * of maps.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.GoodsSumDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcPackageMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcPackage record);
	int insertSelective(OcPackage record);
	public List<OcPackage> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcPackage getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcPackage> data);

	OcPackage selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcPackage record);

	int updateByPrimaryKey(OcPackage record);
	/**
	 * Takes a PackageExpressDomain rather than a map, so its property names are the statement
	 * parameters. The same holds for GoodsSumDomain below.
	 */
	int updateExpressStateByCode(PackageExpressDomain p0);
	int updatePackageSumByCode(GoodsSumDomain p0);
}
