/*
 * Declares mapper operations on PteDpriceConf records: insert one record or a batch, query and
 * count with map filters, look up by integer key or by code, update state or whole rows, and
 * delete. It also has one extra map-driven update, updateDpriceConfValuenForDpriceConfValuen,
 * which returns an int result.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;

import java.util.List;
import java.util.Map;

public interface PteDpriceConfMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(PteDpriceConf record);

    int insertSelective(PteDpriceConf record);

	List<PteDpriceConf> query(Map<String, Object> param);
	
	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);

	PteDpriceConf getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<PteDpriceConf> list);

    PteDpriceConf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteDpriceConf record);

    int updateByPrimaryKey(PteDpriceConf record);

	int updateDpriceConfValuenForDpriceConfValuen(Map<String, Object> param);

}
