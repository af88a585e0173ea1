package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.NewsListSource;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;

@SuppressLint("ValidFragment")
public class FrgClZhigongbangfuSon extends BaseFrg {

    public MPageListView zhigongbangfu_mlistv;
    private String strid;

    public FrgClZhigongbangfuSon() {
    }

    /**
     * strid is kept in the fragment arguments, so a fragment the system recreates has it too.
     */
    @SuppressLint("ValidFragment")
    public FrgClZhigongbangfuSon(String strid) {
        Bundle b = new Bundle();
        b.putString("strid", strid);
        setArguments(b);
    }

    private void findVMethod() {
        zhigongbangfu_mlistv = (MPageListView) findViewById(R.id.zhigongbangfu_mlistv);
    }

    private void initView() {
        findVMethod();

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_zhigongbangfu_son);
        strid = getArguments().getString("strid");
        initView();
        loaddata();
    }

    public void loaddata() {
        NewsListSource source = new NewsListSource();
        zhigongbangfu_mlistv.setDataFormat(source);
        // The news list request is scoped by the strid the constructor put in the arguments.
        zhigongbangfu_mlistv.setApiUpdate(ProtoFactory.createGetBangFuList().setCateCode(strid));

        zhigongbangfu_mlistv.reload();
    }
}
