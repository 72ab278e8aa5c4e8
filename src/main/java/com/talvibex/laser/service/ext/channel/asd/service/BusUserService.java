package com.talvibex.laser.service.ext.channel.asd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

/**
 * ESB service "busUser", exposed under codes beginning "asd.exUser". In the three query methods,
 * paramStr uses fQryType for the Java pageCount and start,end for CollectionStartDate and
 * CollectionEndDate. Because binding is positional, the second or third slot, depending on the
 * method, carries whatever the caller sends as fQryType. In sendSaveBusUserinfo, optype is passed
 * alongside both user domains and selects the operation type.
 */
@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {

	/**
	 * 保存会员，会员信息
	 * 
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 *            操作类型
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);

	
	/**
	 * 拉取新增会员
	 * 
	 * @param tenantCode
	 * @param pageCount
	 * @param CollectionStartDate
	 * @param CollectionEndDate
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.exUser.sendQueryUserinfo", name = "拉取新增会员", paramStr = "tenantCode,fQryType,start,end", description = "")
	public String sendQueryUserinfo(String tenantCode, Integer pageCount, String CollectionStartDate,
			String CollectionEndDate);
	/**
	 * 拉取充值记录 tenantCode,fVipTypeID,fQryType,start,end
	 * @param tenantCode
	 * @param fVipTypeID
	 * @param pageCount
	 * @param CollectionStartDate
	 * @param CollectionEndDate
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.exUser.sendQueryCp", name = "拉取充值记录", paramStr = "tenantCode,fVipTypeID,fQryType,start,end", description = "")
	public String sendQueryCp(String tenantCode, Integer fVipTypeID, Integer pageCount, String CollectionStartDate, String CollectionEndDate);
	
	
	/**
	 * 拉取消费记录
	 * @param tenantCode
	 * @param fVipTypeID
	 * @param pageCount
	 * @param CollectionStartDate
	 * @param CollectionEndDate
	 * @return 调用情况
	 */
	@ApiMethod(code = "asd.exUser.sendQueryTran", name = "拉取消费记录", paramStr = "tenantCode,fVipTypeID,fQryType,start,end", description = "")
	public String sendQueryTran(String tenantCode, Integer fVipTypeID, Integer pageCount, String CollectionStartDate, String CollectionEndDate);


}
