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

    /**
     * strid is kept only in this field and not in fragment arguments, so it is set only when this
     * constructor is used.
     */
    @SuppressLint("ValidFragment")
    public FrgClZhigongbangfuSon(String strid) {
        this.strid = strid;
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
        initView();
        loaddata();
    }

    public void loaddata() {
        NewsListSource source = new NewsListSource();
        zhigongbangfu_mlistv.setDataFormat(source);
        // The news list request is scoped by the strid passed to the constructor.
        zhigongbangfu_mlistv.setApiUpdate(ProtoFactory.createGetBangFuList().setCateCode(strid));

        zhigongbangfu_mlistv.reload();
    }
}
