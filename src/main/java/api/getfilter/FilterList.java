/*
 * Gson target for one filter row returned by Getfilterlist in APIService, holding part numbers,
 * OEM, model, segment, application, images and an insert date as text. Implementing Serializable
 * lets a row be written out by Java serialization, which works because every field is a String or
 * a Long.
 */
package api.getfilter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it and makes previously serialized rows fail to read back.
 */
public class FilterList implements Serializable{

    @SerializedName("App")
    private String mApp;
    @SerializedName("Application")
    private String mApplication;
    @SerializedName("CustomerPartNo")
    private String mCustomerPartNo;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("FilterType")
    private String mFilterType;
    /**
     * The key is lowercase "id", unlike the "Id" used by ApplicationData; Gson matching is
     * case-sensitive, so each class must keep its own spelling.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("Image")
    private String mImage;
    @SerializedName("ImageURL")
    private String mImageURL;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so any date handling is left to
     * callers.
     */
    @SerializedName("InsertDate")
    private String mInsertDate;
    @SerializedName("LtvsPartNo")
    private String mLtvsPartNo;
    /**
     * "mo" and "oe" are separate keys from "Model" and "OEM"; each key fills only its own field,
     * and a response may carry one, both or neither.
     */
    @SerializedName("mo")
    private String mMo;
    @SerializedName("Model")
    private String mModel;
    @SerializedName("OEM")
    private String mOEM;
    @SerializedName("OEMPartNo")
    private String mOEMPartNo;
    @SerializedName("oe")
    private String mOe;
    @SerializedName("Segment")
    private String mSegment;

    public String getApp() {
        return mApp;
    }

    public void setApp(String app) {
        mApp = app;
    }

    public String getApplication() {
        return mApplication;
    }

    public void setApplication(String application) {
        mApplication = application;
    }

    public String getCustomerPartNo() {
        return mCustomerPartNo;
    }

    public void setCustomerPartNo(String customerPartNo) {
        mCustomerPartNo = customerPartNo;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public void setFilterType(String filterType) {
        mFilterType = filterType;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String imageURL) {
        mImageURL = imageURL;
    }

    public String getInsertDate() {
        return mInsertDate;
    }

    public void setInsertDate(String insertDate) {
        mInsertDate = insertDate;
    }

    public String getLtvsPartNo() {
        return mLtvsPartNo;
    }

    public void setLtvsPartNo(String ltvsPartNo) {
        mLtvsPartNo = ltvsPartNo;
    }

    public String getMo() {
        return mMo;
    }

    public void setMo(String mo) {
        mMo = mo;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getOEM() {
        return mOEM;
    }

    public void setOEM(String oEM) {
        mOEM = oEM;
    }

    public String getOEMPartNo() {
        return mOEMPartNo;
    }

    public void setOEMPartNo(String oEMPartNo) {
        mOEMPartNo = oEMPartNo;
    }

    public String getOe() {
        return mOe;
    }

    public void setOe(String oe) {
        mOe = oe;
    }

    public String getSegment() {
        return mSegment;
    }

    public void setSegment(String segment) {
        mSegment = segment;
    }



}
