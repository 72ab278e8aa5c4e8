/*
 * Serves an external sales channel on top of OrderBaseService. It validates inbound requests,
 * builds filter maps for paged queries, saves refunds, send-goods records, logs and packages, and
 * moves orders, refunds and send-goods records forward or back through inherited calls. Most entry
 * points return a reply string built by makeErrorReturn, makeSuccessReturn or makerrorReturn,
 * catching exceptions around saves and transitions where a try block is present. Order import maps
 * a JSON body into an OcContractDomain, then makeOcContractDomain fills totals and
 * createpackgeByGoods builds one package before saveOrder. Refund saves run checkRefund, then
 * makeOcRefundDomain reloads the order and recomputes the total before saveRefund.
 */
package com.talvibex.laser.service.ext.channel.asd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.api.ExOrderService;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.asd.supbase.OrderBaseService;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Lookups, saves and state transitions such as orderNext, refundBack and sendSendgoodsNext are
 * inherited from OrderBaseService. This class adds input checks, filter defaults and payload
 * mapping on top of them, and turns most failures into reply strings rather than exceptions.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    /**
     * Prefix for every log and error key in this class. For example, a blank type in
     * sendRefundState produces the key SYS_CODE + ".sendRefundState". It is not reassigned
     * anywhere here.
     */
    private String SYS_CODE = "asddata.ExOrderServiceImpl";
    /**
     * Shared by all instances. Throughout this class, error is called with a key string first and
     * a message or exception second.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Pages refunds for the external channel. Each optional argument becomes a filter key only
     * when it is non-null, and refundGoodsType is stored under "refundType". The dates are added
     * only as a pair, so passing just one bound leaves the time window open.
     */
    public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }

        if (refundGoodsType != null) {
            map.put("refundType", refundGoodsType);
        }

        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }

        // page and rows carry the null defaults into the offset computed below, and the map
        // receives the same defaults under "page" and "rows".
        Integer page = pageIndex == null ? 1 : pageIndex;
        Integer rows = pageSize == null ? 10 : pageSize;
        map.put("page", pageIndex == null ? 1 : pageIndex);
        map.put("rows", pageSize == null ? 10 : pageSize);
        // startRow is the zero-based offset and endRow holds the page size, not an end index. For
        // example, page 3 with 10 rows gives startRow 20 and endRow 10. A null page or size falls
        // back to page 1 and 10 rows.
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);
        // tenantCode is put even when it is null, unlike the optional filters above. The finished
        // map goes unchanged to queryOcRefundPage.
        map.put("tenantCode", tenantCode);
        return this.queryOcRefundPage(map);
    }

    /**
     * Looks up the send-goods goods record by code. When none exists, the reply is a message
     * naming the code. Otherwise the reply is the literal "success".
     */
    public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno, String sendgoodsGetdate) {
        SgSendgoodsGoods sg = this.getSendgoodsGoodsByCode(sendgoodsCode);
        if (null == sg) {
            return "发货单【" + sendgoodsCode + "】不存在";
        } else {
            SgSendgoodsPackageDomain sgSendgoodsPackageDomain = new SgSendgoodsPackageDomain();
            sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());
            return "success";
        }
    }

    /**
     * Returns whatever sendSendgoodsNext returns, so on success the caller sees the result of the
     * state advance rather than of the package save. Neither call is inside a try block, so an
     * exception from the save or the advance reaches the caller instead of becoming an error
     * reply.
     */
    public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        if (null == sendgoodsPackageDomain) {
            logger.error(this.SYS_CODE + ".sendSaveExSgSendgoodsPackage");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSgSendgoodsPackage", "参数为空");
        } else {
            // All five fields must be present before anything is saved.
            String msg = this.checkSendgoodsPackageDomain(sendgoodsPackageDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg", msg);
            } else {
                this.sendSaveSendgoodsPackage(sendgoodsPackageDomain);
                // The package is saved before the send-goods record is advanced. The advance
                // therefore happens only after the package exists.
                return this.sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(), sendgoodsPackageDomain.getTenantCode(), null);
            }
        }
    }

    /**
     * Checks every required field and concatenates all failures. An empty string means every field
     * is present.
     */
    private String checkSendgoodsPackageDomain(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        String msg = "";
        // Messages are appended in field order. A domain missing both sendgoodsCode and tenantCode
        // returns the sendgoodsCode message followed by the tenantCode message in one string.
        if (StringUtils.isBlank(sendgoodsPackageDomain.getSendgoodsCode())) {
            msg = msg + "发货单号 sendgoodsCode 为空! ";
        }

        if (StringUtils.isBlank(sendgoodsPackageDomain.getTenantCode())) {
            msg = msg + "租户号 tenantCode为空! ";
        }

        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressCode())) {
            msg = msg + "物流公司代码 expressCode 为空！";
        }

        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressName())) {
            msg = msg + "物流公司名称 expressName 为空！";
        }

        if (StringUtils.isBlank(sendgoodsPackageDomain.getPackageBillno())) {
            msg = msg + "物流单号 packageBillno 为空！";
        }

        return msg;
    }

    /**
     * Pages send-goods records for the channel. brandChannelCode filters on memberCcode and
     * orderStatus filters on dataState, and the rows come back as SgSendgoodsReDomain.
     */
    public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode) {
        // The main filters are logged at info level before the map is built. Because the values
        // are concatenated, null arguments print as "null".
        logger.info("brandChannelCode:" + brandChannelCode + "dwStartTime:" + dwStartTime + "--dwEndTime" + dwEndTime + "--orderStatus" + orderStatus);
        Map<String, Object> map = new HashMap();
        // Each filter is added only when it is given. The dates are added only as a pair, so a
        // single bound applies no date filter.
        if (brandChannelCode != null) {
            map.put("memberCcode", brandChannelCode);
        }

        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }

        if (orderStatus != null) {
            map.put("dataState", orderStatus);
        }

        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }

        // Paging follows queryExRefund: page 2 with 20 rows gives startRow 20 and endRow 20, and
        // null arguments fall back to page 1 and 10 rows.
        Integer page = pageIndex == null ? 1 : pageIndex;
        Integer rows = pageSize == null ? 10 : pageSize;
        map.put("page", pageIndex == null ? 1 : pageIndex);
        map.put("rows", pageSize == null ? 10 : pageSize);
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);
        // Goods properties are always requested, while the goods lines themselves follow
        // childFlag.
        map.put("goodsProFlag", true);
        map.put("goodsFlag", childFlag);
        map.put("tenantCode", tenantCode);
        Map<String, Object> pMap = new HashMap();
        pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
        // The filter map is sent as JSON built with the non-empty binder, so null or empty entries
        // are not sent to the query. A null result or null rows yields an empty result instead of
        // null.
        SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = this.getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
        if (ocContractReDomainSupQueryResult == null) {
            return new SupQueryResult();
        } else if (ocContractReDomainSupQueryResult.getRows() == null) {
            return new SupQueryResult();
        } else {
            // On success the whole result is logged as JSON at info level and then returned
            // unchanged.
            logger.info("返回列表数据:{}", JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult));
            return ocContractReDomainSupQueryResult;
        }
    }

    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        return null;
    }

    /**
     * Moves one order forward or back for a channel. The caller names the order by its external
     * bill code, channel and tenant. The internal contractBillcode found by the lookup is what
     * orderNext or orderBack receive, together with the caller's map.
     */
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        if (StringUtils.isBlank(type)) {
            logger.error(this.SYS_CODE + ".sendContractState");
            return this.makeErrorReturn(this.SYS_CODE + ".sendContractState", "参数为空");
        } else {
            String contractBillcode = null;
            // All three identifiers are required before the order lookup.
            String msg = this.checkQueryContract(contractNbillcode, channelCode, tenantCode);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendSaveExOrder.msg", msg);
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.msg", msg);
            } else {
                // getQueryMapParam pairs the comma-separated key names with the value array by
                // position. The key list and the array must stay in the same order, which here is
                // contractNbillcode, tenantCode, channelCode.
                QueryResult<OcContractReDomain> qlist = this.queryOrderPage(this.getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[]{contractNbillcode, tenantCode, channelCode}));
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    // Only the first matching order is transitioned, even if several match.
                    contractBillcode = ((OcContractReDomain)qlist.getList().get(0)).getContractBillcode();

                    // A type other than "AN" or "AB" is refused.
                    try {
                        // "AN" moves the order forward, "AB" moves it back
                        if (type.equals("AN")) {
                            this.orderNext(contractBillcode, tenantCode, map);
                        } else if (type.equals("AB")) {
                            this.orderBack(contractBillcode, tenantCode, map);
                        } else {
                            return this.makeErrorReturn(this.SYS_CODE + ".sendContractState.type", "type异常");
                        }

                        // The reply is "success" once the transition returns without an exception.
                        // The value that orderNext or orderBack returns is not passed back.
                        return "success";
                    } catch (ApiException e) {
                        logger.error(this.SYS_CODE + ".sendSaveExOrder.e", e);
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
                    } catch (Exception e) {
                        logger.error(this.SYS_CODE + ".sendSaveExOrder.e1", e);
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
                    }
                } else {
                    // A null lookup result and an empty list are both reported as a missing order,
                    // without telling the two apart.
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
                }
            }
        }
    }

    /**
     * Refund counterpart of sendContractState. The refund is found by refundNcode, channel and
     * tenant, and its internal refundCode is what refundNext or refundBack receive along with the
     * caller's map.
     */
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // Unlike the order variant, this requires a non-empty map as well as a type.
        if (!StringUtils.isBlank(type) && !MapUtils.isEmpty(map)) {
            String refundCode = null;
            // All three identifiers must be non-blank, and each missing one adds its own message.
            // For example, a blank refundNcode and a blank channelCode give two messages in one
            // reply.
            String msg = this.checkQueryRefund(refundNcode, channelCode, tenantCode);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendRefundState.msg", msg);
                return this.makeErrorReturn(this.SYS_CODE + ".sendRefundState.msg", msg);
            } else {
                // The key list order refundNcode, tenantCode, channelCode must match the value
                // array position by position.
                QueryResult<OcRefundReDomain> qlist = this.queryRefundPage(this.getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[]{refundNcode, tenantCode, channelCode}));
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    // Only the first matching refund is transitioned, even if several match.
                    refundCode = ((OcRefundReDomain)qlist.getList().get(0)).getRefundCode();

                    try {
                        // The same codes apply as for orders, "AN" forward and "AB" back. Any
                        // other type returns the type error reply without changing the refund.
                        if (type.equals("AN")) {
                            this.refundNext(refundCode, tenantCode, map);
                        } else if (type.equals("AB")) {
                            this.refundBack(refundCode, tenantCode, map);
                        } else {
                            return this.makeErrorReturn(this.SYS_CODE + ".sendRefundState.type", "type异常");
                        }

                        return "success";
                    } catch (ApiException e) {
                        logger.error(this.SYS_CODE + ".sendSaveExOrder.e", e);
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
                    } catch (Exception e) {
                        logger.error(this.SYS_CODE + ".sendSaveExOrder.e1", e);
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
                    }
                } else {
                    // The not-found reply echoes the refundNcode the caller sent, so the channel
                    // can see which code was unknown.
                    return this.makeErrorReturn(this.SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
                }
            }
        } else {
            logger.error(this.SYS_CODE + ".sendRefundState");
            return this.makeErrorReturn(this.SYS_CODE + ".sendRefundState", "参数为空");
        }
    }

    /**
     * Saves a refund sent by the channel and replies with the new refund code. The order is looked
     * up again inside makeOcRefundDomain, so a refund can only be saved for an existing order
     * whose goods lines match every refund line.
     */
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(this.SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
        } else {
            // Validation runs before the refund is built from the order. Build problems and save
            // problems return separate error keys.
            String msg = this.checkRefund(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendSaveExRefund.msg", msg);
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.msg", msg);
            } else {
                try {
                    // This call also replaces the refund total and line data with values taken
                    // from the order, before saving.
                    msg = this.makeOcRefundDomain(ocRefundDomain);
                    if (StringUtils.isNotBlank(msg)) {
                        logger.error(this.SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                    } else {
                        // saveRefund runs only after the build returned an empty message, so a
                        // total that differs from the line sum never reaches it.
                        String refundCode = this.saveRefund(ocRefundDomain);
                        if (StringUtils.isBlank(refundCode)) {
                            logger.error(this.SYS_CODE + ".sendSaveExRefund.refundCode");
                            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
                        } else {
                            // The success payload is the refund code that saveRefund returned.
                            return this.makeSuccessReturn(refundCode);
                        }
                    }
                } catch (ApiException e) {
                    logger.error(this.SYS_CODE + ".sendSaveExRefund.e", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.e", e.getErrMsg());
                } catch (Exception e) {
                    logger.error(this.SYS_CODE + ".sendSaveExRefund.e1", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
                }
            }
        }
    }

    /**
     * Standalone helper that prints a send-goods log domain as JSON with the normal binder. None
     * of the service methods here call it.
     */
    public static void main1(String[] args) {
        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        sgSendgoodsLogDomain.setContractBillcode("");
        sgSendgoodsLogDomain.setSendgoodsCode("");
        sgSendgoodsLogDomain.setContractNbillcode("");
        sgSendgoodsLogDomain.setSendgoodsLogName("");
        System.out.println(JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
    }

    /**
     * Saves a send-goods record sent by the channel and replies with its new code. Only the
     * contract external bill code and the tenant are required, and the member fields are set here
     * whatever the caller sent.
     */
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(this.SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
        } else {
            String msg = this.checkSendgoods(sgSendgoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendSaveExSendgoods.msg", msg);
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSendgoods.msg", msg);
            } else {
                String tenantCode = sgSendgoodsDomain.getTenantCode();
                // Saved send-goods records always take the tenant's member code and the fixed
                // member name "平台".
                sgSendgoodsDomain.setMemberCode(this.getTeananMemberCode(tenantCode));
                sgSendgoodsDomain.setMemberName("平台");

                try {
                    // A blank code from saveSendgoods is treated as a failed save, and an
                    // exception becomes an error reply rather than being thrown.
                    String sendgoodsCode = this.saveSendgoods(sgSendgoodsDomain);
                    if (StringUtils.isBlank(sendgoodsCode)) {
                        logger.error(this.SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
                    } else {
                        return this.makeSuccessReturn(sendgoodsCode);
                    }
                } catch (ApiException e) {
                    logger.error(this.SYS_CODE + ".sendSaveExSendgoods.e", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSendgoods.e", e.getErrMsg());
                } catch (Exception e) {
                    logger.error(this.SYS_CODE + ".sendSaveExSendgoods.e1", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExSendgoods.e1", e.getMessage());
                }
            }
        }
    }

    /**
     * Saves a send-goods log entry and replies with its new code. The checks match those of
     * sendSaveExSendgoods: contractNbillcode and tenantCode must be non-blank.
     */
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(this.SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        } else {
            String msg = this.checkSendgoodsLog(sgSendgoodsLogDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendSaveExOrder.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.msg", msg);
            } else {
                try {
                    // A blank code from saveSendgoodsLog is treated as a failed save.
                    String sendgoodsLogCode = this.saveSendgoodsLog(sgSendgoodsLogDomain);
                    if (StringUtils.isBlank(sendgoodsLogCode)) {
                        logger.error(this.SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
                        return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "保存异常");
                    } else {
                        return this.makeSuccessReturn(sendgoodsLogCode);
                    }
                } catch (ApiException e) {
                    logger.error(this.SYS_CODE + ".sendSaveExOrder.e", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
                } catch (Exception e) {
                    logger.error(this.SYS_CODE + ".sendSaveExOrder.e1", e);
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
                }
            }
        }
    }

    /**
     * Pages orders for the channel together with their child data. The caller supplies the paging
     * keys and filters in the map.
     */
    public String sendQueryExOcContract(Map<String, Object> map) {
        // An empty map gets an error reply here, while the refund, send-goods and express queries
        // return null instead.
        if (MapUtils.isEmpty(map)) {
            logger.error(this.SYS_CODE + ".sendQueryExOcContract.map");
            return this.makeErrorReturn(this.SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
        } else {
            // checkQueryMap requires tenantCode, startRow and rows. A map missing any of them gets
            // the combined message, and no query runs.
            String msg = this.checkQueryMap(map);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendQueryExOcContract.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendQueryExOcContract.msg", msg);
            } else {
                // Missing or blank flags default to "true". Values present must be strings, or the
                // cast throws.
                if (StringUtils.isBlank((String)map.get("childFlag"))) {
                    map.put("childFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("goodsProFlag"))) {
                    map.put("goodsProFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("sendGoodsFlag"))) {
                    map.put("sendGoodsFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("packFlag"))) {
                    map.put("packFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("settleFlag"))) {
                    map.put("settleFlag", "true");
                }

                // The defaults are written into the caller's map, so after the call that map holds
                // the five flags as well as its own keys.
                return this.makeSuccessReturn(this.queryOrderReDomainPage(map));
            }
        }
    }

    /**
     * Pages refunds for the channel using the caller's map. tenantCode, startRow and rows must be
     * present.
     */
    public String sendQueryExRefund(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(this.SYS_CODE + ".sendQueryExRefund.map");
            return null;
        } else {
            String msg = this.checkQueryMap(map);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendQueryExRefund.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendQueryExRefund.msg", msg);
            } else {
                // Contract properties and contract goods are included unless the caller sets these
                // flags.
                if (StringUtils.isBlank((String)map.get("ocContractProFlag"))) {
                    map.put("ocContractProFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("ocContractGoodsFlag"))) {
                    map.put("ocContractGoodsFlag", "true");
                }

                // As in the order query, the defaults are written into the caller's map before it
                // goes to queryRefundReDoaminPage.
                return this.makeSuccessReturn(this.queryRefundReDoaminPage(map));
            }
        }
    }

    /**
     * Pages send-goods records for the channel using the caller's map. tenantCode, startRow and
     * rows must be present.
     */
    public String sendQueryExSgSendgoods(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(this.SYS_CODE + ".sendQueryExSgSendgoods.map");
            return null;
        } else {
            String msg = this.checkQueryMap(map);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendQueryExSgSendgoods.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendQueryExSgSendgoods.msg", msg);
            } else {
                // Goods and goods properties are included unless the caller sets these flags.
                if (StringUtils.isBlank((String)map.get("goodsFlag"))) {
                    map.put("goodsFlag", "true");
                }

                if (StringUtils.isBlank((String)map.get("goodsProFlag"))) {
                    map.put("goodsProFlag", "true");
                }

                // The reply wraps the querySgSendgoodsPage result with makeSuccessReturn.
                return this.makeSuccessReturn(this.querySgSendgoodsPage(map));
            }
        }
    }

    /**
     * The paging keys must already be in the map; this method does not compute them. An empty
     * string means the map is valid, and otherwise the reasons are concatenated.
     */
    private String checkQueryMap(Map<String, Object> map) {
        // The four query methods in this class each test for an empty map before calling here, so
        // this branch is reached only by a caller that skips that test.
        if (MapUtils.isEmpty(map)) {
            logger.error(this.SYS_CODE + ".sendQueryExSgSendgoods.map");
            return "参数为空";
        } else {
            String msg = "";
            // tenantCode is cast to String, so a non-string value throws ClassCastException
            // instead of producing a message. startRow and rows are only tested for null, so any
            // non-null value passes, 0 included.
            if (StringUtils.isBlank((String)map.get("tenantCode"))) {
                msg = msg + "tenantCode为空! ";
            }

            if (null == map.get("startRow")) {
                msg = msg + "startRow为空! ";
            }

            if (null == map.get("rows")) {
                msg = msg + "rows为空! ";
            }

            return msg;
        }
    }

    /**
     * Only a null order yields a message. Any non-null order returns an empty string.
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "参数为空";
        } else {
            String msg = "";
            return msg;
        }
    }

    /**
     * Used by sendContractState. An empty result means all three identifiers are present.
     */
    private String checkQueryContract(String contractNbillcode, String channelCode, String tenantCode) {
        String msg = "";
        if (StringUtils.isBlank(contractNbillcode)) {
            msg = msg + "contractNbillcode为空! ";
        }

        if (StringUtils.isBlank(channelCode)) {
            msg = msg + "channelCode为空! ";
        }

        if (StringUtils.isBlank(tenantCode)) {
            msg = msg + "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * Used by sendRefundState. The messages follow the argument order, with refundNcode first.
     */
    private String checkQueryRefund(String refundNcode, String channelCode, String tenantCode) {
        String msg = "";
        if (StringUtils.isBlank(refundNcode)) {
            msg = msg + "refundNcode为空! ";
        }

        if (StringUtils.isBlank(channelCode)) {
            msg = msg + "channelCode为空! ";
        }

        if (StringUtils.isBlank(tenantCode)) {
            msg = msg + "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * Used by sendSaveExSendgoods. Both the external bill code and the tenant must be non-blank.
     */
    private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            return "参数为空";
        } else {
            String msg = "";
            if (StringUtils.isBlank(sgSendgoodsDomain.getContractNbillcode())) {
                msg = msg + "contractNbillcode为空! ";
            }

            if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
                msg = msg + "tenantCode为空! ";
            }

            return msg;
        }
    }

    /**
     * Used by sendSaveExSendgoodsLog, with the same two required fields as checkSendgoods.
     */
    private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            return "参数为空";
        } else {
            String msg = "";
            if (StringUtils.isBlank(sgSendgoodsLogDomain.getContractNbillcode())) {
                msg = msg + "contractNbillcode为空! ";
            }

            if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
                msg = msg + "tenantCode为空! ";
            }

            return msg;
        }
    }

    /**
     * Collects every problem instead of stopping at the first, so one reply can list several.
     * Unlike the other checks, it also reads stored data, querying for an existing refund with the
     * same refundOcode.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        } else {
            String msg = "";
            // Either contract code is enough. Both are blank only when neither identifies the
            // order.
            if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
                msg = msg + "contractBillcode和contractNbillcode都为空! ";
            }

            if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
                msg = msg + "tenantCode为空! ";
            }

            // refundType must be non-blank. Its value is not compared against any list here.
            if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
                msg = msg + "refundType为空! ";
            }

            QueryResult<OcRefundReDomain> qlist;
            if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
                // refundOcode must be unique within the tenant. An existing refund with the same
                // code adds an error.
                qlist = this.queryRefundPage(this.getQueryMapParam("refundOcode,tenantCode", new Object[]{ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode()}));
                if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                    msg = msg + "refundOcode[" + ocRefundDomain.getRefundOcode() + "]重复! ";
                }
            }

            // The refund total must be strictly positive, so zero and negative amounts are
            // rejected.
            if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
                msg = msg + "refundMoney为空或数据异常! ";
            }

            // A null or empty line list adds one message and skips the per-line checks entirely.
            if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                msg = msg + "ocRefundGoodsDomainList为空! ";
            } else {
                int i = 0;
                Iterator refundGoodsIterator = ocRefundDomain.getOcRefundGoodsDomainList().iterator();

                while(refundGoodsIterator.hasNext()) {
                    OcRefundGoodsDomain ocRefundGoodsDomain = (OcRefundGoodsDomain)refundGoodsIterator.next();
                    // Row numbers in messages start at 1, for example "第2行" is the second refund
                    // line.
                    ++i;
                    // skuNo and contractGoodsGtype are required on every line because
                    // makeOcRefundDomain matches lines to contract goods by the two together.
                    if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                        msg = msg + "第" + i + "行skuNo为空! ";
                    }

                    if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())) {
                        msg = msg + "第" + i + "行contractGoodsGtype为空! ";
                    }

                    // Every line amount must be strictly positive, so that the total checked later
                    // is built from positive parts.
                    if (null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
                        msg = msg + "第" + i + "行refundGoodsAmt为空或数据异常! ";
                    }
                }
            }

            return msg;
        }
    }

    /**
     * Returns an empty string when the refund can be saved. On that path the domain has been
     * filled from the first matching order, each line has been filled from its contract line, and
     * refundMoney holds the sum of the line amounts.
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        } else if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            return "商品为空";
        } else {
            String msg = "";
            // The query also sets childFlag, and the order's goods list read below comes from this
            // result.
            HashMap<String, Object> paramMap = new HashMap();
            paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
            paramMap.put("childFlag", "true");
            // The bill code is preferred. The external code is used only when the bill code is
            // blank.
            if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
                paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
            } else {
                paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
            }

            QueryResult<OcContractReDomain> qlist = this.queryOrderReDomainPage(paramMap);
            // An order that is not found, or an empty result, is reported together with the query
            // parameters.
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                // The caller's refund total is read before the contract properties are copied in.
                // The comparison below therefore uses the value as it was received.
                BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
                // Only the first order in the result is used, and any further matches are ignored.
                OcContractReDomain ocContractReDomain = (OcContractReDomain)qlist.getList().get(0);

                try {
                    // Contract fields are copied into the refund domain so that the refund is
                    // saved with the order's data. If the copy fails, the whole build fails and
                    // the query parameters are returned for diagnosis.
                    BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
                } catch (Exception e) {
                    logger.error(this.SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(), e);
                    return "异常! " + paramMap.toString();
                }

                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                // An order without goods lines cannot be refunded, because the lines are matched
                // against its goods.
                if (ListUtil.isEmpty(goodsList)) {
                    logger.error(this.SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                    return "订单商品为空! " + paramMap.toString();
                } else {
                    Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap();
                    Iterator goodsIterator = goodsList.iterator();

                    while(goodsIterator.hasNext()) {
                        OcContractGoodsDomain ocContractGoodsDomain = (OcContractGoodsDomain)goodsIterator.next();
                        // Contract lines are indexed by "gtype-skuNo", which is the same key that
                        // refund lines are looked up by below. If two contract lines share a key,
                        // the later one wins.
                        contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
                    }

                    // reMoney starts at zero and grows by each line's amount, so lines of 4 and 5
                    // end at 9.
                    BigDecimal reMoney = BigDecimal.ZERO;
                    Iterator refundGoodsIterator = ocRefundDomain.getOcRefundGoodsDomainList().iterator();

                    while(refundGoodsIterator.hasNext()) {
                        OcRefundGoodsDomain ocRefundGoodsDomain = (OcRefundGoodsDomain)refundGoodsIterator.next();
                        // A refund line whose "gtype-skuNo" has no matching contract line stops
                        // the whole build with an error. Nothing is copied for the lines that
                        // follow it.
                        OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                        if (null == ocContractGoodsDomain) {
                            logger.error(this.SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                            return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
                        }

                        // A failed copy for a single line is ignored. The line keeps only what the
                        // caller sent, and its amount is still added to the total.
                        try {
                            BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
                        } catch (Exception e) {
                        }

                        // The amount is read after the copy from the contract line, so the sum
                        // uses the line's value as it stands after that copy.
                        reMoney = reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
                    }

                    // The caller's total must equal the sum of the line amounts exactly, and
                    // compareTo ignores scale. For example, 10.00 equals 10 + 0.0, but 10 does not
                    // equal 4 + 5. A mismatch only adds a message; the caller then treats that
                    // message as failure.
                    if (null == refundMoney || refundMoney.compareTo(reMoney) != 0) {
                        msg = msg + "明细金额与汇总金额";
                    }

                    // The total is always replaced with the line sum. The domain passed in
                    // therefore carries the recomputed figure even when a mismatch message is
                    // returned.
                    ocRefundDomain.setRefundMoney(reMoney);

                    return msg;
                }
            } else {
                logger.error(this.SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                return "订单为空! " + paramMap.toString();
            }
        }
    }

    /**
     * Either skuNo or skuCode is enough. A message is returned only when both are blank.
     */
    private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        } else {
            String msg = "";
            if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
                msg = msg + "skuNo和skuCode都为空! ";
            }

            return msg;
        }
    }

    /**
     * Pages express records for the channel. Unlike the order, refund and send-goods queries, no
     * flags are defaulted into the map.
     */
    public String sendQueryExpress(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(this.SYS_CODE + ".sendQueryExpress.map");
            return null;
        } else {
            String msg = this.checkQueryMap(map);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(this.SYS_CODE + ".sendQueryExpress.msg");
                return this.makeErrorReturn(this.SYS_CODE + ".sendQueryExpress.msg", msg);
            } else {
                return this.makeSuccessReturn(this.queryExpressPage(map));
            }
        }
    }

    /**
     * Handles a shipment notice. The order named by the request's sendgoodsCode is checked,
     * express data from the tenant's dictionary is merged into the request, and the order is then
     * advanced with that request as its data.
     */
    public String sendSaveBusOrderToEsb(Map<String, Object> resStream, String tenantCode) {
        logger.error(this.SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        // The caller's "sendgoodsCode" field is used as the contract bill code for the order
        // lookup.
        String contractBillcode = (String)resStream.get("sendgoodsCode");
        // The request field and the tenant must both be non-blank. Otherwise the reply is the
        // parameter error and no lookup runs.
        if (!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(tenantCode)) {
            OcContractReDomain orderByCode = this.getOrderByCode(contractBillcode, tenantCode);
            if (null == orderByCode) {
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "订单号不存在");
            } else if (2 != orderByCode.getDataState()) {
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.dataState", "订单状态错误");
            } else {
                String expressCode = (String)resStream.get("expressCode");
                if (StringUtils.isBlank(expressCode)) {
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.expressCode", "物流公司编码为空");
                } else if (null == resStream.get("packageBillno")) {
                    return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.packageBillno", "运单号为空");
                } else {
                    // The values in this map are themselves field maps keyed by express code,
                    // which is why the matching entry is cast to Map below.
                    Map<String, Object> ddMap = this.getDdMap(tenantCode, "wmsExpressCode", "wmsExpressCode");
                    // The dictionary entry for this express code is merged into the request. Any
                    // of its keys overwrite the same keys in resStream before the order is
                    // advanced. Unknown codes pass through unchanged.
                    if (null != ddMap.get(expressCode)) {
                        Map<String, Object> map = (Map)ddMap.get(expressCode);
                        resStream.putAll(map);
                    }

                    // orderNext's return value becomes the success payload. There is no try block,
                    // so an exception from the advance reaches the caller rather than becoming an
                    // error reply.
                    String code = this.orderNext(contractBillcode, tenantCode, resStream);
                    return this.makeSuccessReturn(code);
                }
            }
        } else {
            logger.error(this.SYS_CODE + ".sendSaveBusOrderToEsb.sendgoodsCode");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "参数异常");
        }
    }

    /**
     * Handles a refund status notice. The refund named by refundCode must exist for the tenant,
     * and it is then moved forward or back depending on dataState, with the request passed as its
     * data.
     */
    public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode) {
        logger.error(this.SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        // Both fields are cast to String, so a non-string dataState in the request throws
        // ClassCastException rather than failing the blank check.
        String refundCode = (String)resStream.get("refundCode");
        String dataState = (String)resStream.get("dataState");
        if (!StringUtils.isBlank(dataState) && !StringUtils.isBlank(refundCode) && !StringUtils.isBlank(tenantCode)) {
            // The lookup only confirms that the refund exists for the tenant. The transition
            // receives the caller's refundCode.
            OcRefundReDomain refundByCode = this.getRefundByCode(refundCode, tenantCode);
            if (null == refundByCode) {
                return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.refundCode", "退单号不存在");
            } else {
                String code = null;
                // "FULFILLED" advances the refund. Any other non-blank state moves it back.
                if ("FULFILLED".equals(dataState)) {
                    code = this.refundNext(refundCode, tenantCode, resStream);
                } else {
                    code = this.refundBack(refundCode, tenantCode, resStream);
                }

                // The code returned by refundNext or refundBack becomes the success payload.
                // Exceptions from either call are not caught here.
                return this.makeSuccessReturn(code);
            }
        } else {
            logger.error(this.SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return this.makeErrorReturn(this.SYS_CODE + ".sendSaveExOrder.refundCode", "参数异常");
        }
    }

    /**
     * Cancels an order for the channel by moving its send-goods record back. The order is named by
     * fInnerBillNo inside the JSON body. After parsing, outcomes are reported through errcode and
     * errmsg inside a success reply.
     */
    public String sendCancelBusOrder(String BIZ_CONTENT, String tenantCode) {
        logger.error(this.SYS_CODE + ".sendCancelBusOrder", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
        if (!StringUtils.isBlank(BIZ_CONTENT) && !StringUtils.isBlank(tenantCode)) {
            // BIZ_CONTENT is parsed into a map from strings to objects, so the body must be a JSON
            // object.
            Map<String, Object> map = (Map)JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
            // fInnerBillNo must be present in the JSON body. It is matched against the contract
            // bill code of the send-goods records.
            String fInnerBillNo = (String)map.get("fInnerBillNo");
            // Only null is rejected, so an empty fInnerBillNo continues to the query. A non-string
            // value throws on the cast above.
            if (null == fInnerBillNo) {
                logger.error((String)null, this.SYS_CODE + ".sendCancelBusOrder.单号错误！");
                // The error reply key is null here, because fInnerBillNo is null on this path.
                return this.makeErrorReturn(fInnerBillNo, "参数错误");
            } else {
                Map<String, Object> mapStr = new HashMap();
                mapStr.put("tenantCode", tenantCode);
                mapStr.put("contractBillcode", fInnerBillNo);
                // The filter holds only the tenant and the bill code, with no paging keys. Only
                // the first returned record is used.
                QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = this.querySgSendgoodsPage(mapStr);
                Map<String, Object> map1 = new HashMap();
                // "Not found" is wrapped as a successful reply carrying errcode -1, so the channel
                // reads the outcome from errcode rather than from the wrapper.
                if (ListUtil.isEmpty(sgSendgoodsReDomainQueryResult.getList())) {
                    logger.error(fInnerBillNo, this.SYS_CODE + ".sendCancelBusOrder.订单不存在");
                    map1.put("errcode", "-1");
                    map1.put("errmsg", fInnerBillNo + "订单不存在");
                    return this.makeSuccessReturn(map1);
                }

                String sendgoodsCode = null;
                if (ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())) {
                    sendgoodsCode = ((SgSendgoodsReDomain)sgSendgoodsReDomainQueryResult.getList().get(0)).getSendgoodsCode();
                }

                logger.error(this.SYS_CODE + ".sendCancelBusOrder.mapStr" + sendgoodsCode + "=" + tenantCode, JsonUtil.buildNormalBinder().toJson(mapStr));
                // A first record with a blank sendgoodsCode is reported the same way as no record
                // at all.
                if (StringUtils.isBlank(sendgoodsCode)) {
                    map1.put("errcode", "-1");
                    map1.put("errmsg", fInnerBillNo + "订单不存在");
                    return this.makeSuccessReturn(map1);
                }

                // The first matching send-goods record is moved back. The reply then reports
                // errcode 0.
                this.sendSendgoodsBack(sendgoodsCode, tenantCode, (Map)null);
                map1.put("errcode", "0");
                map1.put("errmsg", "OK");
                return this.makeSuccessReturn(map1);
            }
        } else {
            // A blank body or tenant returns an error reply with a null key.
            return this.makeErrorReturn((String)null, "数据为空");
        }
    }

    public String sendOutbound(String sendgoodsCode, String tenantCode) {
        // This only advances the send-goods record and does no checks of its own.
        return this.sendSendgoodsNext(sendgoodsCode, tenantCode, null);
    }

    /**
     * Advances the send-goods record of an order named by its bill number. The record is found by
     * tenant and contract bill code.
     */
    public String sendUpdateOrderState(String fInnerBillNo, String fOptDateStr, String fState, String tenantCode) {
        Map<String, Object> mapStr = new HashMap();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("contractBillcode", fInnerBillNo);
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = this.querySgSendgoodsPage(mapStr);
        // With no send-goods record for this bill, the reply is an error keyed by the bill number.
        if (ListUtil.isEmpty(sgSendgoodsReDomainQueryResult.getList())) {
            logger.error(fInnerBillNo, this.SYS_CODE + ".sendUpdateOrderState.订单不存在");
            return this.makeErrorReturn(fInnerBillNo, "订单不存在");
        }

        String sendgoodsCode = null;
        // The first record's code is used even when several records share the bill number.
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())) {
            sendgoodsCode = ((SgSendgoodsReDomain)sgSendgoodsReDomainQueryResult.getList().get(0)).getSendgoodsCode();
        }

        // The first matching record is advanced to its next state.
        return this.sendSendgoodsNext(sendgoodsCode, tenantCode, null);
    }

    /**
     * Lists the tenant's send-goods records as maps keyed by channel field names and returns them
     * as one JSON array string.
     */
    public String getMiddleGroundOrderList(String tenantCode, String biz_Content, String PageIndex) {
        Map<String, Object> mapStr = new HashMap();
        mapStr.put("tenantCode", tenantCode);
        List<Map<String, Object>> resultList = new ArrayList();
        // The filter holds only the tenant, and no paging keys are set.
        QueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainQueryResult = this.querySgSendgoodsPage(mapStr);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainQueryResult.getList())) {
            Iterator sendgoodsIterator = sgSendgoodsReDomainQueryResult.getList().iterator();

            while(sendgoodsIterator.hasNext()) {
                SgSendgoodsReDomain sgSendgoodsReDomain = (SgSendgoodsReDomain)sendgoodsIterator.next();
                // A new map per record keeps the entries independent in the output list.
                Map<String, Object> map = new HashMap();
                // One map is produced per send-goods record. The keys set to null are still sent
                // as fields.
                map.put("fInnerBillNo", sgSendgoodsReDomain.getContractBillcode());
                // fDistillTime is added only when a send-goods date exists, whereas the
                // placeholder keys below are added with null values.
                if (null != sgSendgoodsReDomain.getSendgoodsSddate()) {
                    map.put("fDistillTime", sgSendgoodsReDomain.getSendgoodsSddate());
                }

                map.put("fReserveID", null);
                map.put("fReserveTime", null);
                map.put("fOptDateStr", null);
                map.put("fReserveFilialeId", null);
                map.put("fDeliverManID", null);
                map.put("fSubscription", null);
                map.put("fDeliverDateStr", null);
                map.put("fObtainTime", null);
                map.put("fDeliverState", null);
                // fDeliver is true only when the pickup mode is exactly "0".
                map.put("fDeliver", "0".equals(sgSendgoodsReDomain.getContractPumode()));
                // The member B name fills both fShopNo and fClientName, and the member B code
                // becomes fDistillFilialeId.
                map.put("fShopNo", sgSendgoodsReDomain.getMemberBname());
                map.put("fDistillFilialeId", sgSendgoodsReDomain.getMemberBcode());
                map.put("fAddress", sgSendgoodsReDomain.getGoodsReceiptArrdess());
                map.put("fClientName", sgSendgoodsReDomain.getMemberBname());
                map.put("fPhone", sgSendgoodsReDomain.getGoodsReceiptPhone());
                // fState carries the send-goods dataState as it is stored.
                map.put("fState", sgSendgoodsReDomain.getDataState());
                resultList.add(map);
            }
        }

        // The list is serialised with getNotDefJsonUtil and returned directly, not wrapped by
        // makeSuccessReturn like the other replies.
        return JsonUtil.getNotDefJsonUtil().toJson(resultList);
    }

    /**
     * All four filters are put even when null, and dictinoaryValue is stored under the key
     * "dictionaryValue". sendSaveBusOrder calls this to map a shop number.
     */
    public QueryResult<DisDictionary> queryDisDictionary(String tenantCode, String dictionaryType, String channelCode, String dictinoaryValue) {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("dictionaryType", dictionaryType);
        map.put("channelCode", channelCode);
        map.put("dictionaryValue", dictinoaryValue);
        return this.queryDisDictionaryPage(map);
    }

    /**
     * Imports an order from a channel JSON body. It rejects duplicates, maps header fields,
     * payments and detail lines into an OcContractDomain, fills totals and one package through
     * makeOcContractDomain, and saves it with saveOrder. Failures return makerrorReturn with
     * ReturnMap, whose errmsg names the problem. Success returns the saved order's key figures.
     */
    public String sendSaveBusOrder(String BIZ_CONTENT, String tenantCode) {
        logger.error(this.SYS_CODE + ".sendSaveBusOrder", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
        // ReturnMap is shared by the error and success replies. An errmsg put early stays in it
        // and goes out with any later error reply.
        Map<String, Object> ReturnMap = new HashMap();
        if (!StringUtils.isBlank(BIZ_CONTENT) && !StringUtils.isBlank(tenantCode)) {
            // A body that parses to an empty map is refused before any lookup.
            Map<String, Object> map = (Map)JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error(this.SYS_CODE + ".sendSaveBusOrder.2", "isnull");
                ReturnMap.put("errmsg", "参数异常,无法再次导入!");
                return this.makerrorReturn(ReturnMap);
            } else {
                QueryResult<DisDictionary> disDictionaryQueryResult = null;
                OcContractDomain ocContractDomain = new OcContractDomain();
                // Imported orders always get contract type "22" and channel "yz", whatever the
                // payload says.
                ocContractDomain.setContractType("22");
                ocContractDomain.setChannelCode("yz");
                // Only a missing fBillNo is refused. The value is cast to String, so a numeric
                // bill number throws ClassCastException, which is not caught here.
                if (null == map.get("fBillNo")) {
                    ReturnMap.put("errmsg", "订单号为空:参数异常,无法再次导入!");
                    return this.makerrorReturn(ReturnMap);
                } else {
                    ocContractDomain.setContractBillcode((String)map.get("fBillNo"));
                    ocContractDomain.setTenantCode(tenantCode);
                    OcContractReDomain orderByCode = this.getOrderByCode(ocContractDomain.getContractBillcode(), tenantCode);
                    // Importing a bill number that already exists is rejected, so the same order
                    // cannot be saved twice.
                    if (null != orderByCode) {
                        logger.error(this.SYS_CODE + ".sendSaveBusOrder.contractBillcode", ocContractDomain.getContractBillcode());
                        ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "已存在,无法再次导入!");
                        return this.makerrorReturn(ReturnMap);
                    } else {
                        try {
                            // date1 is reused for both parses. The two dates are independent, and
                            // either may be absent.
                            Date date1;
                            // Both dates must match "yyyy-MM-dd HH:mm:ss". A parse failure rejects
                            // the whole import with the bill number in the message.
                            if (null != map.get("fOptDateTime")) {
                                String fOptDateTime = (String)map.get("fOptDateTime");
                                // fOptDateTime becomes the contract effective date and
                                // fDistillTime the deposit date. A value missing the seconds field
                                // fails the parse.
                                date1 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(fOptDateTime);
                                ocContractDomain.setContractEffectivedate(date1);
                            }

                            if (null != map.get("fDistillTime")) {
                                String fDistillTime = (String)map.get("fDistillTime");
                                date1 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(fDistillTime);
                                ocContractDomain.setContractDepositdate(date1);
                            }
                        } catch (Exception e) {
                            logger.error(this.SYS_CODE + ".sendSaveBusOrder.contractBillcode.Exception", e);
                            // The errmsg names the bill number, while the exception itself is only
                            // logged.
                            ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
                            return this.makerrorReturn(ReturnMap);
                        }

                        // fDeliverMode is stored unchecked as the contract pickup mode and may be
                        // null.
                        ocContractDomain.setContractPumode((String)map.get("fDeliverMode"));
                        String fShopNo = (String)map.get("fShopNo");
                        // A blank shop number is refused before the dictionary lookup, which needs
                        // it as the lookup value.
                        if (StringUtils.isBlank(fShopNo)) {
                            logger.error(this.SYS_CODE + ".sendSaveBusOrder.fShopNo.fShopNo");
                            ReturnMap.put("errmsg", "fShopNo 参数异常为空");
                            return this.makerrorReturn(ReturnMap);
                        } else {
                            // fShopNo is mapped through the "UmUserinfo" dictionary for channel
                            // "yz". Its B value becomes both the member code and the member name.
                            // With no entry, or a null B value, the import is refused.
                            disDictionaryQueryResult = this.queryDisDictionary(tenantCode, "UmUserinfo", "yz", fShopNo);
                            // A null result and an empty list are treated alike as a missing
                            // dictionary entry.
                            if (null != disDictionaryQueryResult && !ListUtil.isEmpty(disDictionaryQueryResult.getList())) {
                                List<DisDictionary> disDictionaryList = disDictionaryQueryResult.getList();
                                // Only the first dictionary entry is used when several match the
                                // shop number.
                                DisDictionary disDictionary = disDictionaryList.get(0);
                                if (null == disDictionary.getDictionaryBvalue()) {
                                    logger.error(this.SYS_CODE + ".sendSaveBusOrder.disDictionaryQueryResult.getDictionaryBvalue is null ");
                                    ReturnMap.put("errmsg", "门店参数异常为空！");
                                    return this.makerrorReturn(ReturnMap);
                                } else {
                                    ocContractDomain.setMemberCcode(disDictionary.getDictionaryBvalue());
                                    ocContractDomain.setMemberCname(disDictionary.getDictionaryBvalue());
                                    // The address, client name and phone are copied as given and
                                    // may be null.
                                    ocContractDomain.setGoodsReceiptArrdess((String)map.get("fAddress"));
                                    ocContractDomain.setMemberBname((String)map.get("fClientName"));
                                    ocContractDomain.setGoodsReceiptPhone((String)map.get("fPhone"));
                                    // fState must arrive as a JSON integer. The cast throws for
                                    // any other type, and this line is outside the date try block.
                                    ocContractDomain.setDataState((Integer)map.get("fState"));
                                    // fAssistSign is cast to String and stored as the state text.
                                    ocContractDomain.setDataStatestr((String)map.get("fAssistSign"));
                                    // This stores the payload's fSourceType value when it is
                                    // given.
                                    if (null != map.get("fSourceType")) {
                                        ocContractDomain.setGoodsClass(map.get("fSourceType").toString());
                                    }
                                    // fPayMoney becomes dataBmoney, the figure echoed back as
                                    // fBillSum. It is not checked against the payment list or the
                                    // goods lines, so for example 11.23 with payments of 5.23 and
                                    // 6 is stored as 11.23.
                                    if (null != map.get("fPayMoney")) {
                                        Object object = map.get("fPayMoney");
                                        // toString lets fPayMoney arrive as either a JSON number
                                        // or a string, for example 11.23 or "11.23".
                                        ocContractDomain.setDataBmoney(new BigDecimal(object.toString()));
                                    }

                                    // The header fPayModeNo is cast to String, unlike the
                                    // per-payment value below, which is converted with toString.
                                    ocContractDomain.setPtradeSeqno((String)map.get("fPayModeNo"));
                                    Object fPayMoneyList1 = map.get("fPayMoneyList");
                                    // settlList is attached only when the payment list has at
                                    // least one entry. Otherwise the order's settlement list is
                                    // left unset.
                                    List<OcContractSettlDomain> settlList = new ArrayList();
                                    if (null != fPayMoneyList1) {
                                        // The payment list is round-tripped through JSON so that
                                        // each entry becomes a plain map, whatever type the parser
                                        // produced.
                                        List<Map<String, Object>> list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(fPayMoneyList1), Map.class);
                                        // An empty payment array skips the loop and leaves the
                                        // settlement list unset.
                                        if (ListUtil.isNotEmpty(list)) {
                                            Iterator settlIterator = list.iterator();

                                            while(settlIterator.hasNext()) {
                                                Map<String, Object> map1 = (Map)settlIterator.next();
                                                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                                                // Each settlement entry inherits the order's tenant
                                                // and bill code.
                                                ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
                                                ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
                                                if (null != map1.get("fPayMoney")) {
                                                    Object object = map1.get("fPayMoney");
                                                    // The paid and settled amounts are set to the same
                                                    // value from the entry's fPayMoney.
                                                    ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(object.toString()));
                                                    ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(object.toString()));
                                                }

                                                // The entry's fPayModeNo is stored as text in the
                                                // settlement balance field, so a numeric value
                                                // becomes its decimal string.
                                                if (null != map1.get("fPayModeNo")) {
                                                    Object object = map1.get("fPayModeNo");
                                                    ocContractSettlDomain.setContractSettlBlance(object.toString());
                                                }

                                                settlList.add(ocContractSettlDomain);
                                            }

                                            ocContractDomain.setOcContractSettlList(settlList);
                                        }
                                    }

                                    // fRemark is cast to String and stored as the contract remark.
                                    ocContractDomain.setContractRemark((String)map.get("fRemark"));
                                    if (null != map.get("fPostFee")) {
                                        // toString lets fPostFee arrive as either a JSON number
                                        // or a string.
                                        ocContractDomain.setGoodsLogmoney(new BigDecimal(map.get("fPostFee").toString()));
                                    }

                                    // fVipId may arrive as a JSON number, and toString turns 123
                                    // into "123". makeOcContractDomain later copies this member B
                                    // code onto every goods line.
                                    Object fVipId = map.get("fVipId");
                                    if (null != fVipId) {
                                        ocContractDomain.setMemberBcode(fVipId.toString());
                                    }

                                    Object details = map.get("details");
                                    // goodsList is attached only when details is present. An empty
                                    // details array yields an empty list, while a missing one
                                    // leaves the order's list null.
                                    List<OcContractGoodsDomain> goodsList = new ArrayList();
                                    if (null != details) {
                                        List<Map<String, Object>> list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(details), Map.class);
                                        // details is round-tripped through JSON like the payment
                                        // list, so each line becomes a plain map.
                                        Iterator detailIterator = list.iterator();

                                        while(detailIterator.hasNext()) {
                                            Map<String, Object> map1 = (Map)detailIterator.next();
                                            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                                            // The three identifiers are also kept separately, as
                                            // barcode, SKU code and SKU number, whatever goodsCode
                                            // ends up holding.
                                            ocContractGoodsDomain.setSkuBarcode((String)map1.get("fBarCode"));
                                            ocContractGoodsDomain.setSkuCode((String)map1.get("fInvId"));
                                            ocContractGoodsDomain.setSkuNo((String)map1.get("fInvNo"));
                                            // All three codes are checked in turn, and each
                                            // non-null one overwrites goodsCode. So fInvNo beats
                                            // fInvId, which beats fBarCode. Reordering these
                                            // blocks changes which code is stored.
                                            if (null != map1.get("fBarCode")) {
                                                ocContractGoodsDomain.setGoodsCode((String)map1.get("fBarCode"));
                                            }

                                            if (null != map1.get("fInvId")) {
                                                ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvId"));
                                            }

                                            if (null != map1.get("fInvNo")) {
                                                ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvNo"));
                                            }

                                            // Each line inherits the order's tenant.
                                            ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
                                            // fBillQty is reused as a scratch string for the later
                                            // numeric and text fields, not only for the quantity.
                                            String fBillQty;
                                            if (null != map1.get("fBillQty")) {
                                                fBillQty = map1.get("fBillQty").toString();
                                                // The quantity goes into both goodsCamount and
                                                // goodsNum. goodsNum is the one used in the money
                                                // products below and in the header totals.
                                                ocContractGoodsDomain.setGoodsCamount(new BigDecimal(fBillQty));
                                                ocContractGoodsDomain.setGoodsNum(new BigDecimal(fBillQty));
                                            } else {
                                                // A missing quantity becomes zero. Every amount
                                                // multiplied by the quantity below is then zero too.
                                                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                                                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                                            }

                                            if (null != map1.get("fMoney")) {
                                                fBillQty = map1.get("fMoney").toString();
                                                ocContractGoodsDomain.setPricesetNprice(new BigDecimal(fBillQty));
                                                // The line money is unit price times quantity, so
                                                // fBillQty must be read first. For example, fMoney
                                                // "95" with fBillQty "2" gives 190. A missing
                                                // quantity gives zero here, because the quantity was
                                                // defaulted to zero above.
                                                ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));
                                            }

                                            if (null != map1.get("fStdSprice")) {
                                                fBillQty = map1.get("fStdSprice").toString();
                                                ocContractGoodsDomain.setPricesetMakeprice(new BigDecimal(fBillQty));
                                                // The inmoney is the standard price times quantity.
                                                // For example, fStdSprice "100" with quantity 2
                                                // gives 200. Without a standard price, it is set to
                                                // zero so that the totals can still add it.
                                                ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetMakeprice().multiply(ocContractGoodsDomain.getGoodsNum()));
                                            } else {
                                                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                                            }

                                            // fUnitName is stored as the line's unit text.
                                            if (null != map1.get("fUnitName")) {
                                                fBillQty = map1.get("fUnitName").toString();
                                                ocContractGoodsDomain.setPartsnameNumunit(fBillQty);
                                            }

                                            // fLineRemark is cast to String, so a numeric remark
                                            // throws ClassCastException.
                                            ocContractGoodsDomain.setGoodsRemark((String)map1.get("fLineRemark"));
                                            if (null != map1.get("fDiscount_amount")) {
                                                fBillQty = map1.get("fDiscount_amount").toString();
                                                // When fDiscount_amount is present, it replaces the
                                                // fMoney × quantity value set above. For example, 95
                                                // × 1 = 95 becomes 1.23. The order of these two
                                                // steps decides which one wins.
                                                ocContractGoodsDomain.setContractGoodsMoney(new BigDecimal(fBillQty));
                                            }

                                            // Lines are added in payload order.
                                            goodsList.add(ocContractGoodsDomain);
                                        }

                                        ocContractDomain.setGoodsList(goodsList);
                                    }

                                    // Reached when details is missing. makeOcContractDomain below
                                    // iterates the goods list and needs it non-null.
                                    if (null == ocContractDomain.getGoodsList()) {
                                        logger.error(this.SYS_CODE + ".sendSaveBusOrder.goodsList", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
                                        ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
                                        return this.makerrorReturn(ReturnMap);
                                    }

                                    // Fills null totals, sums the line quantities and amounts into
                                    // the header, and attaches one package. It changes the domain
                                    // in place before it is saved.
                                    makeOcContractDomain(ocContractDomain);
                                    if (null == ocContractDomain) {
                                        logger.error(this.SYS_CODE + ".sendSaveBusOrder.ocContractDomain", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
                                        ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
                                        return this.makerrorReturn(ReturnMap);
                                    } else {
                                        // A validation message is put into errmsg but does not
                                        // stop the save. It only reaches the caller if the save
                                        // then fails.
                                        String msg = this.checkContract(ocContractDomain);
                                        if (StringUtils.isNotBlank(msg)) {
                                            logger.error(this.SYS_CODE + ".sendSaveBusOrder.msg", msg);
                                            ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
                                        }

                                        try {
                                            // saveOrder receives the fully built order, including
                                            // its settlement list, goods lines and package. A
                                            // blank return is treated as a failed save.
                                            String contractBillcode = this.saveOrder(ocContractDomain);
                                            if (StringUtils.isBlank(contractBillcode)) {
                                                logger.error(this.SYS_CODE + ".sendSaveBusOrder.contractBillcode" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                                                // This error reply carries whatever errmsg is
                                                // already in ReturnMap, which may be none.
                                                return this.makerrorReturn(ReturnMap);
                                            } else {
                                                // A successful reply echoes the creation time, the
                                                // bill number, the total quantity and the paid
                                                // amount from the saved domain.
                                                ReturnMap.put("fOptDateStr", ocContractDomain.getGmtCreate());
                                                ReturnMap.put("fInnerBillNo", ocContractDomain.getContractBillcode());
                                                // fInvCount is the quantity total from
                                                // makeOcContractDomain, so three lines of quantity 1
                                                // give 3.
                                                ReturnMap.put("fInvCount", ocContractDomain.getGoodsNum());
                                                // fBillSum is the paid amount from fPayMoney, not a
                                                // sum of the line amounts.
                                                ReturnMap.put("fBillSum", ocContractDomain.getDataBmoney());
                                                return this.makeSuccessReturn(ReturnMap);
                                            }
                                        } catch (ApiException e) {
                                            logger.error(this.SYS_CODE + ".sendSaveBusOrder.econtractBillcode" + ocContractDomain.getContractBillcode(), e);
                                            // Exceptions from saveOrder reply with the current
                                            // ReturnMap, so the exception text is only logged.
                                            return this.makerrorReturn(ReturnMap);
                                        } catch (Exception e) {
                                            logger.error(this.SYS_CODE + ".sendSaveBusOrder.e1contractBillcode" + ocContractDomain.getContractBillcode(), e);
                                            return this.makerrorReturn(ReturnMap);
                                        }
                                    }
                                }
                            } else {
                                // A shop number with no dictionary entry refuses the import before
                                // any goods are mapped.
                                logger.error(this.SYS_CODE + ".sendSaveBusOrder.disDictionaryQueryResult is null ", JsonUtil.buildNormalBinder().toJson(disDictionaryQueryResult));
                                ReturnMap.put("errmsg", "门店参数异常为空");
                                return this.makerrorReturn(ReturnMap);
                            }
                        }
                    }
                }
            }
        } else {
            logger.error(this.SYS_CODE + ".sendSaveBusOrder.1", "isnull");
            ReturnMap.put("errmsg", "参数异常,无法再次导入!");
            return this.makerrorReturn(ReturnMap);
        }
    }

    /**
     * Fills in null totals and member fields on the order and its lines. It sums the line
     * quantities and amounts into the header and attaches one package holding all lines. It
     * changes the domain in place.
     */
    public static void makeOcContractDomain(OcContractDomain ocContractDomain) {
        // Totals already set are kept rather than reset, so the line sums are added to whatever
        // the header holds. An order already carrying goodsNum 2, with one line of 1, ends at 3.
        if (null == ocContractDomain.getGoodsNum()) {
            ocContractDomain.setGoodsNum(BigDecimal.ZERO);
        }

        if (null == ocContractDomain.getContractInmoney()) {
            ocContractDomain.setContractInmoney(BigDecimal.ZERO);
        }

        if (null == ocContractDomain.getGoodsMoney()) {
            ocContractDomain.setGoodsMoney(BigDecimal.ZERO);
        }

        // The goods list must not be null here, because it is iterated directly. An empty list
        // leaves all totals at zero and still builds one package.
        Iterator goodsIterator = ocContractDomain.getGoodsList().iterator();

        // The loop runs once per goods line in list order. When any line has gtype "0", the member
        // fields end up taken from the last such line.
        while(goodsIterator.hasNext()) {
            OcContractGoodsDomain ocContractGoodsDomain = (OcContractGoodsDomain)goodsIterator.next();
            // While the order has no member code, the current line's member supplies it. Usually
            // that is the first line.
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            // Null line amounts are set to zero so that the header sums below can add them.
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            // Every line inherits the order's member B code, so the lines and the header stay
            // aligned.
            ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            // A line with gtype "0" always sets the order's member code and name. This overrides
            // the value seeded from the first line when the order's member code was blank.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            // A null line quantity becomes zero before it is added to the header.
            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }

            // The running totals only add; they never reset. The header totals were defaulted to
            // zero before the loop, and the line values were defaulted to zero just above, so add
            // never receives null. For example, three lines of quantity 1 give goodsNum 3.
            ocContractDomain.setGoodsNum(ocContractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
            ocContractDomain.setContractInmoney(ocContractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocContractDomain.setGoodsMoney(ocContractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }

            // pefinmoney and weight are set to zero here because createpackgeByGoods adds both to
            // its package totals without null checks.
            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
        }

        // Exactly one package is built, holding every goods line. Its totals are summed from those
        // lines.
        OcPackageDomain ocPackageDomain = createpackgeByGoods(ocContractDomain);
        // The package lists the order's goods lines.
        ocPackageDomain.setContractGoodsList(ocContractDomain.getGoodsList());
        List<OcPackageDomain> packageList = new ArrayList();
        packageList.add(ocPackageDomain);
        // Any package list the order already had is replaced by this single-package list.
        ocContractDomain.setPackageList(packageList);
    }

    /**
     * Builds a package from the order's header fields and totals from its goods lines. A null
     * order returns null.
     */
    public static OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain) {
        if (ocContractDomain == null) {
            return null;
        } else {
            // The package starts empty and is filled from the order's header by the property copy
            // below.
            OcPackageDomain ocPackageDomain = new OcPackageDomain();

            try {
                // Header fields are copied from the order first, and the totals are then zeroed
                // so that the additions below start from a value. A failed copy is ignored, and
                // the package then starts with every total at zero.
                BeanUtils.copyAllPropertys(ocPackageDomain, ocContractDomain);
            } catch (Exception e) {
            }

            // The totals are reset to zero after the copy, so figures copied from the order do not
            // carry into the package sums.
            ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
            ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);

            if (null == ocPackageDomain.getGoodsNum()) {
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }

            if (null == ocPackageDomain.getGoodsWeight()) {
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }

            if (null == ocPackageDomain.getGoodsMoney()) {
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }

            if (null == ocPackageDomain.getGoodsPmoney()) {
                ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
            }

            if (null == ocPackageDomain.getGoodsMoney()) {
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }

            if (null == ocPackageDomain.getPricesetRefrice()) {
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            }

            OcContractGoodsDomain ocContractGoodsDomain;
            // The loop's update step adds each line's pefinmoney to the reference price after the
            // body has run. pefinmoney must already be non-null, which makeOcContractDomain
            // ensures by defaulting it to zero.
            for(Iterator goodsIterator = ocContractDomain.getGoodsList().iterator(); goodsIterator.hasNext(); ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()))) {
                ocContractGoodsDomain = (OcContractGoodsDomain)goodsIterator.next();
                // With three lines each of quantity 1, inmoney 100 and money 1.23, as the import's
                // sample body produces, the package ends with goodsNum 3, goodsMoney 300 and
                // goodsPmoney 3.69.
                ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
                ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
                // goodsInmoney is computed from goodsMoney before goodsMoney takes the same
                // addend, so after each line the two hold the same value. goodsMoney sums the
                // lines' inmoney, and goodsPmoney sums their money.
                ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
                ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
                ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
            }

            // The package is not attached to the order here; makeOcContractDomain does that.
            return ocPackageDomain;
        }
    }

    /**
     * Standalone run that builds and prints a contract from a sample payload, using the same
     * mapping steps as the import.
     */
    public static void main(String[] args) {
        // Sample body with two payments and three detail lines. Each line names its goods by a
        // different one of fInvId, fInvNo and fBarCode.
        String BIZ_CONTENT = "{\n\t\"fBillNo\": \" No20181019000002\",\n\t\"fOptDateTime\": \"2018-10-19 14:59:51\",\n\t\"fShopNo\": \"001\",\n\t\"fReserveShopNo\": \"001\",\n\t\"fAddress\": \"示例省示例市测试路1号\",\n\t\"fDistillTime\": \"2018-10-20 14:59:51\",\n\t\"fClientName\": \"李女士\",\n\t\"fPhone\": \"13000000000\",\n\t\"fState\": 0,\n\t\"fSourceType\": 11,\n\t\"fPayMoneyList\": [{\n\t\t\t\"fPayMoney\": 5.23,\n\t\t\t\"fPayModeNo\": \"100200302\"\n\t\t},\n\t\t{\n\t\t\t\"fPayMoney\": 6,\n\t\t\t\"fPayModeNo\": \"100200301\"\n\t\t}\n\t],\n\t\"fPayMoney\": 11.23,\n\t\"fPayModeNo\": \"100200302\",\n\t\"fRemark\": \"订单备注\",\n\t\"fVipId\": 123,\n\t\"details\": [{\n\t\t\t\"fBillQty\": \"1\",\n\t\t\t\"fMoney\": \"95\",\n\t\t\t\"fStdSprice\": \"100\",\n\t\t\t\"fUnitName\": \"个\",\n\t\t\t\"fLineRemark\": \"行备注\",\n\t\t\t\"fDiscount_amount\": 1.23,\n\t\t\t\"fInvId\": \"213\"\n\t\t},\n\t\t{\n\t\t\t\"fBillQty\": \"1\",\n\t\t\t\"fMoney\": \"95\",\n\t\t\t\"fStdSprice\": \"100\",\n\t\t\t\"fUnitName\": \"个\",\n\t\t\t\"fLineRemark\": \"備注\",\n\t\t\t\"fDiscount_amount\": 1.23,\n\t\t\t\"fInvNo\": \"39094909\"\n\t\t},\n\t\t{\n\t\t\t\"fBillQty\": \"1\",\n\t\t\t\"fMoney\": \"95\",\n\t\t\t\"fStdSprice\": \"100\",\n\t\t\t\"fLineRemark\": \"備注\",\n\t\t\t\"fDiscount_amount\": 1.23,\n\t\t\t\"fBarCode\": \"52432424\"\n\t\t}\n\t]\n}";
        Map<String, Object> map = (Map)JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
        }

        OcContractDomain ocContractDomain = new OcContractDomain();
        // This run sets contract type "00", not the import's "22", and sets no channel code.
        ocContractDomain.setContractType("00");
        ocContractDomain.setContractBillcode((String)map.get("fBillNo"));
        ocContractDomain.setTenantCode("732452492612382786");

        // Date parse failures are ignored here, unlike in the import. fOptDateTime sets gmtCreate
        // here instead of the effective date.
        try {
            Date date1;
            if (null != map.get("fOptDateTime")) {
                String fOptDateTime = (String)map.get("fOptDateTime");
                date1 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(fOptDateTime);
                ocContractDomain.setGmtCreate(date1);
            }

            if (null != map.get("fDistillTime")) {
                String fDistillTime = (String)map.get("fDistillTime");
                date1 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(fDistillTime);
                ocContractDomain.setContractEffectivedate(date1);
            }
        } catch (Exception e) {
        }

        ocContractDomain.setContractPumode((String)map.get("fDeliverMode"));
        ocContractDomain.setMemberBname((String)map.get("fShopNo"));
        ocContractDomain.setMemberBcode((String)map.get("fReserveShopNo"));
        ocContractDomain.setGoodsReceiptArrdess((String)map.get("fAddress"));
        ocContractDomain.setMemberBname((String)map.get("fClientName"));
        ocContractDomain.setGoodsReceiptPhone((String)map.get("fPhone"));
        // fState is 0 in the sample, a JSON integer, so the Integer cast succeeds.
        ocContractDomain.setDataState((Integer)map.get("fState"));
        ocContractDomain.setDataStatestr((String)map.get("fAssistSign"));
        ocContractDomain.setGoodsClass("fSourceType");
        if (null != map.get("fPayMoney")) {
            Object object = map.get("fPayMoney");
            ocContractDomain.setDataBmoney(new BigDecimal(object.toString()));
        }

        ocContractDomain.setPtradeSeqno((String)map.get("fPayModeNo"));
        Object fPayMoneyList1 = map.get("fPayMoneyList");
        List<OcContractSettlDomain> settlList = new ArrayList();
        if (null != fPayMoneyList1) {
            // The payment entries are mapped as in the import, so the sample produces settlements
            // of 5.23 and 6.
            List<Map<String, Object>> list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(fPayMoneyList1), Map.class);
            if (ListUtil.isNotEmpty(list)) {
                Iterator settlIterator = list.iterator();

                while(settlIterator.hasNext()) {
                    Map<String, Object> map1 = (Map)settlIterator.next();
                    OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                    ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
                    ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
                    if (null != map1.get("fPayMoney")) {
                        Object object = map1.get("fPayMoney");
                        ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(object.toString()));
                        ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(object.toString()));
                    }

                    if (null != map1.get("fPayModeNo")) {
                        Object object = map1.get("fPayModeNo");
                        ocContractSettlDomain.setContractSettlBlance(object.toString());
                    }

                    settlList.add(ocContractSettlDomain);
                }

                ocContractDomain.setOcContractSettlList(settlList);
            }
        }

        ocContractDomain.setContractRemark((String)map.get("fRemark"));
        if (null != map.get("fPostFee")) {
            ocContractDomain.setGoodsLogmoney(new BigDecimal((String)map.get("fPostFee")));
        }

        Object fVipId = map.get("fVipId");
        if (null != fVipId) {
            ocContractDomain.setMemberBcode(fVipId.toString());
        }

        Object details = map.get("details");
        List<OcContractGoodsDomain> goodsList = new ArrayList();
        if (null != details) {
            // Detail lines follow the import's rules. For the sample, goodsCode comes from fInvId,
            // fInvNo and fBarCode in turn, and each line's money of 95 is replaced by 1.23 from
            // fDiscount_amount.
            List<Map<String, Object>> list = (List)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(details), Map.class);
            Iterator detailIterator = list.iterator();

            while(detailIterator.hasNext()) {
                Map<String, Object> map1 = (Map)detailIterator.next();
                OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                ocContractGoodsDomain.setSkuBarcode((String)map1.get("fBarCode"));
                ocContractGoodsDomain.setSkuCode((String)map1.get("fInvId"));
                ocContractGoodsDomain.setSkuNo((String)map1.get("fInvNo"));
                if (null != map1.get("fBarCode")) {
                    ocContractGoodsDomain.setGoodsCode((String)map1.get("fBarCode"));
                }

                if (null != map1.get("fInvId")) {
                    ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvId"));
                }

                if (null != map1.get("fInvNo")) {
                    ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvNo"));
                }

                ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
                String fBillQty;
                if (null != map1.get("fBillQty")) {
                    fBillQty = map1.get("fBillQty").toString();
                    ocContractGoodsDomain.setGoodsCamount(new BigDecimal(fBillQty));
                    ocContractGoodsDomain.setGoodsNum(new BigDecimal(fBillQty));
                } else {
                    ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                    ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }

                if (null != map1.get("fMoney")) {
                    fBillQty = map1.get("fMoney").toString();
                    ocContractGoodsDomain.setPricesetNprice(new BigDecimal(fBillQty));
                    ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));
                }

                if (null != map1.get("fStdSprice")) {
                    fBillQty = map1.get("fStdSprice").toString();
                    ocContractGoodsDomain.setPricesetMakeprice(new BigDecimal(fBillQty));
                    ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetMakeprice().multiply(ocContractGoodsDomain.getGoodsNum()));
                } else {
                    ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                }

                if (null != map1.get("fUnitName")) {
                    fBillQty = map1.get("fUnitName").toString();
                    ocContractGoodsDomain.setGoodsUnitstr(fBillQty);
                }

                ocContractGoodsDomain.setGoodsRemark((String)map1.get("fLineRemark"));
                if (null != map1.get("fDiscount_amount")) {
                    fBillQty = map1.get("fDiscount_amount").toString();
                    ocContractGoodsDomain.setContractGoodsMoney(new BigDecimal(fBillQty));
                }

                goodsList.add(ocContractGoodsDomain);
            }

            ocContractDomain.setGoodsList(goodsList);
        }

        // Totals and the package are filled in before printing, so the output shows the derived
        // figures.
        makeOcContractDomain(ocContractDomain);
        // For the sample, the printed order shows goodsNum 3, contractInmoney 300 and goodsMoney
        // 3.69, with one package holding the three lines.
        System.out.println(JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
    }
}
