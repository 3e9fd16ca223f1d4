/*
 * The Gson shape for a reply that lists OverallData matches under data, together with a result
 * status string.
 */
package api.overallsearch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverAllSearch {
    @SerializedName("data")
    private List<OverallData> mData;
    @SerializedName("result")
    private String mResult;

    public List<OverallData> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
