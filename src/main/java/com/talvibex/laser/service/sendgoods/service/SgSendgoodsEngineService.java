/*
 * Declares the remotely callable operations that move shipping orders through their processing
 * steps: start, advance, swap and advance, roll back, run a single flow node, and reload pending
 * processes. It also covers settlement, payment, credit and automatic deduction. Each method
 * carries an ApiMethod code under the sg.sendgoodsEngine prefix, inside a service registered as
 * sgSendgoodsEngineService. Most calls identify an order by sendgoodsCode plus tenantCode and take
 * a free-form map of extra arguments. The start, step, node, reload and logistics write-back calls
 * return nothing; the save, re-save, package, settlement and Redis-flag calls return a value.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;

import java.util.Map;

/**
 *
 * @Description: 发货单引擎
 */
@ApiService(id="sgSendgoodsEngineService",name="发货单引擎",description="发货单引擎服务")
public interface SgSendgoodsEngineService extends BaseService {

	/**
	 * Starts an order from a full SgSendgoodsDomain; the single paramStr entry names that
	 * argument.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendSendgoodsEngineStart", name = "发货单启动", paramStr = "sgSendgoodsDomain", description = "发货单启动")
	void sendSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain);

	/**
	 * paramStr lists the argument names in the same order as the Java parameters, so a change to
	 * the signature needs the matching change in paramStr.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendSendgoodsNext", name = "发货单下一步", paramStr = "sendgoodsCode,tenantCode,map", description = "发货单下一步")
	void sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map);

	/**
	 * Takes the whole order object plus the extra map, rather than looking the order up by code
	 * and tenant as the next and back calls do.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendSendgoodsAndNext", name = "发货单换货且执行发货单节点", paramStr = "sgSendgoodsDomain,map", description = "发货单换货且执行发货单节点")
	void sendSendgoodsAndNext(SgSendgoodsDomain sgSendgoodsDomain, Map<String, Object> map);

	@ApiMethod(code = "sg.sendgoodsEngine.sendSendgoodsBack", name = "发货单回退", paramStr = "sendgoodsCode,tenantCode,map", description = "发货单回退")
	void sendSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "sg.sendgoodsEngine.sendFlowNode", name = "发货单节点", paramStr = "sgCflowPprocessDomain", description = "发货单节点")
	void sendFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain);

	/**
	 * Takes no arguments, so paramStr is empty.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.queryPprocessLoadDb", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
	void queryPprocessLoadDb();

	/**
	 * Declares ApiException and returns a String-to-String map rather than a single value.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendsaveSgSendgoods", name = "异步发货单新增", paramStr = "sgSendgoodsDomain", description = "异步发货单新增")
    Map<String, String>  sendsaveSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain)throws ApiException;
	@ApiMethod(code = "sg.sendgoodsEngine.sendSendgoodsGoods", name = "发货回写物流", paramStr = "sgSendgoodsLogDomain", description = "发货回写物流")
	void sendSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain);

	@ApiMethod(code = "sg.sendgoodsEngine.updatePprocessLoadDb1", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
	void updatePprocessLoadDb1();
	/**
	 * Per its description, closes the existing order and creates a new one; returns a String and
	 * declares ApiException.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendReSaveSgSendgoods", name = "异步发货单重新新增", paramStr = "sendgoodsCode,tenantCode,map", description = "先关闭原来，在新增一个")
	String sendReSaveSgSendgoods(String sendgoodsCode, String tenantCode, Map<String,Object>  map)throws ApiException;
	@ApiMethod(code = "sg.sendgoodsEngine.sendSaveSendgoodsPackage", name = "异步发货单包裹新增", paramStr = "sgSendgoodsPackageDomain", description = "异步发货单包裹新增")
	String  sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain)throws ApiException;

	/**
	 * Settlement, payment and credit share the leading arguments sendgoodsCode, fundType, payType
	 * and tenantCode, in that order.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendUpdateSendgoodsSettle", name = "发货单结算", paramStr = "sendgoodsCode,fundType,payType,tenantCode,map", description = "发货单结算:信用 vd,后续修改成配置")
	String sendUpdateSendgoodsSettle(String sendgoodsCode, String fundType,String payType, String tenantCode, Map<String,Object> map);

	@ApiMethod(code = "sg.sendgoodsEngine.sendUpdateSendgoodsPay", name = "发货单结算支付", paramStr = "sendgoodsCode,fundType,payType,tenantCode,map", description = "发货单结算支付")
	String sendUpdateSendgoodsPay(String sendgoodsCode, String fundType,String payType, String tenantCode, Map<String,Object> map);


	/**
	 * Adds an int dir between tenantCode and map, and paramStr lists it in that same position.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendUpdateSendgoodsCrp", name = "发货单结算信用", paramStr = "sendgoodsCode,fundType,payType,tenantCode,dir,map", description = "发货单结算支付")
	String sendUpdateSendgoodsCrp(String sendgoodsCode, String fundType,String payType, String tenantCode,int dir, Map<String,Object> map);

	@ApiMethod(code = "sg.sendgoodsEngine.sendAutomaticDeduction", name = "自动审核扣款", paramStr = "tenantCode", description = "自动审核扣款")
	String sendAutomaticDeduction(String tenantCode);

	/**
	 * Same operation name as the tenantCode-only variant above, but takes fundType first.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendAutomaticDeductionNew", name = "自动审核扣款", paramStr = "fundType,tenantCode", description = "自动审核扣款")
	String sendAutomaticDeductionNew(String fundType, String tenantCode);

	/**
	 * All four arguments are Strings, so swapping codeType, tenantCode, code and memberBcode goes
	 * unnoticed at compile time.
	 */
	@ApiMethod(code = "sg.sendgoodsEngine.sendAutomaticToRedis", name = "发货单自动审核扣款完成存储Redis(标识)", paramStr = "codeType,tenantCode,code,memberBcode", description = "发货单自动审核扣款完成存储Redis(标识)")
	String sendAutomaticToRedis(String codeType,String tenantCode, String code, String memberBcode);

}
