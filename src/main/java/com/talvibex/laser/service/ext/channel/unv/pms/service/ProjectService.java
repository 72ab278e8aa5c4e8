/*
 * ESB-facing contract for the project lifecycle: creating and updating a project, adding and
 * removing members, changing the team leader, and adding or updating close-out summaries. Project
 * creation and update take a ProjectInfo bean, summaries take a ProjectSummarize bean, and member
 * and leader changes take a plain map. Results come back as maps with "status" and "message" keys.
 * In ProjectServiceImpl, status is the string "0" or "-1" for project and summary writes. For
 * member and leader changes, status is whatever value the mapper call left in the map.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectInfo;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectSummarize;

import java.util.Map;

/**
 * Registered under the id projectService; each method's ApiMethod code carries a "pms." prefix.
 */
@ApiService(id = "projectService", name = "项目信息处理", description = "项目信息处理")
public interface ProjectService extends BaseService {

	/**
	 * 立项
	 * @param projectInfo
	 * @return
	 *
	 * 成功 {status:0,message:项目编码}
	 * 失败 {status:-1,message:错误信息}
	 */
	@ApiMethod(code = "pms.addProject", name = "立项", paramStr = "projectInfo", description = "立项")
	Map addProject(ProjectInfo projectInfo) throws ApiException;

	/**
	 * 更新项目信息
	 * @param projectInfo
	 * @return
	 */
	@ApiMethod(code = "pms.updateProject", name = "更新项目信息", paramStr = "map", description = "更新项目信息")
	Map updateProject(ProjectInfo projectInfo) throws ApiException;

	/**
	 * 新增项目成员
	 * @param param
	 *
	 * 成功 {status:0,message:成功}
	 * 失败 {status:code,message:错误信息}
	 */
	@ApiMethod(code = "pms.addMember", name = "新增项目成员", paramStr = "map", description = "新增项目成员")
	Map saveMember(Map<String, Object> param) throws ApiException;

	/**
	 * 删除项目成员
	 * @param param
	 *
	 * 成功 {status:0,message:成功}
	 * 失败 {status:code,message:错误信息}
	 */
	@ApiMethod(code = "pms.deleteMember", name = "删除项目成员", paramStr = "map", description = "删除项目成员")
	Map deleteMember(Map<String, Object> param) throws ApiException;

	/**
	 * 更换项目组长
	 * @param param
	 */
	@ApiMethod(code = "pms.changeTeamLeader", name = "更换项目组长", paramStr = "map", description = "更换项目组长")
	Map changeTeamLeader(Map<String, Object> param) throws ApiException;

	/**
	 * 添加项目总结
	 * @param summarize
	 * @return
	 * 成功 {status:0,message:总结写入成功}
	 * 失败 {status:-1,message:错误信息}
	 */
	@ApiMethod(code = "pms.addSummarize", name = "添加项目总结", paramStr = "map", description = "添加项目总结")
	Map addSummarize(ProjectSummarize summarize) throws ApiException;

	/**
	 * 更新项目总结
	 * @param summarize
	 */
	@ApiMethod(code = "pms.updateSummarize", name = "更新项目总结", paramStr = "map", description = "更新项目总结")
	Map updateSummarize(ProjectSummarize summarize) throws ApiException;
}
