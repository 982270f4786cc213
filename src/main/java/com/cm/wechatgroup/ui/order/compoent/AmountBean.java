package com.cm.wechatgroup.ui.order.compoent;

import com.cm.wechatgroup.utils.TextUtils;

/**
 * One recharge option of the amount grid: the amount in yuan (as the double prints, e.g. "10.0")
 * and the diamonds given with it.
 */
public class AmountBean {

    private String amount;
    private int giveDiamond;
    private boolean checked;

    public AmountBean(double rechargeAmount, int giveDiamond, boolean checked) {
        this.amount = String.valueOf(rechargeAmount);
        this.giveDiamond = giveDiamond;
        this.checked = checked;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return TextUtils.subZeroAndDot(amount) + "元";
    }

    public String getGiftDesc() {
        return "赠送" + giveDiamond + "钻石";
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
