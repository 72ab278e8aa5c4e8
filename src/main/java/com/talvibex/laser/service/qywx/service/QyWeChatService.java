/*
 * Declares the calls published under qyWeChatService, each bound by @ApiMethod to one hxr.qywx
 * code. The first eleven take a raw parameter map for a WeCom department, tag, tag member or
 * member action. The next eleven take a local bean to sync: a department, employee, region channel
 * or customer/store. The last logs a user in. Every call but getLogin declares IOException and
 * answers a String; getLogin declares ApiException and answers a UmUserBean.
 */
package com.talvibex.laser.service.qywx.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.qywx.domin.MscMschannel;
import com.talvibex.laser.service.qywx.domin.OrgDepart;
import com.talvibex.laser.service.qywx.domin.OrgEmployee;
import com.talvibex.laser.service.qywx.domin.UmUserBean;
import com.talvibex.laser.service.qywx.domin.UmUserinfo;

import java.io.IOException;
import java.util.Map;

/**
 * 企业微信通讯录：部门、标签、成员，及本地部门、大区、客户/门店、员工的同步，企业微信登录
 */
@ApiService(id = "qyWeChatService", name = "企业微信", description = "企业微信通讯录同步与登录")
public interface QyWeChatService extends BaseService {

	/**
	 * The map is typed Map<String, Object>, so nothing here checks its keys or the types of its
	 * values.
	 */
	@ApiMethod(code = "hxr.qywx.createDepartment", name = "创建部门", paramStr = "paramMap", description = "创建部门")
	String createDepartment(Map<String, Object> paramMap) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateDepartment", name = "更新部门", paramStr = "paramMap", description = "更新部门")
	String updateDepartment(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteDepartment", name = "删除部门", paramStr = "paramMap", description = "删除部门")
	String deleteDepartment(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.createTag", name = "创建标签", paramStr = "paramMap", description = "创建标签")
	String createTag(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateTag", name = "更新标签", paramStr = "paramMap", description = "更新标签")
	String updateTag(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteTag", name = "删除标签", paramStr = "paramMap", description = "删除标签")
	String deleteTag(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.addTagUser", name = "标签增加成员", paramStr = "paramMap", description = "标签增加成员")
	String addTagUser(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteTagUser", name = "标签删除成员", paramStr = "paramMap", description = "标签删除成员")
	String deleteTagUser(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.createUser", name = "创建成员", paramStr = "paramMap", description = "创建成员")
	String createUser(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateUser", name = "更新成员", paramStr = "paramMap", description = "更新成员")
	String updateUser(Map<String, Object> params) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteUser", name = "删除成员", paramStr = "paramMap", description = "删除成员")
	String deleteUser(Map<String, Object> params) throws IOException;

	/**
	 * Department sync takes the model bean OrgDepart for save, delete and update alike, unlike the
	 * push interface, whose save takes OrgDepartDomain.
	 */
	@ApiMethod(code = "hxr.qywx.saveDepart", name = "同步部门", paramStr = "orgDepart", description = "同步部门")
	String saveDepart(OrgDepart orgDepart) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteDepart", name = "删除部门同步", paramStr = "orgDepart", description = "删除部门同步")
	String deleteDepart(OrgDepart orgDepart) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateDepart", name = "更新部门同步", paramStr = "orgDepart", description = "更新部门同步")
	String updateDepart(OrgDepart orgDepart) throws IOException;

	/**
	 * saveUser is published as hxr.qywx.saveUser, a different code from the map-taking createUser.
	 */
	@ApiMethod(code = "hxr.qywx.saveUser", name = "同步员工", paramStr = "orgEmployee", description = "同步员工")
	String saveUser(OrgEmployee orgEmployee) throws IOException;

	/**
	 * The Java name updateUser is overloaded: this form takes an OrgEmployee and is published as
	 * hxr.qywx.updateEmployee, while the map form above is hxr.qywx.updateUser, so implementers
	 * tell them apart by parameter type.
	 */
	@ApiMethod(code = "hxr.qywx.updateEmployee", name = "更新员工", paramStr = "orgEmployee", description = "更新员工")
	String updateUser(OrgEmployee orgEmployee) throws IOException;

	/**
	 * The region calls take the bridge's MscMschannel, which adds appmanageIcode to the base
	 * channel bean.
	 */
	@ApiMethod(code = "hxr.qywx.saveRegion", name = "同步大区", paramStr = "mscMschannel", description = "同步大区")
	String saveRegion(MscMschannel mscMschannel) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateRegion", name = "更新大区", paramStr = "mscMschannel", description = "更新大区")
	String updateRegion(MscMschannel mscMschannel) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteRegion", name = "删除大区", paramStr = "mscMschannel", description = "删除大区")
	String deleteRegion(MscMschannel mscMschannel) throws IOException;

	/**
	 * The store calls take the bridge's UmUserinfo, which adds userinfoGroup to the base user info
	 * bean.
	 */
	@ApiMethod(code = "hxr.qywx.saveStore", name = "同步门店", paramStr = "umUserinfo", description = "同步客户/门店")
	String saveStore(UmUserinfo umUserinfo) throws IOException;

	@ApiMethod(code = "hxr.qywx.updateStore", name = "更新门店", paramStr = "umUserinfo", description = "更新客户/门店")
	String updateStore(UmUserinfo umUserinfo) throws IOException;

	@ApiMethod(code = "hxr.qywx.deleteStore", name = "删除门店", paramStr = "umUserinfo", description = "删除客户/门店")
	String deleteStore(UmUserinfo umUserinfo) throws IOException;

	/**
	 * All five arguments are strings, isValid included, listed in paramStr in signature order; the
	 * answer's isFlag() reads an unset flag as false.
	 */
	@ApiMethod(code = "hxr.qywx.getLogin", name = "企业微信登录", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "以企业微信授权码登录")
	UmUserBean getLogin(String userName, String password, String appmanageIcode, String tenantCode, String isValid) throws ApiException;
}
