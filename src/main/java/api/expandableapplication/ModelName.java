/*
 * Gson target for one model inside an ApplicationSearchData entry, mapping the "Model" and
 * "Modelimage" keys; key matching is case-sensitive, so "ModelImage" would not fill mModelimage.
 */
package api.expandableapplication;

import com.google.gson.annotations.SerializedName;

public class ModelName {

    @SerializedName("Model")
    private String mModel;
    @SerializedName("Modelimage")
    private String mModelimage;

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getModelimage() {
        return mModelimage;
    }

    public void setModelimage(String modelimage) {
        mModelimage = modelimage;
    }

}
