/*
 * The Gson shape for a reply whose data is a list of GetOemData entries, together with a result
 * status string.
 */
package api.getoemonline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOemOnlinedata {
    @SerializedName("data")
    private List<GetOemData> mData;
    @SerializedName("result")
    private String mResult;

    public List<GetOemData> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
