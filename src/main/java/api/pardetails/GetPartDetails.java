/*
 * The Gson shape for a reply whose data is a list of GetPartDetailsData rows, with a result status
 * string alongside.
 */
package api.pardetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPartDetails {
    @SerializedName("data")
    private List<GetPartDetailsData> mData;
    @SerializedName("result")
    private String mResult;

    public List<GetPartDetailsData> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
