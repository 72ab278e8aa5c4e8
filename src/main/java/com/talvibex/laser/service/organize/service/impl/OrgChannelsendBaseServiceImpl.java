/*
 * Persists changes to organization data (companies, departs, employees, groups, and
 * depart-employee and group-employee links) through injected services, then queues the send
 * records those services return for delivery. Nearly every method follows one path: a single
 * service call writes the change and returns a list of OrgChannelsend records, and a non-empty
 * list is wrapped in a SendPutThread and added to the put pool of the send service obtained
 * statically from OrgChannelsendServiceImpl. The one exception is sendSaveChannelSendLists, which
 * hands list rows to the ES send engine from OrgChannelsendListServiceImpl instead. The
 * saveUserinfo* and saveCompanyByUserinfo methods first build company, depart, employee or group
 * domains from a user and userinfo bean, finding parent records by the parent userinfo code. The
 * service fields are filled through setters and must be set before any method that reads them
 * runs.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.organize.engine.SendPutThread;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgGroup;
import com.talvibex.laser.service.organize.service.OrgChannelsendBaseService;
import com.talvibex.laser.service.organize.service.OrgChannelsendListService;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.organize.service.OrgCompanyService;
import com.talvibex.laser.service.organize.service.OrgDepartService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.organize.service.OrgGroupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道上游服务
 */
public class OrgChannelsendBaseServiceImpl extends BaseServiceImpl implements OrgChannelsendBaseService{
	/**
	 * Prefixes the keys of this class's error log entries.
	 */
	protected static final String SYS_CODE = "org.OrgChannelsendBaseServiceImpl";

	/**
	 * Turns send orders and batches into persisted send records. It is read only by
	 * sendSaveChannelSend and sendChannelSendBatch.
	 */
	private OrgChannelsendService orgChannelsendService;
	private OrgChannelsendListService orgChannelsendListService;
	
	//公司
	private OrgCompanyService orgCompanyService;
	//部门
	private OrgDepartService orgDepartService;
	//员工
	private OrgEmployeeService orgEmployeeService;
	//集团
	private OrgGroupService orgGroupService;
	
	
	
	public OrgCompanyService getOrgCompanyService() {
		return orgCompanyService;
	}

	/**
	 * The company wrappers, saveUserinfoCompany and saveCompanyByUserinfo all call this service.
	 * The depart, employee and group conversions also fall back to its company query. A null value
	 * here makes those calls throw NullPointerException.
	 */
	public void setOrgCompanyService(OrgCompanyService orgCompanyService) {
		this.orgCompanyService = orgCompanyService;
	}

	public OrgDepartService getOrgDepartService() {
		return orgDepartService;
	}

	/**
	 * Besides the depart wrappers, the depart-employee wrappers, saveUserinfoDrpart,
	 * saveUserinfoEmp and the three batch methods at the end of the class also go through this
	 * service.
	 */
	public void setOrgDepartService(OrgDepartService orgDepartService) {
		this.orgDepartService = orgDepartService;
	}

	public OrgEmployeeService getOrgEmployeeService() {
		return orgEmployeeService;
	}

	/**
	 * The employee wrappers and saveUserinfoEmp read this field. saveUserinfoEmp reaches it on
	 * both of its branches.
	 */
	public void setOrgEmployeeService(OrgEmployeeService orgEmployeeService) {
		this.orgEmployeeService = orgEmployeeService;
	}

	public OrgGroupService getOrgGroupService() {
		return orgGroupService;
	}

	/**
	 * Group and group-employee operations, and saveUserinfoGroup, all go through this one service,
	 * because there is no separate group-employee service field.
	 */
	public void setOrgGroupService(OrgGroupService orgGroupService) {
		this.orgGroupService = orgGroupService;
	}

	public OrgChannelsendService getOrgChannelsendService() {
		return orgChannelsendService;
	}

	/**
	 * Must be set before sendSaveChannelSend or sendChannelSendBatch is called, since both
	 * dereference it without a check.
	 */
	public void setOrgChannelsendService(OrgChannelsendService orgChannelsendService) {
		this.orgChannelsendService = orgChannelsendService;
	}

	public OrgChannelsendListService getOrgChannelsendListService() {
		return orgChannelsendListService;
	}

	public void setOrgChannelsendListService(OrgChannelsendListService orgChannelsendListService) {
		this.orgChannelsendListService = orgChannelsendListService;
	}

