package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.sap.entity.LclsEntity;
import com.talvibex.laser.service.ims.sap.entity.MclsEntity;
import com.talvibex.laser.service.ims.sap.entity.SclsEntity;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * The SAP goods classes (cdp_sap_classify, read by cdp's classify query): level 1 large, 2 middle,
 * 3 smallest.
 */
public interface SapClassifyMapper extends BaseSupportDao {

	int delete();

	int saveMaxClassify(List<LclsEntity> list);

	int saveMidClassify(List<MclsEntity> list);

	int saveMinClassify(List<SclsEntity> list);
}
