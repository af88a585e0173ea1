/*
 * Market home screen with a header (message badge and search button), a banner carousel, a
 * horizontal category strip and a view pager holding a single FrgJishiList page. Banner and
 * category data are requested in loaddata only when logged in, and again each time message 111
 * arrives; their replies fill the carousel and replace the strip's items. Category selection is
 * kept in step with FrgJishiList in both directions: a strip click sends message 103 with the
 * category id, and a message 103 received here moves the highlight to the matching category.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FragmentListAdapter;
import com.app.taoxin.adapter.GoodsAdapter4;
import com.app.taoxin.adapter.LunBoAdapter;
import com.app.taoxin.adapter.MarketTypeAdapter;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.utils.RecyclerDivider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MViewPager;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MMarketLunBoList;
import com.daltetia.common.proto.MMarketType;
import com.daltetia.common.proto.MMarketTypeList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgFxJishi
  extends BaseFrg
{
  public MarketTypeAdapter adaJiShiRvCategory;
    public CirleCurr mCirleCurr;
    public Headlayout mHeadlayout;
    public MViewPager mViewPager;
    private List<MFragment> list;
    public List<MMarketType> marketTypeList;
  public RecyclerView recyclerView;
    /**
     * Current category id; the empty string stands for position 0 of the strip.
     */
    public String marketType = "" ;

    private void initView()
    {
        this.mHeadlayout = ((Headlayout)findViewById(R.id.mHeadlayout));
        this.mCirleCurr = ((CirleCurr)findViewById(R.id.mCirleCurr));
        this.recyclerView = ((RecyclerView)findViewById(R.id.recycler_view_category));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.adaJiShiRvCategory = new MarketTypeAdapter(getContext());
        this.recyclerView.setAdapter(this.adaJiShiRvCategory);
        this.recyclerView.addItemDecoration(new RecyclerDivider(this.getContext(), 0));
        this.adaJiShiRvCategory.setOnItemClickListener(new GoodsAdapter4.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 always maps to the empty string, whatever marketTypeList holds there.
                // Any other position reads the id at that same index, so adapter order and list
                // order must match. A click on the first cell sends "" with message 103.
                adaJiShiRvCategory.setSelected(position);
                if (position == 0){
                    marketType = "";
                }else{
                    marketType = marketTypeList.get(position).id;
                }
                FrameworkInit.executor.send("FrgJishiList", 103,marketType);
            }
        });
        this.mViewPager = ((MViewPager)findViewById(R.id.mViewPager));
    }
    /**
     * Each successful reply builds a new LunBoAdapter over the returned banners.
     */
    public void MMarketLunBoList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && (apiResult.getData() != null)) {
            MMarketLunBoList mMarketLunBoList = (MMarketLunBoList) apiResult.getData();
            LunBoAdapter lunBoAdapter = new LunBoAdapter(this.getContext(), mMarketLunBoList.marketLunBo);
            mCirleCurr.setAdapter(lunBoAdapter);
        }
    }

    /**
     * The strip is cleared before adding, so repeated replies replace the items instead of
     * appending. marketTypeList keeps the same list for the click and message handlers.
     */
    public void MMarketTypeList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && (apiResult.getData() != null)) {
            MMarketTypeList mMarkeTypeList = (MMarketTypeList) apiResult.getData();
            adaJiShiRvCategory.clear();
            adaJiShiRvCategory.addItems(mMarkeTypeList.marketType);
            marketTypeList = mMarkeTypeList.marketType;
        }
    }

  protected void create(Bundle paramBundle)
  {
    setContentView(R.layout.pt_frg_jishi);
    initView();
    loaddata();
    // super.create runs last, after the layout is set, views are bound and data is requested.
    super.create(paramBundle);
  }

    public void disposeMsg(int what,Object msg)
    {
        switch (what){
            case 111:
                // Message 111 carries the unread count as any object whose string form parses as
                // an integer; a non-numeric value throws NumberFormatException.
                updateUnReadMsg(mHeadlayout, Integer.valueOf(msg.toString()));
                ProtoFactory.createMarketLunBoListRequest().load(getContext(),this,"MMarketLunBoList");
                ProtoFactory.createMarketTypeListRequest().load(getContext(),this,"MMarketTypeList");
                break;
            case 103:
                if (msg!=null) {
                    String type = (String) msg;
                    // An empty id selects and scrolls to the first cell. Otherwise every index
                    // with a matching id is selected in turn, so the last match wins, and an
                    // unknown id leaves the selection unchanged.
                    if (type.equals("")){
                        adaJiShiRvCategory.setSelected(0);
                        recyclerView.scrollToPosition(0);
                    }else {
                        for (int i = 0;i<marketTypeList.size();i++){
                            if (type.equals(marketTypeList.get(i).id)){
                                adaJiShiRvCategory.setSelected(i);
                                recyclerView.scrollToPosition(i);
                            }
                        }
                    }
                }
                break;
        }
    }

  public void loaddata()
  {
      mHeadlayout.setTitle("集市");
      mHeadlayout.setMsgTipVisibility(true);
      mHeadlayout.setBackVisibility(false);
      mHeadlayout.setRightBacgroud(R.drawable.search);
      mHeadlayout.setRightOnclicker(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              ActivityLauncher.startActivity(getContext(),FrgJishiSearch.class,TitleAct.class);
          }
      });

      // When not logged in, only the header and pager are set up here; banner and categories are
      // then requested only when message 111 arrives.
      if (LoginHelper.isLoggedIn()) {
          updateUnReadMsg(mHeadlayout, AppConfig.unreadMsgCount);
          ProtoFactory.createMarketLunBoListRequest().load(getContext(),this,"MMarketLunBoList");
          ProtoFactory.createMarketTypeListRequest().load(getContext(),this,"MMarketTypeList");
      }

      list = new ArrayList<>();

      FrgJishiList mFrgJishiList = new FrgJishiList();
      list.add(mFrgJishiList);

      // Uses the child fragment manager, so the nested FrgJishiList page is managed by this
      // fragment.
      FragmentListAdapter mFragmentListAdapter = new FragmentListAdapter(getChildFragmentManager(), list);
      mViewPager.setAdapter(mFragmentListAdapter);
  }

  public void setActionBar(ActionBar paramActionBar, Context paramContext)
  {
    super.setActionBar(paramActionBar, paramContext);

  }
}
