/*
 * One match row of an OverAllSearch reply. Gson maps each capitalised JSON key to its field
 * through SerializedName, so the Java names can change freely but the annotation strings must
 * match the server exactly. All seven values stay strings, and a key absent from a row leaves its
 * field null. HomefilterTest's fixed reply shows the expected shape, for example PartNumber
 * "GEN-E3440-00" next to OEMPartNo "E3440".
 */
package api.overallsearch;

import com.google.gson.annotations.SerializedName;

public class OverallData {

    @SerializedName("FilterType")
    private String mFilterType;
    @SerializedName("LucasTvsPartNo")
    private String mLucasTvsPartNo;
    @SerializedName("Model")
    private String mModel;
    @SerializedName("OEMName")
    private String mOEMName;
    @SerializedName("OEMPartNo")
    private String mOEMPartNo;
    @SerializedName("PartNumber")
    private String mPartNumber;
    @SerializedName("Segment")
    private String mSegment;

    public String getFilterType() {
        return mFilterType;
    }

    public String getLucasTvsPartNo() {
        return mLucasTvsPartNo;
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

    public String getPartNumber() {
        return mPartNumber;
    }

    public String getSegment() {
        return mSegment;
    }

}
