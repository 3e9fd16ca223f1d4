/*
 * Gson target for one entry of the expandable-application list: an OEM name and image plus the
 * nested ModelName entries parsed from the "ModelName" array.
 */
package api.expandableapplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationSearchData {

    /**
     * Null when the key is absent from the JSON and empty when it is an empty array; the getter
     * hands out this same list, not a copy.
     */
    @SerializedName("ModelName")
    private List<ModelName> mModelName;
    @SerializedName("OEMImage")
    private String mOEMImage;
    @SerializedName("OEMName")
    private String mOEMName;

    public List<ModelName> getModelName() {
        return mModelName;
    }

    public void setModelName(List<ModelName> modelName) {
        mModelName = modelName;
    }

    public String getOEMImage() {
        return mOEMImage;
    }

    public void setOEMImage(String oEMImage) {
        mOEMImage = oEMImage;
    }

    public String getOEMName() {
        return mOEMName;
    }

    public void setOEMName(String oEMName) {
        mOEMName = oEMName;
    }

}
