/*
 * Declares the operations the service gateway exposes for one external partner link. Methods take
 * either an appId, a content string and a tenantCode (one adds a secretkey) or a single contract,
 * refund or goods domain object. Every method returns a String. Each @ApiMethod gives a code under
 * the data.dataCyyApiService prefix and a paramStr that names the parameters in declaration order.
 * The interface holds no state and needs no call order.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;

/**
 * Registered with an empty description; the id dataCyyApiService is the same segment used inside
 * every method code below.
 */
@ApiService(id = "dataCyyApiService", name = "人才对接美接口", description = "")
public interface DataCyyApiService {

	@ApiMethod(code = "data.dataCyyApiService.saveGoodsList", name = "保存三方商品", paramStr = "appId,content,tenantCode", description = "保存三方商品")
	public String saveGoodsList(String appId, String content, String tenantCode);
	
	/**
	 * The registered code ends in saveOrder while the Java method is sendContract, so the code and
	 * the method name differ here.
	 */
	@ApiMethod(code = "data.dataCyyApiService.saveOrder", name = "订单推送", paramStr = "ocContractDomain", description = "订单推送")
	public String sendContract(OcContractReDomain ocContractDomain);

	/**
	 * Takes the same OcContractReDomain type as the order push above, so one populated domain
	 * object fits both calls.
	 */
	@ApiMethod(code = "data.dataCyyApiService.sendOrderStatus", name = "订单状态变更推送", paramStr = "ocContractDomain", description = "订单状态变更推送")
	public String sendOrderStatus(OcContractReDomain ocContractDomain);
	
	/**
	 * The status change arrives as one opaque content string; this signature fixes no format for
	 * it.
	 */
	@ApiMethod(code = "data.dataCyyApiService.receivedOrderStatus", name = "接收订单状态变更推送", paramStr = "appId,content,tenantCode", description = "接收订单状态变更推送")
	public String receivedOrderStatus(String appId, String content, String tenantCode);

	/**
	 * This refund push, the status push, the delivery-info push and the cancel notice all take the
	 * same OcRefundReDomain type.
	 */
	@ApiMethod(code = "data.dataCyyApiService.sendRefund", name = "推送售后单", paramStr = "ocRefundDomain", description = "推送售后单")
	public String sendRefund(OcRefundReDomain ocRefundDomain);
	
	@ApiMethod(code = "data.dataCyyApiService.sendRefundStatus", name = "推送售后单状态", paramStr = "ocRefundDomain", description = "推送售后单状态")
	public String sendRefundStatus(OcRefundReDomain ocRefundDomain);
	
	@ApiMethod(code = "data.dataCyyApiService.receivedRefundStatus", name = "接收售后单状态", paramStr = "appId,content,tenantCode", description = "接收售后单状态")
	public String receivedRefundStatus(String appId, String content, String tenantCode);
	
	@ApiMethod(code = "data.dataCyyApiService.sendRefundDeliveryInfo", name = "推送售后单物理信息", paramStr = "ocRefundDomain", description = "推送售后单物理信息")
	public String sendRefundDeliveryInfo(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Uses the same appId, content, tenantCode shape as the other string-based handlers, with the
	 * whole order carried in content.
	 */
	@ApiMethod(code = "data.dataCyyApiService.receivedOrder", name = "接收订单", paramStr = "appId,content,tenantCode", description = "接收订单")
	public String receivedOrder(String appId, String content, String tenantCode);
	
	/**
	 * The only method that takes a goods domain object; its name attribute says it sends an audit
	 * result.
	 */
	@ApiMethod(code = "data.dataCyyApiService.sendGoodsAuditNotice", name = "发送审核结果", paramStr = "rsResourceGoodsDomain", description = "发送审核结果")
	public String sendGoodsAuditNotice(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "data.dataCyyApiService.receiveGoodsState", name = "接收商品状态更新", paramStr = "appId,content,tenantCode", description = "接收商品状态更新")
	public String receiveGoodsState(String appId, String content, String tenantCode);
	
	@ApiMethod(code = "data.dataCyyApiService.receiveGoodsInfo", name = "接收商品信息更新", paramStr = "appId,content,tenantCode", description = "接收商品信息更新")
	public String receiveGoodsInfo(String appId, String content, String tenantCode);
	
	/**
	 * Only the code and the name attribute set this notice apart from the other refund pushes that
	 * share its argument type.
	 */
	@ApiMethod(code = "data.dataCyyApiService.sendRefundCancelNotice", name = "售后撤销通知", paramStr = "ocRefundDomain", description = "售后撤销通知")
	public String sendRefundCancelNotice(OcRefundReDomain ocRefundDomain);
	
	@ApiMethod(code = "data.dataCyyApiService.updateSkuEditForSupplier", name = "更新供应商商品库存", paramStr = "appId,content,tenantCode", description = "更新供应商商品库存")
	public String updateSkuEditForSupplier(String appId, String content, String tenantCode);
	
	/**
	 * The goods data to check travels in content, and the answer comes back as the returned
	 * String.
	 */
	@ApiMethod(code = "data.dataCyyApiService.checkGoodsSixNineNo", name = "检验69码是否重复", paramStr = "appId,content,tenantCode", description = "检验69码是否重复")
	public String checkGoodsSixNineNo(String appId, String content, String tenantCode);

	@ApiMethod(code = "data.dataCyyApiService.saveNormalGoodsList", name = "保存三方普通商品", paramStr = "appId,content,tenantCode", description = "保存三方普通商品")
	public String saveNormalGoodsList(String appId, String content, String tenantCode);
	
	/**
	 * A separate entry from receiveGoodsInfo with the same parameter shape; its name attribute
	 * ties it to ordinary goods.
	 */
	@ApiMethod(code = "data.dataCyyApiService.receiveGoodsInfoPlus", name = "接收普通商品信息更新", paramStr = "appId,content,tenantCode", description = "接收普通商品信息更新")
	public String receiveGoodsInfoPlus(String appId, String content, String tenantCode);

	@ApiMethod(code = "data.dataCyyApiService.saveBrand", name = "新增品牌", paramStr = "appId,content,tenantCode", description = "新增品牌")
	public String saveBrand(String appId, String content, String tenantCode);
	
	@ApiMethod(code = "data.dataCyyApiService.receiveGoodsStatePlus", name = "接收商品状态更新plus", paramStr = "appId,content,tenantCode", description = "接收商品状态更新plus")
	public String receiveGoodsStatePlus(String appId, String content, String tenantCode);
	
	/**
	 * The save and update freight-template calls share one shape and differ only in code and name.
	 */
	@ApiMethod(code = "data.dataCyyApiService.saveFreightExp", name = "新增运费模板", paramStr = "appId,content,tenantCode", description = "新增运费模板")
	public String saveFreightExp(String appId, String content, String tenantCode);
	
	@ApiMethod(code = "data.dataCyyApiService.updateFreightExp", name = "更新运费模板", paramStr = "appId,content,tenantCode", description = "更新运费模板")
	public String updateFreightExp(String appId, String content, String tenantCode);
	
	/**
	 * The only method with a fourth parameter: secretkey is passed in alongside content, and the
	 * name attribute describes producing AES ciphertext.
	 */
	@ApiMethod(code = "data.dataCyyApiService.encryptContentPlusMax", name = "生成AES加密密文", paramStr = "appId,content,tenantCode,secretkey", description = "生成AES加密密文")
	public String encryptContentPlusMax(String appId, String content, String tenantCode,String secretkey);

}
