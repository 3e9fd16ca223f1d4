/*
 * Top-level Gson target of the Getfilterlist response: "result" holds the status text and "data"
 * the FilterList rows, or null when that key is missing.
 */
package api.getfilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFilter {


    @SerializedName("data")
    private List<FilterList> mData;
    @SerializedName("result")
    private String mResult;

    public List<FilterList> getData() {
        return mData;
    }

    public void setData(List<FilterList> data) {
        mData = data;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

}
