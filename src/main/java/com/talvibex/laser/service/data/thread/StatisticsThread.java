/*
 * Turns each goods line of a shipment into one statistics record and saves all of them in one
 * batch, then clears the matching order log's flag. Each record combines the line's merchant,
 * store, customer, category, brand and amount data with the shipment's platform member and
 * employee data, plus the store type code and name given to the constructor. A pgGoods flag of 0
 * or 1 marks the line's type from goodsProperty1. start runs the work on a new thread.
 */
package com.talvibex.laser.service.data.thread;

import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DaStatisticsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.data.service.DaOrderLogService;
import com.talvibex.laser.service.data.service.DaStatisticsService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class StatisticsThread implements Runnable {
    private final DaStatisticsService statisticsService;

    private final SgSendgoodsReDomain sendGoodsReDomain;

    private final DaOrderLogService orderLogService;

    private DaOrderLogDomain orderLogDomain;
    
    /**
     * bType and bName are copied unchanged into every record's memberBtype code and name.
     */
    private final String bType ;
    
    private final String bName;

    private final SupperLogUtil log = new SupperLogUtil(this.getClass());

    public StatisticsThread(DaStatisticsService statisticsService, SgSendgoodsReDomain sendGoodsReDomain, DaOrderLogService orderLogService,
                            DaOrderLogDomain orderLogDomain, String bType, String bName) {
        this.statisticsService = statisticsService;
        this.sendGoodsReDomain = sendGoodsReDomain;
        this.orderLogService = orderLogService;
        this.orderLogDomain = orderLogDomain;
        this.bType = bType ;
        this.bName = bName ;
    }

    @Override
    public void run() {
        log.error("================总表统计线程==============");
        List<SgSendgoodsGoodsDomain> list = sendGoodsReDomain.getSgSendgoodsGoodsDomainList();
        List<DaStatisticsDomain> domainList = new ArrayList<DaStatisticsDomain>();
        // One timestamp is shared by every record in the batch.
        Date dat = new Date();
        // Unlike the store-sales count, no line is skipped here: every goods line produces a
        // record.
        for (SgSendgoodsGoodsDomain goods : list) {
            DaStatisticsDomain dsd = new DaStatisticsDomain();
            dsd.setMemberMcode(goods.getMemberCode());//商户信息
            dsd.setMemberMname(goods.getMemberName());
            //平台信息
            dsd.setMemberCode(sendGoodsReDomain.getMemberCode());
            dsd.setMemberName(sendGoodsReDomain.getMemberName());
            //门店信息
            dsd.setMemberBcode(goods.getMemberBcode());
            dsd.setMemberBname(goods.getMemberBname());
            //客户
            dsd.setMemberCcode(goods.getMemberCcode());
            dsd.setMemberCname(goods.getMemberCname());
            //分类
            dsd.setContractBillCode(goods.getContractBillcode());
            dsd.setParamCategory(goods.getClasstreeCode());  //分类编码
            // The category name is also taken from the classtree code, so both fields hold the
            // code.
            dsd.setParamCategoryName(goods.getClasstreeCode());
            dsd.setParamBrand(goods.getBrandCode());    //品牌代码
            dsd.setParamBrandName(goods.getBrandName());     //品牌名
            // Both amounts are dereferenced, so each line must carry them. For example, inmoney
            // 120 and money 100 give a discount of 20.
            dsd.setDiscountCount(goods.getContractGoodsInmoney().subtract(goods.getContractGoodsMoney())); //优惠总额 = 商品金额 - 成交价
            dsd.setParamDsr(sendGoodsReDomain.getEmployeeCode());
            dsd.setParamDsrName(sendGoodsReDomain.getEmployeeName());
            dsd.setSellingPrice(goods.getContractGoodsInmoney()); //标准价格总额
            //优惠后销售收入=标准价-优惠总额
            dsd.setPaidIn(goods.getContractGoodsInmoney().subtract(dsd.getDiscountCount()));
            dsd.setGoodsCost(goods.getPricesetAsprice());  //采购结算总额
            dsd.setCreateTime(dat);
            dsd.setTenantCode(goods.getTenantCode());
            dsd.setMemberBtypeCode(bType);
            dsd.setMemberBtypeName(bName);
            StringBuffer sb = new StringBuffer();
            sb.append(goods.getMemberBcode());
            // The code is memberBcode followed by a random int from 0 to 999999999. For example,
            // B01 and 42 give B0142.
            sb.append(new Random().nextInt(1000000000));
            dsd.setStatisticsCode(sb.toString());
            //保洁
            String isPdStr =goods.getGoodsProperty1() ;
            // The default of 1 gives pgGoods 1 to lines with a missing, blank or non-integer
            // goodsProperty1. Only a value equal to zero yields 0.
            BigDecimal isPd= new BigDecimal(1) ;
            if (null != isPdStr && !isPdStr.equals("") && Tool.isInteger(isPdStr)){
                isPd = new BigDecimal(isPdStr) ;
            }
            if(isPd.compareTo(BigDecimal.ZERO)==0) {
                dsd.setPgGoods(0);
            }else{
                dsd.setPgGoods(1);
            }
            domainList.add(dsd);
            log.error("================总表统计线程==========goods.getMemberCcode()====" + goods.getMemberCcode());
        }

        log.error("================数组长度==============" + domainList.size());
        // All records go to the service in a single call. An empty goods list passes an empty
        // list.
        statisticsService.saveStatisticsBatch(domainList);
        //把日志状态改为false
        DaOrderLog log = orderLogService.getOrderLogByCode(sendGoodsReDomain.getTenantCode(), orderLogDomain.getContractBillCode());
        // The order log is found by the shipment's tenant and the log domain's contract bill code.
        // If there is none, nothing is changed.
        if (null != log) {
            DaOrderLogDomain dld = new DaOrderLogDomain();
            try {
                // The copy gives updateOrderLog a domain carrying the stored log's fields. If the
                // copy throws, the trace is printed and logStat is still saved as false.
                BeanUtils.copyAllPropertys(dld, log);
            } catch(Exception e) {
                e.printStackTrace();
            }
            dld.setLogStat(false);
            orderLogService.updateOrderLog(dld);
        }

    }

    /**
     * Each call starts a new thread, so the batch save and the log update happen after start
     * returns.
     */
    public void start() {
        new Thread(this).start();
    }

}
