/*
 * Holds what is read from the back of an identity card, the issuing authority and validity text,
 * plus the back-side image, with getters, setters and a toString.
 */
package com.symetor.framework.ocr.ocrentity;

import android.graphics.Bitmap;

public class OcrIDCardSideBackEntity extends OcrBaseEntity  {
    private String IDCardAuthority;
    private String IDCardValid;
    private Bitmap IDCardBackPicture;

    public OcrIDCardSideBackEntity() {
    }

    /**
     * Returns the text "null" rather than a null reference when the field was never set, as the
     * validity getter does too; the picture getter has no such conversion.
     */
    public String getIDCardAuthority() {
        return "" + IDCardAuthority;
    }

    public void setIDCardAuthority(String IDCardAuthority) {
        this.IDCardAuthority = IDCardAuthority;
    }

    public String getIDCardValid() {
        return "" + IDCardValid;
    }

    public void setIDCardValid(String IDCardValid) {
        this.IDCardValid = IDCardValid;
    }

    public Bitmap getIDCardBackPicture() {
        return IDCardBackPicture;
    }

    public void setIDCardBackPicture(Bitmap IDCardBackPicture) {
        this.IDCardBackPicture = IDCardBackPicture;
    }

    @Override
    public String toString() {
        return "OcrIDCardSideBackEntity{" + "IDCardAuthority='"
                + IDCardAuthority + '\'' + ", IDCardValid='" + IDCardValid
                + '\'' + ", IDCardBackPicture=" + IDCardBackPicture + '}';
    }
}
