/*
 * Turns a point into an alarm record and saves it through AmmMAlarmService.
 */
package com.talvibex.laser.service.monitor.repository;

import com.talvibex.laser.service.monitor.domain.AmmMAlarmDomain;
import com.talvibex.laser.service.monitor.service.AmmMAlarmService;
import com.talvibex.laser.service.monitor.support.Point;
import com.talvibex.laser.service.monitor.support.ProcessorContext;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;

public class WarnRepositoryImpl implements WarnRepository {
    AmmMAlarmService ammMAlarmService;
    
    public AmmMAlarmService getAmmMAlarmService() {
        return ammMAlarmService;
    }

    public void setAmmMAlarmService(AmmMAlarmService ammMAlarmService) {
        this.ammMAlarmService = ammMAlarmService;
    }

    @Override
    public void store(Point point, ProcessorContext context) {
        AmmMAlarmDomain ammMAlarmDomain = new AmmMAlarmDomain();
        
        try {
            // A failed property copy is only printed, so the alarm is still saved with whatever
            // fields were set.
            BeanUtils.copyAllPropertys(ammMAlarmDomain, point);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Every alarm gets the same fixed reason text, and its warning time is the moment store
        // runs; the context argument is not read.
        String reason="告警条件达到，需要报警";
        Date date=new Date();
        
        ammMAlarmDomain.setReason(reason);
        ammMAlarmDomain.setWarnTime(date);
        
        ammMAlarmService.saveMAlarm(ammMAlarmDomain);
        
    }
}
