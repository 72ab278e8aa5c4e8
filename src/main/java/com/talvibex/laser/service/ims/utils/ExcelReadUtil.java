/*
 * Reads the first sheet of a classpath .xlsx resource into a list, turning each row after the
 * header into one object through a caller-supplied RowMap. main runs this on areaDomain.xlsx with
 * an AreaDomainEntity as the mapper, drops null results and prints the rest as JSON.
 */
package com.talvibex.laser.service.ims.utils;

import com.talvibex.laser.service.ims.entity.AreaDomainEntity;
import com.talvibex.laser.service.ims.service.RowMap;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public  class ExcelReadUtil {
    @SneakyThrows
    public static   <T>  List<T>  loadScoreInfo(String excelPath, RowMap<T> rowMapping) {
        List<T> list = new ArrayList<>();
        try (InputStream resourceAsStream = ExcelReadUtil.class.getClassLoader().getResourceAsStream(excelPath);
             XSSFWorkbook xssfWorkbook = new XSSFWorkbook(resourceAsStream)) {
            XSSFSheet sheetAt = xssfWorkbook.getSheetAt(0);
            for (Row row :sheetAt){
                // 跳过标题行
                if (row.getRowNum()<1){
                    continue;
                }
                T rowMapped = rowMapping.rowMapping(row);
                // A null returned by the mapper is stored as it is, which is why main filters
                // nulls out.
                list.add(rowMapped);
            }
        }
        // The stream and the workbook are closed on every path, including an exception from
        // rowMapping.
        return list;
    }
    public static void main(String[] args) {
        String  resource = "areaDomain.xlsx";
        // AreaDomainEntity is passed as the RowMap, so it maps rows into instances of its own
        // type.
        List<AreaDomainEntity> loadScoreInfo = ExcelReadUtil.loadScoreInfo(resource, new AreaDomainEntity());
        List<AreaDomainEntity> collect = loadScoreInfo.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(collect));
    }
}
