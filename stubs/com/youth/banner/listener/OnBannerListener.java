// Stand-in for the youth banner library's page click listener (position among the images, from 0).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
