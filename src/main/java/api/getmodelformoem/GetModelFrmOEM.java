/*
 * The Gson shape for a reply whose data is a list of ModelData objects, with a result status
 * string alongside.
 */
package api.getmodelformoem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetModelFrmOEM {
    @SerializedName("data")
    private List<ModelData> mData;
    @SerializedName("result")
    private String mResult;

    public List<ModelData> getData() {
        return mData;
    }

    public String getResult() {
        return mResult;
    }

}
