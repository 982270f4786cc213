/*
 * Shows the recharge screen: a three-column grid of recharge amounts, a list of payment types and
 * a commit button that starts payment. Both lists are built from the order data passed in the
 * fragment's arguments. newInstance stores the data bean and user id in a Bundle. loadData reads
 * them back and fills both lists through AmountPresenter's conversion methods. The click handler
 * set in initView reads each adapter's mCurrentPosition when the click arrives. An "ALIPAY"
 * selection opens a web payment page in H5PayDemoActivity; any other selection goes to
 * AmountPresenter.weChatPay, but only when the WeChat app is installed.
 */
package com.cm.wechatgroup.ui.order.compoent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.order.H5PayDemoActivity;
import com.cm.wechatgroup.ui.order.compoent.adapter.AmountAdapter;
import com.cm.wechatgroup.ui.order.compoent.adapter.PayTypeAdapter;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.pay.WeChatPayProcess;
import com.jakewharton.rxbinding2.view.RxView;

public class AmountComponent extends BaseMvpFragment<AmountPresenter> implements AmountView {

    @BindView(R.id.diamond_num_recycler)
    RecyclerView mDiamondNumRecycler;
    @BindView(R.id.pay_type)
    RecyclerView mPayTypeRecycler;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;


    private AmountAdapter mAmountAdapter;
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * User id read from the "pass_id" argument; it is 0 when that argument is missing.
     */
    private int mUserId;
    private OrderInformationEntity.DataBean mDataBean;

    @Override
    public AmountPresenter createPresenter() {
        return new AmountPresenter(this);
    }

    @Override
    public void initView() {
        // The subscription is handed to the presenter through addRxJava. The handler touches both
        // adapters only when a click arrives, so loadData must have built them before the first
        // click.
        mPresenter.addRxJava(RxView.clicks(mBtnCommit).compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid ->{
                    // Only the exact type string "ALIPAY" takes the web path; every other type,
                    // which from dealPayType can only be "WECHAT", falls to the else branch.
                    if(mPayTypeAdapter.getData().get(mPayTypeAdapter.mCurrentPosition).getType()
                            .equals("ALIPAY")){ //支付宝
                        Intent intent = new Intent();
                        intent.setClass(mContext, H5PayDemoActivity.class);
                        // The URL carries the user id and the selected amount, with the amount
                        // passed through TextUtils.subZeroAndDot before it is appended.
                        intent.putExtra("URL","https://api.example/wechat-group/order/alipay/web?userId="+mUserId
                                +"&rechargeAmount="+TextUtils.subZeroAndDot(""+
                                mAmountAdapter.getData().get(mAmountAdapter.mCurrentPosition).getAmount()));
                        startActivity(intent);
                    }else{//微信支付
                        // The installed-app check runs before the presenter is called, so no
                        // server order is requested when WeChat is absent.
                        if(WeChatPayProcess.getInstance().getApi().isWXAppInstalled()){
                            mPresenter.weChatPay(mUserId,mAmountAdapter.getData().get(mAmountAdapter.mCurrentPosition).getAmount());
                        }else{
                            ToastUtil.showShortToast("未检测到微信,无法使用微信支付");
                        }
                    }

                }));
    }

    @Override
    protected void loadData() {
        // getArguments is read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle bundle =  getArguments();
        mUserId = bundle.getInt("pass_id",0);
        mDataBean = (OrderInformationEntity.DataBean) bundle.getSerializable("data");
        // Amounts are built first, then payment types. dealBaseData accepts a null bean, but
        // initPayType calls mDataBean.getPayType() directly and so needs non-null data.
        initOrdersPiece();
        initPayType();

    }

    private void initPayType(){
        mPayTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type,mPresenter.dealPayType(mDataBean.getPayType()));
        mPayTypeRecycler.setAdapter(mPayTypeAdapter);
        mPayTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mPayTypeRecycler.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        // A tap passes the row position to the adapter's change; the commit handler later reads
        // the adapter's mCurrentPosition.
        mPayTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPayTypeAdapter.change(position);
        });
    }

    private void initOrdersPiece(){
        mAmountAdapter = new AmountAdapter(R.layout.item_order_amount,mPresenter.dealBaseData(mDataBean));
        mDiamondNumRecycler.setAdapter(mAmountAdapter);
        mDiamondNumRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Converts 9 dp to pixels for the current screen density; this is the gap the grid
        // decoration puts between cells.
        int margin = ScreenUtils.dp2px(mContext, 9);
        //设置每行3列格子,以及间隙
        mDiamondNumRecycler.addItemDecoration(new GridSpacingItemDecoration(3, margin, false));
        mAmountAdapter.setOnItemClickListener((adapter, view, position) -> mAmountAdapter.change(position));
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /**
     * Stores the data bean under "data" and the user id under "pass_id", the two keys loadData
     * reads back.
     */
    public static AmountComponent newInstance(OrderInformationEntity.DataBean dataBean,int userId){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",dataBean);
        bundle.putInt("pass_id",userId);
        AmountComponent amountComponent = new AmountComponent();
        amountComponent.setArguments(bundle);
        return amountComponent;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_view_order_assets;

    }
}
