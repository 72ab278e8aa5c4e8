/*
 * Brings outside requests into the platform's warehouse, rebate, account and promotion services,
 * which are all reached by string API codes through helpers inherited from StoreBaseService
 * (getForObject, sendReSupObject, internalInvoke, inAsyncInvoke). Warehouse and stock-movement
 * saves first check the incoming domain, then fill it in from looked-up warehouse, user, SKU and
 * goods records, then pass it to inherited save calls and wrap the returned code with
 * makeSuccessReturn. activeAudit takes a JSON approval callback and finds the router log entry it
 * names. Based on that entry's type, it changes the state of a rebate list, a points document or
 * promotions, and for some types it moves balances and writes matching ledger rows. Check failures
 * come back as error strings from makeErrorReturn, while getWarehouse and queryCrpUrechargePage
 * throw ApiException instead. Calls share no state beyond the constant system code and the logger.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.maihe.api.ExStoreService;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionEditReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsReDomain;
import com.talvibex.laser.service.reb.domain.RebPointsUsersDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListReDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.crp.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.ext.maihe.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.ext.maihe.facade.response.oa.OaActiveResponse;
import com.talvibex.laser.service.ext.maihe.supbase.StoreBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Stateless apart from its two fields, so one instance can serve calls one after another; every
 * remote effect goes through the inherited StoreBaseService helpers, keyed by API code strings
 * such as "reb.upoints.updateUpoints".
 */
public class ExStoreServiceImpl extends StoreBaseService implements ExStoreService {

    /**
     * Prefix for every log key and error code built here, so a failure code reads like this prefix
     * followed by ".sendSaveExOpstore.checkOpstore", which points to the method and the step that
     * failed.
     */
    private String SYS_CODE = "maihe.ExStoreServiceImpl";

