/*
 * Turns business events (contracts, refunds, send-goods notes, manual points operations and
 * per-user points summaries) into points-usage records, then dispatches the channel-send records
 * that result. Each builder fills a RebUpointsClearDomain and passes it to RebUpointsClearService
 * to be saved. Any RebChannelsend list that comes back goes to the shared send service of
 * RebChannelsendServiceImpl, wrapped in a RebChannelSendPutThread. Outcomes are reported as the
 * strings "success" or "error", and as null in two cases of sendUpointsClearToFy, rather than as
 * exceptions. A separate path, loadRebClearBase, reads pending clear records up to today and
 * queues them to a lazily built, class-wide RebClearEsSendEngineService.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcContractReDomain;
import com.talvibex.laser.service.reb.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcRefundReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.reb.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsUsers;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebPointsService;
import com.talvibex.laser.service.reb.service.RebPointsUsersService;
import com.talvibex.laser.service.reb.service.RebUpointsClearBaseService;
import com.talvibex.laser.service.reb.service.RebUpointsClearService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.reb.es.RebClearEsSendEnginePollThread;
import com.talvibex.laser.service.reb.es.RebClearEsSendEnginePutThread;
import com.talvibex.laser.service.reb.es.RebClearEsSendEngineService;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 积分使用发送Service 实现
 */

public class RebUpointsClearBaseServiceImpl extends BaseServiceImpl implements RebUpointsClearBaseService {
	/**
	 * Prefix for every log key here and for the ApiException message raised in loadDb.
	 */
	private static final String SYS_CODE = "reb.RebUpointsClearBaseServiceImpl";

	/**
	 * Saves usage records and returns the channel-send records to dispatch. It is set through the
	 * setter below, not autowired like rebPointsUsersService. Most methods call it, so it must be
	 * set before any of them runs.
	 */
	private RebUpointsClearService rebUpointsClearService;// 积分使用
    
	/**
	 * Read only by sendUpointsClearForOpToUpoints, to find the points ratio of a channel. It is
	 * set through its setter.
	 */
	private RebPointsService rebPointsService;// 积分汇总

	/**
	 * Injected by Spring rather than by setter. sendUpointsClearToFy uses it to list the users of
	 * a points summary.
	 */
	@Autowired
	private RebPointsUsersService rebPointsUsersService;
	
	public RebPointsService getRebPointsService() {
		return rebPointsService;
	}

	public void setRebPointsService(RebPointsService rebPointsService) {
		this.rebPointsService = rebPointsService;
	}

	public RebUpointsClearService getRebUpointsClearService() {
		return rebUpointsClearService;
	}

	public void setRebUpointsClearService(RebUpointsClearService rebUpointsClearService) {
		this.rebUpointsClearService = rebUpointsClearService;
	}
	
