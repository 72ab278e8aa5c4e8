/*
 * Producer task that wraps each RsSku of a list in a ChannelGoodsBean and puts it on
 * DelSendService's queue. Each bean is tagged with the channel and flag given at construction.
 * DelSendPollThread later reads beans through the same service's takeQueue. Failures are logged
 * per item and for the run as a whole, so run never throws.
 */
package com.talvibex.laser.service.resources.del;

import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class DelSendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "rs.SendPutThread";
    private DelSendService sendService;
    private List<RsSku> rsResourceGoodsList;
    private DisChannel disChannel;
    /**
     * Copied onto every bean that off builds, so all beans from one task carry the same flag
     * value.
     */
    private boolean flag;
    public DelSendPutThread(DelSendService sendService, List<RsSku> rsResourceGoodsList, DisChannel disChannel,boolean flag){
        this.sendService = sendService;
        this.rsResourceGoodsList = rsResourceGoodsList;
        this.disChannel=disChannel;
        this.flag=flag;
    }
    /**
     * 
     * 入队列
     * 
     * 
     */
    public void run(){
        try{
            // Passes the fields, so the list and channel come from the constructor.
            off(rsResourceGoodsList, disChannel);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * Takes the list and channel as parameters but reads flag from the field. A null or empty list
     * enqueues nothing.
     */
    public void off(List<RsSku> rsResourceGoodsList, DisChannel disChannel){

        if (null == rsResourceGoodsList || rsResourceGoodsList.isEmpty()){
            return;
        }

        for (RsSku rsResourceGoods : rsResourceGoodsList){
            // A try per item means one failing bean is logged and the loop goes on with the next
            // RsSku.
            try{
                ChannelGoodsBean channelGoodsBean=new ChannelGoodsBean();
                channelGoodsBean.setFlag(flag);
                channelGoodsBean.setDisChannel(disChannel);
                channelGoodsBean.setRsSku(rsResourceGoods);
                sendService.putQueue(channelGoodsBean);
            }catch (Exception e){
                this.logger.error(SYS_CODE + ".off.e", e);
            }
        }

    }
    
}
