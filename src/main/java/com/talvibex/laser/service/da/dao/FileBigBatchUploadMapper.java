package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.FileBigBatchUploadDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * Records of the big batch (image) uploads.
 */
public interface FileBigBatchUploadMapper extends BaseSupportDao {

    /** the records still to be handled (data state 0) */
    List<FileBigBatchUploadDomain> getFile();

    /** marks one record handled (data state 1) */
    Integer update(Integer id);
}
