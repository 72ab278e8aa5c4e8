package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sub.model.SubStitle;

import java.util.List;
import java.util.Map;

/**
 * Data access for the topic item table, plus a lookup by member code.
 */
public interface SubStitleMapper  extends BaseSupportDao{
	
	/**
	 * Takes a single member code as a bare string parameter rather than the condition map the
	 * other queries use.
	 */
	List<SubStitle> subStitle(String memberCode);
	
	/**
     * 根据stitle自定义主键删除
     * @param stitleId 主键key
     */
	int deleteByPrimaryKey(Integer stitleId);

    /**
     * 新增主题项目表
     * @param record 主题项目表
     */
	int insert(SubStitle record);

    /**
     * 新增主题项目表
     * @param record 主题项目表
     */
	int insertSelective(SubStitle record);

    /**
     * 条件查询主题项目表
     * @param paramMap 主题项目表条件参数
     */
	List<SubStitle>  query(Map<String, Object> paramMap);

    /**
     * 条件查询主题项目表数量
     * @param paramMap 主题项目表条件参数
     */
	int count(Map<String, Object> paramMap);

    /**
     * 根据主题项目表编号修改状态
     * @param paramMap 修改的参数
     */
	int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据stitle自定义主键修改状态
     * @param paramMap 修改的参数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据主题项目表编号查询唯一对象
     * @param paramMap 查询的参数
     */
	SubStitle getByCode(Map<String, Object> paramMap);

    /**
     * 根据主题项目表编号删除主题项目表
     * @param paramMap 删除的参数
     */
	int delByCode(Map<String, Object> paramMap);

	/**
	 * Inserts the list as one batch.
	 */
	void insertBatch(List<SubStitle> paramList);
	
	SubStitle selectByPrimaryKey(Integer stitleId);
	
	/**
	 * Updates only the fields set on the record.
	 */
	int updateByPrimaryKeySelective(SubStitle record);
	
    /**
     * Includes the large-object columns, unlike updateByPrimaryKey.
     */
    int updateByPrimaryKeyWithBLOBs(SubStitle record);
	
	int updateByPrimaryKey(SubStitle record);

}
