/*
 * Loads the category data for one type, caches it, and tells the view when it is ready.
 * classifyData either reuses the two per-type caches or zips a hot-category request with the full
 * category request. The hot request is the group one when type is "WECHAT_GROUP" and the person
 * one otherwise. makeData then prepends a synthetic "HOT" section, marks the first section
 * selected, and flattens all sections into grid items through calculateItems, fillData and
 * backNeedSize. It stores both results and calls initClassifyData. The observer only closes the
 * progress dialog, whether makeData returns true or false or an error arrives.
 */
package com.cm.wechatgroup.ui.classification;

import android.support.annotation.NonNull;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ClassifyEntity;
import com.cm.wechatgroup.retrofit.entity.HotClassifyEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.classification.adapter.MultipleItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyPresenter extends BasePresenter<String, ClassifyView> {
    /**
     * Built once in the constructor for a fixed base URL; all three request methods use it.
     */
    private ApiService mApiService;

    /**
     * Grid items per type string, written in makeData together with storeSectionMap; a type counts
     * as cached only when both maps hold it.
     */
    public HashMap<String, List<MultipleItem>> storeItemMap = new HashMap<>();
    /**
     * Section list per type; its DataBean elements are the same objects the grid items in
     * storeItemMap reference, with the hot section first when one exists.
     */
    public HashMap<String, List<ClassifyEntity.DataBean>> storeSectionMap = new HashMap<>();

    public ClassifyPresenter(ClassifyView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * A cached type makes no request, and the view is told to read the cached data straight away.
     * Otherwise Observable.zip waits for both responses and runs makeData once on the pair. If
     * either request fails, only the observer's error path runs and nothing is cached, so the next
     * call requests again.
     */
    public void classifyData(String type) {
        if (!storeItemMap.containsKey(type) || !storeSectionMap.containsKey(type)) {
            mView.showDialog("正在查询分类信息");

            // The comparison is exact and case-sensitive; any other string takes the person
            // hot-category request.
            if (type.equals("WECHAT_GROUP")) {
                //微信群分类
                Observable.zip(obtainGroupHot(), obtainClassift(type), (hotClassifyEntity, classifyEntity) ->
                        makeData(hotClassifyEntity, classifyEntity, type)).subscribe(getSampleObserver());
            } else {
                //微信个人号分类
                Observable.zip(obtainPersonHot(), obtainClassift(type), (hotClassifyEntity, classifyEntity) ->
                        makeData(hotClassifyEntity, classifyEntity, type)).subscribe(getSampleObserver());

            }
        } else {
            mView.initClassifyData();
        }
    }

    /**
     * 获取热门分类入口数据
     */
    private Observable<HotClassifyEntity> obtainGroupHot() {
        // Group hot entries, requested only when type is "WECHAT_GROUP".
        return mApiService.hotGroupClassify().
                compose(RxSchedulerHelper.io_main());

    }

    /**
     * 获取热门分类入口数据
     */
    private Observable<HotClassifyEntity> obtainPersonHot() {
        // Person hot entries, requested for every other type.
        return mApiService.hotPersonClassify().
                compose(RxSchedulerHelper.io_main());

    }


    /**
     * 获取三级分类数据
     */
    private Observable<ClassifyEntity> obtainClassift(String type) {
        return mApiService.obtainClassifyData(type).
                compose(RxSchedulerHelper.io_main());
    }


    @NonNull
    private BaseObserver<Boolean> getSampleObserver() {
        // This observer only closes the dialog. The view update happens inside makeData before
        // this observer gets the value, so a false result (non-zero response code) closes the
        // dialog without refreshing the view.
        return new BaseObserver<Boolean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void doOnNext(Boolean t) {
                mView.dismissDialog();
            }

            @Override
            public void doOnError(String msg, int code) {
                mView.dismissDialog();
            }

            @Override
            public void doOnCompleted() {
            }
        };
    }

    /**
     * 将两个接口的数据合并成需要的类型
     */
    @NonNull
    private Boolean makeData(HotClassifyEntity hotClassifyEntity, ClassifyEntity classifyEntity, String type) {
        // Both responses must report code 0; otherwise nothing is cached and false is returned, so
        // a later classifyData call requests again.
        if (hotClassifyEntity.getCode() == 0 &&
                classifyEntity.getCode() == 0) {

            //填充二级分类热门类型
            //有热门分类
            if (!hotClassifyEntity.getData().isEmpty()) {
                // A synthetic second-level section with code "HOT" that holds a copy of each hot
                // entry's code, name and icon as third-level entries.
                ClassifyEntity.DataBean dataBean = new ClassifyEntity.DataBean();
                //不选中
                dataBean.setSelected(false);
                //热门分类下对于二级类型code
                dataBean.setSecondTypeCode("HOT");
                dataBean.setSecondTypeIcon("");
                dataBean.setSecondTypeName("热门分类");

                List<ClassifyEntity.DataBean.ThirdClassifyBean> datas = new ArrayList<>();
                for (int i = 0; i < hotClassifyEntity.getData().size(); i++) {
                    ClassifyEntity.DataBean.ThirdClassifyBean classifyBean =
                            new ClassifyEntity.DataBean.ThirdClassifyBean();
                    classifyBean.setThirdTypeCode(hotClassifyEntity.getData().get(i).getThirdTypeCode());
                    classifyBean.setThirdTypeName(hotClassifyEntity.getData().get(i).getThirdTypeName());
                    classifyBean.setThirdTypeIcon(hotClassifyEntity.getData().get(i).getThirdTypeIcon());
                    datas.add(classifyBean);
                }

                dataBean.setThirdClassify(datas);

                // Inserted at index 0 of the response's own list, which calculateItems treats as
                // the top group without a header item.
                classifyEntity.getData().add(0, dataBean);
            }

            //默认选中第一个分类
            if (!classifyEntity.getData().isEmpty()) {
                // Whichever section ends up first, the hot one or the first server section, starts
                // selected; setSelected is not called on the others.
                classifyEntity.getData().get(0).setSelected(true);
            }

            //生成三级分类条目
            List<MultipleItem> list = calculateItems(classifyEntity);

            // Both caches are filled before initClassifyData, so the view finds the data when it
            // is notified.
            storeItemMap.put(type, list);
            storeSectionMap.put(type, classifyEntity.getData());

            mView.initClassifyData();

            return true;
        }
        return false;
    }

    /**
     * 计算三级分类的个数以及热门分组的个数
     */
    private List<MultipleItem> calculateItems(ClassifyEntity classifyEntity) {
        // Flattens sections in order. Section 0 adds only its cells (content 1, filler 4). Every
        // later section first adds a (3, 3) item holding the section, then its cells (content 2,
        // filler 5). Example: a hot section with 4 entries and one section with 3 gives 4 cells +
        // 2 fillers, then 1 header + 3 cells, 10 items.
        List<MultipleItem> list = new ArrayList<>();
        if (!classifyEntity.getData().isEmpty()) {
            for (int i = 0; i < classifyEntity.getData().size(); i++) {
                ClassifyEntity.DataBean dataBean = classifyEntity.getData().get(i);
                int itemNum = dataBean.getThirdClassify().size();
                //热门分组
                if (i == 0) {
                    fillData(list, dataBean, itemNum,
                            1, 4);
                } else {
                    MultipleItem multipleItem = new MultipleItem(3, 3);
                    multipleItem.setSecondClassifyBeans(dataBean);
                    list.add(multipleItem);

                    fillData(list, dataBean, itemNum,
                            2, 5);
                }
            }
        }

        return list;
    }

    /**
     * 填充数据
     */
    private void fillData(List<MultipleItem> list, ClassifyEntity.DataBean dataBean, int itemNum,
                          int content, int empty) {
        // A section with no third-level entries adds nothing here, not even filler.
        if (itemNum != 0) {
            //添加三级分类条目
            for (int j = 0; j < itemNum; j++) {
                // Each cell is one span wide and keeps references to both its entry and its
                // section.
                MultipleItem subItem = new MultipleItem(content, 1);
                subItem.setThirdClassifyBeans(dataBean.getThirdClassify().get(j));
                subItem.setSecondClassifyBeans(dataBean);
                list.add(subItem);
            }

            //补充空白样式，使每行满3列
            int needSize = Math.abs(backNeedSize(itemNum) - itemNum);
            // needSize is the gap from itemNum up to backNeedSize; e.g. 7 entries gives 9 - 7 = 2
            // filler cells, and 6 entries gives none.
            for (int k = 0; k < needSize; k++) {
                MultipleItem emptyItem = new MultipleItem(empty, 1);
                emptyItem.setSecondClassifyBeans(dataBean);
                list.add(emptyItem);
            }
        }
    }

    /**
     * 返回每行3个需要的格式数量
     */
    private int backNeedSize(int dataSize) {
        // Rounds dataSize up to a multiple of 3: 7 → (7 / 3 + 1) * 3 = 9, 6 → 6, 0 → 0.
        int needSize = 0;
        if (dataSize % 3 == 0) {
            needSize = dataSize;
        } else {
            needSize = (dataSize / 3 + 1) * 3;
        }
        return needSize;
    }

}
