/*
 * Copies one contract into order-summary rows and daily statistic counters, running as a Runnable
 * that is usually launched through start. run first looks up summary rows by the contract billcode
 * and tenant. If none exist, it builds a row for each goods line, fills it with user, employee,
 * department, SKU and settlement data fetched through the internal router, and saves the rows in
 * one batch. If rows exist, it updates them by state: payment states write settlement amounts and
 * add sales and supplier-order counts through saveSum, and shipping states write per-SKU logistics
 * before the shared status update. saveSum locks, reads, then either adds to or inserts a
 * statistic row for today.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.data.domain.DaOpsumListDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractSettlDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.data.model.DaOpsumList;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.organize.model.OrgDepartemp;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOrderTotalService;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance is bound to a single contract at construction, so each run re-processes that same
 * contract; running it twice repeats every router call and every saveSum addition.
 */
public class CyySendOrderTotalThread implements Runnable{

    /**
     * Serves the existing-row lookup, the batch insert, and both the per-SKU logistics update and
     * the final status update, all keyed by tenant and contract billcode.
     */
    private final DaOrderTotalService orderTotalService;
    /**
     * The one contract this task processes; every value written to a summary row or update map is
     * read from it, from its goods or settlement lists, or from services queried with its codes.
     */
    private final OcContractDomain ocContractDomain;

    /**
     * Used only inside saveSum, for the lock, lookup, update and insert of daily statistic rows.
     */
    private final DaOpsumListService daOpsumListService;

    /**
     * Every progress message in this class is written at error level, including normal start and
     * branch markers.
     */
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    /**
     * The references are stored as given with no null checks, so a null argument surfaces only
     * when run first uses it.
     */
    public CyySendOrderTotalThread(DaOrderTotalService orderTotalService, OcContractDomain ocContractDomain, DaOpsumListService daOpsumListService) {
        this.orderTotalService = orderTotalService;
        this.ocContractDomain = ocContractDomain;
        this.daOpsumListService = daOpsumListService;
    }