	/**
	 * 保存渠道发送表和发送列表再发送
	 * @param resChannelsend 发送单
	 */
	@Override
	public void sendSaveChannelSend(OrgChannelsend resChannelsend) {
		// Saving the send order yields its list rows, and those rows are queued for sending in the
		// same call.
		List<OrgChannelsendList> resChannelsendlistList = orgChannelsendService.saveSendOrgChannelsend(resChannelsend);
		
		// The rows returned by the save are what get queued, not the order passed in. The null
		// returned by sendSaveChannelSendLists is discarded. If the save throws, the exception
		// propagates and nothing is queued.
		sendSaveChannelSendLists(resChannelsendlistList);
	}

	/**
	 * The static engine getter is called twice per queue operation: once for the pool that
	 * receives the thread, and once as the engine argument given to the thread.
	 */
	@Override
	public String sendSaveChannelSendLists(List<OrgChannelsendList> resChannelsendlistList) {
		 // An empty or null list is not queued. The method always returns null whether or not
		 // anything was queued.
		 if(ListUtil.isNotEmpty(resChannelsendlistList)){
	    	// These rows go to the ES send engine, not the SendPutThread pool that the other
	    	// methods use.
	    	OrgChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(OrgChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
	     }
	     
		 return null;
	}

	@Override
	public String sendChannelSendBatch(List<OrgChannelsendDomain> resChannelsendDomainList) throws ApiException{
		// Only the saved send records are queued. The result is "success" even when nothing was
		// saved.
		List<OrgChannelsend> resChannelsendList = orgChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
	    // Nothing is queued for a null or empty result. The caller still receives "success", so it
	    // cannot tell a batch that produced records from one that did not.
	    if(ListUtil.isNotEmpty(resChannelsendList)){
	    	// The thread is constructed with the same static send service whose pool receives it,
	    	// together with the full record list from the batch save.
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), resChannelsendList));
	    }
	    
		return "success";
	}

	@Override
	public String sendSaveCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException {
		// Each saved company can yield several send records. All of them are queued, but only the
		// first opcode is returned. For example, records with opcodes A, B and C queue all three
		// and return A.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// As in the batch variants, this returns null when saveCompany produced no send records.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveCompanyBatch(List<OrgCompanyDomain> orgCompanyDomainList) throws ApiException {
		// Batch saves return the opcode of the first send record only, or null when the service
		// produced no send records.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.saveCompanyBatch(orgCompanyDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    // The opcode is read after queuing, inside the same non-empty check, so an empty
		    // result never reaches get(0).
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}

	@Override
	public void sendUpdateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
		// Every state, update and delete wrapper below follows the same pattern. The service call
		// persists the change and returns the send records it produced. Those records are queued
		// on the shared send pool only when the list is non-empty. Queuing happens after the
		// service returns, so a service exception means nothing is sent.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompanyState(companyId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendUpdateCompanyStateByCode(String tenantCode, String companyCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Identifies the company by tenant code plus company code instead of the numeric id. The
		// old state is handed to the service together with the new one.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompanyStateByCode(tenantCode, companyCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException {
		// The update call returns the send records for the changed company. Only a non-empty list
		// leads to a queued thread.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompany(orgCompanyDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendDeleteCompany(Integer companyId) throws ApiException {
		// Deletion also yields send records, so removals reach the send pool the same way saves
		// and updates do.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.deleteCompany(companyId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendDeleteCompanyByCode(String tenantCode, String companyCode) throws ApiException {
		// Same as deletion by id, but the company is found by tenant code and company code.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.deleteCompanyByCode(tenantCode, companyCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public String sendSaveDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
		// Queues every record produced by saving the depart. The opcode of the first record is
		// returned further down.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepart(orgDepartDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// A null or empty result from saveDepart returns null.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) throws ApiException {
		// A batch of departs is saved in one service call, which returns one combined list of
		// records. Only the first opcode goes back to the caller.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartBatch(orgDepartDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	} 

	@Override
	public void sendUpdateDepartState(Integer departId, Integer dataState, Integer oldDataState) throws ApiException {
		// The depart state change takes both the new and the old state. The records the service
		// returns are queued only when the list is non-empty.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartState(departId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendUpdateDepartStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState) throws ApiException {
		// The depart is addressed by tenant code and depart code. Otherwise this behaves like the
		// id-based state change.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartStateByCode(tenantCode, departCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
		// An update that yields no send records leaves the send pool untouched.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepart(orgDepartDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
	}

	@Override
	public void sendDeleteDepart(Integer departId) throws ApiException {
		// Deleting a depart by id returns the records to propagate. An exception from the service
		// means nothing is queued.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepart(departId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteDepartByCode(String tenantCode, String departCode) throws ApiException {
		// Deletes by tenant code and depart code, and queues whatever records the service reports.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartByCode(tenantCode, departCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		// Employee saves follow the company and depart pattern. Every returned record is queued,
		// and the first opcode becomes the result.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.saveEmployee(orgEmployeeDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// A null or empty result from saveEmployee returns null.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveEmployeeBatch(List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
		// For a batch of two employees whose save yields four records, all four are queued in one
		// thread and the first record's opcode is returned.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}

	@Override
	public void sendUpdateEmployeeState(Integer employeeId, Integer dataState, Integer oldDataState) throws ApiException {
		// Changes one employee's state by id. The resulting records are queued only when there is
		// at least one.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployeeState(employeeId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateEmployeeStateByCode(String tenantCode, String employeeCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Addresses the employee by tenant code and employee code, and passes both states to the
		// service.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployeeStateByCode(tenantCode, employeeCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		// Updates the employee and queues the records describing the change.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployee(orgEmployeeDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteEmployee(Integer employeeId) throws ApiException {
		// Deletes the employee by id. The service's send records are queued so the removal is
		// propagated.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.deleteEmployee(employeeId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteEmployeeByCode(String tenantCode, String employeeCode) throws ApiException {
		// Code-based delete. A null or empty result from the service is simply not queued.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.deleteEmployeeByCode(tenantCode, employeeCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
		// Depart-employee links are saved through orgDepartService, because this class has no
		// separate service field for them.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartemp(orgDepartempDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// A null or empty result from saveDepartemp returns null.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException {
		// The batch of links is saved in one call. The opcode of the first resulting record is
		// returned, or null when there are none.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartempBatch(orgDepartempDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}

	@Override
	public void sendUpdateDepartempState(Integer departempId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// The link's state change is also routed through the depart service, keyed by the link id.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartempState(departempId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateDepartempStateByCode(String tenantCode, String departempCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Addresses the link by tenant code and link code, and passes both the new and the old
		// state.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartempStateByCode(tenantCode, departempCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
		// Updates a depart-employee link and queues any records produced.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartemp(orgDepartempDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteDepartemp(Integer departempId) throws ApiException {
		// Removing a link by id produces send records that are queued like any other change.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartemp(departempId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteDepartempByCode(String tenantCode, String departempCode) throws ApiException {
		// Code-based removal of a depart-employee link through the depart service.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartempByCode(tenantCode, departempCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public String sendSaveGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
		// Saving a group queues all resulting records. The first opcode is returned further down.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroup(orgGroupDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// A null or empty result from saveGroup returns null.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveGroupBatch(List<OrgGroupDomain> orgGroupDomainList) throws ApiException {
		// One call saves the whole group batch. The caller sees only the first opcode, or null
		// when nothing was produced.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupBatch(orgGroupDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}

	@Override
	public void sendUpdateGroupState(Integer groupId, Integer dataState, Integer oldDataState) throws ApiException {
		// Group state change by id, carrying the previous state along to the service.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupState(groupId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateGroupStateByCode(String tenantCode, String groupCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Same state change, but the group is found by tenant code and group code.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupStateByCode(tenantCode, groupCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
		// Updates the group and queues any send records the update reports.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroup(orgGroupDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteGroup(Integer groupId) throws ApiException {
		// Group deletion by id. Its records are queued when present.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroup(groupId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteGroupByCode(String tenantCode, String groupCode) throws ApiException {
		// Group deletion by tenant code and group code.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupByCode(tenantCode, groupCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public String sendSaveGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
		// Group-employee links are saved through orgGroupService, just as depart-employee links go
		// through the depart service.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupemp(orgGroupempDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		// A null or empty result from saveGroupemp returns null.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String sendSaveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) throws ApiException {
		// Saves all group-employee links in one call and returns the first record's opcode when
		// records exist.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupempBatch(orgGroupempDomainList);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}

	@Override
	public void sendUpdateGroupempState(Integer groupempId, Integer dataState, Integer oldDataState) throws ApiException {
		// State change for a group-employee link by id, routed through the group service.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupempState(groupempId, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateGroupempStateByCode(String tenantCode, String groupempCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Addresses the group-employee link by tenant code and link code.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupempStateByCode(tenantCode, groupempCode, dataState, oldDataState);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendUpdateGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
		// Updates a group-employee link and queues the resulting records.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupemp(orgGroupempDomain);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteGroupemp(Integer groupempId) throws ApiException {
		// Removes a group-employee link by id and propagates the removal through the send pool.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupemp(groupempId);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	@Override
	public void sendDeleteGroupempByCode(String tenantCode, String groupempCode) throws ApiException {
		// Code-based removal of a group-employee link.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupempByCode(tenantCode, groupempCode);
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
	    }
		
	}

	/**
	 * 认证信息转公司表
	 *@param umUserinfo 用户信息
	 *@param umUser 用户
	 *@param optype 操作类型
	 */
	@Override
	public String saveUserinfoCompany(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// When either bean is null, "error" is returned before any service is called, so nothing
		// is saved or queued.
		if(null!=umUserinfo && null!=umUser){
			List<OrgChannelsend> pmChannelsendList = null;
			// When a company code is already present, only the userinfo link on that existing
			// company is updated and nothing new is created.
			if(StringUtils.isNotBlank(umUserinfo.getCompanyCode())){
				// The relink call still returns send records, and they are queued below like those
				// of a new company.
				pmChannelsendList = orgCompanyService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(),umUserinfo.getCompanyCode(),umUserinfo.getUserinfoCode());
			}else{
				//用户信息转公司
				OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
				try {
					// Properties shared by name are copied first. The explicit setters below then
					// overwrite the fields whose names differ between the two types. Copy failures
					// are ignored.
					BeanUtils.copyAllPropertys(orgCompanyDomain, umUserinfo);
				} catch (Exception e) {
				}
				orgCompanyDomain.setCompanyName(umUserinfo.getUserinfoCompname());
				// The short name is the nickname as is. A blank nickname is stored blank here,
				// whereas saveCompanyByUserinfo falls back to the company name.
				orgCompanyDomain.setCompanyShortname(umUser.getUserNickname());
				orgCompanyDomain.setCompanyLicense(umUserinfo.getUserinfoCertUrl());
				// The company type is converted with toString only when present, so a null type
				// stays null instead of becoming the text "null".
				orgCompanyDomain.setCompanyType(null==umUserinfo.getCompanyType() ? null :umUserinfo.getCompanyType().toString() );
				orgCompanyDomain.setCompanyTel(umUserinfo.getUserinfoTel());
				orgCompanyDomain.setCompanyEmail(umUserinfo.getUserinfoEmail());
				orgCompanyDomain.setCompanyContacts(umUserinfo.getUserinfoCon());
				orgCompanyDomain.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());
				// The value "0" marks records created from a certified user. It is also used for
				// the employee origin below.
				orgCompanyDomain.setCompanyOrgin("0"); //来源认证用户
				//添加员工
				OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
				// The single employee is built from the userinfo's contact person: the contact
				// name becomes the employee name, and the contact phone becomes the employee
				// phone.
				orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCon());
				orgEmployeeDomain.setEmployeePhone(umUserinfo.getUserinfoConPhone());
				orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
				orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
				orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
				orgEmployeeDomain.setEmployeeOrgin("0");//认证用户
				List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<OrgEmployeeDomain>();
				orgEmployeeDomainList.add(orgEmployeeDomain);
				// The company is saved together with a single employee built from the contact
				// person, so one call creates both.
				orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
				// This is the same saveCompany call that sendSaveCompany uses, so its records
				// follow the same queuing path.
				pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
			}
		    if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    }
		    // "success" is returned whether or not the save or relink produced any send records.
		    return "success";
		}
		return "error";
	}
	
	/**
	 * 用户转公司
	 */
	@Override
	public String saveCompanyByUserinfo(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// Both beans are required. A null in either returns "error" without logging, querying or
		// saving.
		if(null!=umUserinfo && null!=umUser){
			// The full userinfo is written as JSON at error level on every call.
			this.logger.error("umUserinfo-->:"+JsonUtil.buildNormalBinder().toJson(umUserinfo));
			List<OrgChannelsend> pmChannelsendList = null;
			//先查询一下是否已经存在该公司，存在该公司则进行更新操作
			Map<String, Object> map = new HashMap<String, Object>();
			// These four entries form the lookup: the order and fuzzy flags plus the userinfo code
			// and tenant code. A company already linked to this userinfo is treated as existing.
			map.put("order", true);
			map.put("fuzzy", true);
			map.put("userinfoCode", umUserinfo.getUserinfoCode());
			map.put("tenantCode", umUserinfo.getTenantCode());
			// Only the first row of the query result is used below. Any further matches are
			// ignored.
			QueryResult<OrgCompany> queryResultCompany = orgCompanyService.queryCompanyPage(map);
			// getList() is called without a null check. A QueryResult whose list is null throws
			// NullPointerException here.
			if(queryResultCompany!=null&&queryResultCompany.getList().size()>0){
				//先判断该公司与用户有无关联
				if(StringUtils.isNotBlank(umUserinfo.getCompanyCode())){
					// The relink's records are kept so they can be merged with the update's
					// records, and queued in the same thread.
					pmChannelsendList = orgCompanyService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(),umUserinfo.getCompanyCode(),umUserinfo.getUserinfoCode());
				}
				if(ListUtil.isNotEmpty(queryResultCompany.getList())){
					//获取当前的公司信息
					OrgCompany orgCompany=queryResultCompany.getList().get(0);
					// The stored company is logged at error level before any of its fields are
					// overwritten.
					this.logger.error("orgCompany--->"+JsonUtil.buildNormalBinder().toJson(orgCompany));
					// Each field is overwritten only when the incoming value is non-blank, so
					// blank input keeps the stored value. The company name also replaces the short
					// name.
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoCompname())){
						orgCompany.setCompanyName(umUserinfo.getUserinfoCompname());
						orgCompany.setCompanyShortname(umUserinfo.getUserinfoCompname());
					}
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoCertUrl())){
						orgCompany.setCompanyLicense(umUserinfo.getUserinfoCertUrl());
					}
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoTel())){
						orgCompany.setCompanyTel(umUserinfo.getUserinfoTel());
					}
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoCon())){
						orgCompany.setCompanyContacts(umUserinfo.getUserinfoCon());
					}
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoEmail())){
						orgCompany.setCompanyEmail(umUserinfo.getUserinfoEmail());
					}
					if(StringUtils.isNotBlank(umUserinfo.getUserinfoConPhone())){
						orgCompany.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());
					}
					if(StringUtils.isNotBlank(umUserinfo.getCompanyAddress())){
						orgCompany.setCompanyAddress(umUserinfo.getCompanyAddress());
					}
					// The entity is copied into a domain object because updateCompany takes the
					// domain type. A failed copy is swallowed, and a partially filled domain is
					// still saved.
					OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
					try {
						// Exceptions from the property copy are swallowed. The update proceeds
						// with whatever fields were copied.
						BeanUtils.copyAllPropertys(orgCompanyDomain, orgCompany);
					} catch (Exception e) {
					}
					//更新公司信息
					List<OrgChannelsend> updateSendList = this.orgCompanyService.updateCompany(orgCompanyDomain);
					// The relink records come first and the update records follow. For example,
					// one relink record and two update records become one list of three. If the
					// update yields none, pmChannelsendList keeps just the relink records, or
					// stays null.
					if(ListUtil.isNotEmpty(updateSendList)){
						List<OrgChannelsend> allSendList = new ArrayList<OrgChannelsend>();
						if(ListUtil.isNotEmpty(pmChannelsendList)){
							allSendList.addAll(pmChannelsendList);
						}
						allSendList.addAll(updateSendList);
						pmChannelsendList = allSendList;
					}
				}
			}else{
				//用户信息转公司
				OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
				try {
					// The userinfo's properties seed the new company. The explicit setters below
					// then override the fields whose names differ between the two types.
					BeanUtils.copyAllPropertys(orgCompanyDomain, umUserinfo);
				} catch (Exception e) {
				}
				// The company name comes from the userinfo's company name, with no blank check on
				// this path.
				orgCompanyDomain.setCompanyName(umUserinfo.getUserinfoCompname());
				// The nickname is preferred for the short name. When it is blank, the company name
				// is used so the short name is never left blank by this path.
				if (StringUtils.isBlank(umUser.getUserNickname())) {
					orgCompanyDomain.setCompanyShortname(umUserinfo.getUserinfoCompname());
				}else{
					 orgCompanyDomain.setCompanyShortname(umUser.getUserNickname());
				}
				
				orgCompanyDomain.setCompanyLicense(umUserinfo.getUserinfoCertUrl());
				// The same null-safe toString conversion of the company type as in
				// saveUserinfoCompany.
				orgCompanyDomain.setCompanyType(null==umUserinfo.getCompanyType() ? null :umUserinfo.getCompanyType().toString() );
				orgCompanyDomain.setCompanyTel(umUserinfo.getUserinfoTel());
				orgCompanyDomain.setCompanyEmail(umUserinfo.getUserinfoEmail());
				orgCompanyDomain.setCompanyContacts(umUserinfo.getUserinfoCon());
				orgCompanyDomain.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());
				// Origin "0" is set on both the company and the employee created here.
				orgCompanyDomain.setCompanyOrgin("0"); //来源认证用户
				//添加员工
				OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
				// The real name is preferred for the employee name. When it is blank, the company
				// name is used instead.
				if (StringUtils.isBlank(umUser.getUserRelname())) {
					orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCompname());
				}else{
					 orgEmployeeDomain.setEmployeeName(umUser.getUserRelname());
				}
				// The employee phone comes from the user record here, while saveUserinfoCompany
				// takes it from the contact phone on the userinfo.
				orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());
				// The employee is tied to the same userinfo, tenant and user codes as the userinfo
				// bean, which links the new company's employee back to the user.
				orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
				orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
				orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
				orgEmployeeDomain.setEmployeeOrgin("0");//认证用户
				List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<OrgEmployeeDomain>();
				orgEmployeeDomainList.add(orgEmployeeDomain);
				// The employee list travels inside the company domain, so saveCompany creates both
				// in one call.
				orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
				//保存公司信息
				pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
			}
			// Records from the update path or the create path are queued here in one place, after
			// the branch that produced them.
			if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    }
		    return "success";
		}
		return "error";
		
	}

	@Override
	public String saveUserinfoDrpart(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype)
			throws ApiException {
		// Both operands test umUserinfo, so umUser is never checked here. This method does not
		// read umUser, so a null umUser still gets "success".
		if(null!=umUserinfo && null!=umUserinfo){
			List<OrgChannelsend> pmChannelsendList = null;
			// A depart code on the userinfo means the depart already exists, so only its userinfo
			// link is updated and no parent lookup is done.
			if(StringUtils.isNotBlank(umUserinfo.getDepartCode())){
				pmChannelsendList = orgDepartService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(),umUserinfo.getDepartCode(),umUserinfo.getUserinfoCode());
			}else{
			//用户信息转部门
			OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
			try {
				// Properties that share names are copied from the userinfo first. A copy failure
				// is ignored, and the explicit setters below still run.
				BeanUtils.copyAllPropertys(orgDepartDomain, umUserinfo);
			} catch (Exception e) { 
			}
			// The parent userinfo code locates the parent. A matching depart becomes the parent
			// depart and supplies its company. Otherwise a matching company supplies only the
			// company code. With neither match, no parent or company is set.
			String pcode = umUserinfo.getUserinfoParentCode();
			// The query keys and the value array are given in the same order: the parent userinfo
			// code and then the tenant code.
			QueryResult<OrgDepart> qd = orgDepartService.queryDepartPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
			if(null!= qd && ListUtil.isNotEmpty(qd.getList())){
				 // Only the first matching depart is used, and it supplies the parent code, the
				 // parent name and the company code.
				 orgDepartDomain.setDepartPcode(qd.getList().get(0).getDepartCode());
				 orgDepartDomain.setDepartPname(qd.getList().get(0).getDepartName());
				 orgDepartDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			}else{
				// The company fallback runs only when no depart matches. It uses the same parent
				// code and tenant code.
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
				if(null!= qc && ListUtil.isNotEmpty(qc.getList())){
					 orgDepartDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
			}
			// The depart is named after the userinfo's company name. Its address, contacts, email
			// and telephone also come from the userinfo.
			orgDepartDomain.setDepartName(umUserinfo.getUserinfoCompname());
			orgDepartDomain.setDepartAddress(umUserinfo.getCompanyAddress());
			orgDepartDomain.setDepartContacts(umUserinfo.getUserinfoCon());
			orgDepartDomain.setDepartContactsPhone(umUserinfo.getUserinfoConPhone());
			orgDepartDomain.setDepartEmail(umUserinfo.getUserinfoEmail());
			// Origin "0" is the same marker the company conversions use for records created from a
			// certified user.
			orgDepartDomain.setDepartOrgin("0");
			orgDepartDomain.setDepartTel(umUserinfo.getUserinfoTel());
			
			//添加员工
			OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
			orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCon());
			// The employee phone is the userinfo phone here, not the contact phone used by the
			// company variants.
			orgEmployeeDomain.setEmployeePhone(umUserinfo.getUserinfoPhone());
			orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
			orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
			orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
			orgEmployeeDomain.setEmployeeOrgin("0");//认证用户
			List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<OrgEmployeeDomain>();
			orgEmployeeDomainList.add(orgEmployeeDomain);
			orgDepartDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
			
			// The employee list is carried inside the depart domain, so saveDepart, the same call
			// sendSaveDepart uses, creates both together.
			pmChannelsendList = orgDepartService.saveDepart(orgDepartDomain);
			}
		    if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    }
		    // "success" is returned on both the relink path and the create path, even when no
		    // records were queued.
		    return "success";
		}
		return "error";
	}

	@Override
	public String saveUserinfoEmp(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype)
			throws ApiException {
		// Both beans are required here, because the user bean supplies the employee code, name,
		// contact data and user code.
		if(null!=umUserinfo && null!=umUser){
			List<OrgChannelsend> pmChannelsendList = null;
			// An employee code on the user means the employee exists, so only its userinfo and
			// user codes are relinked.
			if(StringUtils.isNotBlank(umUser.getEmployeeCode())){
				// The existing employee is found by tenant code and the user's employee code. The
				// fourth argument is passed as null, and the user's code is passed last.
				pmChannelsendList = orgEmployeeService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(),umUser.getEmployeeCode(),umUserinfo.getUserinfoCode(),null,umUser.getUserCode());
			}else{
			//用户信息转员工
			OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
			try {
				// Userinfo is copied first, then the user is copied over it, so on name clashes
				// the user's values win. The explicit setters then override both.
				BeanUtils.copyAllPropertys(orgEmployeeDomain, umUserinfo);
				BeanUtils.copyAllPropertys(orgEmployeeDomain, umUser);
				// These setters sit inside the same try as the two copies. If either copy throws,
				// the remaining setters are skipped, and the employee keeps only what was copied
				// up to that point.
				orgEmployeeDomain.setEmployeeAddress(umUser.getCompanyAddress());
		        orgEmployeeDomain.setEmployeeEmail(umUser.getUserEmial());
		        orgEmployeeDomain.setEmployeeName(umUser.getUserName());
		        orgEmployeeDomain.setEmployeeOrgin("0");
		        orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());
		        orgEmployeeDomain.setEmployeeTel(umUser.getUserTel());
		        orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
			} catch (Exception e) {
			}
			// The parent userinfo code is used to find the company the new employee belongs to.
			String pcode = umUserinfo.getUserinfoParentCode();
			QueryResult<OrgDepart> qd = orgDepartService.queryDepartPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
			// Only the company code is taken from a matching parent depart. The employee is not
			// attached to that depart here.
			if(null!= qd && ListUtil.isNotEmpty(qd.getList())){
				 orgEmployeeDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			}else{
				// When no parent depart matches, a parent company is tried instead, again for the
				// company code only. With neither match, the employee is saved with whatever
				// company code the property copy left.
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
				if(null!= qc && ListUtil.isNotEmpty(qc.getList())){
					orgEmployeeDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
				
			}
			// This is the same saveEmployee call that sendSaveEmployee uses, so the returned
			// records are queued the same way.
			pmChannelsendList = orgEmployeeService.saveEmployee(orgEmployeeDomain);
			}
		    if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    }
		    return "success";
		}
		return "error";
	}

	@Override
	public String saveUserinfoGroup(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype)
			throws ApiException {
		// Both operands test umUserinfo, so umUser is never checked. This method does not read
		// umUser, so a null umUser is accepted.
		if(null!=umUserinfo && null!=umUserinfo){
			List<OrgChannelsend> pmChannelsendList = null;
			// The existing-record branch is keyed on the depart code, not a group code. That code
			// is passed to the group service as the code to relink.
			if(StringUtils.isNotBlank(umUserinfo.getDepartCode())){
				pmChannelsendList = orgGroupService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(),umUserinfo.getDepartCode(),umUserinfo.getUserinfoCode());
			}else{
			//用户信息转集团
			OrgGroupDomain orgGroupDomain = new OrgGroupDomain();
			try {
				// The userinfo's like-named properties seed the group. Copy failures are ignored,
				// as in the other conversions.
				BeanUtils.copyAllPropertys(orgGroupDomain, umUserinfo);
			} catch (Exception e) { 
			}
			//根据父节点的用户CODE查询相应的集团或者公司
			String pcode = umUserinfo.getUserinfoParentCode();
			// The parent userinfo code is tried first as a group, for the parent group and
			// company. If no group matches, it is tried as a company for the company code only.
			QueryResult<OrgGroup> qd = orgGroupService.queryGroupPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
			if(null!= qd && ListUtil.isNotEmpty(qd.getList())){
				 // A matching parent group supplies the parent code, the parent name and the
				 // company code. Only the first match is read.
				 orgGroupDomain.setGroupPcode(qd.getList().get(0).getGroupCode());
				 orgGroupDomain.setGroupPname(qd.getList().get(0).getGroupName());
				 orgGroupDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			}else{
				// The fallback company query is reached only when the group lookup returns null or
				// an empty list.
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[]{pcode,umUserinfo.getTenantCode()}));
				if(null!= qc && ListUtil.isNotEmpty(qc.getList())){
					 orgGroupDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
			}
			// The group's name, address, contacts, email and telephone are taken directly from the
			// userinfo, whatever the lookup found.
			orgGroupDomain.setGroupName(umUserinfo.getUserinfoCompname());
			orgGroupDomain.setGroupAddress(umUserinfo.getCompanyAddress());
			orgGroupDomain.setGroupContacts(umUserinfo.getUserinfoCon());
			orgGroupDomain.setGroupContactsPhone(umUserinfo.getUserinfoConPhone());
			orgGroupDomain.setGroupEmail(umUserinfo.getUserinfoEmail());
			orgGroupDomain.setGroupOrgin("0");
			orgGroupDomain.setGroupTel(umUserinfo.getUserinfoTel());
			// Unlike the company and depart conversions, no employee is attached before the group
			// is saved.
			pmChannelsendList = orgGroupService.saveGroup(orgGroupDomain);
			}
		    if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    }
		    return "success";
		}
		return "error";
	}
	
	/**
	 * 部门员工关系表批量保存(再上送)
	 * @param orgDepartempDomainList
	 * @param orgEmployeeDomain
	 * @throws ApiException
	 */
	@Override
	public String sendSaveDepartempBatchToUp(List<OrgDepartempDomain> orgDepartempDomainList,OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		// Returns the first record's opcode when records were produced, otherwise "success".
		// Callers must accept either form.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartempBatchToUp(orgDepartempDomainList,orgEmployeeDomain);
		
	    // The service receives both the link list and the employee domain. Whatever records it
	    // returns are queued before the opcode is read.
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    // With records, the first opcode is returned. With none, the caller gets "success"
		    // rather than null, unlike sendSaveDepartempBatch.
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		return "success";
	}

	/**
	 * 部门员工关系表批量保存(再下传、上送)
	 * @param orgDepartempDomainList
	 * @throws ApiException
	 */
	@Override
	public String sendSaveDepartempBatchToUm(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException {
		// A null or empty input is rejected with "error" before any save is attempted.
		if(ListUtil.isEmpty(orgDepartempDomainList)){
			// The error is logged under a key built from SYS_CODE, and the service is never
			// called, so nothing is saved.
			logger.error(SYS_CODE+".sendSaveDepartempBatchToCt.orgDepartempDomainList","orgDepartempDomainList is null");
			return "error";
		}
		// The same non-empty list is passed to saveDepartempToUm. Its records are queued before
		// the first opcode is returned.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartempToUm(orgDepartempDomainList);
		
	    if(ListUtil.isNotEmpty(pmChannelsendList)){
	    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		    return pmChannelsendList.get(0).getChannelsendOpcode();
	    }
		// Reached when the save produced no records. The caller gets "success", which is distinct
		// from the "error" returned for empty input.
		return "success";
	}
	
	/**
	 * 按部门添加员工
	 */
	@Override
	public String sendSaveEmployeeToDepartempBatch(OrgDepartDomain orgDepartDomain,List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
		// Both a depart and at least one employee are required. Otherwise this logs and returns
		// "error".
		if(null != orgDepartDomain && !(ListUtil.isEmpty(orgEmployeeDomainList))){
			// The depart and the employee list are passed together, and the service returns the
			// records for the links it created.
			List<OrgChannelsend> pmChannelsendList = orgDepartService.saveEmployeeToDepartempBatch(orgDepartDomain,orgEmployeeDomainList);
			
		    if(ListUtil.isNotEmpty(pmChannelsendList)){
		    	OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			    // When the service produced records, the first opcode is returned only after they
			    // have been queued.
			    return pmChannelsendList.get(0).getChannelsendOpcode();
		    }
			return "success";
		}
		// Reached when the depart is null or the employee list is null or empty. Nothing is saved
		// or queued, and the call returns "error".
		logger.error(SYS_CODE+".sendSaveDepartempBatchToCt.orgEmployeeDomainList","orgDepartempDomainList is null");
		return "error";
	}
	
}
