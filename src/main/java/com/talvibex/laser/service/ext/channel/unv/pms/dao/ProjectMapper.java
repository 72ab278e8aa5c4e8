package com.talvibex.laser.service.ext.channel.unv.pms.dao;

import com.talvibex.laser.service.ext.channel.unv.pms.model.KeyProd;
import com.talvibex.laser.service.ext.channel.unv.pms.model.Person;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectInfo;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectSummarize;
import com.talvibex.laser.service.ext.channel.unv.pms.model.StandardProd;
import com.talvibex.laser.service.ext.channel.unv.pms.model.SummarizeData;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The Map results and the Map parameters carry procedure outputs back to the caller by writing
 * into the object that was passed in.
 */
public interface ProjectMapper {

	/**
	 * 立项
	 * @param projectInfo
	 */
	Map addNewProject(ProjectInfo projectInfo);

	/**
	 * 保存标准产品
	 * @param standardProd
	 */
	Map addStandardProd(StandardProd standardProd);

	/**
	 * 批量保存关键产品
	 * @param keyProds
	 */
	void batchAddKeyProd(List<KeyProd> keyProds);
	/**
	 * 保存关键产品
	 * @param keyProd
	 */
	void addKeyProd(KeyProd keyProd);

	/**
	 * 保存项目总结
	 * @param summarize
	 */
	void addProjectSummarize(ProjectSummarize summarize);

	/**
	 * 保存产品总结
	 * @param summarizeData
	 */
	void addSummarizeData(SummarizeData summarizeData);

	/**
	 * 更新项目状态
	 * @param param
	 */
	void updateProjectStatus(Map param);

	/**
	 * 根据工号获取人员信息
	 * @param workNo 工号
	 * @return
	 */
	Person getPersonByWorkno(@Param("workNo") String workNo);

	/**
	 * 更换项目组长
	 * @param param
	 */
	Map changeTeamLeader(Map<String, Object> param);

	/**
	 * 新增项目成员
	 * @param param
	 */
	Map saveMember(Map<String, Object> param);

	/**
	 * 删除项目成员
	 * @param param
	 */
	Map deleteMember(Map<String, Object> param);

	/**
	 * 更新项目信息
	 * @param projectInfo
	 */
	void updateProject(ProjectInfo projectInfo);

	/**
	 * 删除原有标准产品
	 * @param projectId
	 */
	void deleteOrigProd(String projectId);
	
}
