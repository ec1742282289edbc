/*
 * Declares integer status codes as public static final int fields, each named after its own number
 * and holding nothing else. The class has no methods or state. Because the values are constant
 * expressions, they are copied into calling code at compile time, so a changed value needs those
 * callers rebuilt.
 */
package com.zenderia.app;

/**
 * 상태 코드
 */
public class StatusCodes {

    /**
     * These run from 101 to 119 but skip 112, so no constant exists for that value.
     */
    public static final int STATUS_101 = 101;
    public static final int STATUS_102 = 102;
    public static final int STATUS_103 = 103;
    public static final int STATUS_104 = 104;
    public static final int STATUS_105 = 105;
    public static final int STATUS_106 = 106;
    public static final int STATUS_107 = 107;
    public static final int STATUS_108 = 108;
    public static final int STATUS_109 = 109;
    public static final int STATUS_110 = 110;
    public static final int STATUS_111 = 111;
    public static final int STATUS_113 = 113;
    public static final int STATUS_114 = 114;
    public static final int STATUS_115 = 115;
    public static final int STATUS_116 = 116;
    public static final int STATUS_117 = 117;
    public static final int STATUS_118 = 118;
    public static final int STATUS_119 = 119;

    /**
     * These run from 200 to 204 with no gaps.
     */
    public static final int STATUS_200 = 200;
    public static final int STATUS_201 = 201;
    public static final int STATUS_202 = 202;
    public static final int STATUS_203 = 203;
    public static final int STATUS_204 = 204;

    /**
     * The four-digit codes from 1001 to 1049 skip 1004, 1005, 1008, 1015, 1035 and 1048. The group
     * ends with 1100 and the five-digit 10001 and 10002.
     */
    public static final int STATUS_1001 = 1001;
    public static final int STATUS_1002 = 1002;
    public static final int STATUS_1003 = 1003;
    public static final int STATUS_1006 = 1006;
    public static final int STATUS_1007 = 1007;
    public static final int STATUS_1009 = 1009;
    public static final int STATUS_1010 = 1010;
    public static final int STATUS_1011 = 1011;
    public static final int STATUS_1012 = 1012;
    public static final int STATUS_1013 = 1013;
    public static final int STATUS_1014 = 1014;
    public static final int STATUS_1016 = 1016;
    public static final int STATUS_1017 = 1017;
    public static final int STATUS_1018 = 1018;
    public static final int STATUS_1019 = 1019;
    public static final int STATUS_1020 = 1020;
    public static final int STATUS_1021 = 1021;
    public static final int STATUS_1022 = 1022;
    public static final int STATUS_1023 = 1023;
    public static final int STATUS_1024 = 1024;
    public static final int STATUS_1025 = 1025;
    public static final int STATUS_1026 = 1026;
    public static final int STATUS_1027 = 1027;
    public static final int STATUS_1028 = 1028;
    public static final int STATUS_1029 = 1029;
    public static final int STATUS_1030 = 1030;
    public static final int STATUS_1031 = 1031;
    public static final int STATUS_1032 = 1032;
    public static final int STATUS_1033 = 1033;
    public static final int STATUS_1034 = 1034;
    public static final int STATUS_1036 = 1036;
    public static final int STATUS_1037 = 1037;
    public static final int STATUS_1038 = 1038;
    public static final int STATUS_1039 = 1039;
    public static final int STATUS_1040 = 1040;
    public static final int STATUS_1041 = 1041;
    public static final int STATUS_1042 = 1042;
    public static final int STATUS_1043 = 1043;
    public static final int STATUS_1044 = 1044;
    public static final int STATUS_1045 = 1045;
    public static final int STATUS_1046 = 1046;
    public static final int STATUS_1047 = 1047;
    public static final int STATUS_1049 = 1049;
    public static final int STATUS_1100 = 1100;
    public static final int STATUS_10001 = 10001;
    public static final int STATUS_10002 = 10002;

    public static final int STATUS_2000 = 2000;

    /**
     * It sits after STATUS_2000, out of numeric order, but its place in the class has no effect on
     * its value.
     */
    public static final int STATUS_1150 = 1150;
}
