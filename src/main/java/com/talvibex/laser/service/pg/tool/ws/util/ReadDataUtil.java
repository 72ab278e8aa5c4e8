/*
 * Builds an Instance (container length, width, height, rotation flag and a list of Squares) either
 * from a space-separated text file or from a list of PgGcfmgoodsDomain records. For records,
 * doubleSort orders each record's three dimensions from largest to smallest. The largest value
 * counts toward container height and the other two become a Square's sides. When sizes are not
 * given, inventSize first fills random dimensions. Container length and width are set to one
 * square side derived from the total square area.
 */
package com.talvibex.laser.service.pg.tool.ws.util;

import com.talvibex.laser.service.pg.domain.PgGcfmgoodsDomain;
import com.talvibex.laser.service.pg.tool.ws.entity.Instance;
import com.talvibex.laser.service.pg.tool.ws.entity.Square;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ReadDataUtil {

    // 从本地读取 外包尺寸和盒子尺寸
    public Instance getInstance(String path) throws IOException {
        String input = null;
        Instance instance = new Instance();
        List<Square> squareList = new ArrayList<Square>();
        // The first line holds container length, width and a rotation flag, where only "1" enables
        // rotation; each later line gives one square's two sides, and each square gets a random
        // UUID as its id.
        boolean isFirstLine = true;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(path))) {
            while ((input = bufferedReader.readLine()) != null) {
                // Splitting on a single space means doubled spaces produce empty tokens that make
                // parseDouble throw.
                final String[] split = input.split(" ");
                if (isFirstLine) {
                    instance.setL(Double.parseDouble(split[0]));
                    instance.setW(Double.parseDouble(split[1]));
                    if (split[2].equals("1")) {
                        instance.setRotateEnable(true);
                    } else {
                        instance.setRotateEnable(false);
                    }
                    isFirstLine = false;
                    continue;
                }
                squareList.add(new Square(UUID.randomUUID().toString(), Double.parseDouble(split[0]),
                        Double.parseDouble(split[1])));
            }
        }
        instance.setSquareList(squareList);
        return instance;

    }

    // 随机生成 外包尺寸和排序
    public Instance getInstance(List<PgGcfmgoodsDomain> pgLabelList,boolean sizeGiven) throws IOException {
        
        Instance instance = new Instance();
        List<Square> squareList = new ArrayList<Square>();
        List<Double> areas = new ArrayList<>();
        double maxLength=0d;
        double maxHigh=0d;
        double temp=0d,tempH =0d;
        for ( PgGcfmgoodsDomain pgLabel : pgLabelList) {
            Double[] places;
            if(sizeGiven){
                 places =doubleSort(pgLabel);
            }else{
                // inventSize writes random values into the caller's record, replacing any
                // dimensions it already had.
                inventSize(pgLabel);
                places =doubleSort(pgLabel);
            }
          
            // A record with any null dimension gets null from doubleSort and is skipped.
            if(places != null && places.length != 0){
                tempH = places[0];
                squareList.add(new Square(UUID.randomUUID().toString(), (double) places[1], (double) places[2]));
                temp = places[1]*places[2];
                areas.add(temp);
                
                // Tracks the longest square side so the container side can be raised to at least
                // that length.
                maxLength = Math.max(maxLength, places[1]>places[2] ? places[1] :places[2]);
                maxHigh = tempH > maxHigh? tempH:maxHigh ;
            }      
        }
        // areas is empty when no record had all three dimensions, and then null is returned.
        if(areas == null || areas.size() == 0){
            return null;
        }
        double areaSum = areas.stream().mapToDouble(Double::doubleValue).sum();
        // The side is sqrt(areaSum / 0.7); for example, areas summing to 700 give sqrt(1000) ≈
        // 31.62, and a longest side of 40 then raises it to 40.
        double sqrt =Math.sqrt( (areaSum * 10)/7);
        sqrt = sqrt >maxLength? sqrt : maxLength;
        instance.setH(maxHigh);
        instance.setL(sqrt);
        instance.setW(sqrt);
        instance.setRotateEnable(true);
       
        instance.setSquareList(squareList);
        return instance;
    }
    
    //生成 三个数
    private PgGcfmgoodsDomain inventSize(PgGcfmgoodsDomain pgLabel){
        pgLabel.setLabelLength(getRandomPacket(10.0, 150.0));
        pgLabel.setLabelWide(getRandomPacket(10.0, 100.0));
        pgLabel.setLabelHigh(getRandomPacket(10.0, 200.0));
        return pgLabel;
    }
    
    //在min与max之间 生成随机数  该随机数保留两位小数
    public static BigDecimal getRandomPacket(double min, double max) {
        // Math.random is in [0, 1), so the value falls in [min, max); truncation keeps two
        // decimals, so 37.4591 becomes 37.45.
        BigDecimal db = new BigDecimal(Math.random() * (max - min) + min);
        return db.setScale(2, BigDecimal.ROUND_DOWN); // 第一个参数表示保留到小数点后两位，第二个参数表示舍入方式：直接截断
    }
    
    //将三个数排序，最大的放在最前面
    private static Double[] doubleSort(PgGcfmgoodsDomain pgLabel){
        
        BigDecimal labelLength = pgLabel.getLabelLength();
        BigDecimal labelWide = pgLabel.getLabelWide();
        BigDecimal labelHigh = pgLabel.getLabelHigh();
        if(labelLength == null || labelWide == null || labelHigh == null){
            return null;
        }
        Double pLength = Double.parseDouble(labelLength.toString());
        Double pWide = Double.parseDouble(labelWide.toString());
        Double pHigh = Double.parseDouble(labelHigh.toString());
        
        Double[] coll = new Double[]{pLength,pWide,pHigh};
        // Comparing s2 to s1 sorts in descending order, so (30, 80, 50) becomes (80, 50, 30):
        // height 80 and a 50×30 square.
        Arrays.sort(coll,(s1,s2)->{
           return Double.compare(s2, s1);
        });
        return coll;
    }
}
