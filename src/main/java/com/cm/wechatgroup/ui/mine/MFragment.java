/*
 * Shows the user's profile screen: avatar, nickname, four clickable header areas and a list of six
 * setting rows, with network work handed to MPresenter and results coming back through the MView
 * callbacks. The user id comes from CommonUtils.getUserMsg, while the presenter's mEntity holds
 * the latest server profile and gates the actions that need a logged-in user. Profile and sign-in
 * state are fetched when the fragment becomes visible and again on a resume that follows a pause;
 * updateUserInfo and isSign then refresh the header and the sign-in row.
 */
package com.cm.wechatgroup.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.SuggestBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mine.adapter.PersonSetAdapter;
import com.cm.wechatgroup.ui.mine.adapter.PersonSetData;
import com.cm.wechatgroup.ui.notice.AgreementActivity;
import com.cm.wechatgroup.ui.notice.ResponseNotice;
import com.cm.wechatgroup.ui.self.SelfInfoActivity;
import com.cm.wechatgroup.ui.set.SetActivity;
import com.cm.wechatgroup.ui.set.SuggestDialogBuilder;
import com.cm.wechatgroup.ui.wallet.n.WActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class MFragment extends BaseMvpFragment<MPresenter> implements MView {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.edit)
    RelativeLayout mEdit;
    @BindView(R.id.my_release)
    RelativeLayout mMyRelease;
    @BindView(R.id.my_collect)
    RelativeLayout mMyCollect;
    @BindView(R.id.my_wallet)
    RelativeLayout mMyWallet;
    @BindView(R.id.set_recycler)
    RecyclerView mSetRecycler;

    /**
     * Glide options that crop the avatar to a circle, reused on each updateUserInfo call.
     */
    RequestOptions options = new RequestOptions().transform(new CircleCrop());

    private PersonSetAdapter mPersonSetAdapter;
    private SuggestDialogBuilder mSuggestDialog;

    /**
     * Locally stored login data; its user id drives the fetches in onFragmentVisibleChange and
     * onResume and the sign request.
     */
    private LoginEntity.DataBean mUserInfo;

    private InvitationDialog mInvitationDialog;

    private boolean isInit = false;

    /**
     * Set in onPause and cleared in onResume, so a resume refetches only when a pause came before
     * it, not on the fragment's first resume.
     */
    private boolean isPause = false;

    /**
     * Last sign-in state reported by the presenter, mirrored into the adapter's sign row.
     */
    private boolean isSign = false;

    @Override
    public MPresenter createPresenter() {
        return new MPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void initView() {
        // May be null when no login is stored; onFragmentVisibleChange reads it again before each
        // fetch.
        mUserInfo = CommonUtils.getUserMsg();

        // Row order matters: the click switch below maps positions 0 to 5 onto these rows, so
        // inserting or reordering rows means changing the switch too.
        List<PersonSetData> setData = new ArrayList<>();
        setData.add(new PersonSetData("每日福利", R.mipmap.sign, "签到领钻石", false));
        setData.add(new PersonSetData("分享群神器", R.mipmap.mine_share, "", false));
        setData.add(new PersonSetData("免责声明", R.mipmap.abs, "", false));
        setData.add(new PersonSetData("用户协议", R.mipmap.agreement, "", false));
        setData.add(new PersonSetData("帮助与反馈", R.mipmap.help, "", false));
        setData.add(new PersonSetData("设置", R.mipmap.mine_set, "", false));
        mPersonSetAdapter = new PersonSetAdapter(R.layout.item_person_set, setData);
        mPersonSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Both checks reject the tap while no profile has loaded or the loaded profile
                    // has user id 0, showing a re-login toast instead of signing.
                    if (mPresenter.mEntity == null) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }
                    if (mPresenter.mEntity.getData().getUserId() == 0) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }

                    // The fragment manager is passed so the presenter can attach its sign dialog
                    // when the response arrives.
                    mPresenter.sign(mUserInfo.getUserId(), getFragmentManager());
                    break;
                case 1:
                    if (mPresenter.mEntity == null) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }

                    // Same guard as row 0, but the id sent is the one from the loaded profile.
                    int userId = mPresenter.mEntity.getData().getUserId();
                    if (userId == 0) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }

                    mPresenter.invitationCode(userId);

                    break;
                case 2:
                    startActivity(new Intent(mContext, ResponseNotice.class));
                    break;
                case 3:
                    startActivity(new Intent(mContext, AgreementActivity.class));
                    break;
                case 4:
                    // The suggestion dialog is created once and re-shown on later taps.
                    // sendSuggest reads mSuggestDialog, which is always set before the confirm
                    // button can be pressed.
                    if (mSuggestDialog == null) {
                        mSuggestDialog = (SuggestDialogBuilder) new SuggestDialogBuilder(mContext)
                                .addAction("确定", (dialog, index) -> {
                                    sendSuggest(dialog);
                                });
                        mSuggestDialog.create().show();
                    } else {
                        mSuggestDialog.show();
                    }

                    break;
                case 5:
                    // Settings opens only once a profile has loaded, passing it as the "data"
                    // extra.
                    if (mPresenter.mEntity != null) {
                        Intent intent = new Intent(mContext, SetActivity.class);
                        intent.putExtra("data", mPresenter.mEntity);
                        startActivity(intent);
                    }
                    break;
            }
        });

        mSetRecycler.setAdapter(mPersonSetAdapter);
        mSetRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Left blank until updateUserInfo fills in the nickname from the fetched profile.
        mName.setText("");

        // Each click stream is handed to the presenter through addRxJava, the same path its
        // request subscriptions take.
        mPresenter.addRxJava(RxView.clicks(mEdit)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, SetActivity.class);
                    intent.putExtra("data", mPresenter.mEntity);
                    startActivity(intent);
                }));

        mPresenter.addRxJava(RxView.clicks(mMyRelease)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, SelfInfoActivity.class);
                    // The "type" extra tells this entry apart from the collect row, which sends
                    // "collected".
                    intent.putExtra("type", "release");
                    startActivity(intent);
                }));

        mPresenter.addRxJava(RxView.clicks(mMyCollect)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, SelfInfoActivity.class);
                    intent.putExtra("type", "collected");
                    startActivity(intent);
                }));

        mPresenter.addRxJava(RxView.clicks(mMyWallet)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    if (mPresenter.mEntity != null) {
                        Intent intent = new Intent(mContext, WActivity.class);
                        intent.putExtra("data", mPresenter.mEntity);
                        startActivity(intent);
                    }
                }));
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LoggerUtils.Logger("also", "onFragmentVisibleChange");
        // On becoming visible the login is re-read and both profile and sign state are refetched;
        // with no stored login nothing is requested.
        if (isVisible) {
            mUserInfo = CommonUtils.getUserMsg();
            if (mUserInfo != null) {
                mPresenter.obtainUserInfo(mUserInfo.getUserId());
                mPresenter.getSign(mUserInfo.getUserId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerUtils.Logger("also", "onResume");
        if (isPause) {
            // Uses the login read at the last visible change; it is not re-read here.
            if (mUserInfo != null) {
                mPresenter.obtainUserInfo(mUserInfo.getUserId());
                mPresenter.getSign(mUserInfo.getUserId());
            }
            isPause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    private void sendSuggest(QMUIDialog dialog) {
        // The text field belongs to the mSuggestDialog builder; an empty entry keeps the dialog
        // open and shows a toast.
        if (TextUtils.isEmpty(mSuggestDialog.getEditSuggest().getText().toString())) {
            ToastUtil.showShortToast("请输入建议内容");
        } else {
            // Without a loaded profile there is no user id to send, so the dialog is just closed.
            if (mPresenter.mEntity == null) {
                dialog.dismiss();
            } else {
                SuggestBody body = new SuggestBody();
                body.setUserId(mPresenter.mEntity.getData().getUserId());
                body.setOpinionContent(mSuggestDialog.getEditSuggest().getText().toString());
                // The presenter closes the dialog once the request ends, whether it succeeds,
                // returns a non-zero code or fails.
                mPresenter.sendSuggested(body, dialog);
            }
        }
    }

    @Override
    protected void loadData() {
        // Only records that loading was triggered; the fetches themselves run from the visibility
        // and resume callbacks.
        isInit = true;
    }

    public static MFragment newInstance() {
        return new MFragment();
    }

    @Override
    public void isSign(boolean isSign) {
        this.isSign = isSign;
        mPersonSetAdapter.changeSign(this.isSign);
    }

    @Override
    public void signError() {

    }

    @Override
    public void updateUserInfo() {
        // Does nothing until the presenter holds a profile; the presenter calls this only when the
        // profile changed.
        if (mPresenter.mEntity != null) {
            mName.setText(mPresenter.mEntity.getData().getNickname());
            Glide.with(mContext).load(mPresenter.mEntity.getData().getHeadPic()).apply(options).into(mIcon);
        }
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
