/*
 * Declares the operations of the service registered under id pteBalanceBaseService. Each method
 * carries an ApiMethod code, a name and a paramStr that names its argument. Most methods push one
 * source record and return a String; the record can be a contract, refund, send-goods record,
 * settlement list or balance-op entry. Two query methods return a QueryResult of
 * QueryBalanceBatchResDTO, and queryBalanceJob takes no argument and returns nothing.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.paytradeengine.domain.ShShsettlList;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.dto.req.QueryBalanceBatchReqDTO;
import com.talvibex.laser.service.paytradeengine.model.dto.res.QueryBalanceBatchResDTO;

import java.util.Map;

@ApiService(id = "pteBalanceBaseService", name = "数据发送", description = "数据发送服务")
public interface PteBalanceBaseService  extends BaseService {
    
    /**
     * Takes the domain form PteBalanceopDomain, while the two Balanceamt methods below take the
     * model class PteBalanceop, so callers pass different types to the two groups.
     */
    @ApiMethod(code = "pte.BalanceBase.sendSaveBalanceop", name = "推送结算流水", paramStr="pteBalanceopDomain",description = "推送结算流水")
    String sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain);

    
    @ApiMethod(code = "pte.BalanceBase.sendSaveBalanceopRebate", name = "推送结算流水返利", paramStr="pteBalanceopDomain",description = "推送结算流水返利")
    String sendSaveBalanceopRebate(PteBalanceopDomain pteBalanceopDomain);

    
    /**
     * This method and sendBalanceopToBalanceamtRebate share the same ApiMethod name and
     * description. They differ only in code and method name.
     */
    @ApiMethod(code = "pte.BalanceBase.sendBalanceopToBalanceamt", name = "推送结算流水汇总", paramStr="PteBalanceop",description = "推送结算流水汇总")
    String sendBalanceopToBalanceamt(PteBalanceop pte);

    
    @ApiMethod(code = "pte.BalanceBase.sendBalanceopToBalanceamtRebate", name = "推送结算流水汇总", paramStr="PteBalanceop",description = "推送结算流水汇总")
    String sendBalanceopToBalanceamtRebate(PteBalanceop pte);

    
    @ApiMethod(code = "pte.BalanceBase.sendShsettlListToBalanceop", name = "分销推送结算", paramStr="shShsettlList",description = "推送结算流水")
    String sendShsettlListToBalanceop(ShShsettlList shShsettlList);

    
    /**
     * The ApiMethod code ends in sendOccontract while the Java method is named
     * sendSgOccontractPoolSendgoods, so neither name can be derived from the other.
     */
    @ApiMethod(code = "pte.BalanceBase.sendOccontract", name = "订单推送结算", paramStr="ocContractDomain",description = "订单推送结算")
    String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain)throws ApiException;

    
    @ApiMethod(code = "pte.BalanceBase.sendOccontractRebate", name = "订单推送返利结算", paramStr="ocContractDomain",description = "订单推送返利结算")
    String sendOccontractRebate(OcContractReDomain ocContractDomain)throws ApiException;

    /**
     * sendBalance, sendBalanceEnd and sendBalanceStart all take the same OcContractReDomain and
     * share one description. Only their code and name tell them apart.
     */
    @ApiMethod(code = "pte.BalanceBase.sendBalance", name = "订单推送到结算", paramStr="ocContractDomain",description = "订单推送结算")
    String sendBalance(OcContractReDomain ocContractReDomain)throws ApiException;

    @ApiMethod(code = "pte.BalanceBase.sendBalanceEnd", name = "订单推送到待结算", paramStr="ocContractDomain",description = "订单推送结算")
    String sendBalanceEnd(OcContractReDomain ocContractReDomain)throws ApiException;

    @ApiMethod(code = "pte.BalanceBase.sendBalanceStart", name = "订单推送到开始结算", paramStr="ocContractDomain",description = "订单推送结算")
    String sendBalanceStart(OcContractReDomain ocContractReDomain)throws ApiException;
    
    /**
     * Takes no argument and returns nothing, so a caller gets no result value from this call.
     */
    @ApiMethod(code = "pte.BalanceBase.queryBalanceJob", name = "待分佣到已分佣", paramStr="",description = "待分佣到已分佣")
    void queryBalanceJob();


    @ApiMethod(code = "pte.BalanceBase.sendBalanceRefund", name = "售后单推送到结算", paramStr="ocRefundDomain",description = "售后单推送结算")
	String sendBalanceRefund(OcRefundReDomain ocRefundDomain) throws ApiException;

	/**
	 * Declares ApiException like the contract methods, whereas the Balanceop methods,
	 * sendUpdateBalance and sendBalanceAmt declare none.
	 */
	@ApiMethod(code = "pte.BalanceBase.queryBalanceBatch", name = "批量查询结算单", paramStr = "queryBalanceBatchReqDTO", description = "批量查询结算单")
	QueryResult<QueryBalanceBatchResDTO> queryBalanceBatch(QueryBalanceBatchReqDTO queryBalanceBatchReqDTO)
			throws ApiException;

	/**
	 * Takes an untyped map instead of QueryBalanceBatchReqDTO yet returns the same result type as
	 * queryBalanceBatch. The map keys it reads are therefore not fixed by this signature.
	 */
	@ApiMethod(code = "pte.BalanceBase.exportBalanceBatch", name = "批量查询结算单（导出）", paramStr = "map", description = "批量查询结算单,用作导出结算单")
	QueryResult<QueryBalanceBatchResDTO> exportBalanceBatch(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pte.BalanceBase.sendUpdateBalance", name = "修改结算单商品并待对账", paramStr="pteBalanceopDomain", description = "修改结算单商品并待对账")
	String sendUpdateBalance(PteBalanceopDomain pteBalanceopDomain);

	/**
	 * paramStr names balanceopCode, tenantCode and map in the same order as the three parameters.
	 */
	@ApiMethod(code = "pte.BalanceBase.sendBalanceAmt", name = "结算单对账完成", paramStr = "balanceopCode,tenantCode,map", description = "生成应收余额")
	String sendBalanceAmt(String balanceopCode, String tenantCode, Map<String, Object> map);

	@ApiMethod(code = "pte.BalanceBase.sendBalanceToAmt", name = "订单推送到结算并对账完成", paramStr = "ocContractDomain", description = "订单推送结算并对账完成")
	String sendBalanceToAmt(OcContractReDomain ocContractReDomain) throws ApiException;
	
	/**
	 * The two send-goods methods mirror the contract methods sendBalanceToAmt and sendBalance,
	 * taking SgSendgoodsReDomain in place of OcContractReDomain.
	 */
	@ApiMethod(code = "pte.BalanceBase.sendBalanceSgSendgoodsToAmt", name = "发货单推送到结算并对账完成", paramStr = "sgSendgoodsDomain", description = "发货单推送结算并对账完成")
	String sendBalanceSgSendgoodsToAmt(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException;
	
	@ApiMethod(code = "pte.BalanceBase.sendBalanceSgSendgoods", name = "发货单推送到结算", paramStr = "sgSendgoodsDomain", description = "发货单推送结算")
	String sendBalanceSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException;
}
