/*
 * Builds a new StorablePipeline for each channel. It fills the pipeline with the given handler
 * list in order, so decoders, encoders and the handler run in the sequence they were listed.
 */
package com.talvibex.laser.service.adapter.socket.support;

import com.talvibex.laser.service.esb.core.netty.StorablePipeline;

import java.util.List;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;

public class ClientPipelineFactory implements ChannelPipelineFactory{

    private List<ChannelHandler> list;

    public ClientPipelineFactory(List<ChannelHandler> list){
        this.list = list;
    }

    @Override
    public ChannelPipeline getPipeline() throws Exception {
        StorablePipeline pipeline = new StorablePipeline();
        int i = 0;
        for(ChannelHandler handler:list){
            // Names run handler0, handler1 and so on. The same handler instances are added to
            // every pipeline this factory creates.
            pipeline.addLast("handler" + i++, handler);
        }
        return pipeline;
    }
}
