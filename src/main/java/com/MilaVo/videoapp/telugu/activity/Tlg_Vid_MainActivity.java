/*
 * Hosts a ViewPager of four category pages under a row of four tab layouts, plus a back button and
 * a native banner ad. Tabs and pages are kept in step two ways: tapping a tab moves the pager to
 * its index and restyles the tabs, and a swipe fires onPageSelected, which applies the same
 * styling. Either way the tab for the current page gets gradient_layout and the other three get
 * gradient_layout1. Indices 0 to 3 map to lout_latest, lout_bollywood, lout_Aarti and lout_garba
 * in that order.
 */
package com.MilaVo.videoapp.telugu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.MilaVo.videoapp.telugu.R;
import com.MilaVo.videoapp.telugu.adapter.Tlg_Vid_PagerAdapter;
import com.MilaVo.videoapp.telugu.utils.Tlg_Vid_AdManager;
import com.facebook.ads.NativeAdLayout;

public class Tlg_Vid_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The back layout only finishes this screen.
        RelativeLayout lout_back = findViewById(R.id.lout_back);
        lout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        Tlg_Vid_AdManager.initNativeBanner(this,nativeBannerAdContainer);

        // Declared final because the anonymous listeners below read them.
        final RelativeLayout lout_latest=findViewById(R.id.lout_latest);
        final RelativeLayout lout_bollywood=findViewById(R.id.lout_bollywood);
        final RelativeLayout lout_Aarti=findViewById(R.id.lout_Aarti);
        final RelativeLayout lout_garba=findViewById(R.id.lout_garba);

        final ViewPager viewPager = findViewById(R.id.viewpager);
        // Pages come from Tlg_Vid_PagerAdapter through the support fragment manager; the tab
        // handling in this file treats them as indices 0 to 3.
        Tlg_Vid_PagerAdapter mPagerAdapter = new Tlg_Vid_PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // Page index to highlighted tab: 0 latest, 1 bollywood, 2 Aarti, 3 garba. Any
                // other index leaves the backgrounds as they were.
                if (i==0){
                    lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                    lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

                }
                else if (i==1){
                    lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

                }
                else if (i==2){
                    lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

                }
                else if (i==3){
                    lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                    lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout));

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        lout_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // sets the same backgrounds; the direct styling here also covers a tap on the tab
                // already shown. Both places must stay in agreement when a tab or drawable
                // changes.
                viewPager.setCurrentItem(0);
                lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

            }
        });
        lout_bollywood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for index 1: move the pager and apply the backgrounds of the i==1
                // branch.
                viewPager.setCurrentItem(1);
                lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

            }
        });
        lout_Aarti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2, with backgrounds matching the i==2 branch.
                viewPager.setCurrentItem(2);
                lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));

            }
        });
        lout_garba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3, with backgrounds matching the i==3 branch.
                viewPager.setCurrentItem(3);
                lout_latest.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_bollywood.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_Aarti.setBackground(getResources().getDrawable(R.drawable.gradient_layout1));
                lout_garba.setBackground(getResources().getDrawable(R.drawable.gradient_layout));
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, which finishes this screen.
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

}
