/*
 * A reusable pick-list screen that either shows a list passed in through the intent or fetches one
 * from the server, then lets the user toggle items and sends the result back over EventBus. The
 * static titleStr decides both which request is made and which event code is posted, so it must
 * hold one of the three expected titles before the screen starts. Data flows from initData through
 * getFunctionLists into mFunctionLists, setAdapter renders and toggles that list, and the finish
 * button builds a text summary and posts it with the whole list.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.CommunicationMatterModel;
import com.zalnomex.xmind.beans.ProductVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.adapter.ChooseFunctionListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择跟进项、选择产品可复用页面
 */
public class ChooseFunctionActivity extends BaseActivity {
    @BindView(R.id.act_choose_function_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_choose_function_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.act_choose_function_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_choose_function_title_tv)
    TextView mTitleTv;
    @BindView(R.id.act_choose_function_name_tv)
    TextView mNameTv;
    //选择后处理的数据集合
    public List<CommunicationMatterData> mFunctionLists = new ArrayList<>();
    //进行选择的数据集合
    public List<CommunicationMatterData> mStartChooseFunctionLists = new ArrayList<>();
    private List<CommunicationMatterData> mOperationLists = new ArrayList<>();
    private ChooseFunctionListAdapter mChooseFunctionListAdapter;
    /**
     * Rebuilt from scratch on each finish click, so it only ever reflects the selection at that
     * moment.
     */
    private String mChooseFunctionStr;
    /**
     * Static, so titleStr and nameStr keep whatever value was last assigned from anywhere in the
     * process rather than coming with the intent.
     */
    public static String titleStr = "";
    public static String nameStr = "";


    @Override
    public void initData() {
        // The extra is read twice; if it is absent the field keeps its empty initial list and the
        // server path below is taken.
        if(getIntent().getSerializableExtra("mStartChooseFunctionLists")!=null)
            mStartChooseFunctionLists = (List<CommunicationMatterData>)getIntent().getSerializableExtra("mStartChooseFunctionLists");
        mTitleTv.setText(titleStr);
        mNameTv.setText(nameStr);
        // A non-empty passed-in list is copied into mFunctionLists and no request is made, so
        // items keep whatever selection state they arrived with.
        if(mStartChooseFunctionLists.size()<=0){
            getFunctionLists();
        }else {
            mFunctionLists.addAll(mStartChooseFunctionLists);
            setAdapter();
        }

        initListener();
    }

