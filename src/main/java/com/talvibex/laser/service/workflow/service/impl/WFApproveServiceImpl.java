/*
 * Keeps workflow approval records: it saves, updates, deletes and queries them, moves them between
 * states and passes them to the workflow engine. Incoming domain objects are merged onto a model
 * by makeApprove and given defaults: timestamps from the mapper and a code from the stored
 * maximum. The approve mapper then writes them. State helpers send the new and old states to the
 * mapper in a map and raise when no row is affected. The execute methods record the outcome and
 * hand the record to WFEngineService.updateWFEngine. Page queries add the instance bill code and
 * remark to each record, and can filter on the bill code.
 */
package com.talvibex.laser.service.workflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.workflow.WorkflowConstants;
import com.talvibex.laser.service.workflow.dao.WfApproveMapper;
import com.talvibex.laser.service.workflow.dao.WfInstanceMapper;
import com.talvibex.laser.service.workflow.dao.WfNodeStepMapper;
import com.talvibex.laser.service.workflow.domain.WfApproveDomain;
import com.talvibex.laser.service.workflow.model.WfApprove;
import com.talvibex.laser.service.workflow.model.WfInstance;
import com.talvibex.laser.service.workflow.model.WfNodeStep;
import com.talvibex.laser.service.workflow.service.WFApproveService;
import com.talvibex.laser.service.workflow.service.WFEngineService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper fields and the engine service are set through the setters below and used without null
 * checks, so all four must be set before any public method runs.
 */
public class WFApproveServiceImpl extends BaseServiceImpl implements WFApproveService {
 
	/**
	 * Prefix for every log entry and ApiException code raised here, giving codes such as SYS_CODE
	 * + ".getSysDate.ex".
	 */
	public static final String SYS_CODE = "wf.WORKFLOW.WFApproveServiceImpl";
	
    private WfApproveMapper wfWFApproveMapper;
    
    private WfInstanceMapper wfWFInstanceMapper;
    
    private WfNodeStepMapper wfWFNodeStepMapper;
    
    private WFEngineService wFEngineService;
    
    public void setWfWFNodeStepMapper(WfNodeStepMapper wfWFNodeStepMapper) {
		this.wfWFNodeStepMapper = wfWFNodeStepMapper;
	}

	public void setWfWFInstanceMapper(WfInstanceMapper wfWFInstanceMapper) {
		this.wfWFInstanceMapper = wfWFInstanceMapper;
	}

	public void setwFEngineService(WFEngineService wFEngineService) {
		this.wFEngineService = wFEngineService;
	}

	public void setWfWFApproveMapper(WfApproveMapper wfWFApproveMapper) {
		this.wfWFApproveMapper = wfWFApproveMapper;
	}
	
	 // 获取系统时间
    private Date getSysDate() {
        // Timestamps come from a mapper query rather than new Date(), so each call is one database
        // round trip.
        try {
            return wfWFApproveMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            // A failed query is raised as an ApiException, so no timestamp is set from it.
            throw new ApiException(SYS_CODE + ".getSysDate.ex");
        }
    }
	
