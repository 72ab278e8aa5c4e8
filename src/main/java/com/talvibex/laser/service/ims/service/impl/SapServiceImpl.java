/*
 * Refreshes the stored category tree from SAP. CALL fetches the large, middle and small category
 * lists. Existing categories are deleted, and then each level is saved through SapClassifyMapper.
 */
package com.talvibex.laser.service.ims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.dao.SapClassifyMapper;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.executes.CALL;
import com.talvibex.laser.service.ims.service.SapService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;

public class SapServiceImpl extends BaseServiceImpl implements SapService {

    @Autowired
    private SapClassifyMapper sapClassifyMapper;

    /**
    * 同步sap接口数据
    */
    @Override
    public void synchronousImsSapData() {
        // The SAP call runs before the delete, so an exception thrown here leaves the existing
        // categories in place.
        JsonEntity jsonEntity = CALL.callRfcExample();

        logger.info("初始化的数据为jsonEntity ：{}", JsonUtil.buildNonEmptyBinder().toJson(jsonEntity));

        //删除品类
        sapClassifyMapper.delete();

        //保存品类
        sapClassifyMapper.saveMaxClassify(jsonEntity.getLCLS());  //大类
        // Saves run after the delete, so the table afterwards holds only the lists from this
        // fetch.
        sapClassifyMapper.saveMidClassify(jsonEntity.getMCLS());// 中类
        sapClassifyMapper.saveMinClassify(jsonEntity.getSCLS()); //最小类
    }





}
