/*
 * The Gson shape for a reply that has a result status string and a plain list of strings under
 * data.
 */
package api.getmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getmodel {
    @SerializedName("data")
    private List<String> mData;
    @SerializedName("result")
    private String mResult;

    public List<String> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
