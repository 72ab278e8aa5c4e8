/*
 * Declares the remote API for channel refunds, exposed through ESB annotations. ApiService
 * registers the interface under the id disOcRefundService, and each ApiMethod binds one method to
 * a dis.refund.* code, with paramStr listing its argument names in order. The operations form
 * three parallel groups: the refund header, its goods lines and its attachments. Each group offers
 * save, batch save, state update by ID or by code, full update, get and delete by ID or by code,
 * and a paged query. The last methods address refunds by an outside code plus a channel code,
 * return DisChannelsend lists from some state changes, and query refunds together with their
 * details.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundFileDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisRefund;
import com.talvibex.laser.service.distribution.model.DisRefundFile;
import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: DisOcRefundService
 * @Description: 渠道退款接口
 */
@ApiService(id = "disOcRefundService", name = "渠道退款", description = "渠道退款服务")
public interface DisOcRefundService extends BaseService {

	/**
	 * Takes the DisRefundDomain input type but returns only a String, while the lookups below hand
	 * back the DisRefund model, so saving and reading use different types.
	 */
	@ApiMethod(code = "dis.refund.saveRefund", name = "渠道退款新增", paramStr = "disRefundDomain", description = "渠道退款新增")
	public String saveRefund(DisRefundDomain disRefundDomain) throws ApiException;

	/**
	 * Unlike the goods and file batch saves, which return a String, this batch save returns a list
	 * of DisChannelsend records. That is the same type returned by the channel-aware state updates
	 * further down.
	 */
	@ApiMethod(code = "dis.refund.saveRefundBatch", name = "渠道退款批量新增", paramStr = "disRefundDomainList", description = "渠道退款批量新增")
	public List<DisChannelsend> saveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException;

