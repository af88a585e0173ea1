/*
 * Shows the details of one order, loads them from the server by the id in the starting intent, and
 * lets the user act on that order. create reads the intent extras, binds the views in initView,
 * and then sends an order-info request whose reply arrives in MOrderInfo; onRestart sends the same
 * request again. MOrderInfo fills the views and keeps the order in builderInfo. From order.state
 * and payType it also wires the two bottom buttons to update requests or to the payment, comment
 * and price-change screens. Every update request names MUpdateOrder as its reply handler; on
 * success that handler sends a message to "OrderListFragment" and closes the screen.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.OrderInfoRequest;
import com.daltetia.common.proto.api.UpdateOrderRequest;
import com.daltetia.qrdecode.encode.QrCodeEncoder;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.OrderGoodsInfoAdapter;
import com.daltetia.shoppingcar.frg.FrgExpressInfo;
import com.daltetia.shoppingcar.view.DialogCallback;
import com.daltetia.shoppingcar.view.SelectableOrder;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.daltetia.shoppingcar.widget.ModifyPriceHolder;

import java.io.UnsupportedEncodingException;

public class MyOrderInfoAct extends MActivity implements OnClickListener {
	/**
	 * Created in create and again in onRestart, so each reload uses a fresh request object.
	 */
	private OrderInfoRequest apiorderinfo;
	/**
	 * Created once in initView; every update click sends through it with a numeric action code and
	 * builderInfo.id.
	 */
	private UpdateOrderRequest apiupdate;
	private ItemCartHeadLayout head;
	/**
	 * Comes from the "status" intent extra (default 0) and is passed unchanged to
	 * OrderGoodsInfoAdapter.
	 */
	private int commentStatus;

	private OrderGoodsInfoAdapter adapter;
	private TextView tv_address, tv_ddh, tv_name, tv_phone, mTextView_time,
			tv_zongjia, tv_storename, tv_zt, tv_tjsj, itemconfirmorder_tvallnum,
			mTextView_youhuiquan, itemconfirmorder_tvpsmoney, itemconfirmorder_edtmsg,
			mTextView_yunfei, mTextView_zuowei, mTextView_liyan, mTextView_liyou;
	private LinearLayout llayout_allgoods, myorderinfo_zuowei, mLinearLayout_liyou,
			mLinearLayout_chakanwuliu, mLinearLayout_gao;
	private LinearLayout relayout_quanma;
	/**
	 * Set only by a successful MOrderInfo. The button listeners and onClick read it when clicked,
	 * not when wired, so after a reload they use the latest order.
	 */
	private MOrder builderInfo;
	private MImageView mMImageView_top;
	/**
	 * Comes from the "payType" extra (default 1); only the value 2 changes the buttons, in states
	 * 2 and 3.
	 */
	private int payType;
	/**
	 * Order id from the "mid" extra; used for the info request and for the logistics screen.
	 */
	private String mid;
	private RelativeLayout itemconfirmorder_relayoutpsfangshi, mRelativeLayout_time;
	/**
	 * Comes from the "type" extra (default 0); the value 1 hides the coupon row in initView.
	 */
	private int goodsType;
	private ImageButton mImageButton_zhuangtai;
	private Button mButton_1, mButton_2;
	private ImageView mImageView_youhuiquan, mImageView_liuyan, mImageView_wuliu;
	/**
	 * Serializable order from the "info" extra; it is forwarded as-is to GoodsCommentAct in state
	 * 4.
	 */
	private SelectableOrder info;
	public LinearLayout myorderinfo_llayout_qrcode;
	public ImageView myorderinfo_imgv_qrcode;

	public TextView dingdandetails_tv_fuli;
	public TextView dingdandetails_tv_hbao;

	public RelativeLayout dingdandetails_relayout_fuli;
	public RelativeLayout dingdandetails_relayout_hbao;

	/**
	 * Both checked exceptions are caught and printed, so a failed encode returns null, and
	 * setImageBitmap then receives null.
	 */
	public static Bitmap create2Code(String str) {
		try {
			return QrCodeEncoder.createQrCode(
					str,
					1800);
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The string "MOrderInfo" passed to send in create and onRestart matches this name. If the
	 * reply has a nonzero code or null data, nothing on screen changes.
	 */
	public void MOrderInfo(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			LoadingShow = false;
			final MOrder order = (MOrder) api.getData();
			// Kept in the field so that listeners wired below and onClick can read the order id
			// later.
			builderInfo = order;
			tv_address.setText("" + order.address.address);
			if (TextUtils.isEmpty(order.seatId)) {// 座位号
				myorderinfo_zuowei.setVisibility(View.GONE);
			} else {
				myorderinfo_zuowei.setVisibility(View.VISIBLE);
				mTextView_zuowei.setText(order.seatInfo);
			}
			tv_name.setText(order.address.name + "");
			tv_phone.setText(order.address.phone);
			tv_ddh.setText(order.code + "");
			tv_tjsj.setText(order.time + "");
			itemconfirmorder_tvallnum.setText(order.total + "");
			// setObj is given the store image value from the order; MImageView does the loading.
			mMImageView_top.setObj(order.storeImg);
			tv_zongjia.setText(Html.fromHtml("合计：<font color=\"#FF4F39\">"
					+ order.price + " 元</font>"));
			mTextView_yunfei.setText(Html
					.fromHtml("运费：<font color=\"#FF4F39\">" + order.press.price
							+ " 元</font>"));
			Log.i("builders.press.price", "" + order.press.price);
			// The store name is hidden when empty, but its click listener is attached either way.
			if (!CartHelper.isEmpty(order.storeName)) {
				tv_storename.setText(order.storeName);
			} else {
				tv_storename.setVisibility(View.GONE);
			}
			tv_storename.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					CartHelper.openStore(order.storeId);
				}
			});
			if (TextUtils.isEmpty(order.couponInfo)) {
				mImageView_youhuiquan.setVisibility(View.GONE);
				relayout_quanma.setVisibility(View.GONE);
			} else {
				mImageView_youhuiquan.setVisibility(View.VISIBLE);
				relayout_quanma.setVisibility(View.VISIBLE);
				mTextView_youhuiquan.setText(order.couponInfo);
			}
			if (TextUtils.isEmpty(order.payCode)) {
				mTextView_liyan.setVisibility(View.GONE);
				mLinearLayout_liyou.setVisibility(View.GONE);
			} else {
				mTextView_liyan.setVisibility(View.VISIBLE);
				mLinearLayout_liyou.setVisibility(View.VISIBLE);
				mTextView_liyou.setText(order.payCode);
			}
			/** 红包附加价值信息 **/
			if (order.repack != null && !order.repack.equals("")
					&& !order.repack.equals("0")) {
				dingdandetails_relayout_hbao.setVisibility(View.VISIBLE);
				dingdandetails_tv_hbao.setText("" + order.repack);
			} else {
				dingdandetails_relayout_hbao.setVisibility(View.GONE);
			}

			// Unlike repack above, only null and the empty string hide this row; "0" is still
			// shown.
			if (order.unionCoupon != null && !order.unionCoupon.equals("")) {
				dingdandetails_relayout_fuli.setVisibility(View.VISIBLE);
				dingdandetails_tv_fuli
						.setText(Html
								.fromHtml("实物价值<font color='#ff0000'> ¥"
										+ order.unionCoupon + "</font>"));
			} else {
				dingdandetails_relayout_fuli.setVisibility(View.GONE);
			}
			itemconfirmorder_tvpsmoney.setText(order.press.name);
			mTextView_time.setText(order.expressTime);
			if (CartHelper.isEmpty(order.info)) {
				itemconfirmorder_edtmsg.setVisibility(View.GONE);
				mImageView_liuyan.setVisibility(View.GONE);
			} else {
				itemconfirmorder_edtmsg.setVisibility(View.VISIBLE);
				mImageView_liuyan.setVisibility(View.VISIBLE);
				itemconfirmorder_edtmsg.setText(order.info);
			}
			// Each state picks the status image and wires the buttons. Update codes in use: 1 in
			// states 1 and 2; 2 in state 2 when payType is not 2; 4 in state 3; 3 in states 4, 5,
			// 7 and -1. A state not listed here leaves the buttons as they were.
			switch (order.state) {
			case 1:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				tv_zt.setText("");
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				mButton_1.setText("");
				mButton_2.setText("");
				mButton_1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						apiupdate.send(getContext(), MyOrderInfoAct.this,
								"MUpdateOrder", 1.0D, builderInfo.id);
					}
				});
				mButton_2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in = new Intent();
						in.setClass(getContext(), PayTypeAct.class);
						in.putExtra("ids", builderInfo.id);
						in.putExtra("price", builderInfo.price);
						in.putExtra("offline", "");
						in.putExtra("isptuan", 1);
						in.putExtra("storeId", builderInfo.storeId);
						// Recovers the amount from the displayed total by stripping the label and
						// unit. Html.fromHtml drops the font tags, so a price of 25.5 shows as
						// "合计：25.5 元" and becomes "25.5".
						String temp = tv_zongjia.getText().toString().trim()
								.replace("合计：", "").replace(" 元", "");
						in.putExtra("alltotal", temp);
						getContext().startActivity(in);
					}
				});
				break;
			case 2:
				myorderinfo_llayout_qrcode.setVisibility(View.VISIBLE);
				// The QR content is the order id followed by ",dingdan"; it is shown only in this
				// state.
				myorderinfo_imgv_qrcode.setImageBitmap(create2Code(order.id+",dingdan"));
				// Both branches hide the second button. With payType 2 the first button sends code
				// 1; otherwise it sends code 2.
				if (payType == 2) {
					mImageButton_zhuangtai
							.setBackgroundResource(R.drawable.tyB1);
					tv_zt.setText("");
					mButton_1.setText("");
					mButton_2.setVisibility(View.GONE);
					mButton_1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							apiupdate.send(getContext(), MyOrderInfoAct.this,
									"MUpdateOrder", 1.0D, builderInfo.id);
						}
					});
				} else {
					mImageButton_zhuangtai
							.setBackgroundResource(R.drawable.tyB1);
					tv_zt.setText("");
					mButton_1.setText("");
					mButton_2.setVisibility(View.GONE);
					mButton_1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							apiupdate.send(getContext(), MyOrderInfoAct.this,
									"MUpdateOrder", 2.0D, builderInfo.id);
						}
					});
				}
				break;
			case 3:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				// With payType 2, only the second button stays visible. Otherwise the first button
				// opens the price dialog. In both branches the second button sends code 4 and the
				// logistics row is shown.
				if (payType == 2) {
					mImageButton_zhuangtai
							.setBackgroundResource(R.drawable.tyB1);
					mImageView_wuliu.setVisibility(View.VISIBLE);
					mLinearLayout_chakanwuliu.setVisibility(View.VISIBLE);
					mButton_1.setVisibility(View.GONE);
					tv_zt.setText("");
					mButton_1.setText("");
					mButton_2.setText("");
					mButton_2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							apiupdate.send(getContext(), MyOrderInfoAct.this,
									"MUpdateOrder", 4.0D, builderInfo.id);
						}
					});
				} else {
					mImageButton_zhuangtai
							.setBackgroundResource(R.drawable.tyB1);
					mImageView_wuliu.setVisibility(View.VISIBLE);
					mLinearLayout_chakanwuliu.setVisibility(View.VISIBLE);
					tv_zt.setText("");
					mButton_1.setText("");
					mButton_2.setText("");
					mButton_1.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The view is created with a null parent. Its tag must be the
							// ModifyPriceHolder, because the dialog callback casts getTag() and
							// binds it to the order id and the Dialog passed back.
							final View view = ModifyPriceHolder.create(
									getContext(), null);
							CartHelper.showCustomDialog(getContext(), view,
									new DialogCallback() {

										@Override
										public void onCallback(Object object) {
											((ModifyPriceHolder) view.getTag())
													.bind(builderInfo.id,
															(Dialog) object);
										}
									});
						}
					});
					mButton_2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							apiupdate.send(getContext(), MyOrderInfoAct.this,
									"MUpdateOrder", 4.0D, builderInfo.id);
						}
					});
				}
				break;
			case 4:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				tv_zt.setText("");
				mButton_1.setText("");
				mButton_2.setText("");
				mButton_1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						apiupdate.send(getContext(), MyOrderInfoAct.this,
								"MUpdateOrder", 3.0D, builderInfo.id);
					}
				});
				mButton_2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in = new Intent();
						in.setClass(getContext(), GoodsCommentAct.class);
						// Passes the SelectableOrder from the intent, not the freshly loaded
						// builderInfo.
						in.putExtra("builderInfo", info);
						getContext().startActivity(in);
					}
				});
				break;
			case 5:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				tv_zt.setText("");
				mButton_1.setText("");
				mButton_2.setVisibility(View.GONE);
				mButton_1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						apiupdate.send(getContext(), MyOrderInfoAct.this,
								"MUpdateOrder", 3.0D, builderInfo.id);
					}
				});
				break;
			case 6:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				tv_zt.setText("");
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				// States 6 and 8 hide this whole layout and attach no button listeners.
				mLinearLayout_gao.setVisibility(View.GONE);
				break;
			case 7:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				tv_zt.setText("");
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				mButton_1.setText("");
				mButton_2.setVisibility(View.GONE);
				mButton_1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						apiupdate.send(getContext(), MyOrderInfoAct.this,
								"MUpdateOrder", 3.0D, builderInfo.id);
					}
				});
				break;
			case 8:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				tv_zt.setText("");
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyB1);
				mLinearLayout_gao.setVisibility(View.GONE);
				break;
			case -1:
				myorderinfo_llayout_qrcode.setVisibility(View.GONE);
				tv_zt.setText("");
				mImageButton_zhuangtai
						.setBackgroundResource(R.drawable.tyF3);
				mButton_1.setText("");
				mButton_2.setVisibility(View.GONE);
				mButton_1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						apiupdate.send(getContext(), MyOrderInfoAct.this,
								"MUpdateOrder", 3.0D, builderInfo.id);
					}
				});
				break;
			}
			// A new adapter is built on every reply, so the comment status and store name match
			// this order.
			adapter = new OrderGoodsInfoAdapter(getContext(), order.detail,
					commentStatus, order.storeName);
			// Clearing first matters because onRestart reloads the order, and otherwise the rows
			// would be added twice.
			if (llayout_allgoods != null && llayout_allgoods.getChildCount() > 0) {
				llayout_allgoods.removeAllViews();
			}
			for (int i = 0; i < order.detail.size(); i++) {
				// Each goods row comes from getDropDownView with no convertView and no parent, so
				// every row is a new view added in order.
				llayout_allgoods.addView(adapter.getDropDownView(i, null, null));
			}
		}
	}

	/**
	 * Handler named by every update request. On a nonzero code or null data the screen stays open.
	 */
	public void MUpdateOrder(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			LoadingShow = false;
			// Sends a message addressed to "OrderListFragment" with 100 and an empty string before
			// closing.
			FrameworkInit.executor.send("OrderListFragment", 100, "");
			finish();
		}
	}

	@Override
	protected void create(Bundle arg0) {
		// initView must run before the request is sent, because MOrderInfo writes to the views and
		// uses apiupdate, and both are assigned there.
		setContentView(R.layout.act_myorderinfo_new);
		mid = getIntent().getStringExtra("mid");
		payType = getIntent().getIntExtra("payType", 1);
		commentStatus = getIntent().getIntExtra("status", 0);
		goodsType = getIntent().getIntExtra("type", 0);
		// The cast expects the "info" extra to be a SelectableOrder or absent; when absent, info
		// stays null.
		info = (SelectableOrder) getIntent().getSerializableExtra("info");
		initView();
		apiorderinfo = ProtoFactory.createOrderInfoRequest();
		apiorderinfo.send(getActivity(), this, "MOrderInfo", mid);
	}

	public void initView() {
		head=(ItemCartHeadLayout)findViewById(R.id.head);
		head.setTitle("");
		head.setLeftClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		/**订单二维码**/
		myorderinfo_llayout_qrcode=(LinearLayout) findViewById(R.id.myorderinfo_llayout_qrcode);
		myorderinfo_imgv_qrcode=(ImageView) findViewById(R.id.myorderinfo_imgv_qrcode);
		mImageButton_zhuangtai = (ImageButton) findViewById(R.id.mImageButton_zhuangtai);
		mMImageView_top = (MImageView) findViewById(R.id.mMImageView_top);
		tv_address = (TextView) findViewById(R.id.myorderinfo_tvaddress);
		mTextView_zuowei = (TextView) findViewById(R.id.mTextView_zuowei);
		mLinearLayout_liyou = (LinearLayout) findViewById(R.id.mLinearLayout_liyou);
		myorderinfo_zuowei = (LinearLayout) findViewById(R.id.myorderinfo_zuowei);
		mTextView_liyou = (TextView) findViewById(R.id.mTextView_liyou);
		mTextView_liyan = (TextView) findViewById(R.id.mTextView_liyan);
		tv_ddh = (TextView) findViewById(R.id.myorderinfo_tvdingdanhao);
		tv_name = (TextView) findViewById(R.id.myorderinfo_tvname);
		tv_phone = (TextView) findViewById(R.id.myorderinfo_tvphone);
		tv_storename = (TextView) findViewById(R.id.myorderinfo_tvstorename);
		tv_tjsj = (TextView) findViewById(R.id.myorderinfo_tvtijiaoshijian);
		tv_zongjia = (TextView) findViewById(R.id.myorderinfo_tvjine);
		tv_zt = (TextView) findViewById(R.id.myorderinfo_tvzhuangtai);
		mTextView_youhuiquan = (TextView) findViewById(R.id.mTextView_youhuiquan);
		itemconfirmorder_tvpsmoney = (TextView) findViewById(R.id.itemconfirmorder_tvpsmoney);
		mTextView_time = (TextView) findViewById(R.id.mTextView_time);
		itemconfirmorder_edtmsg = (TextView) findViewById(R.id.itemconfirmorder_edtmsg);
		mTextView_yunfei = (TextView) findViewById(R.id.mTextView_yunfei);
		itemconfirmorder_tvallnum = (TextView) findViewById(R.id.itemconfirmorder_tvallnum);
		llayout_allgoods = (LinearLayout) findViewById(R.id.myorderinfo_llayoutgoods);
		relayout_quanma = (LinearLayout) findViewById(R.id.myorderinfo_relayoutquanma);
		mLinearLayout_chakanwuliu = (LinearLayout) findViewById(R.id.mLinearLayout_chakanwuliu);
		mLinearLayout_gao = (LinearLayout) findViewById(R.id.mLinearLayout_gao);
		itemconfirmorder_relayoutpsfangshi = (RelativeLayout) findViewById(R.id.itemconfirmorder_relayoutpsfangshi);
		mRelativeLayout_time = (RelativeLayout) findViewById(R.id.mRelativeLayout_time);
		mButton_1 = (Button) findViewById(R.id.mButton_1);
		mButton_2 = (Button) findViewById(R.id.mButton_2);
		mImageView_youhuiquan = (ImageView) findViewById(R.id.mImageView_youhuiquan);
		mImageView_liuyan = (ImageView) findViewById(R.id.mImageView_liuyan);
		mImageView_wuliu = (ImageView) findViewById(R.id.mImageView_wuliu);
		dingdandetails_tv_fuli = ((TextView) findViewById(R.id.dingdandetails_tv_fuli));
		dingdandetails_tv_hbao = ((TextView) findViewById(R.id.dingdandetails_tv_hbao));
		dingdandetails_relayout_fuli = ((RelativeLayout) findViewById(R.id.dingdandetails_relayout_fuli));
		dingdandetails_relayout_hbao = ((RelativeLayout) findViewById(R.id.dingdandetails_relayout_hbao));
		// LoadingShow is an inherited flag: set here and in onClick, cleared by the success
		// handlers.
		LoadingShow = true;
		apiupdate = ProtoFactory.createUpdateOrderRequest();
		// This is only the starting state; MOrderInfo sets the row's visibility again from
		// order.couponInfo.
		if (goodsType == 1) {
			relayout_quanma.setVisibility(View.GONE);
		} else {
			relayout_quanma.setVisibility(View.VISIBLE);
		}
		relayout_quanma.setOnClickListener(this);
		mLinearLayout_chakanwuliu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {
				// Opens FrgExpressInfo inside TitleAct with an empty "title" and the order id as
				// "id".
				ActivityLauncher.startActivity(getContext(), FrgExpressInfo.class,
						TitleAct.class, "title", "", "id", mid);
			}
		});
	}

	@Override
	public void onClick(View v) {
		LoadingShow = true;
		int id = v.getId();
		if (id == R.id.myorderinfo_btnquxiao) {
			apiupdate.send(getContext(), this,
					"MUpdateOrder", 1.0D, builderInfo.id);
		} else if (id == R.id.myorderinfo_btntuikuan) {
			apiupdate.send(getContext(), this,
					"MUpdateOrder", 2.0D, builderInfo.id);
		} else if (id == R.id.myorderinfo_btnshouhuo) {
			apiupdate.send(getContext(), this,
					"MUpdateOrder", 4.0D, builderInfo.id);
		} else if (id == R.id.myorderinfo_btnshanchu) {
			apiupdate.send(getContext(), this,
					"MUpdateOrder", 3.0D, builderInfo.id);
		} else if (id == R.id.myorderinfo_relayoutquanma) {
			// the coupon row has no action
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		apiorderinfo = ProtoFactory.createOrderInfoRequest();
		apiorderinfo.send(getActivity(), this, "MOrderInfo", mid);
	}
}
