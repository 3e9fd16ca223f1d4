/*
 * One data entry of a GetModelFrmOEM reply. Gson fills the three strings by their JSON keys, and
 * any key missing from the reply leaves its field null.
 */
package api.getmodelformoem;

import com.google.gson.annotations.SerializedName;

public class ModelData {

    @SerializedName("LucasTvsPartNo")
    private String mLucasTvsPartNo;
    @SerializedName("Model")
    private String mModel;
    @SerializedName("ModelImage")
    private String mModelImage;

    public String getLucasTvsPartNo() {
        return mLucasTvsPartNo;
    }

    public String getModel() {
        return mModel;
    }

    public String getModelImage() {
        return mModelImage;
    }

}
