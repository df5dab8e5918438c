/*
 * Lets the user pick which supported services receive a remaining allowance, and sends the result
 * back over EventBus. The allowance details come either from the launching intent or, when none is
 * passed, from a GET request keyed by the id extra. One list holds the pickable (supported) items
 * and another the unsupported ones. The two adapters are built over these lists, and each list is
 * refilled in place. The adapter callbacks change selection and per-item counts on the supported
 * list, checking them against numAll. The title's right button checks the totals, posts the
 * updated object and closes the screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.CommunicationMatterModel;
import com.zalnomex.xmind.beans.ServerSecondDetailVOData;
import com.zalnomex.xmind.beans.ServerSecondDetailVOModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ChooseMatchingPlatformServiceAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/****
 *  选择匹配平台下的服务
 *
 *
 * */

public class ChooseMatchingPlatformServiceActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView actTitle;

    @BindView(R.id.activity_choose_current_service_recyclerView)
    RecyclerView        mRecyclerView;
    public ChooseMatchingPlatformServiceAdapter mChooseSeverAdapter;
    @BindView(R.id.act_choose_project_norecycler)
    RecyclerView        mNorecycler;
    public  ChooseMatchingPlatformServiceAdapter mNoChooseAdapter;

    @BindView(R.id.act_choose_project_llayout)
    LinearLayout mNoProjectLlayout;

    public List<CommunicationMatterData> data           = new ArrayList<>();     //有服务
    public List<CommunicationMatterData> mNoChooseDataList = new ArrayList<>(); //无服务
    private List<CommunicationMatterData> selectData     = new ArrayList<>();     //选中的项

    private ServerSecondDetailVOData serverSecondDetailVOData;

    private String id;

    /**
     * Upper bound on the summed counts in per-count mode; in the other mode it is forced to
     * 1000000000 so it works as no limit.
     */
    private int numAll=3;
    private int numCurrent = 1;

    private int unitType= 1;  // 1 按次数  其他 按 全 部

    /**
     * Mirrors unitType == 1. When true, counts are tracked per item and must add up to exactly
     * numAll before the screen can be confirmed.
     */
    private boolean  isMoreNum=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_matching_platform_service;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {

        // Shown by default and hidden again only once the unsupported list is loaded and found
        // empty.
        mNoProjectLlayout.setVisibility(View.VISIBLE);

        serverSecondDetailVOData = (ServerSecondDetailVOData)getIntent().getSerializableExtra("serverSecondDetailVOData");
        // Without the extra this defaults to 1000000000, and the same value is forced below when
        // unitType is not 1.
        numAll = getIntent().getIntExtra("numAll",1000000000);
        unitType = getIntent().getIntExtra("unitType",0);

        // This mode must be settled before the adapters are built below, because they take numAll
        // and isMoreNum at construction.
        if (unitType==1){
            isMoreNum= true;
        } else {
            isMoreNum= false;
            numAll = 1000000000;
        }

        actTitle.setTitle("选择服务");
        actTitle.getTvRight().setVisibility(View.VISIBLE);
        actTitle.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Per-count mode needs an exact match. For example, with numAll 3 and selected
                // counts 1 and 1, the total of 2 blocks confirmation with a toast.
                if (isMoreNum){
                    if (getCurrentNum() != numAll){
                        ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this, "有余项未被分配");
                        return;
                    }
                    // The posted object carries the same supported list instance that the
                    // callbacks edited.
                    if (serverSecondDetailVOData!=null){
                        serverSecondDetailVOData.setSupportList(data);
                        setMessage(serverSecondDetailVOData);
                    }
                    finish();
                } else {
                    // In the other mode only a positive total is needed. A single selected item
                    // counts 1, because setNOCountingBox starts each one at 1.
                    if (getCurrentNum() > 0 ) {
                        if (serverSecondDetailVOData!=null){
                            serverSecondDetailVOData.setSupportList(data);
                            setMessage(serverSecondDetailVOData);
                        }
                        finish();
                    } else{
                        ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this, "请选择余项");
                    }
                    return;
                }
            }
        });


        id = getIntent().getStringExtra("id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChooseSeverAdapter = new ChooseMatchingPlatformServiceAdapter(this, R.layout.adapter_choose_functionlist_matching_layout, data,true,numAll, isMoreNum);
        mRecyclerView.setAdapter(mChooseSeverAdapter);
        mChooseSeverAdapter.setOnChooseMatchingPlatformServiceAdapterListener(new ChooseMatchingPlatformServiceAdapter.onChooseMatchingPlatformServiceAdapterListener() {
            @Override
            public void changeAdd(int index, int num) {
                // The check uses the total before the new value is stored. For example, with
                // numAll 3 and a total of 2 the change is accepted; once the total reaches 3,
                // further adds are refused.
                if(getCurrentNum() < numAll){
                    data.get(index).setNum(num);
                    mChooseSeverAdapter.setData(data);
                    mChooseSeverAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this, "超出当前余项消耗次数");
                }

            }

            @Override
            public void changeReduce(int index, int num) {
                // A selected item cannot be reduced below 1 this way; the selection toggle in
                // changeNum is the only route back to 0.
                if (data.get(index).getNum()>1){
                    data.get(index).setNum(num);
                    mChooseSeverAdapter.setData(data);
                    mChooseSeverAdapter.notifyDataSetChanged();
                } else{
                    ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this, "不能再小啦");
                }
            }

            @Override
            public void change(int index, int num) {
                // Stores the given count without the numAll check or a redraw.
                data.get(index).setNum(num);
                mChooseSeverAdapter.setData(data);
            }

            @Override
            public void changeNum(int index, int num) {
                // Toggles selection. Deselecting resets the count to 0, so getCurrentNum no longer
                // includes the item.
                if (isMoreNum){
                    if (data.get(index).isSelect()){
                        data.get(index).setSelect(false);
                        data.get(index).setMoreNum(false);
                        data.get(index).setNum(0);
                        mChooseSeverAdapter.setData(data);
                        mChooseSeverAdapter.notifyDataSetChanged();
                    } else {
                        // A new item starts at count 1 and is allowed only while getOverstep
                        // reports room below numAll.
                        if(getOverstep()){
                            data.get(index).setSelect(true);
                            data.get(index).setMoreNum(true);
                            data.get(index).setNum(1);
                            mChooseSeverAdapter.setData(data);
                            mChooseSeverAdapter.notifyDataSetChanged();
                        } else{
                            ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this,"超出当前余项消耗次数");
                        }
                    }
                } else {
                    setNOCountingBox(index);
                }
            }
        });


        mNorecycler.setLayoutManager(new LinearLayoutManager(this));
        mNoChooseAdapter = new ChooseMatchingPlatformServiceAdapter(this, R.layout.adapter_choose_functionlist_matching_layout, mNoChooseDataList,false,numAll, isMoreNum);
        mNorecycler.setAdapter(mNoChooseAdapter);

        // An object passed in from the caller is reused as-is, so earlier selections and counts
        // reappear. Without one, getDate loads fresh data.
        if(serverSecondDetailVOData!=null){

            data.clear();
            data.addAll(serverSecondDetailVOData.getSupportList());
            mChooseSeverAdapter.notifyDataSetChanged();

            mNoChooseDataList.clear();
            mNoChooseDataList.addAll(serverSecondDetailVOData.getNotSupportList());
            if (mNoChooseDataList.size()>0){
                mNoProjectLlayout.setVisibility(View.VISIBLE);
            }else {
                mNoProjectLlayout.setVisibility(View.GONE);
            }
            mNoChooseAdapter.notifyDataSetChanged();

        } else {
            getDate();
        }

    }


    /**
     *
     *  获取现在的数量
     *
     * */
    private int  getCurrentNum(){
        // Only selected items contribute, and their stored counts are summed. For example,
        // selected counts 2 and 1 plus an unselected item give 3.
        int all = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()){
                all += data.get(i).getNum();
            }
        }
        return all;
    }

    /**
     * Selection toggle for the mode without per-item counts. Each selected item holds a count of
     * 1, and deselecting resets it to 0.
     */
    private void setNOCountingBox(int index) {
        if(data.get(index).isSelect()){
            data.get(index).setSelect(false);
            data.get(index).setNum(0);
            mChooseSeverAdapter.setData(data);
            mChooseSeverAdapter.notifyDataSetChanged();
        } else {
            // This counts selected items rather than summing their counts. It is compared with
            // numAll, which is 1000000000 whenever this method is reached.
            int currentNum = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()){
                    currentNum += 1;
                }
            }
            if(currentNum < numAll){
                data.get(index).setSelect(true);
                data.get(index).setNum(1);
                mChooseSeverAdapter.setData(data);
                mChooseSeverAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this,"超出当前余项消耗次数");

            }
        }

    }




    /**
     *   验证当前次数是否会超出
     *
     * */
    private boolean  getOverstep(){
        // Returns true when another item may be selected, not when the limit is exceeded.
        boolean isOverstep = false;
        int currentNum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()){
                currentNum += 1;
            }
        }

        // Both the number of selected items and the sum of their counts must stay below numAll.
        // For example, with numAll 3 and selected counts 1 and 2, the sum of 3 returns false.
        if (currentNum < numAll){
            int all = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()){
                    all += data.get(i).getNum();
                }
            }
            if (all>=0 && all < numAll ){
                isOverstep = true;
            }
        }
        return isOverstep;
    }



    /**
     *
     *
     *  传递消息
     *
     *
     * */

    private void setMessage(ServerSecondDetailVOData data){

        // The event is tagged with AppConstant.SELECTFW so that subscribers can tell this result
        // apart from other MessageEvents on the default bus.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setmServerSecondDetailVOData(data);
        messageEvent.setCode(AppConstant.SELECTFW);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     *
     *  有的数据
     *
     * */

    private void getDate(){
        // The progress dialog is dismissed in both the success and the error callback.
        showDialog();
        String url = "http://www.service-host.example/timer/goods/serve/getStoreServerSecondDetail/"+id;
        new EasyRequestUtil<ServerSecondDetailVOModel>().requestGETData(url,
                new OnSuccessCallback<ServerSecondDetailVOModel>() {
                    @Override
                    public void success(ServerSecondDetailVOModel data) {
                        dismissProgressDialog();
                        // A non-zero code leaves both lists unchanged and shows no message.
                        if(data.getCode() == 0){

                            // The response object is kept so the confirm button can later attach
                            // the edited list to it and post it.
                            serverSecondDetailVOData = data.getData();

                            // The qualified name is needed because the callback parameter named
                            // data hides the activity's list field.
                            ChooseMatchingPlatformServiceActivity.this.data.clear();
                            ChooseMatchingPlatformServiceActivity.this.data.addAll(data.getData().getSupportList());
                            mChooseSeverAdapter.notifyDataSetChanged();

                            mNoChooseDataList.clear();
                            mNoChooseDataList.addAll(data.getData().getNotSupportList());
                            if (mNoChooseDataList.size()>0){
                                mNoProjectLlayout.setVisibility(View.VISIBLE);
                            }else {
                                mNoProjectLlayout.setVisibility(View.GONE);
                            }
                            mNoChooseAdapter.notifyDataSetChanged();
                        }

                    }
                },new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }

    /**
     * Reloads only the unsupported list. Unlike getDate, a non-zero code shows the server's
     * message in a toast.
     */
    private void getNoDate(){
        // This request opens no progress dialog itself, although both callbacks dismiss one.
        String url = "http://www.service-host.example/timer/goods/serve/getServerSecondListNoSupport/"+id;
        new EasyRequestUtil<CommunicationMatterModel>().requestGETData(url,
                new OnSuccessCallback<CommunicationMatterModel>() {
                    @Override
                    public void success(CommunicationMatterModel data) {
                        dismissProgressDialog();
                        if(data.getCode() == 0){
                            mNoChooseDataList.clear();
                            mNoChooseDataList.addAll(data.getData());
                            if(mNoChooseDataList.size()>0){
                                mNoProjectLlayout.setVisibility(View.VISIBLE);
                            }else {
                                mNoProjectLlayout.setVisibility(View.GONE);
                            }
                            mNoChooseAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongStrToast(ChooseMatchingPlatformServiceActivity.this,data.getMsg());
                        }
                    }
                },new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }
}
