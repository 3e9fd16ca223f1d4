/*
 * One row of a GetPartDetails reply, read by Gson through the SerializedName keys. Nothing here
 * converts values, so the two price fields stay strings exactly as the server wrote them, and any
 * arithmetic or formatting is left to the caller. A key missing from the reply leaves its field
 * null, so callers that show these values must handle null. There are no setters, which makes the
 * row read-only once Gson has filled it.
 */
package api.pardetails;

import com.google.gson.annotations.SerializedName;

public class GetPartDetailsData {

    @SerializedName("CustomerPartNo")
    private String mCustomerPartNo;
    @SerializedName("FilterType")
    private String mFilterType;
    /**
     * Held as text, not a number, so a price with a currency mark or an unusual format still
     * parses.
     */
    @SerializedName("ListPrice")
    private String mListPrice;
    @SerializedName("LucasTvsPartNo")
    private String mLucasTvsPartNo;
    @SerializedName("MRPPrice")
    private String mMRPPrice;
    @SerializedName("Model")
    private String mModel;
    @SerializedName("OEMName")
    private String mOEMName;
    @SerializedName("OEMPartNo")
    private String mOEMPartNo;
    @SerializedName("PartImage")
    private String mPartImage;

    public String getCustomerPartNo() {
        return mCustomerPartNo;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public String getListPrice() {
        return mListPrice;
    }

    public String getLucasTvsPartNo() {
        return mLucasTvsPartNo;
    }

    public String getMRPPrice() {
        return mMRPPrice;
    }

    public String getModel() {
        return mModel;
    }

    public String getOEMName() {
        return mOEMName;
    }

    public String getOEMPartNo() {
        return mOEMPartNo;
    }

    public String getPartImage() {
        return mPartImage;
    }

}
