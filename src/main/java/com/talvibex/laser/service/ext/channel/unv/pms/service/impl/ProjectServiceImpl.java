/*
 * Runs project writes through ProjectMapper. Project creation inserts the project, then stamps
 * each standard and key product with the new id and inserts it. Project update resolves the
 * updater, writes the project and, only for status "S", deletes and reinserts its products. Member
 * and leader changes pass the caller's map through and echo back the output keys left in it.
 * addSummarize validates input, swaps the work number for a subject id, then writes the summary,
 * its product rows and the project status, in that order.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.pms.dao.ProjectMapper;
import com.talvibex.laser.service.ext.channel.unv.pms.model.KeyProd;
import com.talvibex.laser.service.ext.channel.unv.pms.model.Person;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectInfo;
import com.talvibex.laser.service.ext.channel.unv.pms.model.ProjectSummarize;
import com.talvibex.laser.service.ext.channel.unv.pms.model.StandardProd;
import com.talvibex.laser.service.ext.channel.unv.pms.model.SummarizeData;
import com.talvibex.laser.service.ext.channel.unv.pms.service.ProjectService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ProjectServiceImpl extends BaseServiceImpl implements ProjectService {

	private ProjectMapper projectMapper;

	public void setProjectMapper(ProjectMapper projectMapper) {
		this.projectMapper = projectMapper;
	}

	private static final String ERROR_ARGS_EMPTY = "请求参数为空";

	/**
	 * Status codes are strings here, unlike the int codes in CompanyServiceImpl.
	 */
	private static final String SUCCESS = "0";
	private static final String FAIL = "-1";

	/**
	 * 立项
	 * @param projectInfo
	 * @return
	 * <p>
	 * 成功 {status:0,message:项目编码}
	 * 失败 {status:-1,message:错误信息}
	 */
	@Override
	public Map addProject(ProjectInfo projectInfo) throws ApiException {
		Map backMap = new HashMap();
		if (projectInfo != null) {
			//立项
			List<StandardProd> standards = projectInfo.getStandards();
			// Checked before any insert, so a null or empty standards list never creates a
			// project.
			if (standards == null || standards.size() == 0) {
				backMap.put("status", FAIL);
				backMap.put("message", "标准产品信息为空！");
				return backMap;
			}

			// The returned map is ignored; the outcome is read from code and projectId on the same
			// bean, so the call must set them.
			projectMapper.addNewProject(projectInfo);
			int code = projectInfo.getCode();
			if (code == 0) {
				String projectId = projectInfo.getProjectId();
				//创建成功，保存标准产品
				for (int i = 0; i < standards.size(); i++) {
					StandardProd prod = standards.get(i);
					// Every standard product is linked to the new project id before its insert.
					prod.setProjectId(projectId);
					projectMapper.addStandardProd(prod);
				}

				//保存关键产品
				List<KeyProd> keyProds = projectInfo.getKeyProds();
				if (keyProds != null && keyProds.size() > 0) {
					for (int i = 0; i < keyProds.size(); i++) {
						KeyProd prod = keyProds.get(i);
						prod.setProjectId(projectId);
						projectMapper.addKeyProd(prod);
					}
				}

				backMap.put("status", SUCCESS);
				backMap.put("message", projectId);
			} else {
				//失败时项目ID字段带回错误信息
				String errorMsg = projectInfo.getProjectId();
				backMap.put("status", FAIL);
				backMap.put("message", errorMsg);
			}
		} else {
			backMap.put("status", FAIL);
			backMap.put("message", ERROR_ARGS_EMPTY);
		}

		return backMap;
	}

	/**
	 * 更新项目信息
	 * @param projectInfo
	 * @return
	 */
	@Override
	public Map updateProject(ProjectInfo projectInfo) throws ApiException {
		Map backMap = new HashMap();
		if (projectInfo != null) {
			List<StandardProd> standards = projectInfo.getStandards();
			// Standards are required even when the status is not "S" and they will not be written.
			if (standards == null || standards.size() == 0) {
				backMap.put("status", FAIL);
				backMap.put("message", "标准产品信息为空！");
				return backMap;
			}
			String projectId = projectInfo.getProjectId();
			if(StringUtils.isBlank(projectId)) {
				backMap.put("status", FAIL);
				backMap.put("message", "项目ID为空！");
				return backMap;
			}
			// updateBy arrives as a work number and is replaced on the bean by the person's
			// subject id before updateProject runs.
			Person worker = projectMapper.getPersonByWorkno(projectInfo.getUpdateBy());
			if (worker == null || StringUtils.isBlank(worker.getSubjectId())) {
				backMap.put("status", FAIL);
				backMap.put("message", "项目更新人信息无法获取！");
				return backMap;
			} else {
				projectInfo.setUpdateBy(worker.getSubjectId());
			}

			projectMapper.updateProject(projectInfo);
			//项目状态为提交状态时
			String status = projectInfo.getStatus();
			// Only status "S" rewrites products; any other status, including null, updates the
			// project row alone.
			if("S".equals(status)){
				//先删除掉原有产品信息
				projectMapper.deleteOrigProd(projectId);

				//保存标准产品
				for (int i = 0; i < standards.size(); i++) {
					StandardProd prod = standards.get(i);
					prod.setProjectId(projectId);
					projectMapper.addStandardProd(prod);
				}

				//保存关键产品
				List<KeyProd> keyProds = projectInfo.getKeyProds();
				if (keyProds != null && keyProds.size() > 0) {
					for (int i = 0; i < keyProds.size(); i++) {
						KeyProd prod = keyProds.get(i);
						prod.setProjectId(projectId);
						projectMapper.addKeyProd(prod);
					}
				}
			}

			backMap.put("status", SUCCESS);
			backMap.put("message", "项目信息更新成功");
		} else {
			backMap.put("status", FAIL);
			backMap.put("message", ERROR_ARGS_EMPTY);
		}
		return backMap;
	}

	/**
	 * 新增项目成员
	 * @param param
	 * <p>
	 * 成功 {status:0,message:成功}
	 * 失败 {status:code,message:错误信息}
	 */
	@Override
	public Map saveMember(Map<String, Object> param) throws ApiException {
		Map backMap = new HashMap();
		// No null check here; status and message are the raw outCode and outMsg values the call
		// leaves in the caller's map.
		projectMapper.saveMember(param);
		backMap.put("status", param.get("outCode"));
		backMap.put("message", param.get("outMsg"));

		return backMap;
	}

	/**
	 * 删除项目成员
	 * @param param
	 * <p>
	 * 成功 {status:0,message:成功}
	 * 失败 {status:code,message:错误信息}
	 */
	@Override
	public Map deleteMember(Map<String, Object> param) throws ApiException {
		Map backMap = new HashMap();
		projectMapper.deleteMember(param);
		backMap.put("status", param.get("outCode"));
		backMap.put("message", param.get("outMsg"));

		return backMap;
	}

	/**
	 * 更换项目组长
	 * @param param
	 */
	@Override
	public Map changeTeamLeader(Map<String, Object> param) throws ApiException {
		Map backMap = new HashMap();
		projectMapper.changeTeamLeader(param);
		// Map keys are case-sensitive, so this reads outcode and outmsg, not the outCode and
		// outMsg used by the member methods.
		backMap.put("status", param.get("outcode"));
		backMap.put("message", param.get("outmsg"));

		return backMap;
	}

	/**
	 * Validates projectId, closeType and createBy, then resolves createBy to a subject id. For
	 * close types on, lost or divide it requires product rows. It writes the summary and then each
	 * row. It finishes with a status update carrying projectId, closeType, experience and the
	 * resolved id as updateBy.
	 */
	@Override
	public Map addSummarize(ProjectSummarize summarize) throws ApiException {
		Map resultMap = new HashMap();
		if (summarize != null) {
			String closeType = summarize.getCloseType();
			if (StringUtils.isBlank(summarize.getProjectId()) || StringUtils.isBlank(closeType)) {
				resultMap.put("status", FAIL);
				resultMap.put("message", ERROR_ARGS_EMPTY);
				return resultMap;
			}
			String createBy = summarize.getCreateBy();
			if (StringUtils.isBlank(createBy)) {
				resultMap.put("status", FAIL);
				resultMap.put("message", ERROR_ARGS_EMPTY);
				return resultMap;
			}

			Person worker = projectMapper.getPersonByWorkno(createBy);
			// Same test as isBlank: a null, empty or whitespace subject id is rejected.
			if (worker == null || !StringUtils.isNotBlank(worker.getSubjectId())) {
				resultMap.put("status", FAIL);
				resultMap.put("message", "用户信息有误");
				return resultMap;
			} else {
				createBy = worker.getSubjectId();
				summarize.setCreateBy(createBy);
			}

			// This check runs before the summary insert, so a missing product list writes nothing
			// at all.
			if (("on".equals(closeType) || "lost".equals(closeType) || "divide".equals(closeType))
					&& (summarize.getProductSummarize() == null || summarize.getProductSummarize().size() <= 0)) {
				resultMap.put("status", FAIL);
				resultMap.put("message", "产品总结不能为空");
				return resultMap;
			}

			//保存项目总结
			projectMapper.addProjectSummarize(summarize);

			//产品总结
			if ("on".equals(closeType) || "lost".equals(closeType) || "divide".equals(closeType)) {
				List<SummarizeData> datalist = summarize.getProductSummarize();
				//以上关闭类型时，产品总结为必填
				if (datalist == null || datalist.size() <= 0) {
					resultMap.put("status", FAIL);
					resultMap.put("message", "产品总结不能为空");
					return resultMap;
				} else {
					//逐条保存产品总结
					for (int i = 0; i < datalist.size(); i++) {
						SummarizeData data = datalist.get(i);
						// Sequence follows list order; three rows get 0, 1 and 2.
						data.setSeq(i);
						projectMapper.addSummarizeData(data);
					}
				}
			}

			//更新项目状态
			Map param = new HashMap();
			param.put("projectId", summarize.getProjectId());
			param.put("closeType", closeType);
			param.put("experience", summarize.getExperience());
			// This is the subject id, since createBy was overwritten after the person lookup.
			param.put("updateBy", summarize.getCreateBy());
			projectMapper.updateProjectStatus(param);

			resultMap.put("status", SUCCESS);
			resultMap.put("message", "总结写入成功");
		} else {
			resultMap.put("status", FAIL);
			// Same text as ERROR_ARGS_EMPTY.
			resultMap.put("message", "请求参数为空");
		}
		return resultMap;
	}

	/**
	 * 更新项目总结
	 * @param summarize
	 */
	@Override
	public Map updateSummarize(ProjectSummarize summarize) throws ApiException {
		return null;
	}
}
