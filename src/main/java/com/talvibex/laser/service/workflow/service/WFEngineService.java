package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.workflow.model.WfApprove;
import com.talvibex.laser.service.workflow.model.WfInstance;

import java.util.List;
import java.util.Map;

/**
 * 流程引擎接口
 */
@ApiService(id = "wFEngineService", name = "流程引擎", description = "流程引擎API")
public interface WFEngineService {
	/**
	 * 启动一个流程
	 *
	 * @param wfWFInstance
	 */
	@ApiMethod(code = "wf.workflow.insertWFEngine", name = "启动一个流程", paramStr = "wfWFInstance", description = "")
	public void insertWFEngine(WfInstance wfWFInstance);

	/**
	 * @Descrption 流程流转增
	 */
	@ApiMethod(code = "wf.workflow.updateWFEngine", name = "流程流转增", paramStr = "wfWFApprove,nodeSlineCode", description = "")
	public void updateWFEngine(WfApprove wfWFApprove, String nodeSlineCode);

	/**
	 * @Descrption 流程流转增
	 */
	@ApiMethod(code = "wf.workflow.sendMsg", name = "流程流转增", paramStr = "wfWFApprove,objMap,receiverCode,receiverName,senderCode,senderName,subject", description = "")
	public void sendMsg(WfApprove wfWFApprove,Map<String,Object> objMap,String receiverCode,String receiverName,String senderCode,String senderName,String subject);

	/**
	 * 根据实例编码获取对象Map
	 */
	@ApiMethod(code = "wf.workflow.getObjectMapByInstanceCode", name = "流程流转增", paramStr = "instanceCode,tenantCode", description = "")
	public Map<String, Object> getObjectMapByInstanceCode(String instanceCode, String tenantCode);

	/**
	 * 绑定用户执行
	 */
	@ApiMethod(code = "wf.workflow.executeUserBinding", name = "绑定用户执行", paramStr = "approveCode,userCode,userName", description = "")
	public void executeUserBinding(String approveCode,String userCode,String userName);

	/**
	 *根据任务CODE获取
	 */
	@ApiMethod(code = "wf.workflow.getViewCodeAndOtherCode", name = "根据任务CODE获取", paramStr = "approveCode,map", description = "")
	public Map<String,String> getViewCodeAndOtherCode(String approveCode,Map<String,Object> objMap);


	/**
	 * 工作流审核列表查询服务
	 * 根据单据编码获取工作流审核列表
	 *
	 */
	@ApiMethod(code = "wf.workflow.queryNextApproveListByCode",name="工作流审核列表查询",paramStr="instanceOthercode, instanceOthertype",description="工作流审核列表查询")
	public List<WfApprove> queryNextApproveListByCode(String instanceOthercode,String instanceOthertype);
}
