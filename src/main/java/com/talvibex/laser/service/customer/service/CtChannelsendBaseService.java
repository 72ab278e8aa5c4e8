/*
 * Groups outbound sending operations for channel push data, customer relations and customer clues
 * under the ctChannelsendBaseService id, each reachable by its own @ApiMethod code. Push data goes
 * out as CtChannelsend, CtChannelsendList or CtChannelsendDomain values. Customer operations take
 * a CtCustrelDomain or plain codes for user, company, department, employee and tenant, and clue
 * operations take CtCustclueDomain or CtCustClueCtrDomain. Unlike the two ct.channelsendApi
 * services, this interface does not extend BaseService.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtChannelsendDomain;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;

/**
 * Most methods declare ApiException, but the first two sends declare no checked exception.
 */
@ApiService(id="ctChannelsendBaseService",name="数据发送",description="数据发送服务")
public interface CtChannelsendBaseService {


	/**
	 * The method returns void and declares no checked exception, so any failure can reach the
	 * caller only as an unchecked exception.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "ctChannelsend", description = "发送数据")
	public void sendSaveChannelSend(CtChannelsend ctChannelsend) ;

	/**
	 * Sends push detail rows as one list and returns a single String for the whole list. Like the
	 * single send, it declares no checked exception.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "ctChannelsendList", description = "发送数据")
	public String sendSaveChannelSendLists(List<CtChannelsendList> ctChannelsendList) ;

	/**
	 * Takes CtChannelsendDomain objects rather than CtChannelsend models, and returns one String
	 * for the batch.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "ctChannelsendDomain", description = "渠道数据发送批量新增")
	public String sendChannelSendBatch(List<CtChannelsendDomain> ctChannelsendDomainList) throws ApiException;

	/**
	 * Creates a customer from a full CtCustrelDomain and returns a String, whereas
	 * sendSaveCustrelByUserinfoCode returns the CtCustrel model itself.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveCustrel", name = "客户新增", paramStr = "ctCustrelDomain", description = "客户新增")
	public String sendSaveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;

	/**
	 * Creates a customer from codes alone, in the order userinfoCode, companyCode, employeeCode,
	 * tenantCode. Its method code sits under ct.custrel rather than ct.channelsendBase.
	 */
	@ApiMethod(code = "ct.custrel.saveCustrelByUserinfoCode", name = "客户新增", paramStr = "userinfoCode,companyCode,employeeCode,tenantCode", description = "客户新增")
	public CtCustrel sendSaveCustrelByUserinfoCode(String userinfoCode, String companyCode, String employeeCode, String tenantCode) throws ApiException;

	/**
	 * Company-to-department assignment. departCode and departName travel as a pair, and tenantCode
	 * comes last.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveCustrelToDepartmentStr", name = "公司分派客户给部门", paramStr = "userinfoCode,companyCode,departCode,departName,tenantCode", description = "公司分派客户给部门")
	public String sendSaveCustrelToDepartmentStr(String userinfoCode, String companyCode, String departCode, String departName,String tenantCode) throws ApiException;

	/**
	 * Takes the same arguments as the department assignment, with employeeCode inserted just
	 * before tenantCode.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveCustrelToEmployeeForDepartment", name = "部门分派客户给员工", paramStr = "userinfoCode,companyCode,departCode,departName,employeeCode,tenantCode", description = "部门分派客户给员工")
	public String sendSaveCustrelToEmployeeForDepartment(String userinfoCode, String companyCode, String departCode, String departName,String employeeCode,String tenantCode) throws ApiException;

	/**
	 * Takes only the id, the new name and the tenant, whereas sendUpdateCustrel takes a whole
	 * CtCustrelDomain.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendUpdateCustrelByCustrelId", name = "根据custrelId更新客户名字", paramStr = "custrelId,custrelName,tenantCode", description = "根据custrelId更新客户名字")
	public void sendUpdateCustrelByCustrelId(Integer custrelId,String custrelName, String tenantCode) throws ApiException;

	/**
	 * 客户删除
	 *
	 * @param custrelId
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendBase.sendDeleteCustrel", name = "根据ID删除客户", paramStr = "custrelId", description = "根据ID删除客户")
	public void sendDeleteCustrel(Integer custrelId) throws ApiException;

	/**
	 * 客户修改
	 *
	 * @param ctCustrelDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendBase.sendUpdateCustrel", name = "客户修改", paramStr = "ctCustrelDomain", description = "客户修改")
	public void sendUpdateCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;

	/**
	 * Adds a clue from a CtCustclueDomain and returns a String. Its description names filtering by
	 * mobile phone number.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendSaveCustrelByPone", name = "新增线索", paramStr = "ctCustclueDomain", description = "通过手机号码过滤")
	public String sendSaveCustrelByPone(CtCustclueDomain ctCustclueDomain) throws ApiException;

	/**
	 * Runs automatic assignment from a CtCustClueCtrDomain and returns a String.
	 */
	@ApiMethod(code = "ct.channelsendBase.sendCtcustRule", name = "自动分配", paramStr = "ctCustClueCtrDomain", description = "自动分配")
	public String sendCtcustRule(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException;



}
