/*
 * Declares two file-configuration operations under lancy.file codes: one returns a list of
 * FileBigBatchUploadDomain configs, and the other updates a config by integer id.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.FileBigBatchUploadDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;

@ApiService(id = "fileBigBatchUploadService", name = "文件", description = "文件")
public interface FileBigBatchUploadService {

        @ApiMethod(code = "lancy.file.getFile", name = "获取文件配置", paramStr = "",
                description = "获取文件配置")
        List<FileBigBatchUploadDomain> getFile();

        /**
         * The update is driven only by the id and returns an Integer result to the caller.
         */
        @ApiMethod(code = "lancy.file.updateFile", name = "修改文件配置", paramStr = "id",
                description = "修改文件配置")
        Integer update(Integer id);
}
