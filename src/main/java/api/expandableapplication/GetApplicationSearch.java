/*
 * Top-level Gson target of the expandable-application response: "result" holds the status text and
 * "data" the ApplicationSearchData entries.
 */
package api.expandableapplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetApplicationSearch {
    /**
     * Stays null if the response has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    private List<ApplicationSearchData> mData;
    @SerializedName("result")
    private String mResult;

    public List<ApplicationSearchData> getData() {
        return mData;
    }

    public void setData(List<ApplicationSearchData> data) {
        mData = data;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

}
