/*
 * Gson target for one row of the application filter response: part numbers, prices, carton size,
 * model, OEM, images and segment, read through plain getters and setters. Numeric fields are
 * boxed, so a key absent from the JSON leaves its field null rather than zero.
 */
package api.getapplicationfilter;

import com.google.gson.annotations.SerializedName;

public class ApplicationData {

    @SerializedName("CustomerPartNo")
    private String mCustomerPartNo;
    /**
     * The JSON key is the plural "Descriptions", whereas FilterList reads "Description".
     */
    @SerializedName("Descriptions")
    private String mDescriptions;
    @SerializedName("FilterType")
    private String mFilterType;
    /**
     * The key is "Id" with a capital I; Gson matches keys exactly, so a lowercase "id" in the
     * response would leave this null.
     */
    @SerializedName("Id")
    private Long mId;
    /**
     * Double accepts fractional prices such as 12.5.
     */
    @SerializedName("ListPrice")
    private Double mListPrice;
    @SerializedName("LucasTvsPartNo")
    private String mLucasTvsPartNo;
    /**
     * Unlike mListPrice this is a Long: Gson accepts 120 or 120.0 here but fails the whole parse
     * with a JsonSyntaxException on 120.5, so a change in the server's number format means
     * changing this type too; mMasterCartonSize follows the same rule.
     */
    @SerializedName("MRPPrice")
    private Long mMRPPrice;
    @SerializedName("MasterCartonSize")
    private Long mMasterCartonSize;
    @SerializedName("Model")
    private String mModel;
    @SerializedName("ModelImage")
    private String mModelImage;
    @SerializedName("OEMImage")
    private String mOEMImage;
    @SerializedName("OEMName")
    private String mOEMName;
    @SerializedName("OEMPartNo")
    private String mOEMPartNo;
    @SerializedName("PartImage")
    private String mPartImage;
    @SerializedName("Segment")
    private String mSegment;

    /**
     * Getters return stored values as they are, including null, so a caller that unboxes mId,
     * mMRPPrice or mMasterCartonSize to a primitive throws NullPointerException when the key was
     * missing.
     */
    public String getCustomerPartNo() {
        return mCustomerPartNo;
    }

    public void setCustomerPartNo(String CustomerPartNo) {
        mCustomerPartNo = CustomerPartNo;
    }

    public String getDescriptions() {
        return mDescriptions;
    }

    public void setDescriptions(String Descriptions) {
        mDescriptions = Descriptions;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public void setFilterType(String FilterType) {
        mFilterType = FilterType;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long Id) {
        mId = Id;
    }

    public Double getListPrice() {
        return mListPrice;
    }

    public void setListPrice(Double ListPrice) {
        mListPrice = ListPrice;
    }

    public String getLucasTvsPartNo() {
        return mLucasTvsPartNo;
    }

    public void setLucasTvsPartNo(String LucasTvsPartNo) {
        mLucasTvsPartNo = LucasTvsPartNo;
    }

    public Long getMRPPrice() {
        return mMRPPrice;
    }

    public void setMRPPrice(Long MRPPrice) {
        mMRPPrice = MRPPrice;
    }

    public Long getMasterCartonSize() {
        return mMasterCartonSize;
    }

    public void setMasterCartonSize(Long MasterCartonSize) {
        mMasterCartonSize = MasterCartonSize;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String Model) {
        mModel = Model;
    }

    public String getModelImage() {
        return mModelImage;
    }

    public void setModelImage(String ModelImage) {
        mModelImage = ModelImage;
    }

    public String getOEMImage() {
        return mOEMImage;
    }

    public void setOEMImage(String OEMImage) {
        mOEMImage = OEMImage;
    }

    public String getOEMName() {
        return mOEMName;
    }

    public void setOEMName(String OEMName) {
        mOEMName = OEMName;
    }

    public String getOEMPartNo() {
        return mOEMPartNo;
    }

    public void setOEMPartNo(String OEMPartNo) {
        mOEMPartNo = OEMPartNo;
    }

    public String getPartImage() {
        return mPartImage;
    }

    public void setPartImage(String PartImage) {
        mPartImage = PartImage;
    }

    public String getSegment() {
        return mSegment;
    }

    public void setSegment(String Segment) {
        mSegment = Segment;
    }

}
