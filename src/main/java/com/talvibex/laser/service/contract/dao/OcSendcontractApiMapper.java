/*
 * Declares the MyBatis calls for OcSendcontractApi records. Each method is found by name as a
 * statement in this interface's namespace. Writes returning int report how many rows they touched.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcSendcontractApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer sendcontractApiId);
	int insert(OcSendcontractApi record);
	int insertSelective(OcSendcontractApi record);
	public List<OcSendcontractApi> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    /**
     * A zero result means no row matched the map's entries, and MyBatis raises no error in that
     * case.
     */
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcSendcontractApi getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcSendcontractApi> data);

	/**
	 * 查询
	 */
	OcSendcontractApi selectByPrimaryKey(Integer sendcontractApiId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcSendcontractApi record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcSendcontractApi record);

}
