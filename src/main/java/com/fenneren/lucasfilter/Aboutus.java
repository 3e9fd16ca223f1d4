/*
 * Shows a paged set of about-us images through a ViewPager filled by AboutUsImageAdapter, with a
 * back icon that closes the screen and a home icon that returns to Homefilter. The home icon and
 * the system back key both restart Homefilter as the only screen in a fresh task.
 */
package com.fenneren.lucasfilter;

import adapter.AboutUsImageAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Aboutus extends AppCompatActivity {

    private ImageView prebtn, nextbtn;
    private ViewPager viewpager;
    private ImageView back,popupmenu,circlehome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

    back=findViewById(R.id.back);
        circlehome=findViewById(R.id.circlehome);
        viewpager=findViewById(R.id.viewpager);
        viewpager.setAdapter(new AboutUsImageAdapter(this));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent=new Intent(getApplicationContext(),Homefilter.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                // Homefilter starts, so back from the home screen cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {


        Intent intent=new Intent(getApplicationContext(), Homefilter.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The super call then finishes this activity after the fresh Homefilter has been
        // requested.
        super.onBackPressed();
    }
}
