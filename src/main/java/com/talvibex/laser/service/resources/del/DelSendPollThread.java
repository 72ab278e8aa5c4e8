/*
 * Consumer loop for queued ChannelGoodsBean entries. It takes beans from DelSendService without
 * end and hands each one to doStart. On any exception it logs the error and moves that bean to the
 * service's error queue.
 */
package com.talvibex.laser.service.resources.del;

import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class DelSendPollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "rs.SendPollThread";
    private DelSendService           sendService;

    public DelSendPollThread(DelSendService sendService){
        this.sendService=sendService;
    }
    /**
     * 
     * 处理商品逻辑
     * 
     * 
     */
    public void run(){
        ChannelGoodsBean channelGoodsBean=null;
        while (true){
            try{
                // Reset before each take so that, if takeQueue itself throws, the catch block does
                // not re-queue the bean from the previous pass.
                channelGoodsBean = null;
                channelGoodsBean = sendService.takeQueue();
                //获取商品信息
                if (null != channelGoodsBean){
                    sendService.doStart(channelGoodsBean);
                }
            }catch (Exception e){
                this.logger.error(SYS_CODE, e);
                // Null here when the failure came from takeQueue, so only a bean whose doStart
                // failed reaches the error queue.
                if(null != channelGoodsBean){
                    
                    sendService.putErrorQueue(channelGoodsBean);
                }
            }
        }
    }

}
