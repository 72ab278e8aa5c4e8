/*
 * Once Spring Boot startup finishes, starts three background threads, each calling one pull method
 * of the injected message service: price changes, delivered orders and finished orders.
 */
package com.talvibex.laser.service.ext.channel.jdjos.task;

import com.talvibex.laser.service.ext.channel.jdjos.message.JdJcqPullMessageService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class AfterRunner implements ApplicationRunner {

    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());
    /**
     * Spring injects this field before run is called, so the thread lambdas see the service.
     */
    @Autowired
    private JdJcqPullMessageService jdJcqPullMessageService;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        logger.info("on message start");
        // 价格变化通知
        new Thread(() -> jdJcqPullMessageService.skuPriceChange()).start();
        // 妥投订单状态变更日志消息
        new Thread(() -> jdJcqPullMessageService.ctOrderDelivered()).start();
        // 终结状态订单流水号列表
        new Thread(() -> jdJcqPullMessageService.ctOrderFinish()).start();
    }
}