    /**
     * Picks one of three GET requests by comparing titleStr with exact strings; the first two
     * append values from shared preferences and the intent to the path, and each success and error
     * callback dismisses the progress dialog.
     */
    private void getFunctionLists() {
        showDialog();
    if(titleStr.equals("沟通事项")){
        String url = "http://www.app.example/timer/system/supplier/getCommunicationMatterList/"+
                SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        new EasyRequestUtil<CommunicationMatterModel>().requestGETData(url,
                new OnSuccessCallback<CommunicationMatterModel>() {
                    @Override
                    public void success(CommunicationMatterModel communicationMatterModel) {
                        dismissProgressDialog();
                        if(communicationMatterModel.getCode()==0){
                            // The server list replaces mFunctionLists outright, and the adapter is
                            // built from this new list in setAdapter.
                            mFunctionLists = communicationMatterModel.getData();
                            setAdapter();
                        }else {
                            ToastUtil.showLongStrToast(ChooseFunctionActivity.this,communicationMatterModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(ChooseFunctionActivity.this);
                    }
                });

    }else if (titleStr.equals("咨询单")){
        String url = "http://www.app.example/timer/consultant/consultantSth/getChildItemList/"+
                SpUtil.getInstance(mContext).getSpString("supplierCode", "") + "/"+getIntent().getStringExtra("itemUuid");
        new EasyRequestUtil<CommunicationMatterModel>().requestGETData(url,
                new OnSuccessCallback<CommunicationMatterModel>() {
                    @Override
                    public void success(CommunicationMatterModel communicationMatterModel) {
                        dismissProgressDialog();
                        if(communicationMatterModel.getCode()==0){
                            mFunctionLists = communicationMatterModel.getData();
                            setAdapter();
                        }else {
                            ToastUtil.showLongStrToast(ChooseFunctionActivity.this,communicationMatterModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(ChooseFunctionActivity.this);
                    }
                });
    }else if (titleStr.equals("添加产品")){
        String url = "http://www.app.example/timer/goods/serve/getAddList/"+
                getIntent().getStringExtra("serveUuid") ;

        new EasyRequestUtil<ProductVoModel>().requestGETData(url,
                new OnSuccessCallback<ProductVoModel>() {
                    @Override
                    public void success(ProductVoModel productVoModel) {
                        dismissProgressDialog();
                        if(productVoModel.getCode()==0){
                            // Unlike the other two branches, each product is converted and
                            // appended to the existing mFunctionLists rather than replacing it.
                            for (int i=0;i<productVoModel.getData().size();i++){
                                CommunicationMatterData mData = new CommunicationMatterData();
                                // The display name joins the product name and unit, so a name Tea
                                // with unit box becomes Tea(box); uuid and price are copied across
                                // unchanged.
                                mData.setName(productVoModel.getData().get(i).getName()+"("+
                                        productVoModel.getData().get(i).getUnit()+")");
                                mData.setUuid(productVoModel.getData().get(i).getUuid());
                                mData.setPrice(productVoModel.getData().get(i).getPrice());
                                mFunctionLists.add(mData);
                            }
                            setAdapter();
                        }else {
                            ToastUtil.showLongStrToast(ChooseFunctionActivity.this,productVoModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(ChooseFunctionActivity.this);
                    }
                });
    }

    }

    private void setAdapter() {
        // The adapter is created only once and holds the list reference that mFunctionLists has at
        // that moment; later calls just refresh it.
        if(mChooseFunctionListAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mChooseFunctionListAdapter = new ChooseFunctionListAdapter(this, R.layout.adapter_choose_functionlist_layout,
                    mFunctionLists);
            mRecycler.setAdapter(mChooseFunctionListAdapter);
        }else {
            mChooseFunctionListAdapter.notifyDataSetChanged();
        }
        // The listener is attached again on every call, replacing the previous one, so toggling
        // works whichever branch created the adapter.
        mChooseFunctionListAdapter.setmOnChooseFunctionListAdapterListener(new ChooseFunctionListAdapter.OnChooseFunctionListAdapterListener() {
            @Override
            public void onSelect(int position) {
                // Each tap flips the item's select flag and redraws the whole list, so any number
                // of items can be selected at once.
                if (mFunctionLists.get(position).isSelect()) {
                    mFunctionLists.get(position).setSelect(false);
                } else {
                    mFunctionLists.get(position).setSelect(true);
                }
                mChooseFunctionListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected names are joined in list order, each followed by two spaces; selecting
                // A and C out of A, B and C gives "A  C  " with the trailing spaces kept, and
                // selecting nothing gives an empty string.
                mChooseFunctionStr = "";
                for (int i = 0; i < mFunctionLists.size(); i++) {
                    if (mFunctionLists.get(i).isSelect()) {
                        mChooseFunctionStr = mChooseFunctionStr + mFunctionLists.get(i).getName() + "  ";
                    }
                }
                // The event must be posted before finish so the summary is sent while this screen
                // still holds the list.
                setChooseFunctionChange();
                finish();
            }
        });
    }


    private void setChooseFunctionChange() {
        MessageEvent messageEvent = new MessageEvent();
        if(titleStr.equals("沟通事项")) {
            messageEvent.setCode(AppConstant.RETURNVISIT);
            messageEvent.setName(mChooseFunctionStr);
            // The whole list is sent, selected and unselected items alike, so receivers must check
            // each item's select flag rather than assume everything in it was chosen.
            messageEvent.setmCommunicationMatterData(mFunctionLists);
        }else if (titleStr.equals("添加产品")){
            messageEvent.setCode(AppConstant.SUPPLEMENT);
            messageEvent.setName(mChooseFunctionStr);
            messageEvent.setmCommunicationMatterData(mFunctionLists);
        }else if (titleStr.equals("咨询单")){
            messageEvent.setCode(AppConstant.CHOOSEFUNCTION);
            messageEvent.setName(mChooseFunctionStr);
            messageEvent.setmCommunicationMatterData(mFunctionLists);
        }
        // Posting happens even when titleStr matches none of the three titles, in which case the
        // event carries no code, name or list.
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the five ids that the binder looks up, or binding fails.
        return R.layout.act_choose_function;
    }

    @Override
    public boolean haveEventBus() {
        // Returning true marks this screen as one that uses EventBus, which it relies on to
        // deliver its result.
        return true;
    }
}
