/*
 * Turns a stored invoice list and its goods lines into a blue electronic-invoice request, posts it
 * to the remote invoice service, and writes the returned PDF path back onto the invoice list.
 * blueElectronicInvoice drives that flow: it resolves the buyer subject, the supplier account and
 * the supplier's invoicing data through internal router calls, then asks queryRate (or, failing
 * that, a tenant-wide "currency" rate) for each line's tax rate and getInvInvrate for an optional
 * freight row. The per-tenant token and base address come from the distributed map
 * "DdFalgSetting-key". Checks along the flow report failure by returning the JSON state "false"
 * rather than throwing. The remaining public methods post or fetch fixed sample invoices and
 * return the raw response text or null.
 */
package com.talvibex.laser.service.adapter.ucc.service.impl;

import com.talvibex.laser.service.contract.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.ucc.model.electronicinvoice.InvoiceDetailsDomain;
import com.talvibex.laser.service.adapter.ucc.model.electronicinvoice.InvoiceDomain;
import com.talvibex.laser.service.adapter.ucc.service.UccToElectronicInvoiceService;
import com.talvibex.laser.service.adapter.ucc.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 对接电子发票
 *
 */
public class UccToElectronicInvoiceServiceImpl extends BaseServiceImpl implements UccToElectronicInvoiceService{

    /**
     * Prefix for most log keys in this class, followed by a dot and the step or variable being
     * logged.
     */
    private static final String SYS_CODE = "adapter.ucc.service.UccToElectronicInvoiceServiceImpl";

    /**
     * Full address ending in Invoice/Effective, the same path that blueElectronicInvoice appends
     * to its per-tenant base address.
     */
    private static final String URL_BLUE="http://invoice-api.example/InvoiceImplementation/Invoice/Effective";

    /**
     * Full address ending in Invoice/Invalid, the path that redElectronicInvoice posts its
     * negative sample invoice to.
     */
    private static final String URL_RED="http://invoice-api.example/InvoiceImplementation/Invoice/Invalid";

