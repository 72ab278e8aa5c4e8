/*
 * Writes settlement (balance-op) data, with each public method running in a single Spring
 * transaction that has rollbackFor Exception, so a failure in any save undoes every write made in
 * the same call. refundBalanceSave adds each refund's goods quantity and platform promotion split
 * amount onto existing goods rows, then stores the new op together with its goods and promotion
 * goods. pteBalanceSave flattens an op's nested goods, promotion goods and promotion-goods detail
 * lists, then stores each level in parent-to-child order, timing every step with a StopWatch.
 */
package com.talvibex.laser.service.paytradeengine.core;

import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopPmgoodslistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StopWatch;

@Component
public class PteBalanceCore {


    private static  final  Logger log = LoggerFactory.getLogger(PteBalanceCore.class);

    @Autowired
    private PteBalanceopGoodsService pteBalanceopGoodsService;

    @Autowired
    private PteBalanceopPmgoodsService pteBalanceopPmgoodsService;

    @Autowired
    private PteBalanceopService pteBalanceopService;
    @Autowired
    private  PteBalanceopPmgoodslistService pteBalanceopPmgoodslistService;

    /**
     * Precondition: pteBalanceopGoodsMap must hold an entry for every contractGoodsCode in
     * opGoodsDOList; otherwise get returns null and the loop throws NullPointerException, which
     * rolls back the transaction. The running totals are written through
     * updateDivBalanceopGoodsBatch before the new op rows are saved.
     */
    @Transactional(propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
    public void refundBalanceSave(Map<String, PteBalanceopGoods> pteBalanceopGoodsMap,
                                  List<PteBalanceopGoodsDomain> opGoodsDOList,
                                  List<PteBalanceopPmgoodsDomain> opPmGoodsDOList,
                                  PteBalanceopDomain opDO){
        // Holds update records, each carrying only the existing row id and the two new totals.
        List<PteBalanceopGoodsDomain>  balanceOpGoodsDoList = new ArrayList<>();
        for (PteBalanceopGoodsDomain opGoods : opGoodsDOList){
              PteBalanceopGoodsDomain balanceOpGoodsDo = new PteBalanceopGoodsDomain();
              PteBalanceopGoods  balanceOpGoodsDoOld = pteBalanceopGoodsMap.get(opGoods.getContractGoodsCode());
              balanceOpGoodsDo.setBalanceopGoodsId(balanceOpGoodsDoOld.getBalanceopGoodsId());
              // A null refund total on the existing row counts as zero. The map entry itself is
              // overwritten with that zero, so a caller holding the map sees the change.
              balanceOpGoodsDoOld.setContractGoodsRefnum(balanceOpGoodsDoOld.getContractGoodsRefnum()==null?
                      BigDecimal.ZERO: balanceOpGoodsDoOld.getContractGoodsRefnum());
              // The new total is the old refunded amount plus this refund's goodsCamount: an old
              // value of null with a camount of 2 gives 2, and an old value of 3 with a camount of
              // 2 gives 5.
              balanceOpGoodsDo.setContractGoodsRefnum(balanceOpGoodsDoOld.getContractGoodsRefnum().add(opGoods.getGoodsCamount()));
              balanceOpGoodsDoOld.setPlatDviReAmt(balanceOpGoodsDoOld.getPlatDviReAmt()==null?BigDecimal.ZERO:balanceOpGoodsDoOld.getPlatDviReAmt());
              // The platform promotion split follows the same pattern: an old amount of 10.00 plus
              // a platPromotionDviAmt of 1.50 gives 11.50.
              balanceOpGoodsDo.setPlatDviReAmt(balanceOpGoodsDoOld.getPlatDviReAmt().add(opGoods.getPlatPromotionDviAmt()));
              balanceOpGoodsDoList.add(balanceOpGoodsDo);
            }
        log.info("更新结算表佣金信息入参：{}",JsonUtil.buildNormalBinder().toJson(balanceOpGoodsDoList));
        pteBalanceopGoodsService.updateDivBalanceopGoodsBatch(balanceOpGoodsDoList);
        pteBalanceopService.saveBalanceop(opDO);
        pteBalanceopGoodsService.saveBalanceopGoodsBatch(opGoodsDOList);
        pteBalanceopPmgoodsService.saveBalanceopPmgoodsBatch(opPmGoodsDOList);
    }

    

    /**
     * 结算单及其商品、营销商品、营销商品明细入库
     * @param pteBalanceopDomain
     */
    @Transactional(propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
    public  void pteBalanceSave(PteBalanceopDomain pteBalanceopDomain){

        // These flat lists are built from the three-level tree so each level can be saved with one
        // batch call.
        List<PteBalanceopGoodsDomain>  pteBalanceOpGoodsDomains = new ArrayList<>();
        List<PteBalanceopPmgoodsDomain> pteBalanceOpPmGoodsDomain = new ArrayList<>();
        List<PteBalanceopPmgoodslistDomain>  PteBalanceOpPmGoodsListDomain = new  ArrayList<>();

        // Every start must be matched by a stop before the next start, because StopWatch throws
        // IllegalStateException when it is started while a task is still running.
        StopWatch stopWatch = new StopWatch();
        stopWatch.start("结算初始化");
        // A null or empty goods list leaves all three lists empty. Detail rows are reached only
        // through a promotion-goods parent that has entries, which is reached only through a goods
        // parent that has entries.
        if(null!=pteBalanceopDomain.getPteBalanceopGoodsDomainList() && !pteBalanceopDomain.getPteBalanceopGoodsDomainList().isEmpty()){
            pteBalanceOpGoodsDomains.addAll(pteBalanceopDomain.getPteBalanceopGoodsDomainList());
            for (PteBalanceopGoodsDomain goods : pteBalanceopDomain.getPteBalanceopGoodsDomainList()){
                if(null!=goods.getPteBalanceopPmgoodsDomainList() && !goods.getPteBalanceopPmgoodsDomainList().isEmpty()){
                    pteBalanceOpPmGoodsDomain.addAll(goods.getPteBalanceopPmgoodsDomainList());
                    for (PteBalanceopPmgoodsDomain pmGoods : goods.getPteBalanceopPmgoodsDomainList()){
                        if( null!= pmGoods.getPteBalanceopPmgoodslistDomainList() && ! pmGoods.getPteBalanceopPmgoodslistDomainList().isEmpty()){
                             PteBalanceOpPmGoodsListDomain.addAll(pmGoods.getPteBalanceopPmgoodslistDomainList());
                        }
                    }
                }
            }
        }
        stopWatch.stop();

        stopWatch.start("结算入库op");
        // The op is saved first because saveBalanceop returns its balanceop code. That code is
        // stored back on the domain object before any child list is saved.
        String balanceopCode = pteBalanceopService.saveBalanceop(pteBalanceopDomain);
        pteBalanceopDomain.setBalanceopCode(balanceopCode);

        stopWatch.stop();

        stopWatch.start("结算入库goods");
        // This save runs even when the goods list is empty.
        pteBalanceopGoodsService.saveBalanceOpGoodsList(pteBalanceOpGoodsDomains);
        stopWatch.stop();

        stopWatch.start("结算入库pmgoods");
        // Promotion goods and their detail rows are saved only when at least one promotion-goods
        // entry exists. The detail batch can still receive an empty list if none of those entries
        // had details.
        if(!pteBalanceOpPmGoodsDomain.isEmpty()){
            pteBalanceopPmgoodsService.saveBalanceopPmgoodsList(pteBalanceOpPmGoodsDomain);
            // Ends the pmgoods task here so the pmgoodsList task can start inside the branch.
            stopWatch.stop();
            stopWatch.start("结算入库pmgoodsList");
            pteBalanceopPmgoodslistService.saveBalanceopPmgoodslistBatch( PteBalanceOpPmGoodsListDomain);
        }
        // Closes whichever task is still running: pmgoodsList if the branch ran, otherwise
        // pmgoods.
        stopWatch.stop();
        log.info("结算单入库耗时：{}",stopWatch.prettyPrint());
    }



}