    /**
     * Shared by all instances; the keys it logs use SYS_CODE plus a step suffix rather than free
     * text.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExStoreServiceImpl.class);


    /**
     * Saves a new warehouse in three steps: checkWarehouse must return an empty message (it also
     * rejects a warehouseOcode the tenant already has), then the member fields are set, then
     * saveWarehouse runs. A blank returned code counts as failure. ApiException is caught before
     * the general Exception, so its business message from getErrMsg reaches the caller, while any
     * other exception gives only getMessage. A null argument returns an error string at once and
     * calls nothing remote.
     */
    @Override
    public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.whWarehouseDomain", "参数为空");
        }
        // checkWarehouse joins every problem into one string, and an empty string means no problem
        // was found, so the isNotBlank test is the pass/fail switch; for example, a missing name
        // and a blank tenant give two messages joined together.
        String msg = checkWarehouse(whWarehouseDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.msg", msg);
        }
        String tenantCode = whWarehouseDomain.getTenantCode();
        // Runs only after checking passes and always overwrites whatever member code and name the
        // caller sent: the member code is taken from the tenant through getTeananMemberCode, and
        // the name is a fixed label.
        whWarehouseDomain.setMemberCode(getTeananMemberCode(tenantCode));
        whWarehouseDomain.setMemberName("平台");
        try {
            String warehouseCode = saveWarehouse(whWarehouseDomain);
            // saveWarehouse can finish without throwing yet return a blank code, which is treated
            // as a save error rather than a success holding an empty value.
            if (StringUtils.isBlank(warehouseCode)) {
                logger.error(SYS_CODE + ".sendSaveExWarehouse.warehouseCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.warehouseCode", "保存异常");
            }
            return makeSuccessReturn(warehouseCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExWarehouse.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExWarehouse.e1", e.getMessage());
        }
    }


    /**
     * Saves a stock movement through three steps in a fixed order. First, checkOpstore checks the
     * header, goods lines and SKU lines, and also stamps the header tenant onto every line. Next,
     * makeWhOpstoreDomain fills in warehouse, member, SKU and goods data. Last, sendSaveOpstore
     * persists the result. Each step reports problems as a non-blank message, and the first such
     * message ends the call. Only the later two steps sit inside the try, because getWarehouse can
     * throw ApiException while filling in data.
     */
    @Override
    public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数为空");
        }
        String msg = checkOpstore(whOpstoreDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.checkOpstore");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.checkOpstore", msg);
        }
        try {
            // Returns null when it succeeds, and null counts as blank here. On success the domain
            // has been changed in place: its warehouse codes and names have been resolved, and SKU
            // and goods fields have been copied in from the resource records.
            msg = makeWhOpstoreDomain(whOpstoreDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOpstore.makeWhOpstoreDomain", msg);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.makeWhOpstoreDomain", msg);
            }

            // Inherited save call; a blank result is turned into the same generic save error that
            // sendSaveExWarehouse uses.
            String opstoreCode = sendSaveOpstore(whOpstoreDomain);
            if (StringUtils.isBlank(opstoreCode)) {
                logger.error(SYS_CODE + ".sendSaveExOpstore.opstoreCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.opstoreCode", "保存异常");
            }
            return makeSuccessReturn(opstoreCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.e1", e.getMessage());
        }
    }

    /**
     * Passes straight to getWarehouse, so a warehouse that is missing, or an outer code that
     * matches more than one warehouse, ends in ApiException rather than a null return;
     * warehouseCode takes priority whenever it is not blank.
     */
    @Override
    public WhWarehouseReDomain queryExOpstore(String warehouseCode,String warehouseOcode,String tenantCode) {
        return getWarehouse(warehouseCode,warehouseOcode,tenantCode);
    }

    /**
     * Handles an approval callback sent as JSON. After parsing, both routerlogCode and dataState
     * must be non-blank. The router log entry whose routerlogMesid matches routerlogCode decides
     * the branch: type "10" is a rebate list, types "1", "2" and "3" are points documents, and
     * type "4" is promotions. Any other type falls through to the final success and changes
     * nothing. Each branch first compares the stored state with the requested one and returns
     * success without writing if they match, so a repeated callback is harmless.
     */
    public String activeAudit(String data) {
        logger.info(SYS_CODE +".activeAudit",data);
        if(StringUtils.isEmpty(data)){
            logger.error(SYS_CODE + ".activeAudit.resStream",data);
            return makeErrorReturn(SYS_CODE + ".activeAudit.resStream", "数据为空");
        }

        // The whole payload is bound to OaActiveResponse; a parse that yields null is reported as
        // an empty parameter rather than as a format error.
        OaActiveResponse oaActiveResponse = JsonUtil.buildNormalBinder().getJsonToObject(data, OaActiveResponse.class);
        if(null == oaActiveResponse){
            logger.error(SYS_CODE + ".activeAudit.oaActiveResponse",data);
            return makeErrorReturn(SYS_CODE + ".activeAudit.oaActiveResponse", "参数为空");
        }
        if(StringUtils.isBlank(oaActiveResponse.getRouterlogCode())){
            logger.error(SYS_CODE + ".activeAudit.oaActiveResponse",data);
            return makeErrorReturn(SYS_CODE + ".activeAudit.oaActiveResponse", "流水号为空");
        }
        if(StringUtils.isBlank(oaActiveResponse.getDataState())){
            logger.error(SYS_CODE + ".activeAudit.oaActiveResponse",data);
            return makeErrorReturn(SYS_CODE + ".activeAudit.oaActiveResponse", "审核状态为空");
        }
        // A fixed tenant code used for the log lookup and for the rebate list, points and
        // plain-promotion lookups below; only the "E" and "B" promotion paths use the log entry's
        // own tenant code instead.
        String tenantCode = "796758877233610836";
        // Takes the first log row found for this routerlogMesid; if there is none, the callback is
        // rejected before anything is changed.
        LogRouterlogDomain logRouterlogDomain = queryLog(oaActiveResponse.getRouterlogCode(),tenantCode);
        if(null == logRouterlogDomain){
            logger.error(SYS_CODE + ".activeAudit.queryLog.isnull");
            return makeErrorReturn(SYS_CODE + ".activeAudit.queryLog.msg", "DMS未找到流水信息");
        }
        // Rebate list path: the log's routerlogMespid holds the list code. The list state is
        // always set to the callback state, and any state other than "2" also credits the list's
        // upointsBfonum to the clearing user's balance.
        if("10".equals(logRouterlogDomain.getRouterlogType())){//获取返利发放单
            RebUpointsListReDomain rebUpointsList = getRebUpointsList(logRouterlogDomain.getRouterlogMespid(),tenantCode);
            if(null == rebUpointsList){
                logger.error(SYS_CODE + ".activeAudit.getRebUpointsList.isnull");
                return makeErrorReturn(SYS_CODE + ".activeAudit.getRebUpointsList.msg", "DMS未找到返利发放单信息");
            }
            // The stored numeric state is turned into text before comparing, so a stored 3 matches
            // the callback "3"; on a match, nothing is written and success comes back.
            if(String.valueOf(rebUpointsList.getDataState()).equals(oaActiveResponse.getDataState())){
                return makeSuccessReturn("操作成功");
            }
            // dataState is parsed with Integer.valueOf, so here it must be numeric text; the
            // old-state argument is null and the extra map is empty.
            updateUpointsListState(rebUpointsList.getUpointsListId(),Integer.valueOf(oaActiveResponse.getDataState()),null,new HashMap<>());
            // State "2" stops after the state change, with no brand lookup and no balance change;
            // every other state goes on to credit the balance.
            if("2".equals(oaActiveResponse.getDataState())){
                return makeSuccessReturn("操作成功");
            }
            // The brand is found by the name kept in the list's upointsListOpcode1, within the
            // list's own tenant; its member code then picks which balance row to credit.
            RsBrandDomain brandByName = getBrandByName(rebUpointsList.getUpointsListOpcode1(),rebUpointsList.getTenantCode());
            if(brandByName==null){
                return makeErrorReturn(SYS_CODE + ".activeAudit.getBrandByName.msg", "DMS未找到品牌信息");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("memberCode", brandByName.getMemberCode());
            map.put("userinfoCode", rebUpointsList.getUpointsClearCode());
            // The balance row is found by brand member and clearing user; if no row comes back,
            // the credit is skipped but the call still reports success.
            QueryResult<RebUpointsDomain> rebUpointsDomainQueryResult = queryUpointsPage(map);
            if(rebUpointsDomainQueryResult !=null && CollectionUtils.isNotEmpty(rebUpointsDomainQueryResult.getList())){
                // Only the first row returned is credited, even if the query returns several.
                RebUpointsDomain rebUpointsDomain = rebUpointsDomainQueryResult.getList().get(0);
                BigDecimal oldUpointsNum = rebUpointsDomain.getUpointsNum();
                // Worked example: with a balance of 100 and upointsBfonum of 30, the new balance
                // is 130; the ledger row below then records a before value of 100, an after value
                // of 130 and an amount of 30.
                rebUpointsDomain.setUpointsNum(rebUpointsDomain.getUpointsNum().add(rebUpointsList.getUpointsBfonum()));
                RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
                rebUpointsListDomain.setUpointsClearCode(rebUpointsList.getUpointsClearCode());
                rebUpointsListDomain.setMemberName(rebUpointsList.getMemberName());
                rebUpointsListDomain.setPointsUserqua(rebUpointsList.getPointsUserqua());
                rebUpointsListDomain.setUpointsListExcode(rebUpointsList.getUpointsListExcode());
                rebUpointsListDomain.setUpointsListExname(rebUpointsList.getUpointsListExname());
                rebUpointsListDomain.setUpointsListOpmem(rebUpointsList.getUpointsListOpmem());
                rebUpointsListDomain.setUpointsListOpcode2(rebUpointsList.getUpointsListOpcode2());
                // This ledger row copies most of its descriptive fields from the source list; the
                // list code itself goes into pointsRuleCode, which links the new row back to it.
                rebUpointsListDomain.setUpointsType("4");
                rebUpointsListDomain.setUpointsBfnum(oldUpointsNum);
                rebUpointsListDomain.setUpointsAfnum(rebUpointsDomain.getUpointsNum());
                rebUpointsListDomain.setUpointsListNum(rebUpointsList.getUpointsBfonum());
                rebUpointsListDomain.setUpointsListDirection("2");
                rebUpointsListDomain.setPointsRuleCode(rebUpointsList.getUpointsListCode());
                rebUpointsListDomain.setTenantCode(rebUpointsDomain.getTenantCode());
                rebUpointsListDomain.setUpointsListOpcode(rebUpointsList.getUpointsListOpcode());
                rebUpointsListDomain.setUpointsListOpcode1(rebUpointsList.getUpointsListOpcode1());
                // The ledger row is saved before the balance update; both use values computed
                // here, so if the balance update failed, a ledger row would already exist.
                saveUpointsList(rebUpointsListDomain);//返利增加记录
                updateUpoints(rebUpointsDomain);//修改返利总额
            }
        }else if("3".equals(logRouterlogDomain.getRouterlogType()) || "1".equals(logRouterlogDomain.getRouterlogType()) || "2".equals(logRouterlogDomain.getRouterlogType())){//获取积分单
            // Points path: routerlogMespid holds the points code, which is fetched under the fixed
            // tenant; only type "3" goes on to change user balances.
            RebPointsReDomain rebPointsDomain = getPointsByCode(logRouterlogDomain.getRouterlogMespid(),tenantCode);//获取返利单
            if(null == rebPointsDomain){
                logger.error(SYS_CODE + ".activeAudit.getPointsByCode.isnull");
                return makeErrorReturn(SYS_CODE + ".activeAudit.getPointsByCode.msg", "DMS未找到单据信息");
            }
            // Same replay check as the rebate list path: if the stored state already equals the
            // callback state, nothing is written.
            if(String.valueOf(rebPointsDomain.getDataState()).equals(oaActiveResponse.getDataState())){
                return makeSuccessReturn("操作成功");
            }
            // Type "1" documents are always set to state 4, whatever the callback says, while
            // types "2" and "3" take the callback's state, so for type "1" the replay check above
            // only matches if the callback itself sends "4".
            if("1".equals(logRouterlogDomain.getRouterlogType())){
                updatePointsState((rebPointsDomain.getPointsId()), 4, null, new HashMap<>());
            }else{
                updatePointsState((rebPointsDomain.getPointsId()), Integer.valueOf(oaActiveResponse.getDataState()), null, new HashMap<>());
            }

            // State "2" stops here for all three types, so balances are never touched in that
            // state.
            if("2".equals(oaActiveResponse.getDataState())){
                return makeSuccessReturn("操作成功");
            }

            // Types "1" and "2" end after the state change; type "3" then walks each user line of
            // the document and may post three independent amounts, each skipped when null or zero.
            if("3".equals(logRouterlogDomain.getRouterlogType())){//类型3时才处理账户
                Map<String, Object> map = new HashMap<>();
                map.put("pointsCode", rebPointsDomain.getPointsCode());
                map.put("tenantCode", rebPointsDomain.getTenantCode());
                // User lines are found by points code and tenant; an empty or null result ends the
                // branch with success and no balance changes.
                QueryResult<RebPointsUsersDomain> rebPointsUsersDomainQueryResult = queryRebPointsUsersPage(map);
                if(rebPointsUsersDomainQueryResult !=null && CollectionUtils.isNotEmpty(rebPointsUsersDomainQueryResult.getList())){
                    for(RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainQueryResult.getList()){
                        // The brand name comes from the document rather than the user line, so
                        // every pass gets the same brand; a missing brand returns an error in the
                        // middle of the loop, and any users handled before that keep their
                        // changes.
                        RsBrandDomain brandByName = getBrandByName(rebPointsDomain.getFchannelClassifyName(),rebPointsDomain.getTenantCode());
                        if(brandByName==null){
                            return makeErrorReturn(SYS_CODE + ".activeAudit.getBrandByName.msg", "DMS未找到品牌信息");
                        }
                        //返利冲账
                        if(rebPointsUsersDomain.getPointsuserUserRatio1()!=null && rebPointsUsersDomain.getPointsuserUserRatio1().compareTo(BigDecimal.ZERO)!=0){
                            // Ratio1 is posted to the outer account of type "201" held by the
                            // user's merchant code under the brand member; if no such account
                            // exists, this amount is skipped silently and the loop goes on.
                            VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("merchantCode", rebPointsUsersDomain.getPointsUserOp());
                            map1.put("memberCode", brandByName.getMemberCode());
                            map1.put("faccountType", "201");
                            // Only the first account found is used; its outer number and fund type
                            // then pick the sub-account that actually holds the balance.
                            QueryResult<VdFaccountOuterDomain> vdFaccountInfoQueryResult = queryFaccountOuterPage(map1);
                            if (vdFaccountInfoQueryResult != null && CollectionUtils.isNotEmpty(vdFaccountInfoQueryResult.getList())) {
                                logger.info(SYS_CODE +".queryFaccountOuterPage", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoQueryResult.getList()));
                                VdFaccountOuterDomain vdFaccountOuterDomain = vdFaccountInfoQueryResult.getList().get(0);
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("faccountOuterNo", vdFaccountOuterDomain.getFaccountOuterNo());
                                map2.put("fundType", vdFaccountOuterDomain.getFundType());
                                QueryResult<VdFaccountOuterSubset> vdFaccountOuterSubsetQueryResult = queryFaccountOuterSubsetPage(map2);
                                // Unlike a missing outer account, a missing sub-account stops the
                                // whole callback with an error, and that error code reuses the
                                // brand lookup key.
                                if(vdFaccountOuterSubsetQueryResult == null || CollectionUtils.isEmpty(vdFaccountOuterSubsetQueryResult.getList())){
                                    logger.error(SYS_CODE + ".queryFaccountOuterSubsetPage", JsonUtil.buildNormalBinder().toJson(map2));
                                    return  makeErrorReturn(SYS_CODE + ".activeAudit.getBrandByName.msg","DMS未找到账户信息");
                                }
                                VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsetQueryResult.getList().get(0);
                                // Worked example: a sub-account holding 500 with ratio1 of -50
                                // becomes 450; the detail row records a before value of 500, an
                                // after value of 450, an amount of -50, and direction "1" because
                                // the amount is negative.
                                BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
                                vdFaccountOuterSubset.setFaccountAmount(vdFaccountOuterSubset.getFaccountAmount().add(rebPointsUsersDomain.getPointsuserUserRatio1()));
                                //更新账户余额
                                updateFaccountOuterSubset(vdFaccountOuterSubset);

                                vdFaccountOuterDtDomain.setFaccountBfamount(faccountAmount);
                                vdFaccountOuterDtDomain.setFaccountAfamount(vdFaccountOuterSubset.getFaccountAmount());
                                // The date helper declares ParseException; if it is thrown, the
                                // trace is printed and the detail row is saved with no accounting
                                // date.
                                try {
                                    vdFaccountOuterDtDomain.setFaccountingDate(DateUtils.parseDateToString(new Date(), "yyyyMMdd"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountOuterDomain.getFaccountOuterNo());
                                // Account name, title code, currency and fund type are fixed
                                // values in this code; the row's own fund type does not follow the
                                // sub-account's fund type used in the lookup above.
                                vdFaccountOuterDtDomain.setFaccountOuterName("基本户");
                                vdFaccountOuterDtDomain.setFaccountTitileCode("2001002001");
                                vdFaccountOuterDtDomain.setBusinessOrderno(rebPointsDomain.getPointsCode());
                                vdFaccountOuterDtDomain.setCurrencyCode("01");
                                vdFaccountOuterDtDomain.setFundType("01");
                                // Direction follows the sign of ratio1; zero cannot reach this
                                // point because the guard above excludes it, so only the positive
                                // and negative cases remain.
                                if(rebPointsUsersDomain.getPointsuserUserRatio1().compareTo(BigDecimal.ZERO)>0){
                                    vdFaccountOuterDtDomain.setOrderDc("2");//收款人
                                }else{
                                    vdFaccountOuterDtDomain.setOrderDc("1");//付款人
                                }
                                // The signed amount is stored as it is, so a debit row carries
                                // both direction "1" and a negative amount.
                                vdFaccountOuterDtDomain.setOrderAmount(rebPointsUsersDomain.getPointsuserUserRatio1());
                                vdFaccountOuterDtDomain.setTenantCode(vdFaccountOuterDomain.getTenantCode());
                                vdFaccountOuterDtDomain.setBusinessType("1");
                                vdFaccountOuterDtDomain.setTxnDscpt(vdFaccountOuterDomain.getFaccountReqno());
                                vdFaccountOuterDtDomain.setMemberCode(brandByName.getMemberCode());
                                vdFaccountOuterDtDomain.setMemberName(brandByName.getBrandName());
                                vdFaccountOuterDtDomain.setMemberMname(rebPointsDomain.getMemberMname());

                                //新增返利流水
                                saveFaccountOuterDt(vdFaccountOuterDtDomain);
                            }
                        }
                        //返积分冲账
                        if(rebPointsUsersDomain.getPointsuserUserRatio3()!=null && rebPointsUsersDomain.getPointsuserUserRatio3().compareTo(BigDecimal.ZERO)!=0){
                            // Ratio3 goes to the points balance of the user's code under the brand
                            // member; if no balance row exists, it is skipped, and only the first
                            // row is changed.
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("userinfoCode", rebPointsUsersDomain.getPointsUserOp());
                            map2.put("memberCode", brandByName.getMemberCode());
                            QueryResult<RebUpointsDomain> rebUpointsDomainQueryResult = queryUpointsPage(map2);
                            if(rebUpointsDomainQueryResult !=null && CollectionUtils.isNotEmpty(rebUpointsDomainQueryResult.getList())){
                                RebUpointsDomain rebUpointsDomain = rebUpointsDomainQueryResult.getList().get(0);
                                BigDecimal oldUpointsNum = rebUpointsDomain.getUpointsNum();
                                // Worked example: a balance of 80 with ratio3 of 20 gives 100, and
                                // the row saved below records a before value of 80, an after value
                                // of 100, an amount of 20 and direction "2".
                                rebUpointsDomain.setUpointsNum(rebUpointsDomain.getUpointsNum().add(rebPointsUsersDomain.getPointsuserUserRatio3()));
                                // Here the balance is written before its ledger row, the reverse
                                // of the rebate list path above.
                                updateUpoints(rebUpointsDomain);//修改返利总额
                                RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
                                rebUpointsListDomain.setUpointsType("1");
                                rebUpointsListDomain.setUpointsBfnum(oldUpointsNum);
                                rebUpointsListDomain.setUpointsAfnum(rebUpointsDomain.getUpointsNum());
                                // Positive amounts get direction "2" and negative ones get "1",
                                // the same convention used for the account detail row.
                                if(rebPointsUsersDomain.getPointsuserUserRatio3().compareTo(BigDecimal.ZERO)>0){
                                    rebUpointsListDomain.setUpointsListDirection("2");
                                }else{
                                    rebUpointsListDomain.setUpointsListDirection("1");
                                }
                                rebUpointsListDomain.setUpointsListNum(rebPointsUsersDomain.getPointsuserUserRatio3());
                                // The points code is stored as pointsRuleCode, linking the ledger
                                // row to the approved document; opcode fields carry the document's
                                // classify code and name.
                                rebUpointsListDomain.setPointsRuleCode(rebPointsDomain.getPointsCode());
                                rebUpointsListDomain.setTenantCode(rebPointsDomain.getTenantCode());
                                rebUpointsListDomain.setUpointsListOpcode(rebPointsDomain.getFchannelClassifyCode());
                                rebUpointsListDomain.setUpointsListOpcode1(rebPointsDomain.getFchannelClassifyName());
                                rebUpointsListDomain.setUpointsListOpcode2(rebUpointsDomain.getPointsUserqua());
                                rebUpointsListDomain.setUpointsClearCode(rebPointsUsersDomain.getPointsUserOp());
                                rebUpointsListDomain.setUpointsListExcode(rebPointsUsersDomain.getPointsUserOp1());
                                rebUpointsListDomain.setUpointsListExname(rebPointsUsersDomain.getPointsUserName());
                                rebUpointsListDomain.setMemberName(rebPointsDomain.getMemberName());

                                saveUpointsList(rebUpointsListDomain);//返利增加记录
                            }
                        }

                        // Ratio2 goes to a recharge account. The user code may first be swapped
                        // for the userinfoUcode found on the matching user record, when that
                        // record exists and its value is not blank.
                        if(rebPointsUsersDomain.getPointsuserUserRatio2()!=null && rebPointsUsersDomain.getPointsuserUserRatio2().compareTo(BigDecimal.ZERO)!=0){
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("userinfoCode", rebPointsUsersDomain.getPointsUserOp());
                            map1.put("tenantCode", rebPointsDomain.getTenantCode());
                            String userinfoCode = rebPointsUsersDomain.getPointsUserOp();
                            // Looks up by the original user code and tenant; only the first record
                            // is read.
                            QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = queryUserinfoPage(map1);
                            if(umUserinfoReDomainQueryResult != null  && CollectionUtils.isNotEmpty(umUserinfoReDomainQueryResult.getList()) && StringUtils.isNotBlank(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoUcode())){
                                userinfoCode = umUserinfoReDomainQueryResult.getList().get(0).getUserinfoUcode();
                            }

                            //记录金额
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("userinfoCode", userinfoCode);
                            map2.put("tenantCode", rebPointsDomain.getTenantCode());
                            // If no swap happened, the account is found under the brand's member
                            // code; if the code was swapped, a fixed member code is used instead.
                            if(userinfoCode.equals(rebPointsUsersDomain.getPointsUserOp())){
                                map2.put("memberCode", brandByName.getMemberCode());
                            }else{
                                map2.put("memberCode", "124");
                            }

                            // If no account matches, this amount is skipped; otherwise only the
                            // first account is changed.
                            QueryResult<CrpUrechargeDomain> queryResult = queryCrpUrechargePage(map2);
                            if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
                                CrpUrechargeDomain crpUrechargeDomain = queryResult.getList().get(0);
                                // Worked example: a spendable amount of 200 with ratio2 of 20
                                // becomes 220; the recharge list row records 200 as
                                // rechargeAllmoney and 220 as rechargeSmoney, so the before and
                                // after values sit in those two fields.
                                BigDecimal smoney = crpUrechargeDomain.getRechargeSmoney();
                                crpUrechargeDomain.setRechargeAllmoney(crpUrechargeDomain.getRechargeAllmoney());
                                crpUrechargeDomain.setRechargeSmoney(crpUrechargeDomain.getRechargeSmoney().add(rebPointsUsersDomain.getPointsuserUserRatio2()));

                                //更新账户金额
                                updateCrpUrechargeByPriKey(crpUrechargeDomain);

                                //新增充值流水
                                CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
                                // A positive amount is marked as income with direction "2" and the
                                // bankcard code "Credit"; a negative amount is marked as an
                                // outgoing payment with direction "1" and sets rechargeName10
                                // instead.
                                if( rebPointsUsersDomain.getPointsuserUserRatio2().compareTo(BigDecimal.ZERO)>0){
                                    crpUrechargelistDomain.setUrechargelistDir("2");//收入
                                    crpUrechargelistDomain.setBankcardCode("Credit");
                                }else{
                                    crpUrechargelistDomain.setRechargeName10("1");
                                    crpUrechargelistDomain.setUrechargelistDir("1");//支出
                                }
                                crpUrechargelistDomain.setRechargeOpno(rebPointsDomain.getPointsCode());
                                crpUrechargelistDomain.setRechargeAllmoney(smoney);
                                crpUrechargelistDomain.setRechargeSmoney(crpUrechargeDomain.getRechargeSmoney());
                                crpUrechargelistDomain.setRechargeType("1");
                                // The row records the original user code from the points line,
                                // even when the account was found through the swapped code.
                                crpUrechargelistDomain.setUserinfoCode(rebPointsUsersDomain.getPointsUserOp());
                                crpUrechargelistDomain.setUserinfoName(rebPointsUsersDomain.getPointsUserName());
                                crpUrechargelistDomain.setRechargeOpno3(brandByName.getBrandName()); //品牌名称
                                crpUrechargelistDomain.setRechargeOpno4(crpUrechargeDomain.getRechargeName1());//账户
                                crpUrechargelistDomain.setTenantCode(crpUrechargeDomain.getTenantCode());

                                saveCrpUrechargelist(crpUrechargelistDomain);
                            }
                        }
                    }
                }
            }
        }else if("4".equals(logRouterlogDomain.getRouterlogType())) {
            // Promotion path: the first letter of routerlogMespid picks the target. "E" means a
            // promotion edit and "B" means a coupon batch, and in both cases the code after that
            // letter is used. Anything else is treated as a whole promotion code. The E and B
            // paths use the log entry's tenant code.
            if (logRouterlogDomain.getRouterlogMespid().startsWith("E")) {
                PmPromotionEditReDomain promotionEditByCode = getPromotionEditByCode(logRouterlogDomain.getRouterlogMespid().substring(1), logRouterlogDomain.getTenantCode());

                if (promotionEditByCode == null) {
                    return makeErrorReturn(SYS_CODE + ".activeAudit.getPromotionEditByCode.msg", "DMS未找到促销单据信息");
                }
                // For edits, callback state "2" maps to edit state 2 and every other callback
                // state maps to 1; the write is skipped when the edit already holds the target
                // state, and the old-state argument is 0.
                if ("2".equals(oaActiveResponse.getDataState())) {
                    if (!promotionEditByCode.getDataState().equals(2)) {
                        updateEActiveStatus(logRouterlogDomain.getTenantCode(), logRouterlogDomain.getRouterlogMespid().substring(1), 2, 0);

                    }
                } else {
                    if (!promotionEditByCode.getDataState().equals(1)) {
                        updateEActiveStatus(logRouterlogDomain.getTenantCode(), logRouterlogDomain.getRouterlogMespid().substring(1), 1, 0);
                    }
                }
                return makeSuccessReturn("操作成功");
            } else if (logRouterlogDomain.getRouterlogMespid().startsWith("B")) {
                Map<String, Object> map = new HashMap<>();
                map.put("couponBatchCode", logRouterlogDomain.getRouterlogMespid().substring(1));
                QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = queryPromotionPage(map);
                if (pmPromotionDomainQueryResult != null && CollectionUtils.isNotEmpty(pmPromotionDomainQueryResult.getList())) {
                    for (PmPromotionReDomain pmPromotionDomain : pmPromotionDomainQueryResult.getList()) {
                        if ("2".equals(oaActiveResponse.getDataState())) {
                            if (pmPromotionDomain.getDataState().equals(5)) {
                                continue;
                            }
                            updateActiveStatus(pmPromotionDomain.getPromotionId(), 5, 0);
                        } else {
                            if (pmPromotionDomain.getDataState().equals(4)) {
                                continue;
                            }
                            updateActiveStatus(pmPromotionDomain.getPromotionId(), 4, 0);
                        }

                    }
                }
                return makeSuccessReturn("操作成功");

            }else{
                // Plain promotion code, looked up under the fixed tenant and moved with the same
                // mapping: callback "2" gives 5 and anything else gives 4, with no write when the
                // promotion is already there.
                PmPromotionReDomain pmPromotionDomain = getPromotionByCode(logRouterlogDomain.getRouterlogMespid(), tenantCode);
                if (pmPromotionDomain == null) {
                    return makeErrorReturn(SYS_CODE + ".activeAudit.getPromotionByCode.msg", "DMS未找到促销单据信息");
                }
                if ("2".equals(oaActiveResponse.getDataState())) {
                    if (!pmPromotionDomain.getDataState().equals(5)) {
                        updateActiveStatus(pmPromotionDomain.getPromotionId(), 5, 0);
                    }
                } else {
                    if (!pmPromotionDomain.getDataState().equals(4)) {
                        updateActiveStatus(pmPromotionDomain.getPromotionId(), 4, 0);
                    }
                }
            }
        }
        // Reached when the rebate list, points and plain-promotion paths finish, and also for any
        // log type not handled above, which therefore counts as success with no changes.
        return makeSuccessReturn("操作成功");
    }

    /**
     * Returns null, logs nothing else and makes no remote call when either the name or the tenant
     * is blank; callers treat null as a missing brand.
     */
    private RsBrandDomain getBrandByName(String brandName,String tenantCode) {
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getBrandByName.null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("brandName",brandName);
        param.put("tenantCode",tenantCode);
        return getForObject("rs.brand.getBrandByName", RsBrandDomain.class,param);
    }

    /**
     * Returns null for a blank code or tenant without calling the promotion service; otherwise it
     * returns whatever the remote lookup returns, which may also be null.
     */
    private PmPromotionReDomain getPromotionByCode(String promotionCode,String tenantCode) {
        if(StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "pm.PmPromotion.getPromotionByCode";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("promotionCode",promotionCode);
        paramMap.put("tenantCode",tenantCode);
        PmPromotionReDomain domain = getForObject(apiCode, PmPromotionReDomain.class,paramMap);
        return domain;
    }

    /**
     * Like the other page queries here, it sends the filter map as one JSON string under the key
     * "map" rather than as separate parameters.
     */
    private QueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        String apiCode = "pm.PmPromotion.queryPromotionPage";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<PmPromotionReDomain> queryResult = sendReSupObject(apiCode, paramMap,PmPromotionReDomain.class);
        return queryResult;
    }


    /**
     * Asks the promotion service to move one promotion to dataState; callers here always pass 0 as
     * oldDataState.
     */
    private void updateActiveStatus(Integer promotionId, Integer dataState, Integer oldDataState) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("promotionId",promotionId);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        internalInvoke("pm.channelsendBase.sendUpdatePromotionState",paramMap);

    }

    /**
     * Blank inputs return null without a remote call, which activeAudit reports as a missing
     * promotion document.
     */
    private PmPromotionEditReDomain getPromotionEditByCode(String promotionEditCode,String tenantCode) {
        if(StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "pm.pmPromotionEdit.getPromotionEditByCode";
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("promotionEditCode",promotionEditCode);
        paramMap.put("tenantCode",tenantCode);
        PmPromotionEditReDomain domain = getForObject(apiCode, PmPromotionEditReDomain.class,paramMap);
        return domain;
    }

    /**
     * Changes a promotion edit by its code within a tenant rather than by id, because the callback
     * path only knows the code.
     */
    private void updateEActiveStatus(String tenantCode,String promotionEditCode, Integer dataState, Integer oldDataState) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("promotionEditCode",promotionEditCode);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        internalInvoke("pm.channelsendBase.sendPromotionEditStateByCode",paramMap);

    }

    /**
     * The whole list row is sent as JSON; the returned string is whatever internalInvoke returns,
     * and activeAudit ignores it.
     */
    private String saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
        String apiCode = "crp.send.saveCrpUrechargelist";
        Map<String, Object> map = new HashMap<>();
        map.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
        return internalInvoke(apiCode, map);
    }

    /**
     * Sends the full account object as JSON, so every field read earlier goes back along with the
     * changed spendable amount.
     */
    private void updateCrpUrechargeByPriKey(CrpUrechargeDomain crpUrechargeDomain) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("crpUrechargeDomain",JsonUtil.buildNormalBinder().toJson(crpUrechargeDomain));
        internalInvoke("crp.send.updateCrpUrechargeByPriKey",paramMap);

    }

    /**
     * A null filter throws ApiException rather than returning an empty result; activeAudit always
     * builds a non-null map before calling.
     */
    private QueryResult<CrpUrechargeDomain> queryCrpUrechargePage(Map<String, Object> map) {
        if (map == null) {
            logger.error(SYS_CODE + ".getCrpAccount.null");
            logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.saveOpenAccout.getCrpAccount" + "数据不能为空");
            throw new ApiException("Crp缺少账户查询数据");
        }
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<CrpUrechargeDomain> domainQueryResult = sendReSupObject("crp.send.queryCrpUrechargePage", paramMap,CrpUrechargeDomain.class);
        return domainQueryResult;
    }

    /**
     * Persists one ledger row serialized as JSON; activeAudit calls it for both the rebate list
     * credit and the ratio3 points change.
     */
    private String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        String apiCode = "reb.upoints.saveUpointsList";
        Map<String, Object> map = new HashMap<>();
        map.put("rebUpointsListDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsListDomain));
        return internalInvoke(apiCode, map);
    }

    private void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("vdFaccountOuterDomain",JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuter",paramMap);
    }

    /**
     * Finds the sub-accounts under an outer account; activeAudit filters by outer number and fund
     * type and uses only the first one.
     */
    private QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<VdFaccountOuterSubset> result = sendReSupObject("vd.faccountOuter.queryFaccountOuterSubsetPage", paramMap,VdFaccountOuterSubset.class);
        return result;
    }

    /**
     * Writes back the changed sub-account, including its new balance, as one JSON parameter.
     */
    private void updateFaccountOuterSubset(VdFaccountOuterSubset vdFaccountOuterSubsetDomain) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("vdFaccountOuterSubsetDomain",JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubsetDomain));
        internalInvoke("vd.faccountOuter.updateFaccountOuterSubset",paramMap);
    }

    /**
     * Does nothing for null; otherwise the detail row is sent through inAsyncInvoke, so its result
     * is not awaited and no failure comes back to the caller.
     */
    private void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain){
        if (null == vdFaccountOuterDtDomain) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("vdFaccountOuterDtDomain",JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
        inAsyncInvoke("vd.faccountOuter.saveFaccountOuterDt",paramMap);
    }

    /**
     * Finds outer accounts by the filter map; activeAudit passes merchant code, member code and
     * account type.
     */
    private QueryResult<VdFaccountOuterDomain> queryFaccountOuterPage(Map<String, Object> map) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<VdFaccountOuterDomain> result = sendReSupObject("vd.faccountOuter.queryFaccountOuterPage", paramMap,VdFaccountOuterDomain.class);
        return result;
    }

    /**
     * Lists the user lines of one points document, filtered by points code and tenant in
     * activeAudit.
     */
    private QueryResult<RebPointsUsersDomain> queryRebPointsUsersPage(Map<String, Object> map) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RebPointsUsersDomain> result = sendReSupObject("reb.rebPointsUsers.queryRebPointsUsersPage", paramMap,RebPointsUsersDomain.class);
        return result;
    }

    /**
     * Finds points balance rows; both callers filter by user code and member code.
     */
    private QueryResult<RebUpointsDomain> queryUpointsPage(Map<String, Object> map) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RebUpointsDomain> result = sendReSupObject("reb.upoints.queryUpointsPage", paramMap,RebUpointsDomain.class);
        return result;
    }

    /**
     * Writes back the whole balance object; the caller must already have set the new upointsNum.
     */
    private void updateUpoints(RebUpointsDomain rebUpointsDomain) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
        internalInvoke("reb.upoints.updateUpoints", paramMap);
    }

    private void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        String apiCode = "reb.upoints.updateUpointsState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("upointsId", upointsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Blank inputs return null without a remote call, and activeAudit turns null into a
     * missing-document error.
     */
    private RebPointsReDomain getPointsByCode(String pointsCode,String tenantCode) {
        if(StringUtils.isBlank(pointsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "reb.points.getPointsByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointsCode", pointsCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, RebPointsReDomain.class, paramMap);
    }

    /**
     * Changes a rebate list's state by its numeric id, with the extra map sent as JSON text.
     */
    private void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        String apiCode = "reb.upoints.updateUpointsListState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("upointsListId", upointsListId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Same shape as updateUpointsListState, but aimed at points documents by pointsId.
     */
    private void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        String apiCode = "reb.points.updatePointsState";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointsId", pointsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        internalInvoke(apiCode, paramMap);
    }

    /**
     * Finds a rebate list by code; blank inputs return null without a remote call.
     */
    private RebUpointsListReDomain getRebUpointsList(String upointsListCode,String tenantCode) {
        if(StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "reb.upoints.getUpointsListByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("upointsListCode", upointsListCode);
        paramMap.put("tenantCode", tenantCode);
        return getForObject(apiCode, RebUpointsListReDomain.class, paramMap);
    }



    /**
     * Looks up router log entries whose routerlogMesid equals the given code within the tenant and
     * returns the first one, or null when the result is null or empty.
     */
    public LogRouterlogDomain queryLog(String logRouterCode,String tenantCode) {
        String apiCode = "log.logRouterlog.queryRouterlogPage";
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("routerlogMesid", logRouterCode);
        map.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<LogRouterlogDomain> qlist = sendReSupObject(apiCode, paramMap, LogRouterlogDomain.class);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0);
        }
        return null;
    }

    /**
     * Saves a stock movement sent as a plain map. The map is turned into WhOpstoreDomain, and the
     * call fails unless opstoreOcode, storeGoodsType and a top-level SKU list are present, the
     * outer code is new for the tenant, and every SKU has a skuNo and goodsNum. It then hands off
     * to sendSaveOpstoreTwo and does none of the goods-line filling that sendSaveExOpstore does.
     * There is no try/catch here, so exceptions from the inherited calls reach the caller.
     */
    @Override
    public String sendSaveExOpstoreByEsb(Map<String, Object> resStream ,String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.map",JsonUtil.buildNormalBinder().toJson( resStream));
        logger.error(SYS_CODE + ".sendSaveExOpstoreByEsb.tenantCode",tenantCode);
        if (MapUtil.isEmpty(resStream)) {
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数为空");

        }
        // Turning the map into JSON and back binds its keys to the domain's fields in one step; a
        // payload that cannot bind yields null and gets the "parameter error" return.
        WhOpstoreDomain whOpstoreDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),WhOpstoreDomain.class);
        if(null == whOpstoreDomain || StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())){
            logger.error(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "参数错误");
        }
        // A caller-supplied opstoreCode is moved into opstoreNcode and cleared, so the incoming
        // value is kept on the record while opstoreCode itself is left empty for the save.
        if(StringUtils.isNotBlank(whOpstoreDomain.getOpstoreCode())){
            whOpstoreDomain.setOpstoreNcode(whOpstoreDomain.getOpstoreCode());
            whOpstoreDomain.setOpstoreCode(null);
        }
        // The tenant always comes from the argument, overwriting any tenant in the payload, and it
        // is used for the duplicate check and for stamping each SKU.
        whOpstoreDomain.setTenantCode(tenantCode);
        if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsType())){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.storeGoodsType", "类型为空");
        }
        if(ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain", "whOpstoreSkuDomainList参数为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode );
        map.put("opstoreOcode", whOpstoreDomain.getOpstoreOcode());
        QueryResult<WhOpstoreReDomain> queryResult = queryOpstorePage(map);
        // Any existing movement with the same outer code and tenant rejects the request, so
        // sending the same payload twice saves it only once.
        if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.opstoreOcode", "数据已经存在");
        }

        // Checks and stamping happen in the same pass: a bad SKU returns an error after earlier
        // SKUs were already given the tenant and type, but nothing has been saved yet at that
        // point.
        for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreDomain.getWhOpstoreSkuDomainList()){
            if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
                return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.skuNo", "skuNo参数为空");
            }
            if(null == whOpstoreSkuDomain.getGoodsNum()){
                return makeErrorReturn(SYS_CODE + ".sendSaveExOpstore.whOpstoreDomain.whOpstoreSkuDomainList.goodsNum", "goodsNum参数为空");
            }
            whOpstoreSkuDomain.setTenantCode(tenantCode);
            whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
        }
        // The returned code is wrapped as success without a blank check, unlike sendSaveExOpstore.
        String code = sendSaveOpstoreTwo(whOpstoreDomain);
        return makeSuccessReturn(code);
    }

    /**
     * Fills in a checked movement in place and returns null on success or a message on failure.
     * The header's warehouse sets its code and name, the member defaults to the warehouse's
     * member, and the parent member comes from the member's user record. Each goods line then gets
     * its warehouse, and each SKU line gets its resource SKU and goods data copied in. The
     * caller's quantities, units and resolved warehouses are kept through those copies.
     */
    private String makeWhOpstoreDomain(WhOpstoreDomain whOpstoreDomain) {
        if(null == whOpstoreDomain){
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreDomain");
            return "参数为空";
        }
        // Two caches of the resolved warehouses, one keyed by platform code and one by outer code,
        // so goods lines that name the same warehouse either way reuse a single lookup.
        Map<String,WhWarehouseReDomain> waMap = new HashMap<>();
        Map<String,WhWarehouseReDomain> owaMap = new HashMap<>();
        // getWarehouse throws ApiException instead of returning null, which sendSaveExOpstore's
        // try turns into an error return; the header warehouse then seeds both caches.
        WhWarehouseReDomain whWarehouseReDomain = getWarehouse(whOpstoreDomain.getWarehouseCode(),whOpstoreDomain.getWarehouseOcode(),whOpstoreDomain.getTenantCode());
        owaMap.put(whWarehouseReDomain.getWarehouseOcode(), whWarehouseReDomain);
        waMap.put(whWarehouseReDomain.getWarehouseCode(),whWarehouseReDomain);
        whOpstoreDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

        if(StringUtils.isBlank(whOpstoreDomain.getMemberCode())){
            whOpstoreDomain.setMemberCode(whWarehouseReDomain.getMemberCode());
            whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());
        }
        // The parent member is filled only when missing, taken from the parent fields of the
        // member's user record; a missing user record stops the fill with a message.
        if(StringUtils.isBlank(whOpstoreDomain.getMemberMcode())){
            UmUserinfoReDomain umUserinfoReDomain = getUserinfoByCode(whOpstoreDomain.getMemberCode(), whOpstoreDomain.getTenantCode());
            if (null == umUserinfoReDomain) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.umUserinfoReDomain", whOpstoreDomain.getMemberCode() + "=" + whOpstoreDomain.getTenantCode());
                return "转换用户为空";
            }

            whOpstoreDomain.setMemberMcode(umUserinfoReDomain.getUserinfoParentCode());
            whOpstoreDomain.setMemberMname(umUserinfoReDomain.getUserinfoParentName());
        }


        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreGoodsDomainList", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode());
            return "whOpstoreGoodsDomainList为空! ";
        }
        // One parameter map is reused for every SKU query; its four keys are overwritten on each
        // pass, so a message built from it shows the values of the SKU that failed.
        HashMap<String, Object> paramMap = new HashMap<>();
        String goodsClass = "plat";
        QueryResult<RsSkuDomain> queryResutl = null;
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;

        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            // A goods line with a warehouse code looks in the code cache; otherwise it uses its
            // outer code to look in the outer-code cache.
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())){
                whWarehouseReDomain = owaMap.get(whOpstoreGoodsDomain.getWarehouseOcode());
            }else{
                whWarehouseReDomain = waMap.get(whOpstoreGoodsDomain.getWarehouseCode());
            }

            // On a cache miss the warehouse is fetched and added to both caches, so later lines
            // naming it either way are served from memory.
            if (null == whWarehouseReDomain) {
                whWarehouseReDomain = getWarehouse(whOpstoreGoodsDomain.getWarehouseCode(),whOpstoreGoodsDomain.getWarehouseOcode(),whOpstoreDomain.getTenantCode());
                if (null == whWarehouseReDomain) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.whWarehouseReDomain", whOpstoreGoodsDomain.getWarehouseOcode() + "=" + whOpstoreGoodsDomain.getWarehouseCode()  + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "仓库代码异常! ";
                }
                owaMap.put(whWarehouseReDomain.getWarehouseOcode(), whWarehouseReDomain);
                waMap.put(whWarehouseReDomain.getWarehouseCode(),whWarehouseReDomain);
            }
            // Goods lines take the header's business type and goods type, replacing their own
            // values.
            whOpstoreGoodsDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
            whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
            whOpstoreGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.whOpstoreSkuDomainList", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode());
                return "whOpstoreSkuDomainList为空! ";
            }
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                // SKUs are always searched in the "plat" goods class, for the header member and
                // tenant, and only the first match is used.
                paramMap.put("goodsClass", goodsClass);
                paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                paramMap.put("memberCode", whOpstoreDomain.getMemberCode());
                paramMap.put("tenantCode", whOpstoreDomain.getTenantCode());
                queryResutl = queryRsSkuPage(paramMap);
                if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.queryResutl", whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "sku为空! " + paramMap.toString();
                }
                rsSkuDomain = queryResutl.getList().get(0);
                // The goods record is fetched by the matched SKU's goods code; without it the line
                // cannot be filled in and the whole fill stops.
                rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), whOpstoreDomain.getTenantCode());
                if (null == rsResourceGoodsReDomain) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.rsResourceGoodsReDomain", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "goods为空! " + paramMap.toString();
                }
                String warehouseCode = whOpstoreSkuDomain.getWarehouseCode();
                // The caller's quantities and units are saved before the copies because both
                // copies overwrite them with resource values.
                BigDecimal goodsNum = whOpstoreSkuDomain.getGoodsNum();
                BigDecimal goodsNum1 = whOpstoreSkuDomain.getGoodsNum1();
                BigDecimal goodsWeight = whOpstoreSkuDomain.getGoodsWeight();
                String partsnameNumunit = whOpstoreSkuDomain.getPartsnameNumunit();
                String partsnameNumunit1 = whOpstoreSkuDomain.getPartsnameNumunit1();
                String partsnameWeightunit = whOpstoreSkuDomain.getPartsnameWeightunit();
                try {
                    // The goods properties are copied first and the SKU properties second, so
                    // where both records share a field, the SKU's value wins.
                    BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(whOpstoreSkuDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeWhOpstoreDomain.copysku", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                    return "系统异常! ";
                }
                whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
                whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());

                // The warehouse comes from the goods line, which was already resolved above,
                // rather than from the SKU's own warehouse fields.
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());


                // Restores the caller's quantities and units after the copies, so for example a
                // requested goodsNum of 5 survives even if the resource record holds another
                // number.
                whOpstoreSkuDomain.setGoodsNum(goodsNum);
                whOpstoreSkuDomain.setGoodsNum1(goodsNum1);
                whOpstoreSkuDomain.setGoodsWeight(goodsWeight);
                whOpstoreSkuDomain.setPartsnameNumunit(partsnameNumunit);
                whOpstoreSkuDomain.setPartsnameNumunit1(partsnameNumunit1);
                whOpstoreSkuDomain.setPartsnameWeightunit(partsnameWeightunit);
            }

            // Same save-copy-restore pattern for the goods line, here keeping its resolved
            // warehouse as well as its quantities and units.
            String warehouseCode = whOpstoreGoodsDomain.getWarehouseCode();
            String warehouseName = whOpstoreGoodsDomain.getWarehouseName();
            BigDecimal goodsNum = whOpstoreGoodsDomain.getGoodsNum();
            BigDecimal goodsNum1 = whOpstoreGoodsDomain.getGoodsNum1();
            BigDecimal goodsWeight = whOpstoreGoodsDomain.getGoodsWeight();
            String partsnameNumunit = whOpstoreGoodsDomain.getPartsnameNumunit();
            String partsnameNumunit1 = whOpstoreGoodsDomain.getPartsnameNumunit1();
            String partsnameWeightunit = whOpstoreGoodsDomain.getPartsnameWeightunit();
            try {
                // Copies from the goods record of the last SKU handled in the loop above, so the
                // goods line takes that record's values.
                BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsResourceGoodsReDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeWhOpstoreDomain.copyspu", rsSkuDomain.getGoodsCode() + "=" + whOpstoreDomain.getOpstoreOcode() + "=" + whOpstoreDomain.getTenantCode() + "=" + paramMap.toString());
                return "系统异常! ";
            }
            whOpstoreGoodsDomain.setWarehouseCode(warehouseCode);
            whOpstoreGoodsDomain.setWarehouseName(warehouseName);

            whOpstoreGoodsDomain.setGoodsNum(goodsNum);
            whOpstoreGoodsDomain.setGoodsNum1(goodsNum1);
            whOpstoreGoodsDomain.setGoodsWeight(goodsWeight);
            whOpstoreGoodsDomain.setPartsnameNumunit(partsnameNumunit);
            whOpstoreGoodsDomain.setPartsnameNumunit1(partsnameNumunit1);
            whOpstoreGoodsDomain.setPartsnameWeightunit(partsnameWeightunit);
        }
        return null;
    }
    /**
     * Finds exactly one warehouse or throws. A blank warehouseCode means a search by outer code
     * and tenant, which must return exactly one row: none throws "warehouse empty" and two or more
     * throw "warehouse error". Otherwise it is a direct lookup by code, where null throws. A
     * successful call never returns null.
     */
    private WhWarehouseReDomain getWarehouse(String warehouseCode,String warehouseOcode,String tenantCode) {
        WhWarehouseReDomain whWarehouseReDomain = null;

        if (StringUtils.isBlank(warehouseCode)) {
            Map<String, Object> map = getQueryMapParam("warehouseOcode,tenantCode", new Object[]{warehouseOcode,  tenantCode});
            QueryResult<WhWarehouseReDomain> qwh = queryWarehousePage(map);
            if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                logger.error(SYS_CODE + ".getWarehouse.getWarehouseCode", map);
                throw new ApiException("转换仓库为空");
            }
            if (qwh.getList().size() > 1) {
                logger.error(SYS_CODE + ".getWarehouse.qwh", map);
                throw new ApiException("转换仓库异常");
            }
            whWarehouseReDomain = qwh.getList().get(0);
        } else {
            whWarehouseReDomain = getWarehouseByCode(warehouseCode, tenantCode);
            if (null == whWarehouseReDomain) {
                logger.error(SYS_CODE + ".getWarehouse.whWarehouseReDomain", warehouseCode + "=" + tenantCode);
                throw new ApiException("转换仓库为空");
            }

        }
        return whWarehouseReDomain;
    }
    /**
     * Checks a movement and builds one message from every problem found. An empty string means it
     * passed. It returns early on a duplicate outer code, an empty goods list, or a goods line
     * with no SKUs. Along the way it also stamps the header tenant onto each goods line and SKU
     * line, which makeWhOpstoreDomain relies on. Row labels use i for the goods line and j for the
     * SKU within it, both counted from 1, so "第2-3行" means the third SKU of the second goods line.
     */
    private String checkOpstore(WhOpstoreDomain whOpstoreDomain) {
        if(null == whOpstoreDomain){
            return "参数为空";
        }
        String msg ="";
        // A warehouse can be named by either code, so only having both blank is an error.
        if(StringUtils.isBlank(whOpstoreDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreDomain.getWarehouseOcode()) ){
            msg = msg +"warehouseCode和warehouseOcode都为空! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())){
            msg = msg +"opstoreOcode为空! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getWarehouseName())){
            msg = msg +"warehouseName为空! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getTenantCode())){
            msg = msg +"tenantCode为空! ";
        }
        if(null == whOpstoreDomain.getGoodsNum() ){
            msg = msg +"goodsNum为空! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsBtype()) ){
            msg = msg +"storeGoodsBtype为空! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getStoreGoodsType()) ){
            msg = msg +"storeGoodsType为空! ";
        }else if(!Arrays.asList("0,1,2,3,4,5,11,12".split(",")).contains(whOpstoreDomain.getStoreGoodsType())){
            msg = msg +"storeGoodsType异常["+whOpstoreDomain.getStoreGoodsType()+"]! ";
        }
        if(StringUtils.isBlank(whOpstoreDomain.getStoreType()) ){
            msg = msg +"storeType为空! ";
        }else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreDomain.getStoreType() )){
            msg  =  msg +"storeType异常["+whOpstoreDomain.getStoreType()+"]! ";
        }
        // The duplicate check runs only when an outer code was given, and a hit returns straight
        // away, so no line-level problems are reported for a duplicate.
        if(StringUtils.isNotBlank(whOpstoreDomain.getOpstoreOcode()) ){
            Map<String,Object> map = getQueryMapParam("opstoreOcode,tenantCode",new Object[]{whOpstoreDomain.getOpstoreOcode(),  whOpstoreDomain.getTenantCode()});

            QueryResult<WhOpstoreReDomain> qwh = queryOpstorePage(map);
            if( null != qwh && ListUtil.isNotEmpty(qwh.getList())){
                msg  =  msg +"opstoreOcode["+whOpstoreDomain.getOpstoreOcode()+"]重复! ";
                return msg;
            }
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        // Without goods lines there is nothing more to check, so the header messages gathered so
        // far come back together with this one.
        if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
            msg  =  msg +"whOpstoreGoodsDomainList为空! ";
            return msg;
        }
        // Counters for the row labels; j is reset for each goods line so SKU labels restart at 1.
        int i = 0;
        int j = 0;
        for(WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            i++;
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())){
                msg  =  msg +"第" + i +"行goodsNo为空! ";
            }

            if(null == whOpstoreGoodsDomain.getGoodsNum() ){
                msg  =  msg +"第" + i +"行goodsNum为空! ";
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getStoreType()) ){
                msg  =  msg +"第" + i +"行storeType为空! ";
            }else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreGoodsDomain.getStoreType())){
                msg  =  msg +"第" + i +"行storeType异常["+whOpstoreGoodsDomain.getStoreType()+"]! ";
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getOpstoreDir()) ){
                msg  =  msg +"第"+i+"行opstoreDir为空! ";
            }else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreGoodsDomain.getOpstoreDir())){
                msg  =  msg +"第"+i+"行OpstoreDir异常["+whOpstoreGoodsDomain.getOpstoreDir()+"]! ";
            }



            if(StringUtils.isBlank(whOpstoreGoodsDomain.getPartsnameNumunit()) ){
                msg  =  msg +"第" + i +"行partsnameNumunit为空! ";

            }

            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseOcode()) ){
                msg = msg +"第" + i +"行warehouseCode和warehouseOcode为空! ";
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseName()) ){
                msg = msg +"第" + i +"行warehouseName为空! ";
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getPartsnameNumunit()) ){
                msg  =  msg +"第" + i +"行partsnameNumunit为空! ";
            }
            // Stamps the header tenant onto this goods line, which its SKUs copy below; this
            // happens even if the line has other errors.
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            // A goods line without SKUs returns at once, so goods lines after it are not checked.
            if(ListUtil.isEmpty(whOpstoreSkuDomainList)){
                msg  =  msg +"第"+i+"行whOpstoreSkuDomainList为空! ";
                return msg;
            }

            j = 0;
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList){
                j++;
                if(StringUtils.isBlank(whOpstoreSkuDomain.getOpstoreDir()) ){
                    msg  =  msg +"第"+i +"-" + j +"行opstoreDir为空! ";
                }else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreSkuDomain.getOpstoreDir())){
                    msg  =  msg +"第"+i +"-" + j +"行OpstoreDir异常["+whOpstoreSkuDomain.getOpstoreDir()+"]! ";
                }
                if(StringUtils.isBlank(whOpstoreSkuDomain.getStoreType()) ){
                    msg  =  msg +"第"+i +"-" + j +"行storeType为空! ";
                }else if(!Arrays.asList("0,1".split(",")).contains(whOpstoreSkuDomain.getStoreType())){
                    msg  =  msg +"第"+i +"-" + j +"行storeType异常["+whOpstoreSkuDomain.getStoreType()+"]! ";
                }

                // Each SKU takes the tenant of its goods line, which was set from the header just
                // above.
                whOpstoreSkuDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
                if(StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())){
                    msg  =  msg +"第"+i +"-" + j +"行skuNo为空! ";
                }
                if(null == whOpstoreSkuDomain.getGoodsNum()){
                    msg  =  msg +"第"+i +"-" + j +"行goodsNum为空! ";
                }
                if(StringUtils.isBlank(whOpstoreSkuDomain.getPartsnameNumunit())){
                    msg  =  msg +"第"+i +"-" + j +"行partsnameNumunit为空! ";
                }
                if(StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseOcode())){
                    msg  =  msg +"第"+i +"-" + j +"行warehouseCode和warehouseOcode为空! ";
                }
                if(StringUtils.isBlank(whOpstoreSkuDomain.getWarehouseName())){
                    msg  =  msg +"第"+i +"-" + j +"行warehouseName为空! ";
                }
                if(StringUtils.isBlank(whOpstoreSkuDomain.getPartsnameNumunit())){
                    msg  =  msg +"第"+i +"-" + j +"行partsnameNumunit为空! ";
                }

            }
        }
        return msg;
    }

    /**
     * Checks a new warehouse the same way: messages are joined, an empty string means it passed,
     * and an outer code that already exists for the tenant is reported as a duplicate along with
     * any other problems rather than returning early.
     */
    private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if(null == whWarehouseDomain){
            return "参数为空";
        }
        String msg ="";
        if(StringUtils.isBlank(whWarehouseDomain.getWarehouseOcode())){
            msg  =  msg +"warehouseOcode为空! ";
        }

        if(StringUtils.isBlank(whWarehouseDomain.getWarehouseName())){
            msg  =  msg +"warehouseName为空! ";
        }

        if(StringUtils.isBlank(whWarehouseDomain.getTenantCode())){
            msg  =  msg +"tenantCode为空! ";
        }
        // The duplicate search runs only when an outer code exists, because without one there is
        // nothing to compare and the missing code has already been reported.
        if(StringUtils.isNotBlank(whWarehouseDomain.getWarehouseOcode())) {
            QueryResult<WhWarehouseReDomain> qlist = queryWarehousePage(getQueryMapParam("warehouseOcode,tenantCode", new Object[]{whWarehouseDomain.getWarehouseOcode(), whWarehouseDomain.getTenantCode()}));
            if(null != qlist && ListUtil.isNotEmpty(qlist.getList())){
                msg  =  msg +"warehouseOcode["+whWarehouseDomain.getWarehouseOcode()+"]重复! ";
            }
        }
        return msg;
    }

}