	/**
	 * Common tail of the contract, refund, send-goods and op builders: it saves the domain and
	 * queues the channel-send records it yields. A null list and an empty list both give "error",
	 * so a save that yields nothing to send counts as a failure. With one returned record, that
	 * record is queued and "success" is returned.
	 */
	public String sendUpointsClear(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		List<RebChannelsend> list = rebUpointsClearService.savesendUpointsClear(rebUpointsClearDomain);
		if(null == list){
			logger.error(SYS_CODE + ".sendUpointsClear.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			// The put thread wraps the same send service it is added to, and the saved list itself
			// is passed, unlike the copying paths further down.
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		} else {
			logger.error(SYS_CODE + ".syncShsettlOplistBatch.list");
			return "error";
		}
	}
	/**
	 * 规则引擎：生成积分使用数据 根据合同
	 */
    public String sendSaveClearByContract(OcContractReDomain ocContractDomain) throws ApiException{
        // A contract without goods lines is rejected before anything is copied or saved.
        if (null == ocContractDomain
   				|| ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
			logger.error(SYS_CODE + ".sendSaveClearByContract.ocContractDomain");
			return "error";
        }
        RebUpointsClearDomain rebUpointsClearDomain =new   RebUpointsClearDomain();
		try {
			// The contract's properties are copied first. The explicit setters below run after the
			// copy, so their values are the ones kept.
			BeanUtils.copyAllPropertys(rebUpointsClearDomain, ocContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveClearByContract.copy");
			return "error";

		}
		// Fixed classification for contract-driven usage: type "2", operation "order", direction
		// "0" (increase, per the codes listed on the next lines), and a rule API string that names
		// the source.
		rebUpointsClearDomain.setUpointsType("2");
		rebUpointsClearDomain.setUpointsOpType("order");//积分操作类型
		rebUpointsClearDomain.setPointsRuleApi("oc.contractEngine.sendContractAdd");//积分商城API
		rebUpointsClearDomain.setUpointsClearDirection("0");	//积分使用方向 0增加，1减少,4锁定，5解锁，6指定用户使用，7指定用户增加
		// Contract money fills both Num and Num3, so those two counts always match on this path.
		rebUpointsClearDomain.setUpointsClearNum(ocContractDomain.getContractMoney());//订单金额 积分使用数目
		rebUpointsClearDomain.setUpointsClearNum1(ocContractDomain.getDataBnum());//合同基准单箱数量 积分使用数目1 
		rebUpointsClearDomain.setUpointsClearNum2(ocContractDomain.getDataBweight());//合同基准重量 积分使用数目2s
		rebUpointsClearDomain.setUpointsClearNum3(ocContractDomain.getContractMoney());//合同总金额 积分使用数目3
		rebUpointsClearDomain.setUpointsClearNum4(ocContractDomain.getGoodsMoney());//合同商品总金额 积分使用数目4
		rebUpointsClearDomain.setUpointsClearOpcode(ocContractDomain.getContractBillcode());//合同编号 积分使用操作编号
		rebUpointsClearDomain.setUpointsClearOpcode1(ocContractDomain.getContractBbillcode());//合同基准单编号 积分使用操作编号1
		rebUpointsClearDomain.setUpointsClearOpcode2(ocContractDomain.getContractObillcode());//外部订单编号 积分使用操作编号2
		rebUpointsClearDomain.setUpointsClearOpcode3(ocContractDomain.getContractNbillcode());//虚拟编号 积分使用操作编号3
		rebUpointsClearDomain.setUpointsClearOpcode4(ocContractDomain.getContractNbbillcode());//虚拟基准编号 积分使用操作编号4
		// The member's B-side code and name serve both as the usage source and as the member
		// identity.
		rebUpointsClearDomain.setUpointsListExcode(ocContractDomain.getMemberBcode());//使用来源编号
		rebUpointsClearDomain.setUpointsListExname(ocContractDomain.getMemberBname());//使用来源名称
		rebUpointsClearDomain.setUpointsClearDate(ocContractDomain.getGmtCreate());//合同创建时间
		rebUpointsClearDomain.setUpointsClearDate1(ocContractDomain.getContractValidate());//合同生效日期 积分使用日期1
		rebUpointsClearDomain.setUpointsClearDate2(ocContractDomain.getContractDepositdate());//合同定金日期 积分使用日期2
		rebUpointsClearDomain.setUpointsClearDate3(ocContractDomain.getContractInvoicedate());//合同开票日期 积分使用日期3
		rebUpointsClearDomain.setMemberCode(ocContractDomain.getMemberBcode());//会员编号
		rebUpointsClearDomain.setMemberName(ocContractDomain.getMemberBname());//会员名称
		// The empty list is attached before the loop. Items added later land in the same list the
		// domain already holds.
		List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = new ArrayList<RebUpointsCleargoodsDomain>();
		rebUpointsClearDomain.setRebUpointsCleargoodsDomainList(rebUpointsCleargoodsDomainList);
		// Channel code and name are overwritten on each pass. A contract whose goods lines carry
		// channels A and then B is therefore saved with channel B.
		for(OcContractGoodsDomain ocContractGoodsDomain :ocContractDomain.getGoodsList()){
			rebUpointsClearDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
			rebUpointsClearDomain.setChannelName(ocContractGoodsDomain.getChannelName());
			RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
			try {
				// One failed goods copy returns "error" for the whole contract. Nothing has been
				// saved at that point, because saving happens only in sendUpointsClear.
				BeanUtils.copyAllPropertys(rebUpointsCleargoodsDomain, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".ocContractGoodsDomain.ocContractGoodsDomain",e);
				return "error";
			}
			rebUpointsCleargoodsDomainList.add(rebUpointsCleargoodsDomain);
		}
		return sendUpointsClear(rebUpointsClearDomain);
    }
	/**
	 * 规则引擎：生成积分使用数据 根据退单
	 */
    public String sendSaveClearByRefund(OcRefundReDomain ocRefundDomain) throws ApiException{
    	// Same guard as the contract path: a missing refund or one with no goods lines gives
    	// "error".
    	if (null == ocRefundDomain
    			|| ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
    		logger.error(SYS_CODE + ".sendSaveClearByRefund.ocRefundDomain");
    		return "error";
    	}
    	// The refund's own properties are copied first, then the fixed fields below override them.
    	RebUpointsClearDomain rebUpointsClearDomain =new   RebUpointsClearDomain();
    	try {
    		BeanUtils.copyAllPropertys(rebUpointsClearDomain, ocRefundDomain);
    	} catch (Exception e) {
    		logger.error(SYS_CODE + ".sendSaveClearByRefund.copy");
    		return "error";
    		
    	}
    	// Refunds use direction "1" (decrease) and operation "refund". The channel is not taken
    	// from goods lines on this path, and no Date3 is set.
    	rebUpointsClearDomain.setUpointsType("2");
    	rebUpointsClearDomain.setUpointsOpType("refund");//积分操作类型
    	rebUpointsClearDomain.setPointsRuleApi("oc.refundEngine.sendRefundNext");//积分商城API
    	rebUpointsClearDomain.setUpointsClearDirection("1");	//积分使用方向 0增加，1减少,4锁定，5解锁，6指定用户使用，7指定用户增加
    	// Requested refund money fills Num and Num3. The amount actually refunded goes to Num4.
    	rebUpointsClearDomain.setUpointsClearNum(ocRefundDomain.getRefundMoney());//售后申请金额 积分使用数目
    	rebUpointsClearDomain.setUpointsClearNum1(ocRefundDomain.getGoodsNum());//退货数量 积分使用数目1 
    	rebUpointsClearDomain.setUpointsClearNum2(ocRefundDomain.getGoodsWeight());//退货重量 积分使用数目2s
    	rebUpointsClearDomain.setUpointsClearNum3(ocRefundDomain.getRefundMoney());//退款申请金额 积分使用数目3
    	rebUpointsClearDomain.setUpointsClearNum4(ocRefundDomain.getRefundAmoney());//实际退款金额 积分使用数目4
    	// The refund code takes the main opcode slot, so each contract code sits one slot later
    	// than on the contract path.
    	rebUpointsClearDomain.setUpointsClearOpcode(ocRefundDomain.getRefundCode());//售后单号 积分使用操作编号
    	rebUpointsClearDomain.setUpointsClearOpcode1(ocRefundDomain.getContractBillcode());//合同编号 积分使用操作编号1
    	rebUpointsClearDomain.setUpointsClearOpcode2(ocRefundDomain.getContractBbillcode());//合同基准单编号 积分使用操作编号2
    	rebUpointsClearDomain.setUpointsClearOpcode3(ocRefundDomain.getContractObillcode());//外部订单编号 积分使用操作编号3
    	rebUpointsClearDomain.setUpointsClearOpcode4(ocRefundDomain.getContractNbillcode());//虚拟编号 积分使用操作编号4
    	rebUpointsClearDomain.setUpointsListExcode(ocRefundDomain.getMemberBcode());//使用来源编号
    	rebUpointsClearDomain.setUpointsListExname(ocRefundDomain.getMemberBname());//使用来源名称
    	rebUpointsClearDomain.setUpointsClearDate(ocRefundDomain.getGmtCreate());//提交时间
    	rebUpointsClearDomain.setUpointsClearDate1(ocRefundDomain.getGmtModified());//审核时间 积分使用日期1
    	rebUpointsClearDomain.setUpointsClearDate2(ocRefundDomain.getRefundAudate());//退款申请日期 积分使用日期2
    	rebUpointsClearDomain.setMemberName(ocRefundDomain.getMemberBname());//会员名称
    	rebUpointsClearDomain.setMemberCode(ocRefundDomain.getMemberBcode());//会员编号
    	List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = new ArrayList<RebUpointsCleargoodsDomain>();
    	rebUpointsClearDomain.setRebUpointsCleargoodsDomainList(rebUpointsCleargoodsDomainList);
    	// As on the contract path, a failed goods copy aborts the whole refund with "error".
    	for(OcRefundGoodsDomain ocRefundGoodsDomain :ocRefundDomain.getOcRefundGoodsDomainList()){
    		RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
    		try {
    			BeanUtils.copyAllPropertys(rebUpointsCleargoodsDomain, ocRefundGoodsDomain);
    		} catch (Exception e) {
    			logger.error(SYS_CODE + ".sendSaveClearByRefund.ocRefundGoodsDomain",e);
    			return "error";
    		}
    		rebUpointsCleargoodsDomainList.add(rebUpointsCleargoodsDomain);
    	}
    	return sendUpointsClear(rebUpointsClearDomain);
    }
    /**
     * Delegates straight to the service. Tenant and data state are passed through unchecked, and
     * the service's result string is returned unchanged.
     */
    public String sendReUpointsClear(String tenantCode, Integer dataState) throws ApiException {
		return rebUpointsClearService.reUpointsClear(tenantCode, dataState);
	}

    public String sendSaveClearBySendgoods(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException{
    	// A missing send-goods note, or one with no goods lines, gives "error" before any copy.
    	if (null == sgSendgoodsDomain
    			|| ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
    		logger.error(SYS_CODE + ".sendSaveClearBySendgoods.sgSendgoodsDomain");
    		return "error";
    	}
    	RebUpointsClearDomain rebUpointsClearDomain =new   RebUpointsClearDomain();
    	try {
    		BeanUtils.copyAllPropertys(rebUpointsClearDomain, sgSendgoodsDomain);
    	} catch (Exception e) {
    		logger.error(SYS_CODE + ".sendSaveClearBySendgoods.copy");
    		return "error";
    	}
    	// Direction "0" as for contracts, with operation "sendgoods". Member code and name are not
    	// set explicitly here, and the channel is not taken from goods lines.
    	rebUpointsClearDomain.setUpointsType("2");
    	rebUpointsClearDomain.setUpointsOpType("sendgoods");//积分操作类型
    	rebUpointsClearDomain.setPointsRuleApi("sg.sendgoods.sendSgSendgoodsAdd");//积分商城API
    	rebUpointsClearDomain.setUpointsClearDirection("0");	//积分使用方向 0增加，1减少,4锁定，5解锁，6指定用户使用，7指定用户增加
    	// Num comes from the base-document money while Num3 takes contract money, so the two can
    	// differ here, unlike on the contract path.
    	rebUpointsClearDomain.setUpointsClearNum(sgSendgoodsDomain.getDataBmoney());//订单金额 积分使用数目
    	rebUpointsClearDomain.setUpointsClearNum1(sgSendgoodsDomain.getDataBnum());//合同基准单箱数量 积分使用数目1 
    	rebUpointsClearDomain.setUpointsClearNum2(sgSendgoodsDomain.getDataBweight());//合同基准单箱数量重量 积分使用数目2s
    	rebUpointsClearDomain.setUpointsClearNum3(sgSendgoodsDomain.getContractMoney());//合同总金额 积分使用数目3
    	rebUpointsClearDomain.setUpointsClearNum4(sgSendgoodsDomain.getGoodsMoney());//合同商品总金额 积分使用数目4
    	// The send-goods code takes the main opcode slot, and the contract codes follow in slots 1
    	// to 4.
    	rebUpointsClearDomain.setUpointsClearOpcode(sgSendgoodsDomain.getSendgoodsCode());//交货单单号 积分使用操作编号
    	rebUpointsClearDomain.setUpointsClearOpcode1(sgSendgoodsDomain.getContractBillcode());//合同编号  积分使用操作编号1
    	rebUpointsClearDomain.setUpointsClearOpcode2(sgSendgoodsDomain.getContractBbillcode());//合同基准单号 积分使用操作编号2
    	rebUpointsClearDomain.setUpointsClearOpcode3(sgSendgoodsDomain.getContractObillcode());//外部订单编号 积分使用操作编号3
    	rebUpointsClearDomain.setUpointsClearOpcode4(sgSendgoodsDomain.getContractNbillcode());//虚拟编号  积分使用操作编号4
    	rebUpointsClearDomain.setUpointsListExcode(sgSendgoodsDomain.getMemberBcode());//使用来源编号
    	rebUpointsClearDomain.setUpointsListExname(sgSendgoodsDomain.getMemberBname());//使用来源名称
    	rebUpointsClearDomain.setUpointsClearDate(sgSendgoodsDomain.getGmtCreate());//创建时间
    	rebUpointsClearDomain.setUpointsClearDate1(sgSendgoodsDomain.getSendgoodsSddate());//计划交货时间
    	rebUpointsClearDomain.setUpointsClearDate2(sgSendgoodsDomain.getSendgoodsOkdate());//确认发货时间
    	rebUpointsClearDomain.setUpointsClearDate3(sgSendgoodsDomain.getSendgoodsGddate());//交货日期
    	List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList = new ArrayList<RebUpointsCleargoodsDomain>();
    	rebUpointsClearDomain.setRebUpointsCleargoodsDomainList(rebUpointsCleargoodsDomainList);
    	// A failed goods copy aborts the whole send-goods record with "error" here too.
    	for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
    		RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain = new RebUpointsCleargoodsDomain();
    		try {
    			BeanUtils.copyAllPropertys(rebUpointsCleargoodsDomain, sgSendgoodsGoodsDomain);
    		} catch (Exception e) {
    			logger.error(SYS_CODE + ".sendSaveClearBySendgoods.sgSendgoodsGoodsDomain",e);
    			return "error";
    		}
    		rebUpointsCleargoodsDomainList.add(rebUpointsCleargoodsDomain);
    	}
    	return sendUpointsClear(rebUpointsClearDomain);
    }
    
    /**
     * Unlike sendUpointsClear, only a null list counts as failure. An empty list is still wrapped
     * in a put thread and reported as "success".
     */
    public String sendUpointsClearToPointsList(RebUpointsClear rebUpointsClear) throws ApiException{
    	List<RebChannelsend> rebUpointsList = rebUpointsClearService.saveSendUpointsClearToPointsList(rebUpointsClear);
    	if(null == rebUpointsList){
    		return "error";
    	}
		if(null != rebUpointsList){
			// Records are copied into a new ArrayList before queuing, so the put thread gets its
			// own list rather than the one the service returned.
			List<RebChannelsend> channelsendArrayList = new ArrayList<RebChannelsend>();
			channelsendArrayList.addAll(rebUpointsList);
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));
		}
    	return "success";
    }
    
