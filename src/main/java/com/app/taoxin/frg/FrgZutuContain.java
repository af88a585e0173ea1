/*
 * One page of the album for a single photo type. It splits a comma-separated image string into one
 * FrgZutuPhoto per image, shows them in an inner pager, and keeps a "current/total" counter.
 * newInstance stores the string in the fragment arguments, and create reads it back, finds the
 * views, and then loaddata builds the pages.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrgZutuContain extends BaseFrg {


    public ViewPager view_pager;
    public TextView tv_current_num;
    public String photoStrings = "";
    public List<String> photoList = new ArrayList<String>();
    public List<Fragment> list = new ArrayList<Fragment>();


    private void findVMethod() {
        this.view_pager = ((ViewPager)findViewById(R.id.view_pager));
        this.tv_current_num = ((TextView)findViewById(2131757242));
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Passing the string through arguments rather than a field lets a recreated fragment read it
     * again in create.
     */
    public static FrgZutuContain newInstance(String imgs){
        Bundle b = new Bundle();
        b.putString("photoStrings", imgs);
        FrgZutuContain frgDet = new FrgZutuContain();
        frgDet.setArguments(b);
        return frgDet;
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969117);
        photoStrings = getArguments().getString("photoStrings");
        initView();
        loaddata();
    }

    public void loaddata() {
        // Example: "a.jpg,b.jpg" gives two pages and the counter "1/2". A string without a comma
        // becomes a single page, and null adds no pages.
        if (photoStrings != null) {
            if (photoStrings.contains(",")) {
                String[] imgsStr = photoStrings.split(",");
                photoList = Arrays.asList(imgsStr);
            } else {
                photoList.add(photoStrings);
            }
        }
        for (int i = 0; i < photoList.size(); i++) {
            list.add(FrgZutuPhoto.newInstance(photoList.get(i)));
        }
        view_pager.setAdapter(new PhotoPagerAdapter(getChildFragmentManager(), list));
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so one is added for display.
                tv_current_num.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
        // The counter for the first page is set directly here, since it shows before any page
        // change.
        tv_current_num.setText("1/" + list.size());
    }

    /**
     * Hands out the prebuilt photo fragments by position, and its count is the size of that list.
     */
    class PhotoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public List<Fragment> fragments;

        public PhotoPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
