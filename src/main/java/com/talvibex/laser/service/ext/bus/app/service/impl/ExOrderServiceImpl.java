/*
 * Accepts orders and refunds from outside channels, checks them, fills them with channel, SKU and
 * goods data, prices them and hands them to the base service to save. Order intake runs
 * checkContract, which also calls setDefContract, then makeOcContractDomain, then saveOrder. All
 * three work on the same OcContractDomain object in place, so each later step depends on fields
 * set by the earlier ones. Refund intake follows the same pattern: checkRefund, then
 * makeOcRefundDomain, then saveRefund. Other entry points find the internal bill or refund code
 * from the caller's external code and then advance or roll back its state, or run paged queries.
 * Freight and stock requests are passed through to the base service. Every public entry point
 * returns a string built by makeErrorReturn or makeSuccessReturn, or the literal "success".
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.app.api.ExOrderService;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.ext.bus.app.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 *
 * ExOrderServiceImpl 对外订单服务 接口
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
	/**
	 * Combined with a method and step name to form log and error codes, for example
	 * "app.ExOrderServiceImpl.sendSaveExOrder.msg".
	 */
	private String SYS_CODE = "app.ExOrderServiceImpl";

	private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);
	/**
	 * Name of the DisUtil cache map that getOcCflowReDomain reads flow configurations from.
	 * Entries are keyed by codes joined with "-".
	 */
	public static final String CACHE_KEY_CFLOW = "ocProtCflow";

	/**
	 * Saves an order sent by an outside caller. On success it returns the saved RetuenBean as
	 * JSON; otherwise it returns an error string. An ApiException contributes its errMsg, and any
	 * other exception contributes its message.
	 */
	@Override
	public String sendSaveExOrder(OcContractDomain ocContractDomain) {
		// The input is logged before any check, so rejected requests are still traced.
		logger.info("sendSaveExOrder", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
		}
		// checkContract also changes the order: it clears ids, copies the bill code and applies
		// channel defaults. It must run before makeOcContractDomain, which reads the goodsClass
		// and channelCode that setDefContract sets.
		String msg = checkContract(ocContractDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
		}
		try {
			// Inside the try block because makeOcContractDomain declares Exception and can throw
			// from the freight call.
			msg = makeOcContractDomain(ocContractDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
			}
			// A null result from saveOrder is reported as a save error, not as success.
			RetuenBean retuenBean = saveOrder(ocContractDomain);
			if (null == retuenBean) {
				logger.error(SYS_CODE + ".sendSaveExOrder.contractBillcode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "保存异常");
			}
			return JsonUtil.buildNormalBinder().toJson(retuenBean);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
		}

	}

	/**
	 * Maps the caller's contractNbillcode, channelCode and tenantCode to the internal
	 * contractBillcode of the first matching order. It then advances the order with "AN" or rolls
	 * it back with "AB", passing map through unchanged. Only type is checked up front; the three
	 * codes are checked by checkQueryContract.
	 */
	@Override
	public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type,
			Map<String, Object> map) {
		if (StringUtils.isBlank(type)) {
			logger.error(SYS_CODE + ".sendContractState");
			return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
		}
		String contractBillcode = null;

		String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
		}
		QueryResult<OcContractReDomain> qlist = queryOrderPage(
				getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[] { contractNbillcode,
						tenantCode, channelCode }));
		// No matching order, or a null result, gives the "order number does not exist" error
		// below.
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			// Only the first match is used. sendSaveExOrder rejects a second order with the same
			// contractNbillcode and tenantCode.
			contractBillcode = qlist.getList().get(0).getContractBillcode();
			try {
				// type is known to be non-blank here, so equals is called on a non-null value. The
				// comparison is case-sensitive: "AN" calls orderNext, but "an" falls to the type
				// error.
				if (type.equals("AN")) {
					orderNext(contractBillcode, tenantCode, map);
				} else if (type.equals("AB")) {
					orderBack(contractBillcode, tenantCode, map);
				} else {
					return makeErrorReturn(SYS_CODE + ".sendContractState.type", "type异常");
				}
				// The literal "success" is returned, not a makeSuccessReturn wrapper.
				return "success";
			} catch (ApiException e) {
				logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
			}
		} else {
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
		}
	}

	/**
	 * Refund counterpart of sendContractState. It resolves refundNcode, channelCode and tenantCode
	 * to the internal refundCode, then calls refundNext for "AN" or refundBack for "AB". Unlike
	 * the order version, an empty map is rejected.
	 */
	@Override
	public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type,
			Map<String, Object> map) {
		if (StringUtils.isBlank(type) || MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendRefundState");
			return makeErrorReturn(SYS_CODE + ".sendRefundState", "参数为空");
		}
		String refundCode = null;
		String msg = checkQueryRefund(refundNcode, channelCode, tenantCode);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendRefundState.msg", msg);
			return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", msg);
		}
		QueryResult<OcRefundReDomain> qlist = queryRefundPage(
				getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[] { refundNcode, tenantCode, channelCode }));
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			// Only the first matching refund is used.
			refundCode = qlist.getList().get(0).getRefundCode();
			try {
				if (type.equals("AN")) {
					refundNext(refundCode, tenantCode, map);
				} else if (type.equals("AB")) {
					refundBack(refundCode, tenantCode, map);
				} else {
					return makeErrorReturn(SYS_CODE + ".sendRefundState.type", "type异常");
				}
				return "success";
			} catch (ApiException e) {
				logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
			}
		}
		// Reached when the query returns null or no rows; the caller's refundNcode is echoed in
		// the message.
		return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
	}

	/**
	 * Saves a refund from an outside caller. It checks the fields, matches each refund line to a
	 * goods line of its order, recomputes the total and saves. On success it returns
	 * makeSuccessReturn with the new refund code.
	 */
	@Override
	public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
		}
		String msg = checkRefund(ocRefundDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.msg", msg);
		}
		try {
			// Copies order and goods data onto the refund and replaces refundMoney with the sum of
			// the line amounts. It returns a message when the caller's total differs from that
			// sum.
			msg = makeOcRefundDomain(ocRefundDomain);
			if (StringUtils.isNotBlank(msg)) {
				logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
				return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
			}
			String refundCode = saveRefund(ocRefundDomain);
			// A blank refund code from saveRefund is treated as a failed save.
			if (StringUtils.isBlank(refundCode)) {
				logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
			}
			return makeSuccessReturn(refundCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
		}
	}

	/**
	 * Runs a paged order query. Any of the five detail flags that is missing or blank is set to
	 * "true" in the caller's own map before querying. Each flag must be a String or absent, or the
	 * cast throws ClassCastException.
	 */
	@Override
	public String sendQueryExOcContract(Map<String, Object> map) {
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExOcContract.map");
			return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
		}
		String msg = checkQueryMap(map);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.msg", msg);
		}
		// Example: a map holding only tenantCode, startRow and rows reaches the query with
		// childFlag, goodsProFlag, sendGoodsFlag, packFlag and settleFlag all set to "true".
		if (StringUtils.isBlank((String) map.get("childFlag"))) {
			map.put("childFlag", "true");
		}
		if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
			map.put("goodsProFlag", "true");
		}
		if (StringUtils.isBlank((String) map.get("sendGoodsFlag"))) {
			map.put("sendGoodsFlag", "true");
		}
		if (StringUtils.isBlank((String) map.get("packFlag"))) {
			map.put("packFlag", "true");
		}
		if (StringUtils.isBlank((String) map.get("settleFlag"))) {
			map.put("settleFlag", "true");
		}

		// There is no try block here, so exceptions from the query reach the caller.
		return makeSuccessReturn(queryOrderReDomainPage(map));
	}

	/**
	 * Paged refund query. It defaults ocContractProFlag and ocContractGoodsFlag to "true" in the
	 * caller's map after checkQueryMap passes.
	 */
	@Override
	public String sendQueryExRefund(Map<String, Object> map) {
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExRefund.map");
			return null;
		}
		String msg = checkQueryMap(map);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendQueryExRefund.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExRefund.msg", msg);
		}
		if (StringUtils.isBlank((String) map.get("ocContractProFlag"))) {
			map.put("ocContractProFlag", "true");
		}
		if (StringUtils.isBlank((String) map.get("ocContractGoodsFlag"))) {
			map.put("ocContractGoodsFlag", "true");
		}
		return makeSuccessReturn(queryRefundReDoaminPage(map));
	}

	/**
	 * Collects every problem into one string instead of stopping at the first. Example: a map with
	 * only tenantCode gives "startRow为空! rows为空! ". startRow and rows are checked only for
	 * presence, not for type or range.
	 */
	private String checkQueryMap(Map<String, Object> map) {
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank((String) map.get("tenantCode"))) {
			msg += "tenantCode为空! ";
		}
		if (null == map.get("startRow")) {
			msg += "startRow为空! ";
		}
		if (null == map.get("rows")) {
			msg += "rows为空! ";
		}
		return msg;
	}

	/**
	 * Fills the order from its channel record: goods class, app code, contract type "50", member
	 * fields and channel name. It then copies those header values, with tenant and channel code,
	 * onto every package and goods line, overwriting whatever the caller sent. It returns "" on
	 * success or a message when the channel is blank or cannot be found.
	 */
	private String setDefContract(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return "参数为空";
		}
		// 渠道
		String channelCode = ocContractDomain.getChannelCode();
		if (StringUtils.isBlank(channelCode)) {
			return "channelCode is null";
		}
		// The channel lookup uses both channelCode and tenantCode, so the same channel code under
		// another tenant does not match.
		DisChannelReDomain disChannelReDomain = getDisChannel(channelCode, ocContractDomain.getTenantCode());
		if (null == disChannelReDomain) {
			return "channelCode:" + channelCode + "tenantCode:" + ocContractDomain.getTenantCode() + " disChannelReDomain";
		}
		String appmanageIcode = disChannelReDomain.getProappCode();
		if (StringUtils.isBlank(appmanageIcode)) {
			// "cs2" is used when the channel record has no proappCode.
			appmanageIcode = "cs2";
		}
		ocContractDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
		ocContractDomain.setAppmanageIcode(appmanageIcode);
		ocContractDomain.setContractType("50");
		// 会员
		ocContractDomain.setMemberCcode(disChannelReDomain.getMemberCcode());
		ocContractDomain.setMemberCname(disChannelReDomain.getMemberCname());

		// Both the B member and the plain member fields come from the channel's memberCode and
		// memberName.
		ocContractDomain.setMemberBcode(disChannelReDomain.getMemberCode());
		ocContractDomain.setMemberBname(disChannelReDomain.getMemberName());

		ocContractDomain.setMemberCode(disChannelReDomain.getMemberCode());
		ocContractDomain.setMemberName(disChannelReDomain.getMemberName());

		ocContractDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
		ocContractDomain.setMemberMname(disChannelReDomain.getMemberMname());

		ocContractDomain.setChannelName(disChannelReDomain.getChannelName());

		// 控制网签单号过来bill
		if (StringUtils.isNotBlank(ocContractDomain.getContractBillcode())) {
			if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
				ocContractDomain.setContractNbillcode(ocContractDomain.getContractBillcode());
			}
			ocContractDomain.setContractBillcode("");
		}

		// Packages and goods lines receive the values just set on the header, so this loop must
		// stay after the header assignments above.
		if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
			for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
				ocPackageDomain.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
				ocPackageDomain.setContractType(ocContractDomain.getContractType());
				ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
				ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
				ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
				ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());

				ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
				ocPackageDomain.setMemberName(ocContractDomain.getMemberName());

				ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
				ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());

				ocPackageDomain.setTenantCode(ocContractDomain.getTenantCode());
				ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());
				ocPackageDomain.setChannelName(ocContractDomain.getChannelName());

				if(ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())){
					for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
						ocContractGoodsDomain.setGoodsClass(ocContractDomain.getGoodsClass());
						ocContractGoodsDomain.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
						ocContractGoodsDomain.setMemberCcode(ocContractDomain.getMemberCcode());
						ocContractGoodsDomain.setMemberCname(ocContractDomain.getMemberCname());
						ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
						ocContractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

						ocContractGoodsDomain.setMemberCode(ocContractDomain.getMemberCode());
						ocContractGoodsDomain.setMemberName(ocContractDomain.getMemberName());

						ocContractGoodsDomain.setMemberMcode(ocContractDomain.getMemberMcode());
						ocContractGoodsDomain.setMemberMname(ocContractDomain.getMemberMname());

						ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
						ocContractGoodsDomain.setChannelCode(ocContractDomain.getChannelCode());
						ocContractGoodsDomain.setChannelName(ocContractDomain.getChannelName());
					}
				}
			}
		}
		return "";
	}

	/**
	 * Clears contractId, the settlement list and each product line's id and bill code, so values
	 * sent by the caller for these are not kept. It then collects every validation problem in one
	 * message and appends the result of setDefContract. setDefContract runs and changes the order
	 * even when earlier checks have already failed.
	 */
	private String checkContract(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return "参数为空";
		}
		String msg = "";
		// 控制基础参数
		ocContractDomain.setContractId(null);
		ocContractDomain.setOcContractSettlList(null);
		if (ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())) {
			for (OcContractproDomain ocContractproDomain : ocContractDomain.getOcContractproDomainList()) {
				ocContractproDomain.setContractproId(null);
				ocContractproDomain.setContractproBillcode(null);
			}
		}
		// 控制网签单号过来bill
		if (StringUtils.isNotBlank(ocContractDomain.getContractBillcode()) && StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
			ocContractDomain.setContractNbillcode(ocContractDomain.getContractBillcode());
		}

		if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
			msg += "contractNbillcode为空! ";
		}
		if (StringUtils.isBlank(ocContractDomain.getContractType())) {
			msg += "contractType为空! ";
		}
		if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		// 判断单号是否重复
		if (StringUtils.isNotBlank(ocContractDomain.getContractNbillcode())) {
			QueryResult<OcContractReDomain> qlist = queryOrderPage(
					getQueryMapParam("contractNbillcode,tenantCode", new Object[] { ocContractDomain.getContractNbillcode(),
							ocContractDomain.getTenantCode() }));
			if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
				msg += "contractNbillcode[" + ocContractDomain.getContractNbillcode() + "]重复! ";
			}
		}
		// The header goodsNum must be present and above zero; both 0 and -1 are rejected.
		if (null == ocContractDomain.getGoodsNum() || ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
			msg += "goodsNum为空或数据异常! ";
		}
		if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
			msg += "packageList为空! ";
		} else {
			// 判断包裹
			int i = 0;
			for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
				i++;
				if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
					msg += "packageList第" + i + "行contractGoodsList为空! ";
				} else {
					int j = 0;
					for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
						j++;
						if (StringUtils.isBlank(ocContractGoodsDomain.getSkuCode()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuNo())) {
							msg += "packageList第" + i + "行contractGoodsList第" + j + "行skuCode或skuNo都为空! ";
						}
						if (null == ocContractGoodsDomain.getGoodsNum() || ocContractGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
							msg += "packageList第" + i + "行contractGoodsList第" + j + "行goodsNum为空或数据异常! ";
						}
					}
				}
			}
		}

		String m = setDefContract(ocContractDomain);
		if (StringUtils.isNotBlank(m)) {
			msg += m;
		}

		return msg;
	}

	/**
	 * Returns "" when all three codes are present; otherwise one message per missing code, in this
	 * order.
	 */
	private String checkQueryContract(String contractNbillcode, String channelCode, String tenantCode) {
		String msg = "";
		if (StringUtils.isBlank(contractNbillcode)) {
			msg += "contractNbillcode为空! ";
		}
		if (StringUtils.isBlank(channelCode)) {
			msg += "channelCode为空! ";
		}
		if (StringUtils.isBlank(tenantCode)) {
			msg += "tenantCode为空! ";
		}
		return msg;
	}

	private String checkQueryRefund(String refundNcode, String channelCode, String tenantCode) {
		String msg = "";
		if (StringUtils.isBlank(refundNcode)) {
			msg += "refundNcode为空! ";
		}
		if (StringUtils.isBlank(channelCode)) {
			msg += "channelCode为空! ";
		}
		if (StringUtils.isBlank(tenantCode)) {
			msg += "tenantCode为空! ";
		}
		return msg;
	}

	/**
	 * A refund needs contractBillcode or contractNbillcode, a tenantCode, a refundType, a
	 * refundMoney above zero and at least one goods line. Each goods line needs skuNo,
	 * contractGoodsGtype and a refundGoodsAmt above zero. refundOcode is checked for duplicates
	 * only when it is supplied.
	 */
	private String checkRefund(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
			msg += "contractBillcode和contractNbillcode都为空! ";
		}
		if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
			msg += "refundType为空! ";
		}
		// 判断单号是否重复
		if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
			QueryResult<OcRefundReDomain> qlist = queryRefundPage(
					getQueryMapParam("refundOcode,tenantCode", new Object[] { ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode() }));
			if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
				msg += "refundOcode[" + ocRefundDomain.getRefundOcode() + "]重复! ";
			}
		}
		if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
			msg += "refundMoney为空或数据异常! ";
		}
		if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			msg += "ocRefundGoodsDomainList为空! ";
		} else {
			// 判断退款商品
			int i = 0;
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
				i++;
				if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
					msg += "第" + i + "行skuNo为空! ";
				}
				if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())) {
					msg += "第" + i + "行contractGoodsGtype为空! ";
				}
				if (null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
					msg += "第" + i + "行refundGoodsAmt为空或数据异常! ";
				}
			}
		}
		return msg;
	}

	/**
	 * 退款码单订单商品信息
	 * 
	 * @param ocRefundDomain
	 * @return
	 */
	private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			return "参数为空";
		}
		if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			return "商品为空";
		}
		String msg = "";
		// 查订单
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
		paramMap.put("childFlag", "true");
		if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
			paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		} else {
			paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
		}
		QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			logger.error(SYS_CODE + ".makeOcRefundDomain.qlist",
					ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
			return "订单为空! " + paramMap.toString();
		}
		OcContractReDomain ocContractReDomain = qlist.getList().get(0);
		// 控制基础参数
		BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
		try {
			BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeOcRefundDomain.copy",
					ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(), e);
			return "异常! " + paramMap.toString();
		}

		List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList",
					ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
			return "订单商品为空! " + paramMap.toString();
		}
		// Goods lines are keyed by gtype and skuNo, for example "0-A1". If two order lines share a
		// key, the later one replaces the earlier.
		Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<String, OcContractGoodsDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
		}
		BigDecimal reMoney = BigDecimal.ZERO;
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap
					.get(ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
			// The first refund line with no matching order line stops processing with an error
			// naming its key.
			if (null == ocContractGoodsDomain) {
				logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain",
						ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
				return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
			}
			// A failed copy of order goods data onto the refund line is ignored, and the line's
			// amount is still added.
			try {
				BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
			} catch (Exception e) {
			}
			// refundGoodsAmt is non-null here because checkRefund rejects null or non-positive
			// amounts.
			reMoney = reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
		}
		// 判断订单金额
		if (null == refundMoney || refundMoney.compareTo(reMoney) != 0) {
			msg += "明细金额与汇总金额";
		}
		ocRefundDomain.setRefundMoney(reMoney);

		return msg;
	}

	/**
	 * 订单按照包裹汇总金额等
	 * 
	 * @param ocContractDomain
	 * @return
	 * @throws Exception
	 */
	private String makeOcContractDomain(OcContractDomain ocContractDomain) throws Exception {
		if (null == ocContractDomain) {
			return "参数为空";
		}
		if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
			return "包裹为空";
		}

		// Without a member code, the order takes the tenant's member code and the member name
		// "平台".
		if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
			ocContractDomain.setMemberCode(getTeananMemberCode(ocContractDomain.getTenantCode()));
			ocContractDomain.setMemberName("平台");
		}
		List<OcPackageDomain> packageList = ocContractDomain.getPackageList();

		String msg = "";
		String goodsClass = ocContractDomain.getGoodsClass();

		// These variables are shared across all goods lines; paramMap is cleared at the start of
		// each line.
		QueryResult<RsSkuDomain> queryResutl = null;
		RsSkuDomain rsSkuDomain = null;
		RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
		Map<String, Object> paramMap = new HashMap<String, Object>();
		BigDecimal sallMoney = BigDecimal.ZERO;
		for (OcPackageDomain ocPackageDomain : packageList) {
			List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
			if (ListUtil.isEmpty(contractGoodsList)) {
				return "包裹里的商品为空";
			}
			// Package and goods codes and ids from the caller are cleared.
			ocPackageDomain.setPackageCode(null);
			ocPackageDomain.setPackageId(null);

			for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
				ocContractGoodsDomain.setContractGoodsCode(null);
				ocContractGoodsDomain.setContractGoodsId(null);
				// This check ensures skuNo or skuCode is set, so one branch below always assigns
				// rsSkuDomain.
				msg = checkOcContractGoodsDomain(ocContractGoodsDomain);
				if (StringUtils.isNotBlank(msg)) {
					return msg;
				}
				// 商品信息
				paramMap.clear();
				// skuNo takes precedence and is narrowed by goodsClass and channelCode. A skuCode
				// lookup filters only by tenant. Either way, the first SKU returned is used.
				if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {
					paramMap.put("goodsClass", goodsClass);
					paramMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
					paramMap.put("channelCode", ocContractDomain.getChannelCode());
					paramMap.put("tenantCode", ocContractDomain.getTenantCode());
					queryResutl = queryRsSkuPage(paramMap);
					if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
						logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl2",
								ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
						return "sku为空! " + paramMap.toString();
					}
					rsSkuDomain = queryResutl.getList().get(0);
				} else if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuCode())) {
					paramMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
					paramMap.put("tenantCode", ocContractDomain.getTenantCode());
					queryResutl = queryRsSkuPage(paramMap);
					if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
						logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl1",
								ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
						return "sku为空! " + paramMap.toString();
					}
					rsSkuDomain = queryResutl.getList().get(0);
				}
				// 查商品
				rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), ocContractDomain.getTenantCode());
				if (null == rsResourceGoodsReDomain) {
					logger.error(SYS_CODE + ".makeOcContractDomain.rsResourceGoodsReDomain",
							ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
					return "goods为空! " + paramMap.toString();
				}
				// Quantity and weight are saved before the copies because copying goods and SKU
				// properties onto the line can overwrite them; both are restored right after.
				BigDecimal goodsNum = ocContractGoodsDomain.getGoodsNum();
				BigDecimal goodsWeight = ocContractGoodsDomain.getGoodsWeight();

				try {
					// The SKU is copied after the goods record, so for fields both share, the SKU
					// value is kept.
					BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
					BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".makeOcContractDomain.copysku",
							rsSkuDomain.getGoodsCode() + "=" + ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode()
									+ "=" + paramMap.toString());
					return "系统异常! ";
				}

				ocContractGoodsDomain.setGoodsNum(goodsNum);
				ocContractGoodsDomain.setGoodsWeight(goodsWeight);
				// The unit price is the SKU's base price, not any price sent by the caller.
				ocContractGoodsDomain.setContractGoodsPrice(rsSkuDomain.getPricesetBaseprice());
				ocContractGoodsDomain.setContractGoodsMoney(rsSkuDomain.getPricesetBaseprice());

				// Running order total. Example: price 12.50 with goodsNum 2 adds 25.00.
				sallMoney = sallMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsNum()));

				// The package and order member fields are overwritten on every goods line, so they
				// end up holding the values of the last line processed.
				ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
				ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
				ocPackageDomain.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
				ocPackageDomain.setMemberMname(ocContractGoodsDomain.getMemberMname());

				ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());

				ocContractDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
				ocContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
				ocContractDomain.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
				ocContractDomain.setMemberMname(ocContractGoodsDomain.getMemberMname());

				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}
		}
		// 运费信息
		TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode(),
				ocContractDomain.getAppmanageIcode(), ocContractDomain.getGoodsClass(), ocContractDomain.getChannelCode());
		// Freight is fetched only when the flow configuration's memo parses to a TypeBean with a
		// non-blank freightapi. A null fare from that call is stored as zero.
		if (null != typeBean && StringUtils.isNotBlank(typeBean.getFreightapi())) {
			// 调接口
			BigDecimal freightFare = getFreightFareApi(typeBean.getFreightapi(), ocContractDomain.getGoodsList(), ocContractDomain.getGoodsReceiptArrdess());
			if( null == freightFare){
				freightFare = BigDecimal.ZERO;
			}
			ocContractDomain.setGoodsLogmoney(freightFare);
		}

		// contractMoney is the goods total. dataBmoney adds the logistics money to it, and
		// dataBnum copies the header goodsNum.
		ocContractDomain.setContractMoney(sallMoney);
		ocContractDomain.setDataBmoney(ocContractDomain.getContractMoney().add(ocContractDomain.getGoodsLogmoney()));
		ocContractDomain.setDataBnum(ocContractDomain.getGoodsNum());

		// msg holds the last result of checkOcContractGoodsDomain, which is "" when every line
		// passed.
		return msg;
	}

	/**
	 * Returns true when no TypeBean is given or its freight value is blank or "0".
	 */
	public boolean checkFreight(TypeBean typeBean) {
		if (null == typeBean) {
			return true;
		}
		return (StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight()));
	}

	/**
	 * Builds WhGoodsBean requests from the goods lines and asks the channel freight API for a
	 * fare. An empty goods list throws; a blank area returns zero without calling the API.
	 */
	public  BigDecimal getFreightFareApi(String apiCode,List<OcContractGoodsDomain> ocContractGoodsDomainList,String areaStr) throws Exception {

		if(ListUtil.isEmpty(ocContractGoodsDomainList)){
			throw new Exception("商品列表为空");
		}
		if(StringUtils.isBlank(areaStr)){
			return BigDecimal.ZERO;	
		}

		List<WhGoodsBean> whGoodsBeanList = new ArrayList<WhGoodsBean>();
		String memberCode = "";
		String channelCode = "";
		String tenantCode = "";

		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
			// Goods lines whose gtype is "3" are left out of the freight request.
			if("3".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			// A missing goodsCamount is set to zero on the caller's goods line, which changes the
			// caller's data.
			if(null == ocContractGoodsDomain.getGoodsCamount()){
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			
			// Member, channel and tenant codes are overwritten on each included line, so the
			// request uses those of the last included line.
			memberCode = ocContractGoodsDomain.getMemberCcode();
			channelCode = ocContractGoodsDomain.getMschannelCode();
			tenantCode = ocContractGoodsDomain.getTenantCode();
			
			WhGoodsBean whGoodsBean = new WhGoodsBean();
			whGoodsBean.setSkuEocode(ocContractGoodsDomain.getSkuNo());
			// intValue drops the fraction, so a goodsCamount of 2.7 is sent as 2.
			whGoodsBean.setGoodsNum(ocContractGoodsDomain.getGoodsCamount().intValue());
			whGoodsBean.setSkuName(ocContractGoodsDomain.getSkuName());
			whGoodsBean.setSkuPrice(ocContractGoodsDomain.getPricesetBaseprice());

			whGoodsBeanList.add(whGoodsBean);
		}

		//计算运费
		BigDecimal freightFareStr = sendChannelFare(whGoodsBeanList,apiCode,areaStr,memberCode,channelCode,tenantCode);
		return freightFareStr;
	}

	/**
	 * Finds the flow configuration for these codes and parses its memo JSON into a TypeBean. It
	 * returns null when no flow is found or the memo is blank.
	 */
	public TypeBean getOcSetting(String contractType, String tenantCode, String proappCode, String goodsClass, String channelCode) {
		TypeBean typeBean = null;
		OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(contractType, proappCode, channelCode, goodsClass, tenantCode);
		if (null != ocCflowReDomain) {
			String memo = ocCflowReDomain.getMemo();
			if (StringUtils.isNotBlank(memo)) {
				typeBean = JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
			}
		}
		return typeBean;
	}

	/**
	 * Sends the goods list, serialized to a JSON string, together with area, member, channel and
	 * tenant codes to readObj under apiCode. The result is converted through its string form. A
	 * null result becomes "null", and the BigDecimal constructor then throws
	 * NumberFormatException.
	 */
	public BigDecimal sendChannelFare(List<WhGoodsBean> whGoodsBeanList ,String apiCode,String areaStr,String memberCode,String channelCode,String tenantCode){
		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("channelCode", channelCode);
		paramMap.put("areaStr", areaStr);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
        paramMap.put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(whGoodsBeanList));

		logger.info("获取运费入参", JsonUtil.buildNormalBinder().toJson(paramMap));
		Object object = readObj(apiCode, paramMap,"object",new Object[] {Object.class});
		logger.info("获取运费出参", JsonUtil.buildNormalBinder().toJson(object));
        return new BigDecimal(String.valueOf(object));
	}

	/**
	 * Looks up a flow configuration from the most specific key to the least specific. Each key is
	 * tried first with the tenant code as suffix and then with "00000000". Example with type 50,
	 * app P, channel C, class G and tenant T: "50-P-C-G-T", "50-P-C-G-00000000", "50-P-C-T", then
	 * "50-P-T", "50-C-T", "50-G-T", and last "50-T" and "50-00000000". It returns null at once
	 * when the type or tenant code is blank.
	 */
	protected OcCflowReDomain getOcCflowReDomain(String dicPaypdCode, String proappCode, String channelCode, String goodsClass, String tenantCode) {
		if (StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		OcCflowReDomain ocCflowReDomain = null;
		if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(goodsClass)) {
			String key = dicPaypdCode + "-" + proappCode + "-" + channelCode + "-" + goodsClass;
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + proappCode;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + channelCode;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + goodsClass;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
		} else if (StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)) {
			String key = dicPaypdCode + "-" + proappCode + "-" + channelCode;
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + proappCode;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
			if (null == ocCflowReDomain) {
				key = dicPaypdCode + "-" + channelCode;
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
				if (null == ocCflowReDomain) {
					ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
				}
			}
		} else if (StringUtils.isNotBlank(proappCode)) {
			String key = dicPaypdCode + "-" + proappCode;
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
			}
		} else if (StringUtils.isNotBlank(channelCode)) {
			String key = dicPaypdCode + "-" + channelCode;
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
			}
		} else if (StringUtils.isNotBlank(goodsClass)) {
			String key = dicPaypdCode + "-" + goodsClass;
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, key + "-" + "00000000", OcCflowReDomain.class);
			}
		}
		// The final fallback uses the type code alone. When even that is missing, the miss is
		// logged and null is returned.
		if (null == ocCflowReDomain) {
			ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, dicPaypdCode + "-" + tenantCode, OcCflowReDomain.class);
			if (null == ocCflowReDomain) {
				ocCflowReDomain = DisUtil.getMapJson(CACHE_KEY_CFLOW, dicPaypdCode + "-" + "00000000", OcCflowReDomain.class);
			}
			if (null == ocCflowReDomain) {
				logger.error(SYS_CODE + ".getOcCflowReDomain.noflow", "【" + dicPaypdCode + "】:【" + tenantCode + "】无流程配置");
			}
		}
		return ocCflowReDomain;
	}

	/**
	 * Returns a message only when both skuNo and skuCode are blank.
	 */
	private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
			msg += "skuNo和skuCode都为空! ";
		}
		return msg;
	}

	/**
	 * Checks the area, tenant and every goods entry, then returns the freight result of
	 * getFreightForThird wrapped by makeSuccessReturn. One message fragment is added for each
	 * entry missing skuEocode or goodsNum.
	 */
	@Override
	public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(areaStr) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(whGoodsBeanList)) {
			logger.error(SYS_CODE + ".getFreight.param");
			return makeErrorReturn(SYS_CODE + ".getFreight.param", "参数为空");
		}
		String msg = "";
		for (WhGoodsBean whGoodsBean : whGoodsBeanList) {
			if (StringUtils.isBlank(whGoodsBean.getSkuEocode()) || null == whGoodsBean.getGoodsNum()) {
				msg += " skuEocode or goodsNum  is null";
			}
		}
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".getFreight.msg");
			return makeErrorReturn(SYS_CODE + ".getFreight.msg", msg);
		}
		String str = getFreightForThird(whGoodsBeanList, areaStr, memberCode, tenantCode);
		return makeSuccessReturn(str);
	}

	/**
	 * Same checks as getFreight, but returns the stock list from getNewStockByIdForThird wrapped
	 * by makeSuccessReturn.
	 */
	@Override
	public String getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(areaStr) || StringUtils.isBlank(tenantCode) || ListUtil.isEmpty(whGoodsBeanList)) {
			logger.error(SYS_CODE + ".getNewStockById.param");
			return makeErrorReturn(SYS_CODE + ".getNewStockById.param", "参数为空");
		}
		String msg = "";
		for (WhGoodsBean whGoodsBean : whGoodsBeanList) {
			if (StringUtils.isBlank(whGoodsBean.getSkuEocode()) || null == whGoodsBean.getGoodsNum()) {
				msg += " skuEocode or goodsNum  is null";
			}
		}
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".getNewStockById.msg");
			return makeErrorReturn(SYS_CODE + ".getNewStockById.msg", msg);
		}

		List<WhGoodsBean> list = getNewStockByIdForThird(whGoodsBeanList, areaStr, memberCode, tenantCode);
		return makeSuccessReturn(list);
	}

}
