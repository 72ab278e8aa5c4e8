/*
 * Turns one contract into order-statistics rows, and is meant to run on its own thread through
 * start(). run() first pages existing statistics by the contract's bill code and tenant. When none
 * exist, it builds one DaOrderTotal per goods line and fills it through internal-router lookups of
 * user, employee, department and SKU price, plus settlement and clearing records when the contract
 * state is 2; it then saves the batch. When rows exist, it adds state-dependent changes to the
 * same query map and passes that map to the update call. Both fields are set once in the
 * constructor and only read afterwards.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractSettlDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Implements Runnable so the whole synchronisation runs as one task. Every lookup and write in
 * run() happens in sequence on whichever thread executes it.
 */
public class CyySendOrderTotalThread implements Runnable {

    /**
     * Used twice per run: once for the paged lookup that picks insert or update, then for either
     * the batch save or the map-based update.
     */
    private final DaOrderTotalService orderTotalService; /* 订单统计 */
    /**
     * The contract being synchronised. Its goods, settlement and package lists, its state and its
     * codes drive every branch of run().
     */
    private final OcContractDomain ocContractDomain;

    /**
     * Created per instance from the runtime class. run() logs all of its progress messages through
     * it.
     */
    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

    /**
     * Only stores the two collaborators and starts no work. Nothing happens until run() or start()
     * is called.
     */
    public CyySendOrderTotalThread(DaOrderTotalService orderTotalService, OcContractDomain ocContractDomain) {
        this.orderTotalService = orderTotalService;
        this.ocContractDomain = ocContractDomain;
    }

