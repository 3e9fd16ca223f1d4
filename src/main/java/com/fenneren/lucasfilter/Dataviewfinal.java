/*
 * Shows the details of one filter part, fetched by part number from the API, with a breadcrumb of
 * the choices that led here. onCreate reads the part number and the breadcrumb labels from the
 * intent, hides the labels passed as "no", binds the buttons and builds the zoom popup once, then
 * calls CheckInternet. CheckInternet calls getpartdetails only when a connection is reported. The
 * asynchronous response stores the records in partDetailsData and fills the text fields and
 * thumbnail from the first record. The price dialog and the zoom popup both read that first record
 * and do nothing until it is filled. Back and the back key use the head label to choose between
 * reopening Homefilter and finishing.
 */
package com.fenneren.lucasfilter;

import alertbox.Alertbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.RetroClient;
import api.pardetails.GetPartDetails;
import api.pardetails.GetPartDetailsData;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;

public class Dataviewfinal extends AppCompatActivity {

    private ImageView im1, im2, im3, im5;
    private TextView text1, text2, text3, text4, text5;
    /**
     * Breadcrumb labels from the intent; the value "no" hides that label and its arrow icon in
     * onCreate.
     */
    private String head, modelhead, oemhead, typesearch, partnumbergethead;
    private String partnumberget;
    private ImageView back;
    private ImageView finalfilter;
    private ImageView circlehome;
    private Alertbox box = new Alertbox(this);
    /**
     * Stays null until a "success" response arrives; the price and zoom handlers check it for null
     * or empty before use.
     */
    private List<GetPartDetailsData> partDetailsData;
    private TextView modeltextfinal;
    private TextView ttypetextfinal;
    private TextView lucpartnofinal;
    private TextView oemtextfinal;
    private TextView oemparttextfinal;
    private String partimage;

    private Button pricealert;
    private PopupWindow mPopupWindow;
    private LinearLayout mLinearlayout;
    PhotoView photoView;
    private View customView;
    private TextView customenoview;
    private String customerpartno;
    private RelativeLayout oemnumb;


    String cuspartno, oem, model, partnum,filtertype,lprice,mrpprice,oempartno;
    /**
     * Appended to the MRP text in the price dialog, so "250" is shown as "250.00".
     */
    private String mrppriceextension=".00";
    private AlertDialog alertDialog;
    Cursor c;

