/*
 * Turns an invoicing application and its goods lines into the detail lines of an invoice request,
 * posts it through HttpFormfacade, and applies callback results about issued invoices. sendInvoice
 * loads the order, buyer and seller records, then rewrites the goods lines' amounts in place in
 * two passes: gift lines take a share of the paid amount, and lines outside goods types 0, 1 and 3
 * are spread over the rest. receiveInvoice checks every callback entry with checkInvinvlist before
 * any state is changed through updateInvlist. Every lookup except queryInvlistGoodsPage sends the
 * same fixed literal as tenantCode.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sap.JbsSapServerConstants;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.sap.domian.InvInvlistDomain;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.sap.domian.InvInvlistGoodsDomain;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.sap.domian.InvUserinv;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.invoice.domain.UmUser;
import com.talvibex.laser.service.invoice.domain.UmUserinfo;
import com.talvibex.laser.service.sap.facade.http.HttpFormfacade;
import com.talvibex.laser.service.sap.facade.request.JbsSapSendInvoiceRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapSendInvoiceResponse;
import com.talvibex.laser.service.sap.service.InvoiceService;
import com.talvibex.laser.service.sap.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state in fields; each method works from its arguments and from router lookups,
 * so the only field is the log-key prefix below.
 */
public class InvoiceServiceImpl extends BaseServiceImpl implements InvoiceService {

    /**
     * Prefix joined to a method-specific suffix to form the key of every log entry written here.
     */
    private String SYS_CODE = "jbsSap.InvoiceServiceImpl";

