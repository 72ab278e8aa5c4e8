/*
 * Runs level-clear records through the BaseProcessService flow. doStart passes each record to
 * sendLevelClearToPoints on the injected UlLevelClearBaseService, getKey names a record by its
 * level-clear code and tenant code, and checkErrorEx reports no error for any record.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.service.UlLevelClearBaseService;

public class LevelClearService extends BaseProcessService<UlLevelClear> {
    private UlLevelClearBaseService ulLevelClearBaseService;

    LevelClearService(UlLevelClearBaseService ulLevelClearBaseService) {
        this.ulLevelClearBaseService = ulLevelClearBaseService;
    }

    protected void updateEnd() {
    }

    public void doStart(UlLevelClear ulLevelClear) {
        ulLevelClearBaseService.sendLevelClearToPoints(ulLevelClear);
    }

    @Override
    protected String getKey(UlLevelClear t) {
        if (null == t) {
            return "";
        }
        // A null record gets an empty key; otherwise code LC1 with tenant T1 gives "LC1-T1".
        return t.getLevelClearCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(UlLevelClear t) {
        return false;
    }
}