    @Override
    public void run() {
        // The marker is logged before any query, so it appears even when the lookup below fails.
        logger.error("----开始------");
        List<DaOrderTotal> daOrderTotalList = new ArrayList<>();
        // This map is the lookup here and, in the update branch, also the update parameters. Keys
        // added there sit beside these two selector keys and must not overwrite them.
        Map<String, Object> map = new HashMap<>();
        String tenantCode = ocContractDomain.getTenantCode();
        // The contract billcode is stored in the row column channelClearSeqno, and every new row
        // receives the same value. That column is what links summary rows back to this contract.
        map.put("channelClearSeqno", ocContractDomain.getContractBillcode());
        map.put("tenantCode", tenantCode);
        // The branch below depends only on whether any row comes back. It does not compare the
        // count of rows with the count of goods lines.
        QueryResult<DaOrderTotal> daOrderTotalQueryResult = orderTotalService.queryOrderTotalPage(map);
        // A missing summary row is taken to mean this contract was never recorded. One row is then
        // inserted per goods line. Existing rows are only updated, never re-inserted.
        if (ListUtil.isEmpty(daOrderTotalQueryResult.getList())) {
            logger.error("----无记录------");
            // A null or empty goods list builds no rows, yet the batch save further down is still
            // called.
            List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
            if (ListUtil.isNotEmpty(goodsList)) {
                for (OcContractGoodsDomain cg : goodsList) {
                    DaOrderTotal dot = new DaOrderTotal();
                    // Contract-level fields are copied into every row. A contract with three goods
                    // lines repeats them three times, and only the goods, SKU, price and cost
                    // fields differ between the rows.
                    dot.setAppmanageIcode(ocContractDomain.getAppmanageIcode());
                    dot.setTenantCode(tenantCode);

                    //用户联系信息
                    dot.setMemberBname(ocContractDomain.getUserName());
                    // All member-B enrichment depends on a non-blank code. Without one, the
                    // userinfo, mschannel and channel fields of the row stay unset.
                    if (StringUtils.isNotBlank(ocContractDomain.getMemberBcode())){
                        dot.setMemberBcode(ocContractDomain.getMemberBcode());
                        Map<String,Object> mapUser = new HashMap<>();
                        mapUser.put("userPcode",ocContractDomain.getMemberBcode());
                        mapUser.put("tenantCode",ocContractDomain.getTenantCode());
                        // The user is looked up by passing the member B code as userPcode straight
                        // in the parameter map. The reply is a JSON string that is parsed only
                        // when it is non-blank.
                        String userString = (String) BaseAuth.internalRouter.inInvoke("um.user.getUserByPcode", "1.0", "0", mapUser);
                        if (StringUtils.isNotBlank(userString)){
                            UmUserDomain userDomain = JsonUtil.buildNormalBinder().getJsonToObject(userString, UmUserDomain.class);
                            if (null != userDomain){
                                dot.setUserinfoOcode(userDomain.getUserOcode());
                            }
                        }
                        // The paged query services here receive their filters as a JSON string
                        // under the key "map". The department, resource-goods, shipment-goods and
                        // clearing queries use the same wrapping, while the direct lookups pass a
                        // plain map.
                        Map<String,Object> pmap = new HashMap<>();
                        Map<String,Object> mapEmployee = new HashMap<>();
                        mapEmployee.put("tenantCode",ocContractDomain.getTenantCode());
                        mapEmployee.put("userinfoCode",ocContractDomain.getMemberBcode());
                        pmap.put("map",JsonUtil.buildNormalBinder().toJson(mapEmployee));
                        // The employee is matched by putting the member B code in userinfoCode,
                        // the same code used above for the user lookup.
                        String orgEmployeeQueryString = (String) BaseAuth.internalRouter.inInvoke("org.employee.queryEmployeePage", "1.0", "0", pmap);
                        // The typed list is rebuilt through a JSON round trip because the generic
                        // QueryResult parse does not yield OrgEmployee elements. The first
                        // employee fixes the company, and that employee's first department fixes
                        // the channel.
                        QueryResult<OrgEmployee> orgEmployeeQuery = JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeQueryString, QueryResult.class);
                        if (null != orgEmployeeQuery){
                            List<OrgEmployee> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgEmployeeQuery.getList()), OrgEmployee.class);
                            orgEmployeeQuery.setList(list);
                        }
                        if (null != orgEmployeeQuery && ListUtil.isNotEmpty(orgEmployeeQuery.getList())){
                            // Company code and short name come from the first employee only,
                            // whatever number of employees the query returns.
                            dot.setMschannelCode(orgEmployeeQuery.getList().get(0).getCompanyCode());
                            dot.setMschannelName(orgEmployeeQuery.getList().get(0).getCompanyShortname());
                            Map<String,Object> pmap1 = new HashMap<>();
                            Map<String,Object> paramMap = new HashMap<>();
                            paramMap.put("tenantCode", tenantCode);
                            // The department query is filtered only by tenant and the first
                            // employee's code. Its first row supplies the channel code and name.
                            paramMap.put("employeeCode",orgEmployeeQuery.getList().get(0).getEmployeeCode());
                            pmap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                            String orgDepartempQueryString = (String) BaseAuth.internalRouter.inInvoke("org.depart.queryDepartempPage","1.0","0",pmap1);
                            QueryResult<OrgDepartemp> orgDepartempQuery = JsonUtil.buildNormalBinder().getJsonToObject(orgDepartempQueryString, QueryResult.class);
                            if (null != orgDepartempQuery){
                                List<OrgDepartemp> list2 = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(orgDepartempQuery.getList()), OrgDepartemp.class);
                                orgDepartempQuery.setList(list2);
                            }
                            if (null != orgDepartempQuery && ListUtil.isNotEmpty(orgDepartempQuery.getList())){
                                dot.setChannelCode(orgDepartempQuery.getList().get(0).getDepartCode());
                                dot.setChannelName(orgDepartempQuery.getList().get(0).getDepartName());
                            }
                        }
                    }