    /**
     * Runs in this order: buyer lookup, supplier lookup through the first goods line, per-line
     * rates and amounts, optional freight row, totals, cached token and address, HTTP post,
     * response check, memo update. Checked failures return JSON with a single "state" key. The
     * router calls in the lookup steps sit outside any try, so their exceptions reach the caller.
     */
    @Override
    public String blueElectronicInvoice(List<InvInvlistGoods> invInvlistGoodsList, InvInvlist invInvlist) throws ApiException {
        //01：参数校验
        if (ListUtil.isEmpty(invInvlistGoodsList) || invInvlist == null) {
            // An empty or null goods list, or a null invoice list, stops the flow before any
            // remote call, and both inputs are logged for tracing.
            logger.error(SYS_CODE+".invInvlistGoodsList|invInvlist", "invInvlistGoodsList:"+invInvlistGoodsList+","+"invInvlist:"+invInvlist);//记录传入的值
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        //判断是否是蓝票 1蓝票
        if(!"1".equals(invInvlist.getUserinvType())){
            // Only userinvType "1" proceeds. Any other value, null included, is logged and
            // reported as false.
            logger.error(SYS_CODE+".UserinvType", "发票类型："+invInvlist.getUserinvType());
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }

        //02：根据租户、userinvCode开票主体表获取userinvNo纳税人识别号
        Map<String, Object> userinvMap  = new HashMap<>();
        userinvMap.put("tenantCode", invInvlist.getTenantCode());
        userinvMap.put("userinvCode", invInvlist.getUserinvCode());
        // The buyer subject is looked up by tenant and userinvCode. Its userinvNo becomes the
        // buyer tax code below, while the buyer name comes from the invoice list itself.
        String userinvStr = (String) this.getInternalRouter().inInvoke("inv.userinv.getUserinvByCode", userinvMap);
        InvUserinv invUserinv   = JsonUtil.buildNonNullBinder().getJsonToObject(userinvStr, InvUserinv.class);
        // A null parse result means no buyer subject, so the invoice is reported as false with the
        // lookup keys logged.
        if(invUserinv==null){
            logger.error(SYS_CODE+".invUserinv", "invUserinv:"+invUserinv+",请求参数tenantCode："+invInvlist.getTenantCode()+",userinvCode:"+invInvlist.getUserinvCode());
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        //03：组装发票购买方信息
        InvoiceDomain invoiceDomain = new InvoiceDomain();
        invoiceDomain.setOrderNumber(invInvlist.getInvlistOpcode());
        invoiceDomain.setBuyerName(invInvlist.getUserinvMember());//购买方名称（公司名称）
        invoiceDomain.setBuyerTaxCode(invUserinv.getUserinvNo());//购买方纳税人识别号
        // Buyer bank account and address are explicitly left null on the request.
        invoiceDomain.setBuyerBankNum(null);//购买方银行账号
        invoiceDomain.setBuyerAddress(null);//购买方单位地址
        //04：通过invInvlistGoodsList  商品信息集合中的userinfoCode 0 获取um_userinfo中保存的账号userCode；

        Map<String,Object> userInfoMap=new HashMap<>();
        // The supplier is taken from the first goods line only: its memberCcode is passed as
        // userinfoCode, and the member codes of later lines are not consulted.
        userInfoMap.put("userinfoCode",invInvlistGoodsList.get(0).getMemberCcode());
        userInfoMap.put("tenantCode",invInvlistGoodsList.get(0).getTenantCode());
        String userInfoStr=(String)this.getInternalRouter().inInvoke("um.user.getUserinfoByUserCode",userInfoMap);

        UmUserinfo umUserinfo=JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);
        if(umUserinfo==null){
            // A null supplier profile is reported as false, together with the member and tenant
            // codes that were used.
            logger.error(SYS_CODE+".umUserinfo", "供应商不存在，umUserinfo："+umUserinfo+","+"请求参数userinfoCode："+invInvlistGoodsList.get(0).getMemberCcode()+",tenantCode:"+invInvlistGoodsList.get(0).getTenantCode());
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        //05：通过userinfoCode获取供应商账号
        Map<String, Object> userMap  = new HashMap<>();
        // queryUserPage takes its filter as a JSON string under the key "map". userPcode is
        // matched against the userinfoCode of the supplier profile found above.
        Map<String,Object> userMapStr=new HashMap<>();
        userMapStr.put("userPcode",umUserinfo.getUserinfoCode());
        userMapStr.put("tenantCode",umUserinfo.getTenantCode());
        userMap.put("map", JsonUtil.buildNormalBinder().toJson(userMapStr));
        String umuserByPage = (String) this.getInternalRouter().inInvoke("um.user.queryUserPage", userMap);
        // The page's list is turned into UmUser objects by serializing it back to JSON and parsing
        // that text with the element class.
        SupQueryResult<UmUser> umQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(umuserByPage, SupQueryResult.class);
        List<UmUser> userslist = (List<UmUser>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umQueryResult.getList()), UmUser.class);
        // No matching user means there is no supplier account, which is reported as false.
        if (ListUtil.isEmpty(userslist)) {
            logger.error(SYS_CODE+".userslist", "供应商不存在,userslist"+userslist+",请求参数userPcode:"+umUserinfo.getUserinfoCode()+",tenantCode:"+umUserinfo.getTenantCode());
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        //06:通过userCode 获取数据
        Map<String, Object> invMap  = new HashMap<>();
        Map<String,Object> invMapStr=new HashMap<>();
        // Only the first returned user is used. Its userCode selects the supplier's invoicing
        // records within the supplier profile's tenant.
        invMapStr.put("userCode",userslist.get(0).getUserCode());
        invMapStr.put("tenantCode",umUserinfo.getTenantCode());
        invMap.put("map", JsonUtil.buildNormalBinder().toJson(invMapStr));
        String invByPage = (String) this.getInternalRouter().inInvoke("inv.userinv.queryUserinvPage", invMap);
        SupQueryResult<InvUserinv> invQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(invByPage, SupQueryResult.class);
        List<InvUserinv> invlist = (List<InvUserinv>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvUserinv.class);
        // No invoicing record for the supplier user means there is no seller data, which is
        // reported as false.
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE+".invlist", "供应商开票信息不存在,invlist"+invlist+",userCode:"+userslist.get(0).getUserCode()+",tenantCode"+umUserinfo.getTenantCode());
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }

        //第六步，过查询到的供应商开票信息，获取到供应商名称
        invoiceDomain.setSalerName(invlist.get(0).getUserinvMember());
        //第七步，供应商税号
        invoiceDomain.setSalerTaxCode(invlist.get(0).getUserinvNo());
        // Seller bank and address and the drawer, reviewer and cashier all come from the first
        // invoicing record. The three person fields are read from userinvImgurl1, userinvImgurl2
        // and userinvImgurl respectively.
        invoiceDomain.setSalerBankNum(invlist.get(0).getUserinvBankno());//销售方银行账号
        invoiceDomain.setSalerAddress(invlist.get(0).getUserinvAdd());//销售方单位地址
        invoiceDomain.setDrawer(invlist.get(0).getUserinvImgurl1());//开票人
        invoiceDomain.setReviewer(invlist.get(0).getUserinvImgurl2());//复核人
        invoiceDomain.setCashier(invlist.get(0).getUserinvImgurl());//收款人

        //第八步，获取商品信息,开票信息主体（视为供应商），评估金额
        BigDecimal money=invInvlist.getInvlistOpamt();
        BigDecimal sum1=BigDecimal.ZERO;
        // i numbers the detail rows from 1 and keeps counting into the freight row, so that row
        // follows the last goods row.
        int i = 0;//计数器 第几个发票商品
        BigDecimal sumMoney = new BigDecimal(0);//累计总开票金额:含税
        BigDecimal sumAmountTax = new BigDecimal(0);//累计总开票金额:税金
        List<InvoiceDetailsDomain> invoiceDetailsDomainsList = new ArrayList<>();
        InvInvrate invInvrate=null;
        InvoiceDetailsDomain invoiceDetailsDomain;
        // Each goods line becomes one detail row, in list order. The rate is looked up per line,
        // so rows of one invoice can carry different rates.
        for(int j=0;j<invInvlistGoodsList.size();j++){
            InvInvlistGoods invInvlistGoods=invInvlistGoodsList.get(j);
            // queryRate tries the goods code first, then the goods' class-tree code. It returns
            // null on a miss or on a caught error, and null falls through to the tenant's
            // "currency" rate below.
            invInvrate = queryRate(invInvlistGoods);
            if(invInvrate==null){
                Map<String, Object> queryByPageMap  = new HashMap<>();
                Map<String,Object> paramMap=new HashMap<>();
                // The fallback is the first rate row returned for opcode "currency" in the line's
                // tenant. Unlike in queryRate, a blank response, a thrown call, a parse error or
                // an empty list here abandons the whole invoice.
                paramMap.put("invrateOpcode","currency");
                paramMap.put("tenantCode",invInvlistGoods.getTenantCode());
                String resultByPage="";
                try {
                    queryByPageMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                    resultByPage = (String) this.getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryByPageMap);
                    if(StringUtils.isBlank(resultByPage)){
                        logger.error(SYS_CODE+".resultByPage", "resultByPage:"+resultByPage+","+"请求参数invrateOpcode：currency，tenantCode："+invInvlistGoods.getTenantCode());
                        Map<String,Object> resultMap = new HashMap<>();
                        resultMap.put("state","false");
                        return JsonUtil.buildNonNullBinder().toJson(resultMap);
                    }
                }catch (Exception e){
                    logger.error(SYS_CODE+".resultByPage", "resultByPage:"+resultByPage+","+"请求参数invrateOpcode：currency，tenantCode："+invInvlistGoods.getTenantCode(),e);
                    Map<String,Object> resultMap = new HashMap<>();
                    resultMap.put("state","false");
                    return JsonUtil.buildNonNullBinder().toJson(resultMap);
                }
                List<InvInvrate> invetList=null;
                try {
                    // Parsing and list conversion are guarded, so a malformed page is reported as
                    // false instead of propagating.
                    SupQueryResult<InvInvrate> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultByPage, SupQueryResult.class);
                    invetList = (List<InvInvrate>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), InvInvrate.class);
                }catch (Exception e){
                    logger.error(SYS_CODE+".invetList", invetList,e);
                    Map<String,Object> resultMap = new HashMap<>();
                    resultMap.put("state","false");
                    return JsonUtil.buildNonNullBinder().toJson(resultMap);
                }
                if (ListUtil.isEmpty(invetList)) {
                    logger.error(SYS_CODE+".invetList", "!!!!invetList"+":"+invetList+"resultByPage"+resultByPage+"请求参数"+paramMap);
                    Map<String,Object> resultMap = new HashMap<>();
                    resultMap.put("state","false");
                    return JsonUtil.buildNonNullBinder().toJson(resultMap);
                }
                // Only the first currency row is used.
                invInvrate=invetList.get(0);
            }
            invoiceDetailsDomain = new InvoiceDetailsDomain();
            // i is incremented before use, so the first row's index is "1".
            i++;
            invoiceDetailsDomain.setIndex(String.valueOf(i));//明细表行号
            invoiceDetailsDomain.setGoodsName(invInvlistGoods.getGoodsName());//商品名称
            invoiceDetailsDomain.setSpecifications(invInvlistGoods.getGoodsSpec());//规格型号
            BigDecimal moneyAndTax = BigDecimal.ZERO;
            try {
                invoiceDetailsDomain.setCount(invInvlistGoods.getGoodsCamount());//数量
                // The unit price is goodsNum rounded half-up to 6 places, while the leftover
                // calculation uses goodsNum at 8 places. A null goodsNum or goodsCamount throws
                // here and is caught below as false.
                invoiceDetailsDomain.setPrice(invInvlistGoods.getGoodsNum().setScale(6,BigDecimal.ROUND_HALF_UP));//单价
                BigDecimal goodsmoney=invInvlistGoods.getGoodsNum().setScale(8,BigDecimal.ROUND_HALF_UP);
                BigDecimal sum=goodsmoney.multiply(invInvlistGoods.getGoodsCamount());
                sum1=sum1.add(sum);
                BigDecimal subtract = money.subtract(sum1);
                BigDecimal sb=subtract.setScale(2,BigDecimal.ROUND_HALF_UP);//最后剩余的总
                //合同商品金额取GoodsProperty5
                BigDecimal contractgoodsMoeny=new BigDecimal(invInvlistGoods.getGoodsProperty5()).setScale(2,BigDecimal.ROUND_HALF_UP);

                // The row amount comes from goodsProperty5 parsed and rounded to cents, not from
                // price times quantity, and the last row adds sb. Continuing the example, a last
                // row whose goodsProperty5 is "69.99" gets 69.99 + 0.01 = 70.00. A null or
                // non-numeric goodsProperty5 throws and ends as false.
                invoiceDetailsDomain.setMoneyAndTax(j==invInvlistGoodsList.size()-1?contractgoodsMoeny.add(sb):contractgoodsMoeny);//含税金额
                // sumMoney takes the line amount, including the leftover on the last line.
                sumMoney = sumMoney.add(invoiceDetailsDomain.getMoneyAndTax());//累计开票金额:含税
                //税率 = 当前税率/100
                BigDecimal newRate = invInvrate.getInvrateRate().divide(new BigDecimal(100));
                // The stored rate is a percentage: a rate of 13 gives newRate 0.13 and tempRate
                // 1.13. Dividing by 100 always terminates, so the unscaled divide cannot throw.
                BigDecimal tempRate = new BigDecimal(1).add(newRate);
                //税值 = 含税金额 * 税率 / (1+税率)
                BigDecimal amountTax = invoiceDetailsDomain.getMoneyAndTax().multiply(newRate).divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                // Tax is backed out of the tax-inclusive amount and rounded half-up to cents, for
                // example 113.00 × 0.13 / 1.13 = 13.00. That same rounded value is added to
                // sumAmountTax, so the header tax equals the sum of the row taxes.
                invoiceDetailsDomain.setTax(amountTax.setScale(2,BigDecimal.ROUND_HALF_UP));
                // taxRate is sent as a fraction such as 0.13, not as the stored percentage.
                invoiceDetailsDomain.setTaxRate(invInvrate.getInvrateRate().divide(new BigDecimal(100)));
                //sumAmountTax = sum(累加税金)
                sumAmountTax = sumAmountTax.add(amountTax);
                // Only the last line absorbs the leftover sb. It is applied before its tax and the
                // running totals are computed, so both use the adjusted amount.
                if(j==invInvlistGoodsList.size()-1){
                    invoiceDetailsDomain.setMoneyAndTax(contractgoodsMoeny.add(sb));
                    // The log records the leftover before rounding, for example 0.006 rather than
                    // the 0.01 actually added.
                    logger.error(".subtract"+subtract.toString());
                }

            }catch (Exception  e){
                // Any exception in the row arithmetic, not only a null pointer, abandons the
                // invoice with state false.
                logger.error(SYS_CODE+".blueElectronicInvoice:BigDecimal", "NULLPOINTER",e);
                Map<String,Object> resultMap = new HashMap<>();
                resultMap.put("state","false");
                return JsonUtil.buildNonNullBinder().toJson(resultMap);
            }
            // Every goods row gets nature "0", and its tax classification code is taken from the
            // rate record's invrateMeno.
            invoiceDetailsDomain.setNature("0");
            invoiceDetailsDomain.setTaxCode(invInvrate.getInvrateMeno());
            invoiceDetailsDomainsList.add(invoiceDetailsDomain);
        }
        // getInvInvrate looks up the tenant's "expenses" rate. A freight row is considered only
        // when that rate exists and invlistMeno is non-blank.
        InvInvrate invInvrateStr = getInvInvrate(invInvlist);
        if(null!=invInvrateStr&&StringUtils.isNotBlank(invInvlist.getInvlistMeno())){
            InvoiceDetailsDomain invoiceDetailsDomain1;
            invoiceDetailsDomain1 = new InvoiceDetailsDomain();
            // i continues from the goods rows, so with three goods lines the freight row gets
            // index "4".
            i++;
            invoiceDetailsDomain1.setIndex(String.valueOf(i));//明细表行号
            invoiceDetailsDomain1.setGoodsName("运费");//商品名称
            invoiceDetailsDomain1.setSpecifications("运费");//规格型号
            invoiceDetailsDomain1.setCount(new BigDecimal(1));//数量
            invoiceDetailsDomain1.setNature("0");
            invoiceDetailsDomain1.setTaxCode(invInvrateStr.getInvrateMeno());
            // invlistMeno is parsed as the freight amount. A non-numeric value is reported as
            // false.
            BigDecimal bigDecimal;
            try {
                bigDecimal = new BigDecimal(invInvlist.getInvlistMeno());
            }catch (NumberFormatException e){
                logger.error(SYS_CODE+".blueElectronicInvoice:invlistMeno", "invlistMeno:"+invInvlist.getInvlistMeno(),e);
                Map<String,Object> resultMap = new HashMap<>();
                resultMap.put("state","false");
                return JsonUtil.buildNonNullBinder().toJson(resultMap);
            }
            // Only a positive freight amount adds a row and feeds the sums. Zero or a negative
            // amount leaves the row out, yet the header totals below still come from sumMoney.
            // Example: invlistMeno "20" at rate 9 gives price 20.00 and tax 20.00 × 0.09 / 1.09 =
            // 1.65.
            if(bigDecimal.compareTo(BigDecimal.ZERO)>0){
                // Price and tax-inclusive amount are the same cent value because the freight
                // quantity is fixed at 1.
                invoiceDetailsDomain1.setPrice(bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP));//单价
                invoiceDetailsDomain1.setMoneyAndTax(invoiceDetailsDomain1.getPrice());

                BigDecimal newRate = invInvrateStr.getInvrateRate().divide(new BigDecimal(100));
                BigDecimal tempRate = new BigDecimal(1).add(newRate);
                //税值 = 含税金额 * 税率 / (1+税率)
                BigDecimal amountTax = invoiceDetailsDomain1.getMoneyAndTax().multiply(newRate).divide(tempRate, 2, BigDecimal.ROUND_HALF_UP);
                invoiceDetailsDomain1.setTax(amountTax.setScale(2,BigDecimal.ROUND_HALF_UP));
                invoiceDetailsDomain1.setTaxRate(invInvrateStr.getInvrateRate().divide(new BigDecimal(100)));
                //sumAmountTax = sum(累加税金)
                sumAmountTax = sumAmountTax.add(amountTax);

                //累加含税金额
                sumMoney = sumMoney.add(invoiceDetailsDomain1.getMoneyAndTax());

                invoiceDetailsDomainsList.add(invoiceDetailsDomain1);

            }

            try {
                // With a freight rate and memo, the header total is the row sum, meaning the goods
                // amounts plus any positive freight. The ex-tax total is that sum minus the summed
                // row tax, for example 113.00 − 13.00 = 100.00.
                invoiceDomain.setTotalMoneyAndTax(sumMoney);//合计金额(含税)
                invoiceDomain.setTotalMoney(sumMoney.subtract(sumAmountTax).setScale(2,BigDecimal.ROUND_HALF_UP));//合计金额(不含税) = 总金额 - 总税额
                invoiceDomain.setTotalTax(sumAmountTax.setScale(2,BigDecimal.ROUND_HALF_UP));//合计税额
            }catch (Exception  e){
                logger.error(SYS_CODE+".blueElectronicInvoice:BigDecimal", "sumMoney:"+sumMoney+","+"sumAmountTax:"+sumAmountTax,e);
                Map<String,Object> resultMap = new HashMap<>();
                resultMap.put("state","false");
                return JsonUtil.buildNonNullBinder().toJson(resultMap);
            }
        }else{//没运费

            try {
                // Without freight, the header total is taken directly from invlistOpamt rather
                // than sumMoney, and the ex-tax total is invlistOpamt minus the summed row tax.
                invoiceDomain.setTotalMoneyAndTax(invInvlist.getInvlistOpamt());//合计金额(含税)
                invoiceDomain.setTotalMoney(invInvlist.getInvlistOpamt().subtract(sumAmountTax).setScale(2,BigDecimal.ROUND_HALF_UP));//合计金额(不含税) = 总金额 - 总税额
                invoiceDomain.setTotalTax(sumAmountTax.setScale(2,BigDecimal.ROUND_HALF_UP));//合计税额
            }catch (Exception  e){
                logger.error(SYS_CODE+".blueElectronicInvoice:BigDecimal", "sumMoney:"+sumMoney+","+"sumAmountTax:"+sumAmountTax,e);
                Map<String,Object> resultMap = new HashMap<>();
                resultMap.put("state","false");
                return JsonUtil.buildNonNullBinder().toJson(resultMap);
            }
        }
        // Details are attached after the totals: goods rows in input order, then the freight row
        // when one was added.
        invoiceDomain.setDetails(invoiceDetailsDomainsList);//开票商品信息
        //调用接口开票
        String token="";
        // The token is cached per tenant and supplier under the key
        // "<tenant>-UccToElectronicInvoiceToken-<userinfoCode>" in the "DdFalgSetting-key" map. A
        // blank tenant skips the lookup.
        if(StringUtils.isNotBlank(umUserinfo.getTenantCode())){
            String cacheKey=umUserinfo.getTenantCode().concat("-").concat("UccToElectronicInvoiceToken").concat("-").concat(umUserinfo.getUserinfoCode());
            token= SupDisUtil.getMap("DdFalgSetting-key",cacheKey);
        }
        if(StringUtils.isBlank(token)){
            logger.error(SYS_CODE+".blueElectronicInvoice.token", "token:"+token);
            // A missing token is logged and replaced by the literal "test", so the request is
            // still sent.
            token="test";
        }
        // The request body carries the invoice under "invoice" alongside the token.
        Map<String,Object> invoiceMap  = new HashMap<>();
        invoiceMap.put("token",token);
        invoiceMap.put("invoice",invoiceDomain);

        //日志用的请求内容，不含token
        String covertMapJosn = JsonUtil.buildNormalBinder().toJson(invoiceDomain);
        String result = null;
        String url_blue="";
        // The base address uses the same per-tenant, per-supplier key pattern with
        // "UccToElectronicInvoice". It is concatenated directly with a path that has no leading
        // slash, so the cached value needs its trailing slash. A blank tenant leaves the base
        // empty.
        if(StringUtils.isNotBlank(umUserinfo.getTenantCode())){
            String cacheKey=umUserinfo.getTenantCode().concat("-").concat("UccToElectronicInvoice").concat("-").concat(umUserinfo.getUserinfoCode());
            url_blue= SupDisUtil.getMap("DdFalgSetting-key",cacheKey);
        }
        try {
            // The post passes 1000000 for both timeout arguments, a hundred times the 10000 used
            // by the sample methods. A blank body counts as failure.
            result = WebUtils.doPostByJson(url_blue+"InvoiceImplementation/Invoice/Effective", invoiceMap, 1000000, 1000000, null);
            if(StringUtils.isBlank(result)){
                logger.error(SYS_CODE+".blueElectronicInvoice:result", result+"+(result为空)"+","+"请求参数invoiceMap："+invoiceDomain+",请求地址url_blue:"+url_blue);
                Map<String,Object> resultMap = new HashMap<>();
                resultMap.put("state","false");
                return JsonUtil.buildNonNullBinder().toJson(resultMap);
            }
        } catch (Exception e) {
            // Any exception from the post, not only IOException, is logged with the request JSON
            // and the tenant and reported as false.
            logger.error(SYS_CODE+".blueElectronicInvoice:WebUtils.doPostByJson.e", "请求异常！！！请求地址url_blue："+url_blue+",请求参数params："+ covertMapJosn+"tenantCode:"+invInvlist.getTenantCode()+"e"+e,e);
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        @SuppressWarnings("rawtypes")
        Map<String,Object> res = JsonUtil.buildNonNullBinder().getJsonToMap(result, String.class, Object.class);
        logger.error(SYS_CODE+".invoiceMap", JsonUtil.buildNonDefaultBinder().toJson(covertMapJosn));
        // A response that is not a map or has no "Status" is reported as false.
        if(res==null||res.get("Status")==null){
            logger.error(SYS_CODE+".res", "result:"+result+"invoiceMap"+covertMapJosn);
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        // Status is compared by its string form against "0". Any other value logs the service
        // Message and reports false.
        String status = res.get("Status").toString();
        if(!"0".equals(status)){
            logger.error(SYS_CODE+".res", res.get("Message")+"invoiceMap"+covertMapJosn);
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        // A successful status without Value is still reported as false, because the PDF path is
        // read from it.
        if(res.get("Value")==null){
            logger.error(SYS_CODE+".res", "result:"+result+"invoiceMap"+covertMapJosn);
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        // The code treats Value as JSON text: its string form is parsed again into a string map to
        // reach PDFPath.
        String value = res.get("Value").toString();
        @SuppressWarnings("rawtypes")
        Map<String,String> map = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);

        //更新到发票主表里面
        String pdfPath = map.get("PDFPath");
        //更换域名
        String newPdfPath = url_blue+pdfPath.substring(26);
        // The memo update stores newPdfPath on the invoice list matched by tenant and invlistCode.
        // newPdfPath is built by cutting the first 26 characters off PDFPath and prefixing the
        // cached base address, so PDFPath must have at least 26 characters.
        Map<String,Object> updateInvlistMap=new HashMap<>();
        updateInvlistMap.put("tenantCode",invInvlist.getTenantCode());
        updateInvlistMap.put("invlistCode",invInvlist.getInvlistCode());
        updateInvlistMap.put("memo",newPdfPath);
        try {
            this.getInternalRouter().inInvoke("inv.invlist.updateInvByCodeMemo", updateInvlistMap);
        }catch(Exception e){
            // A failed memo update reports false even though the remote invoice was already
            // issued.
            logger.error(SYS_CODE+".inv.invlist.updateInvByCodeMemo", "更新失败！！"+map.toString(),e);
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("state","false");
            return JsonUtil.buildNonNullBinder().toJson(resultMap);
        }
        // Success is reported only after the remote call returned Status "0" and the memo update
        // completed.
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("state","success");
        return JsonUtil.buildNonNullBinder().toJson(resultMap);
    }

    /**
     * 查询运费税
     * @param invInvlist
     * @return
     */
    private InvInvrate getInvInvrate(InvInvlist invInvlist) {
        // Returns the first rate row for invrateOpcode "expenses" in the invoice list's tenant. It
        // returns null, and logs, when the response is blank, the call or parse throws, or the
        // list is empty; on null the caller skips the freight row.
        InvInvrate invInvrate = null;
        Map<String, Object> queryByPageMap  = new HashMap<>();
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("invrateOpcode","expenses");
        paramMap.put("tenantCode",invInvlist.getTenantCode());
        String resultByPage="";
        try {
            queryByPageMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            resultByPage = (String) this.getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryByPageMap);
            if(StringUtils.isBlank(resultByPage)){
                logger.error(SYS_CODE+".resultByPage", "resultByPage:"+resultByPage+","+"请求参数"+paramMap);
                return null;
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".resultByPage", "resultByPage:"+resultByPage+","+"请求参数"+paramMap,e);
            return null;
        }
        List<InvInvrate> invetList=null;
        try {
            SupQueryResult<InvInvrate> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultByPage, SupQueryResult.class);
            invetList = (List<InvInvrate>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), InvInvrate.class);
        }catch (Exception e){
            logger.error(SYS_CODE+".invetList", resultByPage+"请求参数"+paramMap,e);
            return null;
        }
        if (ListUtil.isEmpty(invetList)) {
            logger.error(SYS_CODE+".invetList", "!!!!invetList"+":"+invetList+"resultByPage"+resultByPage+"请求参数"+paramMap);
            return null;
        }
        invInvrate=invetList.get(0);
        return invInvrate;
    }

    /**
     * 通过商品编码或商品分类编码查询税率
     * @param invInvlistGoods
     * @return
     */
    private InvInvrate queryRate(InvInvlistGoods invInvlistGoods){
        // Two-stage lookup against queryInvratePage: first with the goods code as invrateOpcode
        // and, if that yields no rows, with the class-tree code of the goods record fetched from
        // rs.resourceGoods.getResourceGoodsByCode. Errors in the rate queries return null, which
        // sends the caller to the tenant "currency" rate.
        Map<String, Object> queryByPageMap  = new HashMap<>();
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("invrateOpcode",invInvlistGoods.getGoodsCode());
        paramMap.put("tenantCode",invInvlistGoods.getTenantCode());
        String resultByPage="";
        List<InvInvrate> invetList=null;
        try {
            queryByPageMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            // A blank response is not checked here. It goes straight to parsing, where either a
            // thrown parse or a null result ends in the caught exception and null.
            resultByPage = (String) this.getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryByPageMap);
        }catch (Exception e){
            logger.error(SYS_CODE+".resultByPage", resultByPage,e);
            return null;
        }
        try {
            SupQueryResult<InvInvrate> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultByPage, SupQueryResult.class);
            invetList = (List<InvInvrate>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), InvInvrate.class);
        }catch (Exception e){
            logger.error(SYS_CODE+".invetList", invetList,e);
            return null;
        }
        // A non-empty result for the goods code wins, and its first row is returned without
        // consulting the goods category.
        if (!ListUtil.isEmpty(invetList)) {
            return invetList.get(0);
        }else {
            Map<String, Object> map  = new HashMap<>();
            Map<String, Object> classtreeMap  = new HashMap<>();
            classtreeMap.put("goodsCode", invInvlistGoods.getGoodsCode());
            classtreeMap.put("tenantCode", invInvlistGoods.getTenantCode());
            map.put("map", JsonUtil.buildNormalBinder().toJson(classtreeMap));
            // The goods record is fetched by goods code and tenant. This call is not wrapped in a
            // try, so its exceptions reach blueElectronicInvoice.
            String rsResourceGoodStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
            RsResourceGoodsReDomain rsResourceGoodsReDomain=JsonUtil.buildNonNullBinder().getJsonToObject(rsResourceGoodStr, RsResourceGoodsReDomain.class);
            if(rsResourceGoodsReDomain==null){
                logger.error(SYS_CODE+".rs.resourceGoods.getResourceGoodsByCode", "查询分类失败！！！，rsResourceGoodsReDomain："+rsResourceGoodsReDomain);
                return null;
            }
            Map<String, Object> queryByPageMapp  = new HashMap<>();
            Map<String,Object> paramMapp=new HashMap<>();
            // The second query uses the class-tree code and tenant of the goods record, not those
            // of the invoice line.
            paramMapp.put("invrateOpcode",rsResourceGoodsReDomain.getClasstreeCode());
            paramMapp.put("tenantCode",rsResourceGoodsReDomain.getTenantCode());
            String resultByPagee="";
            List<InvInvrate> invetListl=null;
            try {
                queryByPageMapp.put("map", JsonUtil.buildNormalBinder().toJson(paramMapp));
                resultByPagee = (String) this.getInternalRouter().inInvoke("inv.invset.queryInvratePage", queryByPageMapp);
            }catch (Exception e){
                logger.error(SYS_CODE+".resultByPagee", resultByPagee,e);
                return null;
            }
            try {
                SupQueryResult<InvInvrate> supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultByPagee, SupQueryResult.class);
                invetListl = (List<InvInvrate>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), InvInvrate.class);
            }catch (Exception e){
                logger.error(SYS_CODE+".invetList", invetList,e);
                return null;
            }
            if (!ListUtil.isEmpty(invetListl)) {
                return invetListl.get(0);
            }
        }

        // Null here means neither the goods code nor the class-tree code has a rate row.
        return null;

    }


    /**
     * Static sample that posts a fixed one-row invoice with token "test" to the issue endpoint and
     * returns the raw response. It returns null when the body is blank or anything throws, and its
     * parameter is ignored. The figures match the tax formula above: 1050 × 0.06 / 1.06 = 59.43,
     * and 1050 − 59.43 = 990.57.
     */
    public static String  blueElectronicInvoice1(String test) throws ApiException {
        //第一步 获取一个发票对象
        InvoiceDomain invoiceDomain = new InvoiceDomain();
        invoiceDomain.setOrderNumber("111131211435611");//订单号
        invoiceDomain.setBuyerName("Example Buyer Co.");//购买方名称（公司名称）
        invoiceDomain.setBuyerTaxCode("");//购买方纳税人识别号
        invoiceDomain.setBuyerBankNum("示例银行0000000000");//购买方银行账号
        invoiceDomain.setBuyerAddress("示例地址1号000-00000000");//购买方单位地址

        invoiceDomain.setSalerName("Test有限公司");  //销售方名称（开票名称）
        invoiceDomain.setSalerTaxCode("310106666888888");//销售方纳税人识别号（税号）
        invoiceDomain.setSalerBankNum("招商银行");//销售方银行账号
        invoiceDomain.setSalerAddress("示例路");//销售方单位地址

        invoiceDomain.setDrawer("示例开票员");//开票人
        invoiceDomain.setCashier("示例开票员");//收款人
        invoiceDomain.setReviewer("示例开票员");//复核人

        //含税总金额   总金额
        try {
            // Amounts built from doubles such as 990.57 carry binary fractions, which setScale(2,
            // HALF_UP) trims back to cents.
            invoiceDomain.setTotalMoneyAndTax(new BigDecimal(1050));
//合计金额(不含税) = 总金额 - 总税额
            invoiceDomain.setTotalMoney(new BigDecimal(990.57).setScale(2, BigDecimal.ROUND_HALF_UP));
//合计税额
            invoiceDomain.setTotalTax(new BigDecimal(59.43).setScale(2, BigDecimal.ROUND_HALF_UP));
        }catch (Exception e){
            return null;
        }

        invoiceDomain.setRemark("示例备注");//备注


        //第二步 获取明细
        List<InvoiceDetailsDomain> invoiceDetailsDomainsList=new ArrayList<>();//明细单
        InvoiceDetailsDomain invoiceDetailsDomain=new InvoiceDetailsDomain();
        invoiceDetailsDomain.setIndex("1");//行号
        invoiceDetailsDomain.setGoodsName("纽储非");//商品名称
        invoiceDetailsDomain.setSpecifications("A品");//规格型号
        invoiceDetailsDomain.setUnit("个");//单位（个）
        try {
            invoiceDetailsDomain.setCount(new BigDecimal(1));//数量
            invoiceDetailsDomain.setPrice(new BigDecimal(1050));//单价
            invoiceDetailsDomain.setMoneyAndTax(new BigDecimal(1050));//含税金额
            invoiceDetailsDomain.setTax(new BigDecimal(59.43).setScale(2, BigDecimal.ROUND_HALF_UP));//税额
            // taxRate is 0.06 as a fraction, the same fractional form blueElectronicInvoice sends.
            invoiceDetailsDomain.setTaxRate(new BigDecimal(0.06).setScale(2, BigDecimal.ROUND_HALF_UP));//发票税率
        }catch (Exception e){
            return null;
        }
        invoiceDetailsDomain.setNature("3");//商品性能
        invoiceDetailsDomain.setTaxCode("1010101010000000000");//税收分类编码
        invoiceDetailsDomainsList.add(invoiceDetailsDomain);

        invoiceDomain.setDetails(invoiceDetailsDomainsList);

        //第三步 通过模型 token 调用电子发票
        Map<String,Object> invoiceMap  = new HashMap<>();
        invoiceMap.put("token","test");
        invoiceMap.put("invoice",invoiceDomain);
        // The whole map, token included, is serialized and printed before sending.
        String covertMapJosn = JsonUtil.buildNormalBinder().toJson(invoiceMap);
        System.out.println(covertMapJosn);
        String result = null;

        try {
            result = WebUtils.doPostByJson("http://invoice-api.example/InvoiceImplementation/Invoice/Effective",invoiceMap,10000,10000 ,null);
            if(StringUtils.isBlank(result)){
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return result;
    }


    /**
     * Posts a fixed negative invoice carrying the blue invoice's code and number to the
     * invalidation endpoint and returns the raw response or null. The argument is not used. Totals
     * are negative: −250 before tax plus −42.50 tax gives −292.5, with 250 × 0.17 = 42.50.
     */
    @Override
    public String redElectronicInvoice(String test) throws ApiException {



        //第一步 获取一个发票红票对象
        InvoiceDomain invoiceDomain = new InvoiceDomain();
        invoiceDomain.setOrderNumber("20161103102843210");//订单号
        invoiceDomain.setBuyerName("Example Buyer Co.");//购买方名称（公司名称）
        invoiceDomain.setBuyerTaxCode("310106666888888");//购买方纳税人识别号
        invoiceDomain.setCode("033001600111");//蓝票发票代码
        invoiceDomain.setNumber("15745294");//蓝票发票号
        invoiceDomain.setBuyerBankNum("示例银行0000000000");//购买方银行账号
        invoiceDomain.setBuyerAddress("示例地址1号000-00000000");//购买方单位地址

        invoiceDomain.setSalerName("Test有限公司");  //销售方名称（开票名称）
        invoiceDomain.setSalerTaxCode("310106666888888");//销售方纳税人识别号（税号）
        invoiceDomain.setSalerBankNum("招商银行");//销售方银行账号
        invoiceDomain.setSalerAddress("示例路");//销售方单位地址


        invoiceDomain.setCashier("示例开票员");//收款人
        invoiceDomain.setReviewer("示例开票员");//复核人

        //含税总金额   总金额
        try {
            // setScale(1) keeps one decimal, so −292.50 is sent as −292.5 and −42.50 as −42.5.
            invoiceDomain.setTotalMoneyAndTax(new BigDecimal(-292.50).setScale(1, BigDecimal.ROUND_HALF_UP));
//合计金额(不含税) = 总金额 - 总税额
            invoiceDomain.setTotalMoney(new BigDecimal(-250));
//合计税额
            invoiceDomain.setTotalTax(new BigDecimal(-42.50).setScale(1, BigDecimal.ROUND_HALF_UP));
        }catch (Exception e){
            logger.error(SYS_CODE+".redElectronicInvoice:BigDecimal", null,e);
            return null;
        }

        invoiceDomain.setRemark("示例备注");//备注
        //第二步 获取发票明细
        List<InvoiceDetailsDomain> invoiceDetailsDomainsList=new ArrayList<>();//明细单
        InvoiceDetailsDomain invoiceDetailsDomain=new InvoiceDetailsDomain();
        invoiceDetailsDomain.setGoodsName("纽储非");//商品名称
        invoiceDetailsDomain.setSpecifications("A品");//规格型号
        invoiceDetailsDomain.setUnit("个");//单位（个）
        try {
            // The row negates the quantity but keeps the unit price positive. Its amount and tax
            // are negative.
            invoiceDetailsDomain.setCount(new BigDecimal(-1));//数量
            invoiceDetailsDomain.setPrice(new BigDecimal(250));//单价
            invoiceDetailsDomain.setTax(new BigDecimal(-42.50).setScale(1, BigDecimal.ROUND_HALF_UP));//税额
            invoiceDetailsDomain.setMoneyAndTax(new BigDecimal(-250));//含税金额
            invoiceDetailsDomain.setTaxRate(new BigDecimal(0.17).setScale(2, BigDecimal.ROUND_HALF_UP));//发票税率
        }catch (Exception e){
            logger.error(SYS_CODE+".redElectronicInvoice:BigDecimal", null,e);
            return null;
        }
        invoiceDetailsDomain.setTaxCode("1010101010000000000");//税收分类编码
        invoiceDetailsDomainsList.add(invoiceDetailsDomain);


        invoiceDomain.setDetails(invoiceDetailsDomainsList);
        //第三步 通过模型 token 调用电子发票
        Map<String,Object> invoiceMap  = new HashMap<>();
        invoiceMap.put("token","test");
        invoiceMap.put("invoice",invoiceDomain);

        String result="";

        try {
            // Only IOException is caught, so any other exception from the post reaches the caller.
            result = WebUtils.doPostByJson("http://invoice-api.example/InvoiceImplementation/Invoice/Invalid",invoiceMap,10000,10000, null);
            if(!StringUtils.isBlank(result)){
                return result;
            }else {
                logger.error(SYS_CODE + ".redElectronicInvoice:result", result + "+(result为空)");
                return null;
            }
        }catch (IOException e){
            logger.error(SYS_CODE + ".redElectronicInvoice:WebUtils.doPostByJson",result,e);
            return null;
        }
    }

    /**
     * Fetches invoices for an order number with a GET whose path embeds orderNumber and whose
     * parameters carry token "test". A blank order number returns null without a request and is
     * logged only at debug level. A blank response or an IOException also yields null; otherwise
     * the raw body is returned.
     */
    @Override
    public String getElectronicInvoice(String orderNumber) throws ApiException {
        if(StringUtils.isBlank(orderNumber)){
            logger.debug(SYS_CODE + ".getElectronicInvoice:orderNumber", orderNumber);
            return null;
        }
        //通过 token 查询电子发票
        Map<String,String> invoiceMap  = new HashMap<>();
        invoiceMap.put("token","test");

        String result="";
        try {
            result = WebUtils.doGet("http://invoice-api.example/InvoiceImplementation/"+orderNumber+"/Invoice",invoiceMap,null);
            if(!StringUtils.isBlank(result)){
                return result;
            }else {
                logger.error(SYS_CODE+".getElectronicInvoice:result", result+"+(result为空)");
                return null;
            }
        }catch (IOException e){
            logger.error(SYS_CODE+".getElectronicInvoice:WebUtils.doPostByJson",result,e);
            return null;
        }
    }

    /**
     * 获取url配置
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Returns null when any of the three parts is blank. Otherwise it reads
        // "<tenant>-<type>-<code>" from the "DdFalgSetting-key" map, the same key shape that
        // blueElectronicInvoice builds inline for its token and base address.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return  SupDisUtil.getMap("DdFalgSetting-key", field);
    }



    /**
     * Manual check that fetches one fixed order's invoices from a fixed host and prints both the
     * body and its GetInvoicesFromOrderNumberResult field.
     */
    public static void main(String[] args) {
        Map<String,String> invoiceMap  = new HashMap<>();
        invoiceMap.put("token","YOUR_TOKEN_HERE");
        String result = "";
        String orderNumber = "2020121000056512";
        try {
            result = WebUtils.doGet("http://203.0.113.10:9013/InvoiceImplementation/"+orderNumber+"/Invoice",invoiceMap,null);
            if(!StringUtils.isBlank(result)){
            }else {
            }
        }catch (IOException e){
        }
        System.out.println(result+"==============");
        Map<String,Object> res = JsonUtil.buildNonNullBinder().getJsonToMap(result, String.class, Object.class);
        String value = res.get("GetInvoicesFromOrderNumberResult").toString();
        System.out.println(value+"==111");
    }


    public static void main1(String[] args) {
        InvInvlist invInvlist=new InvInvlist();
        invInvlist.setInvlistOpamt(new BigDecimal(3487.00d));
        InvInvlistGoods invInvlistGoods1=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods2=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods3=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods4=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods5=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods6=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods7=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods8=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods9=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods10=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods11=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods12=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods13=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods14=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods15=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods16=new InvInvlistGoods();
        InvInvlistGoods invInvlistGoods17=new InvInvlistGoods();
        invInvlistGoods1.setInvlistGoodsId(1);
        invInvlistGoods1.setGoodsNum(new BigDecimal(372.36039744));
        invInvlistGoods1.setGoodsCamount(new BigDecimal(3));
        invInvlistGoods2.setInvlistGoodsId(2);
        invInvlistGoods2.setGoodsNum(new BigDecimal(271.51282592));
        invInvlistGoods2.setGoodsCamount(new BigDecimal(3));
        invInvlistGoods3.setInvlistGoodsId(3);
        invInvlistGoods3.setGoodsNum(new BigDecimal(170.66517376));
        invInvlistGoods3.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods4.setInvlistGoodsId(4);
        invInvlistGoods4.setGoodsNum(new BigDecimal(12.41201191));
        invInvlistGoods4.setGoodsCamount(new BigDecimal(5));
        invInvlistGoods5.setInvlistGoodsId(5);
        invInvlistGoods5.setGoodsNum(new BigDecimal(42.66629344));
        invInvlistGoods5.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods6.setInvlistGoodsId(6);
        invInvlistGoods6.setGoodsNum(new BigDecimal(232.72525008));
        invInvlistGoods6.setGoodsCamount(new BigDecimal(3));
        invInvlistGoods7.setInvlistGoodsId(7);
        invInvlistGoods7.setGoodsNum(new BigDecimal(38.7875372));
        invInvlistGoods7.setGoodsCamount(new BigDecimal(2));
        invInvlistGoods8.setInvlistGoodsId(8);
        invInvlistGoods8.setGoodsNum(new BigDecimal(44.99354416));
        invInvlistGoods8.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods9.setInvlistGoodsId(9);
        invInvlistGoods9.setGoodsNum(new BigDecimal(104.72635296));
        invInvlistGoods9.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods10.setInvlistGoodsId(10);
        invInvlistGoods10.setGoodsNum(new BigDecimal(2.32725173));
        invInvlistGoods10.setGoodsCamount(new BigDecimal(10));
        invInvlistGoods11.setInvlistGoodsId(11);
        invInvlistGoods11.setGoodsNum(new BigDecimal(46.54504464));
        invInvlistGoods11.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods12.setInvlistGoodsId(12);
        invInvlistGoods12.setGoodsNum(new BigDecimal(46.54504464));
        invInvlistGoods12.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods13.setInvlistGoodsId(13);
        invInvlistGoods13.setGoodsNum(new BigDecimal(42.66629344));
        invInvlistGoods13.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods14.setInvlistGoodsId(14);
        invInvlistGoods14.setGoodsNum(new BigDecimal(19.39376608));
        invInvlistGoods14.setGoodsCamount(new BigDecimal(2));
        invInvlistGoods15.setInvlistGoodsId(15);
        invInvlistGoods15.setGoodsNum(new BigDecimal(63.61156));
        invInvlistGoods15.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods16.setInvlistGoodsId(16);
        invInvlistGoods16.setGoodsNum(new BigDecimal(46.54504464));
        invInvlistGoods16.setGoodsCamount(new BigDecimal(1));
        invInvlistGoods17.setInvlistGoodsId(17);
        invInvlistGoods17.setGoodsNum(new BigDecimal(46.54504464));
        invInvlistGoods17.setGoodsCamount(new BigDecimal(1));
        List<InvInvlistGoods> invInvlistGoodsList=new ArrayList<>();
        invInvlistGoodsList.add(invInvlistGoods17);
        invInvlistGoodsList.add(invInvlistGoods16);
        invInvlistGoodsList.add(invInvlistGoods15);
        invInvlistGoodsList.add(invInvlistGoods14);
        invInvlistGoodsList.add(invInvlistGoods13);
        invInvlistGoodsList.add(invInvlistGoods12);
        invInvlistGoodsList.add(invInvlistGoods11);
        invInvlistGoodsList.add(invInvlistGoods10);
        invInvlistGoodsList.add(invInvlistGoods9);
        invInvlistGoodsList.add(invInvlistGoods8);
        invInvlistGoodsList.add(invInvlistGoods7);
        invInvlistGoodsList.add(invInvlistGoods6);
        invInvlistGoodsList.add(invInvlistGoods5);
        invInvlistGoodsList.add(invInvlistGoods4);
        invInvlistGoodsList.add(invInvlistGoods3);
        invInvlistGoodsList.add(invInvlistGoods2);
        invInvlistGoodsList.add(invInvlistGoods1);
        BigDecimal money=invInvlist.getInvlistOpamt();
        BigDecimal sum1=BigDecimal.ZERO;
        BigDecimal sum2=BigDecimal.ZERO;
        BigDecimal subtract=BigDecimal.ZERO;
        if(ListUtil.isNotEmpty(invInvlistGoodsList)){
            for(int i=0;i<invInvlistGoodsList.size();i++){
                InvInvlistGoods invInvlistGoods=invInvlistGoodsList.get(i);
                if(i==invInvlistGoodsList.size()-1){
                    subtract = money.subtract(sum1);
                    // The int 2 is the rounding-mode argument, ROUND_CEILING, so the quotient
                    // keeps the dividend's scale of 2 and rounds up. Here the first sixteen lines
                    // sum to 2369.97, the remainder 1117.03 over 3 units gives 372.35, and sum2
                    // comes to 3487.02.
                    BigDecimal bigDecimal=subtract.divide(invInvlistGoods.getGoodsCamount(),2);
                    invInvlistGoods.setGoodsNum(bigDecimal);
                }else {
                    // HALF_DOWN at 2 places: 46.54504464 becomes 46.55 because nonzero digits
                    // follow the 5, while 12.41201191 becomes 12.41.
                    BigDecimal sum=invInvlistGoods.getGoodsNum().setScale(2,BigDecimal.ROUND_HALF_DOWN);
                    invInvlistGoods.setGoodsNum(sum);
                    sum1 = sum1.add(invInvlistGoods.getGoodsNum().multiply(invInvlistGoods.getGoodsCamount()));
                }
                // sum2 re-adds every line, the last one included, so the printed value shows how
                // far the rounded prices land from money.
                sum2=sum2.add(invInvlistGoods.getGoodsNum().multiply(invInvlistGoods.getGoodsCamount()));
            }

            System.out.println(sum2+"=====");
        }
    }

}
