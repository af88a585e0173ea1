/*
 * Photo album screen grouped by type: a horizontal category list sits above a pager with one
 * FrgZutuContain page per type, and the two are kept in step. create reads "mid" from the
 * launching intent, builds the list, adapter and listeners, then requests the photo list for that
 * mid. The reply goes to MZuTuList, which builds the pages through getPhotoInfo and then fills the
 * category list. Index i means the same type in photoTypeNameList, the fragment list and the
 * category adapter. The right header button opens FrgAllPhoto for the same mid.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoxin.adapter.FragmentListAdapter;
import com.app.taoxin.adapter.GoodsAdapter4;
import com.app.taoxin.adapter.TypeAdapter;
import com.app.taoxin.utils.RecyclerDivider;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MZuTuList;

import java.util.ArrayList;
import java.util.List;

public class FrgZutu extends BaseFrg{

    public RecyclerView recyclerView;
    public TypeAdapter adaZutuRvCategory;
    public MViewPager mvp_photo;
    /**
     * Taken from the intent extra "mid", and used both for the photo request and for the
     * all-photos screen.
     */
    public String mid = "";
    public List<String> photoTypeNameList = new ArrayList<String>();
    /**
     * Created in findVMethod, which must run before any reply reaches getPhotoInfo.
     */
    private List<MFragment> list;


    private void findVMethod() {
        this.mvp_photo = ((MViewPager)findViewById(2131757241));
        this.recyclerView = ((RecyclerView)findViewById(2131756614));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adaZutuRvCategory = new TypeAdapter(getContext());
        recyclerView.setAdapter(adaZutuRvCategory);
        recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0));
        // A category tap selects it, moves the pager and sets the header title to that type's
        // name.
        adaZutuRvCategory.setOnItemClickListener(new GoodsAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adaZutuRvCategory.setSelectedIndex(position);
                mvp_photo.setCurrentItem(position);
                mHeadlayout.setTitle(photoTypeNameList.get(position));
            }
        });
         list = new ArrayList<MFragment>();
        // Swiping keeps the category selection and the title in step with the visible page.
        mvp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adaZutuRvCategory.setSelectedIndex(position);
                mHeadlayout.setTitle(photoTypeNameList.get(position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
    }


    private void initView() {
        findVMethod();
    }

    public void MZuTuList(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MZuTuList zutuList = (MZuTuList) api.getData();
            // An empty result leaves the screen untouched, so the pager and categories stay empty.
            if (zutuList.list.size() > 0) {
                getPhotoInfo(zutuList);
                adaZutuRvCategory.clear();
                adaZutuRvCategory.addItems(photoTypeNameList);
            }

        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969116);
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    /**
     * Appends one type name and one page per entry, each page built from that entry's imgs string.
     * Reading item 0 for the title relies on the caller's non-empty check.
     */
    public void getPhotoInfo(MZuTuList zutuList) {

        for (int i = 0; i < zutuList.list.size(); i++) {

            photoTypeNameList.add(zutuList.list.get(i).type);
            list.add(FrgZutuContain.newInstance(zutuList.list.get(i).imgs));
        }
        mHeadlayout.setTitle(photoTypeNameList.get(0));
        FragmentListAdapter dc1 = new FragmentListAdapter(getChildFragmentManager(), list);
        mvp_photo.setAdapter(dc1);

    }

    public void loaddata() {
        // The reply is delivered to the MZuTuList method named here.
        ProtoFactory.createPhotoListApi().execute(getContext(), FrgZutu.this, "MZuTuList", mid);

    }


    @Override
    public void setActionBar(ActionBar ab, final Context context) {
        super.setActionBar(ab, context);
        // Adds a right button to the header that opens every photo for this mid, and paints the
        // top bar black.
        mHeadlayout.showRightButton();
        mHeadlayout.setRightBacgroud(2130838260);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), FrgAllPhoto.class, TitleAct.class, "mid", mid);
            }
        });
        mHeadlayout.setTopBarColor(Color.BLACK);
    }

}