                    //客户联系信息
                    dot.setMemberCode(ocContractDomain.getMemberCcode());
                    // Customer code and name are copied from the contract's member C fields
                    // without any lookup.
                    dot.setMemberName(ocContractDomain.getMemberCname());
                    //物流信息
                    dot.setInsuranceOpcode(ocContractDomain.getGoodsReceiptMem());
                    // The insurance opcode slots carry the receiver's name, phone and address in
                    // slots 0 to 2. Slot 3, set below, carries the goods name.
                    dot.setInsuranceOpcode1(ocContractDomain.getGoodsReceiptPhone());
                    dot.setInsuranceOpcode2(ocContractDomain.getGoodsReceiptArrdess());
                    //订单及明细
                    dot.setContractObillcode(ocContractDomain.getContractBbillcode());
                    // The row keeps two bill numbers. The contract billcode is the row selector,
                    // and the contract B billcode is the business order number used in the
                    // settlement and clearing lookups.
                    dot.setChannelClearSeqno(ocContractDomain.getContractBillcode());
                    // This is only the state at insert time. Later runs over existing rows
                    // overwrite it through the dataOcstate key of the update map.
                    dot.setDataOcstate(ocContractDomain.getDataState());
                    dot.setOrderTotalType(ocContractDomain.getContractType());
                    dot.setPricesetRefrice(ocContractDomain.getPricesetRefrice());
                    // Goods fields land in columns with other names: goods number in goodsClass
                    // and SKU number in skuShowno. The shipping update later selects rows by
                    // skuShowno, so this mapping must stay as it is.
                    dot.setInsuranceOpcode3(cg.getGoodsName());
                    dot.setGoodsClass(cg.getGoodsNo());
                    dot.setSkuName(cg.getSkuName());
                    dot.setSkuShowno(cg.getSkuNo());
                    BigDecimal goodsPrice = cg.getPricesetNprice();
                    dot.setPricesetNrpice(goodsPrice);
                    // orderTotalNum holds the goods quantity. Num1 holds the sale amount, Num2 the
                    // SKU's unit price, Num3 that price times quantity, Num4 the logistics fee and
                    // Num5 the voucher amount.
                    dot.setOrderTotalNum(cg.getGoodsNum());
                    // Line amount is unit price times quantity, for example 12.50 × 4 = 50.00. A
                    // null price leaves it unset; a null quantity throws here and stops the whole batch.
                    if (goodsPrice != null) {
                        dot.setOrderTotalNum1(goodsPrice.multiply(cg.getGoodsNum()));
                    }
                    Map<String, Object> paramSku = new HashMap<>();
                    paramSku.put("skuNo", cg.getSkuNo());
                    paramSku.put("channelVer", "0");
                    paramSku.put("tenantCode",tenantCode);
                    logger.error("--getSkuByCode---", JsonUtil.buildNormalBinder().toJson(paramSku));
                    // The SKU is looked up with the goods line's own member C code rather than the
                    // contract's, together with the SKU number and tenant.
                    Map<String,Object> mapSku = new HashMap<String,Object>();
                    mapSku.put("tenantCode", tenantCode);
                    mapSku.put("memberCode", cg.getMemberCcode());
                    mapSku.put("skuNo", cg.getSkuNo());
                    //根据skuNo和memberCode获取SKU信息
                    String rsSkuString = (String) BaseAuth.internalRouter.inInvoke("rs.sku.getSkuBySkuNoAndMemberCode","1.0","0",mapSku);
                    // A null parse result, such as from an empty reply, skips both SKU price
                    // fields.
                    RsSku byCode = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuString, RsSku.class);
                    if (byCode != null){
                        // With a SKU price of 8.00 and a quantity of 4, Num2 becomes 8.00 and Num3
                        // becomes 32.00.
                        dot.setOrderTotalNum2(byCode.getPricesetAsprice());
                        // The cost price comes from the SKU looked up by SKU number and the goods
                        // line's member. When no SKU is found, both cost fields stay unset.
                        if (byCode.getPricesetAsprice() != null) {
                            dot.setOrderTotalNum3(byCode.getPricesetAsprice().multiply(cg.getGoodsNum()));
                        }
                    }

                    //物流费
                    dot.setOrderTotalNum4(ocContractDomain.getGoodsLogmoney());
                    //订单总金额
                    dot.setOrderRefrice(ocContractDomain.getGoodsPmoney());
                    //参与打款金额
                    if ("08".equals(ocContractDomain.getContractType())){
                        // Only contract type "08" forces zero. Every other type copies data B
                        // money unchanged, null included.
                        dot.setOrderNprice(BigDecimal.ZERO);
                    } else {
                        dot.setOrderNprice(ocContractDomain.getDataBmoney());
                    }
                    //订单明细总金额
                    dot.setContractGoodsMoney(cg.getContractGoodsMoney());
                    // Settlement amounts and the order date are filled in only for state 2. Rows
                    // for other states leave them unset.
                    if (ocContractDomain.getDataState() == 2) {
                        // Settlement lines carried on the contract are used first. Only when that
                        // list is null or empty are they fetched from the contract service below.
                        List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
                        if (ListUtil.isNotEmpty(ocContractSettls)) {
                            for (OcContractSettlDomain contractSettl : ocContractSettls) {
                                // A "VD" settlement line sets the voucher amount. A "CAS" line
                                // sets its amount only when some PAY clearing record for the order
                                // has state 2. When several lines share a code, the last match
                                // wins.
                                if ("VD".equals(contractSettl.getContractSettlBlance())){
                                    dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
                                }else if ("CAS".equals(contractSettl.getContractSettlBlance())){
                                    // The clearing query is keyed by the settlement line's tenant,
                                    // the contract B billcode and the clear code PAY. The
                                    // settlement line itself only supplies the amount.
                                    Map<String, Object> pmap2 = new HashMap<>();
                                    Map<String, Object> paramSettl = new HashMap<>();
                                    paramSettl.put("tenantCode", contractSettl.getTenantCode());
                                    paramSettl.put("businessOrderno", ocContractDomain.getContractBbillcode());
                                    paramSettl.put("dicClearCode", "PAY");
                                    pmap2.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                    // A clearing query runs for each CAS line, so a contract with
                                    // two CAS lines issues two identical queries.
                                    String cmChannelClearReDomainSupString = (String) BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap2);
                                    QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup = JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                    List<CmChannelClearReDomain> list = null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                    if (null != list && ListUtil.isNotEmpty(list)){
                                        // The scan stops at the first clearing record in state 2.
                                        // Whether later records are paid or not has no effect.
                                        boolean flag = false;
                                        for (CmChannelClearReDomain channelClear : list) {
                                            if (2 == channelClear.getDataState()){
                                                flag = true;
                                                break;
                                            }
                                        }
                                        if (flag){
                                            dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());
                                        }
                                    }
                                }
                            }
                        } else {
                            // The fallback passes a plain map with the contract B billcode under
                            // contractBillcode, not a JSON-wrapped filter. The reply is parsed as
                            // a list of settlement models.
                            Map<String, Object> paramMap = new HashMap<>();
                            paramMap.put("tenantCode", tenantCode);
                            paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
                            String ocContractSettlStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode", "1.0", "0", paramMap);
                            // The fallback lines follow the same VD and CAS rules as the
                            // contract's own lines, so where the settlements came from has no
                            // effect on the row.
                            List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr, OcContractSettl.class);
                            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                                for (OcContractSettl contractSettl : ocContractSettlList) {
                                    if ("VD".equals(contractSettl.getContractSettlBlance())){
                                        dot.setOrderTotalNum5(contractSettl.getContractSettlPmoney());
                                    }else if ("CAS".equals(contractSettl.getContractSettlBlance())){
                                        Map<String, Object> pmap2 = new HashMap<>();
                                        Map<String, Object> paramSettl = new HashMap<>();
                                        paramSettl.put("tenantCode", contractSettl.getTenantCode());
                                        paramSettl.put("businessOrderno", ocContractDomain.getContractBbillcode());
                                        paramSettl.put("dicClearCode", "PAY");
                                        pmap2.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                        String cmChannelClearReDomainSupString = (String) BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap2);
                                        QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup = JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                        List<CmChannelClearReDomain> list = null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                        if (null != list && ListUtil.isNotEmpty(list)){
                                            boolean flag = false;
                                            for (CmChannelClearReDomain channelClear : list) {
                                                if (2 == channelClear.getDataState()){
                                                    flag = true;
                                                    break;
                                                }
                                            }
                                            if (flag){
                                                dot.setPricesetMaxeprice(contractSettl.getContractSettlPmoney());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The contract's modified time is used as the order date, and the line
                        // below replaces it only when it is null.
                        dot.setOrderTotalDate(ocContractDomain.getGmtModified());
                        // The order date falls back to now when the contract has no modified time.
                        if (null == ocContractDomain.getGmtModified()) {
                            dot.setOrderTotalDate(new Date());
                        }
                    }
                    // A row is added only after all its lookups finish. An exception during any
                    // goods line leaves run before the batch save, so none of this contract's rows
                    // are stored.
                    daOrderTotalList.add(dot);
                }
            }
            // The whole batch is logged as JSON before it is saved.
            logger.error("----五记录-----插入数据------", JsonUtil.buildNormalBinder().toJson(daOrderTotalList));
            // This is reached even when the goods list is empty, so the batch save may receive an
            // empty list.
            orderTotalService.saveOrderTotalReBatch(daOrderTotalList);
        } else {
            // The state is logged before the branch chooses an update path.
            logger.error("----有记录-----订单状态------", ocContractDomain.getDataState());
            // The lookup map is reused as the update parameters. It keeps channelClearSeqno and
            // tenantCode as the row selector and gains the new state and any amounts.
            map.put("dataOcstate", ocContractDomain.getDataState());
            // States 2 and 30 take the payment path here, and states 3 and 8 take the shipping
            // path. Every state, including others, still reaches the status update at the end.
            if (2 == ocContractDomain.getDataState() || 30 == ocContractDomain.getDataState()) {
                // When contract type is "24" and state is 2, settlement amounts and the order date
                // are not put into the update map. The sales and supplier-order counts below still
                // run.
                if (!"24".equals(ocContractDomain.getContractType()) || 2 != ocContractDomain.getDataState()) {
                    // This mirrors the settlement logic of the insert path, but amounts go into
                    // the update map under the same names as the row fields, and they reach
                    // storage only through the final status update.
                    List<OcContractSettlDomain> ocContractSettls = ocContractDomain.getOcContractSettlList();
                    if (ListUtil.isNotEmpty(ocContractSettls)) {
                        for (OcContractSettlDomain contractSettl : ocContractSettls) {
                            if ("VD".equals(contractSettl.getContractSettlBlance())) {
                                // When several VD lines exist, each put replaces the previous one,
                                // so the last VD amount is the one sent.
                                map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
                            } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                                Map<String, Object> pmap2 = new HashMap<>();
                                Map<String, Object> paramSettl = new HashMap<>();
                                paramSettl.put("tenantCode", contractSettl.getTenantCode());
                                paramSettl.put("businessOrderno", ocContractDomain.getContractBbillcode());
                                paramSettl.put("dicClearCode", "PAY");
                                pmap2.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                String cmChannelClearReDomainSupString = (String) BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap2);
                                QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup = JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                List<CmChannelClearReDomain> list = null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                if (null != list && ListUtil.isNotEmpty(list)) {
                                    boolean flag = false;
                                    for (CmChannelClearReDomain channelClear : list) {
                                        if (2 == channelClear.getDataState()) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        // The paid-CAS amount reaches storage through the final
                                        // update, not through a separate call.
                                        map.put("pricesetMaxeprice", contractSettl.getContractSettlPmoney());
                                    }
                                }
                            }
                        }
                    } else {
                        // As in the insert path, this fallback runs only when the contract carries
                        // no settlement lines.
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("tenantCode", tenantCode);
                        paramMap.put("contractBillcode", ocContractDomain.getContractBbillcode());
                        String ocContractSettlStr = (String) BaseAuth.internalRouter.inInvoke("oc.contract.queryContractSettlByContractCode", "1.0", "0", paramMap);
                        List<OcContractSettl> ocContractSettlList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlStr, OcContractSettl.class);
                        if (ListUtil.isNotEmpty(ocContractSettlList)) {
                            for (OcContractSettl contractSettl : ocContractSettlList) {
                                if ("VD".equals(contractSettl.getContractSettlBlance())) {
                                    map.put("orderTotalNum5", contractSettl.getContractSettlPmoney());
                                } else if ("CAS".equals(contractSettl.getContractSettlBlance())) {
                                    Map<String, Object> pmap2 = new HashMap<>();
                                    Map<String, Object> paramSettl = new HashMap<>();
                                    paramSettl.put("tenantCode", contractSettl.getTenantCode());
                                    paramSettl.put("businessOrderno", ocContractDomain.getContractBbillcode());
                                    paramSettl.put("dicClearCode", "PAY");
                                    pmap2.put("map", JsonUtil.buildNormalBinder().toJson(paramSettl));
                                    String cmChannelClearReDomainSupString = (String) BaseAuth.internalRouter.inInvoke("cm.channelClear.querychannelClearPage", "1.0", "0", pmap2);
                                    QueryResult<CmChannelClearReDomain> cmChannelClearReDomainSup = JsonUtil.buildNormalBinder().getJsonToObject(cmChannelClearReDomainSupString, QueryResult.class);
                                    List<CmChannelClearReDomain> list = null == cmChannelClearReDomainSup ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cmChannelClearReDomainSup.getList()), CmChannelClearReDomain.class);
                                    if (null != list && ListUtil.isNotEmpty(list)) {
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
                    // The order date goes into the same map, so the final update writes it
                    // together with the state and amounts.
                    map.put("orderTotalDate", ocContractDomain.getGmtModified());
                    if (null == ocContractDomain.getGmtModified()) {
                        map.put("orderTotalDate", new Date());
                    }
                }
                // 累计商品销量、供应链订单数
                if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
                    // 以商品编号来计算的累计
                    boolean pmFlag=true;
                    boolean pmCheckFlag=false;
                    // Each goods line that is not type "1" and that matches a resource goods adds
                    // its quantity to today's GoodsSales row for that goods code.
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
                        // Goods lines of type "1" are skipped and never counted in goods sales.
                        if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                            continue;
                        }
                        String goodsCode=null;
                        Map<String,Object> pmap1 = new HashMap<>();
                        Map<String,Object > paramMap = new HashMap<>();
                        paramMap.put("tenantCode",tenantCode);
                        // Resource goods are matched by the line's goods number and member C code,
                        // so the same goods number under another member can resolve to a different
                        // goods code.
                        paramMap.put("goodsNo",ocContractGoodsDomain.getGoodsNo());
                        paramMap.put("memberCcode",ocContractGoodsDomain.getMemberCcode());
                        pmap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                        String rsResourceGoodsQueryStr = (String) BaseAuth.internalRouter.inInvoke("rs.resourceGoods.queryResourceGoodsPage", "1.0", "0", pmap1);
                        QueryResult<RsResourceGoods> rsResourceGoodsQuery = JsonUtil.buildNormalBinder().getJsonToObject(rsResourceGoodsQueryStr, QueryResult.class);
                        // The generic parse is turned back into typed RsResourceGoods through a
                        // JSON round trip before the first element is read.
                        List<RsResourceGoods> rsResourceGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsQuery.getList()), RsResourceGoods.class);
                        rsResourceGoodsQuery.setList(rsResourceGoodsList);
                        // A goods number with no resource-goods match has no goods code, so it
                        // adds nothing to sales.
                        if(ListUtil.isEmpty(rsResourceGoodsQuery.getList())){
                            continue;
                        }
                        // Only the first match supplies the code. Any extra matches for the same
                        // goods number and member are ignored.
                        goodsCode = rsResourceGoodsQuery.getList().get(0).getGoodsCode();
                        // The sales count is keyed by the resource goods code of the first match,
                        // not by the contract's goods number.
                        saveSum("GoodsSales", ocContractGoodsDomain.getGoodsNum(), goodsCode, ocContractGoodsDomain.getGoodsName(),ocContractDomain.getTenantCode(), null, null);
                    }
                }
                // This counts one supplier order per call for the contract's member, whatever the
                // goods list holds. Each run that reaches the paid or state-30 branch adds 1
                // again.
                saveSum("SupplierOrder", new BigDecimal("1"), ocContractDomain.getMemberCcode(), ocContractDomain.getMemberCname(),ocContractDomain.getTenantCode(), null, null);
                // The log shows the update map exactly as the final update will receive it,
                // including any amounts and the order date.
                logger.error("----支付修改数据-----", JsonUtil.buildNormalBinder().toJson(map));
            } else if (3 == ocContractDomain.getDataState() || 8 == ocContractDomain.getDataState()) {//发货
                // Each goods line's logistics update matches on contract code, SKU number,
                // customer member and current state, so only the row for that SKU is touched.
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
                    // mapWl is built separately for each goods line. Its selector adds the SKU
                    // number, member C code and current state to tenant and contract, so each
                    // update narrows to a single SKU's rows.
                    Map<String,Object> mapWl = new HashMap<>();
                    mapWl.put("tenantCode",tenantCode);
                    // The contract code is taken from the goods line, not from the contract, so it
                    // must match the billcode that existing rows were saved with.
                    mapWl.put("channelClearSeqno",ocContractGoodsDomain.getContractBillcode());
                    mapWl.put("skuShowno",ocContractGoodsDomain.getSkuNo());
                    mapWl.put("memberCode",ocContractDomain.getMemberCcode());
                    mapWl.put("dataOcstate",ocContractDomain.getDataState());

                    // The three builders gather package name, mode and bill number for each
                    // shipment, in the same order, so the nth segment of each belongs to the same
                    // shipment.
                    StringBuilder memberMname = new StringBuilder(); //物流名称
                    StringBuilder memberMcode = new StringBuilder(); //物流编码
                    StringBuilder orderBankseq = new StringBuilder(); //物流单号
                    Map<String,Object> pmap1 = new HashMap<>();
                    Map<String,Object > paramMap = new HashMap<>();
                    paramMap.put("tenantCode",tenantCode);
                    // Shipment-goods records are found by the goods line's contract goods code and
                    // contract billcode.
                    paramMap.put("contractGoodsCode",ocContractGoodsDomain.getContractGoodsCode());
                    paramMap.put("contractBillcode",ocContractGoodsDomain.getContractBillcode());
                    pmap1.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                    String sendGoodsGoodsStr = (String) BaseAuth.internalRouter.inInvoke("sg.sendgoods.querySendgoodsGoodsPage", "1.0", "0", pmap1);
                    QueryResult<SgSendgoodsGoodsReDomain> sendGoodsGoodsQuery = JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsGoodsStr, QueryResult.class);
                    List<SgSendgoodsGoodsReDomain> sendGoodsGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sendGoodsGoodsQuery.getList()), SgSendgoodsGoodsReDomain.class);
                    sendGoodsGoodsQuery.setList(sendGoodsGoodsList);
                    // A goods line with no shipment records gets no logistics update.
                    if(ListUtil.isEmpty(sendGoodsGoodsQuery.getList())){
                        continue;
                    }
                    // Each shipment-goods record leads to a second lookup of its shipment by code,
                    // so one goods line shipped in three parcels makes three lookups.
                    for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendGoodsGoodsQuery.getList()) {
                        Map<String,Object> sendMap = new HashMap<>();
                        sendMap.put("tenantCode",tenantCode);
                        sendMap.put("sendgoodsCode",sgSendgoodsGoodsReDomain.getSendgoodsCode());
                        // The shipment lookup passes tenant and shipment code as a plain map, not
                        // a JSON-wrapped filter.
                        String sendGoodsStr = (String) BaseAuth.internalRouter.inInvoke("sg.sendgoods.getSendgoodsByCode", "1.0", "0", sendMap);
                        SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsStr, SgSendgoodsReDomain.class);
                        // A shipment code that returns nothing is skipped, which keeps the three
                        // joined lists in step.
                        if (null == sgSendgoodsReDomain){
                            continue;
                        }
                        // A null package field is appended as the text "null", which keeps the
                        // segment positions lined up across the three strings.
                        memberMname.append("/").append(sgSendgoodsReDomain.getPackageName());
                        memberMcode.append("/").append(sgSendgoodsReDomain.getPackageMode());
                        orderBankseq.append("/").append(sgSendgoodsReDomain.getPackageBillno());
                    }
                    // Each piece is appended with a leading "/", so substring(1) removes the first
                    // separator. For example, "/A/B" becomes "A/B". The three builders grow
                    // together, so when one is non-empty all are.
                    if (memberMname.length() > 0 || memberMcode.length() > 0 || orderBankseq.length() > 0){
                        // For two shipments the stored name is "A/B" and the mode and bill number
                        // follow the same pattern, each one string in a single column.
                        mapWl.put("memberMname",memberMname.substring(1,memberMname.length()));
                        mapWl.put("memberMcode",memberMcode.substring(1,memberMcode.length()));
                        mapWl.put("orderBankseq",orderBankseq.substring(1,orderBankseq.length()));
                        logger.error("--updateOrderTotalDataWl---", JsonUtil.buildNormalBinder().toJson(mapWl));
                        // This update runs once per goods line that has shipments, before the
                        // shared status update below.
                        orderTotalService.updateOrderTotalCyy(mapWl);
                    }
                }
            }
            // This update runs for every state whenever rows already exist, including after the
            // per-goods logistics updates in the shipping branch.
            logger.error("--updateOrderTotalDataOcstate---", JsonUtil.buildNormalBinder().toJson(map));
            // The map still selects by contract billcode and tenant alone, so this update covers
            // every row of the contract and not a single SKU.
            orderTotalService.updateOrderTotalCyy(map);
        }

    }

    /**
     * 保存统计
     *
     * @param opsetType
     * @param num
     */
    void saveSum(String opsetType, BigDecimal num, String opsumDimcode, String opsumDimname, String tenantCode, String opsumDimcode1, String opsumDimname1) {
        // Only the type and the primary dimension code are required; a blank in either makes this
        // a no-op, so no statistics row is written or updated.
        if (StringUtils.isBlank(opsetType) || StringUtils.isBlank(opsumDimcode)) {
            // Returning early here drops the count silently. For example, a goods line whose
            // resource goods has a blank code adds nothing.
            return;
        }
        // Passing the date through a Calendar gives back the same instant, so date is simply the
        // current time.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        date = calendar.getTime();
        String pattern = "yyyy-MM-dd";
        // A new formatter is made on each call, and it uses the JVM's default time zone, so the
        // day boundary follows the server's zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The day bucket is the current date formatted as yyyy-MM-dd at call time, not the
        // contract's modified time. The same contract therefore counts toward today's row.
        String formatDate = sdf.format(date);
        DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
        // Every row written here uses the fixed code "report", and the set name always equals the
        // type.
        daOpsumListDomain.setOpsumCode("report");
        daOpsumListDomain.setOpsumDate(formatDate);
        daOpsumListDomain.setOpsetType(opsetType);
        daOpsumListDomain.setOpsetName(opsetType);
        daOpsumListDomain.setOpsumDimcode(opsumDimcode);
        daOpsumListDomain.setOpsumDimname(opsumDimname);
        // A blank secondary dimension is stored as "all", so rows saved without one all share the
        // same key value.
        daOpsumListDomain.setOpsumDimcode1(StringUtils.isBlank(opsumDimcode1) ? "all" : opsumDimcode1);
        daOpsumListDomain.setOpsumDimname1(StringUtils.isBlank(opsumDimname1) ? "all" : opsumDimname1);
        // The second extra dimension is always "all". Together with the blank-to-"all" rule above,
        // calls that give no extra dimensions all share one key per day, type and primary
        // dimension.
        daOpsumListDomain.setOpsumDimcode2("all");
        daOpsumListDomain.setOpsumDimname2("all");
        // The incoming amount is set first. It is the stored value when no row exists yet, and one
        // operand of the sum when a row does.
        daOpsumListDomain.setOpsumListNum(num);
        daOpsumListDomain.setTenantCode(tenantCode);
        // The key holds tenant, day, type and both first dimensions. The fixed report code and the
        // second extra dimension are not part of it.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", daOpsumListDomain.getTenantCode());
        map.put("opsumDate", daOpsumListDomain.getOpsumDate());
        map.put("opsetType", daOpsumListDomain.getOpsetType());
        map.put("opsumDimcode", daOpsumListDomain.getOpsumDimcode());
        map.put("opsumDimname", daOpsumListDomain.getOpsumDimname());
        map.put("opsumDimcode1", daOpsumListDomain.getOpsumDimcode1());
        map.put("opsumDimname1", daOpsumListDomain.getOpsumDimname1());
        // The lock call runs before the lookup, using the same key map of tenant, day, type and
        // both first dimensions. The read and update that follow are meant to see the row as
        // locked here.
        daOpsumListService.updateOpsumlistLock(map);
        // The lookup reuses the lock key map, so it targets the same row the lock call just
        // addressed.
        QueryResult<DaOpsumList> opsumListPage = daOpsumListService.queryOpsumListPage(map);
        if (null != opsumListPage && !ListUtil.isEmpty(opsumListPage.getList())) {
            // When several rows match the key, only the first is read and updated.
            DaOpsumList daOpsumList = opsumListPage.getList().get(0);
            try {
                // The copy runs before the sum is taken, and a failed copy is only printed. The
                // stored count is still added to num, and the row is still updated.
                BeanUtils.copyAllPropertys(daOpsumListDomain,daOpsumList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new count is added to the stored count, so calling this twice for the same day
            // and dimensions adds twice. For example, a stored 5 plus an incoming 3 is saved as 8.
            num = num.add(daOpsumList.getOpsumListNum());
            daOpsumListDomain.setOpsumListNum(num);
            // The summed count is set after the copy, so the count written is the sum whatever the
            // copy changed.
            daOpsumListService.updateOpsumList(daOpsumListDomain);
        } else {
            // A first call for the day stores the incoming amount as is. For example, the first
            // GoodsSales call with quantity 4 stores 4, and the supplier-order count starts at 1.
            daOpsumListService.saveOpsumList(daOpsumListDomain);
        }
    }

    /**
     * Each call runs the work on a new, unmanaged thread. Failures surface only on that thread.
     */
    public void start(){
        // Each call creates and starts a new thread, so calling start twice runs the whole sync
        // twice at the same time on the same contract.
        new Thread(this).start();
    }
}
