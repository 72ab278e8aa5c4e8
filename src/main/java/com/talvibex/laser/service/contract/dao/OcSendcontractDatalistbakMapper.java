/*
 * Declares the MyBatis calls for OcSendcontractDatalistbak records. Each method is mapped by name
 * to a statement in this interface's namespace, and map arguments supply named parameters, so
 * absent entries bind as null.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractDatalistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractDatalistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer sendcontractDatalistbakId);
	int insert(OcSendcontractDatalistbak record);
	int insertSelective(OcSendcontractDatalistbak record);
	public List<OcSendcontractDatalistbak> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    /**
     * Expects at most one matching row, because a single-object return makes MyBatis throw on more
     * than one and return null on none.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSendcontractDatalistbak getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSendcontractDatalistbak> data);

	/**
	 * 查询
	 */
	OcSendcontractDatalistbak selectByPrimaryKey(Integer sendcontractDatalistbakId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractDatalistbak record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractDatalistbak record);

}
