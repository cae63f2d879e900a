// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served: the words read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
