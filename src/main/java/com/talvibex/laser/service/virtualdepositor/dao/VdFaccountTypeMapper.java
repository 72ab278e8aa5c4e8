package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountType;

import java.util.List;
import java.util.Map;

/**
 * Every method except the id-based ones takes a loose Map whose keys are bound by the mapper XML.
 * A misspelled key drops that condition silently instead of failing.
 */
public interface VdFaccountTypeMapper extends BaseSupportDao {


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
	int insert(VdFaccountType record);

	/**
	* <p>
	* Description: 新增</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int insertSelective(VdFaccountType record);

	/**
	* <p>
	* Description: 查询</p>
	*
	* @param param
	* @return
	* @throws
	*/
	List<VdFaccountType> query(Map<String, Object> param);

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
	VdFaccountType getByCode(Map<String, Object> param);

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
	VdFaccountType selectByPrimaryKey(Integer id);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKeySelective(VdFaccountType record);

	/**
	* <p>
	* Description: 根据主键修改</p>
	*
	* @param record
	* @return
	* @throws
	*/
	int updateByPrimaryKey(VdFaccountType record);
}
