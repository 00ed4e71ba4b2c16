/*
 * Holds an integer error code and a message in public fields, set by the two-argument constructor
 * or left at defaults by the empty one.
 */
package com.qq.e.comm.util;

public class AdError {
    // error code
    public int यवततॉसेव;
    // error message
    public String पषच्ेचाथ्;

    public AdError() {
    }

    public int getErrorCode() {
        return यवततॉसेव;
    }

    public String getErrorMsg() {
        return पषच्ेचाथ्;
    }

    public AdError(int errorCode, String errorMsg) {
        this.यवततॉसेव = errorCode;
        this.पषच्ेचाथ् = errorMsg;
    }
}
