/*
 * Wraps every write on companies, departments, employees, department-employee links, groups and
 * group-employee links so that the channel-send records each write returns are passed on for
 * asynchronous delivery. Each send method calls one entity service, takes back a list of
 * OrgChannelsend records and, if the list is non-empty, queues it as a SendPutThread on the shared
 * send service from OrgChannelsendServiceImpl. Channel-send list rows take a separate route: they
 * are queued as an EsSendEnginePutThread on the engine from OrgChannelsendListServiceImpl. The
 * saveUserinfo* and saveCompanyByUserinfo methods turn user-info beans into organisation records.
 * They either re-link an existing record by its code or build a new one, sometimes with a default
 * employee. comAndEmpExpirationDate sweeps expired companies and employees from state 0 to -1
 * through the same send methods, so those changes are queued like any other write.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgEmployeeMapper;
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
import com.talvibex.laser.service.organize.model.OrgEmployee;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送表专用接口实现类
 *
 *
 */
public class OrgChannelsendBaseServiceImpl extends BaseServiceImpl implements OrgChannelsendBaseService {


    /**
     * Fixed code string that identifies this implementation class.
     */
    protected static final String SYS_CODE = "org.OrgChannelsendBaseServiceImpl";

	/**
	 * Persists channel sends for sendSaveChannelSend and sendChannelSendBatch before their records
	 * are queued.
	 */
	private OrgChannelsendService orgChannelsendService;

	private OrgChannelsendListService orgChannelsendListService;
	/**
	 * Read directly, not through a service, by comAndEmpExpirationDate to list the employees whose
	 * validity has run out.
	 */
	private OrgEmployeeMapper orgEmployeeMapper;
	/**
	 * Returns channel-send lists from company writes. The saveUserinfo* methods also query it for
	 * a parent company when no parent department or group matches.
	 */
	private OrgCompanyService orgCompanyService;
	/**
	 * Serves both departments and department-employee links, so every Depart and Departemp method
	 * below goes through this one service.
	 */
	private OrgDepartService orgDepartService;
	private OrgEmployeeService orgEmployeeService;
	/**
	 * Serves both groups and group-employee links, just as the department service covers
	 * departments and their employee links.
	 */
	private OrgGroupService orgGroupService;

	/**
	 * These accessors let the container inject each collaborator. A field stays null until its
	 * setter runs, and any method that calls it before then fails with a NullPointerException.
	 */
	public OrgCompanyService getOrgCompanyService() {
		return orgCompanyService;
	}

	public OrgEmployeeMapper getOrgEmployeeMapper() {
		return orgEmployeeMapper;
	}

	public void setOrgEmployeeMapper(OrgEmployeeMapper orgEmployeeMapper) {
		this.orgEmployeeMapper = orgEmployeeMapper;
	}

	public void setOrgCompanyService(OrgCompanyService orgCompanyService) {
		this.orgCompanyService = orgCompanyService;
	}

	public OrgDepartService getOrgDepartService() {
		return orgDepartService;
	}

	public void setOrgDepartService(OrgDepartService orgDepartService) {
		this.orgDepartService = orgDepartService;
	}

	public OrgEmployeeService getOrgEmployeeService() {
		return orgEmployeeService;
	}

	public void setOrgEmployeeService(OrgEmployeeService orgEmployeeService) {
		this.orgEmployeeService = orgEmployeeService;
	}

	public OrgGroupService getOrgGroupService() {
		return orgGroupService;
	}

	public void setOrgGroupService(OrgGroupService orgGroupService) {
		this.orgGroupService = orgGroupService;
	}

	public OrgChannelsendService getOrgChannelsendService() {
		return orgChannelsendService;
	}

	public void setOrgChannelsendService(OrgChannelsendService orgChannelsendService) {
		this.orgChannelsendService = orgChannelsendService;
	}

	public OrgChannelsendListService getOrgChannelsendListService() {
		return orgChannelsendListService;
	}

	public void setOrgChannelsendListService(OrgChannelsendListService orgChannelsendListService) {
		this.orgChannelsendListService = orgChannelsendListService;
	}

	@Override
	public void sendSaveChannelSend(OrgChannelsend resChannelsend) {
		// The save returns channel-send list rows rather than channel-send records. They are
		// passed to sendSaveChannelSendLists, so they go to the engine pool instead of the send
		// pool, and that method's null result is dropped.
		List<OrgChannelsendList> resChannelsendlistList = this.orgChannelsendService.saveSendOrgChannelsend(resChannelsend);
		this.sendSaveChannelSendLists(resChannelsendlistList);
	}

