/*
 * Drives a step-by-step filter search: a segment picked in the spinner fetches application names,
 * ticked applications fetch OEM names, and ticked OEMs fetch model names. Each server list is kept
 * as checkbox items whose ticks are shared between the list and its dialog. Each dialog's OK
 * builds the request for the next step from the segment and the picks so far. The model dialog's
 * OK builds filterRequest, and the search button sends it and opens Listviewdata with the results.
 * The steps depend on each other in order, since each dialog shows the list fetched by the step
 * before it.
 */
package com.fenneren.lucasfilter;

import adapter.ListViewItemCheckboxBaseAdapter;
import adapter.ListViewItemDTO;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import api.RetroClient;
import api.getapplication.Getapplication;
import api.getfilter.GetFilter;
import api.getmodel.Getmodel;
import api.getoem.Getoem;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import modelclass.AddedApplication;
import modelclass.App;
import modelclass.Model;
import modelclass.Modellist;
import modelclass.Oem;
import modelclass.Oemlist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Searchactivity extends AppCompatActivity {

    private MaterialSpinner selectsegment;
    private ArrayList<String> segmentselectlist;
    private EditText selectedapp;
    private EditText selectedoem;
    private EditText selectedmodel;
    private Button searchbtn;
    private LinearLayout application;
    private LinearLayout oem;
    private LinearLayout model;
    /**
     * Text of the spinner's current pick, sent with the application, OEM, model and filter
     * requests.
     */
    private String segment;
    /**
     * Checkbox items from the last successful application response; their checked flags carry over
     * between openings of the dialog.
     */
    List<ListViewItemDTO> applicationList;
    List<ListViewItemDTO> oemList;
    List<ListViewItemDTO> modellist;
    /**
     * Names only: the requests in this activity send apps, not this list.
     */
    private List<String> addSelectedApp = new ArrayList<>();
    /**
     * App objects for the ticked applications, reused by the OEM and model dialogs' OK handlers
     * when they build their requests.
     */
    private List<App> apps;
    /**
     * Set only by the model dialog's OK button, so it stays null until that button has been
     * pressed, and the search button sends whatever it holds.
     */
    Model filterRequest;
    private List<Oem> oems;
    private List<String> addSelectedOem;
    private List<Modellist> models;
    private List<String> addSelectedModel;
    /**
     * Built with this activity at field initialisation and used for every alert on this screen.
     */
    private Alertbox box = new Alertbox(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchactivity);
        application = findViewById(R.id.application);
        oem = findViewById(R.id.oem);
        model = findViewById(R.id.model);

        selectsegment = findViewById(R.id.selectsegment);
        searchbtn = findViewById(R.id.searchbtn);
        selectedmodel = findViewById(R.id.selectedmodel);
        selectedapp = findViewById(R.id.selectedapp);
        selectedoem = findViewById(R.id.selectedoem);
        // The spinner items come from the string array resource R.array.segments, copied into a
        // mutable list.
        segmentselectlist = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.segments)));
        selectsegment.setItems(segmentselectlist);
        selectsegment.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // Reads the spinner's displayed text instead of the item argument, so an empty
                // display shows the toast and skips the fetch.
                segment = selectsegment.getText().toString();
                if (TextUtils.isEmpty(segment)) {
                    Toast.makeText(getApplicationContext(), "Select Segment", Toast.LENGTH_SHORT).show();
                } else {
                    // Every new pick fetches applications again; oemList and modellist keep
                    // whatever an earlier fetch left in them.
                    Getapplication();
                }
            }
        });

        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends filterRequest as the model dialog last built it, which may be null.
                GetfilterList(filterRequest);
            }
        });

        selectedapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selection lists are rebuilt from the ticks on applicationList each time the
                // dialog opens, so OK sends the picks that the dialog shows.
                addSelectedApp = new ArrayList<>();
                apps = new ArrayList<>();
                for (int i = 0; applicationList != null && i < applicationList.size(); i++) {
                    if (applicationList.get(i).isChecked()) {
                        addSelectedApp.add(applicationList.get(i).getItemText());
                        App app = new App();
                        app.setApplication(applicationList.get(i).getItemText());
                        apps.add(app);
                    }
                }
                // A new dialog and view are built on every click, so listeners never carry over
                // from an earlier opening.
                final AlertDialog alertDialog = new AlertDialog.Builder(Searchactivity.this).create();
                LayoutInflater li = LayoutInflater.from(Searchactivity.this);
                View view = li.inflate(R.layout.checkboxalert, null);
                ListView checkboxlist = view.findViewById(R.id.checkboxlist1);
                Button ok = view.findViewById(R.id.okapp);
                Button backapp = view.findViewById(R.id.backapp);

                //***OK button Onclick Listener****//

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddedApplication addedApplication = new AddedApplication();
                        addedApplication.setSegment(segment);
                        addedApplication.setApp(apps);
                        // Shows the count of confirmed picks; for example three ticked
                        // applications give "Selected 3".
                        selectedapp.setText("Selected " + apps.size());
                        alertDialog.dismiss();
                        // Confirming both closes the dialog and starts the OEM fetch for these
                        // applications, which replaces oemList on success.
                        GetOem(addedApplication);
                    }
                });

                //***BACK button Onclick Listener****//
                backapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The adapter wraps applicationList itself, so ticks made here are written into
                // the same items that the next opening reads back.
                ListViewItemCheckboxBaseAdapter listViewItemCheckboxBaseAdapter = new ListViewItemCheckboxBaseAdapter(getApplicationContext(), applicationList);
                listViewItemCheckboxBaseAdapter.notifyDataSetChanged();
                checkboxlist.setAdapter(listViewItemCheckboxBaseAdapter);
                checkboxlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The item is the ListViewItemDTO held in applicationList, so changing its
                        // flag changes the shared list.
                        ListViewItemDTO listViewItemDTO = (ListViewItemDTO) adapterView.getAdapter().getItem(i);
                        // Both the row's checkbox and the item's flag are flipped, so the row on
                        // screen and the data stay in step.
                        CheckBox cb = view.findViewById(R.id.checkboxclick1);
                        if (listViewItemDTO.isChecked()) {
                            cb.setChecked(false);
                            listViewItemDTO.setChecked(false);
                            // remove through the iterator so the list can be changed while walking it
                            for (Iterator<App> iterator = apps.iterator(); iterator.hasNext(); ) {
                                // Matches by name, so every App with that name is removed,
                                // duplicates included.
                                if (iterator.next().getApplication().equals(listViewItemDTO.getItemText())) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            cb.setChecked(true);
                            listViewItemDTO.setChecked(true);
                            // The name is kept twice: as plain text in addSelectedApp and as an
                            // App object in apps, which is what the OK button sends.
                            addSelectedApp.add(listViewItemDTO.getItemText());
                            App app = new App();
                            app.setApplication(listViewItemDTO.getItemText());
                            apps.add(app);

                        }
                    }
                });
                alertDialog.setView(view);
                alertDialog.show();
            }
        });

        selectedoem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // oems and addSelectedOem are rebuilt from the ticks on oemList on each opening,
                // like the application lists.
                oems = new ArrayList<>();
                addSelectedOem = new ArrayList<>();
                for (int i = 0; oemList != null && i < oemList.size(); i++) {
                    if (oemList.get(i).isChecked()) {
                        addSelectedOem.add(oemList.get(i).getItemText());
                        Oem oem = new Oem();
                        oem.setOem(oemList.get(i).getItemText());
                        oems.add(oem);
                    }
                }
                final AlertDialog alertDialog = new AlertDialog.Builder(Searchactivity.this).create();
                LayoutInflater layoutInflater = LayoutInflater.from(Searchactivity.this);
                // Same dialog pattern as the application dialog, built over oemList with its own
                // layout.
                View view = layoutInflater.inflate(R.layout.checkboxaleroemnamet, null);
                ListView listView1 = view.findViewById(R.id.checkboxlistoem);
                Button okoem = view.findViewById(R.id.oem_ok);
                Button backoem = view.findViewById(R.id.backoem);


                //***OK button Onclick Listener****//
                okoem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Oemlist oemlist = new Oemlist();
                        // The request reuses apps from the last confirmed application dialog
                        // together with the current segment.
                        oemlist.setApplication(apps);
                        oemlist.setSegment(segment);
                        oemlist.setOEM(oems);
                        // Shows the number of confirmed OEMs, for example "Selected 2".
                        selectedoem.setText("Selected " + oems.size());
                        alertDialog.dismiss();
                        // Confirming starts the model fetch, which replaces modellist on success.
                        Getmodel(oemlist);
                    }
                });

                //***BACK button Onclick Listener****//
                backoem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The adapter wraps oemList itself, so ticks persist in the list between openings.
                ListViewItemCheckboxBaseAdapter listViewItemCheckboxBaseAdapter = new ListViewItemCheckboxBaseAdapter(getApplicationContext(), oemList);
                listViewItemCheckboxBaseAdapter.notifyDataSetChanged();
                listView1.setAdapter(listViewItemCheckboxBaseAdapter);
                listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ListViewItemDTO listViewItemDTO = (ListViewItemDTO) adapterView.getAdapter().getItem(i);
                        CheckBox cb = view.findViewById(R.id.checkboxclick1);
                        if (listViewItemDTO.isChecked()) {
                            cb.setChecked(false);
                            listViewItemDTO.setChecked(false);
                            // List.remove(Object) removes only the first equal name, while the
                            // loop below removes every matching Oem.
                            if (addSelectedOem.contains(listViewItemDTO.getItemText())) {
                                addSelectedOem.remove(listViewItemDTO.getItemText());
                            }
                            for (Iterator<Oem> iterator = oems.iterator(); iterator.hasNext(); ) {
                                if (iterator.next().getOem().equals(listViewItemDTO.getItemText())) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            cb.setChecked(true);
                            listViewItemDTO.setChecked(true);
                            // A tick adds the name in both forms; oems is the one sent when OK is
                            // pressed.
                            addSelectedOem.add(listViewItemDTO.getItemText());
                            Oem oem = new Oem();
                            oem.setOem(listViewItemDTO.getItemText());
                            oems.add(oem);
                        }
                    }
                });
                alertDialog.setView(view);
                alertDialog.show();
            }
        });

        selectedmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model selections are rebuilt from the ticks on modellist on each opening.
                models = new ArrayList<>();
                addSelectedModel = new ArrayList<>();
                for (int i = 0; modellist != null && i < modellist.size(); i++) {
                    if (modellist.get(i).isChecked()) {
                        addSelectedModel.add(modellist.get(i).getItemText());
                        Modellist m = new Modellist();
                        m.setModel(modellist.get(i).getItemText());
                        models.add(m);
                    }
                }
                final AlertDialog alertDialog = new AlertDialog.Builder(Searchactivity.this).create();
                LayoutInflater layoutInflater = LayoutInflater.from(Searchactivity.this);
                // Same dialog pattern again, built over modellist.
                View view = layoutInflater.inflate(R.layout.checkboxalertmodel, null);
                ListView listView1 = view.findViewById(R.id.checkboxlistmodel);
                Button okmodel = view.findViewById(R.id.ok_model);
                Button backoem = view.findViewById(R.id.backoem);

                //***OK button Onclick Listener****//
                okmodel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Search sends the segment with every pick, as the OEM dialog's OK does.
                        filterRequest = new Model();
                        filterRequest.setSegment(segment);
                        filterRequest.setApplication(apps);
                        filterRequest.setOEM(oems);
                        filterRequest.setModel(models);
                        // The label shows the number of models in the request, for example
                        // "Selected 4".
                        selectedmodel.setText("Selected " + models.size());
                        alertDialog.dismiss();
                    }
                });

                //***BACK button Onclick Listener****//
                backoem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The adapter wraps modellist itself, so the ticks stay on its items after the
                // dialog closes.
                ListViewItemCheckboxBaseAdapter listViewItemCheckboxBaseAdapter = new ListViewItemCheckboxBaseAdapter(getApplicationContext(), modellist);
                listViewItemCheckboxBaseAdapter.notifyDataSetChanged();
                listView1.setAdapter(listViewItemCheckboxBaseAdapter);
                listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ListViewItemDTO listViewItemDTO = (ListViewItemDTO) adapterView.getAdapter().getItem(i);
                        CheckBox cb = view.findViewById(R.id.checkboxclick1);
                        if (listViewItemDTO.isChecked()) {
                            cb.setChecked(false);
                            listViewItemDTO.setChecked(false);
                            // Only the first equal name is removed from the plain list; the loop
                            // below removes every matching model object.
                            if (addSelectedModel.contains(listViewItemDTO.getItemText())) {
                                addSelectedModel.remove(listViewItemDTO.getItemText());
                            }
                            for (Iterator<Modellist> iterator = models.iterator(); iterator.hasNext(); ) {
                                // Matches by model name, so duplicate names are all removed
                                // together.
                                if (iterator.next().getModel().equals(listViewItemDTO.getItemText())) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            cb.setChecked(true);
                            listViewItemDTO.setChecked(true);
                            addSelectedModel.add(listViewItemDTO.getItemText());
                            Modellist m = new Modellist();
                            m.setModel(listViewItemDTO.getItemText());
                            models.add(m);
                        }
                    }
                });
                alertDialog.setView(view);
                alertDialog.show();
            }
        });

    }

    /**
     * Shows a progress dialog that cannot be cancelled, then fetches application names for segment
     * on a background call; a "Success" result replaces applicationList with unticked items, and
     * "NotSuccess" shows an alert.
     */
    public void Getapplication() {
        try {
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas Filter", "Loading...", false, false);
            Call<Getapplication> call = RetroClient.getApiService().Getapp(segment);
            call.enqueue(new Callback<Getapplication>() {
                @Override
                public void onResponse(Call<Getapplication> call, Response<Getapplication> response) {
                    try {
                        loading.dismiss();
                        // Retrofit gives a null body for non-success HTTP codes, so the
                        // dereference throws and the catch shows the server-error alert.
                        if (response.body().getResult().equals("Success")) {
                            // The whole list is replaced, so earlier ticks on applications are
                            // dropped.
                            applicationList = getInitViewItemDtoList(response.body().getData());
                        } else if (response.body().getResult().equals("NotSuccess")) {
                            // Any result other than the two strings checked here only closes the
                            // progress dialog.
                            box.showAlertbox("No Data found On selected Segment!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<Getapplication> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.server_error));
                }
            });
        } catch (Exception e) {
            // This catch covers only building and enqueueing the call; errors in the callback are
            // handled inside it.
            e.printStackTrace();
        }
    }

    /**
     * Fetches OEM names for the confirmed applications; the progress dialog is shown before the
     * try so this method's outer catch can close it.
     */
    public void GetOem(AddedApplication addedApplication) {
        final ProgressDialog loading = ProgressDialog.show(this, "Lucas Filter", "Loading...", false, false);
        try {
            Call<Getoem> call = RetroClient.getApiService().Getoem(addedApplication);
            call.enqueue(new Callback<Getoem>() {
                @Override
                public void onResponse(Call<Getoem> call, Response<Getoem> response) {
                    try {
                        loading.dismiss();
                        if (response.body().getResult().equals("Success")) {
                            // A "Success" result replaces oemList with fresh unticked items,
                            // dropping earlier OEM ticks.
                            oemList = getInitViewItemDtoListoem(response.body().getData());
                        } else if (response.body().getResult().equals("NotSuccess")) {
                            box.showAlertbox("No data found on selected application!");
                        }
                    } catch (Exception e) {
                        // A bad body here, including a null one, closes the progress dialog with
                        // the server-error alert.
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<Getoem> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.server_error));
                }
            });
        } catch (Exception e) {
            // Closes the progress dialog if building or enqueueing the call throws.
            loading.dismiss();
            e.printStackTrace();
        }
    }


    /**
     * Fetches model names for the confirmed applications and OEMs; it follows the same flow as
     * Getapplication, but a transport failure shows R.string.failed instead of the server-error
     * text.
     */
    private void Getmodel(Oemlist oemlist) {
        try {
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas Filter", "Loading...", false, false);
            Call<Getmodel> call = RetroClient.getApiService().Getmodel(oemlist);
            call.enqueue(new Callback<Getmodel>() {
                @Override
                public void onResponse(Call<Getmodel> call, Response<Getmodel> response) {
                    try {
                        loading.dismiss();
                        if (response.body().getResult().equals("Success")) {
                            // Model names reuse the generic item builder; a "Success" result
                            // replaces modellist and clears earlier model ticks.
                            modellist = getInitViewItemDtoList(response.body().getData());
                        } else if (response.body().getResult().equals("NotSuccess")) {
                            box.showAlertbox("No data found on Selected OEM!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<Getmodel> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.failed));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the built request and, on "Success", opens Listviewdata with the result list; the
     * result strings are compared exactly, case included.
     */
    private void GetfilterList(Model request) {
        try {
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas Filter", "Loading...", false, false);
            Call<GetFilter> call = RetroClient.getApiService().Getfilterlist(request);
            call.enqueue(new Callback<GetFilter>() {
                @Override
                public void onResponse(Call<GetFilter> call, Response<GetFilter> response) {
                    try {
                        loading.dismiss();
                        if (response.body().getResult().equals("Success")) {
                            // The data travels as a Serializable extra under "Listofdata". If the
                            // returned list is not Serializable, the cast throws and the catch
                            // below shows the server-error alert.
                            startActivity(new Intent(Searchactivity.this, Listviewdata.class)
                                    .putExtra("Listofdata", (Serializable) response.body().getData()));
                        } else if (response.body().getResult().equals("NotSuccess")) {
                            // Results other than "Success" and "NotSuccess" only close the
                            // progress dialog.
                            box.showAlertbox("No Data found !");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<GetFilter> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    // A transport failure uses the R.string.failed text, as Getmodel does.
                    box.showAlertbox(getResources().getString(R.string.failed));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps each name to an unticked item in the same order; for example ["A", "B"] gives two
     * unchecked items with texts "A" and "B", and an empty list gives an empty result. A null list
     * throws here, which the callers' catch blocks turn into the server-error alert.
     */
    private List<ListViewItemDTO> getInitViewItemDtoList(List<String> list) {
        List<ListViewItemDTO> ret = new ArrayList<ListViewItemDTO>();
        int length = list.size();

        for (int i = 0; i < length; ++i) {
            ListViewItemDTO dto = new ListViewItemDTO();
            dto.setChecked(false);
            dto.setItemText(list.get(i));
            ret.add(dto);
        }
        return ret;
    }

    /**
     * Same mapping as getInitViewItemDtoList, used for the OEM response.
     */
    private List<ListViewItemDTO> getInitViewItemDtoListoem(List<String> list) {
        List<ListViewItemDTO> ret = new ArrayList<ListViewItemDTO>();
        int length = list.size();

        for (int i = 0; i < length; ++i) {
            ListViewItemDTO dto = new ListViewItemDTO();
            dto.setChecked(false);
            dto.setItemText(list.get(i));
            ret.add(dto);
        }
        return ret;
    }
}
