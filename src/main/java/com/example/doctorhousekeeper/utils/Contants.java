/*
 * Keeps one shared page address as a constant; there is nothing to build or call.
 */
package com.example.doctorhousekeeper.utils;

public class Contants {

    /**
     * 调研详情页面，后接 "?tastId=" + 任务id
     */
    public static final String researchDetails = "https://app.housekeeper.example/api/page/researchDetails";
}
