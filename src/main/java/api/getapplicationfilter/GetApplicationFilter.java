/*
 * Top-level Gson target of the Getapplication response in APIService: a "result" status string and
 * a "data" list of ApplicationData rows.
 */
package api.getapplicationfilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetApplicationFilter {
    /**
     * Null when "data" is absent from the response.
     */
    @SerializedName("data")
    private List<ApplicationData> mData;
    @SerializedName("result")
    private String mResult;

    public List<ApplicationData> getData() {
        return mData;
    }

    public void setData(List<ApplicationData> data) {
        mData = data;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

}
