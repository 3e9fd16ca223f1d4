/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface. Each method returns a
 * fresh Call that the caller runs synchronously or enqueues, and the response body is converted
 * into the model class named in the Call type. Form-encoded methods send their @Field values as
 * name=value pairs, while @Body methods send one object serialized by the converter the Retrofit
 * instance was built with.
 */
package api;

import api.expandableapplication.GetApplicationSearch;
import api.getapplication.Getapplication;
import api.getapplicationfilter.GetApplicationFilter;
import api.getfilter.GetFilter;
import api.getmodel.Getmodel;
import api.getmodelformoem.GetModelFrmOEM;
import api.getoem.Getoem;
import api.getoemonline.GetOemOnlinedata;
import api.overallsearch.OverAllSearch;
import api.pardetails.GetPartDetails;
import api.partnumbersearch.PartNumberauto;
import api.pricelist.GetPriceList;

import modelclass.AddedApplication;
import modelclass.Model;
import modelclass.Oemlist;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIService {

    @FormUrlEncoded
    @POST("Api/Values/GetModel")
    Call<GetModelFrmOEM> GetModel(@Field("FilterType") String FilterType, @Field("OEMName") String OEMName);

    @FormUrlEncoded
    @POST("Api/Values/GetOem")
    Call<GetOemOnlinedata> GetOEM(@Field("FilterType") String FilterType);

    @GET("Api/Values/GetPriceList")
    Call<GetPriceList> Getpricelist();

    @GET("Api/Values/GetApplicationExpandable")
    Call<GetApplicationSearch> Getapplicationdata();

    @GET("Api/Values/Partsearchautocomplte")
    Call<PartNumberauto>Getpartnumber();

    /**
     * Paths in this group begin with "Api/Values/" and the later ones with "api/Value/", so a new
     * endpoint must repeat its group's exact prefix.
     */
    @FormUrlEncoded
    @POST("Api/Values/OverAllSearch")
    Call<OverAllSearch> overall(@Field("PartNumber")String PartNumber);

    @FormUrlEncoded
    @POST("Api/Values/GetLtvsorcustomerPartNo")
    Call<GetPartDetails> Getpart(@Field("PartNumber")String PartNumber);

    @FormUrlEncoded
    @POST("Api/Values/ApplicationGetlist")
    Call<GetApplicationFilter>Getapplication(@Field("OEMName")String OEMName, @Field("Model")String Model);

    @FormUrlEncoded
    @POST("api/Value/GetApplication")
    Call<Getapplication>Getapp(@Field("Segment")String Segement);

    @POST("api/Value/Getmodel")
    Call<Getmodel>Getmodel(@Body Oemlist json);

    @POST("api/Value/Getoem")
    Call<Getoem>Getoem(@Body AddedApplication addedapplication);


    @POST("api/Value/Getfilterlist")
    Call<GetFilter>Getfilterlist(@Body Model json);







}