    /**
     * Returns the string built by JbsUtils.getErrorMap at the first failing check, or by
     * JbsUtils.getSuccessMap once the request succeeds. Along the way it overwrites amounts,
     * prices, quantities and defaults on the caller's goods objects, so those objects stay altered
     * even when an error map is returned halfway through.
     */
    @Override
    public String sendInvoice(InvInvlistDomain invInvlist) throws Exception {
        HttpFormfacade httpFormfacade;
        // A null application can't be logged or read, so it is rejected before anything else with
        // code 01.
        if (null == invInvlist) {
            this.logger.error(SYS_CODE + ".sendInvoice.invInvlist.null");
            return JbsUtils.getErrorMap("invInvlist参数不能为空！", "01");
        }
        this.logger.info(SYS_CODE + ".sendInvoice.invInvlist", JsonUtil.buildNonDefaultBinder().toJson(invInvlist));

        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = invInvlist.getInvInvlistGoodsDomainList();

        // Without goods lines no invoice detail could be built; the tenant and application codes
        // are logged to identify the rejected application.
        if (ListUtil.isEmpty(invInvlistGoodsDomainList)) {
            this.logger.error(SYS_CODE + ".sendInvoice.invInvlistGoodsList.null", invInvlist.getTenantCode() + "=======" + invInvlist.getInvlistCode());

            return JbsUtils.getErrorMap("invInvlistGoodsList不能为空！", "01");
        }
        // The order is found by the application's invlistOpcode, and its member code and tenant
        // code select the seller record below; a blank invlistOpcode also ends here because
        // checkOcContract returns null for it.
        OcContractReDomain ocContractReDomain = checkOcContract(invInvlist.getInvlistOpcode());
        if (null == ocContractReDomain) {
            this.logger.error(SYS_CODE + ".sendInvoice.ocContractReDomain.01");
            return JbsUtils.getErrorMap("订单号不存在", "01");
        }
        /**关联原发票号码**/
        String originalInvoiceNo = null;
        // The buyer comes from the application's userinvCode; queryOneInvUser returns null for a
        // blank code or an unknown record.
        InvUserinv invUserinv = queryOneInvUser(invInvlist.getUserinvCode());
        if(null == invUserinv){
            return JbsUtils.getErrorMap("invUserinv", "无开票人");
        }
        // queryInvUser returns null rather than an empty list when nothing matches, and
        // ListUtil.isEmpty covers both; only the first seller record found is used.
        List<InvUserinv> invUser = queryInvUser(ocContractReDomain.getMemberMcode(), ocContractReDomain.getTenantCode());
        if(ListUtil.isEmpty(invUser)){
            return JbsUtils.getErrorMap("invUser", "无销方信息");
        }
        InvUserinv invUserinvSeller = invUser.get(0);

        /**发票总金额**/
        BigDecimal sumMoney = BigDecimal.ZERO;
        // Filled in output order: each non-gift line followed by its discount line if any, then
        // every gift line with its own discount line, all numbered by g.
        List<Map<String, Object>> invoiceDetailsList = new ArrayList<Map<String, Object>>();

        List<InvInvlistGoodsDomain> zplistGoodsDomains = new ArrayList<>();
        List<InvInvlistGoodsDomain> zplistGoods = new ArrayList<>();
        BigDecimal zpfamount = BigDecimal.ZERO;
        BigDecimal zpOldfamount = BigDecimal.ZERO;
        // First pass: replaces null amounts, goods property and goods type with zero values so
        // later arithmetic and string checks don't meet null, then sorts lines into gift and paid
        // groups.
        for (InvInvlistGoodsDomain inv : invInvlistGoodsDomainList) {
            if (inv.getDataOpbillstate() == null) {
                inv.setDataOpbillstate(0);
            }

            if (null == inv.getContractGoodsInmoney()) {
                inv.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == inv.getContractGoodsMoney()) {
                inv.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if (null == inv.getGoodsPro()) {
                inv.setGoodsPro("0");
            }
            if (null == inv.getContractGoodsGtype()) {
                inv.setContractGoodsGtype("0");
            }
            // Lines with goods property 5 are skipped here and again in the second pass, so they
            // join no group, no total and no detail line.
            if ("5".equals(inv.getGoodsPro())) {
                continue;
            }

            if (inv.getDataOpbillstate() == null) {
                inv.setDataOpbillstate(0);
            }

            /***赠品移除 ***/
            if ("1".equals(inv.getContractGoodsGtype())) {
                // A goods type 1 line is a gift: its original price (inmoney) counts toward
                // zpOldfamount. Type 0 lines add their paid amount to zpfamount. Any other type,
                // such as 3, joins neither group, so it neither gives nor receives a gift share.
                zpOldfamount = zpOldfamount.add(inv.getContractGoodsInmoney());
                zplistGoodsDomains.add(inv);
            }else if ("0".equals(inv.getContractGoodsGtype())) {
                zpfamount = zpfamount.add(inv.getContractGoodsMoney());
                zplistGoods.add(inv);
            }
        }

        /***处理赠品逻辑（按销售占比） ***/
        Boolean zrflag = false;
        Integer zpSize = 0;
        // Runs only when at least one gift line exists; zrflag then tells the main loop to leave
        // the rounding remainder to the last gift line instead of the last paid line.
        if(ListUtil.isNotEmpty(zplistGoodsDomains)){
             zpSize = zplistGoodsDomains.size();
             zrflag = true;
            BigDecimal tempAll = BigDecimal.ZERO;
            for (InvInvlistGoodsDomain invInvlistGoods : zplistGoods) {
                if (invInvlistGoods.getGoodsNum() == null) {
                    invInvlistGoods.setGoodsNum(BigDecimal.ONE);
                }
                if (null == invInvlistGoods.getContractGoodsInmoney()) {
                    invInvlistGoods.setContractGoodsInmoney(BigDecimal.ZERO);
                }
                // Each type 0 line keeps the fraction of the paid total given by its paid amount
                // over paid total plus gift original prices. Example: one paid line of 90 and a
                // gift worth 10 give 90 / 100 * 90 = 81.00. If both sums are zero, the divide
                // throws ArithmeticException.
                BigDecimal temp =  ((invInvlistGoods.getContractGoodsMoney().divide(zpfamount.add(zpOldfamount),8,BigDecimal.ROUND_HALF_UP)).multiply(zpfamount)).setScale(2,BigDecimal.ROUND_HALF_UP);
                invInvlistGoods.setContractGoodsMoney(temp);
                tempAll = tempAll.add(temp);
                // Unit price is recomputed from the reduced amount, rounded to 2 places; a null
                // quantity was set to one just above.
                invInvlistGoods.setContractGoodsPrice(invInvlistGoods.getContractGoodsMoney().divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
            }

            // What the paid lines gave up goes to the gift lines; in the example, 90 - 81.00 =
            // 9.00.
            BigDecimal newZpfamount = zpfamount.subtract(tempAll);
            int i = 0;
            BigDecimal newtempAll = BigDecimal.ZERO;

            /**赠品**/
            for (InvInvlistGoodsDomain zpinvInvlistGoods : zplistGoodsDomains) {
                // i counts gifts so the last one can be recognised.
                ++i;
                if (zpinvInvlistGoods.getGoodsNum() == null) {
                    zpinvInvlistGoods.setGoodsNum(BigDecimal.ONE);
                }
                if (null == zpinvInvlistGoods.getContractGoodsInmoney()) {
                    zpinvInvlistGoods.setContractGoodsInmoney(BigDecimal.ZERO);
                }

                BigDecimal newzptemp = BigDecimal.ZERO;
                // Every gift but the last takes its proportional share rounded to 2 places; the
                // last takes newZpfamount minus the shares already given, so gift amounts add up
                // to newZpfamount exactly. With a single gift worth 10 in the example, it is the
                // last and gets 9.00 - 0 = 9.00.
                if (i != zplistGoodsDomains.size()) {
                    if("1".equals(zpinvInvlistGoods.getContractGoodsGtype())){
                    newzptemp = ((zpinvInvlistGoods.getContractGoodsInmoney().divide(zpfamount.add(zpOldfamount),8,BigDecimal.ROUND_HALF_UP).multiply(zpfamount)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    }
                    zpinvInvlistGoods.setContractGoodsMoney(newzptemp);
                    newtempAll = newtempAll.add(newzptemp);
                } else {
                    newzptemp = newZpfamount.subtract(newtempAll);
                    zpinvInvlistGoods.setContractGoodsMoney(newzptemp);
                }
                // Unit price follows the new gift amount; 9.00 over quantity 1 gives 9.00.
                zpinvInvlistGoods.setContractGoodsPrice(zpinvInvlistGoods.getContractGoodsMoney().divide(zpinvInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
            }
        }

        this.logger.error("invInvlistGoodsDomainList+++++", JsonUtil.buildNonDefaultBinder().toJson(invInvlistGoodsDomainList));
        // i counts non-gift lines in the main loop to find the last of them.
        Integer i = 0;
        Integer j = 0;
        List<InvInvlistGoodsDomain> invInvlistGoodsDomains = new ArrayList<>();

        // famount collects the paid amounts of lines whose goods type is not 0, 1 or 3; those
        // lines get no detail line of their own, and their total is spread over the kept lines as
        // temp below.
        BigDecimal famount = BigDecimal.ZERO;
        BigDecimal yjFamount = BigDecimal.ZERO;

        // Second pass over the same list, after gift amounts were rewritten; it repeats the null
        // defaults and the goods property 5 skip.
        for (InvInvlistGoodsDomain inv : invInvlistGoodsDomainList) {
            if (inv.getDataOpbillstate() == null) {
                inv.setDataOpbillstate(0);
            }

            if (null == inv.getGoodsPro()) {
                inv.setGoodsPro("0");
            }
            if ("5".equals(inv.getGoodsPro())) {
                continue;
            }

            if (inv.getDataOpbillstate() == null) {
                inv.setDataOpbillstate(0);
            }

            // Kept lines of types 0, 1 and 3 become invoice details; gift lines are among them but
            // are set aside again in the main loop.
            if ("0".equals(inv.getContractGoodsGtype()) || "1".equals(inv.getContractGoodsGtype()) || "3".equals(inv.getContractGoodsGtype())) {
                invInvlistGoodsDomains.add(inv);
            }else {
                famount = famount.add(inv.getContractGoodsMoney());
            }
        }


        // A missing application amount counts as zero; the divisions by the application amount
        // minus famount below would then throw ArithmeticException if famount is also zero.
        if (null == invInvlist.getInvlistOpamt()) {
            invInvlist.setInvlistOpamt(BigDecimal.ZERO);
        }

        // tempAll sums the famount shares and checkAllMonery the application-amount shares handed
        // out so far; the last non-gift line, or the last gift when gifts exist, takes what is
        // left of each.
        BigDecimal tempAll = BigDecimal.ZERO;
        BigDecimal checkAllMonery = BigDecimal.ZERO;

        this.logger.error("invInvlistGoodsDomains-----11", JsonUtil.buildNonDefaultBinder().toJson(invInvlistGoodsDomains));

        // Sum of the kept lines' amounts, including gift lines' redistributed amounts and type 3
        // lines; each line's part of this sum decides its share of the application amount in
        // checkMonery.
        BigDecimal sumMonery = BigDecimal.ZERO;
        for (InvInvlistGoodsDomain invInvlistGoods : invInvlistGoodsDomains) {
            sumMonery = sumMonery.add(invInvlistGoods.getContractGoodsMoney());
        }
        this.logger.error(SYS_CODE + "sumMonery+++", sumMonery);
        //用于存储赠品信息
        Map<String, InvInvlistGoodsDomain> goodsMap = new HashMap<>();
        // g is the running requestionLineNo for every detail and discount line, shared with the
        // gift loop; it is raised before each use, so numbering starts at 1 and has no gaps.
        Integer g = 0;
        j = invInvlistGoodsDomains.size();

        for (InvInvlistGoodsDomain invInvlistGoods : invInvlistGoodsDomains) {
            // Gift lines are held in goodsMap by invlistGoodsCode and get their detail lines only
            // after all paid lines, which keeps i counting non-gift lines only.
            if("1".equals(invInvlistGoods.getContractGoodsGtype())){
                this.logger.error(SYS_CODE+"invlistGoodsCode+++", invInvlistGoods.getInvlistGoodsCode());
                goodsMap.put(invInvlistGoods.getInvlistGoodsCode(),invInvlistGoods);
                continue;
            }
            i++;
            g++;
            if (invInvlistGoods.getGoodsNum() == null) {
                invInvlistGoods.setGoodsNum(BigDecimal.ONE);
            }
            Map<String, Object> detailsMap = new HashMap<String, Object>();
            Map<String, Object> discountMap = new HashMap<String, Object>();

            if (null == invInvlistGoods.getContractGoodsMoney()) {
                invInvlistGoods.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if (null == invInvlistGoods.getContractGoodsMoney()) {
                invInvlistGoods.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == invInvlistGoods.getContractGoodsPrice()) {
                invInvlistGoods.setContractGoodsPrice(BigDecimal.ZERO);
            }
            BigDecimal temp;
            BigDecimal checkMonery = BigDecimal.ZERO;


            // size minus zpSize is the number of non-gift kept lines, so this branch takes every
            // non-gift line but the last. Example: lines A 60 and B 40, famount 10, application
            // amount 110: A gets temp 60 / 100 * 10 = 6.00 and checkMonery 60 / 100 * 110 = 66.00.
            if (i.intValue() != invInvlistGoodsDomains.size() - zpSize.intValue()) {
                temp = (((invInvlistGoods.getContractGoodsMoney().divide(invInvlist.getInvlistOpamt().subtract(famount),8,BigDecimal.ROUND_HALF_UP)).multiply(famount)).setScale(2, BigDecimal.ROUND_HALF_UP));
                invInvlistGoods.setContractGoodsPrice(invInvlistGoods.getContractGoodsPrice().add(temp.divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP)));
                tempAll = tempAll.add(temp);
                checkMonery = (invInvlistGoods.getContractGoodsMoney().divide(sumMonery,8,BigDecimal.ROUND_HALF_UP)).multiply(invInvlist.getInvlistOpamt()).setScale(2, BigDecimal.ROUND_HALF_UP);
                checkAllMonery = checkAllMonery.add(checkMonery);
            } else if(!zrflag && i.intValue() == invInvlistGoodsDomains.size() - zpSize.intValue()){
                this.logger.error("op=====");
                temp = famount.subtract(tempAll);
                invInvlistGoods.setContractGoodsPrice(invInvlistGoods.getContractGoodsPrice().add(temp.divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP)));
                checkMonery = invInvlist.getInvlistOpamt().subtract(checkAllMonery);
            }

            else {
                // Last non-gift line while gifts exist: it is handled like the others and its
                // shares are added to the running sums, leaving both remainders to the last gift
                // line in the gift loop.
                this.logger.error("op=====1");
                temp = (((invInvlistGoods.getContractGoodsMoney().divide(invInvlist.getInvlistOpamt().subtract(famount),8,BigDecimal.ROUND_HALF_UP)).multiply(famount)).setScale(2, BigDecimal.ROUND_HALF_UP));
                invInvlistGoods.setContractGoodsPrice(invInvlistGoods.getContractGoodsPrice().add(temp.divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP)));
                tempAll = tempAll.add(temp);
                checkMonery = (invInvlistGoods.getContractGoodsMoney().divide(sumMonery,8,BigDecimal.ROUND_HALF_UP)).multiply(invInvlist.getInvlistOpamt()).setScale(2, BigDecimal.ROUND_HALF_UP);
                checkAllMonery = checkAllMonery.add(checkMonery);
            }

            // Both the paid amount and the original price rise by the spread share, so A in the
            // example ends at 66.00 paid.
            invInvlistGoods.setContractGoodsMoney(invInvlistGoods.getContractGoodsMoney().add(temp));
            invInvlistGoods.setContractGoodsInmoney(invInvlistGoods.getContractGoodsInmoney().add(temp));


            //银价
            detailsMap.put("ceshirequestionLineNo", invInvlistGoods.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP));

            // Rounded original price and paid amount of the line after the spread; goodsTotalPrice
            // below is the original price, so a sale below it shows up as a separate discount
            // line.
            BigDecimal yJMonery = invInvlistGoods.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal yHMonery = invInvlistGoods.getContractGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
            // zKMonery is the line's order-amount share minus its original price. A negative value
            // means the line was sold below its original price, and, except for invlistType "1",
            // that difference becomes a discount line.
            BigDecimal zKMonery = checkMonery.subtract(yJMonery);
            //银价
            detailsMap.put("zhekeceshirequestionLineNo", invInvlistGoods.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP));
            //优惠后金额
            detailsMap.put("yHMonery", yHMonery);

            // ZBMonery carries the line's share of the application amount computed above.
            detailsMap.put("ZBMonery", checkMonery);

            detailsMap.put("requestionLineNo", g);
            //0正常行 、1折扣行
            detailsMap.put("invoiceLineNature", 0);
            detailsMap.put("itemCode", invInvlistGoods.getSkuNo());
            detailsMap.put("goodsQuantity", invInvlistGoods.getGoodsNum());
            detailsMap.put("goodsTotalPrice", yJMonery);
            // Unit price is the rounded original price over the quantity, rounded to 2 places;
            // 76.00 over 3 gives 25.33.
            detailsMap.put("goodsPrice", (invInvlistGoods.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP)).divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));

            // Finds the goods record by goods number and falls back to the goods code when nothing
            // is found or it has no area code; the area code selects the tax rate, so a line
            // without one aborts the whole request.
            RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoods(invInvlistGoods.getGoodsNo());
            if (null == rsResourceGoodsReDomain || StringUtils.isBlank(rsResourceGoodsReDomain.getAreaCode())) {
                rsResourceGoodsReDomain = getResourceGoodsCode(invInvlistGoods.getGoodsCode());
                if (null == rsResourceGoodsReDomain || StringUtils.isBlank(rsResourceGoodsReDomain.getAreaCode())) {
                    return JbsUtils.getErrorMap("查询开票无商品信息goods/无税率:" + invInvlistGoods.getGoodsNo(), invInvlistGoods.getGoodsCode());
                }
            }
            // Only the first rate in the list is read, and a line without one gets the no-rate
            // error below.
            List<InvInvrate> invInvrateList = queryRate(rsResourceGoodsReDomain.getAreaCode());
            if (!(EmptyUtil.isEmpty(invInvrateList)) && !(EmptyUtil.isEmpty(invInvrateList.get(0).getInvrateRate()))) {
                InvInvrate invInvrate = invInvrateList.get(0);
                // The stored rate is a percentage; dividing by 100 always gives a terminating
                // decimal, so the unscaled divide is exact: 13 becomes 0.13 and tempRate 1.13.
                BigDecimal newRate = invInvrate.getInvrateRate().divide(new BigDecimal(100));
                //  税率
                BigDecimal tempRate = (new BigDecimal(1).add(newRate));
                //   不含税金额
                BigDecimal amountTax = invInvlistGoods.getContractGoodsInmoney().divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                //   税额
                BigDecimal goodsTotalTax = (invInvlistGoods.getContractGoodsInmoney().subtract(amountTax)).setScale(2, BigDecimal.ROUND_HALF_UP);

                // The tax-inclusive original price is split into net and tax: 113.00 / 1.13 =
                // 100.00 net and 13.00 tax; the rate is sent with 3 places, as 0.130.
                detailsMap.put("goodsTaxRate", newRate.setScale(3, BigDecimal.ROUND_HALF_UP));
                detailsMap.put("goodsTotalTax", goodsTotalTax);

                /****优惠金额****/
                if (zKMonery.compareTo(BigDecimal.ZERO) < 0 && !"1".equals(invInvlist.getInvlistType())) {
                    // A discount line is added when the line's share of the application amount is
                    // below its original price, except for invlistType 1. Example: share 66.00
                    // against an original price of 76.00 gives zKMonery -10.00.
                    j++;
                    g++;
                    discountMap.put("goodsTaxRate", newRate.setScale(3, BigDecimal.ROUND_HALF_UP));
                    discountMap.put("itemCode", invInvlistGoods.getSkuNo());
                    discountMap.put("requestionLineNo", g);
                    //0正常行 、1折扣行
                    discountMap.put("invoiceLineNature", 1);
                    discountMap.put("goodsTotalPrice", zKMonery);

                    // The negative discount is split the same way as the main line: -10.00 / 1.13
                    // = -8.85, so the discount tax is -1.15.
                    BigDecimal zKamountTax = zKMonery.divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal zKgoodsTotalTax = (zKMonery.subtract(zKamountTax)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    discountMap.put("goodsTotalTax", zKgoodsTotalTax);
                }
                // For invlistType 1 the detail is rewritten with negated quantity, amount and tax;
                // the total comes from the paid amount and the price from contractGoodsPrice
                // rather than from the original price, and no discount line is made.
                if ("1".equals(invInvlist.getInvlistType())) {
                    if (null == invInvlistGoods.getGoodsNum()) {
                        invInvlistGoods.setGoodsNum(BigDecimal.ZERO);
                    }
                    detailsMap.put("goodsQuantity", invInvlistGoods.getGoodsNum().negate());
                    if (null == invInvlistGoods.getContractGoodsPrice()) {
                        invInvlistGoods.setContractGoodsPrice(BigDecimal.ZERO);
                    }
                    detailsMap.put("goodsPrice", invInvlistGoods.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                    detailsMap.put("goodsTotalPrice", (invInvlistGoods.getContractGoodsMoney().negate()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    detailsMap.put("goodsTotalTax", (goodsTotalTax.negate()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }

                // The invoice total is read back from the map, so it follows whichever
                // goodsTotalPrice the invlistType 1 branch left there; discount amounts are
                // negative and lower it.
                sumMoney = sumMoney.add((BigDecimal) detailsMap.get("goodsTotalPrice"));

                invoiceDetailsList.add(detailsMap);
                if (MapUtil.isNotEmpty(discountMap)) {
                    invoiceDetailsList.add(discountMap);
                    sumMoney = sumMoney.add((BigDecimal) discountMap.get("goodsTotalPrice"));
                }
            } else {
                // A goods record whose area code has no rate aborts the request, and the detail
                // lines built so far are not sent.
                return JbsUtils.getErrorMap("无税率值", rsResourceGoodsReDomain.getAreaCode());
            }
        }

        /*****处理赠品*****/
        int k = 0 ;
        // Gift details are built only when the main loop saw gift lines and the first pass listed
        // some; both come from the same type 1 lines.
        if(MapUtil.isNotEmpty(goodsMap)&&ListUtil.isNotEmpty(zplistGoodsDomains)){

            for(InvInvlistGoodsDomain domain : zplistGoodsDomains) {

                // Gifts are taken in first-pass order and looked up by invlistGoodsCode; two gifts
                // sharing a code both resolve to whichever line was stored last.
                InvInvlistGoodsDomain newDomain = goodsMap.get(domain.getInvlistGoodsCode());
                this.logger.error("newDomain+++", JsonUtil.buildNonDefaultBinder().toJson(newDomain));
                this.logger.error("newDomain+++", JsonUtil.buildNonDefaultBinder().toJson(newDomain));
                this.logger.error("invlistOpamt+++", invInvlist.getInvlistOpamt());
                this.logger.error("checkAllMonery+++", checkAllMonery);
                i++;
                // k counts gifts so the last gift can take the remainders.
                k++;
                g++;
                if (newDomain.getGoodsNum() == null) {
                    domain.setGoodsNum(BigDecimal.ONE);
                }
                Map<String, Object> zpdetailsMap = new HashMap<String, Object>();
                Map<String, Object> zpdiscountMap = new HashMap<String, Object>();

                if (null == newDomain.getContractGoodsMoney()) {
                    newDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                if (null == newDomain.getContractGoodsMoney()) {
                    newDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                }
                BigDecimal temp;
                BigDecimal checkMonery = BigDecimal.ZERO;

                // Every gift but the last gets proportional shares as in the main loop; the last
                // takes famount - tempAll and application amount - checkAllMonery, which also
                // cover the last non-gift line's rounding. Example: a paid line of 81.00 and a
                // gift of 9.00, famount 0, application amount 90: the paid line gets checkMonery
                // 81.00 and the gift 90 - 81.00 = 9.00.
                if (k != zplistGoodsDomains.size() ) {
                    temp = (((newDomain.getContractGoodsMoney().divide(invInvlist.getInvlistOpamt().subtract(famount),8,BigDecimal.ROUND_HALF_UP)).multiply(famount)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    newDomain.setContractGoodsPrice(newDomain.getContractGoodsPrice().add(temp.divide(newDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP)));
                    tempAll = tempAll.add(temp);
                    checkMonery = (newDomain.getContractGoodsMoney().divide(sumMonery,8,BigDecimal.ROUND_HALF_UP)).multiply(invInvlist.getInvlistOpamt()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    checkAllMonery = checkAllMonery.add(checkMonery);
                } else {
                    temp = famount.subtract(tempAll);
                    newDomain.setContractGoodsPrice(newDomain.getContractGoodsPrice().add(temp.divide(newDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP)));
                    checkMonery = invInvlist.getInvlistOpamt().subtract(checkAllMonery);
                }

                newDomain.setContractGoodsMoney(newDomain.getContractGoodsMoney().add(temp));
                newDomain.setContractGoodsInmoney(newDomain.getContractGoodsInmoney().add(temp));

                // Same amounts as for a paid line; zKMonery compares the gift's share with its
                // original price, so in the example a gift worth 10 with share 9.00 gets a -1.00
                // discount line.
                BigDecimal yJMonery = newDomain.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal yHMonery = newDomain.getContractGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal zKMonery = checkMonery.subtract(yJMonery);

                //优惠后金额
                zpdetailsMap.put("yHMonery", yHMonery);
                zpdetailsMap.put("ZBMonery", checkMonery);
                zpdetailsMap.put("requestionLineNo", g);
                //0正常行 、1折扣行
                zpdetailsMap.put("invoiceLineNature", 0);
                zpdetailsMap.put("itemCode", newDomain.getSkuNo());
                zpdetailsMap.put("goodsQuantity", newDomain.getGoodsNum());
                zpdetailsMap.put("goodsTotalPrice", yJMonery);
                zpdetailsMap.put("goodsPrice", (newDomain.getContractGoodsInmoney().setScale(2, BigDecimal.ROUND_HALF_UP)).divide(newDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));

                // Gift lines need a goods record with an area code and a rate just like paid
                // lines, and abort the request the same way without one.
                RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoods(newDomain.getGoodsNo());
                if (null == rsResourceGoodsReDomain || StringUtils.isBlank(rsResourceGoodsReDomain.getAreaCode())) {
                    rsResourceGoodsReDomain = getResourceGoodsCode(newDomain.getGoodsCode());
                    if (null == rsResourceGoodsReDomain || StringUtils.isBlank(rsResourceGoodsReDomain.getAreaCode())) {
                        return JbsUtils.getErrorMap("查询开票无商品信息goods/无税率:" + newDomain.getGoodsNo(), newDomain.getGoodsCode());
                    }
                }
                List<InvInvrate> invInvrateList = queryRate(rsResourceGoodsReDomain.getAreaCode());
                if (!(EmptyUtil.isEmpty(invInvrateList)) && !(EmptyUtil.isEmpty(invInvrateList.get(0).getInvrateRate()))) {
                    InvInvrate invInvrate = invInvrateList.get(0);
                    BigDecimal newRate = invInvrate.getInvrateRate().divide(new BigDecimal(100));
                    //  税率
                    BigDecimal tempRate = (new BigDecimal(1).add(newRate));
                    //   不含税金额
                    BigDecimal amountTax = newDomain.getContractGoodsInmoney().divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                    //   税额
                    BigDecimal goodsTotalTax = (newDomain.getContractGoodsInmoney().subtract(amountTax)).setScale(2, BigDecimal.ROUND_HALF_UP);

                    zpdetailsMap.put("goodsTaxRate", newRate.setScale(3, BigDecimal.ROUND_HALF_UP));
                    zpdetailsMap.put("goodsTotalTax", goodsTotalTax);

                    /*优惠金额*/
                    if (zKMonery.compareTo(BigDecimal.ZERO) < 0 && !"1".equals(invInvlist.getInvlistType())) {
                        j++;
                        g++;
                        zpdiscountMap.put("goodsTaxRate", newRate.setScale(3, BigDecimal.ROUND_HALF_UP));
                        zpdiscountMap.put("itemCode", newDomain.getSkuNo());
                        zpdiscountMap.put("requestionLineNo", g);
                        //0正常行 、1折扣行
                        zpdiscountMap.put("invoiceLineNature", 1);
                        zpdiscountMap.put("goodsTotalPrice", zKMonery);

                        BigDecimal zKamountTax = zKMonery.divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal zKgoodsTotalTax = (zKMonery.subtract(zKamountTax)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        zpdiscountMap.put("goodsTotalTax", zKgoodsTotalTax);
                    }
                    // The invlistType 1 negation works as for paid lines.
                    if ("1".equals(invInvlist.getInvlistType())) {
                        if (null == newDomain.getGoodsNum()) {
                            newDomain.setGoodsNum(BigDecimal.ZERO);
                        }
                        zpdetailsMap.put("goodsQuantity", newDomain.getGoodsNum().negate());
                        if (null == newDomain.getContractGoodsPrice()) {
                            newDomain.setContractGoodsPrice(BigDecimal.ZERO);
                        }
                        zpdetailsMap.put("goodsPrice", newDomain.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        zpdetailsMap.put("goodsTotalPrice", (newDomain.getContractGoodsMoney().negate()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        zpdetailsMap.put("goodsTotalTax", (goodsTotalTax.negate()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }

                    // Gift amounts and their discounts add into the same invoice total.
                    sumMoney = sumMoney.add((BigDecimal) zpdetailsMap.get("goodsTotalPrice"));

                    invoiceDetailsList.add(zpdetailsMap);
                    if (MapUtil.isNotEmpty(zpdiscountMap)) {
                        invoiceDetailsList.add(zpdiscountMap);
                        sumMoney = sumMoney.add((BigDecimal) zpdiscountMap.get("goodsTotalPrice"));
                    }
                } else {
                    return JbsUtils.getErrorMap("无税率值", rsResourceGoodsReDomain.getAreaCode());
                }
            }
        }

        this.logger.error("invoiceDetailsList-----", JsonUtil.buildNonDefaultBinder().toJson(invoiceDetailsList));
        /************************发票参数封装***************************************/

        httpFormfacade = new HttpFormfacade();
        // The application code goes in as insideOrderNo.
        httpFormfacade.setInsideOrderNo(invInvlist.getInvlistCode());

        JbsSapSendInvoiceResponse execute = null;
        JbsSapSendInvoiceRequest jbsSapSendInvoiceRequest = new JbsSapSendInvoiceRequest();
        try {
            // The endpoint host is the url field of the configuration JSON read by getData.
            JSONObject jsonObject = getData();
            httpFormfacade.setHost(jsonObject.getString("url"));
            // Runs before the explicit setters, so any request field that both it and a later
            // setter fill keeps the setter's value.
            BeanUtils.copyAllPropertys(jbsSapSendInvoiceRequest, invInvlist);
            // Terminal code and memo text come from the same settings store as the endpoint, under
            // keys built from the fixed literal.
            String invoiceTerminalCode = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_inv-invoiceTerminalCode");
            String source = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_inv-source");
            jbsSapSendInvoiceRequest.setInvoiceTerminalCode(invoiceTerminalCode);
            // originalInvoiceNo is never assigned in this method, so it is still null here.
            jbsSapSendInvoiceRequest.setOriginalInvoiceNo(originalInvoiceNo);
            jbsSapSendInvoiceRequest.setInvoiceDetailsList(invoiceDetailsList);
            // Both the total and the deductible amount are the sum of all detail and discount
            // goodsTotalPrice values.
            jbsSapSendInvoiceRequest.setInvoiceTotalPrice(sumMoney);
            jbsSapSendInvoiceRequest.setDeductibleAmount(sumMoney);
/** 设置销方参数**/
            jbsSapSendInvoiceRequest.setSellerTaxNo(StringUtils.isNotBlank(invUserinvSeller.getUserinvNo()) ? invUserinvSeller.getUserinvNo() : null);

            // Bank name and account number, and below address and phone, are sent joined by one
            // space only when both parts are present; otherwise that request field is not set.
            if (StringUtils.isNotBlank(invUserinvSeller.getUserinvBank()) && StringUtils.isNotBlank(invUserinvSeller.getUserinvBankno())) {
                jbsSapSendInvoiceRequest.setSellerBankAccount(invUserinvSeller.getUserinvBank() + " " + invUserinvSeller.getUserinvBankno());
            }
            if (StringUtils.isNotBlank(invUserinvSeller.getUserinvAdd()) && StringUtils.isNotBlank(invUserinvSeller.getUserinvUphone())) {
                jbsSapSendInvoiceRequest.setSellerAddressPhone(invUserinvSeller.getUserinvAdd() + " " + invUserinvSeller.getUserinvUphone());
            }

            // Buyer fields come from the application's userinv record, seller fields from the
            // order member's; blank values are sent as null.
            jbsSapSendInvoiceRequest.setBuyerTaxNo(StringUtils.isNotBlank(invUserinv.getUserinvNo()) ? invUserinv.getUserinvNo() : null);
            jbsSapSendInvoiceRequest.setBuyerName(StringUtils.isNotBlank(invUserinv.getUserinvMember()) ? invUserinv.getUserinvMember() : null);

            if (StringUtils.isNotBlank(invUserinv.getUserinvBank()) && StringUtils.isNotBlank(invUserinv.getUserinvBankno())) {
                jbsSapSendInvoiceRequest.setBuyerBankAccount(invUserinv.getUserinvBank() + " " + invUserinv.getUserinvBankno());
            }
            // The buyer's address line uses userinvPhone while the mobile phone field uses
            // userinvUphone; the seller's address line uses userinvUphone.
            if (StringUtils.isNotBlank(invUserinv.getUserinvAdd()) && StringUtils.isNotBlank(invUserinv.getUserinvPhone())) {
                jbsSapSendInvoiceRequest.setBuyerAddressPhone(invUserinv.getUserinvAdd() + " " + invUserinv.getUserinvPhone());
            }

            if (StringUtils.isNotBlank(invUserinv.getUserinvUeamil())) {
                jbsSapSendInvoiceRequest.setBuyerEmail(invUserinv.getUserinvUeamil());
            }
            if(StringUtils.isNotBlank(invUserinv.getUserinvUphone())){
                jbsSapSendInvoiceRequest.setBuyerMobilePhone(invUserinv.getUserinvUphone());
            }
            jbsSapSendInvoiceRequest.setMemo(source);

            this.logger.info(SYS_CODE + ".sendInvoice.executeStart", "发票接口请求参数>>>>" + JsonUtil.buildNormalBinder().toJson(jbsSapSendInvoiceRequest.getTextParams()));
            // Sends the request; the response decides whether the application is marked as failed.
            execute = httpFormfacade.execute(jbsSapSendInvoiceRequest);
            this.logger.info(SYS_CODE + ".sendInvoice.executeEnd", "发票接口响应参数>>>>" + JsonUtil.buildNormalBinder().toJson(execute));
            // On a failed response the application is set to the error data state with the
            // response message as memo before the error map is returned.
            if (!execute.isSuccess()) {
                HashMap<String, Object> executeError = new HashMap<>();
                executeError.put("memo", execute.getMsg());
                updateInvlist("2019071800001392", invInvlist.getInvlistCode(), JbsSapServerConstants.ERROR_DATA_STATE, null, executeError);
                return JbsUtils.getErrorMap("error", "调用接口失败，等待异步:" + (execute.getMsg()));
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE, "发票接口>>>>", e);
            // Any exception from configuration, copying or the call ends here; execute is still
            // null when the failure came before a response.
            return JbsUtils.getErrorMap("exception", JsonUtil.buildNormalBinder().toJson(execute));
        }

        return JbsUtils.getSuccessMap("");
    }

    /**
     * Stand-alone demonstration of two-place HALF_UP division: 0.6759 / 1 prints 0.68.
     */
    public static void main(String[] args){
        BigDecimal c = new BigDecimal("0.6759");
        BigDecimal f = new BigDecimal("1");

        BigDecimal cd = c.divide(f,2, BigDecimal.ROUND_HALF_UP);

        System.out.print(cd);

    }

    /**
     * Takes a JSON array of callback entries, each with invlistCode, invlistOcode, invlistOcode1,
     * invlistOcode2, invlistOurl and dataState; returns an error map if the input is blank or any
     * entry fails checking, otherwise a success map.
     */
    @Override
    public String receiveInvoice(String dataStr) throws Exception {
        this.logger.info(SYS_CODE + ".receiveInvoice.dataStr->", JsonUtil.buildNonDefaultBinder().toJson(dataStr));
        if (StringUtils.isBlank(dataStr)) {
            this.logger.error(SYS_CODE + ".receiveInvoice.dataStr->", "为空");
            return JbsUtils.getErrorMap("blank", dataStr);
        }
        JSONArray jsonArray = JSONArray.json2array(dataStr);
        StringBuffer sb = new StringBuffer();
        // Every entry is checked before any update, so a single bad entry rejects the whole batch;
        // non-empty messages are joined with commas.
        jsonArray.stream().forEach(j1 -> {
            String msg = checkInvinvlist(j1);
            if (StringUtils.isNotBlank(msg)) {
                sb.append(msg).append(",");
            }
        });
        if (StringUtils.isNotBlank(sb.toString())) {
            this.logger.error(SYS_CODE + ".receiveInvoice.object->", JsonUtil.buildNormalBinder().toJson(jsonArray));
            return JbsUtils.getErrorMap("check", sb.toString() + "=" + dataStr);
        }
        List<Object> list = new ArrayList<>();
        // Only the three invoice number fields and the URL are forwarded as the extension map of
        // each update.
        for (JSONObject j : jsonArray) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("invlistOcode", j.getString("invlistOcode"));
            map.put("invlistOcode1", j.getString("invlistOcode1"));
            map.put("invlistOcode2", j.getString("invlistOcode2"));
            map.put("invlistOurl", j.getString("invlistOurl"));
            try {
                // dataState 2 maps to the success state, 5 to GG_DATA_STATE, and any other value
                // to the red-flush state.
                if ("2".equals(j.getString("dataState"))) {
                    this.logger.info(SYS_CODE + ".receiveInvoice.datastate->done", JsonUtil.buildNonDefaultBinder().toJson(map));
                    updateInvlist("2019071800001392", j.getString("invlistCode"), JbsSapServerConstants.SUCCESS_DATA_STATE, null, map);
                } else if ("5".equals(j.getString("dataState"))) {
                    this.logger.info(SYS_CODE + ".receiveInvoice.datastate->GG", JsonUtil.buildNonDefaultBinder().toJson(map));
                    updateInvlist("2019071800001392", j.getString("invlistCode"), JbsSapServerConstants.GG_DATA_STATE, null, map);
                } else {
                    this.logger.info(SYS_CODE + ".receiveInvoice.update->", JsonUtil.buildNonDefaultBinder().toJson(map));
                    updateInvlist("2019071800001392", j.getString("invlistCode"), JbsSapServerConstants.RED_FLUSH_DATA_STATE, null, map);
                }
            } catch (Exception e) {
                // A failing update is logged and the entry collected, and the loop carries on with
                // the next entry.
                this.logger.error(SYS_CODE + ".receiveInvoice.e", JsonUtil.buildNonDefaultBinder().toJson(map), e);
                list.add(j);
            }
        }
        // Update failures still produce a success map, with the failed entries listed in its
        // message.
        if (ListUtil.isNotEmpty(list)) {
            return JbsUtils.getSuccessMap("修改发票数据失败--" + JsonUtil.buildNonDefaultBinder().toJson(list));
        }
        return JbsUtils.getSuccessMap("success");
    }

    /**
     * 修改合同发票状态
     *
     * @param invlistOpcode 合同单号
     * @param dataState     状态
     */
    public void updateContractInvstate(String invlistOpcode, String dataState) {
        // Sends the order code and new state with oldDataState present but null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", invlistOpcode);
        map.put("dataState", dataState);
        map.put("oldDataState", null);
        map.put("tenantCode", "2019071800001392");
        getInternalRouter().inInvoke("oc.contract.updateContractInvstate", map);
    }

    /**
     * 修改申请单信息
     *
     * @param tenantCode    租户码
     * @param invlistCode   申请单号
     * @param dataState     状态
     * @param oldDataState  子状态
     * @param map           申请单扩展码
     */
    public void updateInvlist(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // dataState is sent as text via string concatenation, so a null state becomes the text
        // null; the extension map is sent as one JSON string under map.
        Map<String, Object> invlistMap = new HashMap<String, Object>();
        invlistMap.put("tenantCode", tenantCode);
        invlistMap.put("invlistCode", invlistCode);
        invlistMap.put("dataState", dataState + "");
        invlistMap.put("oldDataState", oldDataState);
        invlistMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        getInternalRouter().inInvoke("inv.channelsendBase.sendUpdateInvlistStateByCode", invlistMap);
    }

    /**
     * 验证申请单
     *
     * @param object
     * @return
     */
    public String checkInvinvlist(JSONObject object) {
        // Returns an empty string when the entry is valid, otherwise the concatenated messages. A
        // missing application or buyer record returns at once with only that message, while an
        // exception during lookup adds its message and still runs the field checks below.
        String msg = "";
        if (!(StringUtils.isBlank(object.getString("invlistCode")))) {
            try {
                String invlistCode = object.getString("invlistCode");
                InvInvlist invInvlist = queryInvlist(invlistCode);
                if (null == invInvlist) {
                    msg += "该申请单不存在";
                    return msg;
                }
                InvUserinv invUserinv = queryOneInvUser(invInvlist.getUserinvCode());
                if (null == invUserinv) {
                    msg += "该申请单详情不存在";
                    return msg;
                }
                // invlistOurl is required only when the buyer record's userinvImgurl2 is set to a
                // value other than 2.
                if (StringUtils.isNotBlank(invUserinv.getUserinvImgurl2()) && !invUserinv.getUserinvImgurl2().equals("2") && StringUtils.isBlank(object.getString("invlistOurl"))) {
                    msg += "invlistOurl为空，";
                }
            } catch (Exception e) {
                msg += "数据异常";
            }
        } else {
            msg += "invlistCode为空，";
        }
        // The three number fields and dataState are checked for every entry, also when invlistCode
        // is blank.
        if (StringUtils.isBlank(object.getString("invlistOcode"))) {
            msg += "invlistOcode为空，";
        }
        if (StringUtils.isBlank(object.getString("invlistOcode1"))) {
            msg += "invlistOcode1为空，";
        }
        if (StringUtils.isBlank(object.getString("invlistOcode2"))) {
            msg += "invlistOcode2为空，";
        }
        if (StringUtils.isBlank(object.getString("dataState"))) {
            msg += "dataState为空";
        }

        return msg;
    }

    /**
     * 查询申请单
     *
     * @param invlistBatchcode 申请单号
     * @return 开票申请单实体
     * @throws Exception
     */
    public InvInvlist queryInvlist(String invlistBatchcode) throws Exception {
        // Returns null for a blank code, or whatever the JSON binder yields from the router's
        // reply.
        if (StringUtils.isBlank(invlistBatchcode)) {
            return null;
        }
        Map<String, Object> invlistMap = new HashMap<String, Object>();
        invlistMap.put("tenantCode", "2019071800001392");
        invlistMap.put("invlistCode", invlistBatchcode);

        // The router replies with a JSON string that is mapped onto InvInvlist.
        String invListStr = (String) getInternalRouter().inInvoke("inv.invlist.getInvlistByCode",invlistMap);
        InvInvlist invInvlist = JsonUtil.buildNonNullBinder().getJsonToObject(invListStr, InvInvlist.class);

        this.logger.info(SYS_CODE + ".queryInvlist->", JsonUtil.buildNonDefaultBinder().toJson(invInvlist));
        return invInvlist;
    }

    /**
     * 查询税率
     *
     * @param areaCode 行政区域
     * @return 税率实体
     * @throws Exception
     */
    public List<InvInvrate> queryRate(String areaCode) throws Exception {
        // Returns null for a blank area code and for no match, never an empty list.
        if (StringUtils.isBlank(areaCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> rateMap = new HashMap<String, Object>();
        // Rates are matched by operation code equal to the area code with operation type areaCode.
        rateMap.put("invrateOpcode", areaCode);
        rateMap.put("invrateOptype", "areaCode");
        rateMap.put("tenantCode","2019071800001392");

        // Query criteria travel as one JSON string under the map key, the form every paged query
        // here uses.
        map.put("map", JsonUtil.buildNormalBinder().toJson(rateMap));
        QueryResult<InvInvrate> invInvrateResult = sendReSupObject("inv.invset.queryInvratePage", map, InvInvrate.class);
        List<InvInvrate> invInvrateList = invInvrateResult.getList();
        if (ListUtil.isEmpty(invInvrateList)) {
            this.logger.error(SYS_CODE + ".queryRate.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(invInvrateList));
            return null;
        }
        this.logger.info(SYS_CODE + ".queryRate->", JsonUtil.buildNonDefaultBinder().toJson(invInvrateList));
        return invInvrateList;
    }

    /**
     * 查询商品信息
     *
     * @param goodsNo 商品编号
     * @return 资源商品实体
     * @throws Exception
     */
    public RsResourceGoodsReDomain getResourceGoods(String goodsNo) throws Exception {
        // Looks up by goods number within goods class plat and returns the first match, or null
        // for a blank number, a null result or an empty page.
        if (StringUtils.isBlank(goodsNo)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> goodsMap = new HashMap<String, Object>();
        goodsMap.put("goodsNo", goodsNo);
        goodsMap.put("goodsClass", "plat");
        goodsMap.put("tenantCode","2019071800001392");
        map.put("map", JsonUtil.buildNonNullBinder().toJson(goodsMap));
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", map, RsResourceGoodsReDomain.class);
        if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
            this.logger.error(SYS_CODE + ".getResourceGoods.null", map.toString());
            return null;
        }
        return queryResutl.getList().get(0);
    }

    /**
     * 查询商品信息
     *
     * @param goodsCode 商品代码
     * @return 资源商品实体
     * @throws Exception
     */
    public RsResourceGoodsReDomain getResourceGoodsCode(String goodsCode) throws Exception {
        // Fallback lookup by goods code through readObj; null for a blank code or no record.
        if (StringUtils.isBlank(goodsCode)) {
            return null;
        }
        Map<String, Object> goodsMap = new HashMap<String, Object>();
        goodsMap.put("goodsCode", goodsCode);
        goodsMap.put("tenantCode","2019071800001392");
        RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) this.readObj("rs.resourceGoods.getResourceGoodsByCodeStr", goodsMap, "object", new Object[]{RsResourceGoodsReDomain.class});
        if (null == rsResourceGoodsReDomain) {
            this.logger.error(SYS_CODE + ".getResourceGoods.null", JsonUtil.buildNonDefaultBinder().toJson(goodsMap));
            return null;
        }
        return rsResourceGoodsReDomain;
    }

    /**
     * 查询发票用户
     *
     * @param memberCode 订单会员编号
     * @param tenantCode 租户ID
     * @return InvUserinv实体列表
     * @throws Exception
     */
    public List<InvUserinv> queryInvUser(String memberCode, String tenantCode) throws Exception {
        // A blank member code is replaced by the user code cached under tmtenant-user-code for the
        // given tenant; tenantCode is used only for that fallback, since the query itself sends
        // the fixed literal.
        if (StringUtils.isBlank(memberCode)) {
            memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
            this.logger.error(SYS_CODE + ".queryInvUser.memberCode", memberCode + "-" + tenantCode);
        }
        Map<String, Object> invMap = new HashMap<String, Object>();
        Map<String, Object> invMapStr = new HashMap<String, Object>();
        invMapStr.put("memberCode", memberCode);
        invMapStr.put("tenantCode","2019071800001392");
        invMap.put("map", JsonUtil.buildNormalBinder().toJson(invMapStr));
        QueryResult<InvUserinv> invQueryResult = sendReSupObject("inv.userinv.queryUserinvPage", invMap, InvUserinv.class);
        List<InvUserinv> invlist = invQueryResult.getList();
        if (ListUtil.isEmpty(invlist)) {
            this.logger.error(SYS_CODE + ".queryInvUser.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(invMapStr));
            // Returns null instead of an empty list, which sendInvoice treats as no seller.
            return null;
        }
        this.logger.info(SYS_CODE + ".queryInvUser->", JsonUtil.buildNonDefaultBinder().toJson(invlist));
        return invlist;
    }

    /**
     * 查询用户表
     *
     * @param userinfoCode 用户信息代码
     * @return Um用户实体列表
     * @throws Exception
     */
    public List<UmUser> queryUmUser(String userinfoCode) throws Exception {
        // Unlike most lookups here, no match throws an exception; only a blank code returns null.
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> userMap = new HashMap<String, Object>();
        Map<String, Object> userMapStr = new HashMap<String, Object>();
        userMapStr.put("userPcode", userinfoCode);
        userMapStr.put("tenantCode","2019071800001392");
        userMap.put("map", JsonUtil.buildNormalBinder().toJson(userMapStr));
        QueryResult<UmUser> umQueryResult = sendReSupObject("um.user.queryUserPage", userMap, UmUser.class);
        List<UmUser> userslist = umQueryResult.getList();
        if (ListUtil.isEmpty(userslist)) {
            this.logger.error(SYS_CODE + ".queryUmUser.userslist.null", JsonUtil.buildNonDefaultBinder().toJson(userMapStr));
            throw new Exception("userslist为空！");
        }
        return userslist;
    }

    /**
     * 查询单个用户信息表
     *
     * @param userinfoCode 用户信息代码
     * @return um用户信息实体
     * @throws Exception
     */
    public UmUserinfo queryOneUmUserinfo(String userinfoCode) throws Exception {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> userInfoMap = new HashMap<String, Object>();
        userInfoMap.put("userinfoCode", userinfoCode);
        userInfoMap.put("tenantCode","2019071800001392");

        String userInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode",userInfoMap);
        UmUserinfo umUserinfo = JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);

        // A reply that maps to nothing throws rather than returning null.
        if (umUserinfo == null) {
            this.logger.error(SYS_CODE + ".queryOneUmUserinfo.umUserinfo.null", JsonUtil.buildNonDefaultBinder().toJson(userInfoMap));
            throw new Exception("umUserinfo为空！");
        }
        return umUserinfo;
    }

    /**
     * 查询单个发票用户
     *
     * @param userinvCode 发票用户码
     * @return 发票用户实体
     * @throws Exception
     */
    public InvUserinv queryOneInvUser(String userinvCode) throws Exception {
        // Returns null for a blank code or an unknown record; sendInvoice and checkInvinvlist both
        // treat null as missing.
        if (StringUtils.isBlank(userinvCode)) {
            return null;
        }
        Map<String, Object> userinvMap = new HashMap<String, Object>();
        userinvMap.put("tenantCode","2019071800001392");
        userinvMap.put("userinvCode", userinvCode);
        String userinvStr = (String) getInternalRouter().inInvoke("inv.userinv.getUserinvByCode", userinvMap);
        InvUserinv invUserinv = JsonUtil.buildNonNullBinder().getJsonToObject(userinvStr, InvUserinv.class);
        if (invUserinv == null) {
            this.logger.error(SYS_CODE + ".queryOneInvUser.invUserinv.null", JsonUtil.buildNonDefaultBinder().toJson(userinvMap));
            return null;
        }
        this.logger.info(SYS_CODE + ".queryOneInvUser->", JsonUtil.buildNonDefaultBinder().toJson(invUserinv));
        return invUserinv;

    }

    /**
     * 查询退单详情 ( oc )
     *
     * @param contractBillcode
     * @return
     */
    public OcRefundReDomain checkOcRefund(String contractBillcode) {
        // Returns null for a blank order code; the log entry records the request criteria, not the
        // result.
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> parameter = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode","2019071800001392");
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("oc.refund.getRefundByCode", parameter);
        OcRefundReDomain ocRefundReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcRefundReDomain.class);
        this.logger.info(SYS_CODE + ".checkOcRefund.ocRefundReDomain.ocRefundReDomain", JsonUtil.buildNonDefaultBinder().toJson(map));
        return ocRefundReDomain;
    }

    /**
     * 查询订单详情 ( oc )
     *
     * @param contractBillcode
     * @return
     */
    public OcContractReDomain checkOcContract(String contractBillcode) {
        // Same request shape as checkOcRefund against the order service; sendInvoice treats a null
        // result as an unknown order.
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> parameter = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode","2019071800001392");
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("oc.contract.getContractByCode", parameter);
        OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, OcContractReDomain.class);
        this.logger.info(SYS_CODE + ".checkOcContract.ocContractReDomain.ocContractReDomain", JsonUtil.buildNonDefaultBinder().toJson(map));
        return ocContractReDomain;
    }

    /**
     * 分页查询开票申请单详情
     *
     * @param tenantCode
     * @param invlistCode
     * @return
     * @throws Exception
     */
    public List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) throws Exception {
        // The only lookup here that passes the caller's tenantCode; returns null for a blank code
        // or an empty page.
        if (StringUtils.isBlank(invlistCode)) {
            return null;
        }
        Map<String, Object> parameter = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invlistCode", invlistCode);
        map.put("tenantCode", tenantCode);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<InvInvlistGoods> invQueryResult = sendReSupObject("inv.invlistGoods.queryInvlistGoodsPage", parameter, InvInvlistGoods.class);
        List<InvInvlistGoods> invlist = invQueryResult.getList();
        if (ListUtil.isEmpty(invlist)) {
            this.logger.error(SYS_CODE + ".queryInvlistGoodsPage.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        this.logger.info(SYS_CODE + ".queryInvlistGoodsPage->", JsonUtil.buildNonDefaultBinder().toJson(invlist));
        return invlist;
    }

    //获取数据管理中jbs_inv的配置数据
    private static JSONObject getData() {
        // Reads the configuration JSON stored under a key built from the fixed literal;
        // sendInvoice takes the endpoint from its url field.
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_inv-jbs_inv");
        return JSONObject.json2object(paramJson);
    }

}
