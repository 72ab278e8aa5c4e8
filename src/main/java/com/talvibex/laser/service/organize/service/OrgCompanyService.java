/*
 * Declares the remote contract for companies, each method bound by @ApiMethod to an ESB code under
 * org.company. A company is found by integer id, by tenantCode plus companyCode, or by tenantCode
 * plus companyName in getCompanyByName. The saveCompany, updateCompany, deleteCompany and
 * updateUserinfoCodeByCode methods all return a list of OrgChannelsend, the record type served by
 * OrgChannelsendService. The remaining methods read a company or its tree, load a cache, link user
 * beans to a company, or fetch an employee view by user code.
 */
package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.organize.domain.OrgUserBean;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgCompany;

import java.util.List;
import java.util.Map;

@ApiService(id="orgCompanyService",name="机构",description="机构服务")
public interface OrgCompanyService extends BaseService{

	/**
	 * Returns channel send records rather than the new company or its id, unlike
	 * OrgChannelsendService.saveChannelsend, which returns a String.
	 */
	@ApiMethod(code = "org.company.saveCompany", name = "机构新增", paramStr = "orgCompanyDomain", description = "机构新增")
	public List<OrgChannelsend> saveCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException;

	@ApiMethod(code = "org.company.saveCompanyBatch", name = "机构批量新增", paramStr = "orgCompanyDomainList", description = "机构批量新增")
	public List<OrgChannelsend> saveCompanyBatch(List<OrgCompanyDomain> orgCompanyDomainList) throws ApiException;

	/**
	 * Like the channel send state update, takes the new and the expected old dataState, but has no
	 * extra map argument.
	 */
	@ApiMethod(code = "org.company.updateCompanyState", name = "机构状态更新ID", paramStr = "companyId,dataState,oldDataState", description = "机构状态更新ID")
	List<OrgChannelsend> updateCompanyState(Integer companyId, Integer dataState, Integer oldDataState)
			throws ApiException;

	@ApiMethod(code = "org.company.updateCompanyStateByCode", name = "机构状态更新CODE", paramStr = "tenantCode,companyCode,dataState,oldDataState", description = "机构状态更新CODE")
	List<OrgChannelsend> updateCompanyStateByCode(String tenantCode, String companyCode, Integer dataState,
			Integer oldDataState) throws ApiException;

	@ApiMethod(code = "org.company.updateCompany", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
	List<OrgChannelsend> updateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException;
	/**
	 * Shares its name and description with updateCompany, so only the method name and code tell
	 * the two apart.
	 */
	@ApiMethod(code = "org.company.updateCompanyFull", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
	List<OrgChannelsend> updateCompanyFull(OrgCompanyDomain orgCompanyDomain) throws ApiException;
	/**
	 * Returns the model directly and declares no ApiException, unlike getCompanyByCode.
	 */
	@ApiMethod(code = "org.company.getCompany", name = "根据ID获取机构", paramStr = "companyId", description = "根据ID获取机构")
	public OrgCompany getCompany(Integer companyId);

	@ApiMethod(code = "org.company.deleteCompany", name = "根据ID删除机构", paramStr = "companyId", description = "根据ID删除机构")
	List<OrgChannelsend> deleteCompany(Integer companyId) throws ApiException;

	@ApiMethod(code = "org.company.queryCompanyPage", name = "机构分页查询", paramStr = "map", description = "机构分页查询")
	public QueryResult<OrgCompany> queryCompanyPage(Map<String, Object> paramMap);

	@ApiMethod(code = "org.company.getCompanyByCode", name = "根据code获取机构", paramStr = "tenantCode,companyCode", description = "根据code获取机构")
	public OrgCompany getCompanyByCode(String tenantCode, String companyCode) throws ApiException;

	@ApiMethod(code = "org.company.deleteCompanyByCode", name = "根据code删除机构", paramStr = "tenantCode,companyCode", description = "根据code删除机构")
	List<OrgChannelsend> deleteCompanyByCode(String tenantCode, String companyCode) throws ApiException;

	/**
	 * Takes no arguments and returns nothing; its paramStr is empty.
	 */
	@ApiMethod(code = "org.company.queryCompanyLoadCache", name = "加载公司", paramStr = "", description = "加载公司")
	void queryCompanyLoadCache();
	/**
	 * The lookup key is tenantCode plus companyName rather than companyCode.
	 */
	@ApiMethod(code = "org.company.getCompanyByName", name = "根据code获取机构", paramStr = "tenantCode,companyName", description = "根据code获取机构")
	OrgCompany getCompanyByName(String tenantCode, String companyName) throws ApiException;
	/**
	 * Passes the optype string along with the two user beans and returns a String rather than
	 * channel send records.
	 */
	@ApiMethod(code = "org.company.saveUserinfoCompany", name = "门店用户公司新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String saveUserinfoCompany(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException;
	/**
	 * Argument order is userCode, companyCode, tenantCode, with the tenant last unlike the other
	 * lookups, and no ApiException is declared.
	 */
	@ApiMethod(code = "org.company.getEmpByUserCode", name = "根据登录信息获取组织信息", paramStr = "userCode,companyCode,tenantCode", description = "")
	public OrgUserBean getEmpByUserCode(String userCode,String companyCode,String tenantCode) ;
	/**
	 * Returns OrgCompanyReDomain rather than OrgCompany; per its description the result holds the
	 * company tree with its departments and employees.
	 */
	@ApiMethod(code = "org.company.getCompanyTreeByCode", name = "根据code获取机构树形", paramStr = "tenantCode,companyCode", description = "根据code获取机构树形部门、员工")
	OrgCompanyReDomain getCompanyTreeByCode(String tenantCode, String companyCode) throws ApiException;
	/**
	 * Sets userinfoCode on the company found by tenantCode and companyCode, and returns channel
	 * send records like the other company updates.
	 */
	@ApiMethod(code = "org.company.updateUserinfoCodeByCode", name = "机构状态更新userinfoCode", paramStr = "tenantCode,companyCode,userinfoCode", description = "机构状态更新userinfoCode")
	List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String companyCode, String userinfoCode)
			throws ApiException;


}