    /**
     * Same rule as sendUpointsClearToPointsList: null gives "error", and anything else, including
     * an empty list, is queued and gives "success".
     */
    public String sendUpointsClearByRatio(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
    	List<RebChannelsend> rebUpointsList = rebUpointsClearService.saveSendUpointsClearByRatio(rebUpointsClearDomain);
    	if(null == rebUpointsList){
    		return "error";
    	}
		if(null != rebUpointsList){
			List<RebChannelsend> channelsendArrayList = new ArrayList<RebChannelsend>();
			channelsendArrayList.addAll(rebUpointsList);
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));
		}
    	return "success";
    }

    /**
     * Builds a usage record straight from a manual points operation, with no goods lines, and
     * sends it through sendUpointsClear.
     */
    public String sendUpointsClearForOp(RebUpointsOp rebUpointsOp) throws ApiException{
    	if(null == rebUpointsOp){
    		logger.error(SYS_CODE + ".sendUpointsOpToClear", "rebUpointsOp is null");
    		return "error";
    	}
    	RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
    	// Tenant, type, member and source fields are taken one by one from the op. No bean copy is
    	// made.
    	rebUpointsClearDomain.setTenantCode(rebUpointsOp.getTenantCode());
    	rebUpointsClearDomain.setUpointsType(rebUpointsOp.getUpointsType());
    	rebUpointsClearDomain.setMemberCode(rebUpointsOp.getMemberCode());
    	rebUpointsClearDomain.setMemberName(rebUpointsOp.getMemberName());
    	rebUpointsClearDomain.setMemberMcode(rebUpointsOp.getMemberMcode());
    	rebUpointsClearDomain.setMemberMname(rebUpointsOp.getMemberMname());
    	rebUpointsClearDomain.setUpointsListExcode(rebUpointsOp.getUpointsListExcode());
    	rebUpointsClearDomain.setUpointsListExname(rebUpointsOp.getUpointsListExname());
    	
    	// The op's amount and code become the clear number and main opcode, the direction is fixed
    	// at "7", and the op type is kept as the opmark.
    	rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
    	rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
    	rebUpointsClearDomain.setUpointsClearDirection("7");
    	rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
    	rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());
    	return sendUpointsClear(rebUpointsClearDomain);
    }

    /**
     * Like sendUpointsClearForOp, but the operation is first valued against a contract. It needs a
     * channel code and op code, a points summary for that channel, and a contract, looked up by
     * the op's UpointsListExcode, that has goods lines of type "17" whose money sums above zero.
     * Any missing piece returns "error".
     */
    public String sendUpointsClearForOpToUpoints(RebUpointsOp rebUpointsOp) throws ApiException{
    	if(null == rebUpointsOp){
    		logger.error(SYS_CODE + ".sendUpointsOpToClear", "rebUpointsOp is null");
    		return "error";
    	}
    	if(StringUtils.isBlank(rebUpointsOp.getChannelCode())
    			|| StringUtils.isBlank(rebUpointsOp.getUpointsOpCode())){
    		logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "channelCode is null");
    		return "error";
    	}
    	Map<String, Object> objectMap = new HashMap<String, Object>();
    	objectMap.put("channelCode", rebUpointsOp.getChannelCode());
    	objectMap.put("tenantCode", rebUpointsOp.getTenantCode());
    	// Points summaries are matched by channel and tenant. Only the first row is used later,
    	// for its ratio.
    	QueryResult<RebPoints> queryResultPoints = rebPointsService.queryPointsPage(objectMap);
    	if(null == queryResultPoints
    			|| ListUtil.isEmpty(queryResultPoints.getList())){
    		logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "queryResultPoints is null");
    		return "error";
    	}
    	// The contract number sent to the lookup is the op's UpointsListExcode.
    	Map paramMap = new HashMap<>();
    	Map sendMap = new HashMap<>();
    	paramMap.put("contractBillcode", rebUpointsOp.getUpointsListExcode());
    	paramMap.put("tenantCode", rebUpointsOp.getTenantCode());
    	// The remote call takes its parameters as a JSON string under the key "map".
    	sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		// getForObject comes from BaseServiceImpl. Its result is cast to OcContractReDomain.
		OcContractReDomain ocContractReDomain = (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class,sendMap);
		logger.info("ocContractReDomain====", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
    	if(null == ocContractReDomain
    			|| ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
    		logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "ocContractReDomain is null");
    		return "error";
    	}
    	List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
    	BigDecimal goodsMoery = BigDecimal.ZERO;
		// Only goods of type "17" count. Other lines are skipped and do not affect the total.
		for (OcContractGoodsDomain goodsDomain : ocContractReDomain.getGoodsList()) {
			if("17".equals(goodsDomain.getGoodsType())){
				if(null == goodsDomain.getContractGoodsMoney()
						|| "".equals(goodsDomain.getContractGoodsMoney())){
					// A missing money value is written back as zero on the goods object itself, so
					// that line adds nothing to the sum.
					goodsDomain.setContractGoodsMoney(new BigDecimal(0));
				}
				goodsMoery = goodsMoery.add(goodsDomain.getContractGoodsMoney());
				goodsDomainList.add(goodsDomain);
			}
		}
		if(ListUtil.isEmpty(goodsDomainList)){
    		logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints", "goodsDomainList is null");
    		return "error";
    	}
		// A total of zero or less gives "error", for example when every type-17 line is worth 0.
		if(goodsMoery.compareTo(new BigDecimal(0)) <= 0){
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints.goodsMoery", goodsMoery);
    		return "error";
		}
		// The ratio comes from the first points summary found for the channel.
		RebPoints rebUpoints = queryResultPoints.getList().get(0);
		BigDecimal pointsRatio = rebUpoints.getPointsRatio();
		if(null == pointsRatio
				|| "".equals(pointsRatio)){
			logger.error(SYS_CODE + ".sendUpointsClearForOpToUpoints.pointsRatio", pointsRatio);
    		return "error";
		}
		// The ratio is treated as a percentage. A ratio of 5 with type-17 lines worth 200 and 300
		// gives 5 / 100 × 500 = 25. Dividing by 100 always terminates, so this divide cannot throw
		// for lack of a rounding mode.
		BigDecimal flMonery = pointsRatio.divide(new BigDecimal("100")).multiply(goodsMoery);
    	
    	RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
    	rebUpointsClearDomain.setTenantCode(rebUpointsOp.getTenantCode());
    	rebUpointsClearDomain.setUpointsType(rebUpointsOp.getUpointsType());
    	rebUpointsClearDomain.setMemberCode(rebUpointsOp.getMemberCode());
    	rebUpointsClearDomain.setMemberName(rebUpointsOp.getMemberName());
    	rebUpointsClearDomain.setMemberMcode(rebUpointsOp.getMemberMcode());
    	rebUpointsClearDomain.setMemberMname(rebUpointsOp.getMemberMname());
    	rebUpointsClearDomain.setUpointsListExcode(rebUpointsOp.getUpointsListExcode());
    	rebUpointsClearDomain.setUpointsListExname(rebUpointsOp.getUpointsListExname());
    	// Opcode1 holds the op's source name, not a contract field.
    	rebUpointsClearDomain.setUpointsClearOpcode1(rebUpointsOp.getUpointsListExname());
    	
    	// Num keeps the op amount, Num1 the contract's base money, and Num2 the percentage amount
    	// computed above.
    	rebUpointsClearDomain.setUpointsClearNum(rebUpointsOp.getUpointsOpNum());
    	rebUpointsClearDomain.setUpointsClearNum1(ocContractReDomain.getDataBmoney());
    	rebUpointsClearDomain.setUpointsClearNum2(flMonery);
    	rebUpointsClearDomain.setUpointsClearOpcode(rebUpointsOp.getUpointsOpCode());
    	rebUpointsClearDomain.setUpointsClearDirection("7");
    	rebUpointsClearDomain.setPointsRuleApi("reb.upointsClearBase.sendUpointsClearForOp");
    	rebUpointsClearDomain.setUpointsClearOpmark(rebUpointsOp.getUpointsOpType());
    	// This goes through sendUpointsClearToUpoints rather than sendUpointsClear, so the
    	// service's to-upoints save handles it.
    	return sendUpointsClearToUpoints(rebUpointsClearDomain);
    }
    /**
     * 积分支出转入积分
     */
    public String sendUpointsClearToUpoints(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
		// Same null and empty handling as sendUpointsClear: only a non-empty list is queued and
		// gives "success".
		List<RebChannelsend> list = rebUpointsClearService.saveSendUpointsClearToUpoints(rebUpointsClearDomain);
		if(null == list){
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
    }
    /**
     * 转入冻结合同
     */
    public String sendUpointsClearToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException{
		// Same handling again, but with the service's to-contract save. Its log keys reuse the
		// sendUpointsClearToUpoints names.
		List<RebChannelsend> list = rebUpointsClearService.saveSendUpointsClearToContract(rebUpointsClearDomain);
		if(null == list){
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
		if (ListUtil.isNotEmpty(list)) {
			RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
			return "success";
		} else {
			logger.error(SYS_CODE + ".sendUpointsClearToUpoints.list");
			return "error";
		}
    }


    /**
	 * 按积分汇总的用户逐个生成积分使用数据并发送
	 */
	public String sendUpointsClearToFy(RebPointsDomain rebPointsDomain) throws ApiException {
		// A null domain returns null rather than "error", as does a summary with no users, so
		// callers see null in those two cases.
		if(null == rebPointsDomain){
			logger.error(SYS_CODE + ".insertUpointsByPoints.params", "params is null");
			return null;
		}
		Map<String, Object> usersParams = new HashMap<>();
		usersParams.put("pointsCode", rebPointsDomain.getPointsCode());
		usersParams.put("tenantCode", rebPointsDomain.getTenantCode());
		// Users are found by the summary's points code and tenant.
		QueryResult<RebPointsUsers> rebPointsUsersDomainList = rebPointsUsersService.queryRebPointsUsersPage(usersParams);
		if(null != rebPointsUsersDomainList
				&& !ListUtil.isEmpty(rebPointsUsersDomainList.getList())) {
			// One usage record is built per user, then saved and queued on its own. If any user's
			// save returns null or an empty list, the method returns "error" at once, and the
			// records of earlier users stay queued.
			for (RebPointsUsers rebPointsUsers : rebPointsUsersDomainList.getList()) {
				RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
				rebUpointsClearDomain.setUpointsType("2");
				rebUpointsClearDomain.setUpointsOpType("FLHX");
				rebUpointsClearDomain.setUpointsClearDirection("7");
				rebUpointsClearDomain.setMemberCode(rebPointsUsers.getPointsUserOp());
				rebUpointsClearDomain.setMemberName(rebPointsUsers.getPointsUserName());
				rebUpointsClearDomain.setMemberMcode(rebPointsDomain.getMemberMcode());
				rebUpointsClearDomain.setMemberMname(rebPointsDomain.getMemberMname());
				// The summary's points code becomes the opcode of every user's record, so all
				// records of one run share it.
				rebUpointsClearDomain.setUpointsClearOpcode(rebPointsDomain.getPointsCode());
				rebUpointsClearDomain.setUpointsClearOpcode1(rebPointsDomain.getUpointsName());
				rebUpointsClearDomain.setChannelName(rebPointsDomain.getChannelName());
				rebUpointsClearDomain.setChannelCode(rebPointsDomain.getChannelCode());
				// Each user's ratio value becomes that user's clear number.
				rebUpointsClearDomain.setUpointsClearNum(rebPointsUsers.getPointsuserUserRatio());
				rebUpointsClearDomain.setTenantCode(rebPointsDomain.getTenantCode());
				List<RebChannelsend> list = rebUpointsClearService.saveSendUpointsClearToFy(rebUpointsClearDomain);
				if(null == list){
					logger.error(SYS_CODE + ".sendUpointsClearToFy.list");
					return "error";
				}
				if (ListUtil.isNotEmpty(list)) {
					RebChannelsendServiceImpl.getSendService().addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), list));
				} else {
					logger.error(SYS_CODE + ".sendUpointsClearToFy.list");
					return "error";
				}
			}
			return "success";
		}else{
			logger.error(SYS_CODE + ".insertUpointsByPoints.rebPointsUsersDomainList", "user is null");
			return null;
		}
	}

	/**
	 * Asks the internal API "nm.no.createMaxBillNumber" for the next bill number of a table column
	 * within a tenant, and returns its raw result string.
	 */
	@SuppressWarnings("unchecked")
	public String createMaxBillNumber(
			String type, String tableName, String columnName,String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		String apiCode = "nm.no.createMaxBillNumber";
		pmap.put("type", type);
		pmap.put("tableName", tableName);
		pmap.put("columnName", columnName);
		pmap.put("tenantCode", tenantCode);
		String result =internalInvoke(apiCode, pmap);
		logger.debug(SYS_CODE + ".createMaxBillNumber.res", result);
		return result;
	}


	/**
	 * Same null-only failure rule as sendUpointsClearToPointsList: an empty list is still queued
	 * and reported as "success".
	 */
	@Override
	public String sendUpointsClearToPoints(RebUpointsClear rebUpointsClear) throws ApiException {
		// 清算同步
		List<RebChannelsend> rebUpointsList = rebUpointsClearService.saveSendUpointsClearToPoints(rebUpointsClear);

		if (null == rebUpointsList) {
			return "error";
		} else if (null != rebUpointsList) {

			List<RebChannelsend> channelsendArrayList = new ArrayList<RebChannelsend>();
			channelsendArrayList.addAll(rebUpointsList);
			RebChannelsendServiceImpl.getSendService().addPutPool(
					new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(), channelsendArrayList));

		}
		return "success";
	}
	/**
	 * Public entry for reloading a tenant's pending clear records; all of the work is in loadDb.
	 */
	@Override
	public void loadRebClearBase(String tenantCode) throws ApiException {
        loadDb(tenantCode);
	}


	/**
	 * Queries records with data state 0 and direction "18", ordered, whose clear date ends at
	 * today. It passes the rows to the ES send engine. Any failure, including one inside the
	 * query, is rethrown as ApiException carrying SYS_CODE.
	 */
	private void loadDb(String tenantCode) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("dataState", 0);
			map.put("order", true);
			map.put("upointsClearDirection", "18");
			//传入设定当天之前需要更新的查询日期
			Date date = new Date();
			// Year-month-day with no time part, in the server's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = sdf.format(date);
			map.put("upointsClearDateQend", dateStr);
			logger.info(SYS_CODE+".updateBmoneyCrpToReturn.map", JsonUtil.buildNonNullBinder().toJson(map));
			QueryResult<RebUpointsClear> result = null;
			result = rebUpointsClearService.queryUpointsClearPage(map);
			// Missing page tools or no rows means there is nothing to send, and the method returns
			// quietly. The rows come from getRows, not getList as elsewhere.
			if (result == null || result.getPageTools() == null || ListUtil.isEmpty(result.getRows())) {
				return;
			}
			// Rows go to the class-wide engine, which is created on its first use.
			getEsSendEngineService().addPutPool(new RebClearEsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	

	/**
	 * Class-wide monitor that serializes the lazy creation in getEsSendEngineService.
	 */
	private static Object lock = new Object();

	/**
	 * Shared by all instances. It stays null until the first getEsSendEngineService call.
	 */
	private static RebClearEsSendEngineService esSendEngineService;


	/**
	 * Builds the engine once, on the first call, from the Spring context's internalRouter bean,
	 * and registers 100 poll threads with it. Later calls return the same engine. Every call, even
	 * after creation, takes the lock.
	 */
	public static RebClearEsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new RebClearEsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 100; i++) {
					esSendEngineService.addPollPool(new RebClearEsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
}
