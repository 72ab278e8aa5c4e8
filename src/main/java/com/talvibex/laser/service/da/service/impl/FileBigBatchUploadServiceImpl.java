/*
 * Thin service over FileBigBatchUploadMapper. getFile returns the mapper's list of upload records,
 * and update passes a number through and returns the mapper's Integer result, with no checks or
 * transformation in between.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.FileBigBatchUploadMapper;
import com.talvibex.laser.service.da.domain.FileBigBatchUploadDomain;
import com.talvibex.laser.service.da.service.FileBigBatchUploadService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FileBigBatchUploadServiceImpl extends BaseServiceImpl implements FileBigBatchUploadService {

    @Autowired
    private FileBigBatchUploadMapper fileBigBatchUploadMapper;

    @Override
    public List<FileBigBatchUploadDomain> getFile() {
        return fileBigBatchUploadMapper.getFile();
    }

    @Override
    public Integer update(Integer number) {
        return fileBigBatchUploadMapper.update(number);
    }
}
