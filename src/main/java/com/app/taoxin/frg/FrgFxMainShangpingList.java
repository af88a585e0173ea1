/*
 * Shows a goods grid through MiniGoodsGridProvider, fed by the goods list API with pull disabled.
 * The grid is rebuilt from scratch on create and again whenever message 1 or 101 arrives.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.R;
import com.app.taoxin.provider.MiniGoodsGridProvider;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgFxMainShangpingList extends BaseFrg{

 public MPageListView mMPageListView;
 
    private void initView(){
     mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }
    
    @Override
    protected void create(Bundle arg0){
        this.setContentView(R.layout.frg_fx_main_shangping_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int msgid, Object obj){
        // The base class handles the message first, then this screen reloads for 1 and 101.
        super.disposeMsg(msgid, obj);
        switch(msgid){
            case 1:
                    loaddata();
                break;
                
            case 101:
                    loaddata();
                break;
                
        }
    }

    public void loaddata(){
        mMPageListView.setDataFormat(new MiniGoodsGridProvider());
        // Only the second filter argument is given a value (1); the other three are passed as
        // null.
        mMPageListView.setApiUpdate(com.daltetia.fx.proto.ProtoFactory.createGoodsListApi().withFilters(null,1d,null,null));
        // Pull is turned off again on every reload, not only the first one.
        mMPageListView.setCanPull(false);
        mMPageListView.reload();
    }
}