    @Override
    public void run() {
        // Marks the start of a run, ahead of the lookup that decides between the insert path and
        // the update path.
        logger.error("----开始------");
        // Collects one row per goods line on the insert path. It stays empty if the contract has
        // no goods, and it is not used on the update path.
        List<DaOrderTotal> daOrderTotalList = new ArrayList<>();
        // This map first holds the query keys (bill code and tenant). On the update path the same
        // map later receives the changed values, so the update call sees both the selecting keys
        // and the new data.
        Map<String, Object> map = new HashMap<>();
        String tenantCode = ocContractDomain.getTenantCode();
        map.put("channelClearSeqno", ocContractDomain.getContractBillcode());
        map.put("tenantCode", tenantCode);
        // An empty page means the contract has not been synchronised yet, which leads to the
        // insert branch. Any result leads to the update branch instead.
        QueryResult<DaOrderTotal> daOrderTotalQueryResult = orderTotalService.queryOrderTotalPage(map);
        logger.error("----ocContractDomain------", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (ListUtil.isEmpty(daOrderTotalQueryResult.getList())) {
            logger.error("----无记录------");
            //无记录 新增订单统计
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            // With no goods lines the loop is skipped, and an empty list still reaches the batch
            // save below.
            if (ListUtil.isNotEmpty(goodsList)) {
                // Each goods line becomes its own statistics row. Contract-level values such as
                // receiver, fees and settlement amounts are copied onto every row, so a contract
                // with three lines yields three rows that repeat them.
                for (OcContractGoodsDomain cg : goodsList) {
                    DaOrderTotal dot = new DaOrderTotal();
                    dot.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
                    dot.setTenantCode(tenantCode);
                    //客户名称 Name
                    dot.setMemberBname(ocContractDomain.getUserName());
                    //--如果客户名称为空，则取【MemberBname】的值。
                    if (StringUtils.isBlank(dot.getMemberBname())) {
                        dot.setMemberBname(ocContractDomain.getMemberBname());
                    }
                    // The user, employee and department lookups all depend on the member B code.
                    // When it is blank, the salesman code and the company and department fields
                    // stay unset.
                    if (StringUtils.isNotBlank(ocContractDomain.getMemberBcode())) {
                        //客户编码 Code --- oc_contract.member_bcode
                        dot.setMemberBcode(ocContractDomain.getMemberBcode());
                        //业务员编号 用户编号
                        Map<String, Object> mapUser = new HashMap<>();
                        mapUser.put("userPcode", ocContractDomain.getMemberBcode());
                        mapUser.put("tenantCode", ocContractDomain.getTenantCode());
                        // Looks the user up by the member B code used as userPcode within the
                        // tenant. Only the first match is used, for its O code.
                        String str=(String) BaseAuth.internalRouter.inInvoke("um.user.queryUserPage", mapUser);
                        if(StringUtils.isNotBlank(str)){
                            SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(str, SupQueryResult.class);
                            if( supQueryResult!=null&&CollectionUtils.isNotEmpty(supQueryResult.getList())){
                                // The generic parse leaves the list entries untyped, so they are
                                // re-serialised to JSON and read back as UmUserDomain before a
                                // getter can be called.
                                List<UmUserDomain> umUserDomainList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserDomain.class);
                                if(CollectionUtils.isNotEmpty(umUserDomainList)){
                                    // When several users match, only index 0 is used. The order
                                    // depends on what the query returns.
                                    dot.setUserinfoOcode(umUserDomainList.get(0).getUserOcode());
                                }
                            }
                        }

                        // The employee service expects its parameters as one JSON string under the
                        // key "map", so the filter map is serialised and wrapped in a second map.
                        Map<String,Object> pmap= new HashMap<String,Object>();
                        Map<String,Object> mapEmployee= new HashMap<String,Object>();
                        mapEmployee.put("tenantCode",ocContractDomain.getTenantCode());
                        mapEmployee.put("userinfoCode",ocContractDomain.getMemberBcode());
                        pmap.put("map", JsonUtil.buildNormalBinder().toJson(mapEmployee));
                        String orgEmployeeQueryString=(String)BaseAuth.internalRouter.inInvoke("org.employee.queryEmployeePage", "1.0", "0", pmap);
                        // Unlike the user lookup, this response is parsed with no blank check; the
                        // list is converted only when the parsed result is non-null, and the test
                        // below then skips an empty result.
                        QueryResult<OrgEmployee>orgEmployeeQuery=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeQueryString, QueryResult.class);
                        if(null!=orgEmployeeQuery){
                            // The same round trip as the user lookup turns untyped list entries
                            // into OrgEmployee. The typed list then replaces the raw one inside
                            // the result.
                            List<OrgEmployee>List=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgEmployeeQuery.getList()), OrgEmployee.class);
                            orgEmployeeQuery.setList(List);
                        }
                        if(null!=orgEmployeeQuery && ListUtil.isNotEmpty(orgEmployeeQuery.getList())){
                            // Company code and short name come from the first employee found for
                            // this member code.
                            dot.setMschannelCode(orgEmployeeQuery.getList().get(0).getCompanyCode());
                            dot.setMschannelName(orgEmployeeQuery.getList().get(0).getCompanyShortname());

                            // The department lookup needs that employee's code, which is why it is
                            // nested inside the employee check. With no employee there is no
                            // department query.
                            Map<String,Object> pmap1= new HashMap<String,Object>();
                            Map<String,Object> paramMap = new HashMap<String, Object>();
                            paramMap.put("tenantCode",tenantCode);
                            paramMap.put("employeeCode",orgEmployeeQuery.getList().get(0).getEmployeeCode());
                            pmap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                            String orgDepartempQueryString =  (String)BaseAuth.internalRouter.inInvoke("org.depart.queryDepartempPage", "1.0", "0", pmap1);
                            QueryResult<OrgDepartemp> orgDepartempQuery=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(orgDepartempQueryString, QueryResult.class);
                            if(null!=orgDepartempQuery){
                                List<OrgDepartemp> List2 = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgDepartempQuery.getList()), OrgDepartemp.class);
                                orgDepartempQuery.setList(List2);
                            }
                            if(null!=orgDepartempQuery && ListUtil.isNotEmpty(orgDepartempQuery.getList())){
                                // Only the first department record is used. It fills the channel
                                // code and name on this row.
                                dot.setChannelCode(orgDepartempQuery.getList().get(0).getDepartCode());
                                dot.setChannelName(orgDepartempQuery.getList().get(0).getDepartName());
                            }
                        }
                    }
                    // From here on, fields come straight from the goods line or the contract. No
                    // lookup is involved, so these are set even when the member B code is blank.
                    dot.setMemberCode(cg.getMemberCcode()); //经销商号
                    dot.setMemberName(cg.getMemberCname()); //经销商名称
                    dot.setInsuranceOpcode(ocContractDomain.getGoodsReceiptMem()); //收货人
                    dot.setInsuranceOpcode1(ocContractDomain.getGoodsReceiptPhone());//收货电话
                    dot.setInsuranceOpcode2(ocContractDomain.getGoodsReceiptArrdess());//收货地址
                    dot.setContractObillcode(ocContractDomain.getContractBbillcode()); //经销商订单号
                    dot.setChannelClearSeqno(ocContractDomain.getContractBillcode()); //t单号
                    dot.setDataOcstate(ocContractDomain.getDataState());//订单状态
                    dot.setOrderTotalType(ocContractDomain.getContractType());    //订单类型
                    dot.setInsuranceOpcode3(cg.getGoodsName());//商品名称
                    dot.setGoodsClass(cg.getGoodsNo());//商品编码
                    dot.setSkuName(cg.getSkuName());//产品名称
                    dot.setSkuShowno(cg.getSkuNo());//产品编码
                    // The unit price is kept in a local variable because it is used both as the
                    // stored unit price and as the factor of the line total below.
                    BigDecimal goodsPrice=cg.getPricesetNprice();
                    dot.setPricesetNrpice(goodsPrice);  //单价
                    dot.setOrderTotalNum(cg.getGoodsNum());//数量
                    // The line total is unit price times quantity, for example 12.50 × 4 = 50.00;
                    // a null price leaves the total unset, and a null quantity throws here and stops
                    // the whole run before anything is saved.
                    if (goodsPrice != null) {
                        dot.setOrderTotalNum1(goodsPrice.multiply(cg.getGoodsNum()));//合计
                    }

                    //根据产品编码查询产品信息
                    Map<String, Object> paramSku = new HashMap<>();
                    // paramSku is only logged. The SKU query below uses mapSku, which keys on
                    // member code instead of the "channelVer" entry.
                    paramSku.put("skuNo", cg.getSkuNo());
                    paramSku.put("channelVer", "0");
                    paramSku.put("tenantCode", tenantCode);
                    logger.error("--getSkuByCode---", JsonUtil.buildNormalBinder().toJson(paramSku));
                    Map<String, Object> mapSku = new HashMap<String, Object>();
                    mapSku.put("tenantCode", tenantCode);
                    mapSku.put("memberCode",cg.getMemberCcode());
                    mapSku.put("skuNo", cg.getSkuNo());
                    // Fetches the SKU for this product number and dealer member code, to read its
                    // factory price.
                    String rsSkuString = (String) BaseAuth.internalRouter.inInvoke("rs.sku.getSkuBySkuNoAndMemberCode", "1.0", "0", mapSku);
                    RsSku byCode = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuString, RsSku.class);
                    // A missing SKU or a null price leaves both price columns unset. Otherwise the
                    // market column is price times quantity, for example 8.00 × 4 = 32.00.
                    if (byCode != null) {
                        dot.setOrderTotalNum2(byCode.getPricesetAsprice()); //厂价
                        if (byCode.getPricesetAsprice() != null) {
                            dot.setOrderTotalNum3(byCode.getPricesetAsprice().multiply(cg.getGoodsNum())); //市场
                        }
                    }
                    // Logistics fee, discount and receivable amount are contract totals. They are
                    // written unchanged onto every goods row.
                    dot.setOrderTotalNum4(ocContractDomain.getGoodsLogmoney());//物流费
                    dot.setOrderRefrice(ocContractDomain.getGoodsPmoney());//折扣
                    dot.setOrderNprice(ocContractDomain.getDataBmoney());//应收
                    //订单审核【status==2】时取【ocContractSettl】的数据。type:"VD"取【contractSettlPmoney】的值赋给【orderTotalNum5】,type:"CAS"取【contractSettlPmoney】的值赋给【pricesetMaxeprice】
                    if (ocContractDomain.getDataState() == 2) {
                        //订单已支付
                        List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
                        // The settlement list already carried on the contract is preferred. The
                        // router query in the else branch runs only when that list is empty.
                        if (ListUtil.isNotEmpty(ocContractSettls)) {
                            // If several settlements share a balance type, each one overwrites the
                            // previous, so the last matching row decides the stored amount.
                            for (OcContractSettlDomain contractSettl : ocContractSettls) {
                                if ("VD".equals(contractSettl.getContractSettlBlance())) {
                                    //虚拟币
                                    dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
                                } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                                    //线上预付款
                                    //根据订单编号查询是否是 预付款订单  cm_channel_clear 是已支付
                                    Map<String,Object> pmap= new HashMap<String,Object>();
                                    Map<String,Object> paramSettl = new HashMap<String, Object>();
                                    paramSettl.put("tenantCode",contractSettl.getTenantCode());
                                    // Clearing records are matched by the settlement's own
                                    // contract bill code and tenant, filtered to clear code "PAY".
                                    paramSettl.put("businessOrderno",contractSettl.getContractBillcode());
                                    paramSettl.put("dicClearCode","PAY");
                                    pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                    String cmChannelClearReDomainSupString = (String)BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap);
                                    QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                    // Either a null parse or an empty list skips the paid check,
                                    // leaving pricesetMaxeprice unset for this row.
                                    List<CmChannelClearReDomain> list=null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                    if (null != list && ListUtil.isNotEmpty(list)) {
                                        //查询是否有已支付的预付款订单
                                        boolean flag = false;
                                        // One clearing record in state 2 is enough. The loop stops
                                        // at the first one found, and the settlement amount is
                                        // then recorded.
                                        for (CmChannelClearReDomain channelClear : list) {
                                            if (2 == channelClear.getDataState()) {
                                                flag = true;
                                                break;
                                            }
                                        }
                                        if (flag) {
                                            dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());
                                        }
                                    }
                                }
                            }
                        } else {
                            // This fallback queries by the contract's B bill code, not the bill
                            // code used as channelClearSeqno, and reads the reply directly as a
                            // list.
                            Map<String, Object> paramMap = new HashMap<>();
                            paramMap.put("tenantCode", tenantCode);
                            paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
                            String ocContractSettlStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode", "1.0", "0", paramMap);

                            List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr, OcContractSettl.class);
                            // The loop below classifies "VD" and "CAS" settlements exactly as in
                            // the branch above, with the same last-match-wins behaviour.
                            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                                for (OcContractSettl contractSettl : ocContractSettlList) {
                                    if ("VD".equals(contractSettl.getContractSettlBlance())) {
                                        //虚拟币
                                        dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
                                    } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                                        //线上预付款
                                        //根据订单编号查询是否是 预付款订单  cm_channel_clear 是已支付
                                        Map<String,Object> pmap= new HashMap<String,Object>();
                                        Map<String,Object> paramSettl = new HashMap<String, Object>();
                                        paramSettl.put("tenantCode",contractSettl.getTenantCode());
                                        paramSettl.put("businessOrderno",contractSettl.getContractBillcode());
                                        paramSettl.put("dicClearCode","PAY");
                                        pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                        String cmChannelClearReDomainSupString = (String)BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap);
                                        QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                        List<CmChannelClearReDomain> list=null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                        if (null != list && ListUtil.isNotEmpty(list)) {
                                            //查询是否有已支付的预付款订单
                                            boolean flag = false;
                                            for (CmChannelClearReDomain channelClear : list) {
                                                if (2 == channelClear.getDataState()) {
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                            if (flag) {
                                                dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The completion time is the contract's last modification time. When that
                        // is null, the current time at the moment this row is built is used
                        // instead.
                        dot.setOrderTotalDate(ocContractDomain.getGmtModified());//订单统计 - 完成时间
                        if(null == ocContractDomain.getGmtModified()){
                            dot.setOrderTotalDate(new Date());
                        }
                    }
                    // Set for every row, whatever branch was taken, from the contract's channel
                    // code.
                    dot.setChannelCode(ocContractDomain.getChannelCode());
                    daOrderTotalList.add(dot);
                }
            }
            //批量插入订单统计
            logger.error("----五记录-----插入数据------", JsonUtil.buildNormalBinder().toJson(daOrderTotalList));
            // Saves every built row in one batch call, after the whole goods loop has finished. An
            // exception earlier in the loop means nothing from this run is saved.
            orderTotalService.saveOrderTotalReBatch(daOrderTotalList);
        } else {
            //如果有同步过这笔订单，则修改已有订单统计的值。
            logger.error("----有记录-----订单状态------",ocContractDomain.getDataState());
            // Every update carries the contract's current state. States other than 2 and 3 send
            // only the state along with the query keys.
            map.put("dataOcstate", ocContractDomain.getDataState());
            // For state 2 this path mirrors the insert path, but it writes the amounts into the
            // map under the column names instead of onto a row object.
            if (2 == ocContractDomain.getDataState()) {
                //订单支付
                List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
                // A non-empty settlement list on the contract means no router query for
                // settlements is made.
                if (ListUtil.isNotEmpty(ocContractSettls)) {
                    for (OcContractSettlDomain contractSettl : ocContractSettls) {
                        if ("VD".equals(contractSettl.getContractSettlBlance())) {
                            //虚拟币
                            map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
                        } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                            //线上预付款
                            //根据订单编号查询是否是预付款订单  cm_channel_clear 是已支付
                            Map<String,Object> pmap= new HashMap<String,Object>();
                            Map<String,Object> paramSettl = new HashMap<String, Object>();
                            paramSettl.put("tenantCode",contractSettl.getTenantCode());
                            paramSettl.put("businessOrderno",contractSettl.getContractBillcode());
                            paramSettl.put("dicClearCode","PAY");
                            pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                            // Same "PAY" clearing lookup as on the insert path, keyed by the
                            // settlement's tenant and contract bill code.
                            String cmChannelClearReDomainSupString = (String)BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap);
                            QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                            List<CmChannelClearReDomain> list=null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                            if (null != list && ListUtil.isNotEmpty(list)) {
                                //查询是否有已支付的预付款订单
                                boolean flag = false;
                                // Stops at the first clearing record in state 2. Without one, no
                                // "pricesetMaxeprice" key is added and the update does not carry
                                // that value.
                                for (CmChannelClearReDomain channelClear : list) {
                                    if (2 == channelClear.getDataState()) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag) {
                                    map.put("pricesetMaxeprice", contractSettl.getContractSettlPmoney());
                                }
                            }
                        }
                    }
                } else {
                    // Fallback settlement query by B bill code, used only when the contract
                    // carries no settlements.
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("tenantCode", tenantCode);
                    paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
                    String ocContractSettlStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode", "1.0", "0", paramMap);

                    List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr, OcContractSettl.class);
                    // A null or empty reply adds no amount keys. The update then still carries the
                    // state and completion date.
                    if (ListUtil.isNotEmpty(ocContractSettlList)) {
                        for (OcContractSettl contractSettl : ocContractSettlList) {
                            if ("VD".equals(contractSettl.getContractSettlBlance())) {
                                //虚拟币
                                map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
                            } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                                //线上预付款
                                //根据订单编号查询是否是预付款订单  cm_channel_clear 是已支付
                                Map<String,Object> pmap= new HashMap<String,Object>();
                                Map<String,Object> paramSettl = new HashMap<String, Object>();
                                paramSettl.put("tenantCode",contractSettl.getTenantCode());
                                paramSettl.put("businessOrderno",contractSettl.getContractBillcode());
                                paramSettl.put("dicClearCode","PAY");
                                pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                String cmChannelClearReDomainSupString = (String)BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap);
                                QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup=(QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                List<CmChannelClearReDomain> list=null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                if (null != list && ListUtil.isNotEmpty(list)) {
                                    //查询是否有已支付的预付款订单
                                    boolean flag = false;
                                    for (CmChannelClearReDomain channelClear : list) {
                                        if (2 == channelClear.getDataState()) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        map.put("pricesetMaxeprice", contractSettl.getContractSettlPmoney());
                                    }
                                }

                            }
                        }
                    }
                }
                // The completion time is again the modification time, falling back to the current
                // time, for example when gmtModified was never set.
                map.put("orderTotalDate", ocContractDomain.getGmtModified());//订单统计 - 完成时间
                if(null == ocContractDomain.getGmtModified()){
                    map.put("orderTotalDate", new Date());
                }
                logger.error("----支付修改数据-----", JsonUtil.buildNormalBinder().toJson(map));
            } else if (3 == ocContractDomain.getDataState()) {
                //订单发货
                if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
                    //物流公司
                    String memberMname = ocContractDomain.getPackageList().get(0).getExpressName();
                    // 物流编码
                    String memberMcode = ocContractDomain.getPackageList().get(0).getExpressCode();
                    //物流单号
                    String orderBankseq = ocContractDomain.getPackageList().get(0).getPackageBillno();
                    // The package service is queried only when at least one of the three logistics
                    // values is blank on the first package and that package has an id.
                    if ((StringUtils.isBlank(memberMname) || StringUtils.isBlank(memberMcode) || StringUtils.isBlank(orderBankseq))
                            && null != ocContractDomain.getPackageList().get(0).getPackageId()) {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("packageId", ocContractDomain.getPackageList().get(0).getPackageId());
                        String ocPackageStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.getPackage", "1.0", "0", paramMap);
                        OcPackage ocPackage = JsonUtil.buildNormalBinder().getJsonToObject(ocPackageStr, OcPackage.class);
                        // A null reply keeps the possibly blank values already read from the
                        // contract's package, and those are written into the map as they are.
                        if (null != ocPackage) {
                            memberMname = ocPackage.getExpressName();
                            memberMcode = ocPackage.getExpressCode();
                            orderBankseq = ocPackage.getPackageBillno();
                        }
                    }
                    // Only the first package is read. Additional packages on the contract do not
                    // affect the stored logistics data.
                    map.put("memberMname", memberMname);
                    map.put("memberMcode", memberMcode);
                    map.put("orderBankseq", orderBankseq);
                }
            }
            logger.error("--updateOrderTotalDataOcstate---", JsonUtil.buildNormalBinder().toJson(map));
            // One call applies everything gathered in the map: the query keys, the state, and any
            // amount, date or logistics entries added above.
            orderTotalService.updateOrderTotalCyy(map);
        }
    }


    /**
     * Runs run() on a newly created thread and returns at once. Calling run() directly instead
     * would do the same work on the caller's thread.
     */
    public void start() {
        new Thread(this).start();
    }


}
