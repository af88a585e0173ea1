/*
 * Inflates its layout and binds the list view; loaddata sets no provider or API, so the list gets
 * no data source from this class.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.R;
import com.mdx.framework.widget.MPageListView;

public class FrgFxQunDizhixuanze extends BaseFrg{

 public MPageListView mMPageListView;
 
    private void initView(){
     mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }
    
    @Override
    protected void create(Bundle arg0){
        this.setContentView(R.layout.frg_fx_qun_dizhixuanze);
        initView();
        loaddata();
    }

    public void loaddata(){

    }
}
