/*
 * Turns a spreadsheet row into a regional sales record, with columns 0 to 3 giving sales id, sales
 * name, division and states. A row is kept only when its division cell matches one of six
 * PicBrandEnum brand codes. Any other row prints its division and yields null, so callers get null
 * for it. The ResultSet mapping returns null.
 */
package com.talvibex.laser.service.ims.entity;

import com.talvibex.laser.service.ims.common.enums.PicBrandEnum;
import com.talvibex.laser.service.ims.service.RowMap;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;
import org.apache.poi.ss.usermodel.Row;

@Data
public class AreaDomainEntity implements RowMap<AreaDomainEntity> {

    private String regionalSalesId;
    private String regionalSalesName;
    private String division;
    private String states;

    @Override
    public AreaDomainEntity rowMapping(ResultSet rs) throws SQLException {
        return null;
    }

    @Override
    public AreaDomainEntity rowMapping(Row row) {

        // Matching compares each cell's toString text, so the division must equal a brand code
        // exactly, case included. The row needs a cell at index 2, or toString throws
        // NullPointerException.
        if (row.getCell(2).toString().equals(PicBrandEnum.LIME.getCode())
                || row.getCell(2).toString().equals(PicBrandEnum.LANCY.getCode())
                || row.getCell(2).toString().equals(PicBrandEnum.SEASON.getCode())
                || row.getCell(2).toString().equals(PicBrandEnum.ZOOC.getCode())
                || row.getCell(2).toString().equals(PicBrandEnum.MTSUBOMI.getCode())
                || row.getCell(2).toString().equals(PicBrandEnum.AGABANG.getCode())) {
            AreaDomainEntity areaDomainEntity = new AreaDomainEntity();
            areaDomainEntity.setRegionalSalesId(row.getCell(0).toString());
            areaDomainEntity.setRegionalSalesName(row.getCell(1).toString());
            areaDomainEntity.setDivision(row.getCell(2).toString());
            areaDomainEntity.setStates(row.getCell(3).toString());
            return areaDomainEntity;
        } else {
            // The unmatched division is written to standard output, and control falls through to
            // return null.
            System.out.println(row.getCell(2).toString());
        }
        return null;
    }
}
