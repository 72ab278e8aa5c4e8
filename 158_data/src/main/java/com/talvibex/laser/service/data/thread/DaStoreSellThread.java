/*
 * Folds one shipment's goods lines into a daily store-sales statistics row, then clears the
 * matching order log's flag. run first sums the lines into overall totals for contract money,
 * discount and base price, and splits the same sums by whether goodsProperty1 reads as zero. It
 * then looks up a row by tenant, memberBcode and today's date. If a row exists it adds the totals
 * to it; if not, it saves a new STORE_GOODS_STATISTICS row. Finally it reloads the order log by
 * tenant and contract bill code and saves it with logStat false. start runs all of this on a new
 * thread.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DaStoreSellDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaStoreSellService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaStoreSellThread implements Runnable {
    
    private final DaStoreSellService service;
    
    private final SgSendgoodsReDomain sendGoodsReDomain;
    
    private final DaOrderLogService orderLogService;
    
    /**
     * Only its contract bill code is read, to find the order log that is reset at the end of run.
     */
    private DaOrderLogDomain orderLogDomain;
    
    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());
    public DaStoreSellThread(DaStoreSellService service, SgSendgoodsReDomain sendGoodsReDomain, DaOrderLogService orderLogService,
                            DaOrderLogDomain orderLogDomain) {
        this.service = service;
        this.sendGoodsReDomain = sendGoodsReDomain;
        this.orderLogService = orderLogService;
        this.orderLogDomain = orderLogDomain;
    }

    @Override
    public void run() {
        logger.error("=======================门店销售统计=================");
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sendGoodsReDomain.getSgSendgoodsGoodsDomainList();
        // sh sums contract money, yh sums inmoney minus money (the discount), and giv sums preset
        // base price over every counted line. The bp/notBP and pg/nonPg pairs hold the same three
        // sums split by line type.
        BigDecimal sh = new BigDecimal(0) ;
        BigDecimal yh = new BigDecimal(0) ;
        BigDecimal giv = new BigDecimal(0) ;
        BigDecimal bpYh = new BigDecimal(0) ;
        BigDecimal notBPYh = new BigDecimal(0) ;
        BigDecimal bpSH = new BigDecimal(0) ;
        BigDecimal notBPSH = new BigDecimal(0) ;
        BigDecimal pgGiv = new BigDecimal(0) ;
        BigDecimal nonPgGiv = new BigDecimal(0) ;
        // These flags record whether at least one line of each type was counted. They decide
        // whether order counters 4 and 5 are raised.
        boolean isBPHave = false ;
        boolean notBPHave = false ;
        for(SgSendgoodsGoodsDomain goods:sgSendgoodsGoodsDomainList) {
            // A line with goodsPro "5" and dataState 0 is skipped completely: it adds to no total
            // and sets no flag. goodsPro is dereferenced here, so it must not be null.
            if(goods.getGoodsPro().equals("5") && goods.getDataState()==0){
                continue ;
            }
            // A goods line with a null contract money adds nothing to the total.
            if(null!= goods.getContractGoodsMoney()) sh = sh.add(goods.getContractGoodsMoney()) ;
            if(goods.getContractGoodsInmoney()!=null &&null!= goods.getContractGoodsMoney() ){
                // Both amounts must be present. For example, inmoney 120 and money 100 add 20 to
                // yh.
                yh = yh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney())) ;
            }
            if(goods.getPricesetBaseprice()!=null){
                giv =giv.add(goods.getPricesetBaseprice()) ;
            }
            //是否保洁商品
            String isPdStr =goods.getGoodsProperty1() ;
            // The default of 1 puts lines with a missing, blank or non-integer goodsProperty1 on
            // the non-zero side.
            BigDecimal isPd= new BigDecimal(1) ;
            if (null != isPdStr && !isPdStr.equals("") && Tool.isInteger(isPdStr)){
                isPd = new BigDecimal(isPdStr) ;
            }
            // compareTo tests the numeric value only. Any non-zero integer, such as 2 or -1, falls
            // into the else branch.
            if(isPd.compareTo(BigDecimal.ZERO)==0) {
                //非保洁商品
                notBPHave = true ;
                // Like the overall totals above, these split totals skip null values.
                if(goods.getContractGoodsInmoney()!=null &&null!= goods.getContractGoodsMoney()) notBPYh = notBPYh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney()));
                if(null!= goods.getContractGoodsMoney()) notBPSH = notBPSH.add(goods.getContractGoodsMoney()) ;
                if(goods.getPricesetBaseprice()!=null) nonPgGiv = nonPgGiv.add(goods.getPricesetBaseprice())  ;
                // The running split totals are logged after every line of this type, not once at
                // the end.
                logger.error("==========非保洁=========","notBPSH="+JsonUtil.buildNormalBinder().toJson(notBPSH)+"   notBPYh="+JsonUtil.buildNormalBinder().toJson(notBPYh));
            }else {
                isBPHave = true ;
                if(goods.getContractGoodsInmoney()!=null &&null!= goods.getContractGoodsMoney()) bpYh = bpYh.add(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney()));
                if(null!= goods.getContractGoodsMoney()) bpSH = bpSH.add(goods.getContractGoodsMoney()) ;
                if(goods.getPricesetBaseprice()!=null) pgGiv =pgGiv.add(goods.getPricesetBaseprice()) ;
                logger.error("==========保洁=========","bpSH="+JsonUtil.buildNormalBinder().toJson(bpSH)+"   bpYh="+JsonUtil.buildNormalBinder().toJson(bpYh));

            }
        }

        Map<String,Object> params = new HashMap<>() ;
        params.put("tenantCode",sendGoodsReDomain.getTenantCode()) ;
        params.put("memberBcode",sendGoodsReDomain.getMemberBcode()) ;
        // The lookup uses the current day formatted as yyyy-MM-dd.
        params.put("storeSellDate", DateUtil.getDateString(new Date(),"yyyy-MM-dd"));
        QueryResult<DaStoreSell> daStoreSellQueryResult = service.queryStoreSellPage(params) ;
        Date date = new Date() ;
        DaStoreSell dss = null ;
        // A null result and an empty list both leave dss null, which leads to the insert branch.
        // When several rows return, only the first is used.
        if (null!=daStoreSellQueryResult) {
            List<DaStoreSell> daStoreSells = daStoreSellQueryResult.getList() ;
            if (daStoreSells.size()>0) {
                dss = daStoreSells.get(0) ;
            }
        }
        logger.error("====门店商品统计 数据库返回数据====="+ JsonUtil.buildNormalBinder().toJson(dss));
        DaStoreSellDomain dsd = new DaStoreSellDomain() ;
        if (null != dss) {
            try {
                // The stored row is copied first so that fields not set below keep their stored
                // values in the update. If the copy throws, the stack trace is printed and the
                // merge continues.
                BeanUtils.copyAllPropertys(dsd, dss);
            } catch(Exception e) {
                e.printStackTrace();
            }
            // Fields num through num5 are added without a null check, so the stored row must
            // already hold them. The insert branch below sets every one of them.
            dsd.setStoreSellNum(dss.getStoreSellNum().add(new BigDecimal(1))); ;  //总订单数量
            dsd.setStoreSellNum1(dss.getStoreSellNum1().add(sh)) ;                        //商户商品总价
            dsd.setStoreSellNum2(dss.getStoreSellNum2().add(yh)) ;                        //优惠
            dsd.setStoreSellNum3(dss.getStoreSellNum3().add(giv)) ;                       //平台商品总价数量
            // When no line of this type was counted, field 4 keeps the copied stored value; field
            // 5 follows the same rule below.
            if(isBPHave){
                dsd.setStoreSellNum4(dss.getStoreSellNum4().add(new BigDecimal(1))) ;     //含保洁订单数＋１
            }
            if(notBPHave){
                dsd.setStoreSellNum5(dss.getStoreSellNum5().add(new BigDecimal(1))) ;    //非保洁订单数＋１
            }
            logger.error("=====================================106==================================");
            logger.error("====门店商品统计===== dss.getStoreSellNum6()" + JsonUtil.buildNormalBinder().toJson(dss));
            logger.error("====门店商品统计===== dss.getStoreSellNum6()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum6()));
            // When the stored value is null the field takes this shipment's amount; fields 6-9 and
            // both Giv fields follow this rule.
            dsd.setStoreSellNum6(dss.getStoreSellNum6() == null ?bpYh: dss.getStoreSellNum6().add(bpYh));      //含保洁总优惠+bpYh
            logger.error("====门店商品统计===== dss.getStoreSellNum7()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum7()));
            dsd.setStoreSellNum7(dss.getStoreSellNum7() == null ?  notBPYh: dss.getStoreSellNum7().add(notBPYh));    //非保洁总优惠＋notBPYh
            logger.error("====门店商品统计===== dss.getStoreSellNum8()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum8()));
            dsd.setStoreSellNum8(dss.getStoreSellNum8() == null ? bpSH: dss.getStoreSellNum8().add(bpSH));          //含保洁总销售额+bpSH
            logger.error("====门店商品统计===== dss.getStoreSellNum9()" + JsonUtil.buildNormalBinder().toJson(dss.getStoreSellNum9()));
            dsd.setStoreSellNum9(dss.getStoreSellNum9() ==null ? notBPSH:    dss.getStoreSellNum9().add(notBPSH));    //非保洁总销售额+notBPSH
            logger.error("=========dsd.update======", JsonUtil.buildNonNullBinder().toJson(dsd));
            dsd.setPgGiv(dss.getPgGiv() == null ? pgGiv : dss.getPgGiv().add(pgGiv));
            dsd.setNonPgGiv(dss.getNonPgGiv() == null ? nonPgGiv : dss.getNonPgGiv().add(nonPgGiv));
            // The merged domain, which still carries the stored row's identity from the copy, is
            // written back as an update.
            service.updateStoreSell(dsd);
        }else {
            //基础信息
            dsd.setMemberCode(sendGoodsReDomain.getMemberCode());
            dsd.setMemberName(sendGoodsReDomain.getMemberName());
            dsd.setMemberBcode(sendGoodsReDomain.getMemberBcode());
            dsd.setMemberBname(sendGoodsReDomain.getMemberBname());
            //统计时间
            dsd.setStoreSellDate(date);
            //统计类型
            dsd.setStoreSellType("STORE_GOODS_STATISTICS");
            dsd.setStoreSellName("门店商品统计");
            // A new row counts this shipment as one order and takes its totals as they are.
            dsd.setStoreSellNum(new BigDecimal(1));    //总订单数量
            dsd.setStoreSellNum1(sh);                    //商户商品总价数量
            dsd.setStoreSellNum2(yh);                    //优惠
            dsd.setStoreSellNum3(giv);                                //平台商品总价数量
            // memo is stored in memberMcode and employeeCode in memberMname only when they are
            // non-blank; otherwise those fields stay unset.
            if(StringUtils.isNotBlank(sendGoodsReDomain.getMemo())) {
                dsd.setMemberMcode(sendGoodsReDomain.getMemo());
            }
            if(StringUtils.isNotBlank(sendGoodsReDomain.getEmployeeCode())) {
                dsd.setMemberMname(sendGoodsReDomain.getEmployeeCode());
            }
            // Both counters are always set here, to 1 or 0. A shipment with lines of both types
            // sets both to 1 while the order count stays 1.
            if(isBPHave){
                dsd.setStoreSellNum4(new BigDecimal(1));     //含保洁订单数
            }else{
                dsd.setStoreSellNum4(new BigDecimal(0));     //含保洁订单数
            }
            if(notBPHave){
                dsd.setStoreSellNum5(new BigDecimal(1));     //非保洁订单数
            }else{
                dsd.setStoreSellNum5(new BigDecimal(0));     //非保洁订单数
            }
            // On a new row the split totals are stored directly, so they are never null even when
            // no line of that type was counted.
            dsd.setStoreSellNum6(bpYh);                                //含保洁总优惠
            dsd.setStoreSellNum7(notBPYh);                                //非保洁总优惠
            dsd.setStoreSellNum8(bpSH);                                //含保洁总销售额
            dsd.setStoreSellNum9(notBPSH);                                //非保洁总销售额
            dsd.setPgGiv(pgGiv);
            dsd.setNonPgGiv(nonPgGiv);
            dsd.setChannelCode(sendGoodsReDomain.getChannelCode());
            dsd.setChannelName(sendGoodsReDomain.getChannelName());
            dsd.setAppmanageIcode(sendGoodsReDomain.getAppmanageIcode());
            dsd.setTenantCode(sendGoodsReDomain.getTenantCode());
            logger.error("=========dsd.save======", JsonUtil.buildNonNullBinder().toJson(dsd));
            // The saved row has the type, name and date the next shipment's lookup for this store
            // and day is meant to find and merge into.
            service.saveStoreSell(dsd);
                logger.error("====门店商品统计=====" + JsonUtil.buildNormalBinder().toJson(dsd));
        }
        //把日志状态改为false
        DaOrderLog log = orderLogService.getOrderLogByCode(sendGoodsReDomain.getTenantCode(), orderLogDomain.getContractBillCode());
        // The log is looked up by the shipment's tenant and the log domain's contract bill code.
        // If no log is found, this step is skipped without notice.
        if (null != log) {
            DaOrderLogDomain dld = new DaOrderLogDomain();
            try {
                // The log is copied into a domain so it can be passed to updateOrderLog. A copy
                // failure is printed and the update still runs.
                BeanUtils.copyAllPropertys(dld, log);
            } catch(Exception e) {
                    e.printStackTrace();
                }
            dld.setLogStat(false);
            orderLogService.updateOrderLog(dld);
        }
    
    }

    /**
     * Each call starts a new thread, so the caller does not wait for the statistics write.
     */
    public void start() {
        new Thread(this).start();
    }
    
}
