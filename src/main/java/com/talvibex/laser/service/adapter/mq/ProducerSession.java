/*
 * Hands out reply destinations in round-robin order. Each call to getRepDest returns the next
 * entry in the list, and returns null when the list is null or empty.
 */
package com.talvibex.laser.service.adapter.mq;

import java.util.ArrayList;
import java.util.List;

import javax.jms.Destination;

/**
 * 方法描述: 反向调用会话，按轮询方式返回回复目的地
 **/

public class ProducerSession extends SupperProducerSession {
    
    public static final String MQ_FILTER_KEY="mq_filter_appKey";

    private static final long serialVersionUID = -798302366238403139L;
    
    private List<Destination> repDestList=new ArrayList<Destination>();
    
    private int index=0;
    
    private Object getlock=new Object();
    
    private Object lock=new Object();

    public List<Destination> getRepDestList() {
        return repDestList;
    }

    public void setRepDestList(List<Destination> repDestList) {
        this.repDestList = repDestList;
    }
    
    public Destination getRepDest() {
        // The read and the index step share one lock with setRepDest, so two threads never get the
        // same slot from one index value.
        synchronized(lock) {//多线程同步
            if(null==repDestList || repDestList.isEmpty()) { //如果为空，直接返回null
                return null;
            }
            // Wraps the index back to zero, so a size of 3 gives 0, 1, 2, 0. It also covers a list
            // that has shrunk or been replaced.
            if(index>=repDestList.size()) { //如果超出范围，计数从零开始
                index=0;
            }
            Destination destination= repDestList.get(index);
            index++;
            return destination;
        }

    }

    public void setRepDest(Destination repDest) {
        synchronized(lock) {  //多线程同步
            repDestList.add(repDest);
        }
    }

    
    

    
}