    private TextView lsnamefinal;
    private TextView lssnamefinal;
    private TextView segtextfinal;
    private String oempartnumber;
    private static final String TAG="Dataviewfinal";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dataviewfinal);

        back = findViewById(R.id.back);
        circlehome = findViewById(R.id.circlehome);


        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);

        im2 = findViewById(R.id.im2);
        im3 = findViewById(R.id.im3);
        im5 = findViewById(R.id.im5);
        im1 = findViewById(R.id.im1);


        oemnumb=findViewById(R.id.oemnumb);
        partnumberget = getIntent().getStringExtra("partnumber");
        partnumbergethead = getIntent().getStringExtra("partnumberhead");
        head = getIntent().getStringExtra("head");
        typesearch = getIntent().getStringExtra("searchtype");
        modelhead = getIntent().getStringExtra("modelhead");
        oemhead = getIntent().getStringExtra("oem");

        // Each header passed as "no" hides its text and icon; the remaining labels are still set
        // below, so a hidden view just holds the text "no".
        if (typesearch.equals("no")) {
            text2.setVisibility(View.GONE);
            im2.setVisibility(View.GONE);

        }
        if (modelhead.equals("no")) {
            text4.setVisibility(View.GONE);
            im3.setVisibility(View.GONE);
        }

        if (oemhead.equals("no")) {
            text3.setVisibility(View.GONE);
            im5.setVisibility(View.GONE);
        }

        // im5 is also hidden by the OEM check above, so it stays visible only when neither the OEM
        // nor the part-number header is "no".
        if (partnumbergethead.equals("no")) {
            im5.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
        }

        text1.setText(head);
        text2.setText(typesearch);
        text3.setText(oemhead);
        text4.setText(modelhead);
        text5.setText(partnumbergethead);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from the overall search, back opens Homefilter as a new screen instead of
                // finishing; any other head just closes this screen.
                if(head.equals("Overall Search")){
                    Intent i = new Intent(getApplicationContext(), Homefilter.class);
                    startActivity(i);
                }else{
                    finish();
                }

            }
        });

        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent=new Intent(getApplicationContext(),Homefilter.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        ttypetextfinal = findViewById(R.id.ttypetextfinal);
        oemtextfinal = findViewById(R.id.oemtextfinal);
        modeltextfinal = findViewById(R.id.modeltextfinal);
        oemparttextfinal = findViewById(R.id.oemparttextfinal);
        lucpartnofinal = findViewById(R.id.lucpartnofinal);
        pricealert = findViewById(R.id.pricealert);
        finalfilter = findViewById(R.id.finalfilterimage);
        mLinearlayout = findViewById(R.id.zoom);
        customenoview=findViewById(R.id.customenoview);

        // The zoom popup and its view are inflated once and reused by every zoomimage call; it
        // fills the whole screen.
        LayoutInflater inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
            customView = inflater.inflate(R.layout.zoomphoto, null);
            mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPopupWindow.setElevation(5.0f);
            }
            ImageButton closeButton = customView.findViewById(R.id.close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The thumbnail hidden by zoomimage is made visible again before the popup
                    // closes.
                    finalfilter.setVisibility(View.VISIBLE);
                    mPopupWindow.dismiss();
                }
            });

            finalfilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomimage();
                }
            });

        pricealert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPrice();
            }

            // Reads the first record of partDetailsData, so nothing opens until a fetch has filled
            // it.
            private void ViewPrice() {
                if (partDetailsData == null || partDetailsData.isEmpty()) {
                    return;
                }
                final AlertDialog alertDialog;
                alertDialog = new AlertDialog.Builder(Dataviewfinal.this).create();
                View view = getLayoutInflater().inflate(R.layout.alert_list_price_mrp, null);
                // The animation style is set on the window before show so the dialog opens and
                // closes with it.
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
                alertDialog.setView(view);
                View alertback = view.findViewById(R.id.alertback);

                TextView listpriceview=view.findViewById(R.id.listpriceview);
                TextView mrppriceview=view.findViewById(R.id.mrppriceview);

                listpriceview.setText(partDetailsData.get(0).getListPrice());
                // The MRP gets the ".00" suffix and the list price is shown as returned.
                mrppriceview.setText(partDetailsData.get(0).getMRPPrice()+ mrppriceextension);

                // An outside touch does not close the dialog, so the alertback view is the dismiss
                // control wired here.
                alertDialog.setCanceledOnTouchOutside(false);

                alertback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }

        });
        // The fetch starts only after every listener and the popup exist, since the response fills
        // views bound above.
        CheckInternet();
    }

    /**
     * Shows the full-size part image in the popup, centred over the zoom layout, and hides the
     * thumbnail while the popup is open.
     */
    private void zoomimage() {
        if (partDetailsData == null || partDetailsData.isEmpty()) {
            return;
        }
        finalfilter.setVisibility(View.INVISIBLE);
        mPopupWindow.showAtLocation(mLinearlayout, Gravity.CENTER, 0, 0);
        photoView = customView.findViewById(R.id.pop_photo);
        // Both caches are skipped, so each zoom downloads the image again rather than reusing the
        // thumbnail's copy.
        Picasso.with(this).load("http://partimages.example/ImageUpload/partimage/" + partDetailsData.get(0).getPartImage()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(photoView);

    }

    /**
     * Without a connection only the network alert is shown and no request is made, so the fields
     * stay empty and the price and zoom handlers stay inert.
     */
    private void CheckInternet() {
        NetworkConnection nc = new NetworkConnection(this);
        if (nc.CheckInternet()) {
            getpartdetails();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }
    }

    /**
     * Requests the details for the part number from the intent and fills the screen from the first
     * record in the response.
     */
    private void getpartdetails() {
        try {
            // The progress dialog cannot be cancelled by the user; every branch of both callbacks
            // dismisses it.
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);
            Call<GetPartDetails> call = RetroClient.getApiService().Getpart(partnumberget);
            call.enqueue(new Callback<GetPartDetails>() {
                @Override
                public void onResponse(Call<GetPartDetails> call, Response<GetPartDetails> response) {
                    try {
                        // A null body or result throws here and lands in the catch below, which
                        // closes the progress dialog and shows the exception alert.
                        if (response.body().getResult().equals("success")) {
                            partDetailsData = response.body().getData();
                            lucpartnofinal.setText(partDetailsData.get(0).getLucasTvsPartNo());//lucasnoo
                            modeltextfinal.setText(partDetailsData.get(0).getModel());
                            ttypetextfinal.setText(partDetailsData.get(0).getFilterType());

                            // An empty or missing OEM part number shows "N/A" and hides the whole
                            // OEM number row.
                            if(partDetailsData.get(0).getOEMPartNo()!=null && !partDetailsData.get(0).getOEMPartNo().equals("")){
                                oemparttextfinal.setText(partDetailsData.get(0).getOEMPartNo());

                            }else{
                                oemparttextfinal.setText("N/A");
                                oemnumb.setVisibility(View.GONE);
                            }

                            oemtextfinal.setText(partDetailsData.get(0).getOEMName());

                            // An empty or missing customer part number shows "N/A", but its row
                            // stays visible.
                            if(partDetailsData.get(0).getCustomerPartNo()!=null && !partDetailsData.get(0).getCustomerPartNo().equals("")){
                                customenoview.setText(partDetailsData.get(0).getCustomerPartNo());
                            }else{
                               customenoview.setText("N/A");}

                             // If the image fails to load, the noimage drawable is shown in the
                             // thumbnail instead.
                             Picasso.with(Dataviewfinal.this).load("http://partimages.example/ImageUpload/partimage/" + partDetailsData.get(0).getPartImage()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.noimage).into(finalfilter);

                            loading.dismiss();
                        } else if (response.body().getResult().equals("notsuccess")) {
                            loading.dismiss();
                            box.showAlertbox("Please Check the Entered Part Number");

                        } else {
                            loading.dismiss();
                            box.showAlertbox(getResources().getString(R.string.not_success));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.expection));
                    }

                }

                @Override
                public void onFailure(Call<GetPartDetails> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.failed));
                }
            });
        } catch (Exception e) {
            // Only errors raised while building the dialog or the call reach this catch; they are
            // printed and no alert is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
     if(  head.equals("Overall Search")){
            Intent i = new Intent(getApplicationContext(), Homefilter.class);
            startActivity(i);
        }else {
            finish();
        }

    }
}
