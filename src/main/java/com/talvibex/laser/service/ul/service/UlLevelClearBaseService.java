/*
 * Declares nine remote-callable operations exposed through ApiService and ApiMethod, each
 * returning a String. Input arrives in one of three forms: a single UlLevelClear or
 * UlLevelClearDomain, a UmUserinfo and UmUser pair with an operation type, or one ShShsettlList.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.model.ShShsettlList;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.model.UmUser;
import com.talvibex.laser.service.ul.model.UmUserinfo;
import java.util.List;

/**
 * 成长值发放入口：各业务（注册、签到、订单、分销）送来的成长值流水。
 */
@ApiService(id = "ulLevelClearBaseService", name = "成长值发放入口", description = "成长值发放入口服务")
public interface UlLevelClearBaseService extends BaseService {

	/**
	 * The only method here that takes the UlLevelClear model itself rather than
	 * UlLevelClearDomain.
	 */
	@ApiMethod(code = "ul.levelClearBase.sendLevelClearToPoints", name = "sendLevelClearToPoints", paramStr = "ulLevelClear", description = "sendLevelClearToPoints")
	String sendLevelClearToPoints(UlLevelClear ulLevelClear) throws ApiException;

	/**
	 * sendLevelClear, sendLevelClearEx and sendLevelClearCompleted take the same
	 * UlLevelClearDomain parameter and differ only by name and ApiMethod code.
	 */
	@ApiMethod(code = "ul.levelClearBase.sendLevelClear", name = "sendLevelClear", paramStr = "ulLevelClearDomain", description = "sendLevelClear")
	String sendLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	@ApiMethod(code = "ul.levelClearBase.sendLevelClearEx", name = "sendLevelClearEx", paramStr = "ulLevelClearDomain", description = "sendLevelClearEx")
	String sendLevelClearEx(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	@ApiMethod(code = "ul.levelClearBase.sendLevelClearCompleted", name = "sendLevelClearCompleted", paramStr = "ulLevelClearDomain", description = "sendLevelClearCompleted")
	String sendLevelClearCompleted(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	/**
	 * sendLevelClearBySignIn, sendLevelClearByInsert and sendLevelClearByBindingWX take the same
	 * three parameters, in the order paramStr lists them. optype is a free String with no allowed
	 * values declared here.
	 */
	@ApiMethod(code = "ul.levelClearBase.sendLevelClearBySignIn", name = "sendLevelClearBySignIn", paramStr = "umUserinfo,umUser,optype", description = "sendLevelClearBySignIn")
	String sendLevelClearBySignIn(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

	@ApiMethod(code = "ul.levelClearBase.sendLevelClearByInsert", name = "sendLevelClearByInsert", paramStr = "umUserinfo,umUser,optype", description = "sendLevelClearByInsert")
	String sendLevelClearByInsert(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

	@ApiMethod(code = "ul.levelClearBase.sendLevelClearByBindingWX", name = "sendLevelClearByBindingWX", paramStr = "umUserinfo,umUser,optype", description = "sendLevelClearByBindingWX")
	String sendLevelClearByBindingWX(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

	/**
	 * The two ShShsettlList methods declare no ApiException, unlike the other seven, so callers
	 * are not forced to catch it.
	 */
	@ApiMethod(code = "ul.levelClearBase.sendLevelClearByDis", name = "sendLevelClearByDis", paramStr = "shShsettlList", description = "sendLevelClearByDis")
	String sendLevelClearByDis(ShShsettlList shShsettlList);

	@ApiMethod(code = "ul.levelClearBase.sendLevelClearByDisCom", name = "sendLevelClearByDisCom", paramStr = "shShsettlList", description = "sendLevelClearByDisCom")
	String sendLevelClearByDisCom(ShShsettlList shShsettlList);
}
