/*
 * Empty common supertype for the OCR result classes; it adds no state or behaviour.
 */
package com.symetor.framework.ocr.ocrentity;

public class OcrBaseEntity {
}
