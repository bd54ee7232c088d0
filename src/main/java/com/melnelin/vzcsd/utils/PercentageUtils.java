/*
 * Formats a fraction as a percent string, with a double version and a BigDecimal version.
 */
package com.melnelin.vzcsd.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PercentageUtils {



    public static String toPercentage(double d, int digits) {

        // With digits 2 the format is "%.2f%%", so 0.12345 becomes "12.35%" (the decimal separator
        // follows the default locale).
        String format = "%." + digits + "f%%";

        String s = String.format(format, d * 100);

        return s;

    }




    public static String toPercentage(double d) {

        return toPercentage(d, 2);       // 默认情况下，保留两位小数

    }

    /**
     * Takes 0.12345 with scale 2, multiplies it to 12.345, and rounds HALF_UP to 12.35, giving
     * "12.35%".
     */
    public static String toPercentage(BigDecimal d, int scale) {


// 将BigDecimal d*100后保留scale位小数
        BigDecimal result = d.multiply(BigDecimal.valueOf(100))
                .setScale(scale, RoundingMode.HALF_UP); /* 将BigDecimal乘100后，设置小数位数为scale,
                                                               并且通过四舍五入的方法来舍取指定小数位 */


        return result + "%";

    }


}
