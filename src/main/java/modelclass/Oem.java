/*
 * A one-field JSON object {"Oem": name}. A list of these goes under the OEM key of an Oemlist
 * body.
 */
package modelclass;

import com.google.gson.annotations.SerializedName;

/**
 * One picked OEM in the Getmodel and Getfilterlist request bodies.
 */
public class Oem {

    @SerializedName("Oem")
    private String mOem;

    public String getOem() {
        return mOem;
    }

    public void setOem(String oem) {
        mOem = oem;
    }

}
