/*
 * Shows the signed-in user's profile screen: a header with the nickname and a round avatar, and a
 * vertical menu list whose rows open the wallet, share a web link, check sign-in status or open
 * settings. loadData builds the list from MinePresenter.makeBean and asks the presenter to fetch
 * user info. The presenter keeps the fetched entity and calls back through MineView to refresh the
 * header or show the sign dialog. The click handlers read that cached entity, so they refuse to
 * act until a fetch has succeeded. A LoginEvent received over EventBus after loadData has run
 * starts a fresh fetch.
 */
package com.cm.wechatgroup.ui.mine;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.event.LoginEvent;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.change.info.PersonInfoActivity;
import com.cm.wechatgroup.ui.mine.adapter.MineAdapter;
import com.cm.wechatgroup.ui.set.SetActivity;
import com.cm.wechatgroup.ui.set.SignDialog;
import com.cm.wechatgroup.ui.wallet.WalletActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.StatusBarUtil;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_icon)
    ImageView mUserIcon;
    @BindView(R.id.user_change_info)
    LinearLayout mUserChangeInfo;
    @BindView(R.id.user_item)
    RecyclerView mUserItem;
    @BindView(R.id.relativeLayout)
    RelativeLayout mToolBar;
    /**
     * Created in loadData, so it stays null until that method runs.
     */
    MineAdapter mMineAdapter;
    /**
     * Set only in loadData; login checks it so that a LoginEvent arriving before setup does not
     * start a fetch.
     */
    private boolean isInit = false;
    /**
     * Stored login data read from CommonUtils; its user id is the key for every user-info request.
     */
    private LoginEntity.DataBean mDataBean;

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(MineFragment.this);
    }


    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(getActivity(), mToolBar);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here lets login receive LoginEvent; the matching unregister is in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void loadData() {
        // Set first so that any LoginEvent from now on triggers a refetch.
        isInit = true;
        mLoadService.showSuccess();
        mDataBean = CommonUtils.getUserMsg();
        // The listener below switches on row positions in this list, so the order in makeBean
        // decides what each row does: 2 is the wallet, 3 share, 4 sign-in and 5 settings, while
        // rows 0 and 1 match no case and do nothing.
        mMineAdapter = new MineAdapter(mContext, mPresenter.makeBean());
        mUserItem.setAdapter(mMineAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mUserItem.setLayoutManager(manager);
        mUserItem.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mMineAdapter.notifyDataSetChanged();
        // Starts an async fetch; until it succeeds getEntity returns null, and the wallet, sign-in
        // and profile handlers show a re-login toast instead of acting.
        mPresenter.obtainUserInfo(mDataBean.getUserId());
        mMineAdapter.setListener((view, position) -> {
            Intent intent;
            UserInfoEntity entity;
            int userId;
            switch (position) {
                case 2:
                    intent = new Intent(mContext, WalletActivity.class);
                    // Two guards: no fetched entity yet, or an entity whose user id is 0; either
                    // one shows a toast and returns without opening anything.
                    entity = mPresenter.getEntity();
                    if (entity == null) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }
                    userId = mPresenter.getEntity().getData().getUserId();
                    if (userId == 0) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }
                    // The wallet screen receives the user id under pass_id and the diamond count
                    // under num.
                    intent.putExtra("pass_id", userId);
                    intent.putExtra("num", mPresenter.getEntity().getData().getDiamondNumber());
                    startActivity(intent);
                    break;
                case 3:
                    // Builds the share card with a title, the launcher icon as thumbnail and a
                    // description, then hands it to CommonUtils.shareWeb.
                    UMWeb web = new UMWeb("https://www.groupapp.example");
                    web.setTitle("群神器");//标题
                    web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图
                    web.setDescription("权威的群二维码分享及发布平台");//描述
                    CommonUtils.shareWeb(getActivity(), web);
                    break;
                case 4:
                    entity = mPresenter.getEntity();
                    if (entity == null) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }
                    userId = mPresenter.getEntity().getData().getUserId();
                    if (userId == 0) {
                        ToastUtil.showShortToast("登录信息失效,请重新登录");
                        return;
                    }
                    // The answer comes back asynchronously through isSign or signError.
                    mPresenter.getSign(userId);
                    break;
                case 5:
                    startActivity(new Intent(mContext, SetActivity.class));
                    break;
            }
        });
        initClick();

    }

    /**
     * Wires the profile header so that a click opens PersonInfoActivity with the cached entity
     * under "data". The click stream passes through RxSchedulerHelper.view_main(1), and its
     * subscription goes to the presenter through addRxJava.
     */
    private void initClick() {
        mPresenter.addRxJava(RxView.clicks(mUserChangeInfo)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(event -> {
                    UserInfoEntity entity = mPresenter.getEntity();
                    if (entity == null) {
                        ToastUtil.showShortToast("登录信息失效,请重试");
                        return;
                    }
                    Intent intent = new Intent(mContext, PersonInfoActivity.class);
                    // The entity itself is put into the intent, so the receiving screen gets the
                    // same fields that the header shows.
                    intent.putExtra("data", mPresenter.getEntity());
                    startActivity(intent);
                }));
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }


    public static final MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    public void updateUserInfo() {
        // Called by the presenter after a successful fetch; sets the nickname and loads the head
        // picture through Glide with a CircleCrop transform, so the avatar is drawn round.
        UserInfoEntity entity = mPresenter.getEntity();
        if (entity != null) {
            mUserName.setText(entity.getData().getNickname());
            RequestOptions options = new RequestOptions()
                    .transform(new CircleCrop());
            Glide.with(mContext).load(entity.getData().getHeadPic()).apply(options).into(mUserIcon);
        }
    }

    @Override
    public void obtainFailed() {

    }

    @Override
    public void isSign(boolean isSign) {
        // isSign is only reached through getSign, which this fragment calls only after checking
        // that the entity is present. setCancelable(false) keeps the dialog from being dismissed
        // by back press or an outside touch.
        SignDialog dialog = SignDialog.newInstance(isSign,mPresenter.getEntity().getData().getUserId());
        dialog.show(getFragmentManager(), "Sign");
        dialog.setCancelable(false);

    }

    @Override
    public void signError() {
        ToastUtil.showShortToast("查询签到信息出错");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API together with the EventBus unregister when the fragment is
        // destroyed.
        UMShareAPI.get(getActivity()).release();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread; it rereads the stored login data because a new login may have
     * replaced it, then refetches. Events are ignored until loadData has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        if (isInit) {
            mDataBean = CommonUtils.getUserMsg();
            mPresenter.obtainUserInfo(mDataBean.getUserId());
        }

    }

    @Override
    public void showDialog(String hint) {
        // Forwards the presenter's loading request to the base fragment's dialog helpers.
        startDialog(hint);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
