/*
 * One data entry of a GetOemOnlinedata reply, holding a name and an image string, both read-only
 * after Gson fills them.
 */
package api.getoemonline;

import com.google.gson.annotations.SerializedName;

public class GetOemData {

    @SerializedName("OEMImage")
    private String mOEMImage;
    @SerializedName("OEMName")
    private String mOEMName;

    public String getOEMImage() {
        return mOEMImage;
    }

    public String getOEMName() {
        return mOEMName;
    }

}
