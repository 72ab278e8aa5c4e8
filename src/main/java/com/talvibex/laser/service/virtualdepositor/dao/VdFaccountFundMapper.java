package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountFund;

import java.util.List;
import java.util.Map;

/**
* Description: 〈资金去向来源〉
*/
public interface VdFaccountFundMapper extends BaseSupportDao {


	/**
	* <p>
	* Description: 根据主键删除</p>
	*
	* @param id
	* @return
	* @throws
	*/
	int deleteByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 新增<br/>
	* </p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insert(VdFaccountFund record);

	/**
	* <p>
	* Description: 新增</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insertSelective(VdFaccountFund record);

	/**
	* <p>
	* Description: 查询</p>
	*
	* @param param
	* @return
	* @throws
	*/
	List<VdFaccountFund> query(Map<String, Object> param);

	/**
	* <p>
	* Description: 数量</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int count(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据主键更新状态</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int updateStateByPrimaryKey(Map<String, Object> param);


	/**
	* <p>
	* Description: 根据CODE获取对象</p>
	*
	* @param param
	* @return
	* @throws
	*/
	VdFaccountFund getByCode(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据CODE删除</p>
	*
	* @param param
	* @return
	* @throws
	*/
	int delByCode(Map<String, Object> param);

	/**
	* <p>
	* Description: 根据主键获取对象</p>
	*
	* @param id
	* @return
	* @throws
	*/
	VdFaccountFund selectByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeySelective(VdFaccountFund record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKey(VdFaccountFund record);
}
