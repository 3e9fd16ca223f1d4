/*
 * The Gson shape for a reply whose data is a list of GetPriceData rows, with a result status
 * string alongside.
 */
package api.pricelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPriceList {
    @SerializedName("data")
    private List<GetPriceData> mData;
    @SerializedName("result")
    private String mResult;

    public List<GetPriceData> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
