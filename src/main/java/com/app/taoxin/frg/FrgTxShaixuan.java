/*
 * Lets the user pick a sex, a last-active window and an age range through radio buttons, then
 * hands the picks to another screen on confirm. Each button's checked listener writes its value
 * into the one shared NearFilterParams held in shaiXuan, so each setting holds the value of the
 * last button checked among its set. Pressing btn_queding sends that object with key 10001 to
 * "FrgShejiao" and closes this screen.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.app.taoxin.view.NearFilterParams;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.psocial.R;

public class FrgTxShaixuan extends BaseFrg {
	public RadioButton rbtn_nv;
	public RadioButton rbtn_nan;
	public RadioButton rbtn_sex;

	public RadioButton rbtn_min;
	public RadioButton rbtn_1hour;
	public RadioButton rbtn_4hour;
	public RadioButton rbtn_hour;

	public RadioButton rbtn_age_new;
	public RadioButton rbtn_age1;
	public RadioButton rbtn_age2;
	public RadioButton rbtn_age3;
	public RadioButton rbtn_age;

	public Button btn_queding;

	/**
	 * Built once per fragment and changed in place by every listener; a setting whose buttons were
	 * never touched keeps the value the constructor gave it.
	 */
	private NearFilterParams shaiXuan = new NearFilterParams();

	private void initView() {
		rbtn_nv = (RadioButton) findViewById(2131757173);
		rbtn_age_new = (RadioButton) findViewById(2131757180);
		rbtn_nan = (RadioButton) findViewById(2131757174);
		rbtn_sex = (RadioButton) findViewById(2131757175);
		rbtn_min = (RadioButton) findViewById(2131757176);
		rbtn_1hour = (RadioButton) findViewById(2131757177);
		rbtn_4hour = (RadioButton) findViewById(2131757178);
		rbtn_hour = (RadioButton) findViewById(2131757179);
		rbtn_age1 = (RadioButton) findViewById(2131757181);
		rbtn_age2 = (RadioButton) findViewById(2131757182);
		rbtn_age3 = (RadioButton) findViewById(2131757183);
		rbtn_age = (RadioButton) findViewById(2131757184);

		btn_queding = (Button) findViewById(R.id.btn_queding);
		// Only the confirm button goes through this fragment's onClick; the radio buttons report
		// through the listeners set in loaddata.
		btn_queding.setOnClickListener(this);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969084);
		initView();
		loaddata();
	}

	/**
	 * The listeners need the buttons that initView has already found, which create guarantees by
	 * calling initView first.
	 */
	public void loaddata() {
		rbtn_nv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// Acting only on isChecked ignores the event for the button that loses its check,
				// so each switch writes exactly one value.
				if (isChecked) {
					shaiXuan.setSex(0);
				}
			}
		});
		rbtn_nan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setSex(1);
				}
			}
		});
		rbtn_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// rbtn_sex stores -1, the third sex value beside 0 for rbtn_nv and 1 for rbtn_nan.
				if (isChecked) {
					shaiXuan.setSex(-1);
				}
			}
		});
		// last active time
		rbtn_min.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					// Active time is kept as a string: "0.5", "1", "4" or "-1" for rbtn_min,
					// rbtn_1hour, rbtn_4hour and rbtn_hour.
					shaiXuan.setActiveTime("0.5");
				}
			}
		});
		rbtn_1hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setActiveTime("1");
				}
			}
		});
		rbtn_4hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setActiveTime("4");
				}
			}
		});
		rbtn_hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setActiveTime("-1");
				}
			}
		});
		// age range
		rbtn_age_new.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					// Each age button sets both bounds together, so a later pick fully replaces
					// the earlier pair; rbtn_age_new gives 0 to 18.
					shaiXuan.setMinAge(0);
					shaiXuan.setMaxAge(18);
				}
			}
		});
		rbtn_age1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setMinAge(18);
					shaiXuan.setMaxAge(25);
				}
			}
		});
		rbtn_age2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setMinAge(26);
					shaiXuan.setMaxAge(35);
				}
			}
		});
		rbtn_age3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					// An upper bound of -1 is also used by rbtn_age below, which sets the lower
					// bound to -1 as well.
					shaiXuan.setMinAge(35);
					shaiXuan.setMaxAge(-1);
				}
			}
		});
		rbtn_age.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					shaiXuan.setMinAge(-1);
					shaiXuan.setMaxAge(-1);
				}
			}
		});
	}

	@Override
	public void setActionBar(ActionBar mHeadlayout, Context ctx) {
		super.setActionBar(mHeadlayout, ctx);
		this.mHeadlayout.setTitle("筛选附近的人");
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view do nothing here.
		if (v.getId() == R.id.btn_queding) {
			// Sends the filled params to "FrgShejiao" under key 10001, then closes this screen; if
			// no button was touched, the params go out with their initial values.
			FrameworkInit.executor.send("FrgShejiao", 10001, shaiXuan);
			finish();
		}
	}
}
