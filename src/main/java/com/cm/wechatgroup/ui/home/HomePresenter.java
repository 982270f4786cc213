/*
 * Drives the home screen by requesting index info, hot cities, sign-in status, same-city data and
 * paged group lists from ApiService, and handing each result to HomeView on the main thread
 * through RxSchedulerHelper.io_main(). Every subscription registers its Disposable through
 * addRxJava. Results are also kept in fields that the view reads back: mInfoData, mSameCityData,
 * currentPage and totalPage, and mHotCities. Index info falls back to the DbUtils cache when the
 * request fails. updateSameCity with isRefresh true relies on an earlier non-refresh call having
 * filled mSameCityData.
 */
package com.cm.wechatgroup.ui.home;

import com.amap.api.location.AMapLocationClient;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.HotEntity;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;
import com.cm.wechatgroup.retrofit.entity.SignedEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.zaaach.citypicker.model.HotCity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<String, HomeView> {
  /**
   * Created lazily by initGps only when location permission is held, so it can still be null when
   * detachView runs.
   */
  private AMapLocationClient mClient = null;

  /**
   * Public so the view can read it after updateSameCity(). A non-refresh load replaces the whole
   * bean, while a refresh changes only its title and description.
   */
  public SameCityEntity.DataBean mSameCityData;


  /**
   * Starts as an empty bean rather than null, so the first networkData call has something to
   * compare banners against.
   */
  private HomeInfoEntity.DataBean mInfoData = new HomeInfoEntity.DataBean();

  private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

  public List<String> mTabTitle = new ArrayList<>();

  /**
   * One-based page index, set by obtainGroupList before each request. totalPage holds the page
   * count from the last successful group-list response and stays 0 until one arrives.
   */
  public int currentPage = 1;

  public int totalPage = 0;
  public List<GroupListEntity.DataBean.ContentBean> mGroupList = new ArrayList<>();
  public List<HotCity> mHotCities = new ArrayList<>();

  public HomePresenter(HomeView view) {
    super(view);
  }

  @Override
  protected String createModel() {
    return null;
  }

  @Override
  public void detachView() {
    super.detachView();
    // The location client is released with the screen, whether or not a fix came.
    if (mClient != null) {
      mClient.onDestroy();
    }
  }


  /**
   * isFirstLoad decides how a successful result is stored: insert-or-replace on the first load, an
   * update on later loads.
   */
  public void networkData(boolean isFirstLoad) {
    mApiService.obtainIndexInfo()
        .compose(RxSchedulerHelper.io_main())
        .subscribe(new BaseObserver<HomeInfoEntity>() {

          @Override
          public void doOnSubscribe(Disposable d) {
            addRxJava(d);
          }

          @Override
          public void doOnError(String msg, int code) {
            ToastUtil.showShortToast(msg);
            // A network failure still shows something when a cached copy exists, and then ends the
            // pull-to-refresh indicator.
            showCachedHomeInfo();
            mView.cancelRefresh();
          }

          @Override
          public void doOnNext(HomeInfoEntity response) {
            if (response.getCode() == 0) {
              // The old and new banner picture-URL lists are compared before mInfoData is
              // overwritten on the next line. The outcome of CommonUtils.getDiffrent is passed to
              // the view as isDiffrent.
              boolean diffrent = CommonUtils.getDiffrent(splitBanner(mInfoData.getTopRotateMap()), splitBanner(response.getData().getTopRotateMap()));
              mInfoData = response.getData();
              mView.updateViews(mInfoData, diffrent);
              if (isFirstLoad) {
                DbUtils.insertOrReplaceCommonMsg(mInfoData);
              } else {
                DbUtils.updateWhich(mInfoData);
              }
            } else {
              // A non-zero response code is handled the same way as a network error.
              showCachedHomeInfo();
              mView.cancelRefresh();
            }
          }

          @Override
          public void doOnCompleted() {
          }
        });

  }

  public void searchHotCity() {
    mApiService.hotCity()
        .compose(RxSchedulerHelper.io_main())
        .subscribe(new BaseObserver<HotEntity>() {
          @Override
          public void doOnSubscribe(Disposable d) {
            addRxJava(d);
          }

          @Override
          public void doOnError(String msg, int code) {

          }

          @Override
          public void doOnNext(HotEntity response) {
            if (response.getCode() == 0) {
              // An empty server list falls back to five built-in cities. Otherwise, each returned
              // string becomes a city name with an empty province and an empty code.
              // DbUtils.updateHot always receives the raw server list, including when it is empty.
              if (response.getData().isEmpty()) {
                mHotCities.add(new HotCity("北京", "北京", "101010100"));
                mHotCities.add(new HotCity("上海", "上海", "101020100"));
                mHotCities.add(new HotCity("广州", "广东", "101280101"));
                mHotCities.add(new HotCity("深圳", "广东", "101280601"));
                mHotCities.add(new HotCity("杭州", "浙江", "101210101"));
              } else {
                for (int i = 0; i < response.getData().size(); i++) {
                  HotCity city = new HotCity(response.getData().get(i), "", "");
                  mHotCities.add(city);
                }
              }
              DbUtils.updateHot(response.getData());
            }
          }

          @Override
          public void doOnCompleted() {

          }
        });
  }

  public void makeSign(int userId) {
    mApiService.isSigned(userId)
        .compose(RxSchedulerHelper.io_main())
        .map(new Function<SignedEntity, Boolean>() {

          @Override
          public Boolean apply(SignedEntity signedEntity) throws Exception {
            // A non-zero code maps to false, so the view's sign(userId) runs both when the user
            // has not signed today and when the status check returned an error code. Only code 0
            // with isSign true shows the already-signed toast.
            if (signedEntity.getCode() == 0) {
              return signedEntity.getData().isIsSign();
            }
            return false;
          }
        }).subscribe(new BaseObserver<Boolean>() {
      @Override
      public void doOnSubscribe(Disposable disposable) {
        addRxJava(disposable);
      }

      @Override
      public void doOnNext(Boolean aBoolean) {
        if (aBoolean) {
          ToastUtil.showShortToast("今日已签到");
        } else {
          mView.sign(userId);
        }
      }

      @Override
      public void doOnError(String s, int i) {
        ToastUtil.showShortToast(s);
      }

      @Override
      public void doOnCompleted() {

      }
    });
  }

  public void updateSameCity(String cityName, final boolean isRefresh) {
    mApiService.obtainSameCityData(cityName)
        .compose(RxSchedulerHelper.io_main())
        .subscribe(new BaseObserver<SameCityEntity>() {
          @Override
          public void doOnSubscribe(Disposable disposable) {
            addRxJava(disposable);
          }

          @Override
          public void doOnNext(SameCityEntity sameCityData) {
            if (sameCityData.getCode() == 0) {
              // On refresh, the existing bean is kept and only its title and description change,
              // while the new details go to setNewSameCityData. This branch requires mSameCityData
              // to be non-null.
              if (isRefresh) {
                mSameCityData.setTitile(sameCityData.getData().getTitile());
                mSameCityData.setDescription(sameCityData.getData().getDescription());
                mView.setNewSameCityData(sameCityData.getData().getDetails());
              } else {
                mSameCityData = sameCityData.getData();
                mView.updateSameCity();

              }
            }
          }

          @Override
          public void doOnError(String s, int i) {

          }

          @Override
          public void doOnCompleted() {

          }
        });
  }

  public void obtainGroupList(final UpdateStatus status, String title) {
    // REFRESH resets to page 1, and LOAD_MORE advances before the request, for example from 2 to
    // 3. Any other status leaves currentPage as it is.
    switch (status) {
      case REFRESH:
        currentPage = 1;
        break;
      case LOAD_MORE:
        currentPage += 1;
        break;
    }
    mApiService.obtainGroupList(currentPage, Config.DEFAULT_COUNT, title)
        .compose(RxSchedulerHelper.io_main())
        .subscribe(new BaseObserver<GroupListEntity>() {
          @Override
          public void doOnSubscribe(Disposable disposable) {
            addRxJava(disposable);
          }

          @Override
          public void doOnNext(GroupListEntity response) {
            if (response.getCode() == 0) {
              // Updated only on a successful response, so a failed request keeps the previous page
              // count.
              totalPage = response.getData().getTotalPages();
              switch (status) {
                case REFRESH:
                  mView.listForNewData(response.getData().getContent());
                  break;
                case LOAD_MORE:
                  mView.listForLoadMore(response.getData().getContent());
                  break;
              }
            }else{
              // Rolls back a load-more increment and ends the matching indicator before the server
              // message is shown.
              error(status);
              ToastUtil.showShortToast(response.getMsg());
            }
          }

          @Override
          public void doOnError(String s, int i) {
            error(status);
            ToastUtil.showShortToast(s);
          }

          @Override
          public void doOnCompleted() {

          }
        });
  }


  /**
   * If nothing is cached, the view is not updated at all. Passing true makes the view treat the
   * banners as changed.
   */
  private void showCachedHomeInfo() {
    HomeInfoEntity.DataBean dataBean = DbUtils.readCachedHomeInfo();
    if (dataBean != null) {
      mInfoData = dataBean;
      mView.updateViews(mInfoData, true);
    }
  }


  /**
   * Collects picture URLs in list order: for example, two rotate entries give two URLs. A null
   * bean gives an empty list.
   */
  public List<String> splitBanner(HomeInfoEntity.DataBean.TopRotateMapBean bean) {
    List<String> listBanner = new ArrayList<>();
    if (bean != null) {
      for (int i = 0; i < bean.getTopRotateMapList().size(); i++) {
        listBanner.add(bean.getTopRotateMapList().get(i).getPicUrl());
      }
    }
    return listBanner;
  }

  /**
   * Collects tab names in list order in the same way, returning an empty list for a null bean.
   */
  public List<String> splitTab(HomeInfoEntity.DataBean.IndexBottomTabBeanX beans) {
    List<String> listTab = new ArrayList<>();
    if (beans != null) {
      for (int i = 0; i < beans.getIndexBottomTab().size(); i++) {
        listTab.add(beans.getIndexBottomTab().get(i).getThirdTypeName());
      }
    }
    return listTab;
  }


  public HomeInfoEntity.DataBean getInfoData() {
    return mInfoData;
  }

  public void initGps() {
    // Without location permission this does nothing, and updateLocation is never called.
    if (CommonUtils.haveLocationPermission(mContext)) {
      if (mClient == null) {
        mClient = new AMapLocationClient(App.getAppContext());
      }
      mClient.startLocation();
      // The listener stops location after the first fix, so each initGps call reports one city.
      // The client is reused across calls until detachView destroys it.
      mClient.setLocationListener(location -> {
        mView.updateLocation(location.getCity());
        mClient.stopLocation();
      });
    }
  }

  /**
   * After a failed page request: a load-more steps the page back and ends the footer, a
   * refresh ends the header.
   */
  private void error(UpdateStatus status) {
    if (status == UpdateStatus.LOAD_MORE) {
      // Stepping back keeps the next load-more on the same page: a failed request for page 3
      // leaves currentPage at 2, so a retry asks for page 3 again.
      currentPage -= 1;
      mView.cancelLoadMore();
    } else {
      mView.cancelRefresh();
    }
  }
}
