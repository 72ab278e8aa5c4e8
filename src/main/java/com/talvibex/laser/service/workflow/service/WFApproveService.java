package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workflow.domain.WfApproveDomain;
import com.talvibex.laser.service.workflow.model.WfApprove;

import java.util.List;
import java.util.Map;

/**
 * description:工作流审核管理服务接口
 * 
 */
@ApiService(id = "wFApproveService",name ="工作流审核管理", description = "工作流审核管理")
public interface WFApproveService extends BaseService {	

    /**
	 * 工作流审核新增
	 * 
	 */
	@ApiMethod(code = "wf.workflow.saveApprove", name = "工作流审核新增", paramStr = "wfApproveDomain", description = "")
	void saveApprove(WfApproveDomain wfApproveDomain) throws ApiException;
    /**
     * 工作流审核状态更新
     * 
     */
    @ApiMethod(code = "wf.workflow.updateApproveState", name = "工作流审核状态更新", paramStr = "approveId,dataState,oldDataState", description = "")
	void updateApproveState(Integer approveId,Integer dataState,Integer oldDataState)throws ApiException;    
    /**
     * 根据文件code进行生效
     * 
     */
    @ApiMethod(code = "wf.workflow.updateApproveInstanceState", name = "根据文件code更新工作流审核生效状态", paramStr = "instanceCode,instanceState,oldInstanceState", description = "")
	void updateApproveInstanceState(String instanceCode,Integer instanceState,Integer oldInstanceState)throws ApiException;    
    	/**
	 * 工作流审核修改
	 * 
	 */
	@ApiMethod(code = "wf.workflow.updateApprove", name = "工作流审核修改", paramStr = "wfApproveDomain", description = "")
    void updateApprove(WfApproveDomain wfApproveDomain) throws ApiException;	
 	/**
    * 根据ID获取工作流审核
    * 
    */
    @ApiMethod(code = "wf.workflow.getApprove", name = "根据ID获取工作流审核", paramStr = "approveId", description = "")
    WfApprove getApprove(Integer approveId);

    /**
    * 根据ID删除工作流审核
    * 
    */
    @ApiMethod(code = "wf.workflow.deleteApprove", name = "根据ID删除工作流审核", paramStr = "approveId", description = "")
    void deleteApprove(Integer approveId) throws ApiException;
	
    /**
   	 * 工作流审核分页查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryApprovePage", name = "工作流审核分页查询", paramStr = "map", description = "工作流审核分页查询")
    public QueryResult<WfApprove> queryApprovePage(Map<String, Object> paramMap);
	
	/**
   	 * 工作流审核列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryApproveList", name = "工作流审核列表查询", paramStr = "map", description = "工作流审核列表查询")
    public List<WfApprove> queryApproveList(Map<String, Object> paramMap);
   	 /**
   	 * 工作流审核列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryApproveListByBillNo", name = "工作流审核列表查询", paramStr = "instanceOthercode,instanceOthertype", description = "工作流审核列表查询")
    public List<WfApprove> queryApproveListByBillNo(String instanceOthercode,String instanceOthertype);
    /**
   	 * 执行工作流审核
   	 * 
   	 */
       @ApiMethod(code = "wf.workflow.executeWFApprove", name = "工作流审核执行", paramStr = "wfApproveDomain", description = "")
       public WfApprove executeWFApprove(WfApproveDomain wfApproveDomain);

    /**
     * 执行工作流审核
     *
     */
    @ApiMethod(code = "wf.workflow.executeWFApproveSync", name = "工作流审核执行", paramStr = "wfApproveDomain", description = "")
    public void executeWFApproveSync(WfApproveDomain wfApproveDomain);

    /**
   	 * 回调父级工作流审核
   	 * 
   	 */
       @ApiMethod(code = "wf.workflow.executeCallbackWFApprove", name = "回调父级工作流审核执行", paramStr = "approveCode", description = "")
       public void executeCallbackWFApprove(String approveCode);

       /**
      	 * 流转审核下一步工作流
      	 * 
      	 */
          @ApiMethod(code = "wf.workflow.executeStartNextWFApprove", name = "回调父级工作流审核执行", paramStr = "approveCode", description = "")
          public void executeStartNextWFApprove(String approveCode);
       
    	 /**
    	 * 自动将待启动的流程开启
    	 * 
    	 */
    @ApiMethod(code = "wf.workflow.autoWaitStartApprove", name = "将待启动的流程开启", paramStr = "", description = "将待启动的流程开启")
    public void autoWaitStartApprove();
    
	
}