	@Override
	public String sendSaveChannelSendLists(List<OrgChannelsendList> resChannelsendlistList) {
		// An empty list queues nothing, so no worker is created for a save that produced no rows.
		if (ListUtil.isNotEmpty(resChannelsendlistList)) {
			// The same static engine instance serves as the pool that receives the worker and as
			// the target handed to the worker, so the queued rows are put back through that
			// engine.
			OrgChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(OrgChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
		}
		// The result is null in every case, so callers can't tell from it whether anything was
		// queued.
		return null;
	}

	@Override
	public String sendChannelSendBatch(List<OrgChannelsendDomain> resChannelsendDomainList) throws ApiException {
		// The batch is persisted first. Only the records that the save returns are queued below,
		// not the incoming domain objects.
		List<OrgChannelsend> resChannelsendList = orgChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
		if (ListUtil.isNotEmpty(resChannelsendList)) {
			// Queuing hands the work to the pool. The method returns without waiting for delivery,
			// so a later send failure isn't reported to this caller.
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), resChannelsendList));
		}
		// "success" comes back whenever the batch save returns without throwing, including when it
		// produced no records.
		return "success";
	}

	/**
	 *
	 * @param orgCompanyDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException {
		// The opcode of the first channel-send record is returned. An empty result returns null,
		// as in the batch form.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
		// Records are queued only after saveCompany has returned, so the send pool never sees
		// records from a save that threw.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgCompanyDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveCompanyBatch(List<OrgCompanyDomain> orgCompanyDomainList) throws ApiException {
		// The whole batch yields one list and one worker. If the service returns records r1, r2
		// and r3, all three go into a single SendPutThread and only r1's opcode is returned.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.saveCompanyBatch(orgCompanyDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}

		// Null here means the batch save returned no channel-send records, for example for an
		// empty input list.
		return null;
	}

	/**
	 *
	 * @param companyId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException {
		// The new state comes before the old one. comAndEmpExpirationDate calls this with (id, -1,
		// 0) to move a company from state 0 to -1, and the returned records are queued like any
		// other write.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompanyState(companyId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateCompanyStateByCode(String tenantCode, String companyCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Same as the id form, except that the company is located by tenant code plus company
		// code, so a tenant is needed to tell apart equal company codes.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompanyStateByCode(tenantCode, companyCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgCompanyDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException {
		// Uses the service's partial update entry point. sendUpdateCompanyFull below calls
		// updateCompanyFull instead, and how the two differ is decided inside the company service.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompany(orgCompanyDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateCompanyFull(OrgCompanyDomain orgCompanyDomain) throws ApiException {
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.updateCompanyFull(orgCompanyDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}


	/**
	 *
	 * @param companyId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteCompany(Integer companyId) throws ApiException {
		// A delete also produces channel-send records, which are queued so that the deletion
		// reaches the send channels.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.deleteCompany(companyId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteCompanyByCode(String tenantCode, String companyCode) throws ApiException {
		// The code-based delete needs both tenant and company code. Whatever the service returns
		// for them is queued unchanged.
		List<OrgChannelsend> pmChannelsendList = orgCompanyService.deleteCompanyByCode(tenantCode, companyCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgDepartDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
		// The department save returns the first record's opcode. As in sendSaveCompany, an empty
		// result list returns null.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepart(orgDepartDomain);
		// The department records are queued before the opcode is read, so a caller that receives
		// an opcode knows its records are already in the pool.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgDepartDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) throws ApiException {
		// Department batches share one worker, as the company batch does. The returned opcode
		// belongs to the first record only.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartBatch(orgDepartDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 *
	 * @param departId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateDepartState(Integer departId, Integer dataState, Integer oldDataState) throws ApiException {
		// Arguments are passed as (id, new state, old state), the same order used by the company
		// and employee state methods.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartState(departId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateDepartStateByCode(String tenantCode, String departCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Finds the department by tenant and department code, then queues the records the state
		// change returns.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartStateByCode(tenantCode, departCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgDepartDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws ApiException {
		// A partial department update. Unlike company and employee, the department part has no
		// separate full-update method.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepart(orgDepartDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param departId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteDepart(Integer departId) throws ApiException {
		// Removes a department by id and queues the returned records.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepart(departId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteDepartByCode(String tenantCode, String departCode) throws ApiException {
		// Code-based form of the department delete, scoped to the tenant.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartByCode(tenantCode, departCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgEmployeeDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		// The employee save returns the first record's opcode under the same rule: an empty result
		// list returns null.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.saveEmployee(orgEmployeeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgEmployeeDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveEmployeeBatch(List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
		// Employee batches produce one combined record list. All of it is queued, and only the
		// first record's opcode is returned.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 *
	 * @param employeeId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateEmployeeState(Integer employeeId, Integer dataState, Integer oldDataState) throws ApiException {
		// Used by comAndEmpExpirationDate with (employeeId, -1, 0) after the user-info state call
		// for the same employee.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployeeState(employeeId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateEmployeeStateByCode(String tenantCode, String employeeCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Finds the employee by tenant and employee code instead of by id.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployeeStateByCode(tenantCode, employeeCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgEmployeeDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		// Partial employee update. sendUpdateEmployeeFull calls updateEmployeeFull instead, and
		// the difference lies inside the employee service.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployee(orgEmployeeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateEmployeeFull(OrgEmployeeDomain orgEmployeeDomain) throws ApiException {
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.updateEmployeeFull(orgEmployeeDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param employeeId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteEmployee(Integer employeeId) throws ApiException {
		// Deletes by id and queues whatever records the employee service returns for the removal.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.deleteEmployee(employeeId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteEmployeeByCode(String tenantCode, String employeeCode) throws ApiException {
		// Code-based employee delete, scoped to the tenant.
		List<OrgChannelsend> pmChannelsendList = orgEmployeeService.deleteEmployeeByCode(tenantCode, employeeCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgDepartempDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
		// Department-employee links are saved through the department service. The first record's
		// opcode is returned, and an empty list returns null.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartemp(orgDepartempDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgDepartempDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException {
		// Department-employee link batches also go through the department service, with one worker
		// per batch and the first record's opcode returned.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.saveDepartempBatch(orgDepartempDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 *
	 * @param departempId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateDepartempState(Integer departempId, Integer dataState, Integer oldDataState) throws ApiException {
		// The link's state moves from oldDataState to dataState, with the new state passed first.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartempState(departempId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateDepartempStateByCode(String tenantCode, String departempCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Finds the link by tenant and link code.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartempStateByCode(tenantCode, departempCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgDepartempDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException {
		// Updates a department-employee link through the department service and queues the
		// returned records.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.updateDepartemp(orgDepartempDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param departempId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteDepartemp(Integer departempId) throws ApiException {
		// Deletes a link by id and queues the resulting records.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartemp(departempId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteDepartempByCode(String tenantCode, String departempCode) throws ApiException {
		// Code-based link delete through the department service.
		List<OrgChannelsend> pmChannelsendList = orgDepartService.deleteDepartempByCode(tenantCode, departempCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgGroupDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
		// The group save returns the first record's opcode. An empty result list returns
		// null.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroup(orgGroupDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgGroupDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveGroupBatch(List<OrgGroupDomain> orgGroupDomainList) throws ApiException {
		// Group batches follow the same rule as the other batches: one worker, first opcode
		// returned, null when nothing comes back.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupBatch(orgGroupDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 *
	 * @param groupId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateGroupState(Integer groupId, Integer dataState, Integer oldDataState) throws ApiException {
		// Group state change with the new state first, then the old state.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupState(groupId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateGroupStateByCode(String tenantCode, String groupCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Finds the group by tenant and group code.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupStateByCode(tenantCode, groupCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgGroupDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
		// Partial group update. Whatever records the group service returns are queued.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroup(orgGroupDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param groupId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteGroup(Integer groupId) throws ApiException {
		// Deletes a group by id and queues its records.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroup(groupId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteGroupByCode(String tenantCode, String groupCode) throws ApiException {
		// Code-based group delete, scoped to the tenant.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupByCode(tenantCode, groupCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgGroupempDomain
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
		// Group-employee links are saved through the group service. The first record's opcode is
		// returned, or null when the list is empty.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupemp(orgGroupempDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 *
	 * @param orgGroupempDomainList
	 * @return
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public String sendSaveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) throws ApiException {
		// Link batches go through the group service, with one worker and the first opcode
		// returned.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.saveGroupempBatch(orgGroupempDomainList);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}
		return null;
	}

	/**
	 *
	 * @param groupempId
	 * @param oldDataState
	 * @param dataState
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateGroupempState(Integer groupempId, Integer dataState, Integer oldDataState) throws ApiException {
		// Link state change with the new state before the old state.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupempState(groupempId, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendUpdateGroupempStateByCode(String tenantCode, String groupempCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Finds the group-employee link by tenant and link code.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupempStateByCode(tenantCode, groupempCode, dataState, oldDataState);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param orgGroupempDomain
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendUpdateGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
		// Updates a group-employee link and queues the returned records.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.updateGroupemp(orgGroupempDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 *
	 * @param groupempId
	 * @throws ApiException
	 * @Description:{@inheritDoc}
	 */
	@Override
	public void sendDeleteGroupemp(Integer groupempId) throws ApiException {
		// Deletes a group-employee link by id.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupemp(groupempId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	@Override
	public void sendDeleteGroupempByCode(String tenantCode, String groupempCode) throws ApiException {
		// Code-based group-employee link delete, scoped to the tenant.
		List<OrgChannelsend> pmChannelsendList = orgGroupService.deleteGroupempByCode(tenantCode, groupempCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}

	/**
	 * 企业认证保存基础信息：UmCompanyDomainBean=>互联网实体
	 *
	 * @param umUserinfo
	 * @param optype     'save,update' 保存或更新
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUserinfoCompany(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// Only a null umUserinfo returns "error" here. umUser is read for the nickname in the
		// create branch, so it must be non-null whenever no company code is given.
		if (null == umUserinfo || null == umUserinfo) {
			return "error";
		}
		// The branch depends only on whether the user info already has a company code. With one,
		// that company is re-linked to the user-info code. Without one, a new company with one
		// default employee is built.
		List<OrgChannelsend> pmChannelsendList = null;
		// 存在基础数据接口
		if (StringUtils.isNotBlank(umUserinfo.getCompanyCode())) {
			// 按企业编号更新用户信息编号
			pmChannelsendList = orgCompanyService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(), umUserinfo.getCompanyCode(), umUserinfo.getUserinfoCode());
		}else {
			//保存同步企业信息
			OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
			try {
				// Properties with matching names are copied from the user info first, and the
				// explicit setters below then overwrite the mapped fields. If the copy throws, the
				// exception is dropped and the setters still run on a partly filled domain.
				BeanUtils.copyAllPropertys(orgCompanyDomain, umUserinfo);
			} catch (Exception e) {
			}
			orgCompanyDomain.setCompanyName(umUserinfo.getUserinfoCompname());//企业名称
			orgCompanyDomain.setCompanyShortname(umUser.getUserNickname());//微信昵称作为企业简称
			orgCompanyDomain.setCompanyLicense(umUserinfo.getUserinfoCertUrl());//营业执照
			// Turns the type into a string by concatenation, so type 2 becomes "2". A null type
			// stays null instead of becoming the text "null".
			orgCompanyDomain.setCompanyType(null == umUserinfo.getCompanyType() ? null : umUserinfo.getCompanyType() + "");//企业类型
			orgCompanyDomain.setCompanyTel(umUserinfo.getUserinfoTel());//联系电话,通用联系电话
			orgCompanyDomain.setCompanyEmail(umUserinfo.getUserinfoEmail());//通用邮箱
			orgCompanyDomain.setCompanyContacts(umUserinfo.getUserinfoCon());//联系人
			orgCompanyDomain.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());//联系人电话
			orgCompanyDomain.setCompanyOrgin("0");//创建类型

			//保存同步默认员工
			OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
			// The default employee takes the contact name and contact phone from the user info,
			// not the phone of the user account.
			orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCon());//用户姓名
			orgEmployeeDomain.setEmployeePhone(umUserinfo.getUserinfoConPhone());//手机
			orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());


			// Tenant and user code both come from the user info, which ties the new employee to
			// the same tenant as the company.
			orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
			orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
			orgEmployeeDomain.setEmployeeOrgin("0");//员工来源
			List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<>();
			orgEmployeeDomainList.add(orgEmployeeDomain);
			// The employee list is attached to the company domain so that saveCompany receives the
			// company and its default employee in a single call.
			orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
			pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
		}

		// Both branches meet here, so only one worker is queued, holding either the re-link
		// records or the new company's records.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}

		// "success" is returned whether or not any records came back from the service.
		return "success";
	}

	/**
	 * 企业认证保存基础信息：UmCompanyDomainBean=>互联网实体
	 *
	 * @param umUserinfo
	 * @param optype     'save,update' 保存或更新
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveCompanyByUserinfo(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// Both beans must be non-null. Otherwise nothing is queried or written and "error" is
		// returned.
		if (null != umUserinfo && null != umUser) {
			// Logs the incoming user info as JSON at error level before the lookup.
			logger.error("umUserinfo-->:" + JsonUtil.buildNormalBinder().toJson(umUserinfo));
			List<OrgChannelsend> pmChannelsendList = null;
			//查询包含企业信息
			Map<String, Object> map = new HashMap<>();
			// The order and fuzzy flags go to queryCompanyPage together with the user-info code
			// and tenant code. How they shape the query is decided there.
			map.put("order",true);
			map.put("fuzzy",true);
			//模糊查询
			map.put("userinfoCode",umUserinfo.getUserinfoCode());
			map.put("tenantCode",umUserinfo.getTenantCode());
			QueryResult<OrgCompany> queryResultCompany = orgCompanyService.queryCompanyPage(map);
			// A company already tied to this user-info code takes the update path. With no match,
			// the else branch creates one, so a repeated call updates instead of adding a
			// duplicate.
			if (queryResultCompany!=null && queryResultCompany.getList().size()>0){
				// 存在基础数据接口
				if (StringUtils.isNotBlank(umUserinfo.getCompanyCode())) {
					// 按企业编号更新用户信息编号
					pmChannelsendList = orgCompanyService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(), umUserinfo.getCompanyCode(), umUserinfo.getUserinfoCode());
				}

				if (ListUtil.isNotEmpty(queryResultCompany.getList())){
					// 只覆盖传入的非空字段后更新企业
					OrgCompany orgCompany = queryResultCompany.getList().get(0);
					logger.error("orgCompany--->"+JsonUtil.buildNormalBinder().toJson(orgCompany));
					// Each user-info field overwrites the company only when it isn't blank. If the
					// name is "Acme" and the phone is blank, name and short name both become
					// "Acme" and the stored phone is kept.
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoCompname())) {
						orgCompany.setCompanyName(umUserinfo.getUserinfoCompname());
						// On update the short name is set to the company name, while the create
						// branch below prefers the user's nickname.
						orgCompany.setCompanyShortname(umUserinfo.getUserinfoCompname());
					}
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoCertUrl())) {
						orgCompany.setCompanyLicense(umUserinfo.getUserinfoCertUrl());
					}
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoTel())) {
						orgCompany.setCompanyTel(umUserinfo.getUserinfoTel());
					}
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoCon())) {
						orgCompany.setCompanyContacts(umUserinfo.getUserinfoCon());
					}
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoEmail())) {
						orgCompany.setCompanyEmail(umUserinfo.getUserinfoEmail());
					}
					if (StringUtils.isNotBlank(umUserinfo.getUserinfoConPhone())) {
						orgCompany.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());
					}
					if (StringUtils.isNotBlank(umUserinfo.getCompanyAddress())) {
						orgCompany.setCompanyAddress(umUserinfo.getCompanyAddress());
					}
					OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
					try {
						// The changed model is copied onto a domain because updateCompany takes a
						// domain. A copy failure is dropped, and the update runs on whatever was
						// copied.
						BeanUtils.copyAllPropertys(orgCompanyDomain, orgCompany);
					} catch (Exception e) {
					}
					// Channel-send records returned by this update are queued here. The list from
					// the company-code re-link above, if any, is queued further down.
					List<OrgChannelsend> updateChannelsendList = orgCompanyService.updateCompany(orgCompanyDomain);
					// These update records are queued on their own worker here. When a company
					// code was also present, a second worker for the re-link records is queued
					// further down, so one call can queue two workers.
					if (ListUtil.isNotEmpty(updateChannelsendList)) {
						OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), updateChannelsendList));
					}
				}

			}else {
				OrgCompanyDomain orgCompanyDomain = new OrgCompanyDomain();
				try {
					BeanUtils.copyAllPropertys(orgCompanyDomain, umUserinfo);
				} catch (Exception e) {
				}
				orgCompanyDomain.setCompanyName(umUserinfo.getUserinfoCompname());//企业名称
				// A blank nickname falls back to the company name. For example, an empty nickname
				// with company name "Acme" gives short name "Acme".
				if (StringUtils.isBlank(umUser.getUserNickname())){
					orgCompanyDomain.setCompanyShortname(umUserinfo.getUserinfoCompname());//无昵称时企业名称作为企业简称
				}else {
					orgCompanyDomain.setCompanyShortname(umUser.getUserNickname());//微信昵称作为企业简称
				}
				orgCompanyDomain.setCompanyLicense(umUserinfo.getUserinfoCertUrl());//营业执照
				orgCompanyDomain.setCompanyType(null == umUserinfo.getCompanyType() ? null : umUserinfo.getCompanyType()+"");//企业类型
				orgCompanyDomain.setCompanyTel(umUserinfo.getUserinfoTel());//联系电话,通用联系电话
				orgCompanyDomain.setCompanyEmail(umUserinfo.getUserinfoEmail());//通用邮箱
				orgCompanyDomain.setCompanyContacts(umUserinfo.getUserinfoCon());//联系人
				orgCompanyDomain.setCompanyContactsPhone(umUserinfo.getUserinfoConPhone());//联系人电话
				orgCompanyDomain.setCompanyOrgin("0");//创建类型

				//保存同步默认员工
				OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
				// A blank real name falls back to the company name, so the default employee always
				// gets the real name or the company name.
				if (StringUtils.isBlank(umUser.getUserRelname())){
					orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCompname());//用户姓名
				}else {
					orgEmployeeDomain.setEmployeeName(umUser.getUserRelname());//用户姓名
				}
				// The phone and user code here come from the user account, unlike
				// saveUserinfoCompany, which takes the contact phone and user code from the user
				// info.
				orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());//手机
				orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());


				orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
				orgEmployeeDomain.setUserCode(umUser.getUserCode());
				orgEmployeeDomain.setEmployeeOrgin("0");//员工来源
				List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<>();
				orgEmployeeDomainList.add(orgEmployeeDomain);
				orgCompanyDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
				pmChannelsendList = orgCompanyService.saveCompany(orgCompanyDomain);
			}
			// pmChannelsendList stays null when a company was found but no company code was given.
			// In that case only the update records queued above are sent.
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
			}
			return "success";
		}else {
			return "error";
		}
	}


	/**
	 * 根据公司有效期和员工有效期来作用户状态的改变
	 *
	 * @return
	 * @throws ApiException
	 */
	@Override
	public void comAndEmpExpirationDate(Map<String,Object> map) throws ApiException {
		//查出有效期不是空，且有效期的时间已经小于当前时间的公司
		HashMap<String, Object> queryComMap = new HashMap<>();
		// Only companies still in state 0 whose validity end lies before now are selected, so a
		// company already moved to -1 isn't picked up again by a later run.
		queryComMap.put("gmtValidityQend",new Date());
		queryComMap.put("dataState",0);
		queryComMap.put("fuzzy",false);
		QueryResult<OrgCompany> orgCompanyQueryResult = orgCompanyService.queryCompanyPage(queryComMap);
		if (ListUtil.isNotEmpty(orgCompanyQueryResult.getList())){
			for (OrgCompany orgCompany:orgCompanyQueryResult.getList()) {
				try {
					//公司数据状态由0改为-1
					sendUpdateCompanyState(orgCompany.getCompanyId(),-1,0);
				} catch (ApiException e) {
					logger.error("org.OrgChannelsendBaseServiceImpl.comAndEmpExpirationDate.sendUpdateCompanyState.companyId:",orgCompany.getCompanyId());
					// Rethrowing ends the sweep at the first failing company. The companies after
					// it and the whole employee pass aren't reached in this run.
					throw new RuntimeException(e);
				}
			}
		}
		//查出有效期不是空，且有效期小于当前时间的员工
		List<OrgEmployee> orgEmployees = orgEmployeeMapper.queryEmpValidityForUserinfoId();
		logger.error("org.OrgChannelsendBaseServiceImpl.comAndEmpExpirationDate.sendUpdateCompanyState.userinfoIds:", JsonUtil.buildNonNullBinder().toJson(orgEmployees));
		if (ListUtil.isNotEmpty(orgEmployees)){
			for (OrgEmployee orgEmployee:orgEmployees) {
				// Each employee gets two updates in a fixed order: the user-info state through an
				// internal API call, then the employee row through sendUpdateEmployeeState with
				// new state -1 from old state 0.
				try {
					String s = "";
					// 更新用户信息表状态
					s = updateUserinfoState(orgEmployee.getDataState(),-1,0, new HashMap<>());
					// 更新员工信息
					sendUpdateEmployeeState(orgEmployee.getEmployeeId(),-1,0);
				} catch (ApiException e) {
					logger.error("org.OrgChannelsendBaseServiceImpl.comAndEmpExpirationDate.updateUserinfoState.userinfoId",orgEmployee.getDataState());
					// As with companies, the first failure ends the loop and leaves the remaining
					// employees for a later run.
					throw new RuntimeException(e);
				}
			}
		}
	}
	/**
	 * 更新用户状态
	 * @param userinfoId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	private String updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,Map<String, Object> map) {
		// The state change is sent as an internal API call instead of a local service call, and
		// every parameter is converted to a string first.
		String apiCode="um.user.sendUpdateUserinfoState";
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// String.valueOf turns 15 into "15" and a null Integer into the text "null", so the
		// receiving API always gets a value for each key.
		paramMap.put("userinfoId", String.valueOf(userinfoId));
		paramMap.put("dataState", String.valueOf(dataState));
		paramMap.put("oldDataState", String.valueOf(oldDataState));
		// The extra map is sent as a JSON string under the key "map", and comAndEmpExpirationDate
		// passes an empty map.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The result of internalInvoke is returned unchanged.
		return this.internalInvoke(apiCode, paramMap);
	}


	/**
	 * 企业或者自然人
	 *
	 * @param umUserinfo
	 * @param optype     'save,update' 保存或更新
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUserinfoDrpart(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// Only a null umUserinfo returns "error". umUser isn't read anywhere in this method.
		if (null == umUserinfo || null == umUserinfo) {
			return "error";
		}
		// A depart code on the user info re-links that department to the user-info code. Without
		// one, a new department with one default employee is built.
		List<OrgChannelsend> pmChannelsendList = null;
		// 存在基础数据接口
		if (StringUtils.isNotBlank(umUserinfo.getDepartCode())) {
			// 按部门编号更新用户信息编号
			pmChannelsendList = orgDepartService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(), umUserinfo.getDepartCode(), umUserinfo.getUserinfoCode());
		} else {

			OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
			try {
				// Matching properties are copied first, and the setters below overwrite the mapped
				// fields. A copy failure is dropped.
				BeanUtils.copyAllPropertys(orgDepartDomain, umUserinfo);
			} catch (Exception e) {
			}

			// The parent is identified by its user-info code. Departments are searched first, then
			// companies, and the first match in each list is used.
			String pcode = umUserinfo.getUserinfoParentCode();
			// The key names and the value array are paired by position, so userinfoCode gets the
			// parent code and tenantCode gets the tenant.
			QueryResult<OrgDepart> qd = orgDepartService.queryDepartPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
			if (null != qd && ListUtil.isNotEmpty(qd.getList())) {
				// With a parent department, the new department takes its code as parent code, its
				// name as parent name and its company code, which places it under that department.
				orgDepartDomain.setDepartPcode(qd.getList().get(0).getDepartCode());
				orgDepartDomain.setDepartPname(qd.getList().get(0).getDepartName());
				orgDepartDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			} else {
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
				if (null != qc && ListUtil.isNotEmpty(qc.getList())) {
					// With a parent company only the company code is set, and the parent code and
					// parent name keep whatever the property copy put there.
					orgDepartDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
			}
			orgDepartDomain.setDepartName(umUserinfo.getUserinfoCompname());//部门名称
			orgDepartDomain.setDepartAddress(umUserinfo.getCompanyAddress());//所在地
			orgDepartDomain.setDepartContacts(umUserinfo.getUserinfoCon());//负责人
			orgDepartDomain.setDepartContactsPhone(umUserinfo.getUserinfoConPhone());//负责人电话
			orgDepartDomain.setDepartEmail(umUserinfo.getUserinfoEmail());//负责人邮箱
			orgDepartDomain.setDepartOrgin("0");
			orgDepartDomain.setDepartTel(umUserinfo.getUserinfoTel());

			//保存同步默认员工
			OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
			orgEmployeeDomain.setEmployeeName(umUserinfo.getUserinfoCon());//用户姓名
			// The default employee's phone is the user-info phone here, while the company path
			// uses the contact phone.
			orgEmployeeDomain.setEmployeePhone(umUserinfo.getUserinfoPhone());//手机
			orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());

			orgEmployeeDomain.setTenantCode(umUserinfo.getTenantCode());
			orgEmployeeDomain.setUserCode(umUserinfo.getUserCode());
			orgEmployeeDomain.setEmployeeOrgin("0");//员工来源
			List<OrgEmployeeDomain> orgEmployeeDomainList = new ArrayList<>();
			orgEmployeeDomainList.add(orgEmployeeDomain);
			orgDepartDomain.setOrgEmployeeDomainList(orgEmployeeDomainList);
			// The department and its default employee are handed to saveDepart together, and its
			// records are queued below.
			pmChannelsendList = orgDepartService.saveDepart(orgDepartDomain);
		}
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * 员工同步
	 *
	 * @param umUserinfo
	 * @param optype     'save,update' 保存或更新
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUserinfoEmp(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		// Both beans are required, because the employee code and user code come from umUser and
		// the tenant and user-info code come from umUserinfo.
		if (null == umUserinfo || null == umUser) {
			return "error";
		}
		List<OrgChannelsend> pmChannelsendList = null;
		// 存在基础数据接口
		if (StringUtils.isNotBlank(umUser.getEmployeeCode())) {
			//根据员工编号更新用户信息
			pmChannelsendList = orgEmployeeService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(), umUser.getEmployeeCode(), umUserinfo.getUserinfoCode(),null,umUser.getUserCode());
		} else {

			OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
			try {
				// The user info is copied first and the user account second, so where both have a
				// property with the same name, the account's value wins.
				BeanUtils.copyAllPropertys(orgEmployeeDomain, umUserinfo);//复制对象
				BeanUtils.copyAllPropertys(orgEmployeeDomain, umUser);//复制对象
				// These setters sit inside the same try as the copies. If either copy throws, they
				// are skipped, including the user-info code, and the save still runs.
				orgEmployeeDomain.setEmployeeAddress(umUser.getCompanyAddress());
				orgEmployeeDomain.setEmployeeEmail(umUser.getUserEmial());
				orgEmployeeDomain.setEmployeeName(umUser.getUserName());
				orgEmployeeDomain.setEmployeeOrgin("0");
				orgEmployeeDomain.setEmployeePhone(umUser.getUserPhone());
				orgEmployeeDomain.setEmployeeTel(umUser.getUserTel());
				orgEmployeeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
			} catch (Exception e) {
			}

			String pcode = umUserinfo.getUserinfoParentCode();
			QueryResult<OrgDepart> qd = orgDepartService.queryDepartPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
			// A parent department gives the employee only its company code. No department link is
			// set on the employee here.
			if (null != qd && ListUtil.isNotEmpty(qd.getList())) {
				orgEmployeeDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			} else {
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
				if (null != qc && ListUtil.isNotEmpty(qc.getList())) {
					orgEmployeeDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
			}
			// The employee is saved on its own, with no default child records, and its records are
			// queued below.
			pmChannelsendList = orgEmployeeService.saveEmployee(orgEmployeeDomain);
		}
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * 群组同步
	 *
	 * @param umUserinfo
	 * @param optype     'save,update' 保存或更新
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveUserinfoGroup(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException {
		if (null == umUserinfo || null == umUserinfo) {
			return "error";
		}
		// The re-link branch is chosen by the user info's depart code, which is then passed as the
		// group code to the group service.
		List<OrgChannelsend> pmChannelsendList = null;
		// 存在基础数据接口
		if (StringUtils.isNotBlank(umUserinfo.getDepartCode())) {
			// 按编号更新用户信息编号
			pmChannelsendList = orgGroupService.updateUserinfoCodeByCode(umUserinfo.getTenantCode(), umUserinfo.getDepartCode(), umUserinfo.getUserinfoCode());
		} else {

			OrgGroupDomain orgGroupDomain = new OrgGroupDomain();
			try {
				// Matching properties are copied first, and a copy failure is dropped.
				BeanUtils.copyAllPropertys(orgGroupDomain, umUserinfo);
			} catch (Exception e) {
			}

			String pcode = umUserinfo.getUserinfoParentCode();
			// Groups are searched first for the parent user-info code, then companies, and the
			// first match in each list is used.
			QueryResult<OrgGroup> qd = orgGroupService.queryGroupPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
			if (null != qd && ListUtil.isNotEmpty(qd.getList())) {
				// With a parent group, the new group takes its code, name and company code, which
				// places it under that group.
				orgGroupDomain.setGroupPcode(qd.getList().get(0).getGroupCode());
				orgGroupDomain.setGroupPname(qd.getList().get(0).getGroupName());
				orgGroupDomain.setCompanyCode(qd.getList().get(0).getCompanyCode());
			} else {
				QueryResult<OrgCompany> qc = orgCompanyService.queryCompanyPage(getQueryMapParam("userinfoCode,tenantCode", new Object[] { pcode, umUserinfo.getTenantCode() }));
				if (null != qc && ListUtil.isNotEmpty(qc.getList())) {
					orgGroupDomain.setCompanyCode(qc.getList().get(0).getCompanyCode());
				}
			}
			orgGroupDomain.setGroupName(umUserinfo.getUserinfoCompname());//群组名称
			orgGroupDomain.setGroupAddress(umUserinfo.getCompanyAddress());//所在地
			orgGroupDomain.setGroupContacts(umUserinfo.getUserinfoCon());//负责人
			orgGroupDomain.setGroupContactsPhone(umUserinfo.getUserinfoConPhone());//负责人电话
			orgGroupDomain.setGroupEmail(umUserinfo.getUserinfoEmail());//负责人邮箱
			orgGroupDomain.setGroupOrgin("0");
			orgGroupDomain.setGroupTel(umUserinfo.getUserinfoTel());

			// Unlike the company and department paths, the group is saved without a default
			// employee list.
			pmChannelsendList = orgGroupService.saveGroup(orgGroupDomain);
		}
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			OrgChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(OrgChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}
}