    /**
     * Gives a non-blank message only for a null domain, and callers throw only on a non-blank
     * message, so every non-null domain passes.
     */
    private String checkApprove(WfApproveDomain wfWFApproveDomain) {
        if (null == wfWFApproveDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
    
    private void setApproveDefault(WfApprove wfWFApprove) {
        if (null == wfWFApprove) {
            return;
        }
        // dataState and gmtCreate are filled only when missing, while gmtModified is overwritten
        // on every save; each comes from its own getSysDate call.
        if (null == wfWFApprove.getDataState()) {
        	wfWFApprove.setDataState(0);
        }
        if (null == wfWFApprove.getGmtCreate()) {
        	wfWFApprove.setGmtCreate(getSysDate());
        }
        wfWFApprove.setGmtModified(getSysDate());
        if (StringUtils.isBlank(wfWFApprove.getApproveCode())) {
        	// The new code is the mapper's current maximum plus one. If the lookup throws,
        	// getMaxCode raises an ApiException and the save stops.
        	int code = getMaxCode();
        	code++;
        	// The incremented int goes to makeMaxCode8, for example 42 when the stored maximum is
        	// 41; a caller-supplied approveCode is kept because this branch runs only when it is
        	// blank.
        	wfWFApprove.setApproveCode(makeMaxCode8(code));
        };
    }
    
    //获取最大单据号
    private int getMaxCode() {
    	// A failed mapper call is raised as an ApiException.
    	int code=0;
        try {
            return wfWFApproveMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            throw new ApiException(SYS_CODE + ".getMaxCode.ex");
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep the values of the
     * stored row after the merge.
     */
    private void setApproveUpdataDefault(WfApprove wfWFApprove) {
        if (null == wfWFApprove) {
            return;
        }
        wfWFApprove.setGmtModified(getSysDate());
    }

    private void saveApproveModel(WfApprove wfWFApprove) throws ApiException {
        if (null == wfWFApprove) {
            return;
        }
        // A failed insert becomes an ApiException without the cause being logged or attached.
        try {
        	wfWFApproveMapper.insert(wfWFApprove);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id returns null without a query, and updateApprove and executeWFApprove then raise
     * their "数据为空" error.
     */
    private WfApprove getApproveModelById(Integer approveId) {
        if (null == approveId) {
            return null;
        }
        try {
            return wfWFApproveMapper.selectByPrimaryKey(approveId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getApproveModelById", e);
            throw new ApiException(SYS_CODE + ".getApproveModelById.ex");
        }
    }

    private void deleteApproveModel(Integer approveId) throws ApiException {
        if (null == approveId) {
            return;
        }
        int i = 0;
        try {
            i = wfWFApproveMapper.deleteByPrimaryKey(approveId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteApproveModel.ex");
        }
        // The delete must affect exactly one row; an unknown id gives 0 and raises the ".num"
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteApproveModel.num");
        }
    }

    private void updateApproveModel(WfApprove wfWFApprove) throws ApiException {
        if (null == wfWFApprove) {
            return;
        }
        try {
        	// The affected row count is not checked, so updating an id that is not stored raises
        	// nothing.
        	wfWFApproveMapper.updateByPrimaryKeySelective(wfWFApprove);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateApproveModel.ex");
        }
    }
    
    private void updateStateApproveModel(Integer approveId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == approveId || null == dataState) {
            return;
        }
        // The map keys must match the mapper statement's parameter names; oldDataState is passed
        // even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("approveId", approveId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
        	i = wfWFApproveMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateApproveModel.ex");
        }
        // Zero affected rows raises ".null", so the caller learns that no row was changed.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateApproveModel.null");
        }
    }
    
    private void updateDataBillstateApproveModel(Integer approveId, Integer dataState, Integer oldDataState,Integer oldDataState2)
            throws ApiException {
        if (null == approveId || null == dataState) {
            return;
        }
        // The new bill state is sent with two old bill states: executeCallbackWFApprove sends WAIT
        // and NEXT, executeStartNextWFApprove sends WAIT and null.
        Map<String, Object> map = new HashMap<>();
        map.put("approveId", approveId);
        map.put("dataBillstate", dataState);
        map.put("oldDataBillstate", oldDataState);
        map.put("oldDataBillstate2", oldDataState2);
        int i = 0;
        try {
        	i = wfWFApproveMapper.updateDataBillstateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataBillstateApproveModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateDataBillstateApproveModel.null");
        }
    }
    
    private void updateInstanceStateApproveModel(String instanceCode, Integer instanceState, Integer oldInstanceState)
            throws ApiException {
        if (null == instanceCode || null == instanceState) {
            return;
        }
        // Keyed by instanceCode rather than approveId; any positive row count is accepted.
        Map<String, Object> map = new HashMap<>();
        map.put("instanceCode", instanceCode);
        map.put("instanceState", instanceState);
        map.put("oldInstanceState", oldInstanceState);
        int i = 0;
        try {
        	i = wfWFApproveMapper.updateInstanceStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInstanceStateApproveModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateInstanceStateApproveModel.null");
        }
    }

    private WfApprove makeApprove(WfApproveDomain wfWFApproveDomain, WfApprove wfWFApprove) {
        if (null == wfWFApproveDomain) {
            return null;
        }
        if (null == wfWFApprove) {
        	wfWFApprove = new WfApprove();
        }
        // Domain values are copied onto the given model, or onto a new one. A failure in the copy
        // is only logged, and the model is returned as it stands.
        try {
            BeanUtils.copyAllPropertysNotNull(wfWFApprove, wfWFApproveDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeApprove", e);
        }
        return wfWFApprove;
    }

    private List<WfApprove> queryApproveModelPage(Map<String, Object> parammap) {
        // One query serves the page, list, pending scan and bill-number lookups, each with its own
        // parameter map.
        try {
            return wfWFApproveMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryApproveModel", e);
            throw new ApiException(SYS_CODE + ".queryApproveModel.ex");
        }
    }
    
    private int countApprove(Map<String, Object> map) {
    	int i = 0;
        try {
            // A failed count is logged and 0 is returned, so a page result shows zero records
            // instead of failing.
            i = wfWFApproveMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countApprove", e);
        }
        return i;
    }

    @Override
    public void saveApprove(WfApproveDomain wfWFApproveDomain) throws ApiException {
        String msg = this.checkApprove(wfWFApproveDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveApprove.checkApprove", msg);
        }
        WfApprove wfWFApprove = makeApprove(wfWFApproveDomain, null);
        this.setApproveDefault(wfWFApprove);
        // The insert comes after the defaults and before sendMsg, so the message uses the record
        // with its generated approveCode and timestamps.
        this.saveApproveModel(wfWFApprove);
        
        //发送消息
        sendMsg(wfWFApprove);
    }
    
    @Override
	public void updateApproveState(Integer approveId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateApproveModel(approveId,dataState,oldDataState);
	}

    @Override
  	public void updateApproveInstanceState(String instanceCode, Integer instanceState, Integer oldInstanceState) throws ApiException {
  		this.updateInstanceStateApproveModel(instanceCode,instanceState,oldInstanceState);
  	}

	@Override
    public void updateApprove(WfApproveDomain wfWFApproveDomain) throws ApiException {
        String msg = this.checkApprove(wfWFApproveDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateApprove.checkApprove", msg);
        }
        // The domain is non-null here because checkApprove rejected null; a null approveId gives a
        // null record and raises ".updateApprove.null".
        WfApprove oldWfWFApprove = this.getApproveModelById(wfWFApproveDomain.getApproveId());
        if (null == oldWfWFApprove) {
            throw new ApiException(SYS_CODE + ".updateApprove.null", "数据为空");
        }
        // The domain is merged onto the stored row, so fields the caller leaves out keep their
        // stored values.
        WfApprove wfWFApprove = makeApprove(wfWFApproveDomain, oldWfWFApprove);
        this.setApproveUpdataDefault(wfWFApprove);
        this.updateApproveModel(wfWFApprove);
    }
    
    //发送消息
    private void sendMsg(WfApprove wfWFApprove) {
    	// The engine builds the object map from the record's instanceCode and tenantCode.
    	// userAcode/userAname are passed as receiver, userCode/userName as sender, and
    	// nodeStepName as subject.
    	Map<String, Object> objMap = this.wFEngineService.getObjectMapByInstanceCode(wfWFApprove.getInstanceCode(),wfWFApprove.getTenantCode());
    	String receiverCode = wfWFApprove.getUserAcode(); 
    	String receiverName = wfWFApprove.getUserAname();
    	String senderCode = wfWFApprove.getUserCode();
    	String senderName = wfWFApprove.getUserName();
    	String subject = wfWFApprove.getNodeStepName();
    	this.wFEngineService.sendMsg(wfWFApprove, objMap, receiverCode, receiverName, senderCode, senderName, subject);
    }

    @Override
	public WfApprove getApprove(Integer approveId) {
    	return getApproveModelById(approveId);
	}

	@Override
	public void deleteApprove(Integer approveId) throws ApiException {
		this.deleteApproveModel(approveId);
	}

	@Override
    public QueryResult<WfApprove> queryApprovePage(Map<String, Object> map) {
		// Enrichment and filtering run on the list before counting. recordCount comes from the
		// mapper count over the same map and is not reduced by records the bill-code filter drops.
		List<WfApprove> wfWFApproveList = queryApproveModelPage(map);
		getInstanceMes(wfWFApproveList,map);
        QueryResult<WfApprove> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countApprove(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(wfWFApproveList);
        return queryResult;
    }
	
	//处理单据编号、备注
	private void getInstanceMes(List<WfApprove> wfWFApproveList) {
		if(null!= wfWFApproveList && wfWFApproveList.size()>0) {
			for(WfApprove wfWFApprove:wfWFApproveList) {
				String instanceCode = wfWFApprove.getInstanceCode();
				// One instance lookup per record, matched on instanceCode and tenantCode; a record
				// with no instance is left unchanged.
				WfInstance wfWFInstance = this.wfWFInstanceMapper.selectByInstanceCode(getQueryParamMap("instanceCode,tenantCode", new Object[]{instanceCode,wfWFApprove.getTenantCode()}));
				if(null!=wfWFInstance) {
					String instanceOthercode = wfWFInstance.getInstanceOthercode();
					String opRemark = wfWFInstance.getOpRemark();
					wfWFApprove.setInstanceOthercode(instanceOthercode);
					wfWFApprove.setOpRemark(opRemark);
				}
			}
		}
	}
	
	private void getInstanceMes(List<WfApprove> wfWFApproveList,Map<String, Object> map) {
		// The filter branch runs only for a non-blank instanceOthercode; otherwise every record is
		// just enriched.
		if(map.containsKey("instanceOthercode") && null != map.get("instanceOthercode") && StringUtils.isNotBlank(map.get("instanceOthercode").toString())) {
			List<WfApprove> limitWfWFApproves = new ArrayList<>();
			Map<String, Object> parameters = new HashMap<>();
			parameters.put("instanceOthercode", String.valueOf(map.get("instanceOthercode")));
			if(ListUtil.isNotEmpty(wfWFApproveList)) {
				for(WfApprove wfWFApprove:wfWFApproveList) {
					String instanceCode = wfWFApprove.getInstanceCode();
					// The same parameter map is reused, with instanceCode overwritten for each
					// record; unlike the other branch, no tenantCode is sent.
					parameters.put("instanceCode", instanceCode);
					List<WfInstance> wfWFInstances = this.wfWFInstanceMapper.query(parameters);
					if(ListUtil.isNotEmpty(wfWFInstances)) {
						WfInstance wfWFInstance = wfWFInstances.get(0);
						if(null!=wfWFInstance) {
							String instanceOthercode = wfWFInstance.getInstanceOthercode();
							String opRemark = wfWFInstance.getOpRemark();
							wfWFApprove.setInstanceOthercode(instanceOthercode);
							wfWFApprove.setOpRemark(opRemark);
						}
						// Only records whose instance matches the bill code are kept. For example,
						// three records of which one matches "B01" leave a list of one.
						limitWfWFApproves.add(wfWFApprove);
					}
				}
				// The list is changed in place with clear and addAll, so queryApprovePage's list
				// reflects the filter.
				wfWFApproveList.clear();
				wfWFApproveList.addAll(limitWfWFApproves);
			}
		}else {
			getInstanceMes(wfWFApproveList);
		}
	}
	
	@Override
	public List<WfApprove> queryApproveList(Map<String, Object> map) {
		// Returns the records without the instance bill code and remark that queryApprovePage
		// adds.
		List<WfApprove> wfWFApproveList = queryApproveModelPage(map);
        return wfWFApproveList;
	}

	@Override
	public WfApprove executeWFApprove(WfApproveDomain wfWFApproveDomain) {
		WfApprove wFApprove = this.getApproveModelById(wfWFApproveDomain.getApproveId());
		if(wFApprove==null){
			throw new ApiException(SYS_CODE+".executeWFApprove.null", "数据为空");
		}
		// The stored record must exist; the domain is then merged onto it.
		wFApprove = makeApprove(wfWFApproveDomain, wFApprove);
		// These three are set directly, so a null in the domain also reaches the model here.
		wFApprove.setApproveRemark(wfWFApproveDomain.getApproveRemark());
		wFApprove.setApproveState(wfWFApproveDomain.getApproveState());
		wFApprove.setDataBillstate(wfWFApproveDomain.getDataBillstate());
		wFApprove.setApproveTime(this.getSysDate());
		wFApprove.setDataOpdate(this.getSysDate());
		// Setting STATE_WAIT_START puts the record in the set that autoWaitStartApprove hands to
		// the engine.
		wFApprove.setDataState(WorkflowConstants.STATE_WAIT_START);//状态：待处理
		this.updateApproveModel(wFApprove);
		return wFApprove;
	}

	@Override
	public void executeCallbackWFApprove(String approveCode) {
		WfApprove wfWFApprove = getWfWFApprove(approveCode);
		if(wfWFApprove ==null){
			throw new ApiException(SYS_CODE+".executeCallbackWFApprove.null", "数据不存在!");
		}
		// The bill state and both times are set on the object passed to the engine. The mapper
		// update sends only the id and the bill states, with WAIT and NEXT as the accepted old
		// states.
		wfWFApprove.setDataBillstate(WorkflowConstants.APPROVE_STATE_PASS);//单据状态：通过
		wfWFApprove.setApproveTime(this.getSysDate());
		wfWFApprove.setDataOpdate(this.getSysDate());
		updateDataBillstateApproveModel(wfWFApprove.getApproveId(), WorkflowConstants.APPROVE_STATE_PASS, WorkflowConstants.APPROVE_STATE_WAIT, WorkflowConstants.APPROVE_STATE_NEXT);
		// Runs only after the bill-state update changed a row, since that update raises otherwise.
		this.wFEngineService.updateWFEngine(wfWFApprove, null);
	}

	private WfApprove getWfWFApprove(String approveCode) {
		try {
            // A missing code returns null, and the callers turn that into "数据不存在!".
            return wfWFApproveMapper.selectByCode(approveCode);
        } catch (Exception e) {
            // Any exception is logged and raised as an ApiException.
            this.logger.error(SYS_CODE + ".getWfWFApprove", e);
            throw new ApiException(SYS_CODE + ".getWfWFApprove.ex");
        }
	}

	private WfNodeStep getWFNodeStep(String nodeStepCode,String tenantCode) {
		try {
            // A failure is handed to error(e) and null is returned.
            return wfWFNodeStepMapper.selectByCode(nodeStepCode,tenantCode);
        } catch (Exception e) {
        	error(e);
            return null;
        }
	}
	
	@Override
	public void autoWaitStartApprove() {
		//待处理
		List<WfApprove> approves = this.queryApproveModelPage(getQueryParamMap("dataState", new Object[]{ WorkflowConstants.STATE_WAIT_START}));
		if(ListUtil.isNotEmpty(approves)){
			for (WfApprove wfWFApprove : approves) {
				this.wFEngineService.updateWFEngine(wfWFApprove, null);
			}
		}
	}

	@Override
	public void executeWFApproveSync(WfApproveDomain wfWFApproveDomain) {
		WfApprove wFApprove = this.executeWFApprove(wfWFApproveDomain);
		// The synchronous path sends the domain's nodeSlineCode to the engine, while
		// autoWaitStartApprove sends null for records it picks up.
		this.wFEngineService.updateWFEngine(wFApprove,wfWFApproveDomain.getNodeSlineCode());
	}

	@Override
	public void executeStartNextWFApprove(String approveCode) {
		WfApprove wfWFApprove = getWfWFApprove(approveCode);
		if(wfWFApprove ==null){
			throw new ApiException(SYS_CODE+".executeCallbackWFApprove.null", "数据不存在!");
		}
		wfWFApprove.setDataBillstate(WorkflowConstants.APPROVE_STATE_NEXT);//单据状态：下一节点
		wfWFApprove.setApproveTime(this.getSysDate());
		wfWFApprove.setDataOpdate(this.getSysDate());
		// Moves the bill state to NEXT with WAIT as the only accepted old state; the second old
		// state is null.
		updateDataBillstateApproveModel(wfWFApprove.getApproveId(),WorkflowConstants.APPROVE_STATE_NEXT, WorkflowConstants.APPROVE_STATE_WAIT, null);
		this.wFEngineService.updateWFEngine(wfWFApprove, null);
	}

	@Override
	public List<WfApprove> queryApproveListByBillNo(String instanceOthercode, String instanceOthertype) {
		// Instances are looked up by bill code and type with the order flag set, and only the
		// first one is used.
		List<WfInstance> instanceList = queryInstanceModelPage(getQueryParamMap("instanceOthercode,instanceOthertype,order", new Object[] {
				 instanceOthercode, instanceOthertype ,true}));
		// Returns null rather than an empty list when no instance is found, so callers must check
		// for null.
		if (ListUtil.isEmpty(instanceList))
		    return null;
		List<WfApprove> wfApproveList = queryApproveModelPage(getQueryParamMap("instanceCode", new Object[] { instanceList.get(0).getInstanceCode() }));
		return wfApproveList;
	}
	
    private List<WfInstance> queryInstanceModelPage(Map<String, Object> parammap) {
        try {
            return wfWFInstanceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInstanceModel", e);
            // Failures are logged and null is returned rather than raised.
            return null;
        }
    }

}
