/*
 * Lets the user exchange an amount for diamonds. The field accepts only amount-shaped input
 * through CashierInputFilter. The exchange button sends a whole number divisible by 10 to
 * DiamondPresenter.exchange, together with the user id taken from the "pass_id" argument. Clicks
 * are ignored while that id is 0, and bad input only produces a toast.
 */
package com.cm.wechatgroup.ui.order.compoent;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;

public class DiamondComponent extends BaseMvpFragment<DiamondPresenter> implements DiamondView {

    @BindView(R.id.edit_exchange_diamond)
    ClearEditText mEditExchangeDiamond;
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;

    /**
     * 0 stands for no user, and the click handler returns early on it.
     */
    private int mUserId = 0;

    @Override
    public DiamondPresenter createPresenter() {
        return new DiamondPresenter(this);
    }

    @Override
    public void initView() {
        mPresenter.addRxJava(RxView.clicks(mBtnExchange).compose(RxSchedulerHelper.view_main(1))
        .subscribe(aVoid -> {
            if(mUserId == 0){
                return;
            }

            String diamondNum = mEditExchangeDiamond.getText().toString();

            if(TextUtils.isEmpty(diamondNum)){
                ToastUtil.showShortToast("请输入兑换金额");
            }else{
                // parseInt rejects decimals the filter still lets through, such as "12.5", so they
                // reach the same toast as a non-multiple like 35; 30 passes.
                try{
                    int diamond = Integer.parseInt(diamondNum);
                    if(diamond %10 == 0){
                        //调用接口
                        mPresenter.exchange(mUserId,diamond);
                    }else{
                        ToastUtil.showShortToast("请重新输入金额,金额为10的整数倍");
                    }

                }catch (Exception e){
                    ToastUtil.showShortToast("请重新输入金额,金额为10的整数倍");
                }
            }

        }));

        // setFilters replaces any filters already on the field with this single
        // CashierInputFilter.
        InputFilter[] filter = new InputFilter[]{new CashierInputFilter()};
        mEditExchangeDiamond.setFilters(filter);
    }

    @Override
    protected void loadData() {
        Bundle bundle =  getArguments();
        // The default of 0 leaves the exchange button inert when the argument is absent.
        mUserId = bundle.getInt("pass_id",0);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    public static DiamondComponent newInstance(int userId){
        DiamondComponent component = new DiamondComponent();
        Bundle bundle = new Bundle();
        bundle.putInt("pass_id",userId);
        component.setArguments(bundle);
        return component;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_view_order_diamond;
    }
}
