/*
 * Runs in the background to place a batch of goods on SendService's queue. run calls off, which
 * wraps each goods item in a ChannelGoodsBean that carries the shared channel and flag, then calls
 * putQueue. Items whose goods code is a key in goodsnoMap are left out. After the first run the
 * batch, channel and map are cleared, so a second run has no list and returns at once.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;
import java.util.Map;

public class SendPutThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "rs.SendPutThread";

    private SendService sendService;

    private List<RsResourceGoods> rsResourceGoodsList;

    private DisChannel disChannel;

    private boolean flag;

    private Map<String,String> goodsnoMap;

    public SendPutThread(SendService sendService, List<RsResourceGoods> rsResourceGoodsList, DisChannel disChannel, boolean flag, Map<String,String> goodsnoMap) {
        this.sendService = sendService;
        this.rsResourceGoodsList = rsResourceGoodsList;
        this.disChannel = disChannel;
        this.flag = flag;
        this.goodsnoMap = goodsnoMap;
    }

    /**
     * Any exception from off is logged and not thrown, so the thread ends normally either way.
     */
    public void run() {
        try {
            off(rsResourceGoodsList,disChannel);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }finally {
            // Clears the references once the batch has been handed over. flag and sendService are
            // kept.
            this.rsResourceGoodsList = null;
            this.disChannel = null;
            this.goodsnoMap =null;
        }
    }

    /**
     * A null or empty list queues nothing. A failure on one item is logged and the loop moves on,
     * so the other items are still queued.
     */
    public void off(List<RsResourceGoods> rsResourceGoodsList,DisChannel disChannel){
        if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()){
            return;
        }
        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){
            // goods listed in goodsnoMap are skipped
            if (null != goodsnoMap && goodsnoMap.containsKey(rsResourceGoods.getGoodsCode())){
                continue;
            }
            try {
                // Each item gets its own bean, but all beans share the same disChannel object and
                // flag.
                ChannelGoodsBean channelGoodsBean = new ChannelGoodsBean();
                channelGoodsBean.setFlag(flag);
                channelGoodsBean.setDisChannel(disChannel);
                channelGoodsBean.setRsResourceGoods(rsResourceGoods);
                sendService.putQueue(channelGoodsBean);
            }catch (Exception e){
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }
}
