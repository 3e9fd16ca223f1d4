/*
 * One price row under data in a GetPriceList reply. Both part numbers, the description and the MRP
 * price all stay strings, and any key the server leaves out reads as null.
 */
package api.pricelist;

import com.google.gson.annotations.SerializedName;

public class GetPriceData {

    @SerializedName("CustomerPartNo")
    private String mCustomerPartNo;
    @SerializedName("Descriptions")
    private String mDescriptions;
    @SerializedName("LucasTvsPartNo")
    private String mLucasTvsPartNo;
    @SerializedName("MRPPrice")
    private String mMRPPrice;

    public String getCustomerPartNo() {
        return mCustomerPartNo;
    }

    public String getDescriptions() {
        return mDescriptions;
    }

    public String getLucasTvsPartNo() {
        return mLucasTvsPartNo;
    }

    public String getMRPPrice() {
        return mMRPPrice;
    }

}
