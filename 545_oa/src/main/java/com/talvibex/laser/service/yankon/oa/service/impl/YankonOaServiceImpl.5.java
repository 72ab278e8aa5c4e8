package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RebMemjobDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserDomainBean;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ChannelInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.TaskInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.yankon.oa.model.DisDictionary;
import com.talvibex.laser.service.yankon.oa.model.OrgCompany;
import com.talvibex.laser.service.yankon.oa.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.model.OrgEmployee;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

	private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

	@Override
	public String makeUserInfo(UserInfoDomain userInfoDomain, UmUserDomainBean umUserDomainBean) {
		List<UmUserinfoQuaDomain> domainList = new ArrayList<>();
		UmUserinfoQuaDomain umUserinfoQuaDomain = null;

		umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain.setUserinfoQuaKey("appType");
		if(null!=userInfoDomain.getAppType()) umUserinfoQuaDomain.setUserinfoQuaVaule(String.valueOf(userInfoDomain.getAppType()));
		umUserinfoQuaDomain.setTenantCode("568457092274532359");
		umUserinfoQuaDomain.setQualityCode("dealer");
		domainList.add(umUserinfoQuaDomain);
		//收货地址
		umUserDomainBean.setCompanyAddress(userInfoDomain.getReceAddress());
		//开户账号
		umUserDomainBean.setUserinfoCert1No(userInfoDomain.getBankAccount());
		umUserDomainBean.setTenantCode("568457092274532359");
		//银行账户名称
		umUserDomainBean.setUserinfoCert2No(userInfoDomain.getBankName());
		//客户标准等级
		umUserDomainBean.setUserinfoConQq(userInfoDomain.getEnCustType());

		//税号
		umUserDomainBean.setUserinfoTaun(userInfoDomain.getTaxNumber());
		//客户类型
		if(null!=userInfoDomain.getCustType())umUserDomainBean.setUserinfoScope(ConvertUtil.valueOf(userInfoDomain.getCustType()));
		TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();
		if(null != taskInfoDomain ){
			try{
				// Failures while building the yearly task are logged and swallowed, so the user is
				// still built without a task. assTaskInfo reads channel info without a null check,
				// so a task with no channel info ends up here.
				assTaskInfo(taskInfoDomain,userInfoDomain, umUserDomainBean);
			}catch (Exception e){
				// The log key names copyMemjobListDomain, but the call that can fail is
				// assTaskInfo.
				logger.error(SYS_CODE + ".makeUserInfo.copyMemjobListDomain.e", e.toString(), e);
			}
		}
		//客户地址
		umUserDomainBean.setCompanyAddress(userInfoDomain.getComAddress());
		//公司简称
		umUserDomainBean.setCompanyShortname(userInfoDomain.getComName());
		//公司名称
		umUserDomainBean.setUserinfoCompname(userInfoDomain.getComName());
		//法人
		umUserDomainBean.setUserinfoCorp(userInfoDomain.getComPerson());
		//联系人
		umUserDomainBean.setUserinfoCon(userInfoDomain.getConPerson());
		//联系电话
		umUserDomainBean.setUserinfoConPhone(userInfoDomain.getConPhone());
		//联系地址
		umUserDomainBean.setUserinfoCert2Url(userInfoDomain.getConAddress());
		//渠道信息
		String channelFlag = "";
		ChannelInfoDomain channelInfoDomain = userInfoDomain.getChannelInfo();
		if(null != channelInfoDomain){
			Map<String,Object> map = new HashMap<>();
			Map<String,Object> sendMap = new HashMap<>();
			//渠道经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			umUserinfoQuaDomain.setUserinfoQuaKey("areaMemCode");
			umUserinfoQuaDomain.setUserinfoQuaVaule1(channelInfoDomain.getAreaMemCode());
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getAreaMemName());
			// The employee name is looked up only when a code is given without a name. A given
			// name is never replaced, and if the lookup finds nothing the value stays blank.
			if(StringUtils.isNotBlank(channelInfoDomain.getAreaMemCode()) && StringUtils.isBlank(channelInfoDomain.getAreaMemName())){
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getAreaMemCode());
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());

				}
			}

			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//商务经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			umUserinfoQuaDomain.setUserinfoQuaKey("busiMemCode");
			umUserinfoQuaDomain.setUserinfoQuaVaule1(channelInfoDomain.getBusiMemCode());
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getBusiMemName());
			if(StringUtils.isNotBlank(channelInfoDomain.getBusiMemCode()) && StringUtils.isBlank(channelInfoDomain.getBusiMemName())){
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getBusiMemCode());
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//组织公司信息
			map = new HashMap<>();
			map.put("tenantCode","568457092274532359");
			map.put("companyOcode",channelInfoDomain.getOrgCode());
			sendMap = new HashMap<>();
			sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			String companyCode = null;
			QueryResult<OrgCompany> OrgCompanyQueryResult = getQueryResutl("org.company.queryCompanyPage",sendMap,OrgCompany.class);
			if (!EmptyUtil.isEmpty(OrgCompanyQueryResult) && ListUtil.isNotEmpty(OrgCompanyQueryResult.getList())) {
				umUserDomainBean.setDepartName(OrgCompanyQueryResult.getList().get(0).getCompanyName());
				companyCode = OrgCompanyQueryResult.getList().get(0).getCompanyCode();
				// "1" records that the company was found. The level loop below raises this flag
				// step by step.
				channelFlag = "1";
			}

			umUserDomainBean.setDepartCode(channelInfoDomain.getOrgCode());
			umUserDomainBean.setUserinfoInv(companyCode);
			Map<String,Object> deptMap = new HashMap<>();
			deptMap.put("tenantCode","568457092274532359");
			// departShortcode carries the channel, province and area codes joined by commas, e.g.
			// "C1,P2,A3". companyCode may be null here when no company matched.
			deptMap.put("departShortcode",channelInfoDomain.getChannelCode() + "," + channelInfoDomain.getProvCode() + "," + channelInfoDomain.getAreaCode());
			deptMap.put("companyCode",companyCode);
			deptMap.put("userinfoSort","1,2,3");
			deptMap.put("order",true);
			deptMap.put("orderStr","USERINFO_SORT");
			sendMap = new HashMap<>();
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(deptMap));
			QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage",sendMap,OrgDepart.class);
			String channelPcode = "";
			String areaPcode = "";
			// 按层级依次匹配渠道(1)、大区(2)、省(3)
			if(!EmptyUtil.isEmpty(orgDepartQueryResult) && ListUtil.isNotEmpty(orgDepartQueryResult.getList())){
				// Matching depends on list order: a level-2 row is accepted only after a level-1
				// row has set channelPcode, and a level-3 row only after a level-2 row has set
				// areaPcode. The query sorts by USERINFO_SORT ascending so parents come first;
				// without that order the child rows are skipped.
				for(OrgDepart orgDepart:orgDepartQueryResult.getList()){
					if(StringUtils.equals(orgDepart.getUserinfoSort(),"1")){
						channelPcode = orgDepart.getDepartCode();
						umUserDomainBean.setUserinfoChannelname(orgDepart.getDepartName());
						DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(channelInfoDomain.getOrgCode(),channelInfoDomain.getChannelCode());
						if(disChannelReDomain == null){
							// Returns before the qualification list and tenant are set on the
							// bean, so the bean is left partly filled.
							return "渠道信息错误";
						}
						umUserDomainBean.setUserinfoOpcode2(disChannelReDomain.getChannelCode());
						channelFlag = "2";
					}else if(StringUtils.equals(orgDepart.getUserinfoSort(),"2") && StringUtils.isNotBlank(channelPcode) && StringUtils.equals(orgDepart.getDepartPcode(),channelPcode)){
						areaPcode = orgDepart.getDepartCode();
						umUserDomainBean.setAreaName(orgDepart.getDepartName());
						umUserDomainBean.setUserinfoOpcode1(orgDepart.getDepartCode());
						channelFlag = "3";
					}else if(StringUtils.equals(orgDepart.getUserinfoSort(),"3") && StringUtils.isNotBlank(areaPcode) && StringUtils.equals(orgDepart.getDepartPcode(),areaPcode)){
						umUserDomainBean.setProvinceName(orgDepart.getDepartName());
						umUserDomainBean.setUserinfoOpcode(orgDepart.getDepartCode());
						channelFlag = "4";
					}
				}
			}
			umUserDomainBean.setProvinceCode(channelInfoDomain.getProvCode());
			umUserDomainBean.setAreaCode(channelInfoDomain.getAreaCode());

			umUserDomainBean.setUserinfoChannelcode(channelInfoDomain.getChannelCode());
			// The user's phone is copied from the user name already on the bean, so it must be set
			// before this call.
			umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserName());

			String subChanCode = channelInfoDomain.getSubChanCode();
			if(StringUtils.isNotBlank(subChanCode)){
				umUserDomainBean.setUserinfoDischannelcode(subChanCode);
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("dictionaryBvalue",subChanCode);
				map.put("dictionaryType","OrgDepart");
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<DisDictionary> dictionaryQueryResult = getQueryResutl("dis.dictionary.queryDictionaryPage",sendMap,DisDictionary.class);
				if (!EmptyUtil.isEmpty(dictionaryQueryResult) && ListUtil.isNotEmpty(dictionaryQueryResult.getList())) {
					// The display name comes from the first dictionary row whose value matches the
					// sub-channel code.
					umUserDomainBean.setUserinfoDischannelname(dictionaryQueryResult.getList().get(0).getDictionaryDisgoods());
				}
			}

		}
		// Success requires the channel, region and province levels all to have matched (flag "4").
		// Without channel info, or if any level is missing, the caller gets an error text that
		// includes the last flag reached, so "" means no company matched, "1" means company only,
		// "2" channel, "3" region.
		if(!StringUtils.equals("4",channelFlag)){
			if(null == channelInfoDomain){
				return "渠道大区省数据错误,请检查：" + channelFlag;
			}
			return "渠道大区省数据错误,请检查：" + channelInfoDomain.getOrgCode() + "-" + channelInfoDomain.getChannelCode() + "-" + channelInfoDomain.getAreaCode() + "-" + channelInfoDomain.getProvCode() + "-" + channelFlag;
		}
		umUserDomainBean.setUmUserinfoQuaDomainList(domainList);
		umUserDomainBean.setUserinfoQuality("dealer");
		umUserDomainBean.setTenantCode("568457092274532359");

		return null;
	}

	/**
	 * Builds the same appType, areaMemCode and busiMemCode qualification entries as makeUserInfo.
	 */
	private void setUserinfoQuaList(UserInfoDomain userInfoDomain,List<UmUserinfoQuaDomain> domainList){
		UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain.setUserinfoQuaKey("appType");
		if(null!=userInfoDomain.getAppType()) umUserinfoQuaDomain.setUserinfoQuaVaule(String.valueOf(userInfoDomain.getAppType()));
		umUserinfoQuaDomain.setTenantCode("568457092274532359");
		umUserinfoQuaDomain.setQualityCode("dealer");
		domainList.add(umUserinfoQuaDomain);
		ChannelInfoDomain channelInfoDomain = userInfoDomain.getChannelInfo();
		if(null != channelInfoDomain){
			Map<String,Object> map = new HashMap<>();
			Map<String,Object> sendMap = new HashMap<>();
			//渠道经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			umUserinfoQuaDomain.setUserinfoQuaKey("areaMemCode");
			String areaMemCode = channelInfoDomain.getAreaMemCode();
			if(StringUtils.isNotBlank(areaMemCode)){
				umUserinfoQuaDomain.setUserinfoQuaVaule1(areaMemCode);
			}
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getAreaMemName());
			if(StringUtils.isNotBlank(areaMemCode) && StringUtils.isBlank(channelInfoDomain.getAreaMemName())){
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getAreaMemCode());
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//商务经理
			String busiMemCode = channelInfoDomain.getBusiMemCode();
			// When busiMemCode is blank no new entry is made, so the lines below change the
			// areaMemCode entry again and add that same object to the list a second time.
			if(StringUtils.isNotBlank(busiMemCode)){
				umUserinfoQuaDomain = new UmUserinfoQuaDomain();
				umUserinfoQuaDomain.setUserinfoQuaKey("busiMemCode");
				umUserinfoQuaDomain.setUserinfoQuaVaule1(busiMemCode);
			}
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getBusiMemName());
			if(StringUtils.isNotBlank(busiMemCode) && StringUtils.isBlank(channelInfoDomain.getBusiMemName())){
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getBusiMemCode());
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
		}
	}
	//任务信息
	private String assTaskInfo(TaskInfoDomain taskInfoDomain,UserInfoDomain userInfoDomain, UmUserDomainBean umUserDomainBean) throws Exception {
		if(null == taskInfoDomain || null == userInfoDomain || null == umUserDomainBean){
			logger.error(SYS_CODE + ".assTaskInfo.param.null", "param is null");
			return null;
		}
		ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
		RebMemjobDomain rebMemjobDomain = new RebMemjobDomain();
		rebMemjobDomain.setMemjobType("2");
		rebMemjobDomain.setMemjobDatetype("1");
		rebMemjobDomain.setMemberName(userInfoDomain.getComName());
		rebMemjobDomain.setMemjobName(taskInfoDomain.getYear()+"年度");
		rebMemjobDomain.setTenantCode("568457092274532359");
		rebMemjobDomain.setFchannelCode(channelInfo.getChannelCode());
		// The name and classify fields receive codes (org code, province, area), not display
		// names.
		rebMemjobDomain.setFchannelName(channelInfo.getOrgCode());
		rebMemjobDomain.setFchannelClassifyCode(channelInfo.getProvCode());
		rebMemjobDomain.setFchannelClassifyName(channelInfo.getAreaCode());
		rebMemjobDomain.setUserCode(umUserDomainBean.getUserName());
		rebMemjobDomain.setMemberCode(umUserDomainBean.getUserinfoCode());
		rebMemjobDomain.setMemjobDatatype(String.valueOf(taskInfoDomain.getYear()));
		//调接口查询公司名称
		Map<String,Object> mapOrgInfo = new HashMap<>();
		mapOrgInfo.put("tenantCode","568457092274532359");
		List<OrgCompany> orgCompanies = queryOrgCompanyInfo(mapOrgInfo).getList();
		// This takes the first company whose Ocode equals the org code. A company with a null
		// Ocode throws a NullPointerException, which the caller logs.
		String userNameSql = orgCompanies.stream().filter(orgCompany -> orgCompany.getCompanyOcode().equals(channelInfo.getOrgCode())).findFirst().map(OrgCompany::getCompanyName).orElse(null);
		rebMemjobDomain.setUserName(userNameSql);
		//调接口查询渠道名称
		Map<String,Object> map = new HashMap<>();
		// Top-level channel departments (parent "-1", level 1) are matched by short code against
		// the channel code. There is no tenant filter here.
		map.put("departPcode","-1");
		map.put("userinfoSort","1");
		List<OrgDepart> list = queryOrgDepartInfo(map).getList();
		String value = list.stream().filter(orgDepart -> orgDepart.getDepartShortcode().equals(channelInfo.getChannelCode()))
				.findFirst()
				.map(OrgDepart::getDepartName)
				.orElse(null);
		rebMemjobDomain.setChannelName(value);
		//调接口查询渠道编码
		DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(channelInfo.getOrgCode(),channelInfo.getChannelCode());
		if(disChannelReDomain == null){
			logger.error(SYS_CODE + ".assTaskInfo.queryChannelInfoByOrgDepart.null", channelInfo.getOrgCode()+"-"+channelInfo.getChannelCode());
			return null;
		}
		rebMemjobDomain.setChannelCode(disChannelReDomain.getChannelCode());
		// The job list must be built before the task is attached to the bean.
		makeJobList(userInfoDomain, rebMemjobDomain);
		umUserDomainBean.setRebMemjobDomain(rebMemjobDomain);
		return "success";
	}

}