	/**
	 * Takes the refund ID, both a target dataState and an oldDataState, and a free-form
	 * string-keyed map. paramStr calls that last argument map, while the Java parameter is named
	 * paramMap.
	 */
	@ApiMethod(code = "dis.refund.updateRefundState", name = "渠道退款状态更新ID", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款状态更新ID")
	public void updateRefundState(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Same shape as the ID-based state update, but the refund is identified by the pair tenantCode
	 * and refundCode instead of the numeric refundId.
	 */
	@ApiMethod(code = "dis.refund.updateRefundStateByCode", name = "渠道退款状态更新CODE", paramStr = "tenantCode,refundCode,dataState,oldDataState,map", description = "渠道退款状态更新CODE")
	public void updateRefundStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * Whole-record update from a DisRefundDomain; returns nothing, so a caller that needs the
	 * stored state afterwards must read it back with getRefund or getRefundByCode.
	 */
	@ApiMethod(code = "dis.refund.updateRefund", name = "渠道退款修改", paramStr = "disRefundDomain", description = "渠道退款修改")
	public void updateRefund(DisRefundDomain disRefundDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getRefundByCode, so callers of this ID lookup have no
	 * checked exception to handle.
	 */
	@ApiMethod(code = "dis.refund.getRefund", name = "根据ID获取渠道退款", paramStr = "refundId", description = "根据ID获取渠道退款")
	public DisRefund getRefund(Integer refundId);

    @ApiMethod(code = "dis.refund.deleteRefund", name = "根据ID删除渠道退款", paramStr = "refundId", description = "根据ID删除渠道退款")
    public void deleteRefund(Integer refundId) throws ApiException;

    /**
     * Paging and filter criteria all travel as entries of the single map argument; the rows come
     * back wrapped in a QueryResult of DisRefund.
     */
    @ApiMethod(code = "dis.refund.queryRefundPage", name = "渠道退款分页查询", paramStr = "map", description = "渠道退款分页查询")
	public QueryResult<DisRefund> queryRefundPage(Map<String, Object> paramMap);

	@ApiMethod(code = "dis.refund.getRefundByCode", name = "根据code获取渠道退款", paramStr = "tenantCode,refundCode", description = "根据code获取渠道退款")
	public DisRefund getRefundByCode(String tenantCode, String refundCode) throws ApiException;

	/**
	 * Carries the same display name as getRefundByCode but returns DisRefundDomain instead of the
	 * DisRefund model; the two are told apart only by their codes.
	 */
	@ApiMethod(code = "dis.refund.getRefundDomainByCode", name = "根据code获取渠道退款", paramStr = "tenantCode,refundCode", description = "根据code获取渠道退款")
	public DisRefundDomain getRefundDomainByCode(String tenantCode, String refundCode) throws ApiException;

	/**
	 * Code-based delete keyed by tenantCode plus refundCode, the same pair the code-based lookups
	 * take.
	 */
	@ApiMethod(code = "dis.refund.deleteRefundByCode", name = "根据code删除渠道退款", paramStr = "tenantCode,refundCode", description = "根据code删除渠道退款")
	public void deleteRefundByCode(String tenantCode, String refundCode) throws ApiException;

	@ApiMethod(code = "dis.refund.saveRefundGoods", name = "渠道退款商品新增", paramStr = "disRefundGoodsDomain", description = "渠道退款商品新增")
	public String saveRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException;

	/**
	 * Returns a String for the whole batch, unlike saveRefundBatch, which returns DisChannelsend
	 * records.
	 */
	@ApiMethod(code = "dis.refund.saveRefundGoodsBatch", name = "渠道退款商品批量新增", paramStr = "disRefundGoodsDomainList", description = "渠道退款商品批量新增")
	public String saveRefundGoodsBatch(List<DisRefundGoodsDomain> disRefundGoodsDomainList) throws ApiException;

	/**
	 * Mirrors the refund state update for a single goods line, again taking both dataState and
	 * oldDataState plus the map argument.
	 */
	@ApiMethod(code = "dis.refund.updateRefundGoodsState", name = "渠道退款商品状态更新ID", paramStr = "refundGoodsId,dataState,oldDataState,map", description = "渠道退款商品状态更新ID")
	public void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "dis.refund.updateRefundGoodsStateByCode", name = "渠道退款商品状态更新CODE", paramStr = "tenantCode,refundGoodsCode,dataState,oldDataState,map", description = "渠道退款商品状态更新CODE")
	public void updateRefundGoodsStateByCode(String tenantCode, String refundGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "dis.refund.updateRefundGoods", name = "渠道退款商品修改", paramStr = "disRefundGoodsDomain", description = "渠道退款商品修改")
	public void updateRefundGoods(DisRefundGoodsDomain disRefundGoodsDomain) throws ApiException;

	/**
	 * Like the other ID lookups, declares no ApiException.
	 */
	@ApiMethod(code = "dis.refund.getRefundGoods", name = "根据ID获取渠道退款商品", paramStr = "refundGoodsId", description = "根据ID获取渠道退款商品")
	public DisRefundGoods getRefundGoods(Integer refundGoodsId);

    @ApiMethod(code = "dis.refund.deleteRefundGoods", name = "根据ID删除渠道退款商品", paramStr = "refundGoodsId", description = "根据ID删除渠道退款商品")
    public void deleteRefundGoods(Integer refundGoodsId) throws ApiException;

    @ApiMethod(code = "dis.refund.queryRefundGoodsPage", name = "渠道退款商品分页查询", paramStr = "map", description = "渠道退款商品分页查询")
	public QueryResult<DisRefundGoods> queryRefundGoodsPage(Map<String, Object> paramMap);

	/**
	 * Goods lookups by code pair tenantCode with refundGoodsCode rather than with the parent
	 * refundCode.
	 */
	@ApiMethod(code = "dis.refund.getRefundGoodsByCode", name = "根据code获取渠道退款商品", paramStr = "tenantCode,refundGoodsCode", description = "根据code获取渠道退款商品")
	public DisRefundGoods getRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException;

	@ApiMethod(code = "dis.refund.deleteRefundGoodsByCode", name = "根据code删除渠道退款商品", paramStr = "tenantCode,refundGoodsCode", description = "根据code删除渠道退款商品")
	public void deleteRefundGoodsByCode(String tenantCode, String refundGoodsCode) throws ApiException;

	@ApiMethod(code = "dis.refund.saveRefundFile", name = "渠道退款附件新增", paramStr = "disRefundFileDomain", description = "渠道退款附件新增")
	public String saveRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException;

	/**
	 * Attachment batch save; like the goods batch save, it returns a String, not a list.
	 */
	@ApiMethod(code = "dis.refund.saveRefundFileBatch", name = "渠道退款附件批量新增", paramStr = "disRefundFileDomainList", description = "渠道退款附件批量新增")
	public String saveRefundFileBatch(List<DisRefundFileDomain> disRefundFileDomainList) throws ApiException;

	/**
	 * Attachment state update by refundFileId, with the same dataState, oldDataState and map
	 * parameters as the refund and goods versions.
	 */
	@ApiMethod(code = "dis.refund.updateRefundFileState", name = "渠道退款附件状态更新ID", paramStr = "refundFileId,dataState,oldDataState,map", description = "渠道退款附件状态更新ID")
	public void updateRefundFileState(Integer refundFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "dis.refund.updateRefundFileStateByCode", name = "渠道退款附件状态更新CODE", paramStr = "tenantCode,refundFileCode,dataState,oldDataState,map", description = "渠道退款附件状态更新CODE")
	public void updateRefundFileStateByCode(String tenantCode, String refundFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "dis.refund.updateRefundFile", name = "渠道退款附件修改", paramStr = "disRefundFileDomain", description = "渠道退款附件修改")
	public void updateRefundFile(DisRefundFileDomain disRefundFileDomain) throws ApiException;

	@ApiMethod(code = "dis.refund.getRefundFile", name = "根据ID获取渠道退款附件", paramStr = "refundFileId", description = "根据ID获取渠道退款附件")
	public DisRefundFile getRefundFile(Integer refundFileId);

    @ApiMethod(code = "dis.refund.deleteRefundFile", name = "根据ID删除渠道退款附件", paramStr = "refundFileId", description = "根据ID删除渠道退款附件")
    public void deleteRefundFile(Integer refundFileId) throws ApiException;

    /**
     * The attachment paged query also takes its criteria only through the map and wraps
     * DisRefundFile rows in QueryResult.
     */
    @ApiMethod(code = "dis.refund.queryRefundFilePage", name = "渠道退款附件分页查询", paramStr = "map", description = "渠道退款附件分页查询")
	public QueryResult<DisRefundFile> queryRefundFilePage(Map<String, Object> paramMap);

	@ApiMethod(code = "dis.refund.getRefundFileByCode", name = "根据code获取渠道退款附件", paramStr = "tenantCode,refundFileCode", description = "根据code获取渠道退款附件")
	public DisRefundFile getRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;

	@ApiMethod(code = "dis.refund.deleteRefundFileByCode", name = "根据code删除渠道退款附件", paramStr = "tenantCode,refundFileCode", description = "根据code删除渠道退款附件")
	public void deleteRefundFileByCode(String tenantCode, String refundFileCode) throws ApiException;

	/**
	 * Identifies the refund by refundOcode, which the getRefundByOcode description calls a
	 * third-party code, and needs channelCode as well as tenantCode. Unlike the plain state
	 * updates, it returns a list of DisChannelsend records.
	 */
	@ApiMethod(code = "dis.refund.updateRefundStateByOcode", name = "外渠道退款流水状态更新CODE", paramStr = "tenantCode,refundOcode,channelCode,dataState,oldDataState,map", description = "外渠道退款流水状态更新CODE")
	public List<DisChannelsend> updateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * Its API code is dis.refund.sendUpdateRefundStateByCode, although the Java method overloads
	 * the five-argument updateRefundStateByCode. This version adds channelCode and returns a
	 * DisChannelsend list, and each overload is reached through its own code.
	 */
	@ApiMethod(code = "dis.refund.sendUpdateRefundStateByCode", name = "渠道退款流水状态更新CODE", paramStr = "tenantCode,refundCode,channelCode,dataState,oldDataState,map", description = "渠道退款流水状态更新CODE")
	public List<DisChannelsend> updateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * Lookup by outside code needs all three values: tenantCode, refundOcode and channelCode.
	 */
	@ApiMethod(code = "dis.refund.getRefundByOcode", name = "根据三方code获取外渠道退款流水", paramStr = "tenantCode,refundOcode,channelCode", description = "根据三方code获取外渠道退款流水")
	public DisRefund getRefundByOcode(String tenantCode, String refundOcode, String channelCode) throws ApiException;

	/**
	 * Same parameters as updateRefundStateByCode but bound to a separate send-state code, and it
	 * returns void rather than a list.
	 */
	@ApiMethod(code = "dis.refund.updateRefundSendStateByCode", name = "渠道退款发送状态更新CODE", paramStr = "tenantCode,refundCode,dataState,oldDataState,map", description = "渠道退款发送状态更新CODE")
	public void updateRefundSendStateByCode(String tenantCode, String refundCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * Same map-based paging as queryRefundPage, but the rows are DisRefundReDomain, which the
	 * annotation name describes as including details.
	 */
	@ApiMethod(code = "dis.refund.queryRefundReDomainPage", name = "渠道退款分页查询(包含详情)", paramStr = "map", description = "渠道退款分页查询")
	public QueryResult<DisRefundReDomain> queryRefundReDomainPage(Map<String, Object> paramMap);

	/**
	 * paramStr lists contractNbillcode before tenantCode, the reverse of the tenant-first order
	 * used by the other code lookups; the method also declares no ApiException.
	 */
	@ApiMethod(code = "dis.refund.getRefundByNbillcode", name = "根据外部订单号查询退单", paramStr = "contractNbillcode,tenantCode", description = "根据外部订单号查询退单")
	public DisRefundReDomain getRefundByNbillcode(String contractNbillcode, String tenantCode);
}
