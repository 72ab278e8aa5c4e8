/*
 * Declares the push calls published under busWeChatService, each bound by @ApiMethod to one
 * hxr.busWeChat code, with paramStr naming its arguments in the order the Java signature declares
 * them. Every call answers a String and declares no checked exception. The arguments are the WeCom
 * bridge's own subclasses from the domin package, so a caller must pass those types rather than
 * the base beans.
 */
package com.talvibex.laser.service.qywx.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.qywx.domin.MscMschannelDomain;
import com.talvibex.laser.service.qywx.domin.OrgDepart;
import com.talvibex.laser.service.qywx.domin.OrgDepartDomain;
import com.talvibex.laser.service.qywx.domin.UmGroupDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.qywx.domin.UpRoleReDomainBean;

/**
 * 企业微信业务推送：用户、部门、渠道、角色、用户组
 */
@ApiService(id = "busWeChatService", name = "企业微信业务推送", description = "企业微信业务推送")
public interface BusWeChatService extends BaseService {

	/**
	 * The four user pushes share one signature (user info, user and optype) and differ only in
	 * code and name; optype is a free string that this interface does not constrain.
	 */
	@ApiMethod(code = "hxr.busWeChat.sendUserInfo", name = "推送用户信息", paramStr = "umUserinfo,umUser,optype", description = "推送用户信息")
	String sendUserInfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

	@ApiMethod(code = "hxr.busWeChat.sendAddUser", name = "推送新增用户", paramStr = "umUserinfo,umUser,optype", description = "推送新增用户")
	String sendAddUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

	@ApiMethod(code = "hxr.busWeChat.sendAddPlatUser", name = "推送新增平台用户", paramStr = "umUserinfo,umUser,optype", description = "推送新增平台用户")
	String sendAddPlatUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

	@ApiMethod(code = "hxr.busWeChat.sendUser", name = "推送用户", paramStr = "umUserinfo,umUser,optype", description = "推送用户")
	String sendUser(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

	/**
	 * Saving takes the domain bean OrgDepartDomain, while update and delete below take the model
	 * bean OrgDepart.
	 */
	@ApiMethod(code = "hxr.busWeChat.sendSaveDepart", name = "推送新增部门", paramStr = "orgDepart", description = "推送新增部门")
	String sendSaveDepart(OrgDepartDomain orgDepart);

	@ApiMethod(code = "hxr.busWeChat.sendUpdateDepart", name = "推送更新部门", paramStr = "orgDepart", description = "推送更新部门")
	String sendUpdateDepart(OrgDepart orgDepart);

	@ApiMethod(code = "hxr.busWeChat.sendDeleteDepart", name = "推送删除部门", paramStr = "orgDepart", description = "推送删除部门")
	String sendDeleteDepart(OrgDepart orgDepart);

	@ApiMethod(code = "hxr.busWeChat.sendAddMscchannel", name = "推送新增渠道", paramStr = "mscMschannel", description = "推送新增渠道")
	String sendAddMscchannel(MscMschannelDomain mscMschannel);

	@ApiMethod(code = "hxr.busWeChat.sendAddUpRole", name = "推送新增角色", paramStr = "upRole", description = "推送新增角色")
	String sendAddUpRole(UpRoleReDomainBean upRole);

	/**
	 * Only this push and the four user pushes carry an optype string.
	 */
	@ApiMethod(code = "hxr.busWeChat.sendAddUmGroup", name = "推送用户组", paramStr = "umGroup,optype", description = "推送用户组")
	String sendAddUmGroup(UmGroupDomain umGroup, String optype);
}
