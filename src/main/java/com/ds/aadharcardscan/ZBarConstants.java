/*
 * Extra keys shared by the scanner and its callers; ZBarScannerActivity writes SCAN_RESULT,
 * SCAN_RESULT_TYPE and ERROR_INFO into its result intent.
 */
package com.ds.aadharcardscan;

public interface ZBarConstants {
    public static final String SCAN_MODES = "SCAN_MODES";
    public static final String SCAN_Quality = "SCAN_Quality";
    public static final String SCAN_ModifierMask = "SCAN_ModifierMask";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";
    public static final String SCAN_FORMAT = "SCAN_FORMAT";
    public static final String ERROR_INFO = "ERROR_INFO";
}
