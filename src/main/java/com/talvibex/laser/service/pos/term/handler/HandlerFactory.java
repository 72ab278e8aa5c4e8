package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.pos.term.MngTxnEnum;
import com.talvibex.laser.service.pos.term.service.impl.PosMngTxnServiceImpl;
import com.talvibex.laser.service.pos.term.vo.MngMsg;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 处理者工厂类
 *
 */
public class HandlerFactory {
    /**
     * The lock is taken only the first time, while the instance is still null; later calls return
     * without locking.
     */
    private static final OpenLogUtil logger = new OpenLogUtil(HandlerFactory.class);
    private TermMngHandler termMngHandle;
    private static HandlerFactory handlerFactory;
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * 获取HandlerFactory单例
     * @return 工厂单例
     */
    public static HandlerFactory newHandlerFactory(){
        // The singleton is not volatile, so another thread may see a reference whose object is not
        // fully set up yet.
        if (handlerFactory == null){
            try {
                lock.lock();
                if (handlerFactory == null){
                    handlerFactory = new HandlerFactory();
                }
            }catch (Exception e){
                logger.error("init handler factory error.",e);
            } finally {
                lock.unlock();
            }
        }
        return handlerFactory;
    }

    /**
     * 获取bean
     * @param mngMsg 管理类报文
     * @param mngTxnServiceImpl 交易管理服务
     * @return 对应交易的处理者
     */
    public TermMngHandler getMngHandler(MngMsg mngMsg,PosMngTxnServiceImpl mngTxnServiceImpl){

        // An unknown transaction number makes the enum lookup return null, and then no handler
        // is returned.
        TermMngHandler termMngHandle = null;
        if (null != MngTxnEnum.mngTxnEnumMap.get(mngMsg.getTxnNum())){
            termMngHandle = (TermMngHandler) SpringApplicationContextUtil.getBean(MngTxnEnum.mngTxnEnumMap.get(mngMsg.getTxnNum()).getHandleName());
        }
        // The handler is kept in a local variable, so each call returns its own handler.
        if (null != termMngHandle){
            termMngHandle.setMngMsg(mngMsg);
            termMngHandle.setMngTxnServiceImpl(mngTxnServiceImpl);
        }

        return termMngHandle;
    }
}
