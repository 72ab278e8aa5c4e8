/*
 * Stores tracking events. Each event is built and then inserted through
 * BuryingPointsMapper.saveBuryingPoints. Single events arrive as JSON through saveBuryingPoints.
 * saveBuryingPointsTypes5 instead rebuilds type 5 events in bulk from existing order rows and
 * saves each one through saveBuryingPoints1, which always looks up the price field by SPU first.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.BuryingPointsMapper;
import com.talvibex.laser.service.da.domain.BuryingPoints;
import com.talvibex.laser.service.da.service.BuryingPointsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

public class BuryingPointsServiceImpl extends BaseServiceImpl implements BuryingPointsService {

    @Autowired
    private BuryingPointsMapper buryingPointsMapper;

    @Override
    public void saveBuryingPoints(Map<String, Object> params) throws ParseException {
        // The map must carry the event as a JSON String under the key buryingPoints, and any other
        // value type fails the cast.
        BuryingPoints buryingPoints = JsonUtil.buildNonDefaultBinder().getJsonToObject((String) params.get("buryingPoints"), BuryingPoints.class);
        logger.info("aaaaaaa",buryingPoints.toString());
        //SPU '产品原价（SPU)：浏览商品明细存商品孙编码SPU，数量，下单,支付，领取优惠券，使用优惠券，存SPUID',
        if (2 == buryingPoints.getType() || 3 == buryingPoints.getType() || 4 == buryingPoints.getType() || 5 == buryingPoints.getType() ) {
           // Types 2 to 5 carry an SPU, so their cpj value is fetched from the mapper by that SPU
           // before the row is saved.
           String cpj = buryingPointsMapper.cpjBySpu(buryingPoints.getSPU());
           buryingPoints.setCpj(cpj);
        }
        if (2 == buryingPoints.getType()) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String sTime = df.format(System.currentTimeMillis());
            // Both times go through the same pattern, so the difference is in whole seconds: a
            // createTime 90 seconds before now gives inTime "90". createTime must match yyyy-MM-dd
            // HH:mm:ss, or a ParseException propagates and nothing is saved.
            long between=(df.parse(sTime).getTime()-df.parse(buryingPoints.getCreateTime()).getTime())/1000;//除以1000是为了转换成秒
            buryingPoints.setInTime(String.valueOf(between));
        }
        buryingPointsMapper.saveBuryingPoints(buryingPoints);

    }
    @Override
    public void saveBuryingPointsTypes5(){
       //获取所有下单的订单号
       List<Map> dds= buryingPointsMapper.ddTable();
       for (Map m:dds){
           //根据订单号查询下单信息
           List<Map> spus = buryingPointsMapper.spTable((String) m.get("ddh"));
           // One tracking row is built for each goods line of each order. User and channel come
           // from the order row and the goods fields from the line row, and each row gets a fresh
           // 32-character id.
           for (Map mm:spus){
               BuryingPoints buryingPoints = new BuryingPoints();
               buryingPoints.setCreateTime((String) mm.get("times"));
               buryingPoints.setId(UUID.randomUUID().toString().replace("-",""));
               buryingPoints.setChannelCode((String) m.get("channelCode"));
               buryingPoints.setGoodsName((String) mm.get("goodsName"));
               buryingPoints.setGoodsType((String) mm.get("goodsType"));
               buryingPoints.setGoodsTypeName((String) mm.get("goodsTypeName"));
               buryingPoints.setSPU((String) mm.get("SPU"));
               buryingPoints.setType(5);
               buryingPoints.setUserinfoCode((String) m.get("userinfoCode"));
               buryingPoints.setUserName((String) m.get("userName"));
               saveBuryingPoints1(buryingPoints);
           }
       }
    }
    public void saveBuryingPoints1(BuryingPoints buryingPoints){
        String cpj = buryingPointsMapper.cpjBySpu(buryingPoints.getSPU());
        buryingPoints.setCpj(cpj);
        buryingPointsMapper.saveBuryingPoints(buryingPoints);
    }
}
